package com.welnelio.carmanager;

import android.content.Context;
import android.util.Base64;

import cn.czgj.majordomo.base.network.http.PreparedRequest;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.http.HttpMethods;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.json.JsonGenerator;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Key;
import com.octo.android.robospice.request.googlehttpclient.GoogleHttpClientSpiceRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A request to the server. Its public fields (and those of its superclasses) are the parameters:
 * sent as an HTTP form POST to the request's URL, the reply parsed from JSON into the response
 * class. onPrepare runs just before sending.
 * <ul>
 * <li>Wire name: @Key, else @ApiField, else @RequestParam, else the field name. Where a name
 * occurs twice, the most-derived non-null field wins; null fields are left out.</li>
 * <li>Lists, arrays, maps, beans and nested requests go as JSON text.</li>
 * <li>A byte[] field makes the request multipart/form-data, with the bytes as a file part.</li>
 * <li>setParser(false): the raw body goes to getResultStr() instead.</li>
 * <li>An HTTP error status or an IO failure fails the request (onRequestFailure).</li>
 * </ul>
 */
public abstract class BaseRequest<T extends BaseResponse2> extends GoogleHttpClientSpiceRequest<T>
		implements PreparedRequest {

	private static final JacksonFactory JSON = new JacksonFactory();
	private static final Charset UTF8 = Charset.forName("UTF-8");

	protected String tag = getClass().getSimpleName();

	private final RequestUrl url;
	private final String path;
	private boolean parser = true;
	private String requestMethod = HttpMethods.POST;
	private Context context;
	/**
	 * -1 means unset. Any value of 0 or more is applied to the request in loadDataFromNetwork.
	 */
	private int readTimeout = -1;

	public BaseRequest(Class<T> responseClass, RequestUrl url) {
		this(responseClass, url, null);
	}

	/**
	 * path, when given, is appended to the URL.
	 */
	public BaseRequest(Class<T> responseClass, RequestUrl url, String path) {
		super(responseClass);
		this.url = url;
		this.path = path;
		// A failed request is reported once, not sent again.
		setRetryPolicy(null);
	}

	/**
	 * Runs on the request thread just before the parameters are read; the Context is the
	 * application's.
	 */
	protected void onPrepare(Context context) {
	}

	/**
	 * true (the default): the JSON reply is parsed into the response class; false: the response
	 * object is left empty and getResultStr() holds the body.
	 */
	public void setParser(boolean parser) {
		this.parser = parser;
	}

	/**
	 * Requests are POSTed; only "GET" changes that (the parameters then go in the query).
	 */
	public void setRequestMethod(String method) {
		this.requestMethod = method;
	}

	/**
	 * The read timeout of this request in milliseconds; unset, the HTTP client's default.
	 */
	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public T loadDataFromNetwork() throws Exception {
		// Without a context, onPrepare is skipped and fields it would fill keep their current
		// values.
		if (context != null) {
			onPrepare(context);
		}
		// path is appended verbatim with no separator added, so it carries its own leading slash
		// when one is needed.
		GenericUrl target = path == null ? url : new GenericUrl(url.build() + path);
		// Read after onPrepare so values it sets are sent.
		Map<String, Object> params = formFields(this);
		HttpRequest request;
		// Only "GET", in any letter case, builds a query. Any other value, null included, sends a
		// POST.
		if (HttpMethods.GET.equalsIgnoreCase(requestMethod)) {
			// A fresh GenericUrl because target may be the shared url itself, which putAll would
			// otherwise change for later calls.
			GenericUrl query = new GenericUrl(target.build());
			query.putAll(params);
			request = getHttpRequestFactory().buildGetRequest(query);
		} else {
			request = getHttpRequestFactory().buildPostRequest(target, content(params));
		}
		if (readTimeout >= 0) {
			request.setReadTimeout(readTimeout);
		}
		// With the client's default settings an error status throws here, before any body is read.
		HttpResponse response = request.execute();
		try {
			// Read whole into a string so the same body can feed either the parser or
			// getResultStr.
			String body = readBody(response);
			T result;
			if (parser) {
				result = JSON.createJsonParser(body).parse(getResultType());
			} else {
				// The response class needs an accessible no-argument constructor here.
				result = getResultType().newInstance();
				result.setResultStr(body);
			}
			// Set on both paths so isSuccessStatusCode works for parsed and raw replies.
			result.setStatus(response.getStatusCode(), response.getStatusMessage());
			return result;
		} finally {
			// Runs even when parsing throws, so the connection is always released.
			response.disconnect();
		}
	}

	/**
	 * No content gives "". The charset comes from the Content-Type, UTF-8 when it names none.
	 */
	private static String readBody(HttpResponse response) throws IOException {
		InputStream in = response.getContent();
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		HttpMediaType type = response.getMediaType();
		Charset charset = type != null && type.getCharsetParameter() != null ? type.getCharsetParameter() : UTF8;
		return new String(bytes.toByteArray(), charset);
	}

	/**
	 * One byte[] value switches the whole body to multipart. The other values then go as text
	 * parts.
	 */
	private static HttpContent content(Map<String, Object> params) {
		for (Object value : params.values()) {
			if (value instanceof byte[]) {
				return new FormDataContent(params);
			}
		}
		return new UrlEncodedContent(params);
	}

	/**
	 * The form fields of a request: scalars as text, byte[] as is, anything else as JSON text.
	 */
	static Map<String, Object> formFields(Object request) throws IOException {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> field : fields(request, false).entrySet()) {
			Object value = field.getValue();
			if (value instanceof byte[]) {
				params.put(field.getKey(), value);
			} else if (isScalar(value)) {
				params.put(field.getKey(), String.valueOf(value));
			} else {
				params.put(field.getKey(), toJson(value));
			}
		}
		return params;
	}

	/**
	 * The non-null public fields of an object by wire name, most-derived first; with withKeyed, also
	 * its non-public @Key fields (as in reply beans).
	 */
	private static Map<String, Object> fields(Object object, boolean withKeyed) throws IOException {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		// Only public fields are taken for requests, so BaseRequest's own private and protected
		// state, tag included, never becomes a parameter.
		for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || field.isSynthetic()) {
					continue;
				}
				if (!Modifier.isPublic(mod)) {
					if (!withKeyed || field.getAnnotation(Key.class) == null) {
						continue;
					}
					// Reached only for non-public @Key fields of beans written as JSON.
					field.setAccessible(true);
				}
				String name = wireName(field);
				// The first occurrence of a name wins. Classes are walked from the most derived
				// up, so a subclass field hides a superclass one. Null values are not recorded, so
				// a null subclass field lets the superclass value through.
				if (fields.containsKey(name)) {
					continue;
				}
				Object value;
				try {
					value = field.get(object);
				} catch (IllegalAccessException e) {
					throw new IOException("cannot read " + field, e);
				}
				if (value != null) {
					fields.put(name, value);
				}
			}
		}
		return fields;
	}

	private static String wireName(Field field) {
		Key key = field.getAnnotation(Key.class);
		// "##default" is @Key's marker for an unnamed key, so such fields fall through to the
		// other annotations.
		if (key != null && !"##default".equals(key.value())) {
			return key.value();
		}
		ApiField apiField = field.getAnnotation(ApiField.class);
		if (apiField != null) {
			return apiField.name();
		}
		RequestParam param = field.getAnnotation(RequestParam.class);
		if (param != null) {
			return param.name();
		}
		return field.getName();
	}

	private static boolean isScalar(Object value) {
		return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || value instanceof Enum;
	}

	private static String toJson(Object value) throws IOException {
		StringWriter out = new StringWriter();
		JsonGenerator generator = JSON.createJsonGenerator(out);
		writeJson(generator, value);
		generator.flush();
		return out.toString();
	}

	/**
	 * Order matters. Numbers come before isScalar so they stay JSON numbers, and byte[] comes
	 * before arrays so it is Base64 text. For example, bytes 1 and 2 give "AQI=".
	 */
	private static void writeJson(JsonGenerator g, Object value) throws IOException {
		if (value == null) {
			g.writeNull();
		} else if (value instanceof Boolean) {
			g.writeBoolean((Boolean) value);
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			// Short and Byte are widened to int.
			g.writeNumber(((Number) value).intValue());
		} else if (value instanceof Long) {
			g.writeNumber((Long) value);
		} else if (value instanceof Float) {
			g.writeNumber((Float) value);
		} else if (value instanceof Double) {
			g.writeNumber((Double) value);
		} else if (value instanceof BigDecimal) {
			g.writeNumber((BigDecimal) value);
		} else if (value instanceof BigInteger) {
			g.writeNumber((BigInteger) value);
		} else if (isScalar(value)) {
			g.writeString(value.toString());
		} else if (value instanceof byte[]) {
			g.writeString(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
		} else if (value instanceof Iterable) {
			g.writeStartArray();
			for (Object item : (Iterable<?>) value) {
				writeJson(g, item);
			}
			g.writeEndArray();
		} else if (value.getClass().isArray()) {
			g.writeStartArray();
			for (int i = 0; i < Array.getLength(value); i++) {
				writeJson(g, Array.get(value, i));
			}
			g.writeEndArray();
		} else {
			// Anything else is a Map or a bean. A bean gives its non-null public and @Key fields.
			Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : fields(value, true);
			g.writeStartObject();
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				// Null entries are left out, but null list and array items are written as null.
				if (entry.getValue() != null) {
					g.writeFieldName(String.valueOf(entry.getKey()));
					writeJson(g, entry.getValue());
				}
			}
			g.writeEndObject();
		}
	}

	/** A multipart/form-data body: text fields, and byte[] fields as file parts. */
	private static final class FormDataContent extends AbstractHttpContent {
		private final Map<String, Object> params;
		private final String boundary;

		FormDataContent(Map<String, Object> params) {
			// A random boundary per body, so the part data is unlikely to contain it.
			this(params, "----carmanager" + UUID.randomUUID().toString().replace("-", ""));
		}

		private FormDataContent(Map<String, Object> params, String boundary) {
			super(new HttpMediaType("multipart/form-data").setParameter("boundary", boundary));
			this.params = params;
			this.boundary = boundary;
		}

		@Override
		public void writeTo(OutputStream out) throws IOException {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				String name = param.getKey();
				Object value = param.getValue();
				StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
						.append("Content-Disposition: form-data; name=\"").append(name).append('"');
				byte[] data;
				if (value instanceof byte[]) {
					// A file part uses the field name as its filename too.
					head.append("; filename=\"").append(name).append("\"\r\n")
							.append("Content-Type: application/octet-stream");
					data = (byte[]) value;
				} else {
					head.append("\r\nContent-Type: text/plain; charset=UTF-8");
					data = String.valueOf(value).getBytes(UTF8);
				}
				// The blank line ends the part headers. The data follows it unchanged.
				head.append("\r\n\r\n");
				out.write(head.toString().getBytes(UTF8));
				out.write(data);
				out.write("\r\n".getBytes(UTF8));
			}
			// The trailing "--" marks the end of the multipart body.
			out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
			out.flush();
		}
	}
}

package com.welnelio.carmanager;

import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;

/**
 * Reads a JSON text into a class by its @Key fields.
 */
public class GsonParser {

	private final JacksonFactory factory = new JacksonFactory();

	/**
	 * Unreadable JSON throws IllegalArgumentException.
	 */
	public <T> T parse(String json, Class<T> type) {
		try {
			// Fields are filled by their @Key names. The IOException becomes an unchecked
			// exception, so callers need no try block.
			return factory.createJsonParser(json).parse(type);
		} catch (IOException e) {
			throw new IllegalArgumentException("bad JSON for " + type.getSimpleName(), e);
		}
	}
}

package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sample request with nested beans, null, empty and filled collections, sent by POST.
 */
public class ComplexSampleRequest extends BasalRequest<BasalResponse> {
	public String uac = "uac";
	public ComplexSampleRequest$Bean bean = new ComplexSampleRequest$Bean();
	public List<ComplexSampleRequest$Bean> list = null;
	public Set<ComplexSampleRequest$Bean> set = null;
	/**
	 * Fixed-size empty list; adding to it throws UnsupportedOperationException.
	 */
	public List<ComplexSampleRequest$Bean> list2 = Arrays.asList(new ComplexSampleRequest$Bean[0]);
	public Set<ComplexSampleRequest$Bean> set2 = new HashSet<ComplexSampleRequest$Bean>();
	/**
	 * Fixed-size two-element list; elements may be replaced but not added or removed.
	 */
	public List<ComplexSampleRequest$Bean> list3 = Arrays.asList(new ComplexSampleRequest$Bean[]{new ComplexSampleRequest$Bean(),new ComplexSampleRequest$Bean()});
	/**
	 * Built from the empty list2, so set3 starts empty.
	 */
	public Set<ComplexSampleRequest$Bean> set3 = new HashSet<ComplexSampleRequest$Bean>(list2);

	public ComplexSampleRequest() {
		super(BasalResponse.class, UrlConfig.getSoftInstall());
		setRequestMethod("POST");
	}

	@Override
	public String toString() {
		return "ComplexSampleRequest [uac=" + uac + ", bean=" + bean + ", list=" + list + ", set=" + set + ", list2="
				+ list2 + ", set2=" + set2 + ", list3=" + list3 + ", set3=" + set3 + ", imei=" + imei + ", softver="
				+ softver + ", channelid=" + channelid + ", userno=" + userno + "]";
	}

}

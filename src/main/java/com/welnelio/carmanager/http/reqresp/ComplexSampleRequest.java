/*
 * Sample request with nested collections of plain beans, sent to the soft-install URL with "POST"
 * passed to setRequestMethod. Each level pairs a null list and set, an empty list and set, and a
 * two-element list. toString prints every field, including the four inherited ones.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.UrlConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComplexSampleRequest extends BasalRequest<BasalResponse> {
	public String uac = "uac";
	public Bean bean = new Bean();
	public List<Bean> list = null;
	public Set<Bean> set = null;
	/**
	 * Arrays.asList gives a fixed-size list, so add or remove on list2 or list3 throws
	 * UnsupportedOperationException.
	 */
	public List<Bean> list2 = Arrays.asList(new Bean[0]);
	public Set<Bean> set2 = new HashSet<Bean>();
	public List<Bean> list3 = Arrays.asList(new Bean[]{new Bean(),new Bean()});
	/**
	 * It is built from the empty list2, so set3 starts empty.
	 */
	public Set<Bean> set3 = new HashSet<Bean>(list2);

	public ComplexSampleRequest() {
		super(BasalResponse.class, UrlConfig.getSoftInstall());
		// Field initializers have already run here, since they execute right after the super call
		// returns.
		setRequestMethod("POST");
	}

	@Override
	public String toString() {
		return "ComplexSampleRequest [uac=" + uac + ", bean=" + bean + ", list=" + list + ", set=" + set + ", list2="
				+ list2 + ", set2=" + set2 + ", list3=" + list3 + ", set3=" + set3 + ", imei=" + imei + ", softver="
				+ softver + ", channelid=" + channelid + ", userno=" + userno + "]";
	}

	/**
	 * Bean has no equals or hashCode, so its HashSets compare members by identity; address is
	 * private and appears only in toString.
	 */
	static final class Bean {
	    public String name = "name";
	    private String address = "addres";
	    public int age ;
	    public float salary ;
	    public double deposit ;
	    public Bean2 bean = new Bean2();
	    public List<Bean2> list = null;
	    public Set<Bean2> set = null;
	    public List<Bean2> list2 = Arrays.asList(new Bean2[0]);
	    public Set<Bean2> set2 = new HashSet<Bean2>();
	    public List<Bean2> list3 = Arrays.asList(new Bean2[]{new Bean2(),new Bean2()});
	    public Set<Bean2> set3 = new HashSet<Bean2>(list2);

	    public Bean() {}
    
	    public String toString() {
	        return "Bean [name=" + this.name + ", addres=" + this.address + ", age=" + this.age + ", salary=" + this.salary + ", deposit=" + this.deposit + ", bean=" + this.bean + ", list=" + this.list + ", set=" + this.set + ", list2=" + this.list2 + ", set2=" + this.set2 + ", list3=" + this.list3 + ", set3=" + this.set3 + "]";
	    }
	}

	static final class Bean2 {
	    public String name = "name";
	    private String address = "addres";
	    public int age;
	    public float salary;
	    public double deposit;

	    public Bean2() {}

	    public String toString() {
	        return "Bean2 [name=" + this.name + ", addres=" + this.address + ", age=" + this.age + ", salary=" + this.salary + ", deposit=" + this.deposit + "]";
	    }
	}

}

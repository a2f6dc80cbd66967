package com.welnelio.carmanager.http.reqresp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nested sample bean mirroring the outer request's mix of null, empty and filled collections.
 */
final class ComplexSampleRequest$Bean {
    public String name = "name";
    /**
     * Private, so it only appears through toString.
     */
    private String address = "addres";
    public int age ;
    public float salary ;
    public double deposit ;
    public ComplexSampleRequest$Bean2 bean = new ComplexSampleRequest$Bean2();
    public List<ComplexSampleRequest$Bean2> list = null;
    public Set<ComplexSampleRequest$Bean2> set = null;
    public List<ComplexSampleRequest$Bean2> list2 = Arrays.asList(new ComplexSampleRequest$Bean2[0]);
    public Set<ComplexSampleRequest$Bean2> set2 = new HashSet<ComplexSampleRequest$Bean2>();
    /**
     * Two default Bean2 instances; fixed size like any Arrays.asList result.
     */
    public List<ComplexSampleRequest$Bean2> list3 = Arrays.asList(new ComplexSampleRequest$Bean2[]{new ComplexSampleRequest$Bean2(),new ComplexSampleRequest$Bean2()});
    /**
     * Starts empty because list2 is empty.
     */
    public Set<ComplexSampleRequest$Bean2> set3 = new HashSet<ComplexSampleRequest$Bean2>(list2);

    public ComplexSampleRequest$Bean() {}
    
    public String toString() {
        return "Bean [name=" + this.name + ", addres=" + this.address + ", age=" + this.age + ", salary=" + this.salary + ", deposit=" + this.deposit + ", bean=" + this.bean + ", list=" + this.list + ", set=" + this.set + ", list2=" + this.list2 + ", set2=" + this.set2 + ", list3=" + this.list3 + ", set3=" + this.set3 + "]";
    }
}

package com.welnelio.carmanager.http.reqresp;

/**
 * Leaf sample bean with default scalar values.
 */
final class ComplexSampleRequest$Bean2 {
    public String name = "name";
    private String address = "addres";
    public int age;
    public float salary;
    public double deposit;

    public ComplexSampleRequest$Bean2() {}

    public String toString() {
        return "Bean2 [name=" + this.name + ", addres=" + this.address + ", age=" + this.age + ", salary=" + this.salary + ", deposit=" + this.deposit + "]";
    }
}

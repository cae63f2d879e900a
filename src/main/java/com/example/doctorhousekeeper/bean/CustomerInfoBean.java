/*
 * Holds an id, a customer name and a hospital name as three independent Strings, with no code or
 * message around them. Each is null until set, and nothing ties the id to the name.
 */
package com.example.doctorhousekeeper.bean;

public class CustomerInfoBean {

    private String customerId;
    private String customerName;
    private String hospitalName;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}

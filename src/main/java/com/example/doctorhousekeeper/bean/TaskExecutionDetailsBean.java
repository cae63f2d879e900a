/*
 * Holds one response made of a status code, a message and a nested DataBean of String task and
 * product fields. Every member is a plain field with a getter and setter and no checks, defaults
 * or copying, so any value never set reads as null.
 */
package com.example.doctorhousekeeper.bean;

/**
 * In the fragments, beans with this code/msg/data shape are parsed with Gson. Gson fills fields by
 * matching JSON keys to field names, so renaming a field changes which key lands in it.
 */
public class TaskExecutionDetailsBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a reflection-based mapper such as Gson can create it without an outer
     * instance. All eight fields are Strings, so a JSON object or array under one of these keys
     * cannot be mapped into it.
     */
    public static class DataBean {

        private String productName;
        private String projectMessage;
        private String projectProductName;
        private String projectProductDosageform;
        private String projectProductSpecification;
        private String projectProductCode;
        private String projectProductMessage;
        /**
         * Same name as the Object-typed field in TaskInfoBean.DataBean, but held here as a String.
         */
        private String taskCustomerFeedback;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProjectMessage() {
            return projectMessage;
        }

        public void setProjectMessage(String projectMessage) {
            this.projectMessage = projectMessage;
        }

        public String getProjectProductName() {
            return projectProductName;
        }

        public void setProjectProductName(String projectProductName) {
            this.projectProductName = projectProductName;
        }

        public String getProjectProductDosageform() {
            return projectProductDosageform;
        }

        public void setProjectProductDosageform(String projectProductDosageform) {
            this.projectProductDosageform = projectProductDosageform;
        }

        public String getProjectProductSpecification() {
            return projectProductSpecification;
        }

        public void setProjectProductSpecification(String projectProductSpecification) {
            this.projectProductSpecification = projectProductSpecification;
        }

        public String getProjectProductCode() {
            return projectProductCode;
        }

        public void setProjectProductCode(String projectProductCode) {
            this.projectProductCode = projectProductCode;
        }

        public String getProjectProductMessage() {
            return projectProductMessage;
        }

        public void setProjectProductMessage(String projectProductMessage) {
            this.projectProductMessage = projectProductMessage;
        }

        public String getTaskCustomerFeedback() {
            return taskCustomerFeedback;
        }

        public void setTaskCustomerFeedback(String taskCustomerFeedback) {
            this.taskCustomerFeedback = taskCustomerFeedback;
        }
    }
}

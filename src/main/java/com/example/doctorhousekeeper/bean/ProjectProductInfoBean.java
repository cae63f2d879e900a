/*
 * Mutable holder for a code, a msg and a list of DataBean entries, each with productName,
 * projectCompany and projectProductSpecification strings. No field is checked or given a default.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProjectProductInfoBean {

    private String code;
    private String msg;
    /**
     * data is a list, so a reader must handle zero, one or several entries; the getter returns the
     * same list object that was set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String productName;
        private String projectCompany;
        /**
         * projectProductSpecification is one free string; nothing here splits or parses it.
         */
        private String projectProductSpecification;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProjectCompany() {
            return projectCompany;
        }

        public void setProjectCompany(String projectCompany) {
            this.projectCompany = projectCompany;
        }

        public String getProjectProductSpecification() {
            return projectProductSpecification;
        }

        public void setProjectProductSpecification(String projectProductSpecification) {
            this.projectProductSpecification = projectProductSpecification;
        }
    }
}

/*
 * Holds a result whose data is a List of DataBean entries rather than one object, so the list may
 * be empty or null and the two cases differ. getData() returns the stored list itself and
 * setData() keeps the reference it is given, so the caller and this bean share one list.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class CustomerListBean {

    private String code;
    private String msg;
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

    /**
     * One entry of seven Strings. id is kept as text, so comparing ids needs equals; hospitalLevel
     * and customerType are raw values with no mapping to labels here.
     */
    public static class DataBean {

        private String customerName;
        private String customerType;
        private String headImg;
        private String hospital;
        private String hospitalLevel;
        private String id;
        private String title;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        /**
         * headImg is stored as given; nothing here checks that it is present or usable.
         */
        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getHospitalLevel() {
            return hospitalLevel;
        }

        public void setHospitalLevel(String hospitalLevel) {
            this.hospitalLevel = hospitalLevel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

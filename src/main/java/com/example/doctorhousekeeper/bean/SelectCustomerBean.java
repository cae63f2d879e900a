/*
 * Mutable holder for a code, a msg and a single DataBean describing one customer by customerName,
 * hospital and id. Values are neither checked nor given defaults.
 */
package com.example.doctorhousekeeper.bean;

public class SelectCustomerBean {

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
     * data is one object rather than a list, so at most one customer is carried, and data itself
     * is null until set.
     */
    public static class DataBean {

        private String customerName;
        private String hospital;
        /**
         * id is a String, so comparing ids uses equals rather than a numeric check.
         */
        private String id;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

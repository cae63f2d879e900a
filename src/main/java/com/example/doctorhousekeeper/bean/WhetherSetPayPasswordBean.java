/*
 * Holds a reply made of a code and a msg plus a data part that carries payPasswordStatus and
 * phone. All four are Strings with plain getters and setters, and each stays null until it is set.
 */
package com.example.doctorhousekeeper.bean;

public class WhetherSetPayPasswordBean {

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
     * payPasswordStatus is kept as raw text, and nothing here gives meaning to its values.
     */
    public static class DataBean {

        private String payPasswordStatus;
        private String phone;

        public String getPayPasswordStatus() {
            return payPasswordStatus;
        }

        public void setPayPasswordStatus(String payPasswordStatus) {
            this.payPasswordStatus = payPasswordStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

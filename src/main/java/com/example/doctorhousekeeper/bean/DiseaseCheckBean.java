/*
 * Holds a code, a message and a list of DataBean entries, each pairing a status with a
 * tradeCategory. The getter and setter share the list by reference, and the list may be null or
 * empty.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class DiseaseCheckBean {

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
     * Both values are Strings, so a status test is a text comparison made by the caller.
     */
    public static class DataBean {

        private String status;
        private String tradeCategory;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTradeCategory() {
            return tradeCategory;
        }

        public void setTradeCategory(String tradeCategory) {
            this.tradeCategory = tradeCategory;
        }
    }
}

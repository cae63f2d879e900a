/*
 * Holds code and msg strings plus a boolean data flag, each behind a plain getter and setter.
 */
package com.example.doctorhousekeeper.bean;

public class IsCanUpdatePhoneBean {

    private String code;
    private String msg;
    /**
     * A primitive, so it reads false until setData is called and, unlike the strings, can never be
     * null.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}

/*
 * Keeps only a code string, returned exactly as set and null before that.
 */
package com.example.doctorhousekeeper.bean;

public class VerifyMarketAccessBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Wraps a HeaderBean holding an errorcode string, instead of a top-level code and msg, together
 * with data typed as a list of lists of strings. Each element of data is itself a list that may
 * differ in length or be null. Both levels of list come back as the same objects that were set.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class UserAgreementBean {

    private HeaderBean header;
    private List<List<String>> data;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }

    public static class HeaderBean {

        private String errorcode;

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }
    }
}

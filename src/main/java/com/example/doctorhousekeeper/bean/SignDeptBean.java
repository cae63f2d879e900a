/*
 * Mutable holder for a code, a msg and a list of DataBean entries, each pairing a deptId with a
 * deptName.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class SignDeptBean {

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
     * Both fields are strings, and nothing enforces unique deptId values, so a list can hold the
     * same id twice and lookups by id must allow for that.
     */
    public static class DataBean {

        private String deptId;
        private String deptName;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}

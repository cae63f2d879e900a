/*
 * Mutable holder for a code, a msg and a single DataBean carrying occupationType and signDept as
 * strings. Nothing validates the values, and each field is null until its setter runs.
 */
package com.example.doctorhousekeeper.bean;

public class ProfessionalBackgroudBean {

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
     * One nested object rather than a list, so a holder carries at most one occupationType and
     * signDept pair, and callers must handle data being null.
     */
    public static class DataBean {

        private String occupationType;
        private String signDept;

        public String getOccupationType() {
            return occupationType;
        }

        public void setOccupationType(String occupationType) {
            this.occupationType = occupationType;
        }

        public String getSignDept() {
            return signDept;
        }

        public void setSignDept(String signDept) {
            this.signDept = signDept;
        }
    }
}

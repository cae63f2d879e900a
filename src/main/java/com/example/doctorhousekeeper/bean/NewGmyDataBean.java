/*
 * Holds a code string and one nested DataBean with three string fields, but unlike the other beans
 * here it has no msg field. getData is null until setData runs, so the nested getters need a null
 * check first.
 */
package com.example.doctorhousekeeper.bean;

public class NewGmyDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String historyofAllergy;
        /**
         * Stored and returned exactly as set; this class applies no transformation.
         */
        private String password;
        private String phone;

        public String getHistoryofAllergy() {
            return historyofAllergy;
        }

        public void setHistoryofAllergy(String historyofAllergy) {
            this.historyofAllergy = historyofAllergy;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

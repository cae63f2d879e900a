/*
 * Holds a code and a DataBean with no message field, so there is no msg to read on this result.
 * The DataBean keeps six values as given, with no checks between them, and all start null.
 */
package com.example.doctorhousekeeper.bean;

public class IndividualInfoBean {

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

        /**
         * failReason is typed Object, so it may hold any value. Test its type before casting, and
         * expect null when nothing was set.
         */
        private Object failReason;
        private String id;
        private String operator;
        private String picUrl;
        private String registrationNo;
        private String relationType;

        public Object getFailReason() {
            return failReason;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * picUrl and registrationNo are stored unchanged; nothing here checks their format or
         * presence.
         */
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            this.registrationNo = registrationNo;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }
    }
}

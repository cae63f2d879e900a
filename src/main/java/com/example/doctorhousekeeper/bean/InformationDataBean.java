/*
 * Holds a result whose DataBean gathers ten String values, from hospital details to submission
 * state and notes. Every value is stored and returned unchanged, with no parsing or validation, so
 * anything that reads as a time, month or number stays as text for the caller to interpret. The
 * fields are independent: nothing ties failReason to relationType or submitType.
 */
package com.example.doctorhousekeeper.bean;

public class InformationDataBean {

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
     * Unlike in IndividualInfoBean, failReason here is a String, so it can be read without a cast
     * but may still be null.
     */
    public static class DataBean {

        /**
         * collectionTime and flowMonth are plain text, so comparing or sorting them needs parsing
         * by the caller. Their format is whatever was set.
         */
        private String collectionTime;
        private String failReason;
        private String flowMonth;
        private String hospitalLevel;
        private String hospitalName;
        private String id;
        /**
         * purchaseFlow is a String, so any total built from it needs parsing, which fails on null
         * or non-numeric text.
         */
        private String purchaseFlow;
        private String relationType;
        private String submitType;
        private String supplementaryNotes;

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getFlowMonth() {
            return flowMonth;
        }

        public void setFlowMonth(String flowMonth) {
            this.flowMonth = flowMonth;
        }

        public String getHospitalLevel() {
            return hospitalLevel;
        }

        public void setHospitalLevel(String hospitalLevel) {
            this.hospitalLevel = hospitalLevel;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPurchaseFlow() {
            return purchaseFlow;
        }

        public void setPurchaseFlow(String purchaseFlow) {
            this.purchaseFlow = purchaseFlow;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        /**
         * supplementaryNotes is held as given. An empty String and null are distinct values here,
         * and a caller must handle both.
         */
        public String getSupplementaryNotes() {
            return supplementaryNotes;
        }

        public void setSupplementaryNotes(String supplementaryNotes) {
            this.supplementaryNotes = supplementaryNotes;
        }
    }
}

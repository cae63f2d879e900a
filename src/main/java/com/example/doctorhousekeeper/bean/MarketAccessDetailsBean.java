/*
 * Wraps code and msg strings with one nested DataBean of nine fields. getData is null until
 * setData runs. Every field in DataBean is a string except supplementaryNotes, which is an Object,
 * and no accessor validates or converts anything.
 */
package com.example.doctorhousekeeper.bean;

public class MarketAccessDetailsBean {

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

    public static class DataBean {

        private String admissionApproval;
        /**
         * Kept as a string, so any date or time format is preserved as given and must be parsed by
         * the reader.
         */
        private String admissionTime;
        /**
         * A plain string with no link to admissionApproval here; nothing in this class keeps the
         * two consistent.
         */
        private String failReason;
        private String hospitalName;
        private String hospitalRegion;
        private String projectId;
        private String purchaseFlow;
        private String relationType;
        /**
         * Declared as Object, so it may hold any value or null; callers must test its type before
         * using it as text.
         */
        private Object supplementaryNotes;

        public String getAdmissionApproval() {
            return admissionApproval;
        }

        public void setAdmissionApproval(String admissionApproval) {
            this.admissionApproval = admissionApproval;
        }

        public String getAdmissionTime() {
            return admissionTime;
        }

        public void setAdmissionTime(String admissionTime) {
            this.admissionTime = admissionTime;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getHospitalRegion() {
            return hospitalRegion;
        }

        public void setHospitalRegion(String hospitalRegion) {
            this.hospitalRegion = hospitalRegion;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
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

        public Object getSupplementaryNotes() {
            return supplementaryNotes;
        }

        public void setSupplementaryNotes(Object supplementaryNotes) {
            this.supplementaryNotes = supplementaryNotes;
        }
    }
}

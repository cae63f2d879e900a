/*
 * Holds a code, a message and one DataBean for a single contract. Its fields match an entry of
 * AllProjectBean's contract list except that initiator, projectServerCompany and signingTime are
 * absent. Being a separate class, it cannot stand in for that entry type.
 */
package com.example.doctorhousekeeper.bean;

public class GetThisProjectContractBean {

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
     * employType, projectAgreement and projectContract are typed Object, so any value fits. Check
     * each with instanceof before casting to avoid ClassCastException.
     */
    public static class DataBean {

        private String contractId;
        private String contractUrl;
        private Object employType;
        private Object projectAgreement;
        private Object projectContract;
        private String relationType;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        /**
         * contractUrl is returned exactly as set, with no check that it is present or well formed,
         * so a caller that opens it must handle null.
         */
        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public Object getEmployType() {
            return employType;
        }

        public void setEmployType(Object employType) {
            this.employType = employType;
        }

        public Object getProjectAgreement() {
            return projectAgreement;
        }

        public void setProjectAgreement(Object projectAgreement) {
            this.projectAgreement = projectAgreement;
        }

        public Object getProjectContract() {
            return projectContract;
        }

        public void setProjectContract(Object projectContract) {
            this.projectContract = projectContract;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }
    }
}

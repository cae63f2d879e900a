/*
 * Wraps code and msg strings with a single nested DataBean that holds one contract's fields.
 * Callers reach the contract through getData, which returns null until setData has stored an
 * object, so the nested getters need a null check first. Every accessor just reads or assigns a
 * field.
 */
package com.example.doctorhousekeeper.bean;

public class JointContractListBean {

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
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {

        private String contractId;
        /**
         * Typed as Object rather than String, so it can hold any value; readers must check its
         * runtime type before casting.
         */
        private Object contractUrl;
        private String projectAgreement;
        private String projectContract;
        private String relationType;

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public Object getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(Object contractUrl) {
            this.contractUrl = contractUrl;
        }

        public String getProjectAgreement() {
            return projectAgreement;
        }

        public void setProjectAgreement(String projectAgreement) {
            this.projectAgreement = projectAgreement;
        }

        public String getProjectContract() {
            return projectContract;
        }

        public void setProjectContract(String projectContract) {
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

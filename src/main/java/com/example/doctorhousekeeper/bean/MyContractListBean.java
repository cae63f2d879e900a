/*
 * Nests three levels: the outer class carries code, msg and a DataBean; DataBean carries two count
 * strings and a list of UserSignContractVoListBean entries; each entry holds one contract's
 * fields. A reader walks getData, then getUserSignContractVoList, then each entry, and either of
 * the first two may be null until set. Every accessor is a bare field read or write with no
 * copying, so the list returned is the one stored.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class MyContractListBean {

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

        /**
         * The counts are strings, so arithmetic needs parsing first, and nothing here ties count
         * to the size of userSignContractVoList.
         */
        private String count;
        /**
         * Also a string; nothing here checks that it is not larger than count.
         */
        private String noUndertakeCount;
        /**
         * Stored by reference; setting it replaces the whole list rather than merging entries.
         */
        private List<UserSignContractVoListBean> userSignContractVoList;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getNoUndertakeCount() {
            return noUndertakeCount;
        }

        public void setNoUndertakeCount(String noUndertakeCount) {
            this.noUndertakeCount = noUndertakeCount;
        }

        public List<UserSignContractVoListBean> getUserSignContractVoList() {
            return userSignContractVoList;
        }

        public void setUserSignContractVoList(List<UserSignContractVoListBean> userSignContractVoList) {
            this.userSignContractVoList = userSignContractVoList;
        }

        /**
         * Static nested inside DataBean, so it is created without any outer instance; it adds
         * initiator, projectServerCompany and signingTime to the fields of the single-contract
         * beans.
         */
        public static class UserSignContractVoListBean {

            private String contractId;
            /**
             * Object-typed, unlike the other fields, so callers must check its runtime type before
             * use.
             */
            private Object contractUrl;
            private String employType;
            private String initiator;
            private String projectAgreement;
            private String projectContract;
            private String projectServerCompany;
            private String relationType;
            /**
             * Kept as text; sorting entries by this value needs parsing, since string order may
             * differ from time order.
             */
            private String signingTime;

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

            public String getEmployType() {
                return employType;
            }

            public void setEmployType(String employType) {
                this.employType = employType;
            }

            public String getInitiator() {
                return initiator;
            }

            public void setInitiator(String initiator) {
                this.initiator = initiator;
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

            public String getProjectServerCompany() {
                return projectServerCompany;
            }

            public void setProjectServerCompany(String projectServerCompany) {
                this.projectServerCompany = projectServerCompany;
            }

            public String getRelationType() {
                return relationType;
            }

            public void setRelationType(String relationType) {
                this.relationType = relationType;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public void setSigningTime(String signingTime) {
                this.signingTime = signingTime;
            }
        }
    }
}

/*
 * Holds a result made of a code, a message and a DataBean that pairs two counts with a list of
 * contract entries. Values go in through setters and come back out through getters; nothing is
 * validated or derived, so the counts are never checked against the list's size. All fields begin
 * as null.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class AllProjectBean {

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
     * count and noUndertakeCount are Strings, so a caller doing arithmetic must parse them.
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    public static class DataBean {

        private String count;
        private String noUndertakeCount;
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

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean. It is null when nothing was set.
         */
        public List<UserSignContractVoListBean> getUserSignContractVoList() {
            return userSignContractVoList;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here too.
         */
        public void setUserSignContractVoList(List<UserSignContractVoListBean> userSignContractVoList) {
            this.userSignContractVoList = userSignContractVoList;
        }

        /**
         * One contract entry. employType, projectAgreement and projectContract are typed Object,
         * so they accept any value; a caller must check the runtime type before casting or risk
         * ClassCastException.
         */
        public static class UserSignContractVoListBean {

            private String contractId;
            private String contractUrl;
            private Object employType;
            private String initiator;
            private Object projectAgreement;
            private Object projectContract;
            private String projectServerCompany;
            private String relationType;
            private String signingTime;

            public String getContractId() {
                return contractId;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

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

            public String getInitiator() {
                return initiator;
            }

            public void setInitiator(String initiator) {
                this.initiator = initiator;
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

            /**
             * signingTime is kept as raw text with no date parsing, so its format is whatever was
             * set.
             */
            public String getSigningTime() {
                return signingTime;
            }

            public void setSigningTime(String signingTime) {
                this.signingTime = signingTime;
            }
        }
    }
}

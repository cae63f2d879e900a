/*
 * Nests four levels: the outer class holds code, msg and a DataBean; DataBean holds one
 * TaskListBean; TaskListBean holds a list of RecordsBean; each RecordsBean carries one contract's
 * fields. A reader must call getData, getTaskList and getRecords in turn, and each returns null
 * until its setter runs. The accessors do no copying or checks, so the records list handed out is
 * the same one stored.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class NewContractListBean {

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
         * This is DataBean's only field, so DataBean adds a level of nesting without extra data.
         */
        private TaskListBean taskList;

        public TaskListBean getTaskList() {
            return taskList;
        }

        public void setTaskList(TaskListBean taskList) {
            this.taskList = taskList;
        }

        public static class TaskListBean {

            /**
             * Stored by reference; the setter replaces the list wholesale, and the getter returns
             * that same list.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * Carries the same fields as MyContractListBean's entry type plus jointId, but it is a
             * separate class, so values must be copied field by field to move between them.
             */
            public static class RecordsBean {

                private String contractId;
                /**
                 * Object-typed, so any value fits; check its runtime type before casting.
                 */
                private Object contractUrl;
                private String employType;
                private String initiator;
                /**
                 * A string; nothing here links it to another bean, so the reader must do any
                 * matching.
                 */
                private String jointId;
                private String projectAgreement;
                private String projectContract;
                private String projectServerCompany;
                private String relationType;
                /**
                 * Text, not a date type; parse it before comparing, since string order need not
                 * match time order.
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

                public String getJointId() {
                    return jointId;
                }

                public void setJointId(String jointId) {
                    this.jointId = jointId;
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
}

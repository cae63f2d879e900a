/*
 * Holds a result whose DataBean combines two things: a DataListBean wrapping a list of project
 * records, and a separate list of StatusListBean entries. The two lists are independent; nothing
 * here links a record's projectStatus to a status entry, so any lookup between them is left to the
 * caller. Reaching a record takes four hops (getData(), getDataList(), getRecords(), then an
 * index), and each step can return null when unset.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class CanUndertakeProjectListBean {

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
     * dataList is a wrapper object rather than a list, so one extra null check is needed before
     * records can be read.
     */
    public static class DataBean {

        private DataListBean dataList;
        private List<StatusListBean> statusList;

        public DataListBean getDataList() {
            return dataList;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

        public List<StatusListBean> getStatusList() {
            return statusList;
        }

        public void setStatusList(List<StatusListBean> statusList) {
            this.statusList = statusList;
        }

        /**
         * Exists only to hold records. getRecords() returns the stored list itself, so edits made
         * through it change this bean.
         */
        public static class DataListBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One project record. The start and end times are Strings with no parsing, so ordering
             * or comparing them is left to the caller and depends on their text format.
             */
            public static class RecordsBean {

                private String exeDeptName;
                private String jointId;
                private String projectEndTime;
                private String projectId;
                private String projectName;
                private String projectStartTime;
                private String projectStatus;
                private String serDeptName;

                public String getExeDeptName() {
                    return exeDeptName;
                }

                public void setExeDeptName(String exeDeptName) {
                    this.exeDeptName = exeDeptName;
                }

                /**
                 * jointId and projectId are separate Strings, and neither is checked for presence.
                 */
                public String getJointId() {
                    return jointId;
                }

                public void setJointId(String jointId) {
                    this.jointId = jointId;
                }

                public String getProjectEndTime() {
                    return projectEndTime;
                }

                public void setProjectEndTime(String projectEndTime) {
                    this.projectEndTime = projectEndTime;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public String getProjectStartTime() {
                    return projectStartTime;
                }

                public void setProjectStartTime(String projectStartTime) {
                    this.projectStartTime = projectStartTime;
                }

                /**
                 * This projectStatus and StatusListBean.projectStatus are both Strings, so a
                 * caller matching them must use equals rather than ==.
                 */
                public String getProjectStatus() {
                    return projectStatus;
                }

                public void setProjectStatus(String projectStatus) {
                    this.projectStatus = projectStatus;
                }

                public String getSerDeptName() {
                    return serDeptName;
                }

                public void setSerDeptName(String serDeptName) {
                    this.serDeptName = serDeptName;
                }
            }
        }

        /**
         * A name paired with a projectStatus value, stored as given. Nothing keeps entries unique
         * across the list, so duplicates are possible.
         */
        public static class StatusListBean {

            private String name;
            private String projectStatus;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProjectStatus() {
                return projectStatus;
            }

            public void setProjectStatus(String projectStatus) {
                this.projectStatus = projectStatus;
            }
        }
    }
}

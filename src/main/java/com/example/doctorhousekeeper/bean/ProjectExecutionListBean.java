/*
 * Mutable, nested holder in which a code and msg wrap one DataBean. That DataBean carries a
 * mapList of named entries and a taskList whose records group ListBean task entries under a date
 * string. A reader walks data, then taskList, then records, then each record's list, and any step
 * may be null because no field has a default. All values, dates and times included, are stored as
 * given strings, so nothing here parses, sorts or checks them.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProjectExecutionListBean {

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
         * mapList and taskList are independent: nothing links an entry in mapList to any record in
         * taskList.
         */
        private List<MapListBean> mapList;
        /**
         * taskList is a single object, not a list; the list lives one level down in its records
         * field.
         */
        private TaskListBean taskList;

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public void setMapList(List<MapListBean> mapList) {
            this.mapList = mapList;
        }

        public TaskListBean getTaskList() {
            return taskList;
        }

        public void setTaskList(TaskListBean taskList) {
            this.taskList = taskList;
        }

        /**
         * Each map entry holds only a name string.
         */
        public static class MapListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TaskListBean {

            /**
             * Records keep the order of the list that was set; this class neither sorts them by
             * date nor merges records that share a date, so duplicates stay separate.
             */
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                /**
                 * date labels every entry in this record's list; because it is a string, comparing
                 * records by it compares text, so a label "9" sorts after "10".
                 */
                private String date;
                private List<ListBean> list;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One task entry whose ten fields are all strings, including projectType,
                 * relationType and taskSubmitType, so any test against them is a string comparison
                 * with equals rather than a numeric check.
                 */
                public static class ListBean {

                    private String customerName;
                    /**
                     * failReason is null or whatever string was set; nothing here ties its
                     * presence to taskSubmitType.
                     */
                    private String failReason;
                    private String productId;
                    private String productName;
                    private String projectType;
                    private String relationType;
                    private String taskId;
                    private String taskSubmitType;
                    /**
                     * time sits beside the enclosing record's date as a separate string, and
                     * nothing combines the two.
                     */
                    private String time;
                    private String typeName;

                    public String getCustomerName() {
                        return customerName;
                    }

                    public void setCustomerName(String customerName) {
                        this.customerName = customerName;
                    }

                    public String getFailReason() {
                        return failReason;
                    }

                    public void setFailReason(String failReason) {
                        this.failReason = failReason;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getProjectType() {
                        return projectType;
                    }

                    public void setProjectType(String projectType) {
                        this.projectType = projectType;
                    }

                    public String getRelationType() {
                        return relationType;
                    }

                    public void setRelationType(String relationType) {
                        this.relationType = relationType;
                    }

                    public String getTaskId() {
                        return taskId;
                    }

                    public void setTaskId(String taskId) {
                        this.taskId = taskId;
                    }

                    public String getTaskSubmitType() {
                        return taskSubmitType;
                    }

                    public void setTaskSubmitType(String taskSubmitType) {
                        this.taskSubmitType = taskSubmitType;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getTypeName() {
                        return typeName;
                    }

                    public void setTypeName(String typeName) {
                        this.typeName = typeName;
                    }
                }
            }
        }
    }
}

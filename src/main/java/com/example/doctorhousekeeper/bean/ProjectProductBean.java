/*
 * Mutable holder for a code, a msg and one DataBean listing product records, each with an id,
 * productName, projectId and specifications string. Nothing validates the values, and each field
 * is null until its setter runs.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProjectProductBean {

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
         * getRecords returns the stored list itself; both an empty list and a null list can occur,
         * and callers must handle each.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            private String productName;
            /**
             * projectId is a String here, while ProjectMessageListBean keeps its projectId as
             * Object, so values moved between the two need a type check.
             */
            private String projectId;
            private String specifications;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }
        }
    }
}

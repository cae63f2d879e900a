/*
 * Mutable holder for a code, a msg and one DataBean that pairs a projectType with a list of task
 * entries. Each entry carries date, product, projectType, taskCustomerName, taskId and
 * taskSubmitType as strings. Values are stored and returned unchanged, with every field null until
 * set.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProjectTaskListBean {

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
         * The outer projectType and each entry's own projectType are separate fields; nothing here
         * keeps them equal, so code that needs one value must choose which to read.
         */
        private String projectType;
        /**
         * getProjectTasksVoList returns the stored list itself, in the order it was set; nothing
         * sorts it by date.
         */
        private List<ProjectTasksVoListBean> projectTasksVoList;

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public List<ProjectTasksVoListBean> getProjectTasksVoList() {
            return projectTasksVoList;
        }

        public void setProjectTasksVoList(List<ProjectTasksVoListBean> projectTasksVoList) {
            this.projectTasksVoList = projectTasksVoList;
        }

        public static class ProjectTasksVoListBean {

            private String date;
            /**
             * product is a single string, unlike ProjectExecutionListBean's entries, which split
             * it into productId and productName.
             */
            private String product;
            private String projectType;
            private String taskCustomerName;
            private String taskId;
            /**
             * taskSubmitType is stored as text, so any test on it is a string comparison.
             */
            private String taskSubmitType;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getProduct() {
                return product;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public String getProjectType() {
                return projectType;
            }

            public void setProjectType(String projectType) {
                this.projectType = projectType;
            }

            public String getTaskCustomerName() {
                return taskCustomerName;
            }

            public void setTaskCustomerName(String taskCustomerName) {
                this.taskCustomerName = taskCustomerName;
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
        }
    }
}

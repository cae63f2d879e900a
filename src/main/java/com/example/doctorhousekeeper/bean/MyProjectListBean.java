/*
 * Pairs code and msg strings with a list of DataBean entries, each describing one project through
 * five string fields. The list is stored and returned by reference and is null until setData runs,
 * so readers must handle both null and empty.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class MyProjectListBean {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, so sorting or comparing dates means parsing it first.
         */
        private String projectDate;
        /**
         * Null until set; nothing here guarantees it is unique across the list.
         */
        private String projectId;
        private String projectName;
        private String projectServerCompany;
        /**
         * Free text; no fixed set of status values is enforced here, so readers compare it as a
         * string.
         */
        private String projectStatus;

        public String getProjectDate() {
            return projectDate;
        }

        public void setProjectDate(String projectDate) {
            this.projectDate = projectDate;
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

        public String getProjectServerCompany() {
            return projectServerCompany;
        }

        public void setProjectServerCompany(String projectServerCompany) {
            this.projectServerCompany = projectServerCompany;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }
    }
}

/*
 * Pairs code and msg strings with a list of DataBean entries, each holding checked,
 * projectIdentification and projectName. The list reference passed to setData is kept as is and
 * returned by getData, so edits made through it change the bean's contents.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class MedicalHousekeeperNewListBean {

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
         * A string rather than a boolean, so checks against it must compare text.
         */
        private String checked;
        /**
         * Object-typed and may hold any value, so callers need a type check before casting.
         */
        private Object projectIdentification;
        private String projectName;

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public Object getProjectIdentification() {
            return projectIdentification;
        }

        public void setProjectIdentification(Object projectIdentification) {
            this.projectIdentification = projectIdentification;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}

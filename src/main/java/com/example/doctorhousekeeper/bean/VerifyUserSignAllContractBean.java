/*
 * Mutable holder for a code, a msg and a list of DataBean entries, each naming a project by
 * projectId and projectName.
 */
package com.example.doctorhousekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class VerifyUserSignAllContractBean {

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

    /**
     * Only DataBean implements Serializable, so a single entry, or a serializable list of entries,
     * can go through Java serialization, while an instance of the outer class cannot. Both of its
     * fields are Strings, which are themselves serializable.
     */
    public static class DataBean implements Serializable {

        private String projectId;
        private String projectName;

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
    }
}

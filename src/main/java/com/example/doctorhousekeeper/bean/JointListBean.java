/*
 * Pairs code and msg strings with a list of DataBean entries, each holding three name strings.
 * setData stores the list reference it is given, and getData hands back that same reference, so
 * changes made through either side show in the bean.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class JointListBean {

    private String code;
    private String msg;
    /**
     * Null until set; an empty list and a null list are different states for any reader that
     * iterates it.
     */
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

        private String exeDeptName;
        private String jointName;
        private String serDeptName;

        public String getExeDeptName() {
            return exeDeptName;
        }

        public void setExeDeptName(String exeDeptName) {
            this.exeDeptName = exeDeptName;
        }

        public String getJointName() {
            return jointName;
        }

        public void setJointName(String jointName) {
            this.jointName = jointName;
        }

        public String getSerDeptName() {
            return serDeptName;
        }

        public void setSerDeptName(String serDeptName) {
            this.serDeptName = serDeptName;
        }
    }
}

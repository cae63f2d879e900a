/*
 * Holds a result whose data is a list of named groups. Each DataBean carries a name and a list of
 * TwygjProjecttypeDOBean items, and each item has an identifier, an image and a project name. A
 * caller walks the outer list, then each group's inner list, and either list may be null or empty.
 * All lists are shared by reference, not copied.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class HouseKeepeHomePageBean {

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

        private String name;
        private List<TwygjProjecttypeDOBean> twygjProjecttypeDO;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TwygjProjecttypeDOBean> getTwygjProjecttypeDO() {
            return twygjProjecttypeDO;
        }

        public void setTwygjProjecttypeDO(List<TwygjProjecttypeDOBean> twygjProjecttypeDO) {
            this.twygjProjecttypeDO = twygjProjecttypeDO;
        }

        /**
         * Each item's three values are Strings stored as given. projectIdentification is text, so
         * matching on it needs equals, and projectImg is not checked for presence.
         */
        public static class TwygjProjecttypeDOBean {

            private String projectIdentification;
            private String projectImg;
            private String projectName;

            public String getProjectIdentification() {
                return projectIdentification;
            }

            public void setProjectIdentification(String projectIdentification) {
                this.projectIdentification = projectIdentification;
            }

            public String getProjectImg() {
                return projectImg;
            }

            public void setProjectImg(String projectImg) {
                this.projectImg = projectImg;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }
}

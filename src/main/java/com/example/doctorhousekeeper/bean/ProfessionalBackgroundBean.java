/*
 * Mutable holder for a code, a msg and one DataBean that carries two lists, occupationTypeList and
 * organizationListVoList, whose entries each hold an id, img and name string. Setters and getters
 * pass values through unchanged and unchecked, and every field stays null until set. The two entry
 * classes have the same fields but are separate types, so an entry from one list cannot be added
 * to the other without copying its fields.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProfessionalBackgroundBean {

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
         * Either list may be null if it was never set; the getters return the stored list itself,
         * so changes made through them affect this DataBean.
         */
        private List<OccupationTypeListBean> occupationTypeList;
        private List<OrganizationListVoListBean> organizationListVoList;

        public List<OccupationTypeListBean> getOccupationTypeList() {
            return occupationTypeList;
        }

        public void setOccupationTypeList(List<OccupationTypeListBean> occupationTypeList) {
            this.occupationTypeList = occupationTypeList;
        }

        public List<OrganizationListVoListBean> getOrganizationListVoList() {
            return organizationListVoList;
        }

        public void setOrganizationListVoList(List<OrganizationListVoListBean> organizationListVoList) {
            this.organizationListVoList = organizationListVoList;
        }

        /**
         * img is kept as a plain string; nothing here loads, checks or resolves it.
         */
        public static class OccupationTypeListBean {

            private String id;
            private String img;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Matches OccupationTypeListBean field for field, but as its own class, so a change to one
         * class's fields is not carried over to the other.
         */
        public static class OrganizationListVoListBean {

            private String id;
            private String img;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

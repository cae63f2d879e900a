/*
 * Holds a result whose DataBean contains a list of AllergensListBean groups, each a value plus its
 * own list of name and status entries. Reaching one entry means walking getData(),
 * getAllergensList(), an index, getUserAllergensList() and another index, and every step can yield
 * null. Lists are stored and returned by reference, so editing them through a getter changes the
 * bean.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class HistoryGmyDataBean {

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

        private List<AllergensListBean> allergensList;

        public List<AllergensListBean> getAllergensList() {
            return allergensList;
        }

        public void setAllergensList(List<AllergensListBean> allergensList) {
            this.allergensList = allergensList;
        }

        /**
         * One group pairing a value String with its own entry list. The inner list can be empty or
         * null, and the caller must tell those two cases apart.
         */
        public static class AllergensListBean {

            private String value;
            private List<UserAllergensListBean> userAllergensList;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<UserAllergensListBean> getUserAllergensList() {
                return userAllergensList;
            }

            public void setUserAllergensList(List<UserAllergensListBean> userAllergensList) {
                this.userAllergensList = userAllergensList;
            }

            /**
             * name and status are both Strings, so testing status is a text comparison done with
             * equals.
             */
            public static class UserAllergensListBean {

                private String name;
                private String status;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}

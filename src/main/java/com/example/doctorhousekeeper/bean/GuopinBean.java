/*
 * Holds one value String with a list of UserAllergensListBean entries, each a name and status
 * pair, and the list is stored by reference. It has the same shape as HistoryGmyDataBean's
 * AllergensListBean but is a separate type, so entries cannot be shared between them without
 * copying.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class GuopinBean {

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

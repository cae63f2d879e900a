/*
 * Holds the three parts of one login result as plain settable fields: a code, a message, and a
 * nested DataBean with the account's details. Every field starts as null and stays null until its
 * setter runs, so callers should check getData() before reading through it.
 */
package com.example.doctorhousekeeper.bean;

public class AccountLoginBean {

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

    /**
     * The five account values are kept as Strings with no parsing or checking. Any comparison a
     * caller makes on bindWeChat or isOrNoLogin is a text comparison.
     */
    public static class DataBean {

        private String bindWeChat;
        private String isOrNoLogin;
        private String picimg;
        private String userId;
        private String username;

        public String getBindWeChat() {
            return bindWeChat;
        }

        public void setBindWeChat(String bindWeChat) {
            this.bindWeChat = bindWeChat;
        }

        public String getIsOrNoLogin() {
            return isOrNoLogin;
        }

        public void setIsOrNoLogin(String isOrNoLogin) {
            this.isOrNoLogin = isOrNoLogin;
        }

        public String getPicimg() {
            return picimg;
        }

        public void setPicimg(String picimg) {
            this.picimg = picimg;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

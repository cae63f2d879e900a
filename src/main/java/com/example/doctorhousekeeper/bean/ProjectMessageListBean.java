/*
 * Mutable holder for a code, a msg and one DataBean with a list of message records; each record
 * keeps its text fields as strings and two ids as plain Object values. Values are stored and
 * returned as given with no checks, and every field is null until set.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class ProjectMessageListBean {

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
         * The records list is returned as the same object that was set, so removing or changing
         * entries through it changes this holder.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String createDate;
            private String id;
            /**
             * isRead is a string, not a boolean, so a read check compares text rather than testing
             * a flag.
             */
            private String isRead;
            private String message;
            /**
             * messageType is kept as a raw string; nothing here maps it to a kind of message.
             */
            private String messageType;
            /**
             * productId and projectId are typed Object, so whatever was set, a String, a number or
             * null, comes back unchanged; callers must check the type before casting, since
             * casting a number to String throws ClassCastException.
             */
            private Object productId;
            private String productName;
            private Object projectId;
            private String title;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public Object getProductId() {
                return productId;
            }

            public void setProductId(Object productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Object getProjectId() {
                return projectId;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

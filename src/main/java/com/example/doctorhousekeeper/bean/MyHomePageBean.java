/*
 * Holds summary values for a user page as a code and message wrapped around one nested DataBean,
 * each field reached only through its own getter and setter and null until set. Every DataBean
 * field is a String, including ones that read as counts or flags, so display code can show them
 * directly but must parse them before any arithmetic or test.
 */
package com.example.doctorhousekeeper.bean;

/**
 * 我的 数据Bean
 */
public class MyHomePageBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called, so getData must be null-checked before any DataBean getter is
     * used.
     */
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
         * userNews and sysNews are separate fields; nothing here adds them, so a combined total
         * must be computed by the caller after parsing each.
         */
        private String userNews;
        private String sysNews;
        /**
         * A String, not a boolean; any yes/no meaning is carried by whatever text is stored, and
         * an unset value reads as null.
         */
        private String yesOrNo;
        private String experienceCard;
        private String vipTime;
        private String toBeShipped;
        private String noPayOrder;
        private String userImage;
        private String userName;
        private String tiBeReceive;

        public String getSysNews() {
            return sysNews;
        }

        public void setSysNews(String sysNews) {
            this.sysNews = sysNews;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public String getUserNews() {
            return userNews;
        }

        public void setUserNews(String userNews) {
            this.userNews = userNews;
        }

        public String getToBeShipped() {
            return toBeShipped;
        }

        public void setToBeShipped(String toBeShipped) {
            this.toBeShipped = toBeShipped;
        }

        public String getNoPayOrder() {
            return noPayOrder;
        }

        public void setNoPayOrder(String noPayOrder) {
            this.noPayOrder = noPayOrder;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getExperienceCard() {
            return experienceCard;
        }

        public void setExperienceCard(String experienceCard) {
            this.experienceCard = experienceCard;
        }

        public String getTiBeReceive() {
            return tiBeReceive;
        }

        /**
         * Like every setter here it overwrites the previous value unconditionally, including with
         * null.
         */
        public void setTiBeReceive(String tiBeReceive) {
            this.tiBeReceive = tiBeReceive;
        }

        public String getYesOrNo() {
            return yesOrNo;
        }

        public void setYesOrNo(String yesOrNo) {
            this.yesOrNo = yesOrNo;
        }
    }
}

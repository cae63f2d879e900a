/*
 * Holds a reply split into a header, which carries only an error code, and a data part of six
 * values: appid, mchId, nonceStr, prepayId, sign and timeStamp. Every field is a plain String with
 * a getter and setter, and it stays null until it is set.
 */
package com.example.doctorhousekeeper.bean;

public class WeiXinZhiFuBean {

    private HeaderBean header;
    private DataBean data;

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. errorcode is kept as text, so
     * callers compare it as a String.
     */
    public static class HeaderBean {

        private String errorcode;

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }
    }

    /**
     * All six values are Strings, timeStamp included, so nothing here parses or checks them. Any
     * of them may be null when absent.
     */
    public static class DataBean {

        private String appid;
        private String mchId;
        private String nonceStr;
        private String prepayId;
        private String sign;
        private String timeStamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}

/*
 * Holds a code, a message and a DataBean with one orderPrice value. The price is a String, so any
 * arithmetic needs parsing, and new BigDecimal or Double.parseDouble throws on null or non-numeric
 * text.
 */
package com.example.doctorhousekeeper.bean;

public class HuoQuJineBean {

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

        private String orderPrice;

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }
    }
}

/*
 * Mutable holder for a code, a msg and one DataBean with bankName, bankcardNumber, openingBank and
 * price, all kept as strings with no checks.
 */
package com.example.doctorhousekeeper.bean;

public class WalletBean {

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

        private String bankName;
        /**
         * As a String, bankcardNumber keeps every digit, including any leading zero, which a
         * numeric type would drop.
         */
        private String bankcardNumber;
        private String openingBank;
        /**
         * price is text, so arithmetic needs a parse first, and parsing fails on null or
         * non-numeric text; nothing here rounds or formats it.
         */
        private String price;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankcardNumber() {
            return bankcardNumber;
        }

        public void setBankcardNumber(String bankcardNumber) {
            this.bankcardNumber = bankcardNumber;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

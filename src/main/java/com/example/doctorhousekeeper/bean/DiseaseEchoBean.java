/*
 * Declares no fields of its own, only a nested DataBean pairing status and tradeCategory. It has
 * the same shape as DiseaseCheckBean's entry but is a distinct type, so the two cannot be assigned
 * to each other.
 */
package com.example.doctorhousekeeper.bean;

public class DiseaseEchoBean {

    public static class DataBean {

        private String status;
        private String tradeCategory;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTradeCategory() {
            return tradeCategory;
        }

        public void setTradeCategory(String tradeCategory) {
            this.tradeCategory = tradeCategory;
        }
    }
}

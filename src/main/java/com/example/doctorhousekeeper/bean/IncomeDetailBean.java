/*
 * Holds a result whose DataBean has a priceCount String and a list of income entries, each with a
 * time, a project name and a taskPrice. Nothing here sums the entries or checks priceCount against
 * the list. For entries of 10 and 20, no 30 is worked out; priceCount is simply whatever text was
 * set.
 */
package com.example.doctorhousekeeper.bean;

import java.util.List;

public class IncomeDetailBean {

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

        private String priceCount;
        private List<IncomeDetailsListBean> incomeDetailsList;

        public String getPriceCount() {
            return priceCount;
        }

        public void setPriceCount(String priceCount) {
            this.priceCount = priceCount;
        }

        public List<IncomeDetailsListBean> getIncomeDetailsList() {
            return incomeDetailsList;
        }

        public void setIncomeDetailsList(List<IncomeDetailsListBean> incomeDetailsList) {
            this.incomeDetailsList = incomeDetailsList;
        }

        /**
         * One income line. incomeTime and taskPrice are raw Strings, so sorting by time or adding
         * prices requires parsing by the caller, which fails on null or non-numeric text.
         */
        public static class IncomeDetailsListBean {

            private String incomeTime;
            private String projectName;
            private String taskPrice;

            public String getIncomeTime() {
                return incomeTime;
            }

            public void setIncomeTime(String incomeTime) {
                this.incomeTime = incomeTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getTaskPrice() {
                return taskPrice;
            }

            public void setTaskPrice(String taskPrice) {
                this.taskPrice = taskPrice;
            }
        }
    }
}

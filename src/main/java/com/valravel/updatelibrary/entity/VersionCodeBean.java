/*
 * Holds the reply of the version check: a code and a message, plus a data object whose aiVersionDO
 * carries the server's version details. Every value is a String, including numeric-looking ones
 * such as versionCode and flags such as isconstraint, so callers must compare or parse the text
 * themselves. No class has a constructor or setters, and fields are only read through getters.
 */
package com.valravel.updatelibrary.entity;

/**
 * 版本检查接口的返回：data.aiVersionDO 是服务器上的版本信息
 */
public class VersionCodeBean {

    private String code;
    private String msg;
    /**
     * This stays null unless the reply supplies it, so chained getData().getAiVersionDO() calls
     * need a null check at each step.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AiVersionDOBean aiVersionDO;

        public AiVersionDOBean getAiVersionDO() {
            return aiVersionDO;
        }
    }

    public static class AiVersionDOBean {

        /**
         * Kept as text, so comparing it with an installed integer version code needs parsing
         * first; as strings, "10" sorts before "9".
         */
        private String versionCode;
        private String version;
        private String downloadurl;
        private String name;
        private String type;
        private String des;
        private String isconstraint;    //"1" 强制更新
        private String isnewest;
        private String project;
        private String status;
        private String extend1;
        private String extend2;
        private String extend3;
        private String beatTestDistinguish;
        private String beatTestParticiple;
        private String beatOnlineDistinguish;
        private String beatOnlineParticiple;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersion() {
            return version;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getDes() {
            return des;
        }

        /**
         * Returns the raw flag. Comparing with "1".equals(...) detects the forced-update value and
         * also tolerates null.
         */
        public String getIsconstraint() {
            return isconstraint;
        }

        public String getIsnewest() {
            return isnewest;
        }

        public String getProject() {
            return project;
        }

        public String getStatus() {
            return status;
        }

        public String getExtend1() {
            return extend1;
        }

        public String getExtend2() {
            return extend2;
        }

        public String getExtend3() {
            return extend3;
        }

        public String getBeatTestDistinguish() {
            return beatTestDistinguish;
        }

        public String getBeatTestParticiple() {
            return beatTestParticiple;
        }

        public String getBeatOnlineDistinguish() {
            return beatOnlineDistinguish;
        }

        public String getBeatOnlineParticiple() {
            return beatOnlineParticiple;
        }
    }
}

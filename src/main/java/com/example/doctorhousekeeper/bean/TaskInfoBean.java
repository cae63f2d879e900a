/*
 * Holds a response of status code, message and one nested DataBean describing a task. Only two
 * fields of the nested class are Strings and the rest are typed Object, so their runtime class
 * depends on whatever filled them. Getters and setters store and return values as they are, with
 * no conversion, validation or copying.
 */
package com.example.doctorhousekeeper.bean;

/**
 * Same code/msg/data layout as the other response beans. A missing code key leaves code null, and
 * calling equals on it then throws NullPointerException.
 */
public class TaskInfoBean {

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
     * Static so a reflection-based mapper can create it on its own. Each field maps by its exact
     * name, so spellings such as taskHospialName and taskTransmitmesssage are the keys that fill
     * them.
     */
    public static class DataBean {

        /**
         * Typed Object, so when Gson fills it the class comes from the JSON: a number becomes a
         * Double, text a String, a nested object a LinkedTreeMap, and null stays null. An id sent
         * as 12 therefore reads back as 12.0, and its toString is "12.0".
         */
        private Object id;
        private Object projectId;
        private Object partnerId;

        /**
         * Only these two fields are Strings, so callers can use them as text without casting.
         */
        private String jointName;
        private String projectTypeName;

        /**
         * The remaining fields are all Object, so a caller that needs a String or a number must
         * check or cast the runtime type first. Casting a Double to String throws
         * ClassCastException.
         */
        private Object projectType;
        private Object taskCustomerId;
        private Object taskCustomerName;
        private Object taskHospialName;
        private Object taskHospitalLeve;
        /**
         * Time values are stored unparsed; whatever text or number arrived is returned unchanged
         * by the getters.
         */
        private Object taskPlanStartTime;
        private Object taskPlanEndTime;
        private Object taskPlanDuration;
        /**
         * When Gson fills them, numeric coordinates arrive as Double, so a latitude of 31.2 reads
         * back as a Double holding 31.2, not a String.
         */
        private Object taskPlanLocationLat;
        private Object taskPlanLocationLon;
        private Object taskPlanLocationImage;
        private Object taskPlanWorksiteImage;
        private Object taskTransmitmesssage;
        private Object taskCustomerFeedback;
        private Object taskSubmitType;
        private Object createTime;
        /**
         * Held as Object like the rest, so when Gson fills it a JSON true comes back as a Boolean
         * and a JSON 1 as a Double.
         */
        private Object isDelete;
        private Object productName;
        private Object deptId;
        private Object taskPlanProvince;
        private Object taskPlanCity;
        private Object taskPlanDistrict;
        private Object taskPlanAddress;
        private Object relationType;
        private Object failReason;
        /**
         * Accessors come in getter/setter pairs matching the fields. Gson reads and writes fields
         * directly, so parsing does not go through them, but the fields are private, so other code
         * reads values only here.
         */
        public String getJointName() {
            return jointName;
        }

        public void setJointName(String jointName) {
            this.jointName = jointName;
        }

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public void setProjectTypeName(String projectTypeName) {
            this.projectTypeName = projectTypeName;
        }

        /**
         * Returns the stored Object without conversion. An id sent as text in one response and as
         * a number in another compares unequal with equals, String against Double.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public Object getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(Object partnerId) {
            this.partnerId = partnerId;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public Object getTaskCustomerId() {
            return taskCustomerId;
        }

        public void setTaskCustomerId(Object taskCustomerId) {
            this.taskCustomerId = taskCustomerId;
        }

        public Object getTaskCustomerName() {
            return taskCustomerName;
        }

        public void setTaskCustomerName(Object taskCustomerName) {
            this.taskCustomerName = taskCustomerName;
        }

        public Object getTaskHospialName() {
            return taskHospialName;
        }

        public void setTaskHospialName(Object taskHospialName) {
            this.taskHospialName = taskHospialName;
        }

        public Object getTaskHospitalLeve() {
            return taskHospitalLeve;
        }

        public void setTaskHospitalLeve(Object taskHospitalLeve) {
            this.taskHospitalLeve = taskHospitalLeve;
        }

        public Object getTaskPlanStartTime() {
            return taskPlanStartTime;
        }

        public void setTaskPlanStartTime(Object taskPlanStartTime) {
            this.taskPlanStartTime = taskPlanStartTime;
        }

        public Object getTaskPlanEndTime() {
            return taskPlanEndTime;
        }

        public void setTaskPlanEndTime(Object taskPlanEndTime) {
            this.taskPlanEndTime = taskPlanEndTime;
        }

        public Object getTaskPlanDuration() {
            return taskPlanDuration;
        }

        public void setTaskPlanDuration(Object taskPlanDuration) {
            this.taskPlanDuration = taskPlanDuration;
        }

        public Object getTaskPlanLocationLat() {
            return taskPlanLocationLat;
        }

        public void setTaskPlanLocationLat(Object taskPlanLocationLat) {
            this.taskPlanLocationLat = taskPlanLocationLat;
        }

        public Object getTaskPlanLocationLon() {
            return taskPlanLocationLon;
        }

        public void setTaskPlanLocationLon(Object taskPlanLocationLon) {
            this.taskPlanLocationLon = taskPlanLocationLon;
        }

        public Object getTaskPlanLocationImage() {
            return taskPlanLocationImage;
        }

        public void setTaskPlanLocationImage(Object taskPlanLocationImage) {
            this.taskPlanLocationImage = taskPlanLocationImage;
        }

        public Object getTaskPlanWorksiteImage() {
            return taskPlanWorksiteImage;
        }

        public void setTaskPlanWorksiteImage(Object taskPlanWorksiteImage) {
            this.taskPlanWorksiteImage = taskPlanWorksiteImage;
        }

        public Object getTaskTransmitmesssage() {
            return taskTransmitmesssage;
        }

        public void setTaskTransmitmesssage(Object taskTransmitmesssage) {
            this.taskTransmitmesssage = taskTransmitmesssage;
        }

        public Object getTaskCustomerFeedback() {
            return taskCustomerFeedback;
        }

        public void setTaskCustomerFeedback(Object taskCustomerFeedback) {
            this.taskCustomerFeedback = taskCustomerFeedback;
        }

        /**
         * Returns whatever type arrived, so a caller branching on this value must handle both a
         * String and a Double form.
         */
        public Object getTaskSubmitType() {
            return taskSubmitType;
        }

        public void setTaskSubmitType(Object taskSubmitType) {
            this.taskSubmitType = taskSubmitType;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getTaskPlanProvince() {
            return taskPlanProvince;
        }

        public void setTaskPlanProvince(Object taskPlanProvince) {
            this.taskPlanProvince = taskPlanProvince;
        }

        public Object getTaskPlanCity() {
            return taskPlanCity;
        }

        public void setTaskPlanCity(Object taskPlanCity) {
            this.taskPlanCity = taskPlanCity;
        }

        public Object getTaskPlanDistrict() {
            return taskPlanDistrict;
        }

        public void setTaskPlanDistrict(Object taskPlanDistrict) {
            this.taskPlanDistrict = taskPlanDistrict;
        }

        public Object getTaskPlanAddress() {
            return taskPlanAddress;
        }

        public void setTaskPlanAddress(Object taskPlanAddress) {
            this.taskPlanAddress = taskPlanAddress;
        }

        public Object getRelationType() {
            return relationType;
        }

        public void setRelationType(Object relationType) {
            this.relationType = relationType;
        }

        /**
         * Like every Object setter here it accepts any type, so a caller can store a value of a
         * different class than JSON mapping would produce.
         */
        public Object getFailReason() {
            return failReason;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }
    }
}

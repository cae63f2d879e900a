/*
 * Holds a task detail record in the same envelope shape as the other beans: code, message and one
 * nested DataBean. Both levels are mutable holders whose fields go in and out only through getters
 * and setters, with no checks or conversions, and every field defaults to null. Both levels
 * implement Serializable, so a whole envelope including its DataBean can be written with Java
 * object serialization, provided the values in the Object-typed fields are themselves serializable
 * at that moment.
 */
package com.example.doctorhousekeeper.bean;

import java.io.Serializable;

/**
 * Serializing an instance writes code, msg and the DataBean it references; a null data is written
 * as null and reads back as null.
 */
public class ClockTaskDetailsBean implements Serializable {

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
     * Static and Serializable, so it can be created and serialized on its own; a non-serializable
     * object placed in id, taskHospitalLeve, isDelete, deptId or failReason makes writing it throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed Object while projectId and partnerId are Strings, so it can hold a number, a
         * String or null; code reading it must check its runtime type instead of assuming one.
         */
        private Object id;
        private String projectId;
        private String partnerId;
        private String projectType;
        private String taskCustomerId;
        private String taskCustomerName;
        private String taskHospialName;
        private Object taskHospitalLeve;
        /**
         * Start time, end time and duration are separate Strings with no link between them:
         * setting start and end does not recompute taskPlanDuration, and nothing checks that end
         * comes after start.
         */
        private String taskPlanStartTime;
        private String taskPlanEndTime;
        private String taskPlanDuration;
        /**
         * Latitude and longitude are kept as text; to use them as coordinates the caller must
         * parse both, and an empty or non-numeric value is stored without complaint.
         */
        private String taskPlanLocationLat;
        private String taskPlanLocationLon;
        private String taskPlanLocationImage;
        private String taskPlanWorksiteImage;
        private String taskTransmitmesssage;
        private String taskCustomerFeedback;
        private String taskSubmitType;
        private String createTime;
        /**
         * Object rather than boolean, so an unset value reads as null and any flag meaning depends
         * on the type that was stored.
         */
        private Object isDelete;
        private String productName;
        private Object deptId;
        /**
         * Province, city, district and address are stored separately; no combined address is built
         * here, so a caller needing one must join the parts and handle any that are null.
         */
        private String taskPlanProvince;
        private String taskPlanCity;
        private String taskPlanDistrict;
        private String taskPlanAddress;
        private String relationType;
        private Object failReason;
        private String jointName;
        private String projectTypeName;

        public String getJointName() {
            return jointName;
        }

        public void setJointName(String jointName) {
            this.jointName = jointName;
        }

        /**
         * Kept independently of projectType; setting one leaves the other unchanged, so both must
         * be set when either changes.
         */
        public String getProjectTypeName() {
            return projectTypeName;
        }

        public void setProjectTypeName(String projectTypeName) {
            this.projectTypeName = projectTypeName;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getTaskCustomerId() {
            return taskCustomerId;
        }

        public void setTaskCustomerId(String taskCustomerId) {
            this.taskCustomerId = taskCustomerId;
        }

        public String getTaskCustomerName() {
            return taskCustomerName;
        }

        public void setTaskCustomerName(String taskCustomerName) {
            this.taskCustomerName = taskCustomerName;
        }

        public String getTaskHospialName() {
            return taskHospialName;
        }

        public void setTaskHospialName(String taskHospialName) {
            this.taskHospialName = taskHospialName;
        }

        public Object getTaskHospitalLeve() {
            return taskHospitalLeve;
        }

        public void setTaskHospitalLeve(Object taskHospitalLeve) {
            this.taskHospitalLeve = taskHospitalLeve;
        }

        public String getTaskPlanStartTime() {
            return taskPlanStartTime;
        }

        public void setTaskPlanStartTime(String taskPlanStartTime) {
            this.taskPlanStartTime = taskPlanStartTime;
        }

        public String getTaskPlanEndTime() {
            return taskPlanEndTime;
        }

        public void setTaskPlanEndTime(String taskPlanEndTime) {
            this.taskPlanEndTime = taskPlanEndTime;
        }

        public String getTaskPlanDuration() {
            return taskPlanDuration;
        }

        public void setTaskPlanDuration(String taskPlanDuration) {
            this.taskPlanDuration = taskPlanDuration;
        }

        public String getTaskPlanLocationLat() {
            return taskPlanLocationLat;
        }

        public void setTaskPlanLocationLat(String taskPlanLocationLat) {
            this.taskPlanLocationLat = taskPlanLocationLat;
        }

        public String getTaskPlanLocationLon() {
            return taskPlanLocationLon;
        }

        public void setTaskPlanLocationLon(String taskPlanLocationLon) {
            this.taskPlanLocationLon = taskPlanLocationLon;
        }

        public String getTaskPlanLocationImage() {
            return taskPlanLocationImage;
        }

        public void setTaskPlanLocationImage(String taskPlanLocationImage) {
            this.taskPlanLocationImage = taskPlanLocationImage;
        }

        public String getTaskPlanWorksiteImage() {
            return taskPlanWorksiteImage;
        }

        public void setTaskPlanWorksiteImage(String taskPlanWorksiteImage) {
            this.taskPlanWorksiteImage = taskPlanWorksiteImage;
        }

        public String getTaskTransmitmesssage() {
            return taskTransmitmesssage;
        }

        public void setTaskTransmitmesssage(String taskTransmitmesssage) {
            this.taskTransmitmesssage = taskTransmitmesssage;
        }

        public String getTaskCustomerFeedback() {
            return taskCustomerFeedback;
        }

        public void setTaskCustomerFeedback(String taskCustomerFeedback) {
            this.taskCustomerFeedback = taskCustomerFeedback;
        }

        public String getTaskSubmitType() {
            return taskSubmitType;
        }

        public void setTaskSubmitType(String taskSubmitType) {
            this.taskSubmitType = taskSubmitType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public String getTaskPlanProvince() {
            return taskPlanProvince;
        }

        public void setTaskPlanProvince(String taskPlanProvince) {
            this.taskPlanProvince = taskPlanProvince;
        }

        public String getTaskPlanCity() {
            return taskPlanCity;
        }

        public void setTaskPlanCity(String taskPlanCity) {
            this.taskPlanCity = taskPlanCity;
        }

        public String getTaskPlanDistrict() {
            return taskPlanDistrict;
        }

        public void setTaskPlanDistrict(String taskPlanDistrict) {
            this.taskPlanDistrict = taskPlanDistrict;
        }

        public String getTaskPlanAddress() {
            return taskPlanAddress;
        }

        public void setTaskPlanAddress(String taskPlanAddress) {
            this.taskPlanAddress = taskPlanAddress;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        /**
         * Returns whatever object was stored, with no type guarantee; check its runtime type
         * before casting.
         */
        public Object getFailReason() {
            return failReason;
        }

        /**
         * Accepts any object, but the value must be serializable for this bean or its envelope to
         * be serialized.
         */
        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }
    }
}

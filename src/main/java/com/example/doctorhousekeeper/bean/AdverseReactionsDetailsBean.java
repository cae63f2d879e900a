/*
 * Holds one detail record as an envelope: a top-level code and message wrapped around a single
 * nested DataBean that carries the record's fields. Both classes are plain mutable holders whose
 * private fields are read and written only through matching getter and setter pairs, with no
 * validation, conversion or derived values. Every field starts as null, so a new instance reports
 * null for everything until its setters are called, and callers must handle null from any getter.
 * Values set on a nested bean reach the envelope only once that bean is attached with setData.
 */
package com.example.doctorhousekeeper.bean;

/**
 * Neither this class nor DataBean implements Serializable or overrides equals, hashCode or
 * toString, so two instances with identical field values still compare unequal and equality is by
 * reference.
 */
public class AdverseReactionsDetailsBean {

    /**
     * Kept as a String rather than a number, so checks against expected codes must be string
     * comparisons; a stored value of " 1" with a leading space does not equal "1".
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called; after that it holds exactly the reference that was passed in,
     * not a copy.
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

    /**
     * Returns the stored reference itself, so a caller that changes fields on the returned
     * DataBean changes the record held by this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built on its own and attached later through setData;
     * it keeps no link back to any envelope.
     */
    public static class DataBean {

        /**
         * Identifiers are Strings, so text such as "007" keeps its leading zeros, and lookups by
         * id must compare text rather than numbers.
         */
        private String projectId;
        private String userId;
        private String nation;
        /**
         * Held as raw text, like the other time and date fields below; no format is checked or
         * parsed, so sorting or arithmetic on them needs parsing by the caller.
         */
        private String collectionTime;
        private String hospitalName;
        private String hospitalLevel;
        private String patientName;
        private String patientSex;
        private String patientBirth;
        /**
         * Stored as a String even though it reads as a measurement; an empty or non-numeric value
         * is accepted unchanged, so any numeric use must parse it and handle failure itself.
         */
        private String patientWeight;
        private String patientContact;
        private String homeAdverseReactions;
        private String pastAdverseReactions;
        private String adverseReactions;
        private String adverseReactionsTime;
        private String adverseReactionsHospital;
        private String adverseReactionsDescribe;
        /**
         * Starts a group of drug fields that runs through medicationReason; the use-prefixed
         * fields after it form a second group of the same shape, stored independently, so setting
         * a field in one group never changes its counterpart in the other.
         */
        private String drugName;
        private String manufacturer;
        private String batchNumber;
        private String usageAndDosage;
        private String startAndEndMedication;
        private String medicationReason;
        private String useDrugName;
        private String useManufacturer;
        private String useBatchNumber;
        private String useUsageAndDosage;
        private String useStartAndEndMedication;
        private String useMedicationReason;
        /**
         * Outcome, death and primary-disease fields are independent Strings; nothing here requires
         * dieTime or dieReason to be set for any particular adverseReactionsResult, so callers
         * must not assume they are filled together.
         */
        private String adverseReactionsResult;
        private String adverseReactionsPerformance;
        private String dieReason;
        private String dieTime;
        private String primaryDisease;
        private String primaryDiseaseInfluence;
        private String primaryDiseasePerformance;
        /**
         * Held as a String rather than a boolean, as is isReappearance, so no fixed set of values
         * is enforced and an unset field reads as null rather than false.
         */
        private String isItAlleviated;
        private String isReappearance;
        private String remarks;
        private String filledBy;
        private String filledTime;
        private String informationSources;
        private String feedback;
        /**
         * Free text like every other String field here; nothing restricts it to a fixed set of
         * values.
         */
        private String submitType;
        /**
         * The only field typed Object in this class, so it can hold a value of any type; null
         * means it was never set or was set to null.
         */
        private Object failReason;
        private String addTime;
        private String projectType;

        /**
         * The getters and setters below follow the field order, and each pair reads and writes
         * only its own field, with no side effects on any other.
         */
        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getHospitalLevel() {
            return hospitalLevel;
        }

        public void setHospitalLevel(String hospitalLevel) {
            this.hospitalLevel = hospitalLevel;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientBirth() {
            return patientBirth;
        }

        public void setPatientBirth(String patientBirth) {
            this.patientBirth = patientBirth;
        }

        public String getPatientWeight() {
            return patientWeight;
        }

        public void setPatientWeight(String patientWeight) {
            this.patientWeight = patientWeight;
        }

        public String getPatientContact() {
            return patientContact;
        }

        public void setPatientContact(String patientContact) {
            this.patientContact = patientContact;
        }

        public String getHomeAdverseReactions() {
            return homeAdverseReactions;
        }

        public void setHomeAdverseReactions(String homeAdverseReactions) {
            this.homeAdverseReactions = homeAdverseReactions;
        }

        public String getPastAdverseReactions() {
            return pastAdverseReactions;
        }

        public void setPastAdverseReactions(String pastAdverseReactions) {
            this.pastAdverseReactions = pastAdverseReactions;
        }

        public String getAdverseReactions() {
            return adverseReactions;
        }

        public void setAdverseReactions(String adverseReactions) {
            this.adverseReactions = adverseReactions;
        }

        public String getAdverseReactionsTime() {
            return adverseReactionsTime;
        }

        public void setAdverseReactionsTime(String adverseReactionsTime) {
            this.adverseReactionsTime = adverseReactionsTime;
        }

        public String getAdverseReactionsHospital() {
            return adverseReactionsHospital;
        }

        public void setAdverseReactionsHospital(String adverseReactionsHospital) {
            this.adverseReactionsHospital = adverseReactionsHospital;
        }

        public String getAdverseReactionsDescribe() {
            return adverseReactionsDescribe;
        }

        public void setAdverseReactionsDescribe(String adverseReactionsDescribe) {
            this.adverseReactionsDescribe = adverseReactionsDescribe;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getUsageAndDosage() {
            return usageAndDosage;
        }

        public void setUsageAndDosage(String usageAndDosage) {
            this.usageAndDosage = usageAndDosage;
        }

        public String getStartAndEndMedication() {
            return startAndEndMedication;
        }

        public void setStartAndEndMedication(String startAndEndMedication) {
            this.startAndEndMedication = startAndEndMedication;
        }

        public String getMedicationReason() {
            return medicationReason;
        }

        public void setMedicationReason(String medicationReason) {
            this.medicationReason = medicationReason;
        }

        public String getUseDrugName() {
            return useDrugName;
        }

        public void setUseDrugName(String useDrugName) {
            this.useDrugName = useDrugName;
        }

        public String getUseManufacturer() {
            return useManufacturer;
        }

        public void setUseManufacturer(String useManufacturer) {
            this.useManufacturer = useManufacturer;
        }

        public String getUseBatchNumber() {
            return useBatchNumber;
        }

        public void setUseBatchNumber(String useBatchNumber) {
            this.useBatchNumber = useBatchNumber;
        }

        public String getUseUsageAndDosage() {
            return useUsageAndDosage;
        }

        public void setUseUsageAndDosage(String useUsageAndDosage) {
            this.useUsageAndDosage = useUsageAndDosage;
        }

        public String getUseStartAndEndMedication() {
            return useStartAndEndMedication;
        }

        public void setUseStartAndEndMedication(String useStartAndEndMedication) {
            this.useStartAndEndMedication = useStartAndEndMedication;
        }

        public String getUseMedicationReason() {
            return useMedicationReason;
        }

        public void setUseMedicationReason(String useMedicationReason) {
            this.useMedicationReason = useMedicationReason;
        }

        public String getAdverseReactionsResult() {
            return adverseReactionsResult;
        }

        public void setAdverseReactionsResult(String adverseReactionsResult) {
            this.adverseReactionsResult = adverseReactionsResult;
        }

        public String getAdverseReactionsPerformance() {
            return adverseReactionsPerformance;
        }

        public void setAdverseReactionsPerformance(String adverseReactionsPerformance) {
            this.adverseReactionsPerformance = adverseReactionsPerformance;
        }

        public String getDieReason() {
            return dieReason;
        }

        public void setDieReason(String dieReason) {
            this.dieReason = dieReason;
        }

        public String getDieTime() {
            return dieTime;
        }

        public void setDieTime(String dieTime) {
            this.dieTime = dieTime;
        }

        public String getPrimaryDisease() {
            return primaryDisease;
        }

        public void setPrimaryDisease(String primaryDisease) {
            this.primaryDisease = primaryDisease;
        }

        public String getPrimaryDiseaseInfluence() {
            return primaryDiseaseInfluence;
        }

        public void setPrimaryDiseaseInfluence(String primaryDiseaseInfluence) {
            this.primaryDiseaseInfluence = primaryDiseaseInfluence;
        }

        public String getPrimaryDiseasePerformance() {
            return primaryDiseasePerformance;
        }

        public void setPrimaryDiseasePerformance(String primaryDiseasePerformance) {
            this.primaryDiseasePerformance = primaryDiseasePerformance;
        }

        public String getIsItAlleviated() {
            return isItAlleviated;
        }

        public void setIsItAlleviated(String isItAlleviated) {
            this.isItAlleviated = isItAlleviated;
        }

        public String getIsReappearance() {
            return isReappearance;
        }

        public void setIsReappearance(String isReappearance) {
            this.isReappearance = isReappearance;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getFilledBy() {
            return filledBy;
        }

        public void setFilledBy(String filledBy) {
            this.filledBy = filledBy;
        }

        public String getFilledTime() {
            return filledTime;
        }

        public void setFilledTime(String filledTime) {
            this.filledTime = filledTime;
        }

        public String getInformationSources() {
            return informationSources;
        }

        public void setInformationSources(String informationSources) {
            this.informationSources = informationSources;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        /**
         * Returns the stored Object as is; casting it to String without an instanceof check throws
         * ClassCastException if another type was stored.
         */
        public Object getFailReason() {
            return failReason;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getProjectType() {
            return projectType;
        }

        /**
         * Like every setter here it overwrites the previous value unconditionally, including with
         * null, so a partial update must call only the setters for the fields it means to change.
         */
        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }
    }
}

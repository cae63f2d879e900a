/*
 * Holds one adverse-reaction record as a flat set of fields about the drugs taken, the patient,
 * the hospital and the reaction's course and outcome, plus projectId, taskId and userId. Most
 * fields are Strings, several are Integer and taskId is a Long, so every field can be null, and
 * nothing is validated or converted. Values go in and out through paired setters and getters.
 * toString renders the stored values as one line of name=value pairs.
 */
package com.example.doctorhousekeeper.bean;

/**
 * Only the implicit no-argument constructor exists, so each field begins null, including the
 * Integer and Long ones, which do not default to 0.
 */
public class TWygjAdverseReactionsVo {
   /**
    * The adverseReactions fields and their Describe, Hospital, Performance, Result and Time
    * variants are stored independently; setting one leaves the others unchanged.
    */
   private String adverseReactions;
   private String adverseReactionsDescribe;
   private String adverseReactionsHospital;
   private String adverseReactionsPerformance;
   /**
    * Integer rather than int, so an unset value stays null. Assigning getAdverseReactionsResult()
    * to an int unboxes it and throws NullPointerException when the value is null.
    */
   private Integer adverseReactionsResult;
   /**
    * Times and dates in this class are plain strings stored without parsing, and no format is
    * enforced.
    */
   private String adverseReactionsTime;
   private String batchNumber;
   private String collectionTime;
   private String dieReason;
   private String dieTime;
   private String drugName;
   private String feedback;
   private String filledBy;
   private String filledTime;
   /**
    * This field and the Integer fields isItAlleviated, isReappearance, pastAdverseReactions and
    * primaryDiseaseInfluence accept any int value or null; no range is checked.
    */
   private Integer homeAdverseReactions;
   private String hospitalLevel;
   private String hospitalName;
   private String informationSources;
   private Integer isItAlleviated;
   private Integer isReappearance;
   private String manufacturer;
   private String medicationReason;
   private Integer pastAdverseReactions;
   /**
    * patientBirth and patientWeight are Strings, so no date or numeric checks apply. A weight must
    * be parsed by the caller: Double.parseDouble("62.5") gives 62.5, and text that is not a number
    * throws NumberFormatException.
    */
   private String patientBirth;
   private String patientContact;
   private String patientName;
   private String patientSex;
   private String patientWeight;
   private String primaryDisease;
   private Integer primaryDiseaseInfluence;
   private String primaryDiseasePerformance;
   /**
    * projectId is a String while taskId is a Long, so comparing them needs a conversion; for
    * example, Long.valueOf("42") gives 42L, and non-numeric text throws NumberFormatException.
    */
   private String projectId;
   private String remarks;
   private String startAndEndMedication;
   /**
    * submitType is free text, and nothing here restricts it to particular values.
    */
   private String submitType;
   /**
    * taskId is the only Long. Long.equals compares values, while == on two boxed Longs compares
    * references and can be false for equal values outside the -128 to 127 cache.
    */
   private Long taskId;
   private String usageAndDosage;
   /**
    * The use-prefixed fields form a second set parallel to batchNumber, drugName, manufacturer,
    * medicationReason, startAndEndMedication and usageAndDosage. Each pair is stored separately,
    * and nothing copies one into the other.
    */
   private String useBatchNumber;
   private String useDrugName;
   private String useManufacturer;
   private String useMedicationReason;
   private String useStartAndEndMedication;
   private String useUsageAndDosage;
   /**
    * userId is a String, unlike the Long taskId, and no link between the two is kept here.
    */
   private String userId;
   private String nation;

   public String getNation() {
      return nation;
   }

   public void setNation(String nation) {
      this.nation = nation;
   }


   public String getAdverseReactions() {
      return adverseReactions;
   }

   public void setAdverseReactions(String adverseReactions) {
      this.adverseReactions = adverseReactions;
   }

   public String getAdverseReactionsDescribe() {
      return adverseReactionsDescribe;
   }

   public void setAdverseReactionsDescribe(String adverseReactionsDescribe) {
      this.adverseReactionsDescribe = adverseReactionsDescribe;
   }

   public String getAdverseReactionsHospital() {
      return adverseReactionsHospital;
   }

   public void setAdverseReactionsHospital(String adverseReactionsHospital) {
      this.adverseReactionsHospital = adverseReactionsHospital;
   }

   public String getAdverseReactionsPerformance() {
      return adverseReactionsPerformance;
   }

   public void setAdverseReactionsPerformance(String adverseReactionsPerformance) {
      this.adverseReactionsPerformance = adverseReactionsPerformance;
   }

   public Integer getAdverseReactionsResult() {
      return adverseReactionsResult;
   }

   public void setAdverseReactionsResult(Integer adverseReactionsResult) {
      this.adverseReactionsResult = adverseReactionsResult;
   }

   public String getAdverseReactionsTime() {
      return adverseReactionsTime;
   }

   public void setAdverseReactionsTime(String adverseReactionsTime) {
      this.adverseReactionsTime = adverseReactionsTime;
   }

   public String getBatchNumber() {
      return batchNumber;
   }

   public void setBatchNumber(String batchNumber) {
      this.batchNumber = batchNumber;
   }

   public String getCollectionTime() {
      return collectionTime;
   }

   public void setCollectionTime(String collectionTime) {
      this.collectionTime = collectionTime;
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

   public String getDrugName() {
      return drugName;
   }

   public void setDrugName(String drugName) {
      this.drugName = drugName;
   }

   public String getFeedback() {
      return feedback;
   }

   public void setFeedback(String feedback) {
      this.feedback = feedback;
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

   public Integer getHomeAdverseReactions() {
      return homeAdverseReactions;
   }

   public void setHomeAdverseReactions(Integer homeAdverseReactions) {
      this.homeAdverseReactions = homeAdverseReactions;
   }

   public String getHospitalLevel() {
      return hospitalLevel;
   }

   public void setHospitalLevel(String hospitalLevel) {
      this.hospitalLevel = hospitalLevel;
   }

   public String getHospitalName() {
      return hospitalName;
   }

   public void setHospitalName(String hospitalName) {
      this.hospitalName = hospitalName;
   }

   public String getInformationSources() {
      return informationSources;
   }

   public void setInformationSources(String informationSources) {
      this.informationSources = informationSources;
   }

   /**
    * Returns the boxed value as stored; an expression such as getIsItAlleviated() == 1 unboxes it
    * and throws NullPointerException when the field is unset.
    */
   public Integer getIsItAlleviated() {
      return isItAlleviated;
   }

   public void setIsItAlleviated(Integer isItAlleviated) {
      this.isItAlleviated = isItAlleviated;
   }

   public Integer getIsReappearance() {
      return isReappearance;
   }

   public void setIsReappearance(Integer isReappearance) {
      this.isReappearance = isReappearance;
   }

   public String getManufacturer() {
      return manufacturer;
   }

   public void setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
   }

   public String getMedicationReason() {
      return medicationReason;
   }

   public void setMedicationReason(String medicationReason) {
      this.medicationReason = medicationReason;
   }

   public Integer getPastAdverseReactions() {
      return pastAdverseReactions;
   }

   public void setPastAdverseReactions(Integer pastAdverseReactions) {
      this.pastAdverseReactions = pastAdverseReactions;
   }

   public String getPatientBirth() {
      return patientBirth;
   }

   public void setPatientBirth(String patientBirth) {
      this.patientBirth = patientBirth;
   }

   public String getPatientContact() {
      return patientContact;
   }

   public void setPatientContact(String patientContact) {
      this.patientContact = patientContact;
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

   public String getPatientWeight() {
      return patientWeight;
   }

   public void setPatientWeight(String patientWeight) {
      this.patientWeight = patientWeight;
   }

   public String getPrimaryDisease() {
      return primaryDisease;
   }

   public void setPrimaryDisease(String primaryDisease) {
      this.primaryDisease = primaryDisease;
   }

   public Integer getPrimaryDiseaseInfluence() {
      return primaryDiseaseInfluence;
   }

   public void setPrimaryDiseaseInfluence(Integer primaryDiseaseInfluence) {
      this.primaryDiseaseInfluence = primaryDiseaseInfluence;
   }

   public String getPrimaryDiseasePerformance() {
      return primaryDiseasePerformance;
   }

   public void setPrimaryDiseasePerformance(String primaryDiseasePerformance) {
      this.primaryDiseasePerformance = primaryDiseasePerformance;
   }

   public String getProjectId() {
      return projectId;
   }

   public void setProjectId(String projectId) {
      this.projectId = projectId;
   }

   public String getRemarks() {
      return remarks;
   }

   public void setRemarks(String remarks) {
      this.remarks = remarks;
   }

   public String getStartAndEndMedication() {
      return startAndEndMedication;
   }

   public void setStartAndEndMedication(String startAndEndMedication) {
      this.startAndEndMedication = startAndEndMedication;
   }

   public String getSubmitType() {
      return submitType;
   }

   public void setSubmitType(String submitType) {
      this.submitType = submitType;
   }

   /**
    * Returns the stored Long; writing long id = getTaskId() unboxes it and throws
    * NullPointerException when taskId was never set.
    */
   public Long getTaskId() {
      return taskId;
   }

   public void setTaskId(Long taskId) {
      this.taskId = taskId;
   }

   public String getUsageAndDosage() {
      return usageAndDosage;
   }

   public void setUsageAndDosage(String usageAndDosage) {
      this.usageAndDosage = usageAndDosage;
   }

   public String getUseBatchNumber() {
      return useBatchNumber;
   }

   public void setUseBatchNumber(String useBatchNumber) {
      this.useBatchNumber = useBatchNumber;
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

   public String getUseMedicationReason() {
      return useMedicationReason;
   }

   public void setUseMedicationReason(String useMedicationReason) {
      this.useMedicationReason = useMedicationReason;
   }

   public String getUseStartAndEndMedication() {
      return useStartAndEndMedication;
   }

   public void setUseStartAndEndMedication(String useStartAndEndMedication) {
      this.useStartAndEndMedication = useStartAndEndMedication;
   }

   public String getUseUsageAndDosage() {
      return useUsageAndDosage;
   }

   public void setUseUsageAndDosage(String useUsageAndDosage) {
      this.useUsageAndDosage = useUsageAndDosage;
   }

   public String getUserId() {
      return userId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }

   /**
    * Builds one line by concatenating the fields in their declaration order from adverseReactions
    * to userId. String values are wrapped in single quotes and Integer and Long values are not,
    * and a null prints as null, so an unset patientName shows as patientName='null', which looks
    * the same as the literal text "null". For example, with adverseReactions "rash" and
    * adverseReactionsResult 2, the output begins TWygjAdverseReactionsVo{adverseReactions='rash',
    * adverseReactionsDescribe='null', and later contains adverseReactionsResult=2. The result
    * includes patientName, patientContact and patientBirth as stored, so anything that logs it
    * records those values.
    */
   @Override
   public String toString() {
      // '\'' is a char literal for a single quote; appended after each String value, it closes
      // that value's quotes.
      return "TWygjAdverseReactionsVo{" +
              "adverseReactions='" + adverseReactions + '\'' +
              ", adverseReactionsDescribe='" + adverseReactionsDescribe + '\'' +
              ", adverseReactionsHospital='" + adverseReactionsHospital + '\'' +
              ", adverseReactionsPerformance='" + adverseReactionsPerformance + '\'' +
              ", adverseReactionsResult=" + adverseReactionsResult +
              ", adverseReactionsTime='" + adverseReactionsTime + '\'' +
              ", batchNumber='" + batchNumber + '\'' +
              ", collectionTime='" + collectionTime + '\'' +
              ", dieReason='" + dieReason + '\'' +
              ", dieTime='" + dieTime + '\'' +
              ", drugName='" + drugName + '\'' +
              ", feedback='" + feedback + '\'' +
              ", filledBy='" + filledBy + '\'' +
              ", filledTime='" + filledTime + '\'' +
              ", homeAdverseReactions=" + homeAdverseReactions +
              ", hospitalLevel='" + hospitalLevel + '\'' +
              ", hospitalName='" + hospitalName + '\'' +
              ", informationSources='" + informationSources + '\'' +
              ", isItAlleviated=" + isItAlleviated +
              ", isReappearance=" + isReappearance +
              ", manufacturer='" + manufacturer + '\'' +
              ", medicationReason='" + medicationReason + '\'' +
              ", pastAdverseReactions=" + pastAdverseReactions +
              ", patientBirth='" + patientBirth + '\'' +
              ", patientContact='" + patientContact + '\'' +
              ", patientName='" + patientName + '\'' +
              ", patientSex='" + patientSex + '\'' +
              ", patientWeight='" + patientWeight + '\'' +
              ", primaryDisease='" + primaryDisease + '\'' +
              ", primaryDiseaseInfluence=" + primaryDiseaseInfluence +
              ", primaryDiseasePerformance='" + primaryDiseasePerformance + '\'' +
              ", projectId='" + projectId + '\'' +
              ", remarks='" + remarks + '\'' +
              ", startAndEndMedication='" + startAndEndMedication + '\'' +
              ", submitType='" + submitType + '\'' +
              ", taskId=" + taskId +
              ", usageAndDosage='" + usageAndDosage + '\'' +
              ", useBatchNumber='" + useBatchNumber + '\'' +
              ", useDrugName='" + useDrugName + '\'' +
              ", useManufacturer='" + useManufacturer + '\'' +
              ", useMedicationReason='" + useMedicationReason + '\'' +
              ", useStartAndEndMedication='" + useStartAndEndMedication + '\'' +
              ", useUsageAndDosage='" + useUsageAndDosage + '\'' +
              ", userId='" + userId + '\'' +
              '}';
   }
}

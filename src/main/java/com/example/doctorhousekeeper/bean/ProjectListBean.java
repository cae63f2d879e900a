/*
 * Holds a list of project summaries. The outer object carries code and msg strings and a
 * java.util.List of DataBean, and each DataBean is a flat set of String fields describing one
 * project. It matches the project fields of TWygjProjectDOBean in ProjectDetailsListBean, but it
 * types projectPrice as String and has no projectProductMessage, projectStatus or departId. No
 * logic runs: getters return the stored references and every field starts null.
 */
package com.example.doctorhousekeeper.bean;

/**
 * With only the implicit no-argument constructor, data starts null rather than as an empty list,
 * so getData() must be null-checked before iterating or calling size().
 */
public class ProjectListBean {
   private String code;
   private String msg;
   /**
    * Written as the fully qualified java.util.List because the file has no import statement.
    */
   private java.util.List<DataBean> data;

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
    * Returns the stored list itself. Adding to or removing from the result changes this bean's
    * data, and a list passed to setData stays shared with whoever passed it.
    */
   public java.util.List<DataBean> getData() {
      return data;
   }

   public void setData(java.util.List<DataBean> data) {
      this.data = data;
   }

   /**
    * Static nested class: instances are created independently of the outer bean, and each list
    * element carries no reference to it.
    */
   public static class DataBean {
      private String id;
      private String projectName;
      private String projectMessage;
      /**
       * Date and time values here are kept as raw strings, so ordering or comparing them needs
       * parsing by the caller.
       */
      private String projectCreatTime;
      /**
       * This is a String, whereas the detail bean stores projectPrice as Object, so copying
       * between the two needs an explicit conversion. For example, String.valueOf applied to a
       * null Object returns the four-character text "null" rather than null.
       */
      private String projectPrice;
      private String projectStartTime;
      private String projectEndTime;
      private String projectType;
      private String projectSecverProvince;
      private String projectSecverCity;
      private String projectSecverCounty;
      private String projectInitator;
      private String projectServerCompany;
      private String projectThirdJoin;
      private String projectPartnerType;
      private String projectPartnerAge;
      private String projectPartnerProfession;
      private String projectProductName;
      private String projectProductDosageform;
      private String projectProductSpecification;
      private String projectProductCode;

      public String getId() {
         return id;
      }

      public void setId(String id) {
         this.id = id;
      }

      public String getProjectName() {
         return projectName;
      }

      public void setProjectName(String projectName) {
         this.projectName = projectName;
      }

      public String getProjectMessage() {
         return projectMessage;
      }

      public void setProjectMessage(String projectMessage) {
         this.projectMessage = projectMessage;
      }

      public String getProjectCreatTime() {
         return projectCreatTime;
      }

      public void setProjectCreatTime(String projectCreatTime) {
         this.projectCreatTime = projectCreatTime;
      }

      public String getProjectPrice() {
         return projectPrice;
      }

      /**
       * Stores the text as given; for example, "12.50" and "12.5" stay different strings even
       * though they parse to the same number.
       */
      public void setProjectPrice(String projectPrice) {
         this.projectPrice = projectPrice;
      }

      public String getProjectStartTime() {
         return projectStartTime;
      }

      public void setProjectStartTime(String projectStartTime) {
         this.projectStartTime = projectStartTime;
      }

      public String getProjectEndTime() {
         return projectEndTime;
      }

      public void setProjectEndTime(String projectEndTime) {
         this.projectEndTime = projectEndTime;
      }

      public String getProjectType() {
         return projectType;
      }

      public void setProjectType(String projectType) {
         this.projectType = projectType;
      }

      public String getProjectSecverProvince() {
         return projectSecverProvince;
      }

      public void setProjectSecverProvince(String projectSecverProvince) {
         this.projectSecverProvince = projectSecverProvince;
      }

      public String getProjectSecverCity() {
         return projectSecverCity;
      }

      public void setProjectSecverCity(String projectSecverCity) {
         this.projectSecverCity = projectSecverCity;
      }

      public String getProjectSecverCounty() {
         return projectSecverCounty;
      }

      public void setProjectSecverCounty(String projectSecverCounty) {
         this.projectSecverCounty = projectSecverCounty;
      }

      public String getProjectInitator() {
         return projectInitator;
      }

      public void setProjectInitator(String projectInitator) {
         this.projectInitator = projectInitator;
      }

      public String getProjectServerCompany() {
         return projectServerCompany;
      }

      public void setProjectServerCompany(String projectServerCompany) {
         this.projectServerCompany = projectServerCompany;
      }

      public String getProjectThirdJoin() {
         return projectThirdJoin;
      }

      public void setProjectThirdJoin(String projectThirdJoin) {
         this.projectThirdJoin = projectThirdJoin;
      }

      public String getProjectPartnerType() {
         return projectPartnerType;
      }

      public void setProjectPartnerType(String projectPartnerType) {
         this.projectPartnerType = projectPartnerType;
      }

      public String getProjectPartnerAge() {
         return projectPartnerAge;
      }

      public void setProjectPartnerAge(String projectPartnerAge) {
         this.projectPartnerAge = projectPartnerAge;
      }

      public String getProjectPartnerProfession() {
         return projectPartnerProfession;
      }

      public void setProjectPartnerProfession(String projectPartnerProfession) {
         this.projectPartnerProfession = projectPartnerProfession;
      }

      public String getProjectProductName() {
         return projectProductName;
      }

      public void setProjectProductName(String projectProductName) {
         this.projectProductName = projectProductName;
      }

      public String getProjectProductDosageform() {
         return projectProductDosageform;
      }

      public void setProjectProductDosageform(String projectProductDosageform) {
         this.projectProductDosageform = projectProductDosageform;
      }

      public String getProjectProductSpecification() {
         return projectProductSpecification;
      }

      public void setProjectProductSpecification(String projectProductSpecification) {
         this.projectProductSpecification = projectProductSpecification;
      }

      /**
       * Last field pair: like the rest, it stores and returns the reference unchanged, with no
       * validation.
       */
      public String getProjectProductCode() {
         return projectProductCode;
      }

      public void setProjectProductCode(String projectProductCode) {
         this.projectProductCode = projectProductCode;
      }
   }
}

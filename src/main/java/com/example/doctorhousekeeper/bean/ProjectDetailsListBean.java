/*
 * Holds one project's detail record in three nested layers. The outer object carries a code
 * string, a msg string and a single DataBean. DataBean adds projectNameType, status and
 * promotionCode strings plus one TWygjProjectDOBean that holds the project's own fields. Nothing
 * is computed or checked: each getter returns exactly the reference its setter last stored, and
 * every field stays null until it is set. Callers reach project fields through getData() and then
 * getTWygjProjectDO(), and either step can yield null, so each level must be checked before the
 * next call.
 */
package com.example.doctorhousekeeper.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and a new instance has
 * code, msg and data all null.
 */
public class ProjectDetailsListBean {

   private String code;
   private String msg;
   /**
    * This is a single object, unlike the List in ProjectListBean, so one instance of this shape
    * carries at most one project.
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
    * Returns the stored DataBean itself rather than a copy, so setters called on the result change
    * this object's data directly.
    */
   public DataBean getData() {
      return data;
   }

   public void setData(DataBean data) {
      this.data = data;
   }

   /**
    * Static nested class: it can be created without an outer ProjectDetailsListBean and keeps no
    * reference to one, so it must be attached with setData to be reachable from the outer bean.
    */
   public static class DataBean {
      private String projectNameType;
      private String status;
      private String promotionCode;

      /**
       * The field starts lowercase while its accessors are getTWygjProjectDO and
       * setTWygjProjectDO. java.beans.Introspector leaves a name whose first two letters are
       * uppercase unchanged, so accessor-based tools see a property called TWygjProjectDO while
       * field-based tools see tWygjProjectDO. Renaming either side changes which key a mapper
       * matches.
       */
      private TWygjProjectDOBean tWygjProjectDO;
      public TWygjProjectDOBean getTWygjProjectDO() {
         return tWygjProjectDO;
      }

      /**
       * Stores the given reference without copying, so later changes made to that
       * TWygjProjectDOBean by the caller show through getTWygjProjectDO().
       */
      public void setTWygjProjectDO(TWygjProjectDOBean tWygjProjectDO) {
         this.tWygjProjectDO = tWygjProjectDO;
      }


      public String getProjectNameType() {
         return projectNameType;
      }

      public void setProjectNameType(String projectNameType) {
         this.projectNameType = projectNameType;
      }


      public String getStatus() {
         return status;
      }

      public void setStatus(String status) {
         this.status = status;
      }

      public String getPromotionCode() {
         return promotionCode;
      }

      public void setPromotionCode(String promotionCode) {
         this.promotionCode = promotionCode;
      }

      /**
       * Also static, so it is built on its own and then attached with setTWygjProjectDO, and it
       * holds no link back to its DataBean.
       */
      public static class TWygjProjectDOBean {

         private String id;
         private String projectName;
         private String projectMessage;
         /**
          * The creation, start and end times are plain strings stored exactly as given; no parsing
          * or format check happens, so ordering or comparing them as dates needs parsing by the
          * caller.
          */
         private String projectCreatTime;
         /**
          * Declared as Object, not String as in ProjectListBean, so it accepts a value of any
          * type; callers must test with instanceof before casting, because a wrong cast throws
          * ClassCastException at run time.
          */
         private Object projectPrice;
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
         /**
          * Object like projectPrice, so its runtime type is whatever the setter last received, or
          * null.
          */
         private Object projectProductMessage;
         private String projectProductDosageform;
         private String projectProductSpecification;
         private String projectProductCode;
         /**
          * projectStatus is stored separately from DataBean.status, and nothing in these classes
          * keeps the two in step.
          */
         private String projectStatus;
         private String departId;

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

         /**
          * Returns the Object as stored. For example, if setProjectPrice received Integer 100,
          * then (String) getProjectPrice() throws ClassCastException, while
          * String.valueOf(getProjectPrice()) yields "100".
          */
         public Object getProjectPrice() {
            return projectPrice;
         }

         public void setProjectPrice(Object projectPrice) {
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

         public Object getProjectProductMessage() {
            return projectProductMessage;
         }

         public void setProjectProductMessage(Object projectProductMessage) {
            this.projectProductMessage = projectProductMessage;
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

         public String getProjectProductCode() {
            return projectProductCode;
         }

         public void setProjectProductCode(String projectProductCode) {
            this.projectProductCode = projectProductCode;
         }

         public String getProjectStatus() {
            return projectStatus;
         }

         public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
         }

         /**
          * Last accessor pair: departId, like the other String fields here, is stored and returned
          * unchanged with no validation.
          */
         public String getDepartId() {
            return departId;
         }

         public void setDepartId(String departId) {
            this.departId = departId;
         }
      }
   }
}

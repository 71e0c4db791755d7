/*
 * Mutable record of a lawyer's details, from address and photos to prices, region codes and ids,
 * with one private field per attribute and a plain getter and setter for each. No method
 * validates, converts or copies, so whatever value is set is the value later returned. The class
 * keeps no rule linking one field to another.
 */
package com.selvaza.headlines_news.model.entity;

public class LawAuthenBean {

    /**
     * String fields start as null, not empty, until a setter fills them.
     */
    private String address;
    private String annualAuditPhoto;
    /**
     * The four price fields, this one through documentServicePrice, are typed Object, so a reader
     * must check the runtime type before any arithmetic. A null here means the price was never
     * set.
     */
    private Object callConsultPrice;
    private Object caseAgentPrice;
    private Object chatConsultPrice;
    /**
     * Region codes differ in type: cityCode and countryCode are Object while provinceCode is a
     * String, so comparing them needs a conversion first.
     */
    private Object cityCode;
    private Object countryCode;
    private Object documentServicePrice;
    private Object email;
    private Object field;
    /**
     * Both field and fieldList are Object, so whether either holds a list or a single value
     * depends only on what was stored.
     */
    private Object fieldList;
    private Object headImg;
    private Object lawyerCertificatePhoto;
    /**
     * This is the only primitive field, so it reads 0 rather than null when never set, and an id
     * of 0 cannot be told apart from an unset one.
     */
    private int lawyerId;
    private String provinceCode;
    private String realName;
    private String remark;
    /**
     * status, updateDate and userId are also Object. An Integer and a String with the same digits
     * are not equal under equals, so a caller comparing them must know the stored type.
     */
    private Object status;
    private Object updateDate;
    private Object userId;
    private Object workDepartment;
    private Object workExperience;
    private Object workStartTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnnualAuditPhoto() {
        return annualAuditPhoto;
    }

    public void setAnnualAuditPhoto(String annualAuditPhoto) {
        this.annualAuditPhoto = annualAuditPhoto;
    }

    public Object getCallConsultPrice() {
        return callConsultPrice;
    }

    public void setCallConsultPrice(Object callConsultPrice) {
        this.callConsultPrice = callConsultPrice;
    }

    public Object getCaseAgentPrice() {
        return caseAgentPrice;
    }

    public void setCaseAgentPrice(Object caseAgentPrice) {
        this.caseAgentPrice = caseAgentPrice;
    }

    public Object getChatConsultPrice() {
        return chatConsultPrice;
    }

    public void setChatConsultPrice(Object chatConsultPrice) {
        this.chatConsultPrice = chatConsultPrice;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public Object getDocumentServicePrice() {
        return documentServicePrice;
    }

    public void setDocumentServicePrice(Object documentServicePrice) {
        this.documentServicePrice = documentServicePrice;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getField() {
        return field;
    }

    public void setField(Object field) {
        this.field = field;
    }

    public Object getFieldList() {
        return fieldList;
    }

    public void setFieldList(Object fieldList) {
        this.fieldList = fieldList;
    }

    public Object getHeadImg() {
        return headImg;
    }

    public void setHeadImg(Object headImg) {
        this.headImg = headImg;
    }

    public Object getLawyerCertificatePhoto() {
        return lawyerCertificatePhoto;
    }

    public void setLawyerCertificatePhoto(Object lawyerCertificatePhoto) {
        this.lawyerCertificatePhoto = lawyerCertificatePhoto;
    }

    /**
     * Returns 0 for a bean whose id was never assigned.
     */
    public int getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(int lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getWorkDepartment() {
        return workDepartment;
    }

    public void setWorkDepartment(Object workDepartment) {
        this.workDepartment = workDepartment;
    }

    public Object getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(Object workExperience) {
        this.workExperience = workExperience;
    }

    public Object getWorkStartTime() {
        return workStartTime;
    }

    /**
     * Stores the reference as given with no type check, like every Object setter here.
     */
    public void setWorkStartTime(Object workStartTime) {
        this.workStartTime = workStartTime;
    }

}

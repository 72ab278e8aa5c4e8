/*
 * Holds one file record for a request. Most attached documents are stored as a display-name field
 * paired with a document field, for example the authorization letter, invoice and order document.
 * The record also carries a reason, remarks, a memo, tenant, state and two timestamps. Every
 * String setter trims its argument and keeps null as null, so stored text has no leading or
 * trailing whitespace. Integer and Date setters store the value exactly as given. No setter checks
 * that a name and its matching document are filled in together.
 */
package com.talvibex.laser.service.ifb.model;

import java.util.Date;

public class IfbRequestFile {
    /**
     * Numeric identifier of the record; its setter stores the Integer unchanged, so null is
     * allowed.
     */
    private Integer refiId;

    /**
     * Record code, trimmed on set like every String field here.
     */
    private String refiCode;

    /**
     * Code of the request this file record is tied to; it is trimmed on set, so " R01 " is kept as
     * "R01".
     */
    private String requestCode;

    private String reUserCode;

    private String reUserName;

    /**
     * Display name that goes with authLetter; each document below follows the same name-then-value
     * pairing.
     */
    private String authLetterName;

    private String authLetter;

    private String promiseLetterName;

    private String promiseLetter;

    private String companyIntroduceName;

    private String companyIntroduce;

    private String successCaseName;

    private String successCase;

    private String invoiceName;

    private String invoice;

    private String orderDocName;

    private String orderDoc;

    private String distributionDocName;

    private String distributionDoc;

    /**
     * Free-text field with no paired name field, unlike the document fields around it.
     */
    private String notProvReason;

    private String supportDocName;

    private String supportDoc;

    private String monthSalesPlanName;

    private String monthSalesPlan;

    private String otherDocName;

    private String businessRemarks;

    private String authLetterScanName;

    private String authLetterScan;

    private String memo;

    /**
     * Integer state, stored as given with no trimming or range check.
     */
    private Integer dataState;

    /**
     * Tenant code, trimmed on set; together with requestCode it places the record within one
     * tenant.
     */
    private String tenantCode;

    /**
     * Creation time; the setter and getter pass the same Date reference, so a caller that mutates
     * it changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Declared apart from otherDocName but set and read the same way as the other document fields.
     */
    private String otherDoc;

    public Integer getRefiId() {
        return refiId;
    }

    public void setRefiId(Integer refiId) {
        // No normalisation: the Integer is assigned directly, null included.
        this.refiId = refiId;
    }

    public String getRefiCode() {
        return refiCode;
    }

    public void setRefiCode(String refiCode) {
        // A null argument stays null rather than failing on trim(), while a blank string such as "
        // " becomes "" and not null.
        this.refiCode = refiCode == null ? null : refiCode.trim();
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        // Trimming here means a lookup that compares against a padded code will not match the
        // stored value.
        this.requestCode = requestCode == null ? null : requestCode.trim();
    }

    public String getReUserCode() {
        return reUserCode;
    }

    public void setReUserCode(String reUserCode) {
        this.reUserCode = reUserCode == null ? null : reUserCode.trim();
    }

    public String getReUserName() {
        return reUserName;
    }

    public void setReUserName(String reUserName) {
        this.reUserName = reUserName == null ? null : reUserName.trim();
    }

    public String getAuthLetterName() {
        return authLetterName;
    }

    public void setAuthLetterName(String authLetterName) {
        // Same null-safe trim as the other String setters: "  letter.pdf " is stored as
        // "letter.pdf".
        this.authLetterName = authLetterName == null ? null : authLetterName.trim();
    }

    public String getAuthLetter() {
        return authLetter;
    }

    public void setAuthLetter(String authLetter) {
        this.authLetter = authLetter == null ? null : authLetter.trim();
    }

    public String getPromiseLetterName() {
        return promiseLetterName;
    }

    public void setPromiseLetterName(String promiseLetterName) {
        this.promiseLetterName = promiseLetterName == null ? null : promiseLetterName.trim();
    }

    public String getPromiseLetter() {
        return promiseLetter;
    }

    public void setPromiseLetter(String promiseLetter) {
        this.promiseLetter = promiseLetter == null ? null : promiseLetter.trim();
    }

    public String getCompanyIntroduceName() {
        return companyIntroduceName;
    }

    public void setCompanyIntroduceName(String companyIntroduceName) {
        this.companyIntroduceName = companyIntroduceName == null ? null : companyIntroduceName.trim();
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce == null ? null : companyIntroduce.trim();
    }

    public String getSuccessCaseName() {
        return successCaseName;
    }

    public void setSuccessCaseName(String successCaseName) {
        this.successCaseName = successCaseName == null ? null : successCaseName.trim();
    }

    public String getSuccessCase() {
        return successCase;
    }

    public void setSuccessCase(String successCase) {
        this.successCase = successCase == null ? null : successCase.trim();
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName == null ? null : invoiceName.trim();
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice == null ? null : invoice.trim();
    }

    public String getOrderDocName() {
        return orderDocName;
    }

    public void setOrderDocName(String orderDocName) {
        this.orderDocName = orderDocName == null ? null : orderDocName.trim();
    }

    public String getOrderDoc() {
        return orderDoc;
    }

    public void setOrderDoc(String orderDoc) {
        this.orderDoc = orderDoc == null ? null : orderDoc.trim();
    }

    public String getDistributionDocName() {
        return distributionDocName;
    }

    public void setDistributionDocName(String distributionDocName) {
        this.distributionDocName = distributionDocName == null ? null : distributionDocName.trim();
    }

    public String getDistributionDoc() {
        return distributionDoc;
    }

    public void setDistributionDoc(String distributionDoc) {
        this.distributionDoc = distributionDoc == null ? null : distributionDoc.trim();
    }

    public String getNotProvReason() {
        return notProvReason;
    }

    public void setNotProvReason(String notProvReason) {
        this.notProvReason = notProvReason == null ? null : notProvReason.trim();
    }

    public String getSupportDocName() {
        return supportDocName;
    }

    public void setSupportDocName(String supportDocName) {
        this.supportDocName = supportDocName == null ? null : supportDocName.trim();
    }

    public String getSupportDoc() {
        return supportDoc;
    }

    public void setSupportDoc(String supportDoc) {
        this.supportDoc = supportDoc == null ? null : supportDoc.trim();
    }

    public String getMonthSalesPlanName() {
        return monthSalesPlanName;
    }

    public void setMonthSalesPlanName(String monthSalesPlanName) {
        this.monthSalesPlanName = monthSalesPlanName == null ? null : monthSalesPlanName.trim();
    }

    public String getMonthSalesPlan() {
        return monthSalesPlan;
    }

    public void setMonthSalesPlan(String monthSalesPlan) {
        this.monthSalesPlan = monthSalesPlan == null ? null : monthSalesPlan.trim();
    }

    public String getOtherDocName() {
        return otherDocName;
    }

    public void setOtherDocName(String otherDocName) {
        this.otherDocName = otherDocName == null ? null : otherDocName.trim();
    }

    public String getBusinessRemarks() {
        return businessRemarks;
    }

    public void setBusinessRemarks(String businessRemarks) {
        this.businessRemarks = businessRemarks == null ? null : businessRemarks.trim();
    }

    public String getAuthLetterScanName() {
        return authLetterScanName;
    }

    public void setAuthLetterScanName(String authLetterScanName) {
        this.authLetterScanName = authLetterScanName == null ? null : authLetterScanName.trim();
    }

    public String getAuthLetterScan() {
        return authLetterScan;
    }

    public void setAuthLetterScan(String authLetterScan) {
        this.authLetterScan = authLetterScan == null ? null : authLetterScan.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Assigned without change, so any Integer including null or a negative value is kept.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other codes, so " T9" and "T9" end up identical once stored.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date object itself; later changes to that object show through
        // getGmtCreate.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Same reference handling as setGmtCreate, with no copy and no check against the creation
        // time.
        this.gmtModified = gmtModified;
    }

    public String getOtherDoc() {
        return otherDoc;
    }

    public void setOtherDoc(String otherDoc) {
        // Null-safe trim, matching every other String setter in the class.
        this.otherDoc = otherDoc == null ? null : otherDoc.trim();
    }
}

/*
 * Holds one member record as private fields behind getter and setter pairs, with no logic between
 * them beyond cleaning up input. Every String setter trims leading and trailing whitespace and
 * passes null through, while the Integer and Date setters store the argument as given. Getters
 * return the stored value, so a caller reads back either the trimmed text or the exact object it
 * passed in. No setter checks ranges, formats or relations between fields, and no method depends
 * on another having been called first.
 */
package com.talvibex.laser.service.domain.client.pte.domian;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. There is no
 * equals or hashCode either, so two instances holding identical values compare unequal and both
 * stay in a HashSet.
 */
public class MmMerber {
    /**
     * Boxed Integer that starts as null; unboxing it to int before setMerberId runs throws
     * NullPointerException.
     */
    private Integer merberId;

    private String merberCode;

    private String tenantCode;

    private String merberCompname;

    private String merberExcode;

    private String merberArea;

    /**
     * Any Integer is stored here, including null or negative values, since setMerberType checks
     * nothing.
     */
    private Integer merberType;

    private String merberTel;

    private String merberPhone;

    private String merberCorp;

    private String merberCoid;

    private String merberEmail;

    private String merberTaun;

    private String merberCon;

    private String merberConPhone;

    private String merberDomain;

    private String merberMdomain;

    private String merberMdomain1;

    private String merberMdomain2;

    private String merberCertNo;

    private String merberCert1No;

    private String merberCert2No;

    private String merberCertUrl;

    private String merberCert1Url;

    private String merberCert2Url;

    private String merberRemark;

    /**
     * Date fields keep the caller's object itself, not a copy, so calling setTime on that Date
     * later changes what this record reports.
     */
    private Date merberedate;

    private Integer merberTestsync;

    private Integer merberProdsync;

    /**
     * Like the other Integer status fields, merberFeestatus accepts any value; this class enforces
     * no set of allowed codes.
     */
    private Integer merberFeestatus;

    private Date merberfeeedate;

    private Integer merberState;

    private Integer partnerType;

    private String partnerCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getMerberId() {
        return merberId;
    }

    public void setMerberId(Integer merberId) {
        this.merberId = merberId;
    }

    public String getMerberCode() {
        return merberCode;
    }

    public void setMerberCode(String merberCode) {
        // Because of the trim, "  M001 " is stored as "M001", while a string of only spaces
        // becomes "" rather than null, so emptiness checks must cover both cases.
        this.merberCode = merberCode == null ? null : merberCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Follows the same trim rule as the other String setters. PtePtrade trims tenantCode and
        // partnerCode the same way, so codes copied into both classes from the same raw text end
        // up equal.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname == null ? null : merberCompname.trim();
    }

    public String getMerberExcode() {
        return merberExcode;
    }

    public void setMerberExcode(String merberExcode) {
        this.merberExcode = merberExcode == null ? null : merberExcode.trim();
    }

    public String getMerberArea() {
        return merberArea;
    }

    public void setMerberArea(String merberArea) {
        this.merberArea = merberArea == null ? null : merberArea.trim();
    }

    public Integer getMerberType() {
        return merberType;
    }

    public void setMerberType(Integer merberType) {
        this.merberType = merberType;
    }

    public String getMerberTel() {
        return merberTel;
    }

    public void setMerberTel(String merberTel) {
        this.merberTel = merberTel == null ? null : merberTel.trim();
    }

    public String getMerberPhone() {
        return merberPhone;
    }

    public void setMerberPhone(String merberPhone) {
        this.merberPhone = merberPhone == null ? null : merberPhone.trim();
    }

    public String getMerberCorp() {
        return merberCorp;
    }

    public void setMerberCorp(String merberCorp) {
        this.merberCorp = merberCorp == null ? null : merberCorp.trim();
    }

    public String getMerberCoid() {
        return merberCoid;
    }

    public void setMerberCoid(String merberCoid) {
        this.merberCoid = merberCoid == null ? null : merberCoid.trim();
    }

    public String getMerberEmail() {
        return merberEmail;
    }

    public void setMerberEmail(String merberEmail) {
        // Only trimmed: no address format is checked, so any text, including an empty string, is
        // accepted.
        this.merberEmail = merberEmail == null ? null : merberEmail.trim();
    }

    public String getMerberTaun() {
        return merberTaun;
    }

    public void setMerberTaun(String merberTaun) {
        this.merberTaun = merberTaun == null ? null : merberTaun.trim();
    }

    public String getMerberCon() {
        return merberCon;
    }

    public void setMerberCon(String merberCon) {
        this.merberCon = merberCon == null ? null : merberCon.trim();
    }

    public String getMerberConPhone() {
        return merberConPhone;
    }

    public void setMerberConPhone(String merberConPhone) {
        this.merberConPhone = merberConPhone == null ? null : merberConPhone.trim();
    }

    public String getMerberDomain() {
        return merberDomain;
    }

    public void setMerberDomain(String merberDomain) {
        // The domain fields get the same trim and nothing more; no host or URL syntax is
        // validated.
        this.merberDomain = merberDomain == null ? null : merberDomain.trim();
    }

    public String getMerberMdomain() {
        return merberMdomain;
    }

    public void setMerberMdomain(String merberMdomain) {
        this.merberMdomain = merberMdomain == null ? null : merberMdomain.trim();
    }

    public String getMerberMdomain1() {
        return merberMdomain1;
    }

    public void setMerberMdomain1(String merberMdomain1) {
        this.merberMdomain1 = merberMdomain1 == null ? null : merberMdomain1.trim();
    }

    public String getMerberMdomain2() {
        return merberMdomain2;
    }

    public void setMerberMdomain2(String merberMdomain2) {
        this.merberMdomain2 = merberMdomain2 == null ? null : merberMdomain2.trim();
    }

    public String getMerberCertNo() {
        return merberCertNo;
    }

    public void setMerberCertNo(String merberCertNo) {
        this.merberCertNo = merberCertNo == null ? null : merberCertNo.trim();
    }

    public String getMerberCert1No() {
        return merberCert1No;
    }

    public void setMerberCert1No(String merberCert1No) {
        this.merberCert1No = merberCert1No == null ? null : merberCert1No.trim();
    }

    public String getMerberCert2No() {
        return merberCert2No;
    }

    public void setMerberCert2No(String merberCert2No) {
        this.merberCert2No = merberCert2No == null ? null : merberCert2No.trim();
    }

    public String getMerberCertUrl() {
        return merberCertUrl;
    }

    public void setMerberCertUrl(String merberCertUrl) {
        // Trimming strips spaces and line breaks at the ends only; characters inside the URL text
        // are kept as given.
        this.merberCertUrl = merberCertUrl == null ? null : merberCertUrl.trim();
    }

    public String getMerberCert1Url() {
        return merberCert1Url;
    }

    public void setMerberCert1Url(String merberCert1Url) {
        this.merberCert1Url = merberCert1Url == null ? null : merberCert1Url.trim();
    }

    public String getMerberCert2Url() {
        return merberCert2Url;
    }

    public void setMerberCert2Url(String merberCert2Url) {
        this.merberCert2Url = merberCert2Url == null ? null : merberCert2Url.trim();
    }

    public String getMerberRemark() {
        return merberRemark;
    }

    public void setMerberRemark(String merberRemark) {
        this.merberRemark = merberRemark == null ? null : merberRemark.trim();
    }

    public Date getMerberedate() {
        return merberedate;
    }

    public void setMerberedate(Date merberedate) {
        // Stores the reference unchanged, so the getter returns the same Date instance the caller
        // passed in; a null argument clears the field.
        this.merberedate = merberedate;
    }

    public Integer getMerberTestsync() {
        return merberTestsync;
    }

    public void setMerberTestsync(Integer merberTestsync) {
        this.merberTestsync = merberTestsync;
    }

    public Integer getMerberProdsync() {
        return merberProdsync;
    }

    public void setMerberProdsync(Integer merberProdsync) {
        this.merberProdsync = merberProdsync;
    }

    public Integer getMerberFeestatus() {
        return merberFeestatus;
    }

    public void setMerberFeestatus(Integer merberFeestatus) {
        this.merberFeestatus = merberFeestatus;
    }

    public Date getMerberfeeedate() {
        return merberfeeedate;
    }

    public void setMerberfeeedate(Date merberfeeedate) {
        // Nothing compares this date with merberedate, so either one may be earlier, later or
        // null.
        this.merberfeeedate = merberfeeedate;
    }

    public Integer getMerberState() {
        return merberState;
    }

    public void setMerberState(Integer merberState) {
        // State is stored unchecked. Callers that branch on it must handle null, because the field
        // starts out null.
        this.merberState = merberState;
    }

    public Integer getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(Integer partnerType) {
        this.partnerType = partnerType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Timestamps are never filled in automatically: gmtCreate and gmtModified stay null until
        // set, and nothing keeps gmtModified at or after gmtCreate.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // trim removes characters only at the ends, newlines included, so " a  b " becomes "a  b"
        // with the inner double space kept.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Integer like dataState in PtePtrade; stored without any check on its value.
        this.dataState = dataState;
    }
}

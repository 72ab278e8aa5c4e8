/*
 * Holds one merber record as a mutable JavaBean: private fields, each reached only through its own
 * public getter and setter, plus the implicit no-argument constructor, so callers create an empty
 * instance and fill it field by field. Every String setter trims leading and trailing whitespace
 * on the way in and passes null through unchanged, so getters return text that is already trimmed.
 * Integer and Date setters store their argument exactly as given. No setter checks ranges, formats
 * or how fields relate to each other, and the class defines no equals, hashCode or toString of its
 * own.
 */
package com.talvibex.laser.html.payment.bean;

import java.util.Date;

/**
 * A new instance has every field null, the numeric ones included, because they are boxed Integer
 * rather than int. A caller that unboxes a getter result, for example int t = m.getMerberType(),
 * throws NullPointerException until the matching setter has run.
 */
public class MmMerber {
    /**
     * Stays null until setMerberId is called; nothing in this class assigns, generates or checks
     * it.
     */
    private Integer merberId;

    private String merberCode;

    private String tenantCode;

    private String merberCompname;

    private String merberExcode;

    private String merberArea;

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
     * Date fields hold a java.util.Date reference, and their setters keep the caller's object
     * rather than a copy, so a later setTime call on that object changes what the getter returns.
     */
    private Date merberedate;

    private Integer merberTestsync;

    private Integer merberProdsync;

    private Integer merberFeestatus;

    private Date merberfeeedate;

    private Integer merberState;

    private Integer partnerType;

    private String partnerCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    /**
     * Returns the field directly with no default, so an unset id comes back as null rather than 0.
     */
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
        // Trimming happens here, at write time: " M001 " is stored as "M001", a string of only
        // spaces becomes the empty string rather than null, and null stays null because the
        // conditional tests for it before calling trim.
        this.merberCode = merberCode == null ? null : merberCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Follows the same trim rule as the other String setters, so two tenant codes that differ
        // only by surrounding spaces end up stored as equal strings.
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

    /**
     * Numbers get no trimming or range check: any Integer, including a negative value or null, is
     * stored as passed.
     */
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
        // The value is trimmed only at its ends; inner spaces and letter case are kept, and no
        // format check is made.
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

    /**
     * Returns the stored Date object itself, so a caller that mutates the returned value also
     * changes this bean's field.
     */
    public Date getMerberedate() {
        return merberedate;
    }

    /**
     * Stores the reference as given; passing null clears the value.
     */
    public void setMerberedate(Date merberedate) {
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

    /**
     * Stored without interpretation; the meaning of each Integer value is decided by calling code,
     * and nothing here checks it.
     */
    public void setMerberFeestatus(Integer merberFeestatus) {
        this.merberFeestatus = merberFeestatus;
    }

    public Date getMerberfeeedate() {
        return merberfeeedate;
    }

    /**
     * Like setMerberedate, this keeps the caller's Date object, so the bean and the caller share
     * one instance.
     */
    public void setMerberfeeedate(Date merberfeeedate) {
        this.merberfeeedate = merberfeeedate;
    }

    public Integer getMerberState() {
        return merberState;
    }

    public void setMerberState(Integer merberState) {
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
        // partnerCode is trimmed here, while the payment beans in this package store their
        // partnerCode unchanged. A value copied from one of them into this bean may therefore lose
        // its surrounding spaces.
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * gmtCreate and gmtModified are plain setters; nothing here fills them in automatically or
     * keeps gmtModified at or after gmtCreate.
     */
    public void setGmtCreate(Date gmtCreate) {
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
        // Trimmed like every other String in this class; line breaks inside the text are kept, and
        // only whitespace and control characters at both ends are removed.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Last setter: like the other Integer setters it accepts null, and getDataState then returns
     * null.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}

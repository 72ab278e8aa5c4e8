/*
 * Holds one tenant record as a mutable bean with a getter and setter per field and no other
 * behavior. Every String setter stores its argument trimmed and passes null through, while the
 * Integer and Date setters store the argument unchanged. Nothing is validated, so any mix of null
 * and non-null fields is a valid state, and callers must check for null before unboxing or
 * comparing values.
 */
package com.talvibex.laser.html.cm.bean;

import java.util.Date;

public class TmTenant {
    /**
     * This is an Integer rather than an int, so a tenant that has no id yet reads back as null
     * instead of 0.
     */
    private Integer tenantId;

    private String tenantCode;

    private String tenantCompname;

    private Integer tenantType;

    private String tenantTel;

    private String tenantOptype;

    private String tenantOpuser;

    private String tenantPhone;

    private String tenantCorp;

    private String tenantCoid;

    private String tenantEmail;

    private String tenantTaun;

    private String tenantCon;

    private String tenantConPhone;

    private String tenantDomain;

    private String tenantMdomain;

    private String tenantMdomain1;

    private String tenantMdomain2;

    private String tenantCertNo;

    private String tenantCert1No;

    private String tenantCert2No;

    private String tenantCertUrl;

    private String tenantCert1Url;

    private String tenantCert2Url;

    private String tenantRemark;

    /**
     * The Date fields are held by reference. setTenantEdate, setTenantFeeedate, setGmtCreate and
     * setGmtModified keep the caller's object, and the getters return that same object, so
     * changing it later also changes this bean.
     */
    private Date tenantEdate;

    private Integer tenantTestsync;

    private Integer tenantProdsync;

    private Integer tenantFeestatus;

    private Date tenantFeeedate;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimming means getTenantCode never returns leading or trailing whitespace: "  T01 " is
        // stored as "T01". A whitespace-only value becomes the empty string rather than null, so
        // blank checks need an isEmpty test as well as a null test.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getTenantCompname() {
        return tenantCompname;
    }

    public void setTenantCompname(String tenantCompname) {
        this.tenantCompname = tenantCompname == null ? null : tenantCompname.trim();
    }

    public Integer getTenantType() {
        return tenantType;
    }

    public void setTenantType(Integer tenantType) {
        // The value is stored as given with no range check, and null stays null.
        this.tenantType = tenantType;
    }

    public String getTenantTel() {
        return tenantTel;
    }

    public void setTenantTel(String tenantTel) {
        this.tenantTel = tenantTel == null ? null : tenantTel.trim();
    }

    public String getTenantOptype() {
        return tenantOptype;
    }

    public void setTenantOptype(String tenantOptype) {
        this.tenantOptype = tenantOptype == null ? null : tenantOptype.trim();
    }

    public String getTenantOpuser() {
        return tenantOpuser;
    }

    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser == null ? null : tenantOpuser.trim();
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
        // The same trim rule as the other String setters applies here: " 12 34 " is stored as "12
        // 34", and inner spaces are kept.
        this.tenantPhone = tenantPhone == null ? null : tenantPhone.trim();
    }

    public String getTenantCorp() {
        return tenantCorp;
    }

    public void setTenantCorp(String tenantCorp) {
        this.tenantCorp = tenantCorp == null ? null : tenantCorp.trim();
    }

    public String getTenantCoid() {
        return tenantCoid;
    }

    public void setTenantCoid(String tenantCoid) {
        this.tenantCoid = tenantCoid == null ? null : tenantCoid.trim();
    }

    public String getTenantEmail() {
        return tenantEmail;
    }

    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail == null ? null : tenantEmail.trim();
    }

    public String getTenantTaun() {
        return tenantTaun;
    }

    public void setTenantTaun(String tenantTaun) {
        this.tenantTaun = tenantTaun == null ? null : tenantTaun.trim();
    }

    public String getTenantCon() {
        return tenantCon;
    }

    public void setTenantCon(String tenantCon) {
        this.tenantCon = tenantCon == null ? null : tenantCon.trim();
    }

    public String getTenantConPhone() {
        return tenantConPhone;
    }

    public void setTenantConPhone(String tenantConPhone) {
        this.tenantConPhone = tenantConPhone == null ? null : tenantConPhone.trim();
    }

    public String getTenantDomain() {
        return tenantDomain;
    }

    public void setTenantDomain(String tenantDomain) {
        this.tenantDomain = tenantDomain == null ? null : tenantDomain.trim();
    }

    public String getTenantMdomain() {
        return tenantMdomain;
    }

    public void setTenantMdomain(String tenantMdomain) {
        // The three domain setters trim independently, so each of tenantMdomain, tenantMdomain1
        // and tenantMdomain2 can be null, empty or set without affecting the others.
        this.tenantMdomain = tenantMdomain == null ? null : tenantMdomain.trim();
    }

    public String getTenantMdomain1() {
        return tenantMdomain1;
    }

    public void setTenantMdomain1(String tenantMdomain1) {
        this.tenantMdomain1 = tenantMdomain1 == null ? null : tenantMdomain1.trim();
    }

    public String getTenantMdomain2() {
        return tenantMdomain2;
    }

    public void setTenantMdomain2(String tenantMdomain2) {
        this.tenantMdomain2 = tenantMdomain2 == null ? null : tenantMdomain2.trim();
    }

    public String getTenantCertNo() {
        return tenantCertNo;
    }

    public void setTenantCertNo(String tenantCertNo) {
        // The certificate number and URL fields come in three parallel sets (no suffix, 1 and 2).
        // Each setter trims only its own value, and nothing ties a number to its URL.
        this.tenantCertNo = tenantCertNo == null ? null : tenantCertNo.trim();
    }

    public String getTenantCert1No() {
        return tenantCert1No;
    }

    public void setTenantCert1No(String tenantCert1No) {
        this.tenantCert1No = tenantCert1No == null ? null : tenantCert1No.trim();
    }

    public String getTenantCert2No() {
        return tenantCert2No;
    }

    public void setTenantCert2No(String tenantCert2No) {
        this.tenantCert2No = tenantCert2No == null ? null : tenantCert2No.trim();
    }

    public String getTenantCertUrl() {
        return tenantCertUrl;
    }

    public void setTenantCertUrl(String tenantCertUrl) {
        this.tenantCertUrl = tenantCertUrl == null ? null : tenantCertUrl.trim();
    }

    public String getTenantCert1Url() {
        return tenantCert1Url;
    }

    public void setTenantCert1Url(String tenantCert1Url) {
        this.tenantCert1Url = tenantCert1Url == null ? null : tenantCert1Url.trim();
    }

    public String getTenantCert2Url() {
        return tenantCert2Url;
    }

    public void setTenantCert2Url(String tenantCert2Url) {
        this.tenantCert2Url = tenantCert2Url == null ? null : tenantCert2Url.trim();
    }

    public String getTenantRemark() {
        return tenantRemark;
    }

    public void setTenantRemark(String tenantRemark) {
        // Trimming applies to free text too, so a remark with a trailing newline loses it, while
        // inner line breaks are kept.
        this.tenantRemark = tenantRemark == null ? null : tenantRemark.trim();
    }

    public Date getTenantEdate() {
        return tenantEdate;
    }

    public void setTenantEdate(Date tenantEdate) {
        // The Date is kept without copying, so two beans set from the same Date object share it.
        this.tenantEdate = tenantEdate;
    }

    public Integer getTenantTestsync() {
        return tenantTestsync;
    }

    public void setTenantTestsync(Integer tenantTestsync) {
        // The sync flags and the fee status are plain Integers with no check on allowed values, so
        // any int or null is accepted.
        this.tenantTestsync = tenantTestsync;
    }

    public Integer getTenantProdsync() {
        return tenantProdsync;
    }

    public void setTenantProdsync(Integer tenantProdsync) {
        this.tenantProdsync = tenantProdsync;
    }

    public Integer getTenantFeestatus() {
        return tenantFeestatus;
    }

    public void setTenantFeestatus(Integer tenantFeestatus) {
        this.tenantFeestatus = tenantFeestatus;
    }

    public Date getTenantFeeedate() {
        return tenantFeeedate;
    }

    public void setTenantFeeedate(Date tenantFeeedate) {
        this.tenantFeeedate = tenantFeeedate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Nothing in this class fills gmtCreate or gmtModified automatically; they hold only what
        // a caller assigns.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo follows the same trim-and-pass-null rule as the tenant-prefixed String fields.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // The value is stored unchanged, null included.
        this.dataState = dataState;
    }
}

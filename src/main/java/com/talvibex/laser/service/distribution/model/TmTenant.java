/*
 * Holds one tenant record as a mutable bean: private fields, each with a getter and a setter, and
 * no other logic. Every String setter trims its argument and keeps null as null, so stored text
 * has no leading or trailing whitespace. Integer, Date and BigDecimal setters store the argument
 * unchanged. Nothing is validated or defaulted, so a field stays null until its setter is called
 * with a value.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

public class TmTenant {
    /**
     * Boxed Integer, so the value is null until setTenantId is called; callers that unbox it to
     * int must check for null first.
     */
    private Integer tenantId;

    private String tenantCode;

    private String tenantCompname;

    private Integer tenantType;

    private String tenantTel;

    private String tenantOptype;

    private String tenantOpuser;

    private String tenantMember;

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
     * Date is mutable and this class keeps the caller's reference without copying. Changing that
     * Date object after passing it in, or after reading it back, changes the stored value too; the
     * same holds for the other Date fields.
     */
    private Date tenantEdate;

    /**
     * Stored as received; no range or set of allowed values is enforced here.
     */
    private Integer tenantTestsync;

    private Integer tenantProdsync;

    private Integer tenantFeestatus;

    private Date tenantFeeedate;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String merchantType;

    /**
     * BigDecimal keeps the amount as an exact decimal with its own scale, so 1.50 and 1.5 are
     * stored as given; they differ under equals, though compareTo treats them as equal.
     */
    private BigDecimal merchantFee;

    private String tenantPublic;

    private String tenantSign;

    private String tenantPubliccode;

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
        // Trims before storing, so "  T01 " becomes "T01". A blank "   " becomes the empty string
        // rather than null, so code that checks for a missing value must test for both.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getTenantCompname() {
        return tenantCompname;
    }

    public void setTenantCompname(String tenantCompname) {
        // A null argument short-circuits the ternary, so trim is never called on null and no
        // NullPointerException can come from this setter.
        this.tenantCompname = tenantCompname == null ? null : tenantCompname.trim();
    }

    public Integer getTenantType() {
        return tenantType;
    }

    public void setTenantType(Integer tenantType) {
        // Unlike the String setters, numeric setters do no normalizing; null is accepted and
        // stored.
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

    public String getTenantMember() {
        return tenantMember;
    }

    public void setTenantMember(String tenantMember) {
        this.tenantMember = tenantMember == null ? null : tenantMember.trim();
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public void setTenantPhone(String tenantPhone) {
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
        // String.trim strips only leading and trailing characters up to U+0020; inner spaces and
        // letter case are kept, so "A B" and "a b" stay distinct values.
        this.tenantDomain = tenantDomain == null ? null : tenantDomain.trim();
    }

    public String getTenantMdomain() {
        return tenantMdomain;
    }

    public void setTenantMdomain(String tenantMdomain) {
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
        // The text is not parsed or checked in any way beyond trimming.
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
        this.tenantRemark = tenantRemark == null ? null : tenantRemark.trim();
    }

    public Date getTenantEdate() {
        return tenantEdate;
    }

    public void setTenantEdate(Date tenantEdate) {
        // Stores the reference as given; see tenantEdate for the shared-object effect.
        this.tenantEdate = tenantEdate;
    }

    public Integer getTenantTestsync() {
        return tenantTestsync;
    }

    public void setTenantTestsync(Integer tenantTestsync) {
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
        // Set only by whoever calls this; the class does not stamp creation or modification times
        // itself.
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
        // Same trim rule as the other text setters: null stays null, and " note " becomes "note".
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // No allowed values are checked here; any Integer, including null, is stored.
        this.dataState = dataState;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType == null ? null : merchantType.trim();
    }

    public BigDecimal getMerchantFee() {
        return merchantFee;
    }

    public void setMerchantFee(BigDecimal merchantFee) {
        // Stored without rounding or rescaling; BigDecimal is immutable, so sharing the reference
        // with the caller has no side effect.
        this.merchantFee = merchantFee;
    }

    public String getTenantPublic() {
        return tenantPublic;
    }

    public void setTenantPublic(String tenantPublic) {
        this.tenantPublic = tenantPublic == null ? null : tenantPublic.trim();
    }

    public String getTenantSign() {
        return tenantSign;
    }

    public void setTenantSign(String tenantSign) {
        // Trimming happens on every write, so reading the value back returns the trimmed form, not
        // the exact string passed in.
        this.tenantSign = tenantSign == null ? null : tenantSign.trim();
    }

    public String getTenantPubliccode() {
        return tenantPubliccode;
    }

    public void setTenantPubliccode(String tenantPubliccode) {
        // Last field of the class; like every getter here, getTenantPubliccode returns the stored
        // value as is, so it yields null if this setter was never called.
        this.tenantPubliccode = tenantPubliccode == null ? null : tenantPubliccode.trim();
    }
}

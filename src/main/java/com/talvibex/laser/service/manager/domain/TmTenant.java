/*
 * Holds one tenant record: identity and company details, contact data, the domains assigned to the
 * tenant, certificate numbers and URLs, expiry and fee dates, sync and fee flags, audit
 * timestamps, a memo and a data state. Unlike the two domain beans, it neither extends BaseDomain
 * nor implements Serializable. Every String setter trims its value and keeps null as null, while
 * Integer and Date setters store the value unchanged; no getter or setter validates ranges or
 * codes.
 */
package com.talvibex.laser.service.manager.domain;

import java.util.Date;

/**
 * TmTenant
 */
public class TmTenant {
    /**
     * Boxed primary key; reads null until set rather than defaulting to 0.
     */
    private Integer tenantId;

    /**
     * Tenant identifier, trimmed on set; the two domain beans trim their tenantCode the same way,
     * so equal codes compare equal after passing through any of them.
     */
    private String tenantCode;

    /**
     * Company name; like the other String fields, it is trimmed on set but not checked for length
     * or blankness.
     */
    private String tenantCompname;

    /**
     * Stored as any Integer; the setter does not limit it to the two documented type codes.
     */
    private Integer tenantType;

    private String tenantTel;

    /**
     * Open type is kept as a trimmed String, not as a numeric code like tenantType.
     */
    private String tenantOptype;

    private String tenantOpuser;

    private String tenantPhone;

    private String tenantCorp;

    private String tenantCoid;

    private String tenantEmail;

    private String tenantTaun;

    /**
     * Contact person and contact phone are separate from the tenant's own tenantTel and
     * tenantPhone; no setter copies between them.
     */
    private String tenantCon;

    private String tenantConPhone;

    /**
     * The four domain fields are independent strings; no setter checks their format or keeps them
     * distinct, e.g. tenantMdomain1 may equal tenantDomain.
     */
    private String tenantDomain;

    private String tenantMdomain;

    private String tenantMdomain1;

    private String tenantMdomain2;

    /**
     * Certificate numbers and their URLs are set separately; nothing ties tenantCertNo to
     * tenantCertUrl.
     */
    private String tenantCertNo;

    private String tenantCert1No;

    private String tenantCert2No;

    private String tenantCertUrl;

    private String tenantCert1Url;

    private String tenantCert2Url;

    private String tenantRemark;

    /**
     * Expiry date; nothing here compares it with the current time, so enforcing it is left to
     * callers.
     */
    private Date tenantEdate;

    /**
     * Sync flags for the test and production environments are separate, so one can be 1 while the
     * other is 0.
     */
    private Integer tenantTestsync;

    private Integer tenantProdsync;

    /**
     * Fee flag is independent of tenantFeeedate; setting it to 0 does not clear the fee end date.
     */
    private Integer tenantFeestatus;

    /**
     * Fee end date is separate from tenantEdate; either can be set without the other.
     */
    private Date tenantFeeedate;

    /**
     * Audit timestamps are not filled in by this class; both stay null until set.
     */
    private Date gmtCreate;

    /**
     * gmtModified is not updated when other setters run; changing a field leaves it as it was.
     */
    private Date gmtModified;

    private String memo;

    /**
     * Boxed, so an unset state reads null; the setter accepts any Integer, including values
     * outside the documented list.
     */
    private Integer dataState;

    /**
     * PRIMARY
     */
    public Integer getTenantId() {
        return tenantId;
    }

    /**
     * PRIMARY
     */
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * 元素名称：承租方标识
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 元素名称：承租方标识
     */
    public void setTenantCode(String tenantCode) {
        // Example: " T01 " is stored as "T01"; a string of spaces becomes empty, not null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 元素名称：承租方名称
     */
    public String getTenantCompname() {
        return tenantCompname;
    }

    /**
     * 元素名称：承租方名称
     */
    public void setTenantCompname(String tenantCompname) {
        this.tenantCompname = tenantCompname == null ? null : tenantCompname.trim();
    }

    /**
     * 元素名称：客户类型(100：个人用户110：企业用户)
     */
    public Integer getTenantType() {
        return tenantType;
    }

    /**
     * 元素名称：客户类型(100：个人用户110：企业用户)
     */
    public void setTenantType(Integer tenantType) {
        this.tenantType = tenantType;
    }

    /**
     * 元素名称：固定电话
     */
    public String getTenantTel() {
        return tenantTel;
    }

    /**
     * 元素名称：固定电话
     */
    public void setTenantTel(String tenantTel) {
        this.tenantTel = tenantTel == null ? null : tenantTel.trim();
    }

    /**
     * 元素名称：开通类型
     */
    public String getTenantOptype() {
        return tenantOptype;
    }

    /**
     * 元素名称：开通类型
     */
    public void setTenantOptype(String tenantOptype) {
        this.tenantOptype = tenantOptype == null ? null : tenantOptype.trim();
    }

    /**
     * 元素名称：开通人员
     */
    public String getTenantOpuser() {
        return tenantOpuser;
    }

    /**
     * 元素名称：开通人员
     */
    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser == null ? null : tenantOpuser.trim();
    }

    /**
     * 元素名称：手机电话
     */
    public String getTenantPhone() {
        return tenantPhone;
    }

    /**
     * 元素名称：手机电话
     */
    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone == null ? null : tenantPhone.trim();
    }

    /**
     * 元素名称：企业法人
     */
    public String getTenantCorp() {
        return tenantCorp;
    }

    /**
     * 元素名称：企业法人
     */
    public void setTenantCorp(String tenantCorp) {
        this.tenantCorp = tenantCorp == null ? null : tenantCorp.trim();
    }

    /**
     * 元素名称：企业代码
     */
    public String getTenantCoid() {
        return tenantCoid;
    }

    /**
     * 元素名称：企业代码
     */
    public void setTenantCoid(String tenantCoid) {
        this.tenantCoid = tenantCoid == null ? null : tenantCoid.trim();
    }

    /**
     * 元素名称：邮箱
     */
    public String getTenantEmail() {
        return tenantEmail;
    }

    /**
     * 元素名称：邮箱
     */
    public void setTenantEmail(String tenantEmail) {
        this.tenantEmail = tenantEmail == null ? null : tenantEmail.trim();
    }

    /**
     * 元素名称：企业地址
     */
    public String getTenantTaun() {
        return tenantTaun;
    }

    /**
     * 元素名称：企业地址
     */
    public void setTenantTaun(String tenantTaun) {
        this.tenantTaun = tenantTaun == null ? null : tenantTaun.trim();
    }

    /**
     * 元素名称：联系人
     */
    public String getTenantCon() {
        return tenantCon;
    }

    /**
     * 元素名称：联系人
     */
    public void setTenantCon(String tenantCon) {
        this.tenantCon = tenantCon == null ? null : tenantCon.trim();
    }

    /**
     * 元素名称：联系电话
     */
    public String getTenantConPhone() {
        return tenantConPhone;
    }

    /**
     * 元素名称：联系电话
     */
    public void setTenantConPhone(String tenantConPhone) {
        this.tenantConPhone = tenantConPhone == null ? null : tenantConPhone.trim();
    }

    /**
     * 元素名称：默认二级域名
     */
    public String getTenantDomain() {
        return tenantDomain;
    }

    /**
     * 元素名称：默认二级域名
     */
    public void setTenantDomain(String tenantDomain) {
        this.tenantDomain = tenantDomain == null ? null : tenantDomain.trim();
    }

    /**
     * 元素名称：移动端域名
     */
    public String getTenantMdomain() {
        return tenantMdomain;
    }

    /**
     * 元素名称：移动端域名
     */
    public void setTenantMdomain(String tenantMdomain) {
        this.tenantMdomain = tenantMdomain == null ? null : tenantMdomain.trim();
    }

    /**
     * 元素名称：pc域名1
     */
    public String getTenantMdomain1() {
        return tenantMdomain1;
    }

    /**
     * 元素名称：pc域名1
     */
    public void setTenantMdomain1(String tenantMdomain1) {
        this.tenantMdomain1 = tenantMdomain1 == null ? null : tenantMdomain1.trim();
    }

    /**
     * 元素名称：pc域名2
     */
    public String getTenantMdomain2() {
        return tenantMdomain2;
    }

    /**
     * 元素名称：pc域名2
     */
    public void setTenantMdomain2(String tenantMdomain2) {
        this.tenantMdomain2 = tenantMdomain2 == null ? null : tenantMdomain2.trim();
    }

    /**
     * 元素名称：营业执照
     */
    public String getTenantCertNo() {
        return tenantCertNo;
    }

    /**
     * 元素名称：营业执照
     */
    public void setTenantCertNo(String tenantCertNo) {
        this.tenantCertNo = tenantCertNo == null ? null : tenantCertNo.trim();
    }

    /**
     * 元素名称：身份证正面
     */
    public String getTenantCert1No() {
        return tenantCert1No;
    }

    /**
     * 元素名称：身份证正面
     */
    public void setTenantCert1No(String tenantCert1No) {
        this.tenantCert1No = tenantCert1No == null ? null : tenantCert1No.trim();
    }

    /**
     * 元素名称：身份证背面
     */
    public String getTenantCert2No() {
        return tenantCert2No;
    }

    /**
     * 元素名称：身份证背面
     */
    public void setTenantCert2No(String tenantCert2No) {
        this.tenantCert2No = tenantCert2No == null ? null : tenantCert2No.trim();
    }

    public String getTenantCertUrl() {
        return tenantCertUrl;
    }

    public void setTenantCertUrl(String tenantCertUrl) {
        // URL values are trimmed like every other String field, so leading or trailing spaces are
        // not kept.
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
        // Trim only strips the ends, so line breaks and spaces inside the remark text are kept as
        // they are.
        this.tenantRemark = tenantRemark == null ? null : tenantRemark.trim();
    }

    /**
     * 元素名称：到期日期
     */
    public Date getTenantEdate() {
        return tenantEdate;
    }

    /**
     * 元素名称：到期日期
     */
    public void setTenantEdate(Date tenantEdate) {
        // The Date reference is stored as passed, not copied, so later changes to that Date object
        // show up through getTenantEdate.
        this.tenantEdate = tenantEdate;
    }

    /**
     * 元素名称：测试环境是否可以同步(0：不可同步1：可同步)
     */
    public Integer getTenantTestsync() {
        return tenantTestsync;
    }

    /**
     * 元素名称：测试环境是否可以同步(0：不可同步1：可同步)
     */
    public void setTenantTestsync(Integer tenantTestsync) {
        this.tenantTestsync = tenantTestsync;
    }

    /**
     * 元素名称：正式环境是否可以同步(0：不可同步1：可同步)
     */
    public Integer getTenantProdsync() {
        return tenantProdsync;
    }

    /**
     * 元素名称：正式环境是否可以同步(0：不可同步1：可同步)
     */
    public void setTenantProdsync(Integer tenantProdsync) {
        this.tenantProdsync = tenantProdsync;
    }

    /**
     * 元素名称：收费状态(0：全免费1：收费)
     */
    public Integer getTenantFeestatus() {
        return tenantFeestatus;
    }

    /**
     * 元素名称：收费状态(0：全免费1：收费)
     */
    public void setTenantFeestatus(Integer tenantFeestatus) {
        this.tenantFeestatus = tenantFeestatus;
    }

    /**
     * 元素名称：收费到期日期
     */
    public Date getTenantFeeedate() {
        return tenantFeeedate;
    }

    /**
     * 元素名称：收费到期日期
     */
    public void setTenantFeeedate(Date tenantFeeedate) {
        this.tenantFeeedate = tenantFeeedate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Same uncopied Date handling as the other date setters.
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
        // The memo is trimmed, so "  " becomes an empty string rather than null.
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * dataState：0,is null;-1,disable;1,enable;2,sending;3,delete;
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * dataState：0,is null;-1,disable;1,enable;2,sending;3,delete;
     */
    public void setDataState(Integer dataState) {
        // Stored without a range check; e.g. passing 5 keeps 5 even though it is not one of the
        // documented states.
        this.dataState = dataState;
    }
}

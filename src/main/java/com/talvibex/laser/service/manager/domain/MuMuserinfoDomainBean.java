/*
 * Carries one user's profile details as a serializable BaseDomain bean: account name, customer
 * type, phone numbers, corporate and contact details, certificate numbers with their URLs, a
 * remark, the owning user code and the tenant code. Each data field is a private value reached
 * through a getter and setter pair, with no validation. Only setTenantCode normalises its input;
 * every other setter stores exactly what it is given, so callers must trim or check those values
 * themselves.
 */
package com.talvibex.laser.service.manager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MuMuserinfoDomainBean extends BaseDomain implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 5464160454097601943L;

    /**
     * Boxed Integer, so it reads null until set instead of defaulting to 0.
     */
    private Integer userinfoId;

    /**
     * Code of the user this profile belongs to; it is stored separately from userinfoCode and
     * neither is derived from the other.
     */
    private String userCode;

    private String userinfoCode;

    private String userinfoCompname;

    /**
     * Type code held as a boxed Integer; the bean does not check it against the two documented
     * values, so any number or null is accepted.
     */
    private Integer userinfoType;

    private String userinfoTel;

    private String userinfoPhone;

    private String userinfoCorp;

    private String userinfoCoid;

    private String userinfoEmail;

    private String userinfoTaun;

    private String userinfoCon;

    private String userinfoConPhone;

    private String userinfoConQq;

    /**
     * The three ...No fields hold certificate numbers; the matching ...Url fields below are
     * separate strings and are not filled from them.
     */
    private String userinfoCertNo;

    private String userinfoCert1No;

    private String userinfoCert2No;

    /**
     * Set and read independently of userinfoCertNo; nothing in the bean keeps each number and URL
     * pair in step.
     */
    private String userinfoCertUrl;

    private String userinfoCert1Url;

    private String userinfoCert2Url;

    private String userinfoRemark;

    /**
     * Tenant identifier; unlike the other fields, its setter trims surrounding whitespace.
     */
    private String tenantCode;

    public Integer getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Integer userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    /**
     * Stored untrimmed: " U01 " stays " U01 ", unlike the tenant code.
     */
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     *元素名称：帐户名称
     */
    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    /**
     *元素名称：帐户名称
     */
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    /**
     *元素名称：客户类型(100；个人用户110；企业用户)
     */
    public Integer getUserinfoType() {
        return userinfoType;
    }

    /**
     *元素名称：客户类型(100；个人用户110；企业用户)
     */
    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }

    /**
     *元素名称：固定电话
     */
    public String getUserinfoTel() {
        return userinfoTel;
    }

    /**
     *元素名称：固定电话
     */
    public void setUserinfoTel(String userinfoTel) {
        this.userinfoTel = userinfoTel;
    }

    /**
     *元素名称：手机电话
     */
    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    /**
     *元素名称：手机电话
     */
    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    /**
     *元素名称：企业法人
     */
    public String getUserinfoCorp() {
        return userinfoCorp;
    }

    /**
     *元素名称：企业法人
     */
    public void setUserinfoCorp(String userinfoCorp) {
        this.userinfoCorp = userinfoCorp;
    }

    /**
     *元素名称：企业代码
     */
    public String getUserinfoCoid() {
        return userinfoCoid;
    }

    /**
     *元素名称：企业代码
     */
    public void setUserinfoCoid(String userinfoCoid) {
        this.userinfoCoid = userinfoCoid;
    }

    /**
     *元素名称：邮箱
     */
    public String getUserinfoEmail() {
        return userinfoEmail;
    }

    /**
     *元素名称：邮箱
     */
    public void setUserinfoEmail(String userinfoEmail) {
        this.userinfoEmail = userinfoEmail;
    }

    /**
     *元素名称：企业地址
     */
    public String getUserinfoTaun() {
        return userinfoTaun;
    }

    /**
     *元素名称：企业地址
     */
    public void setUserinfoTaun(String userinfoTaun) {
        this.userinfoTaun = userinfoTaun;
    }

    /**
     *元素名称：联系人
     */
    public String getUserinfoCon() {
        return userinfoCon;
    }

    /**
     *元素名称：联系人
     */
    public void setUserinfoCon(String userinfoCon) {
        this.userinfoCon = userinfoCon;
    }

    /**
     *元素名称：联系电话
     */
    public String getUserinfoConPhone() {
        return userinfoConPhone;
    }

    /**
     *元素名称：联系电话
     */
    public void setUserinfoConPhone(String userinfoConPhone) {
        this.userinfoConPhone = userinfoConPhone;
    }

    /**
     *元素名称：联系QQ
     */
    public String getUserinfoConQq() {
        return userinfoConQq;
    }

    /**
     *元素名称：联系QQ
     */
    public void setUserinfoConQq(String userinfoConQq) {
        this.userinfoConQq = userinfoConQq;
    }

    /**
     *元素名称：营业执照
     */
    public String getUserinfoCertNo() {
        return userinfoCertNo;
    }

    /**
     *元素名称：营业执照
     */
    public void setUserinfoCertNo(String userinfoCertNo) {
        this.userinfoCertNo = userinfoCertNo;
    }

    /**
     *元素名称：身份证正面
     */
    public String getUserinfoCert1No() {
        return userinfoCert1No;
    }

    /**
     *元素名称：身份证正面
     */
    public void setUserinfoCert1No(String userinfoCert1No) {
        this.userinfoCert1No = userinfoCert1No;
    }

    /**
     *元素名称：身份证背面
     */
    public String getUserinfoCert2No() {
        return userinfoCert2No;
    }

    /**
     *元素名称：身份证背面
     */
    public void setUserinfoCert2No(String userinfoCert2No) {
        this.userinfoCert2No = userinfoCert2No;
    }

    public String getUserinfoCertUrl() {
        return userinfoCertUrl;
    }

    /**
     * URL fields take any string, including null or blank; nothing here checks the format.
     */
    public void setUserinfoCertUrl(String userinfoCertUrl) {
        this.userinfoCertUrl = userinfoCertUrl;
    }

    public String getUserinfoCert1Url() {
        return userinfoCert1Url;
    }

    public void setUserinfoCert1Url(String userinfoCert1Url) {
        this.userinfoCert1Url = userinfoCert1Url;
    }

    public String getUserinfoCert2Url() {
        return userinfoCert2Url;
    }

    public void setUserinfoCert2Url(String userinfoCert2Url) {
        this.userinfoCert2Url = userinfoCert2Url;
    }

    public String getUserinfoRemark() {
        return userinfoRemark;
    }

    /**
     * Remark is stored as given, with no length or content check.
     */
    public void setUserinfoRemark(String userinfoRemark) {
        this.userinfoRemark = userinfoRemark;
    }

    /**
     * 承租方标识
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 承租方标识
     */
    public void setTenantCode(String tenantCode) {
        // Null passes through as null; any other value is trimmed, so " T01 " becomes "T01" and an
        // all-blank string becomes empty.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}

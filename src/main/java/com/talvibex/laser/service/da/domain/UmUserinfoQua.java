/*
 * Mutable record of one qualification entry for a user. It holds codes, a company name, validity
 * and grade values, several address or account texts, timestamps, a level, a data state and
 * channel and tenant codes. Every String setter trims its input and keeps null as null. The Date
 * and Integer setters store what they are given. There is no validation, parsing or cross-field
 * rule, so callers decide which fields must be filled.
 */
package com.talvibex.laser.service.da.domain;

import java.util.Date;

/**
 * 用户信息资质表
 * 
 */
public class UmUserinfoQua {
    
    /**
     * Numeric id, stored without any change or check.
     */
    private Integer userinfoQuaId;// 资质ID

    private String userinfoQuaCode;// 资质代号

    private String userinfoCode;// 用户编码

    private String userinfoCompname;// 公司名称

    private String qualityCode;// 类型编码

    private String userinfoQuaKey;// 名称

    /**
     * The validity bounds are plain strings, not Dates, so no date format is enforced or parsed
     * here.
     */
    private String userinfoQuaVaule;// 有效期开始

    private String userinfoQuaVaule1;// 有效期结束

    private String userinfoQuaVaule2;// 等级

    /**
     * Despite the Url names, these fields also hold things like a bank name and account number.
     * All are trimmed text with no format check.
     */
    private String userinfoQuaUrl;// 信息地址

    private String userinfoQuaUrl1;// 资质照片

    private String userinfoQuaUrl2;// 营业执照

    private String userinfoQuaUrl3;// 开户银行

    private String userinfoQuaUrl4;// 银行账号

    /**
     * The setter stores the caller's Date reference, so later changes to that Date object show up
     * here too.
     */
    private Date gmtCreate;// 创建时间

    private Date gmtModified;// 修改时间

    private Integer userinfoQuaLevel;// 级别

    private String memo;// 备注

    private Integer dataState;// 数据状态

    private String appmanageIcode;// 频道编码

    private String tenantCode;// 租户号

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    public void setUserinfoQuaCode(String userinfoQuaCode) {
        // Trimming example: "  Q01 " is stored as "Q01", "   " becomes "", and null stays null.
        this.userinfoQuaCode = userinfoQuaCode == null ? null : userinfoQuaCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode == null ? null : qualityCode.trim();
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        // Trimmed like the other strings, so " 2020-01-01 " loses its spaces before any comparison
        // made on it.
        this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
    }

    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
    }

    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
    }

    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
    }

    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
    }

    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }

    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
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
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // The memo is trimmed as well, so leading or trailing line breaks and spaces a user typed
        // are dropped.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Integer state is stored as given. Null is accepted, and no range is checked here.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Because tenant and channel codes are trimmed, lookups that compare them by exact string
        // see the trimmed form.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}

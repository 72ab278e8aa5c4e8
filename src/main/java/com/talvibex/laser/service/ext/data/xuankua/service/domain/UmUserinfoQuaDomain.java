/*
 * Holds one user qualification record as a serializable bean: its ID and code, the owning user's
 * code and name, a qualification setting code, an attribute key, up to three text values, five
 * image URLs, a level, an app code, a tenant code and a data state. Each field is reached only
 * through a plain getter and setter pair with no checks, defaults or conversions, so any
 * validation belongs to callers. The ColumnName labels are not unique: the two code fields share
 * one label, the three values share another and the five URLs a third.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 * UmUserinfoQuaDomain
 * 用户资质表
 *
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {
    /**
     * Fixing the serial version keeps instances serialized earlier readable after compatible
     * edits; changing this number makes Java reject those instances on deserialization.
     */
    private static final long serialVersionUID = -1500357544527465043L;
    /**
     * 用户资质ID
     */
    private Integer userinfoQuaId;
    /**
     * 代码,资质代码
     */
    @ColumnName("代码")
    private String userinfoQuaCode;
    /**
     * 所属会员代码,关联用户信息代码
     */
    @ColumnName("代码")
    private String userinfoCode;
    /**
     * 所属会员,关联用户信息名称
     */
    @ColumnName("会员名称")
    private String userinfoCompname;
    /**
     * 资质代码英文编码,关联资质设置代码英文编码
     */
    @ColumnName("资质代码英文编码")
    private String qualityCode;
    /**
     * 属性key,银行卡、法人身份证、真实姓名、电话、地址
     */
    @ColumnName("属性")
    private String userinfoQuaKey;
    /**
     * 值,值1
     */
    @ColumnName("值")
    private String userinfoQuaVaule;
    /**
     * 值,值2
     */
    @ColumnName("值")
    private String userinfoQuaVaule1;
    /**
     * 值,值3
     */
    @ColumnName("值")
    private String userinfoQuaVaule2;
    /**
     * url,图片1
     */
    @ColumnName("url")
    private String userinfoQuaUrl;
    /**
     * url,图片2
     */
    @ColumnName("url")
    private String userinfoQuaUrl1;
    /**
     * url,图片3
     */
    @ColumnName("url")
    private String userinfoQuaUrl2;
    /**
     * url,图片4
     */
    @ColumnName("url")
    private String userinfoQuaUrl3;
    /**
     * url,图片5
     */
    @ColumnName("url")
    private String userinfoQuaUrl4;
    /**
     * 会员等级
     */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;
    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Unlike most fields, dataState carries no ColumnName label and no doc comment; as an Integer
     * it stays null until setDataState is called.
     */
    private Integer dataState;


    public Integer getDataState() {
        return dataState;
    }


    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * The ID is a boxed Integer, so a record not yet assigned one returns null here rather than
     * zero.
     */
    public Integer getUserinfoQuaId() {
        return this.userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return this.userinfoQuaCode;
    }

    /**
     * Codes are stored exactly as passed, with no trimming, blank check or duplicate check, so an
     * empty or repeated code is kept as is.
     */
    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode;
    }

    public String getUserinfoCode() {
        return this.userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return this.userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getQualityCode() {
        return this.qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getUserinfoQuaKey() {
        return this.userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    /**
     * The three value slots are independent fields; nothing here fills or shifts them in order, so
     * a caller may set the second while the first stays null.
     */
    public String getUserinfoQuaVaule() {
        return this.userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    public String getUserinfoQuaVaule1() {
        return this.userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }

    public String getUserinfoQuaVaule2() {
        return this.userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2;
    }

    /**
     * The five image URL slots work like the value slots: each is set on its own, and none is
     * checked as a URL.
     */
    public String getUserinfoQuaUrl() {
        return this.userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }

    public String getUserinfoQuaUrl1() {
        return this.userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1;
    }

    public String getUserinfoQuaUrl2() {
        return this.userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2;
    }

    public String getUserinfoQuaUrl3() {
        return this.userinfoQuaUrl3;
    }

    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3;
    }

    public String getUserinfoQuaUrl4() {
        return this.userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4;
    }

    public Integer getUserinfoQuaLevel() {
        return this.userinfoQuaLevel;
    }

    /**
     * The level is a boxed Integer with no range check; null means it was never set.
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code is a String like the other codes, stored without change.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

/*
 * Holds one row of per-user figures as plain mutable properties. These are an id and a code, a
 * date kept as text, a user code and name, six Integer values, five spare text fields, and
 * bookkeeping values. Getters and setters pass values through unchanged, with no counting,
 * validation or parsing done here. Every field is null until its setter runs.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPgStatistics {

    /**
     * equals and hashCode are not overridden, so rows with the same pgstCode remain distinct
     * objects.
     */
    private Integer pgstId;

    private String pgstCode;

    /**
     * pgstDate is a String, not a Date, so nothing here parses it or checks its format. Two rows
     * for the same day written in different formats would not compare equal as strings.
     */
    private String pgstDate;

    private String userCode;

    private String userName;

    /**
     * The Integer values start as null, not 0, so a caller adding to one must first replace null
     * with 0. Integer arithmetic near Integer.MAX_VALUE also wraps around silently.
     */
    private Integer pickRecommod;

    private Integer ifbRequest;

    private Integer cmsDownPc;

    private Integer cmsDownMiniapp;

    private Integer cmsLookPc;

    private Integer cmsLookMiniapp;

    /**
     * pgstField1 through pgstField5 are untyped String slots whose meaning this class does not
     * fix; each is stored and returned as given.
     */
    private String pgstField1;

    private String pgstField2;

    private String pgstField3;

    private String pgstField4;

    private String pgstField5;

    private String appmanageIcode;

    private String tenantCode;

    private Integer dataState;

    /**
     * gmtCreate and gmtModified are mutable Date instances shared with the caller. Neither is
     * filled in automatically on construction or on update.
     */
    private Date gmtCreate;

    private Date gmtModified;

    public Integer getPgstId() {
        return pgstId;
    }

    public void setPgstId(Integer pgstId) {
        this.pgstId = pgstId;
    }

    public String getPgstCode() {
        return pgstCode;
    }

    public void setPgstCode(String pgstCode) {
        this.pgstCode = pgstCode;
    }

    public String getPgstDate() {
        return pgstDate;
    }

    public void setPgstDate(String pgstDate) {
        this.pgstDate = pgstDate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getPickRecommod() {
        return pickRecommod;
    }

    /**
     * setPickRecommod() accepts null and negative values alike, since no range is enforced.
     */
    public void setPickRecommod(Integer pickRecommod) {
        this.pickRecommod = pickRecommod;
    }

    public Integer getIfbRequest() {
        return ifbRequest;
    }

    public void setIfbRequest(Integer ifbRequest) {
        this.ifbRequest = ifbRequest;
    }

    public Integer getCmsDownPc() {
        return cmsDownPc;
    }

    public void setCmsDownPc(Integer cmsDownPc) {
        this.cmsDownPc = cmsDownPc;
    }

    public Integer getCmsDownMiniapp() {
        return cmsDownMiniapp;
    }

    public void setCmsDownMiniapp(Integer cmsDownMiniapp) {
        this.cmsDownMiniapp = cmsDownMiniapp;
    }

    public Integer getCmsLookPc() {
        return cmsLookPc;
    }

    public void setCmsLookPc(Integer cmsLookPc) {
        this.cmsLookPc = cmsLookPc;
    }

    public Integer getCmsLookMiniapp() {
        return cmsLookMiniapp;
    }

    public void setCmsLookMiniapp(Integer cmsLookMiniapp) {
        this.cmsLookMiniapp = cmsLookMiniapp;
    }

    public String getPgstField1() {
        return pgstField1;
    }

    public void setPgstField1(String pgstField1) {
        this.pgstField1 = pgstField1;
    }

    public String getPgstField2() {
        return pgstField2;
    }

    public void setPgstField2(String pgstField2) {
        this.pgstField2 = pgstField2;
    }

    public String getPgstField3() {
        return pgstField3;
    }

    public void setPgstField3(String pgstField3) {
        this.pgstField3 = pgstField3;
    }

    public String getPgstField4() {
        return pgstField4;
    }

    public void setPgstField4(String pgstField4) {
        this.pgstField4 = pgstField4;
    }

    public String getPgstField5() {
        return pgstField5;
    }

    public void setPgstField5(String pgstField5) {
        this.pgstField5 = pgstField5;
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

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

}

/*
 * Holds nineteen String, Integer and Date values with a plain getter and setter each and no
 * behaviour. PeProtCruleInfo pairs with PeProtCrule, which keeps a list of these objects, through
 * a protCruleCode String that is stored but never checked here. Four fields carry an ex prefix
 * (exprotCruleType, exdicActorCode, exprotCruleExp, exprotCruleIdType) and are separate slots from
 * the fields whose names they extend. None of them is copied from or compared with its
 * counterpart.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeProtCruleInfo {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String protCruleCode;
    private String protCruleType;
    /**
     * protCruleIdType and protCruleType are distinct fields, and neither accessor reads the other.
     */
    private String protCruleIdType;
    private String tenantCode;
    /**
     * protCruleInfoId is a boxed Integer that starts as null. It is separate from protCruleCode,
     * which is the value shared with PeProtCrule.
     */
    private Integer protCruleInfoId;
    private String dicActorCode;
    private String fundType;
    /**
     * orderlDc is spelled with a lower-case l before Dc, and getOrderlDc and setOrderlDc follow
     * the same spelling, so a rename must change all three together.
     */
    private String orderlDc;
    /**
     * protCruleInfoSuitno is a String, so any numeric-looking value keeps its text form, including
     * leading zeros.
     */
    private String protCruleInfoSuitno;
    /**
     * protCruleExp and protCruleInfoExp are free-form Strings that this class neither parses nor
     * evaluates, so invalid text is stored without error.
     */
    private String protCruleExp;
    private String protCruleInfoExp;
    /**
     * fchannelCode, dicActorCode and fundType match names on PePaymentParticipant, but no
     * comparison with that class happens here.
     */
    private String fchannelCode;
    private String exprotCruleType;
    private String exdicActorCode;
    private String exprotCruleExp;
    private String exprotCruleIdType;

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

    public String getProtCruleCode() {
        return protCruleCode;
    }

    public void setProtCruleCode(String protCruleCode) {
        this.protCruleCode = protCruleCode;
    }

    public String getProtCruleType() {
        return protCruleType;
    }

    public void setProtCruleType(String protCruleType) {
        this.protCruleType = protCruleType;
    }

    public String getProtCruleIdType() {
        return protCruleIdType;
    }

    public void setProtCruleIdType(String protCruleIdType) {
        this.protCruleIdType = protCruleIdType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getProtCruleInfoId() {
        return protCruleInfoId;
    }

    public void setProtCruleInfoId(Integer protCruleInfoId) {
        this.protCruleInfoId = protCruleInfoId;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getOrderlDc() {
        return orderlDc;
    }

    public void setOrderlDc(String orderlDc) {
        this.orderlDc = orderlDc;
    }

    public String getProtCruleInfoSuitno() {
        return protCruleInfoSuitno;
    }

    public void setProtCruleInfoSuitno(String protCruleInfoSuitno) {
        this.protCruleInfoSuitno = protCruleInfoSuitno;
    }

    public String getProtCruleExp() {
        return protCruleExp;
    }

    public void setProtCruleExp(String protCruleExp) {
        this.protCruleExp = protCruleExp;
    }

    public String getProtCruleInfoExp() {
        return protCruleInfoExp;
    }

    public void setProtCruleInfoExp(String protCruleInfoExp) {
        this.protCruleInfoExp = protCruleInfoExp;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getExprotCruleType() {
        return exprotCruleType;
    }

    public void setExprotCruleType(String exprotCruleType) {
        this.exprotCruleType = exprotCruleType;
    }

    public String getExdicActorCode() {
        return exdicActorCode;
    }

    public void setExdicActorCode(String exdicActorCode) {
        this.exdicActorCode = exdicActorCode;
    }

    public String getExprotCruleExp() {
        return exprotCruleExp;
    }

    public void setExprotCruleExp(String exprotCruleExp) {
        this.exprotCruleExp = exprotCruleExp;
    }

    public String getExprotCruleIdType() {
        return exprotCruleIdType;
    }

    public void setExprotCruleIdType(String exprotCruleIdType) {
        this.exprotCruleIdType = exprotCruleIdType;
    }
}

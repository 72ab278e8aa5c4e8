/*
 * Holds eleven values plus a list of PeProtCruleInfo entries, each with a plain getter and setter
 * and no logic. Both this class and PeProtCruleInfo carry a protCruleCode String and a tenantCode.
 * Nothing here checks that the list entries share this object's codes, so that grouping is kept by
 * whoever fills the list.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;
import java.util.List;

public class PeProtCrule {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String tenantCode;
    /**
     * protEtcType also appears on PeClearCtrl and PeProtEtc, and dicPaypdCode on PePaymentOrder.
     * All of them are plain Strings with no cross-check.
     */
    private String protEtcType;
    private String dicPaypdCode;
    private String dicPayType;
    private String dicClearCode;
    private String dicClearreqCode;
    private String protCruleCode;
    private Integer protCruleId;
    /**
     * The list is held by reference: the getter returns the very list passed to the setter, so
     * changes made through either are seen by both. It is null, not empty, until set.
     */
    private List<PeProtCruleInfo> peProtCruleInfo;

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProtEtcType() {
        return protEtcType;
    }

    public void setProtEtcType(String protEtcType) {
        this.protEtcType = protEtcType;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }

    public String getProtCruleCode() {
        return protCruleCode;
    }

    public void setProtCruleCode(String protCruleCode) {
        this.protCruleCode = protCruleCode;
    }

    public Integer getProtCruleId() {
        return protCruleId;
    }

    public void setProtCruleId(Integer protCruleId) {
        this.protCruleId = protCruleId;
    }

    /**
     * Returns null if the setter was never called, so loops over the result need a null check
     * first.
     */
    public List<PeProtCruleInfo> getPeProtCruleInfo() {
        return peProtCruleInfo;
    }

    public void setPeProtCruleInfo(List<PeProtCruleInfo> peProtCruleInfo) {
        this.peProtCruleInfo = peProtCruleInfo;
    }
}

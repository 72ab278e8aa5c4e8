/*
 * Carries the id, code, name, type, memo, tenantCode and appmanageIcode of one product together
 * with its dataState and two timestamps. Every setter overwrites its field as given and no
 * constructor sets defaults, so a new instance holds only nulls. PtePtradpdeMpg holds a
 * ptradpdeCode string of the same name rather than a PtePtradpde object, so the two are related
 * only through matching code values.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.util.Date;

/** 交易产品: a trade product of the pay trade engine (pte_ptradpde) */
public class PtePtradpde {
    /**
     * A nullable Integer id kept alongside the string ptradpdeCode. Nothing here keeps the two
     * consistent or checks that either is set.
     */
    private Integer ptradpdeId;
    private String ptradpdeCode;
    private String ptradpdeName;
    private String ptradpdeType;
    private String memo;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * tenantCode is a plain string, as in the other records. This class neither scopes nor filters
     * anything by it.
     */
    private String tenantCode;
    private String appmanageIcode;

    public Integer getPtradpdeId() {
        return ptradpdeId;
    }

    public void setPtradpdeId(Integer ptradpdeId) {
        this.ptradpdeId = ptradpdeId;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getPtradpdeName() {
        return ptradpdeName;
    }

    public void setPtradpdeName(String ptradpdeName) {
        this.ptradpdeName = ptradpdeName;
    }

    public String getPtradpdeType() {
        return ptradpdeType;
    }

    public void setPtradpdeType(String ptradpdeType) {
        this.ptradpdeType = ptradpdeType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}

/*
 * Holds six properties behind plain accessors with no validation, so every field is null until a
 * caller sets it.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PteExratelistDomain {
    private String tenantCode;
    /**
     * A null exratelistId or dataState throws NullPointerException if it is unboxed to int.
     */
    private Integer exratelistId;
    private Integer dataState;
    /**
     * The getters return the stored Date objects directly, so a caller mutating one changes this
     * record.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * exratelistCode is stored exactly as passed, including null or empty strings.
     */
    private String exratelistCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getExratelistId() {
        return exratelistId;
    }

    public void setExratelistId(Integer exratelistId) {
        this.exratelistId = exratelistId;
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

    public String getExratelistCode() {
        return exratelistCode;
    }

    public void setExratelistCode(String exratelistCode) {
        this.exratelistCode = exratelistCode;
    }
}

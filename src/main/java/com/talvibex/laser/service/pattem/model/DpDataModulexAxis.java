/*
 * Mutable bean pairing a dataModuleCode with one property, given by its code, name and
 * dataPropertyIndex, plus tenant, timestamp, memo and state fields. The class only stores values
 * through plain getters and setters. It checks no field and has no equals or hashCode, so two rows
 * with the same module and property still count as distinct objects.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataModulexAxis {
    private Integer dataModXaxisId;

    private String dataModuleCode;

    private String dataPropertyCode;

    private String dataPropertyName;

    /**
     * Integer position with no range or uniqueness check. It starts as null, so unboxing it for
     * sorting before it is set throws NullPointerException.
     */
    private Integer dataPropertyIndex;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getDataModXaxisId() {
        return dataModXaxisId;
    }

    public void setDataModXaxisId(Integer dataModXaxisId) {
        this.dataModXaxisId = dataModXaxisId;
    }

    public String getDataModuleCode() {
        return dataModuleCode;
    }

    public void setDataModuleCode(String dataModuleCode) {
        this.dataModuleCode = dataModuleCode;
    }

    public String getDataPropertyCode() {
        return dataPropertyCode;
    }

    public void setDataPropertyCode(String dataPropertyCode) {
        this.dataPropertyCode = dataPropertyCode;
    }

    public String getDataPropertyName() {
        return dataPropertyName;
    }

    public void setDataPropertyName(String dataPropertyName) {
        this.dataPropertyName = dataPropertyName;
    }

    public Integer getDataPropertyIndex() {
        return dataPropertyIndex;
    }

    public void setDataPropertyIndex(Integer dataPropertyIndex) {
        this.dataPropertyIndex = dataPropertyIndex;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date reference, so changing the returned object alters this bean's
     * creation time as well.
     */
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

}

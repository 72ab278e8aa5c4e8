/*
 * Mutable bean for one record that carries its own dataModuleCode and also a dataViewCode and a
 * dataMarkerCode, alongside two Integer numbers and the tenant, timestamp, memo and state fields.
 * Only plain accessors are present. Nothing validates values, fills in defaults or derives one
 * field from another, and without equals or hashCode instances compare by identity.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataModule {
    private Integer dataModuleId;

    private String dataModuleCode;

    private String dataViewCode;

    private String dataModuleName;

    /**
     * A single Integer with no range enforced, so negative or zero values pass through unchanged,
     * and null is its initial value.
     */
    private Integer dataModuleWithHeight;

    /**
     * Nothing here sorts by this number or keeps it unique among records that share a
     * dataViewCode. Ties and nulls are left to whoever orders the records.
     */
    private Integer dataModuleOrder;

    private String dataMarkerCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getDataModuleId() {
        return dataModuleId;
    }

    public void setDataModuleId(Integer dataModuleId) {
        this.dataModuleId = dataModuleId;
    }

    public String getDataModuleCode() {
        return dataModuleCode;
    }

    public void setDataModuleCode(String dataModuleCode) {
        this.dataModuleCode = dataModuleCode;
    }

    public String getDataViewCode() {
        return dataViewCode;
    }

    public void setDataViewCode(String dataViewCode) {
        this.dataViewCode = dataViewCode;
    }

    public String getDataModuleName() {
        return dataModuleName;
    }

    public void setDataModuleName(String dataModuleName) {
        this.dataModuleName = dataModuleName;
    }

    public Integer getDataModuleWithHeight() {
        return dataModuleWithHeight;
    }

    public void setDataModuleWithHeight(Integer dataModuleWithHeight) {
        this.dataModuleWithHeight = dataModuleWithHeight;
    }

    public Integer getDataModuleOrder() {
        return dataModuleOrder;
    }

    public void setDataModuleOrder(Integer dataModuleOrder) {
        this.dataModuleOrder = dataModuleOrder;
    }

    public String getDataMarkerCode() {
        return dataMarkerCode;
    }

    public void setDataMarkerCode(String dataMarkerCode) {
        this.dataMarkerCode = dataMarkerCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date object, not a copy, and the setter below likewise keeps the caller's
     * reference, so both sides can change this bean's creation time.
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

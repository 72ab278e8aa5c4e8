/*
 * Mutable bean holding a dataProjectCode together with the name, type, role and code of a
 * dataProMemp entry, plus tenant, timestamp, memo and state fields. The class performs no checks
 * or derivations beyond its plain accessors. Without equals or hashCode, two rows with the same
 * project and member codes are distinct objects.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataProjectMemp {
    private Integer dataProMempId;

    /**
     * DpDataProject has a field of the same name, but nothing here checks that a project with this
     * code exists.
     */
    private String dataProjectCode;

    private String dataProMempName;

    /**
     * Type and role both accept any String, including null or empty, so no fixed set of values is
     * enforced.
     */
    private String dataProMempType;

    private String dataProMempRole;

    private String dataProMempCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getDataProMempId() {
        return dataProMempId;
    }

    public void setDataProMempId(Integer dataProMempId) {
        this.dataProMempId = dataProMempId;
    }

    public String getDataProjectCode() {
        return dataProjectCode;
    }

    public void setDataProjectCode(String dataProjectCode) {
        this.dataProjectCode = dataProjectCode;
    }

    public String getDataProMempName() {
        return dataProMempName;
    }

    public void setDataProMempName(String dataProMempName) {
        this.dataProMempName = dataProMempName;
    }

    public String getDataProMempType() {
        return dataProMempType;
    }

    public void setDataProMempType(String dataProMempType) {
        this.dataProMempType = dataProMempType;
    }

    public String getDataProMempRole() {
        return dataProMempRole;
    }

    public void setDataProMempRole(String dataProMempRole) {
        this.dataProMempRole = dataProMempRole;
    }

    public String getDataProMempCode() {
        return dataProMempCode;
    }

    public void setDataProMempCode(String dataProMempCode) {
        this.dataProMempCode = dataProMempCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the Date reference itself, so changes made through the result show up in this bean.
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

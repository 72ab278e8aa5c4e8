/*
 * Holds nine properties, including term, type and value strings, through plain getters and setters
 * with no validation, so every field is null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PtePtfpmodeConfDomain {
    private String tenantCode;
    /**
     * The Integer id and dataState stay null when unset, and unboxing them to int then throws
     * NullPointerException.
     */
    private Integer ptfpmodeConfId;
    private Integer dataState;
    /**
     * The Date getters return the stored objects, so a caller mutating one changes this record.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String ptfpmodeConfCode;
    /**
     * Term, type and value are kept as raw strings, and nothing here parses them or checks allowed
     * values.
     */
    private String ptfpmodeConfTerm;
    private String ptfpmodeConfType;
    private String ptfpmodeConfValue;

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * PtePtfpmodeConfReDomain redeclares tenantCode with its own accessors, so on that subtype
     * these methods are overridden and this field is not the one that setTenantCode writes.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getPtfpmodeConfId() {
        return ptfpmodeConfId;
    }

    public void setPtfpmodeConfId(Integer ptfpmodeConfId) {
        this.ptfpmodeConfId = ptfpmodeConfId;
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

    public String getPtfpmodeConfCode() {
        return ptfpmodeConfCode;
    }

    public void setPtfpmodeConfCode(String ptfpmodeConfCode) {
        this.ptfpmodeConfCode = ptfpmodeConfCode;
    }

    public String getPtfpmodeConfTerm() {
        return ptfpmodeConfTerm;
    }

    public void setPtfpmodeConfTerm(String ptfpmodeConfTerm) {
        this.ptfpmodeConfTerm = ptfpmodeConfTerm;
    }

    public String getPtfpmodeConfType() {
        return ptfpmodeConfType;
    }

    public void setPtfpmodeConfType(String ptfpmodeConfType) {
        this.ptfpmodeConfType = ptfpmodeConfType;
    }

    public String getPtfpmodeConfValue() {
        return ptfpmodeConfValue;
    }

    public void setPtfpmodeConfValue(String ptfpmodeConfValue) {
        this.ptfpmodeConfValue = ptfpmodeConfValue;
    }
}

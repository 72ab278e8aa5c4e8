/*
 * Carries one record with ptfpmodeCode, tenantCode, memberCode and memberName strings, an id, a
 * dataState, two Date stamps and a list of PtePtfpmodeConfReDomain entries. Getters return fields
 * as stored and setters overwrite them without validation, so each field is null until set.
 */
package com.talvibex.laser.service.paytradeengine.model;

import com.talvibex.laser.service.paytradeengine.domain.PtePtfpmodeConfReDomain;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class PtePtfpmode {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String ptfpmodeCode;
    private String tenantCode;
    private Integer ptfpmodeId;
    /**
     * memberName is stored separately from memberCode, and setting one never updates the other.
     */
    private String memberCode;
    private String memberName;
    /**
     * The element type is PtePtfpmodeConfReDomain from the domain package, not the PtePtfpmodeConf
     * model class.
     */
    private List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains;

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

    public String getPtfpmodeCode() {
        return ptfpmodeCode;
    }

    public void setPtfpmodeCode(String ptfpmodeCode) {
        this.ptfpmodeCode = ptfpmodeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getPtfpmodeId() {
        return ptfpmodeId;
    }

    public void setPtfpmodeId(Integer ptfpmodeId) {
        this.ptfpmodeId = ptfpmodeId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object. It is
     * null when never set.
     */
    public List<PtePtfpmodeConfReDomain> getPtePtfpmodeConfDomains() {
        return ptePtfpmodeConfDomains;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and accepts null.
     */
    public void setPtePtfpmodeConfDomains(List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains) {
        this.ptePtfpmodeConfDomains = ptePtfpmodeConfDomains;
    }
}

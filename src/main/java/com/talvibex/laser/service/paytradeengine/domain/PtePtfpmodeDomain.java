/*
 * Holds a list of PtePtfpmodeConfReDomain entries alongside eight scalar properties (codes, member
 * name, id, state and timestamps), each behind a plain getter and setter with no checks or
 * defaults.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class PtePtfpmodeDomain {
    private String tenantCode;
    /**
     * The list is null until set, so callers iterating it must handle null as well as empty;
     * PtePtfpmodeReDomain overrides these accessors with a field of its own.
     */
    private List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains;
    /**
     * Because these are wrapper Integers, unboxing a null ptfpmodeId or dataState to int throws
     * NullPointerException.
     */
    private Integer ptfpmodeId;
    private Integer dataState;
    /**
     * The Date getters return the stored objects, so caller mutation changes these timestamps.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String ptfpmodeCode;
    private String memberCode;
    private String memberName;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<PtePtfpmodeConfReDomain> getPtePtfpmodeConfDomains() {
        return ptePtfpmodeConfDomains;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setPtePtfpmodeConfDomains(List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains) {
        this.ptePtfpmodeConfDomains = ptePtfpmodeConfDomains;
    }

    public Integer getPtfpmodeId() {
        return ptfpmodeId;
    }

    public void setPtfpmodeId(Integer ptfpmodeId) {
        this.ptfpmodeId = ptfpmodeId;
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

    public String getPtfpmodeCode() {
        return ptfpmodeCode;
    }

    public void setPtfpmodeCode(String ptfpmodeCode) {
        this.ptfpmodeCode = ptfpmodeCode;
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
}

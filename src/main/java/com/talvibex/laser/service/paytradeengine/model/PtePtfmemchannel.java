/*
 * Carries one record with ptfmemchannelCode, memberCode, partnerCode, tenantCode and fchannelDr
 * strings, an id, a dataState, two Date stamps and a child list of PtePtfmemchannellist objects.
 * Each getter returns its field and each setter overwrites it, with no checks, defaults or
 * copying, so fields stay null until set.
 */
package com.talvibex.laser.service.paytradeengine.model;

import com.talvibex.laser.service.paytradeengine.domain.PtePtfmemchannellistDomain;
import java.util.Date;
import java.util.List;

public class PtePtfmemchannel {
    private String ptfmemchannelCode;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String tenantCode;
    /**
     * Holds PtePtfmemchannellist model objects, whatever the DomainList in the name suggests.
     * Nothing keeps the children's tenantCode in step with this record's.
     */
    private List<PtePtfmemchannellist> ptfmemchannellistDomainList;
    private String fchannelDr;
    private String memberCode;
    private String partnerCode;
    private Integer ptfmemchannelId;

    public String getPtfmemchannelCode() {
        return ptfmemchannelCode;
    }

    public void setPtfmemchannelCode(String ptfmemchannelCode) {
        this.ptfmemchannelCode = ptfmemchannelCode;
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

    /**
     * Returns the live list, not a copy, so callers can add or remove children through it. It is
     * null if never set.
     */
    public List<PtePtfmemchannellist> getPtfmemchannellistDomainList() {
        return ptfmemchannellistDomainList;
    }

    /**
     * Stores the given reference, so the caller and this object then share one list.
     */
    public void setPtfmemchannellistDomainList(List<PtePtfmemchannellist> ptfmemchannellistDomainList) {
        this.ptfmemchannellistDomainList = ptfmemchannellistDomainList;
    }

    public String getFchannelDr() {
        return fchannelDr;
    }

    public void setFchannelDr(String fchannelDr) {
        this.fchannelDr = fchannelDr;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public Integer getPtfmemchannelId() {
        return ptfmemchannelId;
    }

    public void setPtfmemchannelId(Integer ptfmemchannelId) {
        this.ptfmemchannelId = ptfmemchannelId;
    }
}

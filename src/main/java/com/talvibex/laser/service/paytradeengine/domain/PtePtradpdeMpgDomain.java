/*
 * Holds a ptradpdeCode and a dicPaypdCode under its own ptradpdeMpgCode, together with tenant,
 * state and time fields and a list of PtePtradpdeMpgpa model records, in a mutable bean. Setters
 * store and getters return values unchanged, so fields start null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import java.util.Date;
import java.util.List;

public class PtePtradpdeMpgDomain {
    /**
     * Boxed Integer, null until set.
     */
    private Integer ptradpdeMpgId;
    private String tenantCode;
    private String ptradpdeCode;
    private String dicPaypdCode;
    /**
     * PtePtradpdeMpgpaDomain has a field of the same name; nothing here checks values against it.
     */
    private String ptradpdeMpgCode;
    private Integer dataState;
    /**
     * Date kept by reference; later changes to the passed object show here.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Holds the model type PtePtradpdeMpgpa, not PtePtradpdeMpgpaDomain.
     */
    private List<PtePtradpdeMpgpa> ptePtradpdeMpgpa;

    public Integer getPtradpdeMpgId() {
        return ptradpdeMpgId;
    }

    public void setPtradpdeMpgId(Integer ptradpdeMpgId) {
        this.ptradpdeMpgId = ptradpdeMpgId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getPtradpdeMpgCode() {
        return ptradpdeMpgCode;
    }

    public void setPtradpdeMpgCode(String ptradpdeMpgCode) {
        this.ptradpdeMpgCode = ptradpdeMpgCode;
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

    public List<PtePtradpdeMpgpa> getPtePtradpdeMpgpa() {
        return ptePtradpdeMpgpa;
    }

    /**
     * Keeps the caller's list, not a copy; null is stored as is and returned as null, not as an
     * empty list.
     */
    public void setPtePtradpdeMpgpa(List<PtePtradpdeMpgpa> ptePtradpdeMpgpa) {
        this.ptePtradpdeMpgpa = ptePtradpdeMpgpa;
    }
}

/*
 * Carries a data view's id, code, name, tenantCode and memo as a Serializable bean based on
 * BaseDomain, with accessors only and no checks.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DpDataViewDomainBean extends BaseDomain implements Serializable {

    /**
     * Kept at 1L so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, null until set rather than 0.
     */
    private Integer dataViewId;

    private String dataViewCode;

    private String dataViewName;

    private String tenantCode;

    private String memo;

    public Integer getDataViewId() {
        return dataViewId;
    }

    public void setDataViewId(Integer dataViewId) {
        this.dataViewId = dataViewId;
    }

    public String getDataViewCode() {
        return dataViewCode;
    }

    public void setDataViewCode(String dataViewCode) {
        this.dataViewCode = dataViewCode;
    }

    public String getDataViewName() {
        return dataViewName;
    }

    public void setDataViewName(String dataViewName) {
        this.dataViewName = dataViewName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}

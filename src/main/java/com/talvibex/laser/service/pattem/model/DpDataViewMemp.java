/*
 * Mutable bean pairing a dataViewCode with a dataProMempType and a dataProMempCode, plus tenant,
 * timestamp, memo and state fields. The type and code field names also appear on
 * DpDataProjectMemp, but nothing here looks up or checks such a row. The class only stores values
 * through plain accessors and compares by identity.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataViewMemp {
    private Integer dataViewMempId;

    private String dataViewCode;

    /**
     * A free String with no fixed set of allowed values, so null and empty values pass unchanged.
     */
    private String dataProMempType;

    private String dataProMempCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getDataViewMempId() {
        return dataViewMempId;
    }

    public void setDataViewMempId(Integer dataViewMempId) {
        this.dataViewMempId = dataViewMempId;
    }

    public String getDataViewCode() {
        return dataViewCode;
    }

    public void setDataViewCode(String dataViewCode) {
        this.dataViewCode = dataViewCode;
    }

    public String getDataProMempType() {
        return dataProMempType;
    }

    public void setDataProMempType(String dataProMempType) {
        this.dataProMempType = dataProMempType;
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
     * Returns the stored Date reference, not a copy.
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

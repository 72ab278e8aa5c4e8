/*
 * Has the same shape as PteBalancelistGoodsDomain: six fields for a tenant, an id, a data state,
 * two timestamps and a code. Each is stored and returned without checks.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PteBalancelistOpDomain {
    private String tenantCode;
    private Integer balancelistOpId;
    /**
     * dataState is an Integer, so null and 0 are different values, and unboxing a null here throws
     * NullPointerException.
     */
    private Integer dataState;
    /**
     * The timestamps are shared Date objects, so copy them before editing if this record must stay
     * unchanged.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String balancelistOpCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getBalancelistOpId() {
        return balancelistOpId;
    }

    public void setBalancelistOpId(Integer balancelistOpId) {
        this.balancelistOpId = balancelistOpId;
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

    public String getBalancelistOpCode() {
        return balancelistOpCode;
    }

    public void setBalancelistOpCode(String balancelistOpCode) {
        this.balancelistOpCode = balancelistOpCode;
    }
}

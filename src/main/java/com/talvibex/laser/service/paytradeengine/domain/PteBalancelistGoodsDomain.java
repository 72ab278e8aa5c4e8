/*
 * Holds six fields for one record: a tenant code, an id, a data state, creation and modification
 * times, and a code. Each has plain accessors and no logic.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PteBalancelistGoodsDomain {
    private String tenantCode;
    /**
     * Integer rather than int, so null can stand for an id not yet assigned instead of reading as
     * 0.
     */
    private Integer balancelistGoodsId;
    private Integer dataState;
    /**
     * Date is mutable and the accessors hand back the same instance, so changing a returned Date
     * also changes this record.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String balancelistGoodsCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getBalancelistGoodsId() {
        return balancelistGoodsId;
    }

    public void setBalancelistGoodsId(Integer balancelistGoodsId) {
        this.balancelistGoodsId = balancelistGoodsId;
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

    public String getBalancelistGoodsCode() {
        return balancelistGoodsCode;
    }

    public void setBalancelistGoodsCode(String balancelistGoodsCode) {
        this.balancelistGoodsCode = balancelistGoodsCode;
    }
}

/*
 * Holds one order log entry as eleven properties, each a private field exposed through a plain
 * getter and setter with no validation. All fields start as null except orderType, a primitive int
 * that starts at 0 and can never be null.
 */
package com.talvibex.laser.service.data.domain;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaOrderLogDomain {

    private Integer logId;

    private String logCode;

    private String contractBillCode;

    private String orderContext;

    private String tenantCode;

    /**
     * Stored by reference: the setter keeps the given Date object, so later changes to that object
     * are seen here.
     */
    private Date createTime;

    /**
     * A Boolean that may be null; unboxing it into a boolean, as in if (getLogStat()), throws
     * NullPointerException when it was never set.
     */
    private Boolean logStat;

    /**
     * Being a primitive int, an unset order type reads as 0, which callers cannot tell apart from
     * an explicit 0. Passing a null Integer to setOrderType throws NullPointerException during
     * unboxing.
     */
    private int orderType;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public String getLogCode() {
        return logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    public String getContractBillCode() {
        return contractBillCode;
    }

    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    public String getOrderContext() {
        return orderContext;
    }

    public void setOrderContext(String orderContext) {
        this.orderContext = orderContext;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Boolean getLogStat() {
        return logStat;
    }

    public void setLogStat(Boolean logStat) {
        this.logStat = logStat;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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
}

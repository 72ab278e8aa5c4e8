/*
 * Carries one order's fields between layers as a plain mutable bean: identifiers and codes, the
 * buyer's company name, an application key and name, an amount, a validity period, a product type
 * and code, audit timestamps, a memo, a data state and a tenant code. Every getter returns and
 * every setter stores the field as given, with no conversion or checks, so nulls pass straight
 * through.
 */
package com.talvibex.laser.service.userrights.domain;

import lombok.Data;

import java.util.Date;

/**
 * Lombok skips generating getters and setters that are already written below, so this still adds
 * equals, hashCode and toString over all seventeen fields; a new field joins those methods
 * automatically.
 */
@Data
public class OrderDomain {
    private Integer orderId;
    private String orderCode;
    private String orderUserCode;
    private String userinfoCompname;
    private String appmanageAppkey;
    private String appmanageName;
    /**
     * Kept as text, so the bean never parses or rounds the amount; any numeric handling is left to
     * whoever reads it.
     */
    private String orderAmt;
    /**
     * Date objects are mutable and the setters store the caller's reference, so changing a Date
     * after setting it also changes this bean.
     */
    private Date orderGmtBegin;
    private Date orderGmtEnd;
    /**
     * Numeric product type kept beside the textual orderProCode; the bean does not tie the two
     * together.
     */
    private Integer orderProType;
    private String orderProCode;
    private String userCode;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    private String tenantCode;
    public Integer getOrderId() {
        return orderId;
    }
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
    public String getOrderCode() {
        return orderCode;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOrderUserCode() {
        return orderUserCode;
    }
    public void setOrderUserCode(String orderUserCode) {
        this.orderUserCode = orderUserCode;
    }
    public String getUserinfoCompname() {
        return userinfoCompname;
    }
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }
    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }
    public void setAppmanageAppkey(String appmanageAppkey) {
        this.appmanageAppkey = appmanageAppkey;
    }
    public String getAppmanageName() {
        return appmanageName;
    }
    public void setAppmanageName(String appmanageName) {
        this.appmanageName = appmanageName;
    }
    public String getOrderAmt() {
        return orderAmt;
    }
    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }
    public Date getOrderGmtBegin() {
        return orderGmtBegin;
    }
    public void setOrderGmtBegin(Date orderGmtBegin) {
        this.orderGmtBegin = orderGmtBegin;
    }
    public Date getOrderGmtEnd() {
        return orderGmtEnd;
    }
    public void setOrderGmtEnd(Date orderGmtEnd) {
        this.orderGmtEnd = orderGmtEnd;
    }
    public Integer getOrderProType() {
        return orderProType;
    }
    public void setOrderProType(Integer orderProType) {
        this.orderProType = orderProType;
    }
    public String getOrderProCode() {
        return orderProCode;
    }
    public void setOrderProCode(String orderProCode) {
        this.orderProCode = orderProCode;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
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
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}

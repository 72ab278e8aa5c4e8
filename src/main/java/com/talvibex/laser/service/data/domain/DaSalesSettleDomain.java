/*
 * Holds one settlement summary made of codes, ids, order counts and amount totals, each a private
 * field read by a getter and overwritten by a setter without checks. No total is computed here:
 * every count and amount holds only what a caller set, and is null until then. With no equals or
 * hashCode of its own, instances compare by identity, so two summaries with the same values are
 * distinct keys in a map.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaSalesSettleDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String salesSettleCode;

    private String tenantCode;

    /**
     * salesSettleId is an Integer here but a String in DaSalesSettleDetailsDomain, so relating
     * this summary to detail rows by that field requires converting one side.
     */
    private Integer salesSettleId;

    /**
     * totalOrderNumSys and totalOrderNum are separate counts, as are totalOrderAmonutSys and
     * totalOrderAmonut; nothing here keeps either pair equal or compares them.
     */
    private Integer totalOrderNumSys;

    private BigDecimal totalOrderAmonutSys;

    /**
     * Counts are Integer: unboxing a null one throws NullPointerException, and int arithmetic on
     * them overflows silently, for example 2147483647 plus 1 gives -2147483648.
     */
    private Integer totalOrderNum;

    /**
     * Amount totals are BigDecimal, so compare them with compareTo rather than equals, which
     * treats 5.0 and 5.00 as different.
     */
    private BigDecimal totalOrderAmonutDue;

    private BigDecimal totalRefundAmonut;

    private BigDecimal totalRefundVouAmonut;

    private BigDecimal totalHandleAmount;

    private BigDecimal totalOrderAmonut;

    private BigDecimal totalRefundReqAmonut;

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

    public String getSalesSettleCode() {
        return salesSettleCode;
    }

    public void setSalesSettleCode(String salesSettleCode) {
        this.salesSettleCode = salesSettleCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getSalesSettleId() {
        return salesSettleId;
    }

    public void setSalesSettleId(Integer salesSettleId) {
        this.salesSettleId = salesSettleId;
    }

    public Integer getTotalOrderNumSys() {
        return totalOrderNumSys;
    }

    public void setTotalOrderNumSys(Integer totalOrderNumSys) {
        this.totalOrderNumSys = totalOrderNumSys;
    }

    public BigDecimal getTotalOrderAmonutSys() {
        return totalOrderAmonutSys;
    }

    public void setTotalOrderAmonutSys(BigDecimal totalOrderAmonutSys) {
        this.totalOrderAmonutSys = totalOrderAmonutSys;
    }

    public Integer getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(Integer totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public BigDecimal getTotalOrderAmonutDue() {
        return totalOrderAmonutDue;
    }

    public void setTotalOrderAmonutDue(BigDecimal totalOrderAmonutDue) {
        this.totalOrderAmonutDue = totalOrderAmonutDue;
    }

    public BigDecimal getTotalRefundAmonut() {
        return totalRefundAmonut;
    }

    public void setTotalRefundAmonut(BigDecimal totalRefundAmonut) {
        this.totalRefundAmonut = totalRefundAmonut;
    }

    public BigDecimal getTotalRefundVouAmonut() {
        return totalRefundVouAmonut;
    }

    public void setTotalRefundVouAmonut(BigDecimal totalRefundVouAmonut) {
        this.totalRefundVouAmonut = totalRefundVouAmonut;
    }

    public BigDecimal getTotalHandleAmount() {
        return totalHandleAmount;
    }

    public void setTotalHandleAmount(BigDecimal totalHandleAmount) {
        this.totalHandleAmount = totalHandleAmount;
    }

    public BigDecimal getTotalOrderAmonut() {
        return totalOrderAmonut;
    }

    public void setTotalOrderAmonut(BigDecimal totalOrderAmonut) {
        this.totalOrderAmonut = totalOrderAmonut;
    }

    public BigDecimal getTotalRefundReqAmonut() {
        return totalRefundReqAmonut;
    }

    /**
     * Stored as given, with no sign check and no tie to totalRefundAmonut or totalRefundVouAmonut.
     */
    public void setTotalRefundReqAmonut(BigDecimal totalRefundReqAmonut) {
        this.totalRefundReqAmonut = totalRefundReqAmonut;
    }
}

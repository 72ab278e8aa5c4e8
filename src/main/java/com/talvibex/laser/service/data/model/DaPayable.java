/*
 * Holds the totals of a payable record as plain mutable properties. These are an Integer id and a
 * code, a start and an end Date, three BigDecimal totals plus three more named with a trailing r,
 * unit and material text, and bookkeeping fields. Getters and setters store and return values
 * unchanged, and nothing is computed, validated or cross-checked. Every field is null until its
 * setter runs.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPayable {

    private Integer payableId;

    private String payableCode;

    /**
     * startTime and endTime are set independently, with no check that start comes before end. Both
     * are mutable Date instances shared with the caller on set and on get.
     */
    private Date startTime;

    private Date endTime;

    /**
     * The totals are not summed from any line items in this class; totalPrice holds whatever a
     * caller last stored, or null.
     */
    private BigDecimal totalPrice;

    private BigDecimal totalWeight;

    private BigDecimal totalNum;

    /**
     * totalPricer, totalWeightr and totalNumr sit beside totalPrice, totalWeight and totalNum with
     * no arithmetic linking the two groups, so setting one never changes its partner.
     */
    private BigDecimal totalPricer;

    private BigDecimal totalWeightr;

    private BigDecimal totalNumr;

    private String appmanageIcode;

    private String tenantCode;

    private String memo;

    /**
     * The unit strings are free text kept apart from totalNum and totalWeight. No unit conversion
     * happens, so a weight is not rescaled when its unit field changes.
     */
    private String partsnameNumunit;

    private String partsnameWeightunit;

    private String matnr;

    /**
     * A null dataState throws NullPointerException if it is unboxed into an int.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getPayableId() {
        return payableId;
    }

    public void setPayableId(Integer payableId) {
        this.payableId = payableId;
    }

    public String getPayableCode() {
        return payableCode;
    }

    public void setPayableCode(String payableCode) {
        this.payableCode = payableCode;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(BigDecimal totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalPricer() {
        return totalPricer;
    }

    public void setTotalPricer(BigDecimal totalPricer) {
        this.totalPricer = totalPricer;
    }

    public BigDecimal getTotalWeightr() {
        return totalWeightr;
    }

    public void setTotalWeightr(BigDecimal totalWeightr) {
        this.totalWeightr = totalWeightr;
    }

    public BigDecimal getTotalNumr() {
        return totalNumr;
    }

    public void setTotalNumr(BigDecimal totalNumr) {
        this.totalNumr = totalNumr;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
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

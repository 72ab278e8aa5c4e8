/*
 * Holds one participant in a payment trade, with account details, channel codes, order amounts and
 * bookkeeping fields, as a mutable bean with getters and setters only. Every string setter follows
 * one rule: null stays null and any other value is trimmed, so " 6222 " is stored as "6222".
 * BigDecimal, Date and Integer values are stored as given, with no validation. The record carries
 * its own ptradeInfoCode, and the trade record class trims that field the same way.
 */
package com.talvibex.laser.service.adapter.ucc.model;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtradeParticipant {
    private Integer ptePtradeId;

    private String ptePtradeCode;

    /**
     * Trimmed here and in the trade record class alike, so "T1 " set on one and " T1" set on the
     * other are both stored as "T1".
     */
    private String ptradeInfoCode;

    private String ptePtradeType;

    private String partnerCode;

    private String opuserCode;

    private String dicActorCode;

    private String faccountIdType;

    private String faccountId;

    private String faccountName;

    private String faccountAname;

    private String faccountBranch;

    private String faccountProvince;

    private String faccountCity;

    private String faccountLocation;

    private String fchannelCode;
    
    /**
     * Trimmed on set here, whereas the trade record class stores its field of the same name
     * untrimmed.
     */
    private String fchannelClassifyCode; //渠道分类编码

    private String fundType; //资金属性

    /**
     * Amounts keep the caller's BigDecimal scale; nothing rounds or checks signs.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    private String tenantCode;

    /**
     * The setters keep the caller's mutable Date reference, so later changes to that object show
     * through here.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Nullable Integer with no range check.
     */
    private Integer dataState;

    private String ptradeSeqno;

    /**
     * Integer, so unset reads as null; any value is accepted, as nothing here enforces flag
     * values.
     */
    private Integer pteSplitflag;

    /**
     * Stored as given; not derived from the amount fields.
     */
    private BigDecimal fchannelFee;

    public Integer getPtePtradeId() {
        return ptePtradeId;
    }

    public void setPtePtradeId(Integer ptePtradeId) {
        this.ptePtradeId = ptePtradeId;
    }

    public String getPtePtradeCode() {
        return ptePtradeCode;
    }

    public void setPtePtradeCode(String ptePtradeCode) {
        // Trimming example: " P-01 " becomes "P-01", and null stays null.
        this.ptePtradeCode = ptePtradeCode == null ? null : ptePtradeCode.trim();
    }

    public String getPtradeInfoCode() {
        return ptradeInfoCode;
    }

    public void setPtradeInfoCode(String ptradeInfoCode) {
        this.ptradeInfoCode = ptradeInfoCode == null ? null : ptradeInfoCode.trim();
    }

    public String getPtePtradeType() {
        return ptePtradeType;
    }

    public void setPtePtradeType(String ptePtradeType) {
        this.ptePtradeType = ptePtradeType == null ? null : ptePtradeType.trim();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode == null ? null : dicActorCode.trim();
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType == null ? null : faccountIdType.trim();
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId == null ? null : faccountId.trim();
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    public String getFaccountAname() {
        return faccountAname;
    }

    public void setFaccountAname(String faccountAname) {
        this.faccountAname = faccountAname == null ? null : faccountAname.trim();
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch == null ? null : faccountBranch.trim();
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince == null ? null : faccountProvince.trim();
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity == null ? null : faccountCity.trim();
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation == null ? null : faccountLocation.trim();
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode == null ? null : fchannelClassifyCode.trim();
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType == null ? null : fundType.trim();
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public Integer getPteSplitflag() {
        return pteSplitflag;
    }

    public void setPteSplitflag(Integer pteSplitflag) {
        this.pteSplitflag = pteSplitflag;
    }

    public BigDecimal getFchannelFee() {
        return fchannelFee;
    }

    public void setFchannelFee(BigDecimal fchannelFee) {
        this.fchannelFee = fchannelFee;
    }
}

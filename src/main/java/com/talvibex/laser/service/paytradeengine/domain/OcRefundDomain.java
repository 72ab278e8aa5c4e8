/*
 * Carries one refund request as a mutable bean of twenty-one fields with plain accessors. It names
 * the tenant, the contract bill codes, the refund code, amount, type and currency, and several
 * member and channel code/name pairs. It also holds a nested list of OcRefundGoodsDomain lines,
 * which nest their own sub-entries. No method checks or derives anything, so only whoever fills
 * the bean keeps the header amounts consistent with the goods lines.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class OcRefundDomain {
    private String tenantCode;
    private String contractBillcode;
    /**
     * contractBbillcode differs from contractBillcode by one letter but is a separate field, so
     * mixing up the two accessors compiles without error.
     */
    private String contractBbillcode;
    /**
     * Never compared with the goods lines. A refundMoney of 50.00 is kept even if the lines'
     * refundGoodsAmt values add up to 40.00.
     */
    private BigDecimal refundMoney;
    private String refundCode;
    /**
     * The currency is a free String with no validation or default.
     */
    private String ddTypeCurrency;
    private String memberBname;
    /**
     * Each member code and its name are stored separately, so updating a code leaves the matching
     * name unchanged.
     */
    private String memberBcode;
    private String memberMcode;
    private String memberMname;
    private String channelCode;
    private String channelName;
    /**
     * refundType and contractType are free Strings, and the bean accepts any value, including
     * null.
     */
    private String refundType;
    private String memberCname;
    private String memberCcode;
    private String memberName;
    private String memberCode;
    /**
     * goodsLogmoney is a second BigDecimal amount, independent of refundMoney.
     */
    private BigDecimal goodsLogmoney;
    /**
     * Held by reference and null until set, so changes to the caller's list show up here.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
    private String contractType;
    /**
     * memo stays null unless set, and nothing trims it or limits its length.
     */
    private String memo;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}

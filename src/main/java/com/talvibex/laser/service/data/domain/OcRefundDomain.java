/*
 * Carries one refund record as a mutable bean: codes for the contract, order total, refund and
 * parties, channel names, amounts and counts, two lists of OcRefundGoodsDomain rows, the related
 * OcContractDomain and a list of SgSendgoodsGoodsDomain shipment lines. Every accessor reads or
 * writes exactly one field, with no validation, copying or defaults, so every getter returns null
 * until its setter has run. Lists and nested objects are held by reference, so changes made
 * through a returned list or object show up in this record. OcRefundReDomain in the same package
 * extends it and adds memberCname.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcRefundDomain {

    /**
     * Same property name and type as in SgSendgoodsGoodsDomain, as are contractNbbillcode,
     * tenantCode, memberBcode, memberBname, memberCode, memberName, memberMcode, memberMname,
     * memberCcode, goodsClass, contractGoodsCode, contractGoodsGtype, contractGoodsInmoney,
     * contractGoodsMoney, contractGoodsOremoney, invRate, goodsNum and dataState. If properties
     * are copied by name between the two classes, renaming any of these here stops it from
     * matching.
     */
    private String contractBillcode;

    private String tenantCode;

    /**
     * This list and refundGoodsList further down hold the same element type but are separate
     * fields; setting one leaves the other as it was, null if never set, and both keep the
     * caller's list rather than a copy.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

    private String memberMcode;

    private String memberBcode;

    /**
     * gmtCreate and gmtModified keep the caller's Date objects; Date is mutable, so calling
     * setTime on a returned Date changes this record.
     */
    private Date gmtCreate;

    private String refundCode;

    private Date gmtModified;

    private String orderTotalCode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBname;

    private String contractNbbillcode;

    private String channelCode;

    private String channelName;

    /**
     * dataState and contractState further down are separate Integers; unboxing either while unset
     * throws NullPointerException.
     */
    private Integer dataState;

    private BigDecimal dataBnum;

    private BigDecimal dataBmoney;

    /**
     * refundType and refundTypeFlag further down are two independent Strings; nothing here keeps
     * them consistent.
     */
    private String refundType;

    private BigDecimal goodsNum;

    /**
     * Stored as given and not summed from the goods lists: two goods rows of 10 and 5 give 15 here
     * only if a caller sets 15.
     */
    private BigDecimal refundMoney;

    /**
     * Despite its name this property is a String, not a list; its getter returns and its setter
     * takes a String.
     */
    private String orderTotalGoodsDomainList;

    private String ptradeSeqno;

    private List<OcRefundGoodsDomain> refundGoodsList;

    private Integer contractState;

    private String refundUsertype;

    private String fchannelCode;

    private String faccountName;

    /**
     * The contract object and contractMoney are separate; contractMoney is not read from
     * ocContractDomain, so the two can hold different values.
     */
    private OcContractDomain ocContractDomain;

    private BigDecimal contractMoney;

    /**
     * Shipment lines are held by reference. Their own getters turn some unset amounts into ZERO,
     * while every getter in this class returns null when unset.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

    private String goodsClass;

    private String refundTypeFlag;

    private String contractGoodsCode;

    private String contractGoodsGtype;

    /**
     * In SgSendgoodsGoodsDomain the getters for contractGoodsInmoney, contractGoodsMoney and
     * contractGoodsOremoney return ZERO when unset; here all three return null. A value copied
     * from a line's getter therefore arrives as 0 even when the line stored null, and reading an
     * unset one here and calling add on it throws NullPointerException.
     */
    private BigDecimal contractGoodsInmoney;

    private BigDecimal contractGoodsMoney;

    private BigDecimal contractGoodsOremoney;

    /**
     * Returned as stored; no amount in this class is derived from it.
     */
    private BigDecimal invRate;

    private String memberCcode;

    private String contractType;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored list itself, or null; adding to the returned list changes this record.
     */
    public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
        return ocRefundGoodsDomainList;
    }

    public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
        this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getOrderTotalGoodsDomainList() {
        return orderTotalGoodsDomainList;
    }

    public void setOrderTotalGoodsDomainList(String orderTotalGoodsDomainList) {
        this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public List<OcRefundGoodsDomain> getRefundGoodsList() {
        return refundGoodsList;
    }

    public void setRefundGoodsList(List<OcRefundGoodsDomain> refundGoodsList) {
        this.refundGoodsList = refundGoodsList;
    }

    public Integer getContractState() {
        return contractState;
    }

    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    public String getRefundUsertype() {
        return refundUsertype;
    }

    public void setRefundUsertype(String refundUsertype) {
        this.refundUsertype = refundUsertype;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public OcContractDomain getOcContractDomain() {
        return ocContractDomain;
    }

    public void setOcContractDomain(OcContractDomain ocContractDomain) {
        this.ocContractDomain = ocContractDomain;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getRefundTypeFlag() {
        return refundTypeFlag;
    }

    public void setRefundTypeFlag(String refundTypeFlag) {
        this.refundTypeFlag = refundTypeFlag;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsOremoney() {
        return contractGoodsOremoney;
    }

    public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
        this.contractGoodsOremoney = contractGoodsOremoney;
    }

    public BigDecimal getInvRate() {
        return invRate;
    }

    public void setInvRate(BigDecimal invRate) {
        this.invRate = invRate;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
}

/*
 * Groups the fields of one participant entry in a mutable bean with no logic. These cover the
 * faccount name, id, id type, branch and location parts; the channel, classify and fund codes; and
 * the currency, amount, price, portion, channel fee and a split flag. Each setter stores its
 * argument unchanged and each getter returns it, so fields are null until set and any check
 * belongs to the caller. PtePtradeInfoDomain holds lists of this type in two separate fields.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtradeParticipantDomain {
    /**
     * Plain String; no fixed set of type values is enforced here.
     */
    private String ptePtradeType;
    /**
     * Stored as given; zero and negative amounts are accepted, and equals on BigDecimal is
     * scale-sensitive, so compare with compareTo.
     */
    private BigDecimal orderAmount;
    /**
     * Only the code string is kept, not a PtePtradeInfoDomain reference, so matching it to the
     * record with the same ptradeInfoCode is up to the caller.
     */
    private String ptradeInfoCode;
    private String dicActorCode;
    private String tenantCode;
    private String opuserCode;
    /**
     * Held as text, so an id such as "0012" keeps its leading zeros, which a numeric type would
     * drop.
     */
    private String faccountId;
    private String fchannelCode;
    private String fchannelClassifyCode;
    private String faccountName;
    /**
     * Boxed Integer, null until set; a test such as if (getPteSplitFlag() == 1) unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer pteSplitFlag;
    /**
     * Plain string; no reference to any PtePtradeDomain is kept here.
     */
    private String ptradeSeqno;
    private String faccountIdType;
    private String fundType;
    /**
     * Currency is a free string; nothing here ties it to the scale of the BigDecimal amounts.
     */
    private String orderCurrency;
    /**
     * Portion and price are independent of orderAmount; no product is computed or checked.
     */
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    /**
     * Location parts are separate strings with no format rules.
     */
    private String faccountBranch;
    private String faccountProvince;
    private String faccountCity;
    private String faccountLocation;
    /**
     * Boxed like pteSplitFlag; an entry with no id set returns null, not 0.
     */
    private Integer ptePtradeId;
    private String ptePtradeCode;
    private String partnerCode;
    /**
     * A separate BigDecimal; orderAmount is not reduced by it here, so an amount of 100.00 with a
     * fee of 0.60 still reads back as 100.00.
     */
    private BigDecimal fchannelFee;
    /**
     * No default state; a new bean returns null here.
     */
    private Integer dataState;
    /**
     * Date is mutable and kept by reference, so changing the passed object later changes this
     * value too.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public String getPtePtradeType() {
        return ptePtradeType;
    }

    public void setPtePtradeType(String ptePtradeType) {
        this.ptePtradeType = ptePtradeType;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPtradeInfoCode() {
        return ptradeInfoCode;
    }

    public void setPtradeInfoCode(String ptradeInfoCode) {
        this.ptradeInfoCode = ptradeInfoCode;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public Integer getPteSplitFlag() {
        return pteSplitFlag;
    }

    public void setPteSplitFlag(Integer pteSplitFlag) {
        this.pteSplitFlag = pteSplitFlag;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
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

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch;
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince;
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity;
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation;
    }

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
        this.ptePtradeCode = ptePtradeCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public BigDecimal getFchannelFee() {
        return fchannelFee;
    }

    public void setFchannelFee(BigDecimal fchannelFee) {
        this.fchannelFee = fchannelFee;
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

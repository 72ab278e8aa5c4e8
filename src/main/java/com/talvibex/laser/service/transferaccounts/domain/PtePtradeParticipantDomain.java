/*
 * Carries one participant entry as a plain bean: dicActorCode, the faccount fields, channel and
 * fund codes, amounts, and the codes and id that tie it to a PtePtrade and a detail line. Each
 * field has a getter and setter that store and return the value unchanged, so every field reads
 * null until set and nothing here checks or converts it.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class PtePtradeParticipantDomain extends BaseDomain {

	/**
	 * Free String; nothing here limits it to a set of codes.
	 */
	private String dicActorCode;
	private String faccountAname;
	private String faccountBranch;
	private String faccountCity;
	/**
	 * faccountId and faccountIdType are both strings; the type is not checked against the id's
	 * form, and the id is kept as text, so leading zeros survive.
	 */
	private String faccountId;
	private String faccountIdType;
	/**
	 * faccountLocation is held apart from faccountProvince and faccountCity; none of the three is
	 * built from the others here.
	 */
	private String faccountLocation;
	private String faccountName;
	private String faccountProvince;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fundType;
	private String opuserCode;
	/**
	 * orderAmount, orderPortion and orderPrice are independent BigDecimals; the amount is not
	 * computed as price times portion here, e.g. price 2.50 with portion 4 leaves orderAmount as
	 * whatever was set, not 10.00.
	 */
	private BigDecimal orderAmount;
	private String orderCurrency;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String partnerCode;
	/**
	 * ptePtradeCode and ptePtradeId are two separate references to a PtePtrade; setting one does
	 * not fill or check the other.
	 */
	private String ptePtradeCode;
	/**
	 * Integer, so null until set; unboxing that null into an int throws NullPointerException.
	 */
	private Integer ptePtradeId;
	/**
	 * ptradeInfoCode is a plain String; no PtePtradeInfoDomain object is held here, only the code.
	 */
	private String ptradeInfoCode;
	private String tenantCode;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFaccountAname() {
		return faccountAname;
	}

	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}

	public String getFaccountBranch() {
		return faccountBranch;
	}

	public void setFaccountBranch(String faccountBranch) {
		this.faccountBranch = faccountBranch;
	}

	public String getFaccountCity() {
		return faccountCity;
	}

	public void setFaccountCity(String faccountCity) {
		this.faccountCity = faccountCity;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFaccountIdType() {
		return faccountIdType;
	}

	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}

	public String getFaccountLocation() {
		return faccountLocation;
	}

	public void setFaccountLocation(String faccountLocation) {
		this.faccountLocation = faccountLocation;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFaccountProvince() {
		return faccountProvince;
	}

	public void setFaccountProvince(String faccountProvince) {
		this.faccountProvince = faccountProvince;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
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

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPtePtradeCode() {
		return ptePtradeCode;
	}

	public void setPtePtradeCode(String ptePtradeCode) {
		this.ptePtradeCode = ptePtradeCode;
	}

	public Integer getPtePtradeId() {
		return ptePtradeId;
	}

	public void setPtePtradeId(Integer ptePtradeId) {
		this.ptePtradeId = ptePtradeId;
	}

	public String getPtradeInfoCode() {
		return ptradeInfoCode;
	}

	public void setPtradeInfoCode(String ptradeInfoCode) {
		this.ptradeInfoCode = ptradeInfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

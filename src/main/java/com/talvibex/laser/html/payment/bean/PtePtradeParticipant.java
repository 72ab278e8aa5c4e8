/*
 * Holds one trade participant as a mutable JavaBean: account-identifying strings, channel codes, a
 * fundType, BigDecimal amounts with their currency, plus tenantCode, an Integer id and an imgPath,
 * each behind a getter and setter that store values unchanged. Its amount and currency fields
 * repeat the names and types of those in PtePtradeDomain, but no code here links a participant to
 * a trade or totals amounts across participants.
 */
package com.talvibex.laser.html.payment.bean;

import java.math.BigDecimal;

/**
 * There is no explicit constructor, so every field, including id and the amounts, starts null.
 */
public class PtePtradeParticipant {
	/**   合作方   */
	private String partnerCode;

	/**   操作用户   */
	private String opuserCode;

	/**   客户角色代码   */
	private String dicActorCode;

	/**   账号类型   */
	private String faccountIdType;

	/**   账户标识   */
	private String faccountId;

	/**   账户名称   */
	private String faccountName;

	/**   支行名称   */
	private String faccountBranch;

	/**   账户省份   */
	private String faccountProvince;

	/**   账户城市   */
	private String faccountCity;

	/**   账户地址   */
	private String faccountLocation;

	/**   渠道编号   */
	private String fchannelCode;

	/**   渠道分类代码   */
	private String fchannelClassifyCode;

	/**   资金类型（DEBIT；CREDIT）   */
	private String fundType;

	/**   交易金额   */
	private BigDecimal orderAmount;

	/**   交易份额   */
	private BigDecimal orderPortion;

	/**   委托价金额   */
	private BigDecimal orderPrice;

	/**   交易币种   */
	private String orderCurrency;

	/**
	 * tenantCode, id and imgPath come after the commented fields; like them, they are plain stored
	 * values with no defaults.
	 */
	private String tenantCode;

	/**
	 * A boxed Integer, so an unset id reads as null rather than 0.
	 */
	private Integer id;

	/**
	 * imgPath is only a String; nothing here checks that it names an existing file or a
	 * well-formed path.
	 */
	private String imgPath;

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFaccountIdType() {
		return faccountIdType;
	}

	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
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

	public String getFundType() {
		return fundType;
	}

	/**
	 * Any string is accepted, including null and lowercase variants; nothing here limits it to the
	 * two values named in the field's comment.
	 */
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * BigDecimal equals takes scale into account, so 5.0 and 5.00 are unequal under equals but
	 * equal under compareTo.
	 */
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
		this.orderCurrency = orderCurrency;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getImgPath() {
		return imgPath;
	}

	/**
	 * Last setter; it stores the path unchanged, without trimming.
	 */
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
}

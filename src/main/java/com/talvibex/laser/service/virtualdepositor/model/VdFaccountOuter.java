/*
 * A Serializable bean for one outer account record. It groups channel, member and merchant
 * identifiers and names with account numbers, codes and directions, three BigDecimal figures and
 * two Dates. It has thirty-one fields, each with a plain getter and setter, and no logic. Every
 * field starts null. Each setter stores its argument unchanged, with no check that related fields
 * agree, such as a code and its name. Callers are responsible for filling every pair and group
 * together.
 */
package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountOuter implements Serializable {

	/**
	 * Java serialization compares this value on read. Keeping 1L lets older streams load with any
	 * new fields null, and changing it rejects them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * channelCode and channelName are set separately, and the bean does not look up or verify one
	 * from the other. The same holds for the member and merchant code and name pairs.
	 */
	private String channelCode;
	private String channelName;
	private String currencyCode;
	private String currencyDirection;
	private Integer dataState;
	/**
	 * faccountAmount, faccountPortion and faccountPrice are independent. For example, portion 5,
	 * price 1.20 and amount 6.00 are stored as passed, and no product is computed.
	 * BigDecimal.equals counts scale, while compareTo ignores it.
	 */
	private BigDecimal faccountAmount;
	private String faccountAttribute;
	/**
	 * faccountDirection and currencyDirection are separate free Strings, and changing one leaves
	 * the other untouched.
	 */
	private String faccountDirection;
	private String faccountLevel;
	/**
	 * faccountName and faccountNo are kept apart from faccountOuterName and faccountOuterNo. All
	 * four are set independently, and no pair is derived from another.
	 */
	private String faccountName;
	private String faccountNo;
	private Integer faccountOuterId;
	private String faccountOuterName;
	private String faccountOuterNo;
	private BigDecimal faccountPortion;
	private BigDecimal faccountPrice;
	/**
	 * faccountReqno is stored as given. Nothing generates it or checks that it is unique across
	 * instances.
	 */
	private String faccountReqno;
	private String faccountTitileCode;
	private String faccountType;
	private String fundType;
	/**
	 * gmtCreate and gmtModified are not filled in automatically, and their order is not checked.
	 * The setters keep the caller's Date objects, so later mutation of those objects shows through
	 * the getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * memberCode, memberMcode, memberMname and memberName form four independent Strings. Setting
	 * any one of them does not fill in or clear the rest.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	/**
	 * merchantCode and merchantName are plain Strings with no link to the member fields. A record
	 * may carry either group, both or neither.
	 */
	private String merchantCode;
	private String merchantName;
	private String tenantCode;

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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountLevel() {
		return faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFaccountNo() {
		return faccountNo;
	}

	public void setFaccountNo(String faccountNo) {
		this.faccountNo = faccountNo;
	}

	public Integer getFaccountOuterId() {
		return faccountOuterId;
	}

	public void setFaccountOuterId(Integer faccountOuterId) {
		this.faccountOuterId = faccountOuterId;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public BigDecimal getFaccountPrice() {
		return faccountPrice;
	}

	public void setFaccountPrice(BigDecimal faccountPrice) {
		this.faccountPrice = faccountPrice;
	}

	public String getFaccountReqno() {
		return faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

/*
 * Holds one record's values in private fields whose getters and setters only return and assign. No
 * amount is calculated from a price or quantity, and no field is validated, so each stays null
 * until its own setter runs. Date fields are held by reference and shared with callers.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRemainContractGoods {
	/**
	 * This is a boxed Integer, null until set. Unboxing it before it is set throws
	 * NullPointerException.
	 */
	private Integer remainContractGoodsId;
	private String remainContractGoodsCode;
	/**
	 * This field has the same name as a field in OcRemainContract, but nothing here checks that
	 * the two values match.
	 */
	private String remainContractCode;
	private String saleOrno;
	private String goodsCode;
	private String goodsName;
	/**
	 * The three quantity fields are set separately, and none is derived from the others. Setting
	 * qty to 5 and sentGoodsQty to 2 leaves remainGoodsQty unchanged.
	 */
	private BigDecimal qty;
	private BigDecimal remainGoodsQty;
	private BigDecimal sentGoodsQty;
	/**
	 * Price is not multiplied into the amount. With a price of 2.50 and a qty of 4,
	 * leaveFactoryAmnt stays null, or at its last value, until its own setter stores 10.00 or
	 * whatever the caller computes.
	 */
	private BigDecimal leaveFactoryPrice;
	/**
	 * The BigDecimal is stored as passed, with its scale kept and no rounding.
	 */
	private BigDecimal leaveFactoryAmnt;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String creater;
	private String modifier;
	private String tenantCode;
	/**
	 * The Date reference is kept, not copied, so later mutation by the caller shows up here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * This is a boxed Integer with no range check, so null is possible.
	 */
	private Integer dataState;
	private String memo;

	public Integer getRemainContractGoodsId() {
		return remainContractGoodsId;
	}

	public void setRemainContractGoodsId(Integer remainContractGoodsId) {
		this.remainContractGoodsId = remainContractGoodsId;
	}

	public String getRemainContractGoodsCode() {
		return remainContractGoodsCode;
	}

	public void setRemainContractGoodsCode(String remainContractGoodsCode) {
		this.remainContractGoodsCode = remainContractGoodsCode;
	}

	public String getRemainContractCode() {
		return remainContractCode;
	}

	public void setRemainContractCode(String remainContractCode) {
		this.remainContractCode = remainContractCode;
	}

	public String getSaleOrno() {
		return saleOrno;
	}

	public void setSaleOrno(String saleOrno) {
		this.saleOrno = saleOrno;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getRemainGoodsQty() {
		return remainGoodsQty;
	}

	public void setRemainGoodsQty(BigDecimal remainGoodsQty) {
		this.remainGoodsQty = remainGoodsQty;
	}

	public BigDecimal getSentGoodsQty() {
		return sentGoodsQty;
	}

	public void setSentGoodsQty(BigDecimal sentGoodsQty) {
		this.sentGoodsQty = sentGoodsQty;
	}

	public BigDecimal getLeaveFactoryPrice() {
		return leaveFactoryPrice;
	}

	public void setLeaveFactoryPrice(BigDecimal leaveFactoryPrice) {
		this.leaveFactoryPrice = leaveFactoryPrice;
	}

	public BigDecimal getLeaveFactoryAmnt() {
		return leaveFactoryAmnt;
	}

	public void setLeaveFactoryAmnt(BigDecimal leaveFactoryAmnt) {
		this.leaveFactoryAmnt = leaveFactoryAmnt;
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

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}

/*
 * Holds twenty properties for one record, read and written through getter and setter pairs that
 * assign and return fields directly. goodsNum, canSendNum, sendNum, unsendNum and canSendRatio are
 * stored independently, and none is computed from another: with goodsNum 10 and canSendRatio 0.5,
 * canSendNum stays whatever was set. Every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcProductPickGoods {
	private Integer productPickGoodsId;
	private String productPickGoodsCode;
	/**
	 * productPickCode is a plain String, and the bean holds no reference back to an OcProductPick
	 * object.
	 */
	private String productPickCode;
	private String goodsCode;
	private String goodsName;
	private Integer goodsNum;
	private String skuEocode;
	private String skuNo;
	private String skuName;
	/**
	 * BigDecimal's equals weighs scale, so 0.5 and 0.50 differ under equals, while compareTo
	 * returns 0 for them.
	 */
	private BigDecimal canSendRatio;
	/**
	 * These counts can be null, so arithmetic such as canSendNum - sendNum throws
	 * NullPointerException if either is unset.
	 */
	private Integer canSendNum;
	private Integer sendNum;
	private Integer unsendNum;
	private String tenantCode;
	private String channelCode;
	private String channelName;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String memo;

	public Integer getProductPickGoodsId() {
		return productPickGoodsId;
	}

	public void setProductPickGoodsId(Integer productPickGoodsId) {
		this.productPickGoodsId = productPickGoodsId;
	}

	public String getProductPickGoodsCode() {
		return productPickGoodsCode;
	}

	public void setProductPickGoodsCode(String productPickGoodsCode) {
		this.productPickGoodsCode = productPickGoodsCode;
	}

	public String getProductPickCode() {
		return productPickCode;
	}

	public void setProductPickCode(String productPickCode) {
		this.productPickCode = productPickCode;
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

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getCanSendRatio() {
		return canSendRatio;
	}

	public void setCanSendRatio(BigDecimal canSendRatio) {
		// No range check is made, so negative values or values above 1 are stored as given.
		this.canSendRatio = canSendRatio;
	}

	public Integer getCanSendNum() {
		return canSendNum;
	}

	public void setCanSendNum(Integer canSendNum) {
		this.canSendNum = canSendNum;
	}

	public Integer getSendNum() {
		return sendNum;
	}

	public void setSendNum(Integer sendNum) {
		this.sendNum = sendNum;
	}

	public Integer getUnsendNum() {
		return unsendNum;
	}

	public void setUnsendNum(Integer unsendNum) {
		// Not checked against sendNum or goodsNum, so goodsNum 10, sendNum 4 and unsendNum 9 are
		// all accepted together.
		this.unsendNum = unsendNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * channelName is not looked up from channelCode, so both must be set separately.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference rather than a copy.
	 */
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

/*
 * Describes one goods entry with prices, quantities and flags stored as plain properties. Each
 * setter assigns its argument and each getter returns it unchanged. Nothing is calculated,
 * validated or defaulted, and all fields are null after construction.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsGoods {
	/**
	 * Prices and quantities are BigDecimal, so an amount such as 19.99 is kept exactly rather than
	 * as binary floating point. If a caller multiplies contractGoodsPrice by goodsNum, the
	 * result's scale is the sum of the two scales: 19.99 × 3 gives 59.97, but 19.99 × 3.0 gives
	 * 59.970.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsRefnum;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private BigDecimal goodsNum;
	private String goodsType;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	/**
	 * Boxed Integer with no set of values enforced; null, 0 and any other number are stored as
	 * given.
	 */
	private Integer refundFlag;
	private String tenantCode;
	/**
	 * upointsGoodsCode and upointsGoodsId are independent, so assigning one neither derives nor
	 * checks the other.
	 */
	private String upointsGoodsCode;
	private Integer upointsGoodsId;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsGoodsCode() {
		return upointsGoodsCode;
	}

	public void setUpointsGoodsCode(String upointsGoodsCode) {
		this.upointsGoodsCode = upointsGoodsCode;
	}

	public Integer getUpointsGoodsId() {
		return upointsGoodsId;
	}

	public void setUpointsGoodsId(Integer upointsGoodsId) {
		this.upointsGoodsId = upointsGoodsId;
	}
}

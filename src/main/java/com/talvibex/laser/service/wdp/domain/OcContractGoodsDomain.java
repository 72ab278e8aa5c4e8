/*
 * Carries one goods line of an OcContract as a BaseDomain subclass; it is the element type of
 * OcContractDomain.goodsList. Price, amount and quantity are independent BigDecimal values:
 * nothing here multiplies goodsNum by contractGoodsPrice or checks goodsCamount against them, so
 * the caller must set each one consistently. Every field is null until its setter runs.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The OcContractGoods fields as a service call passes them. */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equality counts scale: new BigDecimal("2.5").equals(new BigDecimal("2.50")) is
	 * false, while compareTo gives 0.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal pricesetNprice;
	/**
	 * Also present on OcRefundGoodsDomain under the same name and type.
	 */
	private String contractGoodsCode;
	private BigDecimal goodsCamount;
	/**
	 * Its accessors sit at the end of the class, and declaration order has no effect on JavaBeans
	 * property lookup.
	 */
	private BigDecimal goodsNum;
	private String goodsNo;
	private String skuNo;
	private String skuName;
	private String goodsName;
	/**
	 * A boxed Integer that is null when unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Returns the stored BigDecimal, which is immutable, so unlike the Date getters this hands out
	 * nothing the caller can change.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
}

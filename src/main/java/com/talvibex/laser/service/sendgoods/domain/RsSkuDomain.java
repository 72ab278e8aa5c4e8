/*
 * Holds a sku code and id together with quantity and price figures as a plain bean extending
 * BaseDomain. Each field is read and written only through its accessors, with no validation or
 * defaults, so every field is null until set.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class RsSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * dataOpbillstate and skuId are Integer, so they read back as null when unset, and unboxing
	 * either to int then throws NullPointerException.
	 */
	private Integer dataOpbillstate;
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;
	/**
	 * The three price figures are separate values. Nothing here derives one from another, or from
	 * goodsNum and goodsSupplynum.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	private String skuCode;
	private Integer skuId;
	private String tenantCode;
	/**
	 * goodsPro, pricesetNprice, goodsNum and tenantCode match OcRefundGoodsDomain fields in name
	 * and type, so a by-name property copy between the two would carry them across.
	 */
	private String goodsPro;

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

}

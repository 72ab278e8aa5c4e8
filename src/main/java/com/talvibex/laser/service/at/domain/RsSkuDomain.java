/*
 * Holds SKU and goods codes, quantities, prices, a freight template code, a tenant code and
 * dataOpbillstate as a plain bean with no logic. RsSkuReDomain extends it without adding anything,
 * so both expose exactly these accessors. Quantities and prices are BigDecimal and dataOpbillstate
 * is a boxed Integer, so all of them are null until set.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class RsSkuDomain extends BaseDomain {
	/**
	 * Boxed Integer: reading it into an int before it has been set throws NullPointerException.
	 */
	private Integer dataOpbillstate;
	private String freightTemCode;
	private String goodsCode;
	/**
	 * goodsNum and goodsSupplynum are independent values. Nothing here compares them or keeps one
	 * within the other.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;
	/**
	 * The three priceset fields are stored separately, with no rule linking them. BigDecimal
	 * equals also checks scale, so 2.5 and 2.50 are unequal unless compareTo is used.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	private String skuCode;
	private String tenantCode;

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

/*
 * Holds one SKU's codes, a goods code, member codes, a supply quantity and two preset prices as a
 * mutable BaseDomain bean with no checks.
 */
package com.talvibex.laser.service.distribution.bean;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class RsSkuDomain extends BaseDomain {
	private String goodsCode;
	/**
	 * A BigDecimal that is null until set. Compare it with compareTo, since equals also compares
	 * scale: 1.0 and 1.00 are not equal, but compareTo returns 0.
	 */
	private BigDecimal goodsSupplynum;
	private String memberCcode;
	private String memberCode;
	/**
	 * Both prices are BigDecimal and may be null. Arithmetic such as
	 * pricesetNprice.subtract(pricesetMakeprice) throws NullPointerException if either is unset.
	 */
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	/**
	 * skuCode, skuEocode and skuNo are three separate strings, and none is derived from another
	 * here.
	 */
	private String skuCode;
	private String skuEocode;
	private String skuNo;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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
}

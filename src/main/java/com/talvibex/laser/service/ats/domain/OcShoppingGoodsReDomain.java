/*
 * Holds a goods code, SKU code, member and tenant fields and three BigDecimal values for one
 * shopping goods entry, each stored and returned unchanged. Its field names match fields in
 * OcContractGoodsDomain, but the class neither extends nor references that type, so any copying
 * between them is left to callers.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcShoppingGoodsReDomain extends BaseDomain {
	/**
	 * goodsCamount and goodsCweight are independent BigDecimal values; neither is derived from the
	 * other or from pricesetRefrice.
	 */
	private BigDecimal goodsCamount;
	private String goodsCode;
	private BigDecimal goodsCweight;
	private String memberBcode;
	private String memberCode;
	private String memberName;
	/**
	 * Stored as given; compare it with compareTo, as BigDecimal equals treats 1.0 and 1.00 as
	 * unequal.
	 */
	private BigDecimal pricesetRefrice;
	private String skuCode;
	private String tenantCode;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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

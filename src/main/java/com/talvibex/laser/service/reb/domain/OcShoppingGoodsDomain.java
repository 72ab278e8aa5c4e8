/*
 * Holds one goods entry of a nested structure: OcShoppingReDomain lists OcShoppingpackgeDomain
 * objects, and each of those lists instances of this class. Its properties are plain get/set pairs
 * with no checks, and all start as null.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcShoppingGoodsDomain extends BaseDomain {
	private String channelCode;
	private BigDecimal goodsCamount;
	/**
	 * memberBcode and channelCode are stored per entry, so entries in one package can carry
	 * different values; nothing here enforces a shared value.
	 */
	private String memberBcode;
	private BigDecimal pricesetNprice;
	/**
	 * Set directly by callers; nothing here multiplies pricesetNprice by goodsCamount or otherwise
	 * derives this amount.
	 */
	private BigDecimal rebGoodsMoney;
	private String skuNo;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getRebGoodsMoney() {
		return rebGoodsMoney;
	}

	public void setRebGoodsMoney(BigDecimal rebGoodsMoney) {
		this.rebGoodsMoney = rebGoodsMoney;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

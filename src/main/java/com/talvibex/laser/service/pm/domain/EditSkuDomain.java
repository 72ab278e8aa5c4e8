/*
 * Holds SKU edit data in a bean that extends BaseDomain: codes, two prices, a goods date range and
 * a list of RsGoodsShopDomain entries. Getters return the stored references, so the Dates and the
 * list are shared with whoever set or reads them.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class EditSkuDomain extends BaseDomain {
	private String channelCode;
	private String ginfoCode;
	/**
	 * java.util.Date is mutable and getGoodsEdate returns this same object. If a caller calls
	 * setTime on it, the bean's value changes too.
	 */
	private Date goodsEdate;
	private Date goodsSdate;
	private String memberCcode;
	private String memberCode;
	/**
	 * BigDecimal is immutable, so sharing it is harmless. Compare prices with compareTo, since
	 * equals treats 10.0 and 10.00 as different.
	 */
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	/**
	 * The list is kept by reference and is null until set. Adding to the list got from the getter
	 * changes the bean's list.
	 */
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;
	private String saleChannel;
	private String skuNo;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public Date getGoodsEdate() {
		return goodsEdate;
	}

	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	public Date getGoodsSdate() {
		return goodsSdate;
	}

	/**
	 * Stores the caller's Date object itself. Later changes to that object show up through
	 * getGoodsSdate.
	 */
	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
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

	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	/**
	 * No copy is made, so the caller and the bean share one list.
	 */
	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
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

/*
 * Holds one record of ten BigDecimal amounts together with String codes, two currency Strings and
 * a version Integer, in private fields behind getter and setter pairs. No method computes one
 * amount from another or checks a currency against an amount, so each value reads back exactly as
 * it was last set. dataState, gmtCreate and gmtModified are declared after the other accessors,
 * which has no effect at runtime.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsku_pricelist; properties are its columns.
 */
public class RsChannelskuPricelist {
	private Integer channelskuPricelistId;
	private String channelskuPricelistCode;
	private String channelskuPricelistOpcode;
	private String channelskuPricelistType;
	/**
	 * Held as a String, so any ordering by String.compareTo is lexicographic and puts "10" before
	 * "9"; druleSort in RsChannelskuNum is an Integer by contrast.
	 */
	private String channelskuPricelistSort;
	private String channlSkuCode;
	/**
	 * Shares its name with a field of RsChannelskuPricesku, while channelskuPricelistType above is
	 * a separate field; the two are never compared here.
	 */
	private String channelskuPriceType;
	private String channlGoodsCode;
	private String channelCode;
	private String channelName;
	private String goodsCode;
	/**
	 * dpriceCode and dpriceOcode are two independent Strings with no link enforced by this class.
	 */
	private String dpriceCode;
	private String dpriceOcode;
	private String skuCode;
	/**
	 * Every amount starts null, not zero; getPricesetNprice().add(getPricesetNprice1()) throws
	 * NullPointerException unless both were set.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetAsprice;
	/**
	 * Accessor names follow this exact spelling: getPricesetRefrice and setPricesetRefrice.
	 */
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetInsideprice;
	/**
	 * Currency fields are plain Strings with no format check; pricesetCurrency and
	 * pricesetCurrency1 are independent, and nothing ties either to a given amount.
	 */
	private String pricesetCurrency;
	private String pricesetCurrency1;
	/**
	 * Not computed here: setting the other amounts leaves pricesetAllprice unchanged until its own
	 * setter is called.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetNprice1;
	private BigDecimal pricesetChannenprice;
	private String pricesetPro;
	private String pricesetType;
	/**
	 * Only channelVer is present here; this record has no channelTver field, unlike
	 * RsChannelskuPricesku.
	 */
	private Integer channelVer;
	private String tenantCode;
	private String appmanageIcode;

	public Integer getChannelskuPricelistId() {
		return channelskuPricelistId;
	}

	public void setChannelskuPricelistId(Integer channelskuPricelistId) {
		this.channelskuPricelistId = channelskuPricelistId;
	}

	public String getChannelskuPricelistCode() {
		return channelskuPricelistCode;
	}

	public void setChannelskuPricelistCode(String channelskuPricelistCode) {
		this.channelskuPricelistCode = channelskuPricelistCode;
	}

	public String getChannelskuPricelistOpcode() {
		return channelskuPricelistOpcode;
	}

	public void setChannelskuPricelistOpcode(String channelskuPricelistOpcode) {
		this.channelskuPricelistOpcode = channelskuPricelistOpcode;
	}

	public String getChannelskuPricelistType() {
		return channelskuPricelistType;
	}

	public void setChannelskuPricelistType(String channelskuPricelistType) {
		this.channelskuPricelistType = channelskuPricelistType;
	}

	public String getChannelskuPricelistSort() {
		return channelskuPricelistSort;
	}

	public void setChannelskuPricelistSort(String channelskuPricelistSort) {
		this.channelskuPricelistSort = channelskuPricelistSort;
	}

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}

	public String getChannelskuPriceType() {
		return channelskuPriceType;
	}

	public void setChannelskuPriceType(String channelskuPriceType) {
		this.channelskuPriceType = channelskuPriceType;
	}

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * BigDecimal equality depends on scale, so comparing two of these prices with equals treats
	 * 12.5 and 12.50 as different, while compareTo returns 0 for them.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public String getPricesetPro() {
		return pricesetPro;
	}

	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Placed after the accessors above; Java field order does not affect them, and these also
	 * start null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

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

}

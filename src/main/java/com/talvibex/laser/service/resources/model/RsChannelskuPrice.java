/*
 * Holds one channel SKU price record as mutable fields with a getter and setter for each. No
 * method reads or changes any field but its own, so fields can be set in any order, and no setter
 * validates or fills in defaults.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain data holder for one channel SKU price row. The String setters trim their input and keep
 * null as null. The BigDecimal, Integer and Date setters store the value unchanged. Every field
 * may be null.
 */
public class RsChannelskuPrice {
    /**
     * Starts as null, not 0. Unboxing it into an int before it is set throws a
     * NullPointerException.
     */
    private Integer channelskuPriceId;

    private String channelskuPriceCode;

    private String channelskuPriceType;

    /**
     * dpriceCode and dpriceOcode are separate trimmed strings. Setting one never changes or checks
     * the other.
     */
    private String dpriceCode;

    private String dpriceOcode;

    /**
     * The goods and SKU identifiers below are stored independently, so a skuCode that belongs to a
     * different goodsCode is accepted as is.
     */
    private String goodsCode;

    private String skuCode;

    private String skuNo;

    private String goodsNo;

    /**
     * Prices are BigDecimal for exact decimal amounts. Compare them with compareTo, because equals
     * is sensitive to scale.
     */
    private BigDecimal pricesetNprice;

    /**
     * These prices are stored with whatever scale and sign the caller passes. No rounding, minimum
     * or relation to pricesetNprice is applied.
     */
    private BigDecimal pricesetMakeprice;

    private BigDecimal pricesetBaseprice;

    private BigDecimal pricesetAsprice;

    private BigDecimal pricesetRefrice;

    private BigDecimal pricesetPrefprice;

    private BigDecimal pricesetInsideprice;

    /**
     * The two currency codes are separate fields, and nothing here requires them to match.
     */
    private String pricesetCurrency;

    private String pricesetCurrency1;

    /**
     * These three carry the same names as the fields in RsChannelgoodsRel, but each class keeps
     * its own values.
     */
    private BigDecimal pricesetAllprice;

    private BigDecimal pricesetNprice1;

    private BigDecimal pricesetChannenprice;

    /**
     * pricesetPro and pricesetType are free text after trimming. Nothing checks them against a
     * fixed set of values.
     */
    private String pricesetPro;

    private String pricesetType;

    /**
     * The two version numbers are nullable Integers with no ordering enforced between them.
     */
    private Integer channelVer;

    private Integer channelTver;

    /**
     * Date setters keep the caller's instance, so changing that Date later also changes this
     * object.
     */
    private Date gmtCreate;

    /**
     * No setter stamps this field, so gmtModified stays whatever the caller last set, or null.
     */
    private Date gmtModified;

    private String memo;

    /**
     * dataState accepts any Integer, including null and negatives. No range is checked here.
     */
    private Integer dataState;

    /**
     * appmanageIcode and tenantCode are trimmed like the other codes, so " T1 " is stored and
     * later returned as "T1".
     */
    private String appmanageIcode;

    private String tenantCode;

    public Integer getChannelskuPriceId() {
        return channelskuPriceId;
    }

    public void setChannelskuPriceId(Integer channelskuPriceId) {
        this.channelskuPriceId = channelskuPriceId;
    }

    public String getChannelskuPriceCode() {
        return channelskuPriceCode;
    }

    /**
     * For example, "  SKU01 " is stored as "SKU01", and a later getChannelskuPriceCode returns the
     * trimmed form, not the caller's original text.
     */
    public void setChannelskuPriceCode(String channelskuPriceCode) {
        // Checking for null first avoids an exception from trim(). Whitespace-only input is stored
        // as "".
        this.channelskuPriceCode = channelskuPriceCode == null ? null : channelskuPriceCode.trim();
    }

    public String getChannelskuPriceType() {
        return channelskuPriceType;
    }

    public void setChannelskuPriceType(String channelskuPriceType) {
        this.channelskuPriceType = channelskuPriceType == null ? null : channelskuPriceType.trim();
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode == null ? null : dpriceCode.trim();
    }

    public String getDpriceOcode() {
        return dpriceOcode;
    }

    public void setDpriceOcode(String dpriceOcode) {
        this.dpriceOcode = dpriceOcode == null ? null : dpriceOcode.trim();
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode == null ? null : goodsCode.trim();
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo == null ? null : skuNo.trim();
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo == null ? null : goodsNo.trim();
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller cannot change this
     * object's price through the returned value.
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

    /**
     * Trimming keeps " CNY" and "CNY" stored alike. Letter case is not changed, so "cny" and "CNY"
     * still differ.
     */
    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency == null ? null : pricesetCurrency.trim();
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1 == null ? null : pricesetCurrency1.trim();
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
        this.pricesetPro = pricesetPro == null ? null : pricesetPro.trim();
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType == null ? null : pricesetType.trim();
    }

    public Integer getChannelVer() {
        return channelVer;
    }

    /**
     * Stores the given number as is. Nothing increments channelVer or compares it with channelTver
     * when either changes.
     */
    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this object's
     * gmtCreate.
     */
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

    public String getMemo() {
        return memo;
    }

    /**
     * memo is trimmed at both ends only. Inner spaces and line breaks stay in place.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * A null dataState is kept as null rather than being turned into 0.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed so that values differing only in surrounding spaces are
        // stored the same way.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	/**
	 * druleCode and druleSort sit apart from the other fields and follow different setter
	 * behaviour for strings, as noted on setDruleCode.
	 */
	private String druleCode;
	/**
	 * druleSort is a nullable Integer. Comparing or unboxing it to int when it is null throws a
	 * NullPointerException, so sorting code must handle null first.
	 */
	private Integer druleSort;

	public String getDruleCode() {
		return druleCode;
	}

	/**
	 * This setter stores the value untrimmed, so " R1 " stays " R1 " and does not equal a trimmed
	 * "R1". Null stays null.
	 */
	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}

	public Integer getDruleSort() {
		return druleSort;
	}

	/**
	 * Any Integer is stored, including null, duplicates and negatives. No ordering among rows is
	 * kept by this class.
	 */
	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}
}

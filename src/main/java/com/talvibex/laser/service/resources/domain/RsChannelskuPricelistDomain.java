/*
 * Holds one recorded price setting for a SKU. Its fields cover channel, goods and SKU identifiers,
 * a set of BigDecimal price amounts, currency codes and type codes, and each carries a @ColumnName
 * label. The class is a plain data holder: its getters and setters store and return exactly the
 * reference given, with no validation, defaulting or conversion. Every field is a reference type
 * with no initializer, so each one stays null until it is set. It extends BaseDomain and is
 * Serializable, so its fixed serialVersionUID ties serialized forms to this field layout.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * sku设置价格记录实体
 */
public class RsChannelskuPricelistDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed version identifier for Java serialization; changing it makes instances serialized with
	 * the current value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3631656403182613351L;
	/**
	 * Integer rather than int, so a record that has not been saved can hold null; a caller that
	 * unboxes it before it is set gets a NullPointerException.
	 */
	@ColumnName("自增列")
	private Integer channelskuPricelistId;
	@ColumnName("单号")
	private String channelskuPricelistCode;
	@ColumnName("流水号")
	private String channelskuPricelistOpcode;
	@ColumnName("类别")
	private String channelskuPricelistType;
	/**
	 * Held as a String although its label lists the codes 0 (platform) and 1 (channel); nothing in
	 * this class checks the value, so any string or null is kept.
	 */
	@ColumnName("0平台1渠道")
	private String channelskuPricelistSort;
	@ColumnName("代码")
	private String channlSkuCode;
	/**
	 * The label lists 0, 1 and 2 as price kinds (SKU price, sales setting price, purchase price);
	 * like the other code fields, it is a free String with no check here.
	 */
	@ColumnName("类型0sku价格1销售设置价格2采购价格")
	private String channelskuPriceType;
	/**
	 * Shares the label 代码 with channlSkuCode, so the field name, not the label, tells the two
	 * apart.
	 */
	@ColumnName("代码")
	private String channlGoodsCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;
	@ColumnName("商品代码")
	private String goodsCode;
	@ColumnName("渠道商品发布设置代码")
	private String dpriceCode;
	@ColumnName("外系统")
	private String dpriceOcode;
	@ColumnName("关联SKU代码")
	private String skuCode;
	/**
	 * The price amounts start here; each is a BigDecimal, so decimal values keep their exact
	 * scale, and this class applies no scale, rounding, sign or currency rule to them.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	/**
	 * The main and secondary currency codes are plain strings; this class does not tie any amount
	 * to either currency.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	/**
	 * The label lists 0, 1 and 2 as ways the price is set (range, discount, price); the amounts
	 * above are stored as given whatever this value is.
	 */
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String pricesetPro;
	@ColumnName("dd属性,销售方式0主单位1辅单位")
	private String pricesetType;
	/**
	 * Boxed version number, null until set; this class neither increments nor compares it.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	/**
	 * The tenant and app identifiers are plain strings with no check for null or blank.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("appcode")
	private String appmanageIcode;
	
	
	
	/**
	 * Returns whatever was last set, including null for a record whose id was never assigned.
	 */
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
	 * The price accessors return and store the same BigDecimal reference; BigDecimal is immutable,
	 * so sharing that reference cannot alter this record's amount.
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
	/**
	 * Returns the setting-mode code as stored; callers interpreting the amounts must handle null
	 * and values outside 0, 1 and 2 themselves.
	 */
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
	/**
	 * Returns null when no version was set; null-check it before unboxing or comparing it
	 * arithmetically.
	 */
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
	
	
}

package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one SKU's price settings for a channel: listed, fixed, floor, assessment, internal, base,
 * purchase and channel purchase prices, points, and the main and auxiliary currencies. It also
 * carries the setting method, the sales unit mode, version counters, and tenant and app codes,
 * followed by rule, list, channel and date fields. Each property is private with a plain getter
 * and setter and no checks, so nulls and any codes are kept as given. ColumnName labels mark the
 * priced fields, and the trailing fields have none.
 */
public class RsChannelskuPriceDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -6725812590372815757L;
	/**
	 * The id has no default, so it stays null until it is set.
	 */
	private Integer channelskuPriceId;
	@ColumnName("代码")
	private String channelskuPriceCode;
	/**
	 * The label defines the codes: 0 is SKU price, 1 is price from a sales setting and 2 is
	 * purchase price; nothing restricts the String to these values.
	 */
	@ColumnName("类型0sku价格1销售设置价格2采购价格")
	private String channelskuPriceType;
	@ColumnName("渠道商品发布设置代码")
	private String dpriceCode;
	@ColumnName("外系统")
	private String dpriceOcode;
	@ColumnName("商品代码")
	private String goodsCode;
	@ColumnName("关联SKU代码")
	private String skuCode;
	@ColumnName("关联货号")
	private String skuNo;
	@ColumnName("商家商品编码")
	private String goodsNo;
	/**
	 * Prices are BigDecimal, so 9.9 and 9.90 are not equal under equals but compareTo gives 0;
	 * compare prices with compareTo.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	/**
	 * Despite the price-like name, this field is labelled as points.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	/**
	 * pricesetCurrency is the main currency and pricesetCurrency1 the auxiliary one, both as free
	 * text.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	/**
	 * This field is labelled as purchase price, and pricesetChannenprice as channel purchase
	 * price.
	 */
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	/**
	 * The label defines the codes: 0 is by range, 1 is by discount and 2 is by price; the field
	 * holds the code only, with no amount of its own.
	 */
	@ColumnName("价格设置方式：0幅度1折扣2价格")
	private String pricesetPro;
	/**
	 * The label defines the codes: 0 sells in the main unit and 1 in the auxiliary unit.
	 */
	@ColumnName("dd属性,销售方式0主单位1辅单位")
	private String pricesetType;
	/**
	 * channelVer is labelled as the version number and channelTver as the third-party sync
	 * version; both are Integer and may be null.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	/**
	 * The label names this field appcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * The rule, list, channel and date fields below have no ColumnName label, unlike the priced
	 * fields above them.
	 */
	private String druleCode;
	private String druleName;
	private Integer druleSort;
	private String disListCode;
    private String channelCode;
    private String channelName;
    /**
     * The Date getters and setters hand over the same object, so changing a returned Date changes
     * this domain's value as well.
     */
    private Date starDate;
    private Date endDate;
    public String getDruleCode() {
		return druleCode;
	}
	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}
	public String getDruleName() {
		return druleName;
	}
	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}
	public Integer getDruleSort() {
		return druleSort;
	}
	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}
	public String getDisListCode() {
		return disListCode;
	}
	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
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
	public Date getStarDate() {
		return starDate;
	}
	public void setStarDate(Date starDate) {
		this.starDate = starDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Integer getChannelskuPriceId() {
		return channelskuPriceId;
	}
	public void setChannelskuPriceId(Integer channelskuPriceId) {
		this.channelskuPriceId = channelskuPriceId;
	}
	public String getChannelskuPriceCode() {
		return channelskuPriceCode;
	}
	public void setChannelskuPriceCode(String channelskuPriceCode) {
		this.channelskuPriceCode = channelskuPriceCode;
	}
	public String getChannelskuPriceType() {
		return channelskuPriceType;
	}
	public void setChannelskuPriceType(String channelskuPriceType) {
		this.channelskuPriceType = channelskuPriceType;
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
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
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
	public Integer getChannelTver() {
		return channelTver;
	}
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

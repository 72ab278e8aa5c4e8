/*
 * Holds one goods or SKU price row as a plain serializable bean, whose private fields are read and
 * written unchanged through their getters and setters, with no validation or computed values. The
 * row combines product identifiers, a price-set part with current and upstream prices, a rate and
 * two currencies, channel and seller codes, and copies of the price-setting fields under the same
 * names and types as in DisDpriceDomain. Fields may be set in any order, and any of them may be
 * null.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends BaseDomain and is Serializable. Every field is a String, Integer or BigDecimal, all of
 * which are serializable.
 */
public class DisGoodsPriceDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 8647935050070423454L;
	private Integer goodsPriceId;
    @ColumnName("代码")
    private String goodsPriceCode;
    @ColumnName("商品代码")
    private String goodsCode;
    /**
     * Per its label, 0 marks a goods-level price and 1 a SKU-level price. The code is held as a
     * String, so compare it with "0" and "1".
     */
    @ColumnName("类型0goods1sku")
    private String goodsPriceType;
    @ColumnName("关联SKU代码")
    private String skuCode;
    @ColumnName("关联货号")
    private String skuNo;
    @ColumnName("商家商品编码")
    private String goodsNo;
    @ColumnName("关联条形码")
    private String skuBarcode;
    /**
     * Labelled 排序 (sort order). The field is an Integer, so it may be null, and unboxing a null to
     * int throws NullPointerException.
     */
    @ColumnName("排序")
    private Integer goodsPriceNo;
    @ColumnName("价格类别")
    private String pricesetPtype;
    @ColumnName("价格类别名称")
    private String pricesetTypename;
    /**
     * Per the labels, pricesetNprice is the current or listed price and pricesetNprice1 is the
     * channel upstream price; nothing here relates the two or applies pricesetRate to them.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("渠道上游价格")
    private BigDecimal pricesetNprice1;
    @ColumnName("利率")
    private BigDecimal pricesetRate;
    /**
     * The main currency, with pricesetCurrency1 as the secondary one; both are free strings with
     * no check.
     */
    @ColumnName("主币种")
    private String pricesetCurrency;
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    /**
     * This label is the plain word appcode rather than a Chinese label.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * These two default prices have no label here, while the same-named fields in DisDpriceDomain
     * do.
     */
    private BigDecimal dpricePricedef;
    private BigDecimal dpriceMpricedef;
    @ColumnName("价格(市场价)")
    private BigDecimal dpriceMprice;
    /**
     * Per its label, 0 means margin, 1 a discount and 2 a price, matching the label on dpricePro
     * in DisDpriceDomain.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String dpricePro;
    @ColumnName("价格")
    private BigDecimal dpricePrice;
    /**
     * Stored as given; nothing checks this minimum against dpriceMax.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceMin;
    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceMax;
    @ColumnName("版本号")
    private Integer dpriceVer;
    /**
     * Unlabelled here, though the same-named field in DisDpriceDomain is labelled 0 for pricing by
     * quantity and 1 for pricing by weight.
     */
    private String dpriceDflag;

    public Integer getGoodsPriceId() {
        return goodsPriceId;
    }

    public void setGoodsPriceId(Integer goodsPriceId) {
        this.goodsPriceId = goodsPriceId;
    }

    public String getGoodsPriceCode() {
        return goodsPriceCode;
    }

    public void setGoodsPriceCode(String goodsPriceCode) {
        this.goodsPriceCode = goodsPriceCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(String goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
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

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public Integer getGoodsPriceNo() {
        return goodsPriceNo;
    }

    public void setGoodsPriceNo(Integer goodsPriceNo) {
        this.goodsPriceNo = goodsPriceNo;
    }

    public String getPricesetPtype() {
        return pricesetPtype;
    }

    public void setPricesetPtype(String pricesetPtype) {
        this.pricesetPtype = pricesetPtype;
    }

    public String getPricesetTypename() {
        return pricesetTypename;
    }

    public void setPricesetTypename(String pricesetTypename) {
        this.pricesetTypename = pricesetTypename;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getPricesetRate() {
        return pricesetRate;
    }

    public void setPricesetRate(BigDecimal pricesetRate) {
        this.pricesetRate = pricesetRate;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public BigDecimal getDpricePricedef() {
        return dpricePricedef;
    }

    public void setDpricePricedef(BigDecimal dpricePricedef) {
        this.dpricePricedef = dpricePricedef;
    }

    public BigDecimal getDpriceMpricedef() {
        return dpriceMpricedef;
    }

    public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
        this.dpriceMpricedef = dpriceMpricedef;
    }

    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    public String getDpriceDflag() {
        return dpriceDflag;
    }

    /**
     * Like the other setters, this stores the code unchanged, so an unknown code is kept as it is.
     */
    public void setDpriceDflag(String dpriceDflag) {
        this.dpriceDflag = dpriceDflag;
    }
}

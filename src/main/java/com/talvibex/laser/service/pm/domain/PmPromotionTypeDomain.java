/*
 * Holds one promotion definition as a flat bean: its id and codes, name, coupon batch, rule values
 * such as the threshold, free and half-price ratios and the whole-order value, add-on options,
 * four URLs, app code and tenant. Each field has a getter that returns it and a setter that
 * overwrites it, with no parsing, validation or defaults. Every property except the id is a
 * String, so numbers and yes/no values arrive as text and are read by whoever uses them.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

//--营销定义
public class PmPromotionTypeDomain extends BaseDomain implements Serializable{
	/**
	 * Boxed Integer, null until set. No serialVersionUID is declared, so Java derives one from the
	 * class shape, and adding or removing a field changes it, which stops instances serialized
	 * earlier from being read back.
	 */
	@ColumnName("id")
	private Integer promotionTypeId;
	@ColumnName("代码")
    private String promotionTypeCode;
    @ColumnName("营销编号")
    private String promotionCode;
    @ColumnName("营销活动名字")
    private String promotionName;
    @ColumnName("优惠批次")
    private String couponBatchCode;
    /**
     * Yes/no flags such as this one, isnosend and isaddmoq are Strings, not booleans, so any text
     * is accepted.
     */
    @ColumnName("是否等比")
    private String isgeometric;
    /**
     * Kept as text with no parsing: a value such as "10" has to be converted, for example with new
     * BigDecimal("10"), and a blank or non-numeric string fails that conversion.
     */
    @ColumnName("起订量")
    private String threshold;
    @ColumnName("单品多品分类")
    private String multisingleprod;
    /**
     * Ratios are stored exactly as given; this bean does not fix whether a ratio is written as a
     * fraction or a percentage.
     */
    @ColumnName("免费比例")
    private String freerate;
    @ColumnName("半价比例")
    private String halfratio;
    @ColumnName("说明")
    private String promotionRemark;
    @ColumnName("整单促销值")
    private String wholenode;
    @ColumnName("是否自提")
    private String isnosend;
    /**
     * All four URL fields carry the same label "url", so the label cannot tell them apart; only
     * the field names promotionUrl and promotionUrl1 to promotionUrl3 do.
     */
    @ColumnName("url")
    private String promotionUrl;
    @ColumnName("url")
    private String promotionUrl2;
    @ColumnName("url")
    private String promotionUrl3;
    @ColumnName("url")
    private String promotionUrl1;
    @ColumnName("是否附加起订量")
    private String isaddmoq;
    @ColumnName("附加促销范围")
    private String addrange;
    @ColumnName("附加大中小类")
    private String addcxdzxl;
    /**
     * The amount is text like threshold, so any arithmetic on it needs a parse first.
     */
    @ColumnName("附件起定金额")
    private String condprice;
    /**
     * The label differs from the field name, so anything that matches by label sees "appcode"
     * rather than appmanageIcode.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    public Integer getPromotionTypeId() {
		return promotionTypeId;
	}
	public void setPromotionTypeId(Integer promotionTypeId) {
		this.promotionTypeId = promotionTypeId;
	}
	public String getPromotionTypeCode() {
		return promotionTypeCode;
	}
	public void setPromotionTypeCode(String promotionTypeCode) {
		this.promotionTypeCode = promotionTypeCode;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}
	public String getIsgeometric() {
		return isgeometric;
	}
	public void setIsgeometric(String isgeometric) {
		this.isgeometric = isgeometric;
	}
	public String getThreshold() {
		return threshold;
	}
	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}
	public String getMultisingleprod() {
		return multisingleprod;
	}
	public void setMultisingleprod(String multisingleprod) {
		this.multisingleprod = multisingleprod;
	}
	public String getFreerate() {
		return freerate;
	}
	public void setFreerate(String freerate) {
		this.freerate = freerate;
	}
	public String getHalfratio() {
		return halfratio;
	}
	public void setHalfratio(String halfratio) {
		this.halfratio = halfratio;
	}
	public String getPromotionRemark() {
		return promotionRemark;
	}
	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}
	public String getWholenode() {
		return wholenode;
	}
	public void setWholenode(String wholenode) {
		this.wholenode = wholenode;
	}
	public String getIsnosend() {
		return isnosend;
	}
	public void setIsnosend(String isnosend) {
		this.isnosend = isnosend;
	}
	public String getPromotionUrl() {
		return promotionUrl;
	}
	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}
	public String getPromotionUrl2() {
		return promotionUrl2;
	}
	public void setPromotionUrl2(String promotionUrl2) {
		this.promotionUrl2 = promotionUrl2;
	}
	public String getPromotionUrl3() {
		return promotionUrl3;
	}
	public void setPromotionUrl3(String promotionUrl3) {
		this.promotionUrl3 = promotionUrl3;
	}
	public String getPromotionUrl1() {
		return promotionUrl1;
	}
	public void setPromotionUrl1(String promotionUrl1) {
		this.promotionUrl1 = promotionUrl1;
	}
	public String getIsaddmoq() {
		return isaddmoq;
	}
	public void setIsaddmoq(String isaddmoq) {
		this.isaddmoq = isaddmoq;
	}
	public String getAddrange() {
		return addrange;
	}
	public void setAddrange(String addrange) {
		this.addrange = addrange;
	}
	public String getAddcxdzxl() {
		return addcxdzxl;
	}
	public void setAddcxdzxl(String addcxdzxl) {
		this.addcxdzxl = addcxdzxl;
	}
	public String getCondprice() {
		return condprice;
	}
	public void setCondprice(String condprice) {
		this.condprice = condprice;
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

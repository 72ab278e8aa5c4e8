/*
 * Holds twenty-six properties of one record as private fields with plain getters and setters, none
 * reading or changing another field. Most are strings, including several whose names read like
 * numbers or yes/no values. Since they are stored as text, any parsing or range check is left to
 * the code that reads them, and any text, null included, is accepted. Every property starts as
 * null until set.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionType {
	/**
	 * Stored as a String with no parsing or check, as are the other short-named settings below.
	 */
	private String addcxdzxl;
	private String addrange;
	private String appmanageIcode;
	/**
	 * condprice, freerate, halfratio and threshold are all Strings, so the caller must parse any
	 * number from them, and malformed text is stored without error.
	 */
	private String condprice;
	private String couponBatchCode;
	private Integer dataState;
	private String freerate;
	/**
	 * Kept by reference, so mutating the passed Date later changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String halfratio;
	/**
	 * isaddmoq, isgeometric and isnosend are Strings with getters named getIs..., so bean
	 * introspection sees String properties named isaddmoq, isgeometric and isnosend rather than
	 * boolean properties.
	 */
	private String isaddmoq;
	private String isgeometric;
	private String isnosend;
	private String multisingleprod;
	private String promotionCode;
	private String promotionName;
	private String promotionRemark;
	private String promotionTypeCode;
	/**
	 * Integer id, null until set; == between two ids compares objects rather than numbers.
	 */
	private Integer promotionTypeId;
	/**
	 * promotionUrl and promotionUrl1 to promotionUrl3 are four independent strings; setting one
	 * never fills or clears the others.
	 */
	private String promotionUrl;
	private String promotionUrl1;
	private String promotionUrl2;
	private String promotionUrl3;
	private String tenantCode;
	private String threshold;
	/**
	 * Last property; like the rest, it has no default and no validation.
	 */
	private String wholenode;

	public String getAddcxdzxl() {
		return addcxdzxl;
	}

	public void setAddcxdzxl(String addcxdzxl) {
		this.addcxdzxl = addcxdzxl;
	}

	public String getAddrange() {
		return addrange;
	}

	public void setAddrange(String addrange) {
		this.addrange = addrange;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCondprice() {
		return condprice;
	}

	public void setCondprice(String condprice) {
		this.condprice = condprice;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFreerate() {
		return freerate;
	}

	public void setFreerate(String freerate) {
		this.freerate = freerate;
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

	public String getHalfratio() {
		return halfratio;
	}

	public void setHalfratio(String halfratio) {
		this.halfratio = halfratio;
	}

	public String getIsaddmoq() {
		return isaddmoq;
	}

	public void setIsaddmoq(String isaddmoq) {
		this.isaddmoq = isaddmoq;
	}

	public String getIsgeometric() {
		return isgeometric;
	}

	public void setIsgeometric(String isgeometric) {
		this.isgeometric = isgeometric;
	}

	public String getIsnosend() {
		return isnosend;
	}

	public void setIsnosend(String isnosend) {
		this.isnosend = isnosend;
	}

	public String getMultisingleprod() {
		return multisingleprod;
	}

	public void setMultisingleprod(String multisingleprod) {
		this.multisingleprod = multisingleprod;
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

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	public String getPromotionTypeCode() {
		return promotionTypeCode;
	}

	public void setPromotionTypeCode(String promotionTypeCode) {
		this.promotionTypeCode = promotionTypeCode;
	}

	public Integer getPromotionTypeId() {
		return promotionTypeId;
	}

	public void setPromotionTypeId(Integer promotionTypeId) {
		this.promotionTypeId = promotionTypeId;
	}

	public String getPromotionUrl() {
		return promotionUrl;
	}

	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}

	public String getPromotionUrl1() {
		return promotionUrl1;
	}

	public void setPromotionUrl1(String promotionUrl1) {
		this.promotionUrl1 = promotionUrl1;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public String getWholenode() {
		return wholenode;
	}

	public void setWholenode(String wholenode) {
		this.wholenode = wholenode;
	}
}

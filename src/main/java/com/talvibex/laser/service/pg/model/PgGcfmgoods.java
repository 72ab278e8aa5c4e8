/*
 * Holds one record in 24 private fields: codes, names, BigDecimal prices and measures, and
 * timestamps. Each field has a public getter and setter that store and return the value unchanged.
 * No setter validates or converts, so an instance can hold any mix of set and null fields. The
 * class defines no equals or hashCode, so two instances with identical values are still unequal
 * under Object.equals and count as distinct keys in a HashSet.
 */
package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_gcfmgoods, unique per tenantCode + gcfmgoodsCode.
 */
public class PgGcfmgoods {

	/**
	 * Boxed Integer that stays null until assigned. Any caller that unboxes it to int must check
	 * for null first.
	 */
	private Integer gcfmgoodsId;
	private String gcfmgoodsCode;
	private String brandName;
	private String classtreeName;
	/**
	 * Prices here are BigDecimal. Compare them with compareTo, not equals, because equals also
	 * compares scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while
	 * compareTo returns 0.
	 */
	private BigDecimal disCountPrice;
	/**
	 * Has the same name and type as the code field of PgGconfirm. Nothing in this class checks
	 * that a matching PgGconfirm record exists.
	 */
	private String gconfirmCode;
	private String goodsName;
	private String groupSpec;
	private String labelCode;
	/**
	 * labelHigh, labelLength and labelWide are independent BigDecimal fields. No code here derives
	 * one from another or keeps them positive, so zero, negative and null values are all accepted.
	 */
	private BigDecimal labelHigh;
	private String labelJdlink;
	private BigDecimal labelJdprice;
	private BigDecimal labelLength;
	private BigDecimal labelPrefprice;
	private BigDecimal labelWide;
	private String packageImage;
	private BigDecimal pricesetNprice;
	private String skuCode;
	private String tenantCode;
	private String userCode;
	/**
	 * The getter returns the stored Date itself, not a copy, so changing the returned object with
	 * setTime alters this record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer with no allowed values defined in this class. The setter accepts any Integer,
	 * including null and negative numbers.
	 */
	private Integer dataState;

	public Integer getGcfmgoodsId() {
		return gcfmgoodsId;
	}

	public void setGcfmgoodsId(Integer gcfmgoodsId) {
		this.gcfmgoodsId = gcfmgoodsId;
	}

	public String getGcfmgoodsCode() {
		return gcfmgoodsCode;
	}

	public void setGcfmgoodsCode(String gcfmgoodsCode) {
		this.gcfmgoodsCode = gcfmgoodsCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public BigDecimal getDisCountPrice() {
		return disCountPrice;
	}

	public void setDisCountPrice(BigDecimal disCountPrice) {
		this.disCountPrice = disCountPrice;
	}

	public String getGconfirmCode() {
		return gconfirmCode;
	}

	public void setGconfirmCode(String gconfirmCode) {
		this.gconfirmCode = gconfirmCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGroupSpec() {
		return groupSpec;
	}

	public void setGroupSpec(String groupSpec) {
		this.groupSpec = groupSpec;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public BigDecimal getLabelHigh() {
		return labelHigh;
	}

	public void setLabelHigh(BigDecimal labelHigh) {
		this.labelHigh = labelHigh;
	}

	public String getLabelJdlink() {
		return labelJdlink;
	}

	public void setLabelJdlink(String labelJdlink) {
		this.labelJdlink = labelJdlink;
	}

	public BigDecimal getLabelJdprice() {
		return labelJdprice;
	}

	public void setLabelJdprice(BigDecimal labelJdprice) {
		this.labelJdprice = labelJdprice;
	}

	public BigDecimal getLabelLength() {
		return labelLength;
	}

	public void setLabelLength(BigDecimal labelLength) {
		this.labelLength = labelLength;
	}

	public BigDecimal getLabelPrefprice() {
		return labelPrefprice;
	}

	public void setLabelPrefprice(BigDecimal labelPrefprice) {
		this.labelPrefprice = labelPrefprice;
	}

	public BigDecimal getLabelWide() {
		return labelWide;
	}

	public void setLabelWide(BigDecimal labelWide) {
		this.labelWide = labelWide;
	}

	public String getPackageImage() {
		return packageImage;
	}

	public void setPackageImage(String packageImage) {
		this.packageImage = packageImage;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}

/*
 * Holds one record's values, most as String and the amounts as BigDecimal, all behind getter and
 * setter pairs that carry no logic. Because equals and hashCode are inherited from Object, two
 * instances with identical field values are not equal, and a HashSet keeps both. The three fields
 * dataState, gmtCreate and gmtModified are declared last, after the other accessors; declaration
 * order has no effect on behaviour.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_properties_option; properties are its columns.
 */
public class RsPropertiesOption {
	private Integer propertiesOptionId;
	private String propertiesOptionCode;
	private String propertiesOptionName;
	private String propertiesCode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * propertiesValue, productMix and supplierPrice are plain String fields, so nothing here
	 * parses or checks them. A caller that needs a number must parse it and handle
	 * NumberFormatException itself.
	 */
	private String propertiesValue;
	private String productMix;
	private String supplierPrice;
	private String channel;
	private String itemType;
	/**
	 * The BigDecimal amounts keep whatever scale the caller passes. BigDecimal.equals counts
	 * scale, so new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false while compareTo
	 * returns 0; compare these values with compareTo.
	 */
	private BigDecimal fixedValue;
	private BigDecimal fixedPrice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetTwoprice;
	/**
	 * priceUnit is free text, and no field ties it to any of the BigDecimal amounts above.
	 */
	private String priceUnit;
	/**
	 * Nothing in this class keeps minNum at or below maxNum. Either setter accepts any value, null
	 * included, so a pair such as minNum 10 and maxNum 5 is stored unchanged.
	 */
	private BigDecimal maxNum;
	private BigDecimal minNum;
	/**
	 * fileName and fileUrl are independent strings; setting one does not update or check the
	 * other.
	 */
	private String fileName;
	private String fileUrl;
	/**
	 * Some is-prefixed fields are Integer (isProductMix, isParent, isRequired) and others are
	 * String (isOptionSort, isRelColor), so a test must match the field's type, for example
	 * Integer.valueOf(1).equals(isParent) against "1".equals(isRelColor). Putting the constant
	 * first avoids a NullPointerException when the field is null.
	 */
	private Integer isProductMix;
	private Integer isParent;
	private String userinfoCode;
	private String userinfoName;
	/**
	 * optionSort is a String, so if it is ordered with String.compareTo, "10" comes before "9";
	 * numeric order needs parsing first.
	 */
	private String optionSort;
	private String isOptionSort;
	private String isRelColor;
	private Integer isRequired;
	/**
	 * colorConf, channelPriceConf and productMixConf are opaque strings to this class, and any
	 * structure inside them is neither parsed nor validated here.
	 */
	private String colorConf;
	private String channelPriceConf;
	private String productMixConf;

	public Integer getPropertiesOptionId() {
		return propertiesOptionId;
	}

	public void setPropertiesOptionId(Integer propertiesOptionId) {
		this.propertiesOptionId = propertiesOptionId;
	}

	public String getPropertiesOptionCode() {
		return propertiesOptionCode;
	}

	public void setPropertiesOptionCode(String propertiesOptionCode) {
		this.propertiesOptionCode = propertiesOptionCode;
	}

	public String getPropertiesOptionName() {
		return propertiesOptionName;
	}

	public void setPropertiesOptionName(String propertiesOptionName) {
		this.propertiesOptionName = propertiesOptionName;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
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

	public String getPropertiesValue() {
		return propertiesValue;
	}

	public void setPropertiesValue(String propertiesValue) {
		this.propertiesValue = propertiesValue;
	}

	public String getProductMix() {
		return productMix;
	}

	public void setProductMix(String productMix) {
		this.productMix = productMix;
	}

	public String getSupplierPrice() {
		return supplierPrice;
	}

	public void setSupplierPrice(String supplierPrice) {
		this.supplierPrice = supplierPrice;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public BigDecimal getFixedValue() {
		return fixedValue;
	}

	public void setFixedValue(BigDecimal fixedValue) {
		this.fixedValue = fixedValue;
	}

	public BigDecimal getFixedPrice() {
		return fixedPrice;
	}

	public void setFixedPrice(BigDecimal fixedPrice) {
		this.fixedPrice = fixedPrice;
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

	public BigDecimal getPricesetTwoprice() {
		return pricesetTwoprice;
	}

	public void setPricesetTwoprice(BigDecimal pricesetTwoprice) {
		this.pricesetTwoprice = pricesetTwoprice;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public BigDecimal getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(BigDecimal maxNum) {
		this.maxNum = maxNum;
	}

	public BigDecimal getMinNum() {
		return minNum;
	}

	public void setMinNum(BigDecimal minNum) {
		this.minNum = minNum;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public Integer getIsProductMix() {
		return isProductMix;
	}

	public void setIsProductMix(Integer isProductMix) {
		this.isProductMix = isProductMix;
	}

	public Integer getIsParent() {
		return isParent;
	}

	public void setIsParent(Integer isParent) {
		this.isParent = isParent;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getOptionSort() {
		return optionSort;
	}

	public void setOptionSort(String optionSort) {
		this.optionSort = optionSort;
	}

	public String getIsOptionSort() {
		return isOptionSort;
	}

	public void setIsOptionSort(String isOptionSort) {
		this.isOptionSort = isOptionSort;
	}

	public String getIsRelColor() {
		return isRelColor;
	}

	public void setIsRelColor(String isRelColor) {
		this.isRelColor = isRelColor;
	}

	public Integer getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Integer isRequired) {
		this.isRequired = isRequired;
	}

	public String getColorConf() {
		return colorConf;
	}

	public void setColorConf(String colorConf) {
		this.colorConf = colorConf;
	}

	public String getChannelPriceConf() {
		return channelPriceConf;
	}

	public void setChannelPriceConf(String channelPriceConf) {
		this.channelPriceConf = channelPriceConf;
	}

	public String getProductMixConf() {
		return productMixConf;
	}

	public void setProductMixConf(String productMixConf) {
		this.productMixConf = productMixConf;
	}


	private Integer dataState;

	private Date gmtCreate;

	/**
	 * getGmtModified hands out the stored Date itself, so calling setTime on the returned object
	 * changes this record without going through the setter.
	 */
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

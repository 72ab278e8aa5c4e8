/*
 * Holds one record's values in private fields with paired getters and setters and nothing else:
 * only the default constructor, no validation and no links to other objects. Its propertiesCode,
 * tenantCode and propertiesName fields share names with fields of RsProperties, yet nothing here
 * copies them across or keeps them in step.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_properties_value; properties are its columns.
 */
public class RsPropertiesValue {
	/**
	 * The id is an Integer, not an int, so a new instance reports null for it until
	 * setPropertiesValueId is called.
	 */
	private Integer propertiesValueId;
	private String propertiesCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * spuCode and goodsCode are stored independently; either, both or neither may be set, because
	 * no method checks them.
	 */
	private String propertiesValueCode;
	private String spuCode;
	private String goodsCode;
	private String propertiesName;
	/**
	 * Declared as Integer, the same type as priceCanBeChange in RsProperties, so a value can be
	 * copied across with a plain get and set and no conversion.
	 */
	private Integer priceCanBeChange;
	private String propertiesValueType;
	/**
	 * propertiesValueType and propertiesValueValue are both String, and the type field does not
	 * drive any parsing of the value here.
	 */
	private String propertiesValueValue;

	public Integer getPropertiesValueId() {
		return propertiesValueId;
	}

	public void setPropertiesValueId(Integer propertiesValueId) {
		this.propertiesValueId = propertiesValueId;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public String getPropertiesValueCode() {
		return propertiesValueCode;
	}

	public void setPropertiesValueCode(String propertiesValueCode) {
		this.propertiesValueCode = propertiesValueCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public Integer getPriceCanBeChange() {
		return priceCanBeChange;
	}

	public void setPriceCanBeChange(Integer priceCanBeChange) {
		this.priceCanBeChange = priceCanBeChange;
	}

	public String getPropertiesValueType() {
		return propertiesValueType;
	}

	public void setPropertiesValueType(String propertiesValueType) {
		this.propertiesValueType = propertiesValueType;
	}

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}
}

/*
 * Carries one property value of a goods between callers: the spu, goods and tenant it belongs to,
 * the property's name and code, the value's code, type and text, and a price flag. Each field is a
 * private Integer or String behind a plain getter and setter, so an unset field reads as null.
 * Nothing here derives one field from another or checks any value.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so a stream written before a field was added still reads back, with
	 * that field left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer propertiesValueId;

	private String spuCode;

	private String goodsCode;

	private String tenantCode;

	private String propertiesName;

	private String propertiesValueCode;

	public Integer getPropertiesValueId() {
		return propertiesValueId;
	}

	public void setPropertiesValueId(Integer propertiesValueId) {
		this.propertiesValueId = propertiesValueId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public String getPropertiesValueCode() {
		return propertiesValueCode;
	}

	public void setPropertiesValueCode(String propertiesValueCode) {
		this.propertiesValueCode = propertiesValueCode;
	}

	/**
	 * Integer, not int, so an unset flag is null, and unboxing it into an int throws
	 * NullPointerException. Compare two flags with equals: == on boxed Integers holds only by
	 * chance for values from -128 to 127, so two flags of 200 can compare false.
	 */
	private Integer priceCanBeChange;

	public Integer getPriceCanBeChange() {
		return priceCanBeChange;
	}

	public void setPriceCanBeChange(Integer priceCanBeChange) {
		this.priceCanBeChange = priceCanBeChange;
	}

	/** 345_ims: the property, the value's type and the value of a goods the data sync saves */
	private String propertiesCode;

	private String propertiesValueType;

	private String propertiesValueValue;

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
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

/*
 * Transfer form of a property with the same non-audit fields, names and types as MrProperty,
 * stored without checks; MrPropertyReDomain adds the audit fields on top.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 属性列表的传输形式。
 */
public class MrPropertyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 770904284267388863L;

	private Integer propertyId;
	private String propertyCode;
	private String propertyName;
	/**
	 * Integer with no range check, so zero, negative or null counts pass through unchanged.
	 */
	private Integer propertyInnum;
	/**
	 * Integer code kept as given; this class attaches no meaning to its values.
	 */
	private Integer propertyDisplayType;
	/**
	 * A plain string; the class does not scope or filter anything by it.
	 */
	private String tenantCode;

	public Integer getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(Integer propertyId) {
		this.propertyId = propertyId;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Integer getPropertyInnum() {
		return propertyInnum;
	}

	public void setPropertyInnum(Integer propertyInnum) {
		this.propertyInnum = propertyInnum;
	}

	public Integer getPropertyDisplayType() {
		return propertyDisplayType;
	}

	public void setPropertyDisplayType(Integer propertyDisplayType) {
		this.propertyDisplayType = propertyDisplayType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

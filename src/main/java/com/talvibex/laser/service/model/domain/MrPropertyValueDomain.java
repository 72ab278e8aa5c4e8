/*
 * Transfer form of one selectable value of a property, with the same non-audit fields, names and
 * types as MrPropertyValue; values are stored as given and nothing is checked.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 属性列表值的传输形式。
 */
public class MrPropertyValueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 750074468461413876L;

	private Integer propertyValueId;
	private String propertyValueCode;
	/**
	 * String key tying this value to a property's propertyCode; nothing here checks that the
	 * property exists, so a value can name a property that is absent.
	 */
	private String propertyCode;
	/**
	 * propertyValueName and propertyValue are two separate strings that this class neither
	 * compares nor validates.
	 */
	private String propertyValueName;
	private String propertyValue;
	private String tenantCode;

	public Integer getPropertyValueId() {
		return propertyValueId;
	}

	public void setPropertyValueId(Integer propertyValueId) {
		this.propertyValueId = propertyValueId;
	}

	public String getPropertyValueCode() {
		return propertyValueCode;
	}

	public void setPropertyValueCode(String propertyValueCode) {
		this.propertyValueCode = propertyValueCode;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyValueName() {
		return propertyValueName;
	}

	public void setPropertyValueName(String propertyValueName) {
		this.propertyValueName = propertyValueName;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

/*
 * Carries a property's code and name and one of its values (value text, type and name) for a
 * tenant. All six are Strings with plain getters and setters, and nothing is parsed or checked.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsPropertiesValueBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * propertiesName and propertiesValueName are separate fields, and setting one leaves the other
	 * unchanged.
	 */
	private String propertiesName;

	private String propertiesCode;

	private String tenantCode;

	/**
	 * propertiesValueValue stays text whatever propertiesValueType holds. This class never
	 * converts it, so callers must parse it themselves according to the type.
	 */
	private String propertiesValueValue;

	private String propertiesValueType;

	private String propertiesValueName;

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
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

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}

	public String getPropertiesValueType() {
		return propertiesValueType;
	}

	public void setPropertiesValueType(String propertiesValueType) {
		this.propertiesValueType = propertiesValueType;
	}

	public String getPropertiesValueName() {
		return propertiesValueName;
	}

	public void setPropertiesValueName(String propertiesValueName) {
		this.propertiesValueName = propertiesValueName;
	}
}

/*
 * Transfer form of one option value row: it names the option, product, application, application
 * type and property by string code and holds the value itself in optionValue. It has the same
 * non-audit fields, with the same names and types, as MrOptionValue, and it only stores them.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 分类选项模型设置值的传输形式。
 */
public class MrOptionValueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 693462961135566866L;

	private Integer optionValueId;
	private String optionValueCode;
	/**
	 * optionCode, productCode, appmanageIcode, appmanageApptype and propertyCode are independent
	 * strings; the class does not check that propertyCode and appmanageApptype agree with the
	 * option named by optionCode.
	 */
	private String optionCode;
	private String productCode;
	private String appmanageIcode;
	private String appmanageApptype;
	private String propertyCode;
	/**
	 * Held as a String; no parsing, trimming or range check happens here.
	 */
	private String optionValue;
	private String tenantCode;

	public Integer getOptionValueId() {
		return optionValueId;
	}

	public void setOptionValueId(Integer optionValueId) {
		this.optionValueId = optionValueId;
	}

	public String getOptionValueCode() {
		return optionValueCode;
	}

	public void setOptionValueCode(String optionValueCode) {
		this.optionValueCode = optionValueCode;
	}

	public String getOptionCode() {
		return optionCode;
	}

	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

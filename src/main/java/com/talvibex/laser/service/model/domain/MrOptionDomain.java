/*
 * Carries the identifying fields of an option without the gmtCreate, gmtModified, memo and
 * dataState columns that MrOption holds, and MrOptionReDomain extends it to add them back. Every
 * property is a plain field with a getter and setter and no checks.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 分类选项模型的传输形式。
 */
public class MrOptionDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 490936286175996311L;

	/**
	 * Integer, so it is null until set; unboxing an unset id into int throws NullPointerException.
	 */
	private Integer optionId;
	private String optionCode;
	private String optionName;
	/**
	 * Links to an application type and, with propertyCode, to a property only by string value;
	 * nothing here checks that either exists.
	 */
	private String appmanageApptype;
	private String propertyCode;
	private String tenantCode;

	public Integer getOptionId() {
		return optionId;
	}

	public void setOptionId(Integer optionId) {
		this.optionId = optionId;
	}

	public String getOptionCode() {
		return optionCode;
	}

	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

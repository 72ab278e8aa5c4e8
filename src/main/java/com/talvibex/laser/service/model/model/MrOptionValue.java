/*
 * Plain mutable bean for one option value row. Besides optionCode it repeats appmanageApptype and
 * propertyCode, which MrOption also holds, and nothing keeps those copies in step. The class is
 * not Serializable and checks no field.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 分类选项模型设置值（mr_option_value）：产品 productCode 在选项 optionCode 上的值，由 appmanageIcode 提供。
 */
public class MrOptionValue {

	private Integer optionValueId;
	private String optionValueCode;
	/**
	 * Links to MrOption by string only; a missing or null optionCode is accepted.
	 */
	private String optionCode;
	/**
	 * productCode and appmanageIcode are stored independently, so nothing here checks that they
	 * match the appmanageIcode on the MrProduct with that code.
	 */
	private String productCode;
	private String appmanageIcode;
	private String appmanageApptype;
	private String propertyCode;
	/**
	 * The value is always a String here, with no parse, trim or length check.
	 */
	private String optionValue;
	private String tenantCode;
	/**
	 * Dates are kept by reference, so mutating a returned Date changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null until set; unboxing into int throws NullPointerException.
	 */
	private Integer dataState;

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

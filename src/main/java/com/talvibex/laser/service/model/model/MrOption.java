/*
 * Plain mutable bean for one option row, keyed by optionCode and tying an application type to a
 * property by their string codes; MrOptionValue rows repeat optionCode to attach values to it. It
 * has the same non-audit fields as MrOptionDomain plus four audit fields, is not Serializable and
 * checks nothing.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 分类选项模型（mr_option）：某应用分类下作为选项的属性（propertyCode）。
 */
public class MrOption {

	private Integer optionId;
	/**
	 * This key is repeated in MrOptionValue.optionCode; changing it here leaves those rows
	 * pointing at the old value.
	 */
	private String optionCode;
	private String optionName;
	/**
	 * No uniqueness rule for the appmanageApptype and propertyCode pair is kept here, so one type
	 * may list the same property twice.
	 */
	private String appmanageApptype;
	private String propertyCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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

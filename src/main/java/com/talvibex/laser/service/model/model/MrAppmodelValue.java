/*
 * Plain mutable bean whose appmodelValueCode is the key that MrAppmodelValueapp rows repeat in
 * their own appmodelValueCode field. It holds the setting as three strings, paramName, paramValue
 * and paramValue2, plus the same ext, tenant and audit fields as the other model beans. It is not
 * Serializable and checks nothing, so every cross-row link is only a matching string.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 应用模型设值（mr_appmodel_value）：产品 productCode 在模型参数 appmodelCode 上取的值，由 appmanageIcode 提供。
 */
public class MrAppmodelValue {

	private Integer appmodelValueId;
	/**
	 * MrAppmodelValueapp copies this key into its appmodelValueCode; changing it here does not
	 * update those rows.
	 */
	private String appmodelValueCode;
	private String productCode;
	/**
	 * String reference to an MrAppmodel's appmodelCode; appmanageApptype is kept separately and is
	 * not checked against that model's type.
	 */
	private String appmodelCode;
	private String appmanageIcode;
	private String appmanageApptype;
	/**
	 * paramName, paramValue and paramValue2 are independent strings; nothing requires paramValue2
	 * to be set when paramValue is, or the reverse.
	 */
	private String paramName;
	private String paramValue;
	private String paramValue2;
	/**
	 * appmodelValueExt1 to appmodelValueExt3 are stored unchanged; MrAppmodelValueapp uses the
	 * same three names.
	 */
	private String appmodelValueExt1;
	private String appmodelValueExt2;
	private String appmodelValueExt3;
	/**
	 * Stored without checks; nothing in this class stops two rows in different tenants from
	 * repeating the same codes.
	 */
	private String tenantCode;
	/**
	 * Date fields are stored and returned by reference, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null until set; unboxing into int throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getAppmodelValueId() {
		return appmodelValueId;
	}

	public void setAppmodelValueId(Integer appmodelValueId) {
		this.appmodelValueId = appmodelValueId;
	}

	public String getAppmodelValueCode() {
		return appmodelValueCode;
	}

	public void setAppmodelValueCode(String appmodelValueCode) {
		this.appmodelValueCode = appmodelValueCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getAppmodelCode() {
		return appmodelCode;
	}

	public void setAppmodelCode(String appmodelCode) {
		this.appmodelCode = appmodelCode;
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

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamValue2() {
		return paramValue2;
	}

	public void setParamValue2(String paramValue2) {
		this.paramValue2 = paramValue2;
	}

	public String getAppmodelValueExt1() {
		return appmodelValueExt1;
	}

	public void setAppmodelValueExt1(String appmodelValueExt1) {
		this.appmodelValueExt1 = appmodelValueExt1;
	}

	public String getAppmodelValueExt2() {
		return appmodelValueExt2;
	}

	public void setAppmodelValueExt2(String appmodelValueExt2) {
		this.appmodelValueExt2 = appmodelValueExt2;
	}

	public String getAppmodelValueExt3() {
		return appmodelValueExt3;
	}

	public void setAppmodelValueExt3(String appmodelValueExt3) {
		this.appmodelValueExt3 = appmodelValueExt3;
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

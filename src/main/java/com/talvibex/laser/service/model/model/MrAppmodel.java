/*
 * Plain mutable bean for one application model row, holding the appmodelCode key, the
 * appmanageApptype and propertyCode it joins, an order number, three ext strings, tenantCode and
 * four audit fields. It is not Serializable and checks nothing, and its links to MrApptype and
 * MrProperty exist only as matching string values.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 应用模型（mr_appmodel）：某应用分类下用到的属性（propertyCode），按 appmodelOrder 排列。
 */
public class MrAppmodel {

	private Integer appmodelId;
	private String appmodelCode;
	private String appmanageApptype;
	private String propertyCode;
	/**
	 * Integer with no range or uniqueness check, so two rows may share an order and null is
	 * allowed; sorting by it must handle both.
	 */
	private Integer appmodelOrder;
	/**
	 * appmodelExt1 to appmodelExt3 are stored as given; the class gives them no meaning.
	 */
	private String appmodelExt1;
	private String appmodelExt2;
	private String appmodelExt3;
	private String tenantCode;
	/**
	 * Dates are kept by reference, so mutating a returned Date changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null until set; unboxing into int throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getAppmodelId() {
		return appmodelId;
	}

	public void setAppmodelId(Integer appmodelId) {
		this.appmodelId = appmodelId;
	}

	public String getAppmodelCode() {
		return appmodelCode;
	}

	public void setAppmodelCode(String appmodelCode) {
		this.appmodelCode = appmodelCode;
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

	public Integer getAppmodelOrder() {
		return appmodelOrder;
	}

	public void setAppmodelOrder(Integer appmodelOrder) {
		this.appmodelOrder = appmodelOrder;
	}

	public String getAppmodelExt1() {
		return appmodelExt1;
	}

	public void setAppmodelExt1(String appmodelExt1) {
		this.appmodelExt1 = appmodelExt1;
	}

	public String getAppmodelExt2() {
		return appmodelExt2;
	}

	public void setAppmodelExt2(String appmodelExt2) {
		this.appmodelExt2 = appmodelExt2;
	}

	public String getAppmodelExt3() {
		return appmodelExt3;
	}

	public void setAppmodelExt3(String appmodelExt3) {
		this.appmodelExt3 = appmodelExt3;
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

/*
 * Plain mutable bean for one application type row. Types form a tree only through string values,
 * with no object links and no cycle checks, so walking up the tree means repeated lookups by
 * appmanagePapptype until the top value is reached.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 应用分类（mr_apptype）：appmanagePapptype 指向上级分类的 appmanageApptype，顶层为 ROOT。
 */
public class MrApptype {

	/**
	 * Integer id, separate from the appmanageApptype string that MrOption, MrAppmodel and
	 * MrProduct use to refer to a type.
	 */
	private Integer apptypeId;
	private String appmanageApptype;
	/**
	 * Nothing here stops a type from naming itself or a missing type as its parent, or from
	 * leaving the parent null.
	 */
	private String appmanagePapptype;
	private String apptypeName;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getApptypeId() {
		return apptypeId;
	}

	public void setApptypeId(Integer apptypeId) {
		this.apptypeId = apptypeId;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getAppmanagePapptype() {
		return appmanagePapptype;
	}

	public void setAppmanagePapptype(String appmanagePapptype) {
		this.appmanagePapptype = appmanagePapptype;
	}

	public String getApptypeName() {
		return apptypeName;
	}

	public void setApptypeName(String apptypeName) {
		this.apptypeName = apptypeName;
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

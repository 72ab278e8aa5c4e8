/*
 * Holds only the six fields shared by every model class in this package, plus its own code and
 * boxed Integer id, each behind a getter and setter with no logic. A fresh instance has every
 * field null, and the setters accept null without complaint.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoDataModel {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoDataModelCode;
	private Integer userinfoDataModelId;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoDataModelCode() {
		return userinfoDataModelCode;
	}

	public void setUserinfoDataModelCode(String userinfoDataModelCode) {
		this.userinfoDataModelCode = userinfoDataModelCode;
	}

	/**
	 * Returns the Integer object, so == between two ids is unreliable outside the cached -128 to
	 * 127 range; compare them with equals.
	 */
	public Integer getUserinfoDataModelId() {
		return userinfoDataModelId;
	}

	public void setUserinfoDataModelId(Integer userinfoDataModelId) {
		this.userinfoDataModelId = userinfoDataModelId;
	}
}

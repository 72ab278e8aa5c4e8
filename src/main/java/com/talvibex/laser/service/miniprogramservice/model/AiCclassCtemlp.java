/*
 * Holds an id, a code, a tenant code, a data state, two dates and a memo as a bean that stores
 * whatever its setters receive.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 类目模板（ai_cclass_ctemlp），按租户与代码查找。
 */
public class AiCclassCtemlp {

	/**
	 * Nothing assigns this id but setCclassCtemlpId, so a new instance returns null from the
	 * getter until it is set.
	 */
	private Integer cclassCtemlpId;
	private String cclassCtemlpCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * getGmtCreate returns this Date object itself, so a caller's setTime on it changes the stored
	 * value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCclassCtemlpId() {
		return cclassCtemlpId;
	}

	public void setCclassCtemlpId(Integer cclassCtemlpId) {
		this.cclassCtemlpId = cclassCtemlpId;
	}

	public String getCclassCtemlpCode() {
		return cclassCtemlpCode;
	}

	public void setCclassCtemlpCode(String cclassCtemlpCode) {
		this.cclassCtemlpCode = cclassCtemlpCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}

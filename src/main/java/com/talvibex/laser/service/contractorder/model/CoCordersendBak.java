/*
 * Plain mutable bean: each private field has one getter and one setter that read or write it
 * directly, with no checks, defaults or derived values. Every field starts null until a setter
 * runs, and only the implicit no-argument constructor exists.
 */
package com.talvibex.laser.service.contractorder.model;

import java.util.Date;

/**
 * Model of the contract order service (table co_cordersend_bak); the properties its callers get and set.
 */
public class CoCordersendBak {
	/**
	 * Boxed Integer rather than int, so an unset id stays null instead of 0.
	 */
	private Integer cordersendBakId;
	private String cordersendBakCode;
	private String cordersendCode;
	private String corderCode;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are kept by reference: the setters store the caller's Date and the
	 * getters hand back that same object, so changing it later changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCordersendBakId() {
		return cordersendBakId;
	}

	public void setCordersendBakId(Integer cordersendBakId) {
		this.cordersendBakId = cordersendBakId;
	}

	public String getCordersendBakCode() {
		return cordersendBakCode;
	}

	public void setCordersendBakCode(String cordersendBakCode) {
		this.cordersendBakCode = cordersendBakCode;
	}

	public String getCordersendCode() {
		return cordersendCode;
	}

	public void setCordersendCode(String cordersendCode) {
		this.cordersendCode = cordersendCode;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

}

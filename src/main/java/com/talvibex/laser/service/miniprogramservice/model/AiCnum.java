/*
 * Mutable holder for one ai_cnum record with no behaviour beyond getters and setters: an Integer
 * id, a code, a tenant code, an Integer data state, two timestamps and a memo. Setters do no
 * validation and store exactly the reference they receive, null included.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 应用表灰度（ai_cnum），按租户与代码查找。
 */
public class AiCnum {

	private Integer cnumId;
	private String cnumCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so a record whose state was never set reads back as null rather than zero.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCnumId() {
		return cnumId;
	}

	public void setCnumId(Integer cnumId) {
		this.cnumId = cnumId;
	}

	public String getCnumCode() {
		return cnumCode;
	}

	public void setCnumCode(String cnumCode) {
		this.cnumCode = cnumCode;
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

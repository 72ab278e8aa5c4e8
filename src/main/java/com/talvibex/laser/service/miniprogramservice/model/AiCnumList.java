/*
 * Mutable holder for one ai_cnum_list record, shaped like AiCnum but with its own id and code
 * fields: id, code, tenant code, data state, creation and modification dates and a memo. Each
 * field has a plain getter and setter with no checks, and null is accepted everywhere.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 应用表灰度明细（ai_cnum_list），按租户与代码查找。
 */
public class AiCnumList {

	private Integer cnumListId;
	private String cnumListCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so an unset state is null rather than zero; code reading it as an int must
	 * handle that case.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCnumListId() {
		return cnumListId;
	}

	public void setCnumListId(Integer cnumListId) {
		this.cnumListId = cnumListId;
	}

	public String getCnumListCode() {
		return cnumListCode;
	}

	public void setCnumListCode(String cnumListCode) {
		this.cnumListCode = cnumListCode;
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

/*
 * Mutable holder for one ai_ctemlp record: Integer id, code, tenant code, Integer data state,
 * creation and modification dates and a memo. Getters and setters are plain field access with no
 * validation or defaults.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 模板库（ai_ctemlp），按租户与代码查找。
 */
public class AiCtemlp {

	private Integer ctemlpId;
	private String ctemlpCode;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Dates are kept by reference and not copied, so changing the Date object passed to a setter
	 * also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCtemlpId() {
		return ctemlpId;
	}

	public void setCtemlpId(Integer ctemlpId) {
		this.ctemlpId = ctemlpId;
	}

	public String getCtemlpCode() {
		return ctemlpCode;
	}

	public void setCtemlpCode(String ctemlpCode) {
		this.ctemlpCode = ctemlpCode;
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

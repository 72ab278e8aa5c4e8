/*
 * Holds an id, a code, a tenant code and a memo in a serializable bean with an implicit no-arg
 * constructor and setters that store values unchecked.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 应用表灰度的新增与修改参数。
 */
public class AiCnumDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so null is kept apart from zero; it stays null until setCnumId runs.
	 */
	private Integer cnumId;
	private String cnumCode;
	private String tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}

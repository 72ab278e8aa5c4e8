/*
 * Holds an id, a code, a tenant code and a memo as a serializable bean; nothing here fills or
 * checks any field.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 模板库的新增与修改参数。
 */
public class AiCtemlpDomain implements Serializable {

	/**
	 * Fixed at 1L so adding or removing a field keeps earlier streams readable, with a field
	 * absent from the stream left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer ctemlpId;
	private String ctemlpCode;
	private String tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}

/*
 * A bean for code records: an Integer id, a code, a tenant code and a memo. Nothing is validated,
 * and any setter accepts null.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 小程序代码的新增与修改参数。
 */
public class AiCappCodeDomain implements Serializable {

	/**
	 * Kept at 1L. A different value would reject previously serialized instances on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cappCodeId;
	private String cappCodeCode;
	private String tenantCode;
	private String memo;

	public Integer getCappCodeId() {
		return cappCodeId;
	}

	public void setCappCodeId(Integer cappCodeId) {
		this.cappCodeId = cappCodeId;
	}

	public String getCappCodeCode() {
		return cappCodeCode;
	}

	public void setCappCodeCode(String cappCodeCode) {
		this.cappCodeCode = cappCodeCode;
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

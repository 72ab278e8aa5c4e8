/*
 * A bean of an Integer id, a code, a tenant code and a memo for app records. It has no constructor
 * logic or checks, and every field starts as null.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 小程序应用的新增与修改参数。
 */
public class AiCappDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes existing serialized instances incompatible.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cappId;
	private String cappCode;
	private String tenantCode;
	private String memo;

	public Integer getCappId() {
		return cappId;
	}

	public void setCappId(Integer cappId) {
		this.cappId = cappId;
	}

	public String getCappCode() {
		return cappCode;
	}

	public void setCappCode(String cappCode) {
		this.cappCode = cappCode;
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

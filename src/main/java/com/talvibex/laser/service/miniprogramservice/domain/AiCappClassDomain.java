/*
 * A bean of an Integer id, a code, a tenant code and a memo for category records. Each field uses
 * a wrapper or String type, so unset means null rather than 0.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 小程序类目的新增与修改参数。
 */
public class AiCappClassDomain implements Serializable {

	/**
	 * Fixed at 1L. Altering it breaks deserialization of any instance written with this value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cappClassId;
	private String cappClassCode;
	private String tenantCode;
	private String memo;

	public Integer getCappClassId() {
		return cappClassId;
	}

	public void setCappClassId(Integer cappClassId) {
		this.cappClassId = cappClassId;
	}

	public String getCappClassCode() {
		return cappClassCode;
	}

	public void setCappClassCode(String cappClassCode) {
		this.cappClassCode = cappClassCode;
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

/*
 * A bean of an Integer id, a code, a tenant code and a memo. Every field is an object type, so an
 * unset field stays null, and AiCappCgrayReDomain inherits all four.
 */
package com.talvibex.laser.service.miniprogramservice.domain;

import java.io.Serializable;

/**
 * 小程序灰度发布的新增与修改参数。
 */
public class AiCappCgrayDomain implements Serializable {

	/**
	 * Held at 1L. Changing it makes instances serialized under the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cappCgrayId;
	private String cappCgrayCode;
	private String tenantCode;
	private String memo;

	public Integer getCappCgrayId() {
		return cappCgrayId;
	}

	public void setCappCgrayId(Integer cappCgrayId) {
		this.cappCgrayId = cappCgrayId;
	}

	public String getCappCgrayCode() {
		return cappCgrayCode;
	}

	public void setCappCgrayCode(String cappCgrayCode) {
		this.cappCgrayCode = cappCgrayCode;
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

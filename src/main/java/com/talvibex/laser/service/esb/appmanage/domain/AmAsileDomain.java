/*
 * Holds two nullable input values, an Integer id and a tenant code, on top of BaseDomain; setters
 * store their arguments unchanged, with no checks.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 适配器（入参）
 */
public class AmAsileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 348655203972849329L;

	private Integer asileId;
	private String tenantCode;

	public Integer getAsileId() {
		return asileId;
	}

	public void setAsileId(Integer asileId) {
		this.asileId = asileId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

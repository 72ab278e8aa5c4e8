/*
 * Holds the input values for a department on top of BaseDomain as three nullable properties, an
 * Integer id and two strings. Setters store values unchanged and getters return them.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 部门（入参）
 */
public class AmDepartDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances survive recompiling this class.
	 */
	private static final long serialVersionUID = 2677591829038508345L;

	private Integer departId;
	private String departCode;
	private String tenantCode;

	public Integer getDepartId() {
		return departId;
	}

	public void setDepartId(Integer departId) {
		this.departId = departId;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

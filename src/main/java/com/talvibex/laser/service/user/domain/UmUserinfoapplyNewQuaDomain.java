/*
 * Holds just a tenant code and an Integer id for a UmUserinfoapplyNewQua record, as a Serializable
 * BaseDomain bean whose accessors only read and write those two fields.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoapplyNewQuaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Boxed, so it is null until set.
	 */
	private Integer userinfoapplyNewQuaId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserinfoapplyNewQuaId() {
		return userinfoapplyNewQuaId;
	}

	public void setUserinfoapplyNewQuaId(Integer userinfoapplyNewQuaId) {
		this.userinfoapplyNewQuaId = userinfoapplyNewQuaId;
	}
}

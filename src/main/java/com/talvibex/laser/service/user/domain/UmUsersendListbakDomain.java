package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUsersendListbakDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer usersendListbakId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUsersendListbakId() {
		return usersendListbakId;
	}

	public void setUsersendListbakId(Integer usersendListbakId) {
		this.usersendListbakId = usersendListbakId;
	}
}

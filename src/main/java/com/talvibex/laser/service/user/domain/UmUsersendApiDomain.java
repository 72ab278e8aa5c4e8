package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUsersendApiDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer usersendApiId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUsersendApiId() {
		return usersendApiId;
	}

	public void setUsersendApiId(Integer usersendApiId) {
		this.usersendApiId = usersendApiId;
	}
}

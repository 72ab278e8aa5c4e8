package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUsersendApiconfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer usersendApiconfId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUsersendApiconfId() {
		return usersendApiconfId;
	}

	public void setUsersendApiconfId(Integer usersendApiconfId) {
		this.usersendApiconfId = usersendApiconfId;
	}
}

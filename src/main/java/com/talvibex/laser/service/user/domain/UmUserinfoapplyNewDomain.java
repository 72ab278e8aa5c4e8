package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoapplyNewDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer userinfoapplyNewId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserinfoapplyNewId() {
		return userinfoapplyNewId;
	}

	public void setUserinfoapplyNewId(Integer userinfoapplyNewId) {
		this.userinfoapplyNewId = userinfoapplyNewId;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmGroupMemDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer groupMemId;
	private String tenantCode;

	public Integer getGroupMemId() {
		return groupMemId;
	}

	public void setGroupMemId(Integer groupMemId) {
		this.groupMemId = groupMemId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

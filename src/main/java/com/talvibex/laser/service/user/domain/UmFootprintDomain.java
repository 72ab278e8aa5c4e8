package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmFootprintDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer footprintId;
	private String tenantCode;

	public Integer getFootprintId() {
		return footprintId;
	}

	public void setFootprintId(Integer footprintId) {
		this.footprintId = footprintId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmMemauDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer memauId;
	private String memauType;
	private String tenantCode;

	public Integer getMemauId() {
		return memauId;
	}

	public void setMemauId(Integer memauId) {
		this.memauId = memauId;
	}

	public String getMemauType() {
		return memauType;
	}

	public void setMemauType(String memauType) {
		this.memauType = memauType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmQualityQtypeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer qualityQtypeId;
	private String tenantCode;

	public Integer getQualityQtypeId() {
		return qualityQtypeId;
	}

	public void setQualityQtypeId(Integer qualityQtypeId) {
		this.qualityQtypeId = qualityQtypeId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

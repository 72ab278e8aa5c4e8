package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmQualityQtypeSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer qualityQtypeskuId;
	private String tenantCode;

	public Integer getQualityQtypeskuId() {
		return qualityQtypeskuId;
	}

	public void setQualityQtypeskuId(Integer qualityQtypeskuId) {
		this.qualityQtypeskuId = qualityQtypeskuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUQualityDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String qualityQtypeCode;
	private String tenantCode;
	private Integer uqualityId;

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUqualityId() {
		return uqualityId;
	}

	public void setUqualityId(Integer uqualityId) {
		this.uqualityId = uqualityId;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmQualityProappDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String proappCode;
	private String qualityCode;
	private Integer qualityProappId;
	private String tenantCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public Integer getQualityProappId() {
		return qualityProappId;
	}

	public void setQualityProappId(Integer qualityProappId) {
		this.qualityProappId = qualityProappId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

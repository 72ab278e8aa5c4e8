package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmContactinfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contactinfoId;
	private String tenantCode;

	public Integer getContactinfoId() {
		return contactinfoId;
	}

	public void setContactinfoId(Integer contactinfoId) {
		this.contactinfoId = contactinfoId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

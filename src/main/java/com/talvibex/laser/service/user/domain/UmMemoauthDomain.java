package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmMemoauthDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer memoauthId;
	private String tenantCode;

	public Integer getMemoauthId() {
		return memoauthId;
	}

	public void setMemoauthId(Integer memoauthId) {
		this.memoauthId = memoauthId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

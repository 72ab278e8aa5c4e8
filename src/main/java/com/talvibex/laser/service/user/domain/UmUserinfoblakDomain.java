package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoblakDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userinfoCode;
	private Integer userinfoblakId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public Integer getUserinfoblakId() {
		return userinfoblakId;
	}

	public void setUserinfoblakId(Integer userinfoblakId) {
		this.userinfoblakId = userinfoblakId;
	}
}

package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoSignDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userinfoSignCode;
	private Integer userinfoSignId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoSignCode() {
		return userinfoSignCode;
	}

	public void setUserinfoSignCode(String userinfoSignCode) {
		this.userinfoSignCode = userinfoSignCode;
	}

	public Integer getUserinfoSignId() {
		return userinfoSignId;
	}

	public void setUserinfoSignId(Integer userinfoSignId) {
		this.userinfoSignId = userinfoSignId;
	}
}

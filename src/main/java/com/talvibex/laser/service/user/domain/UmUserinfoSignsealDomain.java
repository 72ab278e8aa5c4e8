package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUserinfoSignsealDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userinfoSignsealCode;
	private Integer userinfoSignsealId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoSignsealCode() {
		return userinfoSignsealCode;
	}

	public void setUserinfoSignsealCode(String userinfoSignsealCode) {
		this.userinfoSignsealCode = userinfoSignsealCode;
	}

	public Integer getUserinfoSignsealId() {
		return userinfoSignsealId;
	}

	public void setUserinfoSignsealId(Integer userinfoSignsealId) {
		this.userinfoSignsealId = userinfoSignsealId;
	}
}

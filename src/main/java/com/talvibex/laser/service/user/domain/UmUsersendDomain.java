package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUsersendDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userinfoCode;
	private Integer userinfoType;
	private String usersendData;
	private Integer usersendId;
	private String usersendType;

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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUsersendData() {
		return usersendData;
	}

	public void setUsersendData(String usersendData) {
		this.usersendData = usersendData;
	}

	public Integer getUsersendId() {
		return usersendId;
	}

	public void setUsersendId(Integer usersendId) {
		this.usersendId = usersendId;
	}

	public String getUsersendType() {
		return usersendType;
	}

	public void setUsersendType(String usersendType) {
		this.usersendType = usersendType;
	}
}

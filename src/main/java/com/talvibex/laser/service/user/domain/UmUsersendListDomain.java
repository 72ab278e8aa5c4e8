package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class UmUsersendListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String memo;
	private String tenantCode;
	private String usersendApiApicode;
	private Integer usersendListId;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsersendApiApicode() {
		return usersendApiApicode;
	}

	public void setUsersendApiApicode(String usersendApiApicode) {
		this.usersendApiApicode = usersendApiApicode;
	}

	public Integer getUsersendListId() {
		return usersendListId;
	}

	public void setUsersendListId(Integer usersendListId) {
		this.usersendListId = usersendListId;
	}
}

/*
 * Mutable bean of one user record with two boxed Integer fields and four strings. Nothing is
 * validated, so every field is null until its setter runs, and each getter returns the stored
 * value as is.
 */
package com.talvibex.laser.service.rpa.model;

/**
 * 用户（um.user.queryUserinfoPage 的结果，改后交回 um.user.saveOrUpdateUserinfoBatch）：RPA 改的属性和认出该用户的代码。
 */
public class UmUserinfo {

	private Integer userinfoId;
	private String userinfoCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so null (unset) stays distinct from any number, and callers that unbox it
	 * must guard against null.
	 */
	private Integer userinfoTestsync;
	/**
	 * Two separate code fields; no link between them is enforced here.
	 */
	private String userinfoOcode;
	private String userinfoOpcode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}
}

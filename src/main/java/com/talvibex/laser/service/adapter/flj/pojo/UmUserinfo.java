/*
 * Serializable holder of a company's id, code, name, phone, email, address and tenant code, with
 * plain getters and setters. The shown company creation checks only that an instance is non-null.
 * The request it sends is filled from fixed values, not from these fields.
 */
package com.talvibex.laser.service.adapter.flj.pojo;

import java.io.Serializable;

/**
 * Company (user info) handed to the welfare platform's company creation.
 */
public class UmUserinfo implements Serializable {

	/**
	 * Fixed serial version; changing it breaks deserialization of earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id is null rather than zero.
	 */
	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoPhone;
	private String userinfoEmail;
	private String userinfoAdd;
	private String tenantCode;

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

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoAdd() {
		return userinfoAdd;
	}

	public void setUserinfoAdd(String userinfoAdd) {
		this.userinfoAdd = userinfoAdd;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

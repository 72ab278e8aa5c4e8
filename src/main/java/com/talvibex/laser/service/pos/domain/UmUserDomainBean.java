/*
 * Holds one user record as a mutable bean extending BaseDomain: six private fields with plain
 * getters and setters, no checks, and every field declared here starting null.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The UmUserDomainBean fields the JBS POS requests carry.
 */
public class UmUserDomainBean extends BaseDomain implements Serializable {

	/**
	 * Constant 1, so Java serialization accepts streams from versions with added or removed
	 * fields, filling absent ones with null.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private String userinfoCode;
	/**
	 * dataState and userinfoType are Integer wrappers: both may be null, and unboxing null to int
	 * throws NullPointerException.
	 */
	private Integer dataState;
	private String userinfoPhone;
	private String userinfoQuality;
	private Integer userinfoType;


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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

}

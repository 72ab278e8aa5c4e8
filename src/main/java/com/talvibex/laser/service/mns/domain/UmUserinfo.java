/*
 * Serializable bean extending BaseDomain with eight fields, six Strings and two Integers, each
 * behind a getter and setter that store and return values as given.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUserinfo
 */
public class UmUserinfo extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userinfoCode;
	private String userinfoCompname;
	/**
	 * dataState and userinfoType are boxed, so null means never set; unboxing null throws
	 * NullPointerException, and == on Integer objects above 127 can be false for equal numbers.
	 */
	private Integer dataState;
	private String tenantCode;
	private String userinfoCacode;
	private Integer userinfoType;
	/**
	 * userCode is kept separately from userinfoCode; the bean does not link them.
	 */
	private String userCode;
	/**
	 * Stored as given; the setter does no format check on it.
	 */
	private String userinfoEmail;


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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCacode() {
		return userinfoCacode;
	}

	public void setUserinfoCacode(String userinfoCacode) {
		this.userinfoCacode = userinfoCacode;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}
}

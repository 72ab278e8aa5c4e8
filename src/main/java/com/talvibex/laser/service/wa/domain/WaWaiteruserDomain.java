/*
 * Carries seven properties: six strings and a boxed id. Each getter and setter stores and returns
 * its value unchanged with no validation, so empty or null values are kept as given.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * WaWaiteruserDomain: the properties its callers get and set.
 */
public class WaWaiteruserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The id is boxed, so null means it is unset, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer waiteruserId;
	/**
	 * The phone number is kept as a String, so its formatting and any leading zeros stay exactly
	 * as set. No format is checked here.
	 */
	private String userinfoPhone;
	/**
	 * Each code and its matching name (memberBcode with memberBname, areaCode with areaName) are
	 * set separately. Nothing here keeps the two consistent.
	 */
	private String memberBcode;
	private String areaCode;
	private String areaName;
	private String memberBname;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getWaiteruserId() {
		return waiteruserId;
	}

	public void setWaiteruserId(Integer waiteruserId) {
		this.waiteruserId = waiteruserId;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}

/*
 * Serializable bean extending BaseDomain with one Date and four Strings, accessed through plain
 * getters and setters with no checks.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PmUserCouponReDomain
 */
public class PmUserCouponReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stored by reference: the getter returns the same Date object the setter received, so changes
	 * to it show here.
	 */
	private Date gmtModified;
	private String memberCode;
	private String tenantCode;
	/**
	 * memberBcode and memberBname sit alongside memberCode as separate strings; none is derived
	 * from another.
	 */
	private String memberBcode;
	private String memberBname;


	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}

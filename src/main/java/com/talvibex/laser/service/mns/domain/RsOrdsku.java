/*
 * Serializable bean extending BaseDomain with three strings, memberBcode, tenantCode and
 * memberBname, each null until set, whose accessors store and return values unchanged; the same
 * three names and types appear in OcContractReDomain.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * RsOrdsku
 */
public class RsOrdsku extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberBcode;
	private String tenantCode;
	private String memberBname;


	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}

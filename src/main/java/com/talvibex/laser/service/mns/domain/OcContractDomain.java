/*
 * Serializable bean extending BaseDomain with four plain string fields and accessors that store
 * and return values unchanged.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * OcContractDomain
 */
public class OcContractDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberBcode;
	private String memberBname;
	private String tenantCode;
	/**
	 * These four fields also appear with the same String type in OcContractReDomain, which adds a
	 * goods list and three other fields; the two classes are unrelated types, so neither can be
	 * passed where the other is expected.
	 */
	private String contractBillcode;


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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}

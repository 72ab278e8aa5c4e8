/*
 * Plain mutable carrier of an invoice list header and its goods lines, with a getter and setter
 * per property and no logic. All fields start null.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;
import java.util.List;

/**
 * 发票申请单 sent to SAP's invoice service
 */
public class InvInvlistDomain {

	/**
	 * The setter stores the caller's List itself and the getter returns it, so adding to or
	 * clearing the returned list changes this object. An unset list is null, not empty.
	 */
	private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;
	private String invlistCode;
	/**
	 * Nothing here checks this amount against the sum of the goods lines' amounts. Any scale is
	 * kept, so compare with compareTo rather than equals.
	 */
	private BigDecimal invlistOpamt;
	private String invlistOpcode;
	private String invlistType;
	private String tenantCode;
	private String userinvCode;

	public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
		return invInvlistGoodsDomainList;
	}

	public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
		this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
	}

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public BigDecimal getInvlistOpamt() {
		return invlistOpamt;
	}

	public void setInvlistOpamt(BigDecimal invlistOpamt) {
		this.invlistOpamt = invlistOpamt;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}

	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}

	public String getInvlistType() {
		return invlistType;
	}

	public void setInvlistType(String invlistType) {
		this.invlistType = invlistType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinvCode() {
		return userinvCode;
	}

	public void setUserinvCode(String userinvCode) {
		this.userinvCode = userinvCode;
	}
}

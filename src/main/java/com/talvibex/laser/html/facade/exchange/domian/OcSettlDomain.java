/*
 * Holds one settlement request as plain fields with no superclass or checks: the tenant and member
 * codes and names, plus the list of settled entries.
 */
package com.talvibex.laser.html.facade.exchange.domian;

import java.util.List;

/** A cash settlement as the cash page sends it (oc.settl.saveSettl): the member settling and the orders settled. */
public class OcSettlDomain {

	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * Kept by reference, not copied, and null or empty is stored as given.
	 */
	private List<OcSettlListDomain> settlDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public List<OcSettlListDomain> getSettlDomainList() {
		return settlDomainList;
	}

	public void setSettlDomainList(List<OcSettlListDomain> settlDomainList) {
		this.settlDomainList = settlDomainList;
	}
}

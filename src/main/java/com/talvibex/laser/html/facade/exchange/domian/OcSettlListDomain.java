/*
 * Holds one settlement order's tenant, member code and name, and contract bill code as four plain
 * mutable strings, each null until its setter runs, with no checks or derived values.
 */
package com.talvibex.laser.html.facade.exchange.domian;

/** An order of a cash settlement as the cash page sends it (oc.settl.saveSettl). */
public class OcSettlListDomain {

	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * Kept as text, so a bill code keeps any leading zeros exactly as sent.
	 */
	private String contractBillcode;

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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}

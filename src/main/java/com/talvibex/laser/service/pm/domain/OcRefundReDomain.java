/*
 * Adds a contract code, a refund code and a tenant code, all null until set, to the refund goods
 * list inherited from OcRefundDomain.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcRefundReDomain extends OcRefundDomain {
	/**
	 * These three fields exist only on this subclass, so code holding a plain OcRefundDomain must
	 * cast to read them.
	 */
	private String contractBillcode;
	private String refundCode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

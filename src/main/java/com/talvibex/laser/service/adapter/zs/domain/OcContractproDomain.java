/*
 * Mutable holder tying a promotion code (contractproCode) to an order bill code and tenant code;
 * all three are plain Strings set and read with no checks, so a null or blank value passes through
 * unchanged.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A promotion of the refunded order.
 */
public class OcContractproDomain {

	private String contractBillcode;
	private String contractproCode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractproCode() {
		return contractproCode;
	}

	public void setContractproCode(String contractproCode) {
		this.contractproCode = contractproCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}

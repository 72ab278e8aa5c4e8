/*
 * Mutable bean with three string codes for one order. Nothing is validated or defaulted, so every
 * field stays null until set, and each getter returns the stored reference unchanged.
 */
package com.talvibex.laser.service.rpa.model;

/**
 * 订单（oc.contract 的查询结果），RPA 读取的属性。
 */
public class OcContract {

	private String contractBillcode;
	private String contractPmode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

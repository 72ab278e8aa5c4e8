/*
 * Mutable holder for an order's bill code, member code, BigDecimal dataBmoney and tenant code, set
 * and read only through plain accessors with no checks, so any field may be null.
 */
package com.talvibex.laser.service.adapter.yfw.enetity.order;

/**
 * An order synchronised to the pharmacy platform.
 */
public class OcContractDomain {

	private String contractBillcode;
	private String memberBcode;
	/**
	 * Kept exactly as set, with no scale or rounding applied.
	 */
	private java.math.BigDecimal dataBmoney;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public java.math.BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(java.math.BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}

/*
 * Holds the header of one contract: id, bill code, two member codes, type, a money amount,
 * creation time, dataState and tenant. Each is stored and returned unchanged, with no validation.
 */
package com.talvibex.laser.service.cdp.domain.oc;

import java.util.Date;

import java.math.BigDecimal;

public class OcContract {
	private Integer contractId;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	private String contractType;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	/**
	 * dataBmoney is a BigDecimal that may be null; BigDecimal.add throws NullPointerException on a
	 * null argument, and equals treats 5.0 and 5.00 as different.
	 */
	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
	/**
	 * The creation Date is returned by reference, so mutating it through the getter changes this
	 * contract.
	 */
	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

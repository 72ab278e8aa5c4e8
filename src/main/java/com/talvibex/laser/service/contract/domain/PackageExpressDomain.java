/*
 * Carries the shipping details of one package as plain properties: the package's packageCode and
 * packageBillno, a contractBillcode, and expressCode with expressName. Values are stored as given,
 * with no checks.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PackageExpressDomain extends BaseDomain {
	private String contractBillcode;
	/**
	 * expressCode and expressName are set separately, and nothing keeps the name matched to the
	 * code.
	 */
	private String expressCode;
	private String expressName;
	/**
	 * This class has oldDataState where the other domain classes here have dataState; it is a
	 * boxed Integer, so reading it as an int while it is unset throws NullPointerException.
	 */
	private Integer oldDataState;
	private String packageBillno;
	private String packageCode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

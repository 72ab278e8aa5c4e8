/*
 * Holds one order as five string fields and its goods list, each set and read on its own with no
 * checks between them.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the platform as the toll-road bridge takes it (cards locked, ordered, points taken): its bill code, member and goods.
 */
public class OcContractReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The bill code is a plain string with no format or uniqueness check here.
	 */
	private String contractBillcode;
	private String employeeCode;
	/**
	 * memberBcode and memberBname are kept apart; setting one neither changes nor checks the
	 * other.
	 */
	private String memberBcode;
	private String memberBname;
	private List<OcContractGoodsDomain> goodsList;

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

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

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

	/**
	 * Hands back the stored list itself rather than a copy, so edits made through it change this
	 * order.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

}

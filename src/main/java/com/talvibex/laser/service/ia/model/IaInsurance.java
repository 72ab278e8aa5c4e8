/*
 * Row class for an insurance entry: numeric id, code, name, description, opcode, member code and
 * name, tenant, state and timestamps, plus the IaInsurancelist entries held with it. Accessors
 * read and write fields directly, and the class implements no interfaces. IaInsuranceDomain
 * carries the same properties, the list included.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;
import java.util.List;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaInsurance {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * IaInsurancelist entries carry an insuranceCode of the same name, so an entry can be matched
	 * to this row by comparing the two strings.
	 */
	private String insuranceCode;
	private String tenantCode;
	/**
	 * Nothing here fills it, so it stays null until setIaInsurancelistList is called, and callers
	 * that iterate over it must check for null.
	 */
	private List<IaInsurancelist> iaInsurancelistList;
	private Integer insuranceId;
	private String insuranceName;
	private String insuranceDes;
	private String insuranceOpcode;
	private String memberCode;
	private String memberName;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getInsuranceCode() {
		return insuranceCode;
	}

	public void setInsuranceCode(String insuranceCode) {
		this.insuranceCode = insuranceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the held list itself, so edits made through it change this row's list.
	 */
	public List<IaInsurancelist> getIaInsurancelistList() {
		return iaInsurancelistList;
	}

	public void setIaInsurancelistList(List<IaInsurancelist> iaInsurancelistList) {
		this.iaInsurancelistList = iaInsurancelistList;
	}

	public Integer getInsuranceId() {
		return insuranceId;
	}

	public void setInsuranceId(Integer insuranceId) {
		this.insuranceId = insuranceId;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public String getInsuranceDes() {
		return insuranceDes;
	}

	public void setInsuranceDes(String insuranceDes) {
		this.insuranceDes = insuranceDes;
	}

	public String getInsuranceOpcode() {
		return insuranceOpcode;
	}

	public void setInsuranceOpcode(String insuranceOpcode) {
		this.insuranceOpcode = insuranceOpcode;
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
}

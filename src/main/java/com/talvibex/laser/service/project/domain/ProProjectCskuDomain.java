/*
 * Holds a record that carries codes alongside display values: member and member B codes, company
 * code and short name, customer relation code and name, employee code and name, goods number,
 * contract bill code and contact details, plus the common gmtCreate, gmtModified, memo and
 * dataState fields. Names are stored beside their codes rather than looked up, so the two can
 * disagree if only one is changed. Every accessor is a direct field read or write with no checks.
 * ProProjectReDomain keeps a list of these, and ProProjectCskuReDomain subclasses it with no added
 * fields.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectCskuDomain: as the project service's callers pass it.
 */
public class ProProjectCskuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * memberCode and memberBcode are separate fields; no relation between them is enforced.
	 */
	private String memberCode;
	private String tenantCode;
	private String companyCode;
	private String custrelCode;
	private String custrelName;
	private String employeeCode;
	private String employeeName;
	private String goodsNo;
	/**
	 * Boxed Integer id that is null until set; unboxing a null value throws NullPointerException.
	 */
	private Integer projectCskuId;
	private String contractBillcode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public Integer getProjectCskuId() {
		return projectCskuId;
	}

	public void setProjectCskuId(Integer projectCskuId) {
		this.projectCskuId = projectCskuId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	private String projectCskuCode;
	private String memberBcode;
	/**
	 * companyShortname repeats the field of the same name in OrgCompany, and custrelName above
	 * repeats CtCustrel's; nothing here updates these copies when those records change.
	 */
	private String companyShortname;
	/**
	 * The phone and QQ values are free text with no format check, like custrelConPhone and
	 * custrelConQq in CtCustrel.
	 */
	private String memberContactPhone;
	private String memberContactQq;

	public String getProjectCskuCode() {
		return projectCskuCode;
	}

	public void setProjectCskuCode(String projectCskuCode) {
		this.projectCskuCode = projectCskuCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}
}

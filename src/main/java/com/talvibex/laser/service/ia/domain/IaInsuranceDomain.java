/*
 * Holds an insurance entry as a serializable bean: tenant, numeric id, code, name, description,
 * opcode, member code and name, state and timestamps, together with the list entries kept with it.
 * The properties match those of the IaInsurance row class one for one, including the nested list.
 * Accessors read and write fields directly, and IaInsuranceReDomain extends it unchanged.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.ia.model.IaInsurancelist;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaInsuranceDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer insuranceId;
	private String insuranceName;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String insuranceCode;
	/**
	 * Its elements are the model row class IaInsurancelist rather than IaInsurancelistDomain. The
	 * field is null until a list is set.
	 */
	private List<IaInsurancelist> iaInsurancelistList;
	private String insuranceDes;
	private String insuranceOpcode;
	/**
	 * memberCode and memberName are independent strings, and nothing here keeps them consistent
	 * with each other.
	 */
	private String memberCode;
	private String memberName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this bean's list.
	 */
	public List<IaInsurancelist> getIaInsurancelistList() {
		return iaInsurancelistList;
	}

	public void setIaInsurancelistList(List<IaInsurancelist> iaInsurancelistList) {
		this.iaInsurancelistList = iaInsurancelistList;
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

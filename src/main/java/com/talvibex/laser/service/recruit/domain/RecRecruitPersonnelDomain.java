/*
 * Links a member, by code and name, to a recruit code as one personnel record with id, state,
 * timestamps and tenant code. It is the element type of one of the personnel lists held by
 * RecRecruitTeamDomain. All fields are nullable, and the accessors pass values through unchanged.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecRecruitPersonnelDomain: the properties its callers get and set.
 */
public class RecRecruitPersonnelDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nullable Integer id; unboxing it to int while it is null throws NullPointerException.
	 */
	private Integer recruitPersionnelId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberCode and memberName are separate fields, so updating one does not update the other.
	 */
	private String memberCode;
	private String memberName;
	private String recruitCode;
	private String recruitPersionnelCode;
	private String tenantCode;

	public Integer getRecruitPersionnelId() {
		return recruitPersionnelId;
	}

	public void setRecruitPersionnelId(Integer recruitPersionnelId) {
		this.recruitPersionnelId = recruitPersionnelId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the shared Date instance, so changing it changes this record's timestamp.
	 */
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

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitPersionnelCode() {
		return recruitPersionnelCode;
	}

	/**
	 * Stores the code as given; no uniqueness or format check happens here.
	 */
	public void setRecruitPersionnelCode(String recruitPersionnelCode) {
		this.recruitPersionnelCode = recruitPersionnelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}

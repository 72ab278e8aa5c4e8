/*
 * Holds one record's values in private fields reached through plain getters and setters, plus a
 * list of related file entries. The list is typed to RecRecruitEnrollFileReDomain from the domain
 * package, even though its field and accessors are named with DomainList, so callers must pass
 * that exact element type. No field is validated or defaulted, and the class has no explicit
 * constructor, so every field, the list included, starts null.
 */
package com.talvibex.laser.service.recruit.model;

import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollFileReDomain;
import java.util.Date;
import java.util.List;

/**
 * RecRecruitEnroll (table rec_recruit_enroll): the properties its callers get and set.
 */
public class RecRecruitEnroll {

	private Integer recruitEnrollId;
	private String areaCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String recruitAuremark;
	private String recruitCode;
	private String recruitEnrollCode;
	private String recruitName;
	/**
	 * An Integer, unlike the String recruitType below it, so an unset value is null and unboxing
	 * it to int throws NullPointerException.
	 */
	private Integer recruitPtype;
	private String recruitType;
	private String tenantCode;
	/**
	 * Starts null rather than empty, so a caller that iterates getRecRecruitEnrollFileDomainList
	 * without a null check throws NullPointerException.
	 */
	private List<RecRecruitEnrollFileReDomain> recRecruitEnrollFileDomainList;

	public Integer getRecruitEnrollId() {
		return recruitEnrollId;
	}

	public void setRecruitEnrollId(Integer recruitEnrollId) {
		this.recruitEnrollId = recruitEnrollId;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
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

	/**
	 * Keeps the given Date reference rather than a copy, so a later change to that Date alters
	 * this record.
	 */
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

	public String getRecruitAuremark() {
		return recruitAuremark;
	}

	public void setRecruitAuremark(String recruitAuremark) {
		this.recruitAuremark = recruitAuremark;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public Integer getRecruitPtype() {
		return recruitPtype;
	}

	public void setRecruitPtype(Integer recruitPtype) {
		this.recruitPtype = recruitPtype;
	}

	public String getRecruitType() {
		return recruitType;
	}

	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<RecRecruitEnrollFileReDomain> getRecRecruitEnrollFileDomainList() {
		return recRecruitEnrollFileDomainList;
	}

	/**
	 * Stores the caller's list object itself, so elements added or removed through either
	 * reference are seen through both.
	 */
	public void setRecRecruitEnrollFileDomainList(List<RecRecruitEnrollFileReDomain> recRecruitEnrollFileDomainList) {
		this.recRecruitEnrollFileDomainList = recRecruitEnrollFileDomainList;
	}
}

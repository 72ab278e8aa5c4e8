/*
 * Holds one intention record as a mutable, serializable JavaBean. Each private field is paired
 * with a getter and a setter that store and return it unchanged. Nothing is validated or derived,
 * and every property is null until its setter runs.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstIntention: row of the estate service's table (properties of EstIntentionDomain plus the row's own dates, memo and state).
 */
public class EstIntention implements Serializable {

	/**
	 * A fixed version of 1L keeps Java serialization matching across field changes. Missing fields
	 * read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer intentionId;
	private String intentionCode;
	private String memberCode;
	private String projectCode;
	private String intentionContent;
	/**
	 * No range check: any Integer, including negatives and null, is kept. Code that unboxes
	 * intentionGrade must handle null first.
	 */
	private Integer intentionGrade;
	private Integer intentionOpType;
	private String userCode;
	private String tenantCode;
	/**
	 * Both timestamps are set only through their setters. Changing another property here leaves
	 * gmtModified untouched, so callers that need it current must set it themselves.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getIntentionId() {
		return intentionId;
	}

	public void setIntentionId(Integer intentionId) {
		this.intentionId = intentionId;
	}

	public String getIntentionCode() {
		return intentionCode;
	}

	public void setIntentionCode(String intentionCode) {
		this.intentionCode = intentionCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getIntentionContent() {
		return intentionContent;
	}

	public void setIntentionContent(String intentionContent) {
		this.intentionContent = intentionContent;
	}

	public Integer getIntentionGrade() {
		return intentionGrade;
	}

	public void setIntentionGrade(Integer intentionGrade) {
		this.intentionGrade = intentionGrade;
	}

	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}

	/**
	 * Returns the stored code. It is separate from memberCode, and nothing here links the two
	 * values.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}

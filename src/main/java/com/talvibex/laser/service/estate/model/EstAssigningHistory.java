/*
 * Holds one assigning-history row as a plain Serializable bean: each column is a private field
 * with a getter and setter that pass the value through unchanged. Nothing in the class converts to
 * or from EstAssigningHistoryDomain, so filling it from a domain object is left to the caller.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstAssigningHistoryDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstAssigningHistory: row of the estate service's table (properties of EstAssigningHistoryDomain plus the row's own dates, memo and state).
 */
public class EstAssigningHistory implements Serializable {

	/**
	 * A fixed version keeps serialized rows readable after compatible field additions.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer rather than an int, so the id can stay null until set; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer assigningHistoryId;
	private String assigningHistoryCode;
	/**
	 * The phone, user and member fields are free-form strings, and the setters do no format
	 * checks.
	 */
	private String memberPhone;
	private String userCode;
	private String projectCode;
	private String reportCode;
	private String opBillno;
	private String userName;
	private String memberName;
	private String memberCode;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are stored by reference, so a Date the caller changes after
	 * setting it also changes here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * A boxed state that is null when unset; compare it with equals rather than ==, since Integer
	 * identity only holds for cached small values.
	 */
	private Integer dataState;

	public Integer getAssigningHistoryId() {
		return assigningHistoryId;
	}

	public void setAssigningHistoryId(Integer assigningHistoryId) {
		this.assigningHistoryId = assigningHistoryId;
	}

	public String getAssigningHistoryCode() {
		return assigningHistoryCode;
	}

	public void setAssigningHistoryCode(String assigningHistoryCode) {
		this.assigningHistoryCode = assigningHistoryCode;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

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

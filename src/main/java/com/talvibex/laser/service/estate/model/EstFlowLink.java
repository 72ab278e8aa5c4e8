/*
 * Holds one flow-link record as a mutable, serializable JavaBean that only stores values. Each
 * private field has a getter that returns it and a setter that overwrites it. No accessor
 * validates, defaults or cross-checks anything, so any mix of values is accepted, including all
 * nulls. Every property starts as null because each field is a boxed or reference type with no
 * initializer. Calls can come in any order, since no getter depends on an earlier setter call.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstFlowLinkDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstFlowLink: row of the estate service's table (properties of EstFlowLinkDomain plus the row's own dates, memo and state).
 */
public class EstFlowLink implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization treats streams written before a field was added or
	 * removed as the same class version. Any field missing from such a stream is read back as
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer flowLinkId;
	private String flowLinkCode;
	private String reserveUnitCode;
	private String projectCode;
	private String userName;
	private String userCode;
	/**
	 * The Date is stored and returned by reference. A caller that later mutates the object it
	 * passed in, or the one it got back, changes this record's auditDate as well.
	 */
	private Date auditDate;
	private Integer reserveUnitType;
	private Integer flowLinkType;
	/**
	 * Boxed Integer codes use null to mean not set. Comparing one with an int, as in
	 * approvalStatus == 1, unboxes it and throws NullPointerException while it is null.
	 */
	private Integer approvalStatus;
	private Integer operationType;
	private String remark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memo and remark are separate properties. Setting one never touches the other.
	 */
	private String memo;
	private Integer dataState;

	public Integer getFlowLinkId() {
		return flowLinkId;
	}

	public void setFlowLinkId(Integer flowLinkId) {
		this.flowLinkId = flowLinkId;
	}

	public String getFlowLinkCode() {
		return flowLinkCode;
	}

	public void setFlowLinkCode(String flowLinkCode) {
		this.flowLinkCode = flowLinkCode;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}

	public Integer getReserveUnitType() {
		return reserveUnitType;
	}

	public void setReserveUnitType(Integer reserveUnitType) {
		this.reserveUnitType = reserveUnitType;
	}

	public Integer getFlowLinkType() {
		return flowLinkType;
	}

	public void setFlowLinkType(Integer flowLinkType) {
		this.flowLinkType = flowLinkType;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	/**
	 * Any Integer is stored, including null and negative values. This class gives no meaning to
	 * particular dataState numbers.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}

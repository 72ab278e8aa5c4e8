/*
 * Carries one approval-flow record as a mutable bean. It holds the reserve unit and project it
 * belongs to, who approved it and when, the numeric type, status and operation codes, a remark and
 * the tenant. Every field is private with a plain getter and setter pair, so the object keeps
 * whatever the caller sets and does no checking, defaulting or cross-field derivation. Each field,
 * the ID included, carries a @ColumnName label, and the class is Serializable.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * ClassName:    EstFlowLinkDomain
 * Description:   流程审核记录DOMAIN
 */
public class EstFlowLinkDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 314760058409559795L;

	/**流程线ID */	
	@ColumnName("流程线ID")
	private Integer flowLinkId;

	/**流程CODE */	
	@ColumnName("流程CODE")
	private String flowLinkCode;

	/**储备信息code */	
	@ColumnName("储备信息code")
	private String reserveUnitCode;

	/**项目代码 */	
	@ColumnName("项目代码")
	private String projectCode;

	/**审批人姓名 */	
	@ColumnName("审批人姓名")
	private String userName;

	/**审批人code */	
	@ColumnName("审批人code")
	private String userCode;

	/**审核日期 */	
	@ColumnName("审核日期")
	private Date auditDate;

	/**业务类型 */	
	@ColumnName("业务类型")
	private Integer reserveUnitType;

	/**类型  */	
	@ColumnName("类型")
	private Integer flowLinkType;

	/**审核状态  */	
	@ColumnName("审核状态")
	private Integer approvalStatus;

	/**操作类型 */	
	@ColumnName("操作类型")
	private Integer operationType;

	/**备注 */	
	@ColumnName("备注")
	private String remark;
	
	/**租户ID */	
	@ColumnName("租户ID")
	private String tenantCode;
	

	/**
	 * Returns null until set, since the ID is a boxed Integer; unboxing it into an int while unset
	 * throws NullPointerException.
	 */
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

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
	 * this record's audit date.
	 */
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

	/**
	 * The status code is a bare Integer and this class defines no allowed values, so the setter
	 * accepts any number or null.
	 */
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
	
}

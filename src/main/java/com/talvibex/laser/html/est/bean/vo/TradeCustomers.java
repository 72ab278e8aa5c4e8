/*
 * Holds one row of the signed-customer list and turns its numeric codes into display text when
 * they are read. Each tag getter looks its code up in a map from EstateConstants and writes the
 * text into the matching tag field before returning, so the text follows the current codes and a
 * value set directly on a tag is replaced at the next read. The approval tag also weighs dataState
 * and the first flow type, and the approval getter substitutes the pending-audit value for a
 * missing status.
 */
package com.talvibex.laser.html.est.bean.vo;

import com.talvibex.laser.html.constants.EstateConstants;

/**
 * 签约客户列表
 *
 *
 */
public class TradeCustomers {
	/** 认购单号 */
	private String reserveUnitCode;
	/** 认购人姓名 */
	private String memberName;
	/** 认购人电话 */
	private String memberPhone;
	/** 认购人性别(0：男，1：女) */
	private String memberSex;
	/** 认购人身份证 */
	private String identityCardNumber;
	/** 认购人地址 */
	private String memberAddr;
	/** 所属单号 */
	private String opBillno;
	/** 项目编号 */
	private String projectCode;
	/** 认购类型 */
	private Integer reserveUnitType;
	/** 流程状态 */
	private Integer flowLinkType;
	/** 流程首次状态 */
	private Integer flowLinkTypeLast;
	/** 最终单号 */
	private String flowLinkCode;
	/** 审核状态(0：待审核，1：审核通过，2：拒绝通过) */
	private Integer approvalStatus;
	/** 审核时间 */
	private String auditDate;
	/** 本文审核状态名称 */
	private String approvalStatusTag;
	/** 认购 退订 状态 */
	private Integer operationType;
	/** 房号 */
	private String houseTag;
	/** 是否关闭交易订单 */
	private boolean closeOrderBool;
	/** 备注 */
	private String remark;

	/**
	 * The tag starts as the approval map's text for the status; because getApprovalStatus turns
	 * null into pending audit, a row with no status is looked up and compared as pending audit.
	 */
	public String getApprovalStatusTag() {
		/** 返回签约客户列表状态名称 */
		approvalStatusTag = EstateConstants.approvalStatusMap.get(getApprovalStatus());
		// A null dataState is treated as a valid order. A dataState of 0 returns "无效订单" whatever
		// the approval status is.
		if(getApprovalStatus() != null && !Integer.valueOf(0).equals(getDataState())){
			// For an approved row the map text is replaced by 已 plus the label of
			// flowLinkTypeLast, so a label L gives 已L; if the lookup yields null, string
			// concatenation produces 已null.
			if(getApprovalStatus().intValue() == EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus()){
				approvalStatusTag = "已"+EstateConstants.flowLinkTypeMap.get(getFlowLinkTypeLast());
			}
		}else{
			// This return skips the assignment above, so the approvalStatusTag field keeps the
			// plain map text while the caller receives 无效订单.
			return "无效订单";
		}
		return approvalStatusTag;
	}

	/** 流程状态名称 */
	private String flowLinkTypeTag;

	public String getFlowLinkTypeTag() {
		// Recomputed on every call from flowLinkType, so changing flowLinkType is enough to change
		// this tag.
		flowLinkTypeTag = EstateConstants.flowLinkTypeMap.get(getFlowLinkType());
		return flowLinkTypeTag;
	}

	private String operationTypeTag;

	public String getOperationTypeTag() {
		// Same pattern as the flow tag, keyed by operationType.
		operationTypeTag = EstateConstants.OPERATION_TYPE_MAP.get(getOperationType());
		return operationTypeTag;
	}

	public Integer getFlowLinkType() {
		return flowLinkType;
	}

	public void setFlowLinkType(Integer flowLinkType) {
		this.flowLinkType = flowLinkType;
	}

	public Integer getApprovalStatus() {
		// A stored null is reported as the pending-audit value, both to callers and to
		// getApprovalStatusTag, while the field itself stays null.
		if(approvalStatus == null){
			return EstateConstants.FlowLinkApprovalStatusEnum.PENDING_AUDIT.getApprovalStatus();
		}
		return approvalStatus;
	}
	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}
	/**
	 * Declared among the methods but an ordinary field; apart from its own getter,
	 * getApprovalStatusTag is its only reader in this class.
	 */
	private Integer dataState;
	public String getReserveUnitCode() {
		return reserveUnitCode;
	}
	/** 认购单号 */
	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberPhone() {
		return memberPhone;
	}
	/** 认购人电话 */
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	public String getMemberSex() {
		return memberSex;
	}
	/** 性别 */
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	public String getIdentityCardNumber() {
		return identityCardNumber;
	}
	public void setIdentityCardNumber(String identityCardNumber) {
		this.identityCardNumber = identityCardNumber;
	}
	public String getMemberAddr() {
		return memberAddr;
	}
	/** 认购人地址 */
	public void setMemberAddr(String memberAddr) {
		this.memberAddr = memberAddr;
	}
	public String getOpBillno() {
		return opBillno;
	}
	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	private String gmtCreate;
	private String gmtModified;
	private String memo;
	public String getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public String getGmtModified() {
		return gmtModified;
	}
	public void setGmtModified(String gmtModified) {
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
	/** 更改状态 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * Any value set here is overwritten the next time getApprovalStatusTag recomputes the field.
	 */
	public void setApprovalStatusTag(String approvalStatusTag) {
		this.approvalStatusTag = approvalStatusTag;
	}
	public String getAuditDate() {
		return auditDate;
	}
	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getFlowLinkCode() {
		return flowLinkCode;
	}
	public void setFlowLinkCode(String flowLinkCode) {
		this.flowLinkCode = flowLinkCode;
	}
	/** 是否关闭交易订单 */
	public boolean getCloseOrderBool() {
		return closeOrderBool;
	}
	public void setCloseOrderBool(boolean closeOrderBool) {
		this.closeOrderBool = closeOrderBool;
	}

	public Integer getReserveUnitType() {
		return reserveUnitType;
	}

	public void setReserveUnitType(Integer reserveUnitType) {
		this.reserveUnitType = reserveUnitType;
	}

	public Integer getFlowLinkTypeLast() {
		return flowLinkTypeLast;
	}

	public void setFlowLinkTypeLast(Integer flowLinkTypeLast) {
		this.flowLinkTypeLast = flowLinkTypeLast;
	}

	public String getHouseTag() {
		return houseTag;
	}

	public void setHouseTag(String houseTag) {
		this.houseTag = houseTag;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}
}

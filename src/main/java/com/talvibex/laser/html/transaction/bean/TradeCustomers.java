/*
 * Holds one reserving customer's record for display: the customer's details, the reserve unit and
 * order number, and the state of its flow node and approval. Three getters build text tags from
 * numeric codes through lookup maps in EstateConstants. Each writes the result back into its tag
 * field, so a tag always follows the current codes, not a value set earlier. The approval tag
 * depends on approvalStatus, dataState and flowLinkTypeLast together. An unset approvalStatus
 * reads as pending audit.
 */
package com.talvibex.laser.html.transaction.bean;

import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;

/**
 * 认筹客户信息，包含了客户、认筹单元、订单(认筹/认购)、流程节点等相关信息
 *
 */
public class TradeCustomers {

    /**
     * 认筹单元标识
     */
    private String reserveUnitCode;
    /**
     * 客户姓名
     */
    private String memberName;
    /**
     * 客户手机号
     */
    private String memberPhone;
    /**
     * 客户性别
     */
    private String memberSex;
    /**
     * 身份证号
     */
    private String identityCardNumber;
    /**
     * 客户地址
     */
    private String memberAddr;
    /**
     * 交易平台订单号
     */
    private String opBillno;
    /**
     * 项目标识
     */
    private String projectCode;
    /**
     * 认筹单元类型
     */
    private Integer reserveUnitType;
    /**
     * 认筹单元
     */
    private EstReserveUnitBean reserveUnit;
    /**
     * 操作人名称
     */
    private String userName;
    /***
     * 房屋标识
     */
    private String houseTag;

    /**
     * 流程业务数量
     */
    private Long flowLinkTotal;

    /**
     * 流程节点类型
     */
    private Integer flowLinkType;
    /**
     * 上一个流程节点类型
     */
    private Integer flowLinkTypeLast;
    /**
     * 流程节点类型描述
     */
    private String flowLinkTypeTag;
    /**
     * 流程节点标识
     */
    private String flowLinkCode;
    /**
     * 审批状态
     */
    private Integer approvalStatus;

    /**
     * 审批状态(客户端)
     */
    private String approvalStatusTag;
    /**
     * 订单操作类型
     */
    private Integer operationType;
    /**
     * 订单操作类型描述
     */
    private String operationTypeTag;

    /**
     * 操作原因
     */
    private String remark;
    /**
     * 创建时间
     */
    private String gmtCreate;
    /**
     * 修改时间
     */
    private String gmtModified;
    /**
     * 备注
     */
    private String memo;
    /**
     * 数据状态（0：无效）
     */
    private Integer dataState;
    /**
     * 是否关闭订单
     */
    private boolean closeOrderBool;
    /**
     * 审核时间
     */
    private String auditDate;

    /**
     * 数据审核状态
     */
    private Integer dataExamState;


    /**
     * 审批状态(客户端)
     */
    public String getApprovalStatusTag() {
        // The map lookup goes into the field before any check. So the field holds the raw status
        // label even when the method returns the invalid-order text below.
        approvalStatusTag = EstateConstants.approvalStatusMap.get(getApprovalStatus());
        // getApprovalStatus never returns null because it falls back to the pending-audit status,
        // so in practice only a dataState of 0 gives "无效订单". A null dataState is not treated as invalid.
        if (getApprovalStatus() == null || Integer.valueOf(0).equals(getDataState())) {
            return "无效订单";
        }
        // For an approved record the label comes from the previous flow node's type, not from
        // approvalStatusMap. For example, a flowLinkTypeLast whose label is X gives "已X".
        if (getApprovalStatus() == EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus()) {
            approvalStatusTag = "已" + EstateConstants.flowLinkTypeMap.get(getFlowLinkTypeLast());
        }
        // Any other status returns the approvalStatusMap label. That is null when the map has no
        // entry for the status.
        return approvalStatusTag;
    }

    /**
     * 流程节点类型描述
     *
     * @return 流程节点类型描述
     */
    public String getFlowLinkTypeTag() {
        // Recomputed from flowLinkType on every call. It overwrites any value stored through
        // setFlowLinkTypeTag, so that setter's value lasts only until the next read.
        flowLinkTypeTag = EstateConstants.flowLinkTypeMap.get(getFlowLinkType());
        return flowLinkTypeTag;
    }

    /**
     * 订单操作类型描述
     */
    public String getOperationTypeTag() {
        // Same pattern as getFlowLinkTypeTag: the label is looked up from operationType in
        // OPERATION_TYPE_MAP each time and stored back into the field.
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
        // An unset status is reported as pending audit, so callers see a status even before one is
        // stored. The field itself stays null until setApprovalStatus is called.
        if (approvalStatus == null) {
            return EstateConstants.FlowLinkApprovalStatusEnum.PENDING_AUDIT.getApprovalStatus();
        }
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getReserveUnitCode() {
        return reserveUnitCode;
    }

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

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberSex() {
        return memberSex;
    }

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

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * A value stored here is replaced the next time getApprovalStatusTag runs, because that getter
     * rebuilds the tag from the current codes.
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

    /**
     * Reads the same field as isCloseOrderBool below, so the two getters always agree.
     */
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

    /**
     * Only consulted by getApprovalStatusTag, and only when the record is approved, to name the
     * step that was completed.
     */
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCloseOrderBool() {
        return closeOrderBool;
    }

    /**
     * Overwritten by getFlowLinkTypeTag on its next call.
     */
    public void setFlowLinkTypeTag(String flowLinkTypeTag) {
        this.flowLinkTypeTag = flowLinkTypeTag;
    }

    /**
     * Overwritten by getOperationTypeTag on its next call.
     */
    public void setOperationTypeTag(String operationTypeTag) {
        this.operationTypeTag = operationTypeTag;
    }

    public EstReserveUnitBean getReserveUnit() {
        return reserveUnit;
    }

    public void setReserveUnit(EstReserveUnitBean reserveUnit) {
        this.reserveUnit = reserveUnit;
    }

    public Long getFlowLinkTotal() {
        return flowLinkTotal;
    }

    public void setFlowLinkTotal(Long flowLinkTotal) {
        this.flowLinkTotal = flowLinkTotal;
    }

    public Integer getDataExamState() {
        return dataExamState;
    }

    public void setDataExamState(Integer dataExamState) {
        this.dataExamState = dataExamState;
    }
}

package com.talvibex.laser.service.contract.handler.approval;

import com.talvibex.laser.service.contract.model.OcApprovalInstance;

/**
 * ClassName: ApprovalBizHandler
 */
public interface ApprovalBizHandler {
    /**
     * 发起审批前的校验，返回业务单据的 JSON
     *
     * @param bizId 业务ID，依据不同行为传参对应单号
     */
    String validateBeforeApply(String bizId);

    /**
     * 审批通过后的回调
     */
    void onApproved(OcApprovalInstance instance);

    /**
     * 审批驳回后的回调（可选）
     */
    default void onRejected(OcApprovalInstance instance) {
    }

    /**
     * 返回业务类型，如 "ORDER", "RETURN", "SHIPMENT"
     */
    String getBizType(); // 如 "ORDER", "RETURN", "SHIPMENT"
}

package com.talvibex.laser.service.contract.handler;

import com.talvibex.laser.service.contract.model.OcApprovalInstance;

/**
 * 审批业务处理器接口（策略模式）
 * <p>
 * 不同业务场景（订单/退货/发货等）各自实现该接口。
 * </p>
 */
public interface ApprovalBizHandler {

    /**
     * 申请前校验
     *
     * @param bizId 业务ID
     * @return 校验通过后的业务详情 JSON 字串，供审批参数构建使用
     * @throws RuntimeException 业务不存在或状态不符合要求时抛出
     */
    String validateBeforeApply(String bizId);

    /**
     * 审批通过后的业务处理
     *
     * @param instance 审批实例
     */
    void onApproved(OcApprovalInstance instance);

    /**
     * 审批驳回后的业务处理（默认无操作）
     *
     * @param instance 审批实例
     */
    default void onRejected(OcApprovalInstance instance) {
        // 默认无操作，子类可按需覆盖
    }

    /**
     * 获取业务类型标识
     *
     * @return 业务类型，如 "ORDER"、"RETURN"
     */
    String getBizType();
}

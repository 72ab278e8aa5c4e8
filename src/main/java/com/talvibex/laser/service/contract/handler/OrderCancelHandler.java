/*
 * Handles approval of order cancellation. Before an approval starts, validateBeforeApply loads the
 * contract through the base class, rejects it by status, and returns the contract as a JSON
 * string. When the approval passes, onApproved writes the cancel status value and then asks the
 * contract engine to move the contract to its next node. A rejection only logs and leaves the
 * contract unchanged.
 */
package com.talvibex.laser.service.contract.handler;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.enums.OrderStatusEnum;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 订单取消审批处理器（策略模式实现）
 *
 * <p>bizType = "ORDER"，bizId = 订单号
 *
 * <p>校验要点：
 * <ul>
 *   <li>订单必须存在</li>
 *   <li>订单不能已取消</li>
 *   <li>订单不能处于价格审批中</li>
 *   <li>订单不能处于取消审批中（避免重复发起）</li>
 * </ul>
 *
 * <p>取消审批通过后：将订单状态置为「已取消」并流转至下一节点。
 */
@Service("order_cancelHandler")
public class OrderCancelHandler extends AbstractContractApprovalHandler {

    private static final Logger log = LoggerFactory.getLogger(OrderCancelHandler.class);

    /** 业务类型标识 */
    private static final String BIZ_TYPE = "ORDER";

    /** 取消后的合同状态 */
    private static final String STATUS_CANCELED = "10";

    public OrderCancelHandler(OcContractService contractService,
                              OcContractEngineService contractEngineService) {
        super(contractService, contractEngineService);
    }

    @Override
    public String getBizType() {
        return BIZ_TYPE;
    }

    @Override
    public String validateBeforeApply(String contractBillcode) {
        // getContractByCode throws when the code is unknown, so the status check below always
        // receives a contract.
        OcContractReDomain contract = getContractByCode(contractBillcode);
        validateCancelable(contract);
        log.info("订单 [{}] 校验通过，可发起取消审批", contractBillcode);
        return JSONObject.toJSONString(contract);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        String contractCode = instance.getBizId();
        log.info("订单取消审批通过，订单号：{}", contractCode);
        try {
            // The status is written before the engine is asked to advance the contract. Any
            // exception from either step is logged with its cause and replaced by an ApiException
            // that carries only a generic message.
            handleContractStatus(contractCode, STATUS_CANCELED);
            contractEngineService.sendContractNext(contractCode, instance.getTenantId(), null);
            log.info("订单 [{}] 已成功取消并流转完成", contractCode);
        } catch (Exception e) {
            log.error("订单取消审批通过后处理异常，订单号：{}", contractCode, e);
            throw new ApiException("订单取消处理失败，请联系管理员");
        }
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {
        String contractCode = instance.getBizId();
        log.info("订单取消审批被驳回，订单号：{}", contractCode);
        // 驳回不修改合同状态，保持原有业务状态可继续操作
    }

    // ======================== 私有校验方法 ========================

    private void validateCancelable(OcContractReDomain contract) {
        // The stored data state is mapped to OrderStatusEnum, and three states block a new cancel
        // request. For example, CANCEL_APPROVING throws so that a second cancel approval is not
        // started for the same order. Every other state falls through to default and passes.
        OrderStatusEnum status = OrderStatusEnum.of(contract.getDataState());
        String contractCode = contract.getContractBillcode();

        switch (status) {
            case CANCELED:
                throw new ApiException("订单已取消！订单号：" + contractCode);
            case PRICE_APPROVING:
                throw new ApiException("价格审批中！请先撤销审批再取消订单：" + contractCode);
            case CANCEL_APPROVING:
                throw new ApiException("订单取消审批中！请勿重复发起：" + contractCode);
            default:
                // 其他状态允许发起取消
                log.debug("订单 [{}] 状态校验通过：{}", contractCode, status.getDesc());
                break;
        }
    }
}

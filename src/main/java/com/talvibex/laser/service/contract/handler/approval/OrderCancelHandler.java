/*
 * Handles approval of contract cancellation. Before an approval is raised, it loads the contract,
 * rejects statuses that conflict with cancelling, and returns the contract as a JSON snapshot.
 * When the approval completes, the contract engine moves the contract forward on approval or back
 * on rejection, using the bill code and tenant carried by the approval instance.
 */
package com.talvibex.laser.service.contract.handler.approval;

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
 * ClassName: OrderCancelHandler
 * 合同取消类
 */
@Service("order_cancelHandler")
public class OrderCancelHandler extends AbstractContractApprovalHandler {
    private static final Logger log = LoggerFactory.getLogger(OrderCancelHandler.class);
    /**
     * PriceApprovalHandler returns the same value, so getBizType alone does not tell the two
     * handlers apart.
     */
    private static final String BIZ_TYPE = "ORDER";

    public OrderCancelHandler(OcContractService contractService, OcContractEngineService contractEngineService) {
        super(contractService, contractEngineService);
    }

    @Override
    public String getBizType() {
        return BIZ_TYPE;
    }

    @Override
    public String validateBeforeApply(String bizId) {
        // Order matters: getContractByCode throws for an unknown code before any status check, and
        // the snapshot is serialized only after validation passes.
        OcContractReDomain contract = getContractByCode(bizId);
        validateCancelable(contract);
        log.info("订单 [{}] 校验通过，可发起取消审批", bizId);
        return JSONObject.toJSONString(contract);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        String contractCode = instance.getBizId();
        log.info("订单取消审批通过，订单号：{}", contractCode);
        // Any failure from the engine is logged with its cause and replaced by an ApiException
        // with a generic message, so callers see only that message. The rejection path below has
        // no such wrapping.
        try {
            // 流转到下一个节点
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
        contractEngineService.sendContractBack(contractCode, instance.getTenantId(), null);
    }

    /**
     * 判断订单是否可发起取消。
     *
     * @param contract 待校验的合同领域对象
     * @throws ApiException 当订单状态不满足取消条件时抛出
     */
    private void validateCancelable(OcContractReDomain contract) {
        OrderStatusEnum state = OrderStatusEnum.of(contract.getDataState());
        String contractCode = contract.getContractBillcode();
        // Only the three listed statuses block cancellation. Every other status reaches the
        // default branch; for example, a contract in TO_PAY (code 3) passes and is logged at debug
        // level.
        switch (state) {
            case CANCELED:
                throw new ApiException("订单已取消！订单号：" + contractCode);
            case PRICE_APPROVING:
                throw new ApiException("价格审批中！请先撤销审批再取消订单：" + contractCode);
            case CANCEL_APPROVING:
                throw new ApiException("订单取消审批中！请勿重复发起：" + contractCode);
            default:
                log.debug("订单 [{}] 状态校验通过：{}", contractCode, state.getDesc());
        }
    }

}

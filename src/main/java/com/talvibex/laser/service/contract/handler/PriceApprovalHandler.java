/*
 * Handles price approval for a contract identified by its contract code. Validation only checks
 * that the contract exists and returns it as JSON. Approval writes "3" through
 * handleContractStatus and advances the contract engine. Rejection writes "4" and sends the
 * contract back.
 */
package com.talvibex.laser.service.contract.handler;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 价格审批处理器（策略模式实现）
 *
 * <p>bizType = "ORDER"，bizId = 合同编码
 */
@Service("priceHandler")
public class PriceApprovalHandler extends AbstractContractApprovalHandler {

    private static final Logger log = LoggerFactory.getLogger(PriceApprovalHandler.class);

    public PriceApprovalHandler(OcContractService contractService,
                                OcContractEngineService contractEngineService) {
        super(contractService, contractEngineService);
    }

    @Override
    public String getBizType() {
        // Returns the same "ORDER" type as the order cancel handler, so the type string alone does
        // not tell the two handlers apart.
        return "ORDER";
    }

    @Override
    public String validateBeforeApply(String contractBillcode) {
        OcContractReDomain ocContractReDomain = getContractByCode(contractBillcode);
        return JSONObject.toJSONString(ocContractReDomain);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        log.info("==============PriceApprovalHandler =========onApproved {}",instance.getBizId());
        // 审批通过：更新状态并流转至下一节点
        handleContractStatus(instance.getBizId(), "3");
        // The status is written first, then the engine moves the contract forward. Unlike the
        // cancel handler, exceptions here propagate unchanged.
        contractEngineService.sendContractNext(instance.getBizId(), instance.getTenantId(), null);
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {
        // 审批驳回：更新状态并回退
        handleContractStatus(instance.getBizId(), "4");
        contractEngineService.sendContractBack(instance.getBizId(), instance.getTenantId(), null);
    }
}

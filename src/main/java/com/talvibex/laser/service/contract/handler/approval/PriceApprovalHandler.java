/*
 * Handles price approval for contracts. The pre-apply step only confirms the contract exists and
 * returns it as JSON, with no status check. The callbacks advance the contract through the engine
 * on approval or send it back on rejection.
 */
package com.talvibex.laser.service.contract.handler.approval;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.model.OcApprovalInstance;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * ClassName: PriceApprovalHandler
 * 订单价格审批处理器
 */
@Service("priceHandler")
public class PriceApprovalHandler extends AbstractContractApprovalHandler {
    private static final Logger log = LoggerFactory.getLogger(PriceApprovalHandler.class);

    public PriceApprovalHandler(OcContractService contractService, OcContractEngineService contractEngineService) {
        super(contractService, contractEngineService);
    }

    @Override
    public String getBizType() {
        return "ORDER";
    }

    @Override
    public String validateBeforeApply(String bizId) {
        OcContractReDomain ocContractReDomain = getContractByCode(bizId);
        return JSONObject.toJSONString(ocContractReDomain);
    }

    @Override
    public void onApproved(OcApprovalInstance instance) {
        log.info("==============PriceApprovalHandler =========onApproved {}", instance.getBizId());
        // Engine exceptions propagate unchanged here, whereas OrderCancelHandler wraps them in
        // ApiException.
        contractEngineService.sendContractNext(instance.getBizId(), instance.getTenantId(), null);
    }

    @Override
    public void onRejected(OcApprovalInstance instance) {
        log.info("==============PriceApprovalHandler =========onRejected {}", instance.getBizId());
        // Uses the same bill code and tenant from the instance as onApproved, and passes null for
        // the third engine argument in both cases.
        contractEngineService.sendContractBack(instance.getBizId(), instance.getTenantId(), null);
    }
}

/*
 * Base for contract-backed approval handlers. It holds the contract service and the contract
 * engine service for subclasses, and offers a lookup of a contract by bill code plus an update of
 * its goodsPbillno. Subclasses supply the business type, the pre-apply validation and the approval
 * callbacks, and load the contract through getContractByCode before acting on it.
 */
package com.talvibex.laser.service.contract.handler.approval;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: AbstractContractApprovalHandler
 * 合同业务流处理抽象类
 */
public abstract class AbstractContractApprovalHandler implements ApprovalBizHandler {
    private static final Logger log = LoggerFactory.getLogger(AbstractContractApprovalHandler.class);
    protected final OcContractService contractService;
    protected final OcContractEngineService contractEngineService;

    /**
     * Redeclared abstract so every subclass must supply its own business type string.
     */
    @Override
    public abstract String getBizType();

    /**
     * 根据单号获取合同对象
     *
     * @param bizId 业务单号
     * @return 合同领域对象
     */
    protected OcContractReDomain getContractByCode(String bizId) {
        // The bill code goes into a one-entry map under contractBillcode. A missing contract
        // becomes IllegalArgumentException rather than a null return, so callers never receive
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", bizId);
        OcContractReDomain contract = contractService.getContractByCode(map);
        if (contract == null) {
            throw new IllegalArgumentException("订单不存在！订单号：" + bizId);
        }
        return contract;
    }

    /**
     * 按合同单号更新合同的 goodsPbillno
     *
     * @param bizId 合同单号
     * @param goodsPbillno 要写入的 goodsPbillno
     */
    protected void handleContractStatus(String bizId, String goodsPbillno) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", bizId);
        map.put("goodsPbillno", goodsPbillno);
        contractService.updateContractByCode(map);
    }

    public AbstractContractApprovalHandler(final OcContractService contractService,
                                           final OcContractEngineService contractEngineService) {
        this.contractService = contractService;
        this.contractEngineService = contractEngineService;
    }
}

/*
 * Shared base for contract approval handlers. It holds the contract service and the contract
 * engine service from the constructor as protected fields for subclasses, and it offers two
 * helpers. Both helpers build a parameter map keyed by "contractBillcode". One loads the contract
 * and fails fast when none is found. The other writes a value onto the contract. Subclasses call
 * these helpers from their validation and approval callbacks.
 */
package com.talvibex.laser.service.contract.handler;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 合同业务处理器抽象基类
 * <p>
 * 提取合同场景的公共逻辑，减少子类重复代码：
 * <ul>
 *   <li>合同查询（不存在时抛异常）</li>
 *   <li>合同状态更新</li>
 * </ul>
 * </p>
 */
public abstract class AbstractContractApprovalHandler implements ApprovalBizHandler {

    private static final Logger log = LoggerFactory.getLogger(AbstractContractApprovalHandler.class);

    protected final OcContractService      contractService;
    protected final OcContractEngineService contractEngineService;

    // -------------------------------------------------------------------------
    //  公共能力
    // -------------------------------------------------------------------------

    /**
     * 根据合同编码查询合同，不存在时抛异常
     *
     * @param contractCode 合同编码
     * @return 合同领域模型
     */
    protected OcContractReDomain getContractByCode(String contractCode) {
        // The service lookup takes a map rather than a bare code, so the code is wrapped under
        // "contractBillcode". A null result becomes an IllegalArgumentException, so callers never
        // get null back.
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractCode);
        OcContractReDomain contract = contractService.getContractByCode(map);
        if (contract == null) {
            throw new IllegalArgumentException("订单不存在！订单号：" + contractCode);
        }
        return contract;
    }

    /**
     * 按合同编码更新合同，写入 goodsPbillno 字段
     *
     * @param contractCode 合同编码
     * @param goodsPbillno 写入 goodsPbillno 的值（子类传入状态值）
     */
    protected void handleContractStatus(String contractCode, String goodsPbillno) {
        // One map carries both the lookup key and the new value under "goodsPbillno". Subclasses
        // pass their status string here, for example "10" from the order cancel handler.
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractCode);
        map.put("goodsPbillno", goodsPbillno);
        contractService.updateContractByCode(map);
    }

    // -------------------------------------------------------------------------
    //  构造器
    // -------------------------------------------------------------------------

    public AbstractContractApprovalHandler(OcContractService contractService,
                                           OcContractEngineService contractEngineService) {
        this.contractService       = contractService;
        this.contractEngineService = contractEngineService;
    }
}

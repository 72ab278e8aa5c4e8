/*
 * Declares one reconciliation operation that compares third-party statement data against channel
 * data, driven only by a parameter map and returning nothing.
 */
package com.talvibex.laser.service.adapter.jindie.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 对账
 */
@ApiService(id = "reconciliationService", name = "三方对账", description = "三方对账")
public interface ReconciliationService {

    @ApiMethod(code = "omns.account.externalReconciliation", name = "外部数据对比", paramStr = "map", description = "外部数据对比")
    void externalReconciliation(Map<String, Object> map);
}

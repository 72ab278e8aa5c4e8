/*
 * Declares one order-detail lookup, published under the code openapi.member.cdpGetOrderDetailInfo,
 * whose single string argument resStream carries the request and which returns an
 * OcContractDetailDomain.
 */
package com.talvibex.laser.service.openapi.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.openapi.domain.oc.OcContractDetailDomain;

/**
 *  订单接口
 */
@ApiService(id = "contractService", name = "订单", description = "订单")
public interface ContractService {
    @ApiMethod(code = "openapi.member.cdpGetOrderDetailInfo", name = "获取指定单号的订单详情信息", paramStr = "resStream", description = "获取指定单号的订单详情信息")
    OcContractDetailDomain cdpGetOrderDetailInfo(String resStream);
}

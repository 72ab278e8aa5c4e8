/*
 * Declares the order contract: two queries returning QueryResult<OcContractReDomain>, a
 * single-order fetch returning one OcContractReDomain, a state update taking a Map, and order
 * creation taking an OcContractReDomain. Three of its methods therefore hand back order data
 * rather than a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

import java.util.Map;

/**
 * Both query codes carry the same label, but they bind their criteria differently. queryOrder
 * fixes its filters as memberCode, tenantCode, a free-form param string and primitive int pageNo
 * and pageSize, which cannot be null. queryTimeOrder takes all of its criteria in one Map.
 */
@ApiService(id = "dataInOrderService", name = "订单", description = "外同步内")
public interface DataInOrderService {
    /**
     * 入口编号：data.inOrder.queryOrder
     * 拉取订单信息
     */
    @ApiMethod(code = "data.inOrder.queryOrder", name = "拉取订单信息", paramStr = "memberCode,tenantCode,param,pageNo,pageSize", description = "")
    QueryResult<OcContractReDomain> queryOrder(String memberCode, String tenantCode, String param, int pageNo, int pageSize);

    /**
     * 入口编号：data.inOrder.queryTimeOrder
     * 拉取订单信息
     */
    @ApiMethod(code = "data.inOrder.queryTimeOrder", name = "拉取订单信息", paramStr = "map", description = "")
    QueryResult<OcContractReDomain> queryTimeOrder(Map<String, Object> map);
    /**
     * 入口编号：data.inOrder.getSendOrder
     * 获取订单信息
     */
    @ApiMethod(code = "data.inOrder.getSendOrder", name = "获取订单信息", paramStr = "contractBillcode,memberCode,tenantCode", description = "")
    OcContractReDomain getSendOrder(String contractBillcode,String memberCode,String tenantCode);
    /**
     * 入口编号：data.inOrder.updateSendOrderState
     * 订单状态
     */
    @ApiMethod(code = "data.inOrder.updateSendOrderState", name = "订单状态", paramStr = "map", description = "")
    String updateSendOrderState(Map<String, Object> map);
    /**
     * 入口编号：data.inOrder.saveOcContract
     * 订单新增
     */
    @ApiMethod(code = "data.inOrder.saveOcContract", name = "订单新增", paramStr = "ocContractReDomain", description = "")
    String saveOcContract(OcContractReDomain ocContractReDomain);
}

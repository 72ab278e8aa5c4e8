/*
 * Declares the service contract for replenishment orders. Callers create one from a
 * ReplenishmentOrderDomain, page through them with a parameter map, read one by id, and settle a
 * review with audit or reject. audit returns the ReplenishmentOrder model, while reject returns a
 * ProjectReport, so a caller rejecting an order receives the report type and not the order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.ReplenishmentOrderDomain;
import com.talvibex.laser.service.contract.model.ProjectReport;
import com.talvibex.laser.service.contract.model.ReplenishmentOrder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * The service is registered under the id replenishmentOrderService, and each operation code starts
 * with oc.replenishment. The paging call's argument is labelled param, matching its Java name, and
 * its results come back wrapped in SupQueryResult. Every method declares throws Exception.
 */
@ApiService(id = "replenishmentOrderService", name = "补货单服务", description = "补货单服务")
public interface ReplenishmentOrderService extends BaseService {

    /**
     * 补货单新增
     * @param replenishmentOrderDomain
     * @throws Exception
     */
    @ApiMethod(code = "oc.replenishment.save", name = "补货单新增", paramStr = "replenishmentOrderDomain", description = "补货单新增")
    ReplenishmentOrder save(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception;

    /**
     * 补货单分页查询
     * @param param
     * @throws Exception
     */
    @ApiMethod(code = "oc.replenishment.queryReplenishmentOrderPage", name = "补货单分页查询", paramStr = "param", description = "补货单分页查询")
    SupQueryResult<ReplenishmentOrder> queryReplenishmentOrderPage(Map<String, Object> param) throws Exception;

    /**
     * 根据Id获取补货单详情
     * @param id
     * @throws Exception
     */
    @ApiMethod(code = "oc.replenishment.getById", name = "获取补货单详情", paramStr = "id", description = "获取补货单详情")
    ReplenishmentOrder getById(Long id) throws Exception;

    /**
     * 审核通过
     * @param replenishmentOrderDomain
     * @throws Exception
     */
    @ApiMethod(code = "oc.replenishment.audit", name = "审核通过", paramStr = "replenishmentOrderDomain", description = "审核通过")
    ReplenishmentOrder audit(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception;

    /**
     * 拒绝
     * @param replenishmentOrderDomain
     * @throws Exception
     */
    @ApiMethod(code = "oc.replenishment.reject", name = "拒绝补货单", paramStr = "replenishmentOrderDomain", description = "拒绝补货单")
    ProjectReport reject(ReplenishmentOrderDomain replenishmentOrderDomain) throws Exception;
}

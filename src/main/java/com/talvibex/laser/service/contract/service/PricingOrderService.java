/*
 * Declares the service contract for price sheets. Callers create one from a PriceSheetDomain, page
 * through them with a key-value map, fetch one by id, and approve one. They can also count the
 * unfinished sheets under a report and load the item lines of several sheets in one call. Both
 * save and audit take the domain object and hand back the PriceSheet model.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.PriceSheetDomain;
import com.talvibex.laser.service.contract.model.PriceSheet;
import com.talvibex.laser.service.contract.model.PriceSheetItem;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * Each operation code starts with oc.pricing, and paramStr labels the method's single argument;
 * the label is not always the Java name, since list's argument is labelled map.
 * getPriceSheetItemBySheetIds takes all sheet ids packed into one string, not a list.
 * existsUnfinishedPriceSheet returns an int count rather than a boolean. Every method declares
 * throws Exception.
 */
@ApiService(id = "pricingOrderService", name = "批价单服务", description = "批价单服务")
public interface PricingOrderService extends BaseService {

    /**
     * 创建批价单
     * @param priceSheetDomain
     */
    @ApiMethod(code = "oc.pricing.save", name = "创建批价单", paramStr = "priceSheetDomain", description = "创建批价单")
    PriceSheet save(PriceSheetDomain priceSheetDomain) throws Exception;


    /**
     * 批价单分页查询
     * @param param
     */
    @ApiMethod(code = "oc.pricing.list", name = "批价单分页查询", paramStr = "map", description = "批价单分页查询")
    SupQueryResult<PriceSheet> list(Map<String, Object> param) throws Exception;

    /**
     * 查询批价单详情
     * @param id
     */
    @ApiMethod(code = "oc.pricing.getById", name = "根据ID查询批价单", paramStr = "id", description = "根据ID查询批价单")
    PriceSheet getById(Long id) throws Exception;

    /**
     * 审核批价单
     * @param priceSheetDomain
     */
    @ApiMethod(code = "oc.pricing.audit", name = "同意", paramStr = "priceSheetDomain", description = "同意")
    PriceSheet audit(PriceSheetDomain priceSheetDomain) throws Exception;

    /**
     * 查询报备单下未完成的批价单
     * @param reportId
     */
    @ApiMethod(code = "oc.pricing.existsUnfinishedPriceSheet", name = "拒绝批价单", paramStr = "reportId", description = "拒绝批价单")
    int existsUnfinishedPriceSheet(Long reportId) throws Exception;

    /**
     * 根据拼接的批价单ID查询批价单明细
     * @param joinedIds
     */
    @ApiMethod(code = "oc.pricing.getPriceSheetItemBySheetIds", name = "批价单分页查询", paramStr = "joinedIds", description = "批价单分页查询")
    List<PriceSheetItem> getPriceSheetItemBySheetIds(String joinedIds) throws Exception;
}

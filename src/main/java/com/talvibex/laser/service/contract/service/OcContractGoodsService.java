/*
 * Declares CRUD operations on order goods lines: single and batch creation returning a String,
 * state changes, updates, lookup and deletion by numeric id or by tenant plus goods code, paged
 * queries, and a quantity query. State changes take both a new and an old data state. Paged
 * queries and the quantity query take only an open parameter map. The interface holds no state and
 * fixes no call order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 订单商品 接口
 *
 */
@ApiService(id="ocContractGoodsService",name="订单商品",description="订单商品服务")
public interface OcContractGoodsService extends BaseService {

	@ApiMethod(code = "oc.contractGoods.savecontractGoods", name = "订单商品新增", paramStr = "ocContractGoodsDomain", description = "订单商品新增")
    String savecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

    /**
     * Batch form of savecontractGoods; both return a String and declare ApiException.
     */
    @ApiMethod(code = "oc.contractGoods.savecontractGoodsBatch", name = "订单商品批量新增", paramStr = "ocContractGoodsDomainList", description = "订单商品批量新增")
    String savecontractGoodsBatch(List<OcContractGoodsDomain> ocContractGoodsDomainList) throws ApiException;
    
    /**
     * Takes the target dataState together with oldDataState, so a caller must supply the current
     * state as well as the new one.
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoodsState", name = "订单商品状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单商品状态更新ID")
    void updatecontractGoodsState(Integer contractGoodsId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as updatecontractGoodsState, but the line is located by tenant code plus
     * goods code instead of numeric id.
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoodsStateByCode", name = "订单商品状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单商品状态更新CODE")
    void updatecontractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "oc.contractGoods.updatecontractGoods", name = "订单商品修改", paramStr = "ocContractGoodsDomain", description = "订单商品修改")
    void updatecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

    /**
     * Returns the OcContractGoods model, not the domain type used for saving, and declares no
     * checked exception, unlike getcontractGoodsByCode.
     */
    @ApiMethod(code = "oc.contractGoods.getcontractGoods", name = "根据ID获取订单商品", paramStr = "contractGoodsId", description = "根据ID获取订单商品")
    OcContractGoods getcontractGoods(Integer contractGoodsId);

    @ApiMethod(code = "oc.contractGoods.deletecontractGoods", name = "根据ID删除订单商品", paramStr = "contractGoodsId", description = "根据ID删除订单商品")
    void deletecontractGoods(Integer contractGoodsId) throws ApiException;

    /**
     * Filters and paging values come only through the map; the result wraps OcContractGoods
     * models.
     */
    @ApiMethod(code = "oc.contractGoods.querycontractGoodsPage", name = "订单商品分页查询", paramStr = "map", description = "订单商品分页查询")
    QueryResult<OcContractGoods> querycontractGoodsPage(Map<String, Object> paramMap);

    /**
     * Lookup by code needs the tenant code as well, since the goods code is passed alongside it.
     */
    @ApiMethod(code = "oc.contractGoods.getcontractGoodsByCode", name = "根据code获取订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单商品")
    OcContractGoods getcontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;
    
    @ApiMethod(code = "oc.contractGoods.deletecontractGoodsByCode", name = "根据code删除订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单商品")
    void deletecontractGoodsByCode(String tenantCode, String contractGoodsCode) throws ApiException;
    
    /**
     * Annotated as the query for goods not yet shipped; the quantity comes back as a BigDecimal,
     * and the selection criteria come only from the map.
     */
    @ApiMethod(code = "oc.contractGoods.queryContractGoodsBusinessNum", name = "查询商品未发货数量", paramStr = "map", description = "查询商品未发货数量")
    BigDecimal queryContractGoodsBusinessNum(Map<String, Object> paramMap)throws ApiException;

}

package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单商品服务接口
 */
@ApiService(id = "ocContractGoodsService", name = "订单商品", description = "订单商品服务")
public interface OcContractGoodsService extends BaseService {

    /**
     * 新增订单商品
     *
     * @param ocContractGoodsDomain
     */
    @ApiMethod(code = "oc.contractGoods.savecontractGoods", name = "订单商品新增", paramStr = "ocContractGoodsDomain", description = "订单商品新增")
    String savecontractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;
    /**
     * 批量新增订单商品
     *
     * @param ocContractGoodsDomainList
     */
    @ApiMethod(code = "oc.contractGoods.savecontractGoodsBatch", name = "订单商品批量新增", paramStr = "ocContractGoodsDomainList", description = "订单商品批量新增")
    String savecontractGoodsBatch(List<OcContractGoodsDomain> ocContractGoodsDomainList)  throws ApiException;

    /**
     * 根据id更新订单商品状态
     *
     * @param contractGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoodsState", name = "订单商品状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单商品状态更新ID")
    void updatecontractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException;

    /**
     * 根据code更新订单商品状态
     *
     * @param tenantCode
     * @param contractGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoodsStateByCode", name = "订单商品状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单商品状态更新CODE")
    void updatecontractGoodsStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException;

    /**
     * 根据id修改订单商品
     *
     * @param ocContractGoodsDomain
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoods", name = "订单商品修改", paramStr = "ocContractGoodsDomain", description = "订单商品修改")
    void updatecontractGoods(OcContractGoodsDomain ocContractGoodsDomain)  throws ApiException;

    /**
     * 根据ID获取订单商品
     *
     * @param contractGoodsId
     */
    @ApiMethod(code = "oc.contractGoods.getcontractGoods", name = "根据ID获取订单商品", paramStr = "contractGoodsId", description = "根据ID获取订单商品")
    OcContractGoods getcontractGoods(Integer contractGoodsId);
    
    /**
     * 根据ID删除订单商品
     *
     * @param contractGoodsId
     */
    @ApiMethod(code = "oc.contractGoods.deletecontractGoods", name = "根据ID删除订单商品", paramStr = "contractGoodsId", description = "根据ID删除订单商品")
    void deletecontractGoods(Integer contractGoodsId)  throws ApiException;

    /**
     * 分页自定义查询订单商品列表
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.contractGoods.querycontractGoodsPage", name = "订单商品分页查询", paramStr = "map", description = "订单商品分页查询")
    SupQueryResult<OcContractGoods> querycontractGoodsPage(Map<String, Object> map);

    /**
     *  根据编号获取订单商品
     * @param tenantCode
     * @param contractGoodsCode
     */
    @ApiMethod(code = "oc.contractGoods.getcontractGoodsByCode", name = "根据code获取订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单商品")
    OcContractGoods getcontractGoodsByCode(String tenantCode, String contractGoodsCode)  throws ApiException;

    /**
     *  根据编号删除订单商品
     * @param tenantCode
     * @param contractGoodsCode
     */
    @ApiMethod(code = "oc.contractGoods.deletecontractGoodsByCode", name = "根据code删除订单商品", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单商品")
    void deletecontractGoodsByCode(String tenantCode, String contractGoodsCode)  throws ApiException;
    
    /**
     * 商品关闭申请
     *
     */
    @ApiMethod(code = "oc.contractGoods.updatecontractGoodsBatch", name = "商品关闭申请", paramStr = "mapList", description = "商品关闭申请")
    void updatecontractGoodsBatch(List<Map<String, Object>> mapList); 
}

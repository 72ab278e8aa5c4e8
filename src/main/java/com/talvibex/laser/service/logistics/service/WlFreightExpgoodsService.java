package com.talvibex.laser.service.logistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;

import java.util.List;
import java.util.Map;

/**
 * <p> 物流费用商品范围接口 </p>
 *
 */
@ApiService(id="wlFreightExpgoodsService",name="物流费用商品范围",description="物流费用商品范围服务")
public interface WlFreightExpgoodsService extends BaseService {

    /**
     * <p>物流费用商品范围添加</p>
     *
     * @param wlFreightExpgoodsDomain 类型
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.saveFreightExpgoods", name = "物流费用商品范围新增", paramStr = "wlFreightExpgoodsDomain", description = "物流费用商品范围新增")
    String saveFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain) throws ApiException;

    /**
     * <p>物流费用商品范围批量添加</p>
     *
     * @param wlFreightExpgoodsDomainList 多个类型的List<>
     * @return
     */
    @ApiMethod(code = "wl.freight.saveFreightExpgoodsBatch", name = "物流费用商品范围批量新增", paramStr = "wlFreightExpgoodsDomainList", description = "物流费用商品范围批量新增")
    String saveFreightExpgoodsBatch(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList) throws ApiException;

    /**
     * <p>物流费用商品范围更新状态根据ID</p>
     *
     * @param freightExpgoodsId 类型id
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpgoodsState", name = "物流费用商品范围状态更新ID", paramStr = "freightExpgoodsId,dataState,oldDataState,map", description = "物流费用商品范围状态更新ID")
    void updateFreightExpgoodsState(Integer freightExpgoodsId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>物流费用商品范围更新状态根据freightExpgoodsCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpgoodsCode 类型freightExpgoodsCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpgoodsStateByCode", name = "物流费用商品范围状态更新CODE", paramStr = "tenantCode,freightExpgoodsCode,dataState,oldDataState,map", description = "物流费用商品范围状态更新CODE")
    void updateFreightExpgoodsStateByCode(String tenantCode, String freightExpgoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * <p>物流费用商品范围修改</p>
     *
     * @param wlFreightExpgoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.updateFreightExpgoods", name = "物流费用商品范围修改", paramStr = "wlFreightExpgoodsDomain", description = "物流费用商品范围修改")
    void updateFreightExpgoods(WlFreightExpgoodsDomain wlFreightExpgoodsDomain) throws ApiException;

    /**
     * <p>物流费用商品范围获取 根据ID</p>
     *
     * @param freightExpgoodsId 类型id
     * @return WlFreightExpgoods
     */
    @ApiMethod(code = "wl.freight.getFreightExpgoods", name = "根据ID获取物流费用商品范围", paramStr = "freightExpgoodsId", description = "根据ID获取物流费用商品范围")
    WlFreightExpgoods getFreightExpgoods(Integer freightExpgoodsId);

    /**
     * <p>物流费用商品范围删除 根据ID</p>
     *
     * @param freightExpgoodsId 类型id
     * @throws ApiException
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpgoods", name = "根据ID删除物流费用商品范围", paramStr = "freightExpgoodsId", description = "根据ID删除物流费用商品范围")
    void deleteFreightExpgoods(Integer freightExpgoodsId) throws ApiException;

    /**
     * <p>物流费用商品范围分页查询</p>
     *
     * @param map 类型
     * @return QueryResult<WlFreightExpgoods>
     */
    @ApiMethod(code = "wl.freight.queryFreightExpgoodsPage", name = "物流费用商品范围分页查询", paramStr = "map", description = "物流费用商品范围分页查询")
    QueryResult<WlFreightExpgoods> queryFreightExpgoodsPage(Map<String, Object> map);

    /**
     * <p>物流费用商品范围获取 根据tenantCode+freightExpgoodsCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpgoodsCode 类型freightExpgoodsCode
     * @return WlFreightExpgoods
     */
    @ApiMethod(code = "wl.freight.getFreightExpgoodsByCode", name = "根据code获取物流费用商品范围", paramStr = "tenantCode,freightExpgoodsCode", description = "根据code获取物流费用商品范围")
    WlFreightExpgoods getFreightExpgoodsByCode(String tenantCode, String freightExpgoodsCode) throws ApiException;

    /**
     * <p>物流费用商品范围删除 根据tenantCode+freightExpgoodsCode</p>
     *
     * @param tenantCode 类型tenantCode
     * @param freightExpgoodsCode 类型freightExpgoodsCode
     */
    @ApiMethod(code = "wl.freight.deleteFreightExpgoodsByCode", name = "根据code删除物流费用商品范围", paramStr = "tenantCode,freightExpgoodsCode", description = "根据code删除物流费用商品范围")
    void deleteFreightExpgoodsByCode(String tenantCode, String freightExpgoodsCode) throws ApiException;

    void deleteFreightExpgoodsByExtCode(String tenantCode, String freightExpCode) throws ApiException;
}

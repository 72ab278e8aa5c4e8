/*
 * Declares the ESB contract for order goods marketing records (PteBalanceopPmgoods), registered as
 * service id pteBalanceopPmgoodsService, with implementations supplying the behaviour. Inputs
 * arrive as PteBalanceopPmgoodsDomain objects and results come back as PteBalanceopPmgoods models.
 * A record can be addressed by numeric balanceopPmgoodsId or by tenantCode together with
 * balanceopPmgoodsCode. State updates take the new dataState, the oldDataState and an extra map.
 * Paging filters by a map, while the batch lookup takes a plain list of strings, which its
 * annotation describes as order numbers, and returns a QueryResult rather than a bare list.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodsDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;

import java.util.List;
import java.util.Map;

/**
 *
 * PteBalanceopPmgoodsService
 * 订单商品营销信息服务
 *
 */
@ApiService(id = "pteBalanceopPmgoodsService", name = "订单商品营销信息", description = "订单商品营销信息服务")
public interface PteBalanceopPmgoodsService extends BaseService {


    /**
     * 订单商品营销信息新增
     *
     * @param pteBalanceopPmgoodsDomain
     * @return String
     */
    @ApiMethod(code = "pte.balanceopPmgoods.saveBalanceopPmgoods", name = "订单商品营销信息新增", paramStr = "pteBalanceopPmgoodsDomain", description = "订单商品营销信息新增")
    public String saveBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) throws ApiException;

    /**
     * 订单商品营销信息批量新增
     *
     * @param pteBalanceopPmgoodsDomainList
     * @return String
     */
    @ApiMethod(code = "pte.balanceopPmgoods.saveBalanceopPmgoodsBatch", name = "订单商品营销信息批量新增", paramStr = "pteBalanceopPmgoodsDomainList", description = "订单商品营销信息批量新增")
    public String saveBalanceopPmgoodsBatch(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) throws ApiException;

    public String saveBalanceopPmgoodsList(List<PteBalanceopPmgoodsDomain> pteBalanceopPmgoodsDomainList) throws ApiException;


    /**
     * 订单商品营销信息状态更新ID
     *
     * @param balanceopPmgoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "pte.balanceopPmgoods.updateBalanceopPmgoodsState", name = "订单商品营销信息状态更新ID", paramStr = "balanceopPmgoodsId,dataState,oldDataState,map", description = "订单商品营销信息状态更新ID")
    public void updateBalanceopPmgoodsState(Integer balanceopPmgoodsId
            , Integer dataState
            , Integer oldDataState
            , Map<String, Object> map) throws ApiException;

    /**
     * 订单商品营销信息状态更新CODE
     *
     * @param tenantCode
     * @param balanceopPmgoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "pte.balanceopPmgoods.updateBalanceopPmgoodsStateByCode", name = "订单商品营销信息状态更新CODE", paramStr = "tenantCode,balanceopPmgoodsCode,dataState,oldDataState,map", description = "订单商品营销信息状态更新CODE")
    public void updateBalanceopPmgoodsStateByCode(String tenantCode
            , String balanceopPmgoodsCode
            , Integer dataState
            , Integer oldDataState
            , Map<String, Object> map) throws ApiException;

    /**
     * 订单商品营销信息修改
     *
     * @param pteBalanceopPmgoodsDomain
     */
    @ApiMethod(code = "pte.balanceopPmgoods.updateBalanceopPmgoods", name = "订单商品营销信息修改", paramStr = "pteBalanceopPmgoodsDomain", description = "订单商品营销信息修改")
    public void updateBalanceopPmgoods(PteBalanceopPmgoodsDomain pteBalanceopPmgoodsDomain) throws ApiException;


    /**
     * 根据ID获取订单商品营销信息
     *
     * @param balanceopPmgoodsId
     * @return PteBalanceopPmgoods
     */
    @ApiMethod(code = "pte.balanceopPmgoods.getBalanceopPmgoods", name = "根据ID获取订单商品营销信息", paramStr = "balanceopPmgoodsId", description = "根据ID获取订单商品营销信息")
    public PteBalanceopPmgoods getBalanceopPmgoods(Integer balanceopPmgoodsId);

    /**
     * 根据ID删除订单商品营销信息
     *
     * @param balanceopPmgoodsId
     */
    @ApiMethod(code = "pte.balanceopPmgoods.deleteBalanceopPmgoods", name = "根据ID删除订单商品营销信息", paramStr = "balanceopPmgoodsId", description = "根据ID删除订单商品营销信息")
    public void deleteBalanceopPmgoods(Integer balanceopPmgoodsId) throws ApiException;

    /**
     * 订单商品营销信息分页查询
     *
     * @param map
     * @return QueryResult<PteBalanceopPmgoods>
     */
    @ApiMethod(code = "pte.balanceopPmgoods.queryBalanceopPmgoodsPage", name = "订单商品营销信息分页查询", paramStr = "map", description = "订单商品营销信息分页查询")
    public QueryResult<PteBalanceopPmgoods> queryBalanceopPmgoodsPage(Map<String, Object> map);

    /**
     * 通过订单号批量查询营销信息
     *
     * @param list
     * @return
     */
    @ApiMethod(code = "pte.balanceopPmgoods.queryBalanceopPmgoodsList", name = "通过订单号批量查询营销信息", paramStr = "list", description = "通过订单号批量查询营销信息")
    public QueryResult<PteBalanceopPmgoods> queryBalanceopPmgoodsList(List<String> list);

    /**
     * 根据CODE获取订单商品营销信息
     *
     * @param tenantCode
     * @param balanceopPmgoodsCode
     * @return PteBalanceopPmgoods
     */
    @ApiMethod(code = "pte.balanceopPmgoods.getBalanceopPmgoodsByCode", name = "根据code获取订单商品营销信息", paramStr = "tenantCode,balanceopPmgoodsCode", description = "根据code获取订单商品营销信息")
    public PteBalanceopPmgoods getBalanceopPmgoodsByCode(String tenantCode, String balanceopPmgoodsCode) throws ApiException;

    /**
     * 根据CODE删除订单商品营销信息
     *
     * @param tenantCode
     * @param balanceopPmgoodsCode
     */
    @ApiMethod(code = "pte.balanceopPmgoods.deleteBalanceopPmgoodsByCode", name = "根据code删除订单商品营销信息", paramStr = "tenantCode,balanceopPmgoodsCode", description = "根据code删除订单商品营销信息")
    public void deleteBalanceopPmgoodsByCode(String tenantCode, String balanceopPmgoodsCode) throws ApiException;

}

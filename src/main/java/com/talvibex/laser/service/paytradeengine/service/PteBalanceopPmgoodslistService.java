package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoodslist;

import java.util.List;
import java.util.Map;

/**
 * 订单商品营销信息出资分摊明细接口
 *  
 *
 */
@ApiService(id="pteBalanceopPmgoodslistService",name="订单商品营销信息出资分摊明细",description="订单商品营销信息出资分摊明细服务")
public interface PteBalanceopPmgoodslistService extends BaseService {



    /**
     * 新增订单商品营销信息出资分摊明细
     * @param pteBalanceopPmgoodslistDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.saveBalanceopPmgoodslist", name = "订单商品营销信息出资分摊明细新增", paramStr = "pteBalanceopPmgoodslistDomain", description = "订单商品营销信息出资分摊明细新增")
    String saveBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) throws ApiException;

    /**
     * 批量新增订单商品营销信息出资分摊明细
     * @param pteBalanceopPmgoodslistDomainList
     * @return String
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.saveBalanceopPmgoodslistBatch", name = "订单商品营销信息出资分摊明细批量新增", paramStr = "pteBalanceopPmgoodslistDomainList", description = "订单商品营销信息出资分摊明细批量新增")
    String saveBalanceopPmgoodslistBatch(List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList) throws ApiException;

    /**
     * 订单商品营销信息出资分摊明细状态更新ID
     * @param balanceopPmgoodslistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.updateBalanceopPmgoodslistState", name = "订单商品营销信息出资分摊明细状态更新ID", paramStr = "balanceopPmgoodslistId,dataState,oldDataState,map", description = "订单商品营销信息出资分摊明细状态更新ID")
	void updateBalanceopPmgoodslistState(Integer balanceopPmgoodslistId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;
    
    /**
     * 订单商品营销信息出资分摊明细状态更新CODE
     * @param tenantCode
     * @param balanceopPmgoodslistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.updateBalanceopPmgoodslistStateByCode", name = "订单商品营销信息出资分摊明细状态更新CODE", paramStr = "tenantCode,balanceopPmgoodslistCode,dataState,oldDataState,map", description = "订单商品营销信息出资分摊明细状态更新CODE")
	void updateBalanceopPmgoodslistStateByCode(String tenantCode, String balanceopPmgoodslistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单商品营销信息出资分摊明细修改
     * @param pteBalanceopPmgoodslistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.updateBalanceopPmgoodslist", name = "订单商品营销信息出资分摊明细修改", paramStr = "pteBalanceopPmgoodslistDomain", description = "订单商品营销信息出资分摊明细修改")
	void updateBalanceopPmgoodslist(PteBalanceopPmgoodslistDomain pteBalanceopPmgoodslistDomain) throws ApiException;


     /**
      * 根据ID获取订单商品营销信息出资分摊明细
      * @param balanceopPmgoodslistId
      * @return PteBalanceopPmgoodslist
      */
    @ApiMethod(code = "pte.balanceopPmgoodslist.getBalanceopPmgoodslist", name = "根据ID获取订单商品营销信息出资分摊明细", paramStr = "balanceopPmgoodslistId", description = "根据ID获取订单商品营销信息出资分摊明细")
    PteBalanceopPmgoodslist getBalanceopPmgoodslist(Integer balanceopPmgoodslistId);

    /**
     * 根据ID删除订单商品营销信息出资分摊明细
     * @param balanceopPmgoodslistId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.deleteBalanceopPmgoodslist", name = "根据ID删除订单商品营销信息出资分摊明细", paramStr = "balanceopPmgoodslistId", description = "根据ID删除订单商品营销信息出资分摊明细")
    void deleteBalanceopPmgoodslist(Integer balanceopPmgoodslistId) throws ApiException;

    /**
     * 查询订单商品营销信息出资分摊明细列表
     * @param map
     * @return QueryResult<PteBalanceopPmgoodslist>
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.queryBalanceopPmgoodslistPage", name = "订单商品营销信息出资分摊明细分页查询", paramStr = "map", description = "订单商品营销信息出资分摊明细分页查询")
    QueryResult<PteBalanceopPmgoodslist> queryBalanceopPmgoodslistPage(Map<String, Object> map);

    /**
     * 根据CODE获取订单商品营销信息出资分摊明细
     * @param tenantCode
     * @param balanceopPmgoodslistCode
     * @return PteBalanceopPmgoodslist
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.getBalanceopPmgoodslistByCode", name = "根据code获取订单商品营销信息出资分摊明细", paramStr = "tenantCode,balanceopPmgoodslistCode", description = "根据code获取订单商品营销信息出资分摊明细")
	PteBalanceopPmgoodslist getBalanceopPmgoodslistByCode(String tenantCode, String balanceopPmgoodslistCode) throws ApiException;
    /**
     * 
     * 根据code删除订单商品营销信息出资分摊明细
     * @param tenantCode
     * @param balanceopPmgoodslistCode
     * @throws ApiException
     */
    @ApiMethod(code = "pte.balanceopPmgoodslist.deleteBalanceopPmgoodslistByCode", name = "根据code删除订单商品营销信息出资分摊明细", paramStr = "tenantCode,balanceopPmgoodslistCode", description = "根据code删除订单商品营销信息出资分摊明细")
	void deleteBalanceopPmgoodslistByCode(String tenantCode, String balanceopPmgoodslistCode) throws ApiException;

}

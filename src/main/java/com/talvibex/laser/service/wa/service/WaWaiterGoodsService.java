package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaWaiterGoodsDomain;
import com.talvibex.laser.service.wa.model.WaWaiterGoods;

import java.util.List;
import java.util.Map;

/**
 * 服务单商品
 *
 */
@ApiService(id = "waWaiterGoodsService", name = "服务单商品", description = "服务单商品服务")
public interface WaWaiterGoodsService extends BaseService {

    /**
     * 服务单商品新增
     * @param waWaiterGoodsDomain
     */
    @ApiMethod(code = "wa.waiterGoods.saveWaiterGoods", name = "服务单商品新增", paramStr = "waWaiterGoodsDomain", description = "服务单商品新增")
    public String saveWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain)
                                                            throws ApiException;

    /**
     * 服务单商品批量新增
     * @param waWaiterGoodsDomainList
     */
    @ApiMethod(code = "wa.waiterGoods.saveWaiterGoodsBatch", name = "服务单商品批量新增", paramStr = "waWaiterGoodsDomainList", description = "服务单商品批量新增")
    public String saveWaiterGoodsBatch(List<WaWaiterGoodsDomain> waWaiterGoodsDomainList)
                                                            throws ApiException;
    /**
     * 服务单商品状态更新ID
     * @param waiterGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.waiterGoods.updateWaiterGoodsState", name = "服务单商品状态更新ID", paramStr = "waiterGoodsId,dataState,oldDataState,map", description = "服务单商品状态更新ID")
    public void updateWaiterGoodsState(Integer waiterGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;
    /**
     * 服务单商品状态更新CODE
     * @param tenantCode
     * @param waiterGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.waiterGoods.updateWaiterGoodsStateByCode", name = "服务单商品状态更新CODE", paramStr = "tenantCode,waiterGoodsCode,dataState,oldDataState,map", description = "服务单商品状态更新CODE")
    public void updateWaiterGoodsStateByCode(String tenantCode, String waiterGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;

    /**
     * 服务单商品修改
     * @param waWaiterGoodsDomain
     */
    @ApiMethod(code = "wa.waiterGoods.updateWaiterGoods", name = "服务单商品修改", paramStr = "waWaiterGoodsDomain", description = "服务单商品修改")
    public void updateWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain)
                                                            throws ApiException;
    /**
     * 根据ID获取服务单商品
     * @param waiterGoodsId
     */
    @ApiMethod(code = "wa.waiterGoods.getWaiterGoods", name = "根据ID获取服务单商品", paramStr = "waiterGoodsId", description = "根据ID获取服务单商品")
    public WaWaiterGoods getWaiterGoods(Integer waiterGoodsId);



    /**
     * 根据ID删除服务单商品
     * @param waiterGoodsId
     */
    @ApiMethod(code = "wa.waiterGoods.deleteWaiterGoods", name = "根据ID删除服务单商品", paramStr = "waiterGoodsId", description = "根据ID删除服务单商品")
    public void deleteWaiterGoods(Integer waiterGoodsId)
                                                            throws ApiException;



	/**
	 * 获取服务单商品信息
	 * @param paramMap
	 */
	@ApiMethod(code = "wa.waiterGoods.queryWaiterGoodsPage", name = "服务单商品分页查询", paramStr = "map", description = "服务单商品分页查询")
	QueryResult<WaWaiterGoods> queryWaiterGoodsPage(Map<String, Object> paramMap);
	
	/**
     * 根据code获取服务单商品
     * @param tenantCode
     * @param waiterGoodsCode
     */
    @ApiMethod(code = "wa.waiterGoods.getWaiterGoodsByCode", name = "根据code获取服务单商品", paramStr = "tenantCode,waiterGoodsCode", description = "根据code获取服务单商品")
    public WaWaiterGoods getWaiterGoodsByCode(String tenantCode, String waiterGoodsCode)
                                                            throws ApiException;

    /**
     * 根据code删除服务单商品
     * @param tenantCode
     * @param waiterGoodsCode
     */
    @ApiMethod(code = "wa.waiterGoods.deleteWaiterGoodsByCode", name = "根据code删除服务单商品", paramStr = "tenantCode,waiterGoodsCode", description = "根据code删除服务单商品")
    public void deleteWaiterGoodsByCode(String tenantCode, String waiterGoodsCode)
                                                            throws ApiException;
	
	
    
}

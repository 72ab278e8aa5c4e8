/*
 * Declares the remote operations for goods attached to a live room, each exposed by @ApiMethod
 * under its own inf.infuencer API code. Creation comes in pairs: saveInfuencerGoods and
 * saveInfuencerGoodsBatch return a list of InfChannelsend, while their send counterparts take the
 * same input and return a String. Records are addressed either by integer id or by tenant code
 * plus goods code. The state changes take both the new and the old dataState together with a map
 * whose documented key is memo. Reads return the InfInfuencerGoods model, and the paged query
 * takes a map of conditions and returns a QueryResult of that model.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerGoodsDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfInfuencerGoods;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id infInfuencerGoodsService, and every paramStr below
 * lists its method's parameter names in declared order. The two updateInfuencerGoodsState
 * overloads share a Java name but carry separate API codes. One takes the id with new and old
 * states plus a memo map; the other takes only a map and is bound to
 * updateInfuencerGoodsStateByEcode1. A caller that goes by code therefore reaches each overload
 * separately. Delete and get exist in both id and tenant-plus-code forms, and only the code forms
 * declare ApiException.
 */
@ApiService(id = "infInfuencerGoodsService", name = "直播房间商品", description = "直播房间商品服务")
public interface InfInfuencerGoodsService extends BaseService {
    /**
     * 直播房间商品新增
     * @param infInfuencerGoodsDomain
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.saveInfuencerGoods", name = "直播房间商品新增", paramStr = "infInfuencerGoodsDomain", description = "直播房间商品新增")
    List<InfChannelsend> saveInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain)throws ApiException;
    
    //直播房间商品新增send
    @ApiMethod(code = "inf.infuencer.sendSaveInfuencerGoods", name = "直播房间商品新增send", paramStr = "infInfuencerGoodsDomain", description = "直播房间商品新增send")
    String sendSaveInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain)throws ApiException;
    
    /**
     * 直播房间商品批量新增
     * @param infInfuencerGoodsDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.saveInfuencerGoodsBatch", name = "直播房间商品批量新增", paramStr = "infInfuencerGoodsDomainList", description = "直播房间商品批量新增")
    List<InfChannelsend> saveInfuencerGoodsBatch(List<InfInfuencerGoodsDomain> infInfuencerGoodsDomainList)throws ApiException;
    
    //直播房间商品批量新增send
    @ApiMethod(code = "inf.infuencer.sendSaveInfuencerGoodsBatch", name = "直播房间商品批量新增send", paramStr = "infInfuencerGoodsDomainList", description = "直播房间商品批量新增send")
    String sendSaveInfuencerGoodsBatch(List<InfInfuencerGoodsDomain> infInfuencerGoodsDomainList)throws ApiException;
    
    
    
    
    /**
     * 直播房间商品状态更新ID
     * @param infuencerGoodsId infuencerGoodsId
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map map:memo-备注;
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerGoodsState", name = "直播房间商品状态更新ID", paramStr = "infuencerGoodsId,dataState,oldDataState,map", description = "直播房间商品状态更新ID")
    void updateInfuencerGoodsState(Integer infuencerGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 直播房间商品状态更新CODE
     * @param tenantCode 租户
     * @param infuencerGoodsCode infuencerGoodsCode
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map map:memo-备注;
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerGoodsStateByCode", name = "直播房间商品状态更新CODE", paramStr = "tenantCode,infuencerGoodsCode,dataState,oldDataState,map", description = "直播房间商品状态更新CODE")
    void updateInfuencerGoodsStateByCode(String tenantCode, String infuencerGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 直播房间商品修改
     * @param infInfuencerGoodsDomain
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerGoods", name = "直播房间商品修改", paramStr = "infInfuencerGoodsDomain", description = "直播房间商品修改")
    void updateInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain)throws ApiException;

    /**
     * 根据ID获取直播房间商品
     * @param infuencerGoodsId infuencerGoodsId
     * @return
     */
	@ApiMethod(code = "inf.infuencer.getInfuencerGoods", name = "根据ID获取直播房间商品", paramStr = "infuencerGoodsId", description = "根据ID获取直播房间商品")
    InfInfuencerGoods getInfuencerGoods(Integer infuencerGoodsId);

    /**
     * 根据ID删除直播房间商品
     * @param infuencerGoodsId infuencerGoodsId
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.deleteInfuencerGoods", name = "根据ID删除直播房间商品", paramStr = "infuencerGoodsId", description = "根据ID删除直播房间商品")
    void deleteInfuencerGoods(Integer infuencerGoodsId)throws ApiException;

    /**
     * 直播房间商品分页查询
     * @param map map
     * @return
     */
	@ApiMethod(code = "inf.infuencer.queryInfuencerGoodsPage", name = "直播房间商品分页查询", paramStr = "map", description = "直播房间商品分页查询")
    QueryResult<InfInfuencerGoods> queryInfuencerGoodsPage(Map<String, Object> map);

    /**
     * 根据code获取直播房间商品
     * @param tenantCode 租户
     * @param infuencerGoodsCode infuencerGoodsCode
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.getInfuencerGoodsByCode", name = "根据code获取直播房间商品", paramStr = "tenantCode,infuencerGoodsCode", description = "根据code获取直播房间商品")
	InfInfuencerGoods getInfuencerGoodsByCode(String tenantCode, String infuencerGoodsCode) throws ApiException;

	/**
     * 根据code删除直播房间商品
     * @param tenantCode 租户
     * @param infuencerGoodsCode infuencerGoodsCode
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.deleteInfuencerGoodsByCode", name = "根据code删除直播房间商品", paramStr = "tenantCode,infuencerGoodsCode", description = "根据code删除直播房间商品")
	void deleteInfuencerGoodsByCode(String tenantCode, String infuencerGoodsCode) throws ApiException;
	
	/**
     * 根据直播商品Ecode修改状态
     * @param map
     * @throws ApiException
     */
	@ApiMethod(code = "inf.infuencer.updateInfuencerGoodsStateByEcode1", name = "根据直播商品Id修改状态", paramStr = "map", description = "直播房间商品状态更新ID")
    void updateInfuencerGoodsState(Map<String,Object> map)throws ApiException;
	
}

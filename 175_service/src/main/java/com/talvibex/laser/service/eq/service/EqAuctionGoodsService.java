/*
 * Declares the remote contract for auction-goods records: callers create one record or a list of
 * them from EqAuctionGoodsDomain objects, change them through a whole domain object or a state
 * transition, read them back as EqAuctionGoods, page through them with a filter map, and delete
 * them. A record can be addressed either by its Integer id or by the pair of tenantCode and
 * auctionGoodsCode, and the id and code variants mirror each other for state updates, reads and
 * deletes. A state update passes the new dataState together with oldDataState and a map of extra
 * values, so the caller supplies the state it expects the record to hold as well as the target.
 * Both save methods return a String rather than the stored model.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.domain.EqAuctionGoodsDomain;
import com.talvibex.laser.service.eq.model.EqAuctionGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered under the service id eqAuctionGoodsService. Each ApiMethod code is eq.eqAuctionGoods
 * followed by the Java method name, and each paramStr repeats the parameter names in signature
 * order, so a renamed or reordered parameter leaves paramStr out of step unless it is edited too.
 * Only getAuctionGoods and queryAuctionGoodsPage declare no ApiException, so callers of those two
 * are not forced to handle it at compile time.
 */
@ApiService(id="eqAuctionGoodsService", name="询价生产资源进度", description="询价生产资源进度服务")
public interface EqAuctionGoodsService  extends BaseService{
    
    /**
     * 询价生产资源进度 新增
     * @param eqAuctionGoodsDomain
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGoods.saveAuctionGoods", name = "询价生产资源进度新增", paramStr = "eqAuctionGoodsDomain", description = "询价生产资源进度新增")
    String saveAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException;

    /**
     * 询价生产资源进度 批量新增
     *
     * @param eqAuctionGoodsDomainList
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGoods.saveAuctionGoodsBatch", name = "询价生产资源进度批量新增", paramStr = "eqAuctionGoodsDomainList", description = "询价生产资源进度批量新增")
    String saveAuctionGoodsBatch(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) throws ApiException;

    /**
     * 询价生产资源进度 修改状态
     * @param auctionGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoodsState", name = "询价生产资源进度状态更新ID", paramStr = "auctionGoodsId,dataState,oldDataState,map", description = "询价生产资源进度状态更新ID")
    void updateAuctionGoodsState(Integer auctionGoodsId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
     * 询价生产资源进度 修改状态
     * @param tenantCode
     * @param auctionGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoodsStateByCode", name = "询价生产资源进度状态更新CODE", paramStr = "tenantCode,auctionGoodsCode,dataState,oldDataState,map", description = "询价生产资源进度状态更新CODE")
    void updateAuctionGoodsStateByCode(String tenantCode,String auctionGoodsCode,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 询价生产资源进度 修改
     * @param eqAuctionGoodsDomain
     */
    @ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoods", name = "询价生产资源进度修改", paramStr = "eqAuctionGoodsDomain", description = "询价生产资源进度修改")
    void updateAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException;
    
    /**
     * 获取询价生产资源进度
     * @param auctionGoodsId
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGoods.getAuctionGoods", name = "根据ID获取询价生产资源进度", paramStr = "auctionGoodsId", description = "根据ID获取询价生产资源进度")
    EqAuctionGoods getAuctionGoods(Integer auctionGoodsId);

    /**
     * 删除询价生产资源进度
     * @param auctionGoodsId
     */
    @ApiMethod(code = "eq.eqAuctionGoods.deleteAuctionGoods", name = "根据ID删除询价生产资源进度", paramStr = "auctionGoodsId", description = "根据ID删除询价生产资源进度")
    void deleteAuctionGoods(Integer auctionGoodsId) throws ApiException;

    /**
     * 查询询价生产资源进度
     * @param map
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGoods.queryAuctionGoodsPage", name = "询价生产资源进度分页查询", paramStr = "map", description = "询价生产资源进度分页查询")
    QueryResult<EqAuctionGoods> queryAuctionGoodsPage(Map<String, Object> map);

    /**
     * 获取询价生产资源进度
     *
     * @param tenantCode
     * @param auctionGoodsCode
     * @return
     */
    @ApiMethod(code = "eq.eqAuctionGoods.getAuctionGoodsByCode", name = "根据code获取询价生产资源进度", paramStr = "tenantCode,auctionGoodsCode", description = "根据code获取询价生产资源进度")
     EqAuctionGoods getAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException;

    /**
     * 删除询价生产资源进度
     *
     * @param tenantCode
     * @param auctionGoodsCode
     */
    @ApiMethod(code = "eq.eqAuctionGoods.deleteAuctionGoodsByCode", name = "根据code删除询价生产资源进度", paramStr = "tenantCode,auctionGoodsCode", description = "根据code删除询价生产资源进度")
     void deleteAuctionGoodsByCode(String tenantCode,String auctionGoodsCode) throws ApiException;
}

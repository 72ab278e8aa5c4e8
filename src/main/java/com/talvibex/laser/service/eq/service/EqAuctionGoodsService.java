/*
 * Declares the callable contract for the records served under service id eqAuctionGoodsService,
 * covering saves, batch saves, state changes, edits, lookups, paged queries and deletes, with no
 * method bodies. The write side takes EqAuctionGoodsDomain and the read side returns the
 * EqAuctionGoods model. Unlike the enroll service, there is no separate Re domain type and no
 * create method. Records are keyed either by a numeric auctionGoodsId or by the tenantCode plus
 * auctionGoodsCode pair, and state update, lookup and delete are offered in both forms. Each state
 * update carries the new dataState, the prior oldDataState and a String-to-Object parameter map.
 */
package com.talvibex.laser.service.eq.service;

import com.talvibex.laser.service.eq.bo.HtmlJsonReBean;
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
 * Method codes are eq.eqAuctionGoods. plus the Java method name. Each paramStr names the
 * parameters in declaration order, with map standing for the trailing paramMap of both state
 * updates. The two save paths return different types: saveAuctionGoods returns a String, while
 * saveAuctionGoodsBatch returns an HtmlJsonReBean. In the enroll service the batch save returns a
 * String instead. getAuctionGoods and queryAuctionGoodsPage declare no ApiException; every other
 * method declares it.
 */
@ApiService(id="eqAuctionGoodsService", name="询价生产资源进度", description="询价生产资源进度服务")
public  interface EqAuctionGoodsService extends BaseService {
	

    /**
     * 保存 询价生产资源进度表信息
     * 
     * @param eqAuctionGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.saveAuctionGoods", name = "询价生产资源进度新增", paramStr = "eqAuctionGoodsDomain", description = "询价生产资源进度新增")
    public String saveAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException;
    

    /**
     * 批量保存 询价生产资源进度表信息
     * 
     * @param eqAuctionGoodsDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.saveAuctionGoodsBatch", name = "询价生产资源进度批量新增", paramStr = "eqAuctionGoodsDomainList", description = "询价生产资源进度批量新增")
    public HtmlJsonReBean saveAuctionGoodsBatch(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) throws ApiException;



    /**
     * 根据ID更新 询价生产资源进度表信息状态
     * 
     * @param auctionGoodsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoodsState", name = "询价生产资源进度状态更新ID", paramStr = "auctionGoodsId,dataState,oldDataState,map", description = "询价生产资源进度状态更新ID")
    public void updateAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState ,Map<String, Object> paramMap)  throws ApiException;
	/**
     * 根据 CODE更新 询价生产资源进度表信息状态
     * 
     * @param tenantCode, auctionGoodsCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoodsStateByCode", name = "询价生产资源进度状态更新CODE", paramStr = "tenantCode,auctionGoodsCode,dataState,oldDataState,map", description = "询价生产资源进度状态更新CODE")
    public void updateAuctionGoodsStateByCode(String tenantCode,String auctionGoodsCode, Integer dataState, Integer oldDataState  ,Map<String, Object> paramMap) throws ApiException;

    /**
	 * 根据ID 修改 询价生产资源进度表信息
	 *
	 * @param eqAuctionGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "eq.eqAuctionGoods.updateAuctionGoods", name = "询价生产资源进度修改", paramStr = "eqAuctionGoodsDomain", description = "询价生产资源进度修改")
	public void updateAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) throws ApiException;

	/**
     * 获取 询价生产资源进度表信息
     * 
     * @param auctionGoodsId
     */
    @ApiMethod(code = "eq.eqAuctionGoods.getAuctionGoods", name = "根据ID获取询价生产资源进度", paramStr = "auctionGoodsId", description = "根据ID获取询价生产资源进度")
    public EqAuctionGoods getAuctionGoods(Integer auctionGoodsId) ;


    /**
     * 删除 询价生产资源进度表信息
     * 
     * @param auctionGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.deleteAuctionGoods", name = "根据ID删除询价生产资源进度", paramStr = "auctionGoodsId", description = "根据ID删除询价生产资源进度")
    public void deleteAuctionGoods(Integer auctionGoodsId)
            throws ApiException;

    /**
	 * 分页查询询价生产资源进度表信息，返回QueryResult<EqAuctionGoods>
	 *
	 * @param map
	 */
	@ApiMethod(code = "eq.eqAuctionGoods.queryAuctionGoodsPage", name = "询价生产资源进度分页查询", paramStr = "map", description = "询价生产资源进度分页查询")
	public QueryResult<EqAuctionGoods> queryAuctionGoodsPage(Map<String, Object> map);
	/**
     * 获取 询价生产资源进度表信息
     * 
     * @param tenantCode, auctionGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.getAuctionGoodsByCode", name = "根据code获取询价生产资源进度", paramStr = "tenantCode,auctionGoodsCode", description = "根据code获取询价生产资源进度")
    public EqAuctionGoods getAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;


    /**
     * 删除 询价生产资源进度表信息
     * 
     * @param tenantCode, auctionGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "eq.eqAuctionGoods.deleteAuctionGoodsByCode", name = "根据code删除询价生产资源进度", paramStr = "tenantCode,auctionGoodsCode", description = "根据code删除询价生产资源进度")
    public void deleteAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException;
}

/*
 * Declares create, read, update and delete operations on goods-channel classification sync
 * records. These operations take RsGoodsChannelSynDomain objects as input and return the
 * RsGoodsChannelSyn model as output. Records can be addressed either by their Integer id or by a
 * tenant code together with a sync code, and both address forms have a state update, a fetch and a
 * delete. A state update passes both a new dataState and an oldDataState, plus a map of extra
 * values. Single and batch saves return a String, and a paged query takes a Map and returns a
 * QueryResult. Every method declares ApiException except getgoodsChannelSyn by id and
 * querygoodsChannelSynPage.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsChannelSynDomain;
import com.talvibex.laser.service.resources.model.RsGoodsChannelSyn;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface with the id rsGoodsChannelSynService, and every method code below shares
 * the prefix rs.goodsChannelSyn. Each paramStr lists parameter names in declaration order, with
 * "map" standing for the Map parameter. For example, updategoodsChannelSynStateByCode lists
 * tenantCode, goodsChannelSynCode, dataState, oldDataState and map for its five parameters, so a
 * change to the parameter order has to be mirrored in that string.
 */
@ApiService(id = "rsGoodsChannelSynService", name = "商品渠道分类同步", description = "商品渠道分类同步服务")
public interface RsGoodsChannelSynService extends BaseService {
    /**
     * 商品渠道分类同步新增
     * @param rsGoodsChannelSynDomain
     * @return String
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.savegoodsChannelSyn", name = "商品渠道分类同步新增", paramStr = "rsGoodsChannelSynDomain", description = "商品渠道分类同步新增")
    public String savegoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain) throws ApiException;
    
    /**
     * 商品渠道分类同步批量新增
     * @param rsGoodsChannelSynDomainList
     * @return String
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.savegoodsChannelSynBatch", name = "商品渠道分类同步批量新增", paramStr = "rsGoodsChannelSynDomainList", description = "商品渠道分类同步批量新增")
    public String savegoodsChannelSynBatch(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList) throws ApiException;

    /**
     * 商品渠道分类同步状态更新ID
     * @param goodsChannelSynId,dataState,oldDataState,paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.updategoodsChannelSynState", name = "商品渠道分类同步状态更新ID", paramStr = "goodsChannelSynId,dataState,oldDataState,map", description = "商品渠道分类同步状态更新ID")
    public void updategoodsChannelSynState(Integer goodsChannelSynId,Integer dataState,Integer oldDataState ,Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 商品渠道分类同步状态更新CODE
     * @param tenantCode,goodsChannelSynCode,dataState,oldDataState,paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.updategoodsChannelSynStateByCode", name = "商品渠道分类同步状态更新CODE", paramStr = "tenantCode,goodsChannelSynCode,dataState,oldDataState,map", description = "商品渠道分类同步状态更新CODE")
    public void updategoodsChannelSynStateByCode(String tenantCode,String goodsChannelSynCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品渠道分类同步修改
     * @param rsGoodsChannelSynDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.updategoodsChannelSyn", name = "商品渠道分类同步修改", paramStr = "rsGoodsChannelSynDomain", description = "商品渠道分类同步修改")
    public void updategoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain) throws ApiException;
    
    /**
     * 根据ID获取商品渠道分类同步
     * @param goodsChannelSynId
     * @return RsGoodsChannelSyn
     */
	@ApiMethod(code = "rs.goodsChannelSyn.getgoodsChannelSyn", name = "根据ID获取商品渠道分类同步", paramStr = "goodsChannelSynId", description = "根据ID获取商品渠道分类同步")
    public RsGoodsChannelSyn getgoodsChannelSyn(Integer goodsChannelSynId);
    
    /**
     * 根据ID删除商品渠道分类同步
     * @param goodsChannelSynId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.goodsChannelSyn.deletegoodsChannelSyn", name = "根据ID删除商品渠道分类同步", paramStr = "goodsChannelSynId", description = "根据ID删除商品渠道分类同步")
    public void deletegoodsChannelSyn(Integer goodsChannelSynId) throws ApiException;

    /**
     * 商品渠道分类同步分页查询
     * @param paramMap
     * @return QueryResult<RsGoodsChannelSyn>
     */
    @ApiMethod(code = "rs.goodsChannelSyn.querygoodsChannelSynPage", name = "商品渠道分类同步分页查询", paramStr = "map", description = "商品渠道分类同步分页查询")
	public QueryResult<RsGoodsChannelSyn> querygoodsChannelSynPage(Map<String, Object> paramMap);
	
    
    /**
     * 根据CODE获取商品渠道分类同步
     * @param tenantCode,goodsChannelSynCode
     * @return RsGoodsChannelSyn
     * @throws ApiException
     */
    @ApiMethod(code = "rs.goodsChannelSyn.getgoodsChannelSynByCode", name = "根据code获取商品渠道分类同步", paramStr = "tenantCode,goodsChannelSynCode", description = "根据code获取商品渠道分类同步")
    public RsGoodsChannelSyn getgoodsChannelSynByCode(String tenantCode,String goodsChannelSynCode) throws ApiException;
    
    /**
     * 根据CODE删除商品渠道分类同步
     * @param tenantCode,goodsChannelSynCode
     * @throws ApiException
     */
    @ApiMethod(code = "rs.goodsChannelSyn.deletegoodsChannelSynByCode", name = "根据code删除商品渠道分类同步", paramStr = "tenantCode,goodsChannelSynCode", description = "根据code删除商品渠道分类同步")
    public void deletegoodsChannelSynByCode(String tenantCode,String goodsChannelSynCode) throws ApiException;
    
}

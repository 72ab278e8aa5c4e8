/*
 * Declares the goods-information operations exposed as remote API methods, each marked with an
 * ApiMethod code and a paramStr naming its parameters in signature order. Records are saved singly
 * or as a List, both returning a String. State changes and lookups come in two forms, one keyed by
 * the Integer contlistGoodsId and one keyed by tenantCode together with contlistGoodsCode. Paged
 * queries take a Map. getContlistGoods and queryContlistGoodsPage declare no checked exception,
 * while every other method declares ApiException.
 */
package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsContlistGoodsDomain;
import com.talvibex.laser.service.portal.model.CmsContlistGoods;

import java.util.List;
import java.util.Map;

@ApiService(id = "cmsContlistGoodsService", name = "商品基本信息", description = "商品基本信息服务")
public abstract interface CmsContlistGoodsService extends BaseService {
    @ApiMethod(code = "cms.contlistGoods.saveContlistGoods", name = "商品基本信息新增", paramStr = "cmsContlistGoodsDomain", description = "商品基本信息新增")
    public String saveContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) throws ApiException;

    /**
     * Takes a whole List but returns a single String rather than one value per element.
     */
    @ApiMethod(code = "cms.contlistGoods.saveContlistGoodsBatch", name = "商品基本信息批量新增", paramStr = "cmsContlistGoodsDomainList", description = "商品基本信息批量新增")
    public String saveContlistGoodsBatch(List<CmsContlistGoodsDomain> cmsContlistGoodsDomainList) throws ApiException;

    /**
     * Does the same state change as updateContlistGoodsStateByCode, keyed by the numeric id
     * instead of tenantCode plus contlistGoodsCode. Both forms take the new and old dataState and
     * an extra map.
     */
    @ApiMethod(code = "cms.contlistGoods.updateContlistGoodsState", name = "商品基本信息状态更新ID", paramStr = "contlistGoodsId,dataState,oldDataState,map", description = "商品基本信息状态更新ID")
    public void updateContlistGoodsState(Integer contlistGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * The record is identified by two Strings, tenantCode and contlistGoodsCode, in the order
     * paramStr gives them.
     */
    @ApiMethod(code = "cms.contlistGoods.updateContlistGoodsStateByCode", name = "商品基本信息状态更新CODE", paramStr = "tenantCode,contlistGoodsCode,dataState,oldDataState,map", description = "商品基本信息状态更新CODE")
    public void updateContlistGoodsStateByCode(String tenantCode, String contlistGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "cms.contlistGoods.updateContlistGoods", name = "商品基本信息修改", paramStr = "cmsContlistGoodsDomain", description = "商品基本信息修改")
    public void updateContlistGoods(CmsContlistGoodsDomain cmsContlistGoodsDomain) throws ApiException;

    @ApiMethod(code = "cms.contlistGoods.getContlistGoods", name = "根据ID获取商品基本信息", paramStr = "contlistGoodsId", description = "根据ID获取商品基本信息")
    public CmsContlistGoods getContlistGoods(Integer contlistGoodsId);

    @ApiMethod(code = "cms.contlistGoods.deleteContlistGoods", name = "根据ID删除商品基本信息", paramStr = "contlistGoodsId", description = "根据ID删除商品基本信息")
    public void deleteContlistGoods(Integer contlistGoodsId) throws ApiException;

    /**
     * Criteria come as an untyped Map, and results come back in a QueryResult of CmsContlistGoods.
     */
    @ApiMethod(code = "cms.contlistGoods.queryContlistGoodsPage", name = "商品基本信息分页查询", paramStr = "map", description = "商品基本信息分页查询")
    public QueryResult<CmsContlistGoods> queryContlistGoodsPage(Map<String, Object> map);

    /**
     * Unlike getContlistGoods by id, this lookup declares ApiException, so callers must handle it.
     */
    @ApiMethod(code = "cms.contlistGoods.getContlistGoodsByCode", name = "根据code获取商品基本信息", paramStr = "tenantCode,contlistGoodsCode", description = "根据code获取商品基本信息")
    public CmsContlistGoods getContlistGoodsByCode(String tenantCode, String contlistGoodsCode) throws ApiException;

    /**
     * Deletes by the same pair of keys used by getContlistGoodsByCode.
     */
    @ApiMethod(code = "cms.contlistGoods.deleteContlistGoodsByCode", name = "根据code删除商品基本信息", paramStr = "tenantCode,contlistGoodsCode", description = "根据code删除商品基本信息")
    public void deleteContlistGoodsByCode(String tenantCode, String contlistGoodsCode) throws ApiException;

}

/*
 * Declares the remote contract for goods visit statistics records of type DmGoodsVisitStat,
 * exposed through the esb ApiService and ApiMethod annotations and implemented elsewhere. A record
 * is found by its integer goodsvisitstatid or by tenantCode combined with goodsvisitstatcode, and
 * the state update, lookup and delete operations each accept either form of key. When changing
 * state the caller passes both the new dataState and the state the record held before the change.
 * Paged listing takes an open map of criteria and returns a QueryResult of DmGoodsVisitStat.
 */
package com.talvibex.laser.service.dm.service;

import com.talvibex.laser.service.dm.model.DmGoodsVisitStat;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * The id dmGoodsVisitStatService names this service, and each method is published under an
 * ApiMethod code shaped dm.dmgoodsvisitstat.<methodName> with a paramStr that repeats the Java
 * parameter names in declaration order, so the string and signature change together. Only
 * getGoodsVisitStat and queryGoodsVisitStatPage omit throws ApiException; the other five methods
 * declare it.
 */
@ApiService(id="dmGoodsVisitStatService", name="商品访问统计", description="商品访问统计服务")
public interface DmGoodsVisitStatService extends BaseService {

    /**
     * 商品访问统计状态更新ID
     * @param goodsvisitstatid    商品访问统计ID
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.updateGoodsVisitStatState", name = "商品访问统计状态更新ID", paramStr = "goodsvisitstatid,dataState,oldDataState", description = "商品访问统计状态更新ID")
    void updateGoodsVisitStatState(Integer goodsvisitstatid, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 商品访问统计状态更新CODE
     * @param tenantCode    商户号
     * @param goodsvisitstatcode    商品访问统计唯一码
     * @param dataState    修改后数据状态
     * @param oldDataState    修改前数据状态
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.updateGoodsVisitStatStateByCode", name = "商品访问统计状态更新CODE", paramStr = "tenantCode,goodsvisitstatcode,dataState,oldDataState", description = "商品访问统计状态更新CODE")
    void updateGoodsVisitStatStateByCode(String tenantCode, String goodsvisitstatcode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据ID获取商品访问统计
     * @param goodsvisitstatid
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.getGoodsVisitStat", name = "根据ID获取商品访问统计", paramStr = "goodsvisitstatid", description = "根据ID获取商品访问统计")
    DmGoodsVisitStat getGoodsVisitStat(Integer goodsvisitstatid);

    /**
     * 根据ID删除商品访问统计
     * @param goodsvisitstatid
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.deleteGoodsVisitStat", name = "根据ID删除商品访问统计", paramStr = "goodsvisitstatid", description = "根据ID删除商品访问统计")
    void deleteGoodsVisitStat(Integer goodsvisitstatid) throws ApiException;

    /**
     * 商品访问统计分页查询
     * @param map
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.queryGoodsVisitStatPage", name = "商品访问统计分页查询", paramStr = "map", description = "商品访问统计分页查询")
    QueryResult<DmGoodsVisitStat> queryGoodsVisitStatPage(Map<String, Object> map);

    /**
     * 根据CODE获取商品访问统计
     * @param tenantCode    商户号
     * @param goodsvisitstatcode    商品访问统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.getGoodsVisitStatByCode", name = "根据code获取商品访问统计", paramStr = "tenantCode,goodsvisitstatcode", description = "根据code获取商品访问统计")
    DmGoodsVisitStat getGoodsVisitStatByCode(String tenantCode, String goodsvisitstatcode) throws ApiException;

    /**
     * 根据CODE删除商品访问统计
     * @param tenantCode    商户号
     * @param goodsvisitstatcode    商品访问统计唯一码
     */
    @ApiMethod(code = "dm.dmgoodsvisitstat.deleteGoodsVisitStatByCode", name = "根据code删除商品访问统计", paramStr = "tenantCode,goodsvisitstatcode", description = "根据code删除商品访问统计")
    void deleteGoodsVisitStatByCode(String tenantCode, String goodsvisitstatcode) throws ApiException;

}

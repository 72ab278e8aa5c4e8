/*
 * Declares the remote API for the multi-category entries of channel goods, as the Chinese labels
 * name them, with the same operation set as the other channel goods services. Every operation is
 * published under an rs.rsChannelgoodsShop code whose last segment matches the Java method name.
 * Single records are reached either by integer id or by the tenantCode and channelgoodsShopCode
 * pair. State changes on both paths take the new and old state plus an extra map.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsShopDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsShop;

import java.util.List;
import java.util.Map;

/**
 * Published under the id rsChannelgoodsShopService; the Chinese name and description call it the
 * channel goods multi-category service.
 */
@ApiService(id = "rsChannelgoodsShopService", name = "渠道商品商品多分类", description = "渠道商品商品多分类服务")
public interface RsChannelgoodsShopService extends BaseService {

    /**
     * Input is the domain object; the declared result is a String rather than the saved model.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.saveChannelgoodsShop", name = "渠道商品商品多分类新增", paramStr = "rsChannelgoodsShopDomain", description = "渠道商品商品多分类新增")
    String saveChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain)throws ApiException;

    /**
     * One call covers the whole list, with a single String result for the batch.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.saveChannelgoodsShopBatch", name = "渠道商品商品多分类批量新增", paramStr = "rsChannelgoodsShopDomainList", description = "渠道商品商品多分类批量新增")
    String saveChannelgoodsShopBatch(List<RsChannelgoodsShopDomain> rsChannelgoodsShopDomainList) throws ApiException;

    /**
     * The extra map travels with the dataState and oldDataState; paramStr names it map while the
     * Java parameter is paramMap.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.updateChannelgoodsShopState", name = "渠道商品商品多分类状态更新ID", paramStr = "channelgoodsShopId,dataState,oldDataState,map", description = "渠道商品商品多分类状态更新ID")
    void updateChannelgoodsShopState(Integer channelgoodsShopId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    @ApiMethod(code = "rs.rsChannelgoodsShop.updateChannelgoodsShopStateByCode", name = "渠道商品商品多分类状态更新CODE", paramStr = "tenantCode,channelgoodsShopCode,dataState,oldDataState,map", description = "渠道商品商品多分类状态更新CODE")
    void updateChannelgoodsShopStateByCode(String tenantCode,String channelgoodsShopCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * Edits take the whole domain object and return nothing, so callers get no updated copy back.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.updateChannelgoodsShop", name = "渠道商品商品多分类修改", paramStr = "rsChannelgoodsShopDomain", description = "渠道商品商品多分类修改")
    void updateChannelgoodsShop(RsChannelgoodsShopDomain rsChannelgoodsShopDomain)throws ApiException;

    /**
     * Declares no ApiException, unlike the by-code lookup below.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.getChannelgoodsShop", name = "根据ID获取渠道商品商品多分类", paramStr = "channelgoodsShopId", description = "根据ID获取渠道商品商品多分类")
    RsChannelgoodsShop getChannelgoodsShop(Integer channelgoodsShopId);

    @ApiMethod(code = "rs.rsChannelgoodsShop.deleteChannelgoodsShop", name = "根据ID删除渠道商品商品多分类", paramStr = "channelgoodsShopId", description = "根据ID删除渠道商品商品多分类")
    void deleteChannelgoodsShop(Integer channelgoodsShopId)throws ApiException;

    /**
     * Paged query driven entirely by the untyped map, listed in paramStr as map, and returning the
     * model type inside a QueryResult.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.queryChannelgoodsShopPage", name = "渠道商品商品多分类分页查询", paramStr = "map", description = "渠道商品商品多分类分页查询")
    QueryResult<RsChannelgoodsShop> queryChannelgoodsShopPage(Map<String, Object> paramToMap);

    @ApiMethod(code = "rs.rsChannelgoodsShop.getChannelgoodsShopByCode", name = "根据code获取渠道商品商品多分类", paramStr = "tenantCode,channelgoodsShopCode", description = "根据code获取渠道商品商品多分类")
    RsChannelgoodsShop getChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException;

    /**
     * Deletion by code needs both tenantCode and channelgoodsShopCode, mirroring the by-code
     * getter above.
     */
    @ApiMethod(code = "rs.rsChannelgoodsShop.deleteChannelgoodsShopByCode", name = "根据code删除渠道商品商品多分类", paramStr = "tenantCode,channelgoodsShopCode", description = "根据code删除渠道商品商品多分类")
    void deleteChannelgoodsShopByCode(String tenantCode, String channelgoodsShopCode) throws ApiException;
}

/*
 * Declares state changes and a paged query for records of users following auctions. The state can
 * be changed either by numeric id or by tenant code plus record code, and both forms take the old
 * dataState alongside the new one and an extra map. Every method is published through an ApiMethod
 * code under the at.atAuctionUserginfo prefix, even though the interface sits in the cleaning
 * package.
 */
package com.talvibex.laser.service.auction.cleaning.service;

import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Carries no ApiService annotation, unlike CtAuctionCleaningService, although each of its three
 * methods has an ApiMethod code.
 */
public interface CtAuctionUserginfoService extends BaseService {
    /**
     * 用户关注拼盘状态更新ID
     *
     * @param auctionUserginfoId
     * @param dataState          状态
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "at.atAuctionUserginfo.updateatAuctionUserginfoState", name = "用户关注拼盘状态更新ID", paramStr = "auctionUserginfoId,dataState,oldDataState,map", description = "用户关注拼盘状态更新ID")
    public void updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户关注拼盘状态更新CODE
     *
     * @param tenantCode
     * @param auctionUserginfoCode
     * @param dataState            状态
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "at.atAuctionUserginfo.updateatAuctionUserginfoStateByCode", name = "用户关注拼盘状态更新CODE", paramStr = "tenantCode,auctionUserginfoCode,dataState,oldDataState,map", description = "用户关注拼盘状态更新CODE")
    public void updateatAuctionUserginfoStateByCode(String tenantCode, String auctionUserginfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户关注拼盘分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "at.atAuctionUserginfo.queryatAuctionUserginfoPage", name = "用户关注拼盘分页查询", paramStr = "map", description = "用户关注拼盘分页查询")
    public QueryResult<AtAuctionUserginfo> queryatAuctionUserginfoPage(Map<String, Object> map);
}

/*
 * Declares the remote API for the multi-warehouse entries of channel goods, as the Chinese labels
 * name them, following the same save, update, state, get, delete and page pattern. Each method
 * carries an rs.rsChannelgoodsWh code and a paramStr naming its parameters in order. A record is
 * located by integer channelgoodsWhId or by tenantCode with channelgoodsWhCode. Writes use the
 * domain class and reads return the model class.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsWh;

import java.util.List;
import java.util.Map;

/**
 * The id rsChannelgoodsWhService and the Chinese labels mark this as the channel goods
 * multi-warehouse service.
 */
@ApiService(id = "rsChannelgoodsWhService", name = "渠道商品商品多仓库", description = "渠道商品商品多仓库服务")
public interface RsChannelgoodsWhService extends BaseService {

    @ApiMethod(code = "rs.rsChannelgoodsWh.saveChannelgoodsWh", name = "渠道商品商品多仓库新增", paramStr = "rsChannelgoodsWhDomain", description = "渠道商品商品多仓库新增")
    String saveChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain)throws ApiException;

    /**
     * The list is submitted in one call, and only one String comes back for all of its elements.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.saveChannelgoodsWhBatch", name = "渠道商品商品多仓库批量新增", paramStr = "rsChannelgoodsWhDomainList", description = "渠道商品商品多仓库批量新增")
    String saveChannelgoodsWhBatch(List<RsChannelgoodsWhDomain> rsChannelgoodsWhDomainList) throws ApiException;

    /**
     * Both the target dataState and an oldDataState are passed, plus a map that paramStr lists as
     * map.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.updateChannelgoodsWhState", name = "渠道商品商品多仓库状态更新ID", paramStr = "channelgoodsWhId,dataState,oldDataState,map", description = "渠道商品商品多仓库状态更新ID")
    void updateChannelgoodsWhState(Integer channelgoodsWhId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * By-code form of the state change; tenantCode and channelgoodsWhCode together identify the
     * record.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.updateChannelgoodsWhStateByCode", name = "渠道商品商品多仓库状态更新CODE", paramStr = "tenantCode,channelgoodsWhCode,dataState,oldDataState,map", description = "渠道商品商品多仓库状态更新CODE")
    void updateChannelgoodsWhStateByCode(String tenantCode,String channelgoodsWhCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    @ApiMethod(code = "rs.rsChannelgoodsWh.updateChannelgoodsWh", name = "渠道商品商品多仓库修改", paramStr = "rsChannelgoodsWhDomain", description = "渠道商品商品多仓库修改")
    void updateChannelgoodsWh(RsChannelgoodsWhDomain rsChannelgoodsWhDomain)throws ApiException;

    /**
     * No ApiException is declared here, whereas getChannelgoodsWhByCode declares one.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.getChannelgoodsWh", name = "根据ID获取渠道商品商品多仓库", paramStr = "channelgoodsWhId", description = "根据ID获取渠道商品商品多仓库")
    RsChannelgoodsWh getChannelgoodsWh(Integer channelgoodsWhId);

    @ApiMethod(code = "rs.rsChannelgoodsWh.deleteChannelgoodsWh", name = "根据ID删除渠道商品商品多仓库", paramStr = "channelgoodsWhId", description = "根据ID删除渠道商品商品多仓库")
    void deleteChannelgoodsWh(Integer channelgoodsWhId)throws ApiException;

    /**
     * The whole query, filters and paging alike, comes in one untyped map; the result wraps
     * RsChannelgoodsWh.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.queryChannelgoodsWhPage", name = "渠道商品商品多仓库分页查询", paramStr = "map", description = "渠道商品商品多仓库分页查询")
    QueryResult<RsChannelgoodsWh> queryChannelgoodsWhPage(Map<String, Object> paramToMap);

    @ApiMethod(code = "rs.rsChannelgoodsWh.getChannelgoodsWhByCode", name = "根据code获取渠道商品商品多仓库", paramStr = "tenantCode,channelgoodsWhCode", description = "根据code获取渠道商品商品多仓库")
    RsChannelgoodsWh getChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException;

    /**
     * Removes by tenant and code pair rather than by integer id.
     */
    @ApiMethod(code = "rs.rsChannelgoodsWh.deleteChannelgoodsWhByCode", name = "根据code删除渠道商品商品多仓库", paramStr = "tenantCode,channelgoodsWhCode", description = "根据code删除渠道商品商品多仓库")
    void deleteChannelgoodsWhByCode(String tenantCode, String channelgoodsWhCode) throws ApiException;
}

/*
 * Declares the remote API for records linking a channel goods item to related goods: create, batch
 * create, edit, state change, fetch, delete and paged query. Each method is exposed under a dotted
 * rs.rsChannelgoodsRel code. A record can be addressed either by its integer id or by a tenant
 * code plus record code pair. Writes take the domain type, while reads return the model type.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsRel;

import java.util.List;
import java.util.Map;

/**
 * The annotation gives the id rsChannelgoodsRelService and labels the service, in Chinese, as
 * channel goods related goods information.
 */
@ApiService(id = "rsChannelgoodsRelService", name = "渠道商品关联商品信息", description = "渠道商品关联商品信息服务")
public interface RsChannelgoodsRelService extends BaseService {

    /**
     * Takes the input domain type, not the stored model, and hands back a String to the caller.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.saveChannelgoodsRel", name = "渠道商品关联商品信息新增", paramStr = "rsChannelgoodsRelDomain", description = "渠道商品关联商品信息新增")
    String saveChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain)throws ApiException;

    /**
     * Accepts a whole list in one call yet returns a single String, not one value per element.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.saveChannelgoodsRelBatch", name = "渠道商品关联商品信息批量新增", paramStr = "rsChannelgoodsRelDomainList", description = "渠道商品关联商品信息批量新增")
    String saveChannelgoodsRelBatch(List<RsChannelgoodsRelDomain> rsChannelgoodsRelDomainList) throws ApiException;

    /**
     * paramStr lists the four parameters in signature order, spelling the last one map. The call
     * carries both the new dataState and an oldDataState.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.updateChannelgoodsRelState", name = "渠道商品关联商品信息状态更新ID", paramStr = "channelgoodsRelId,dataState,oldDataState,map", description = "渠道商品关联商品信息状态更新ID")
    void updateChannelgoodsRelState(Integer channelgoodsRelId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
     * Same state change as the id variant, but the record is picked by the tenantCode and
     * channelgoodsRelCode pair, so both must be supplied.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.updateChannelgoodsRelStateByCode", name = "渠道商品关联商品信息状态更新CODE", paramStr = "tenantCode,channelgoodsRelCode,dataState,oldDataState,map", description = "渠道商品关联商品信息状态更新CODE")
    void updateChannelgoodsRelStateByCode(String tenantCode,String channelgoodsRelCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    @ApiMethod(code = "rs.rsChannelgoodsRel.updateChannelgoodsRel", name = "渠道商品关联商品信息修改", paramStr = "rsChannelgoodsRelDomain", description = "渠道商品关联商品信息修改")
    void updateChannelgoodsRel(RsChannelgoodsRelDomain rsChannelgoodsRelDomain)throws ApiException;

    /**
     * Unlike its by-code counterpart, this getter declares no ApiException.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.getChannelgoodsRel", name = "根据ID获取渠道商品关联商品信息", paramStr = "channelgoodsRelId", description = "根据ID获取渠道商品关联商品信息")
    RsChannelgoodsRel getChannelgoodsRel(Integer channelgoodsRelId);

    @ApiMethod(code = "rs.rsChannelgoodsRel.deleteChannelgoodsRel", name = "根据ID删除渠道商品关联商品信息", paramStr = "channelgoodsRelId", description = "根据ID删除渠道商品关联商品信息")
    void deleteChannelgoodsRel(Integer channelgoodsRelId)throws ApiException;

    /**
     * Filters and paging arrive as an untyped map, named simply map in paramStr, and come back
     * wrapped in a QueryResult of the model type.
     */
    @ApiMethod(code = "rs.rsChannelgoodsRel.queryChannelgoodsRelPage", name = "渠道商品关联商品信息分页查询", paramStr = "map", description = "渠道商品关联商品信息分页查询")
    QueryResult<RsChannelgoodsRel> queryChannelgoodsRelPage(Map<String, Object> paramToMap);

    @ApiMethod(code = "rs.rsChannelgoodsRel.getChannelgoodsRelByCode", name = "根据code获取渠道商品关联商品信息", paramStr = "tenantCode,channelgoodsRelCode", description = "根据code获取渠道商品关联商品信息")
    RsChannelgoodsRel getChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException;

    @ApiMethod(code = "rs.rsChannelgoodsRel.deleteChannelgoodsRelByCode", name = "根据code删除渠道商品关联商品信息", paramStr = "tenantCode,channelgoodsRelCode", description = "根据code删除渠道商品关联商品信息")
    void deleteChannelgoodsRelByCode(String tenantCode, String channelgoodsRelCode) throws ApiException;
}

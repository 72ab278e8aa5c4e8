/*
 * Declares the API configuration service that the ESB layer publishes under the id
 * rsChannelsendApiService, covering two record kinds: RsChannelsendApi and RsChannelsendApiconf.
 * Each kind has the same ten operations: add, batch add, status change by id, status change by
 * code, update, lookup by id, delete by id, paged query, lookup by code and delete by code.
 * By-code operations always take tenantCode first, so a code is resolved within one tenant. Adds
 * return a String instead of the stored record.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiDomain;
import com.talvibex.laser.service.resources.domain.RsChannelsendApiconfDomain;
import com.talvibex.laser.service.resources.model.RsChannelsendApi;
import com.talvibex.laser.service.resources.model.RsChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 描述:接口服务接口
 *
 */
@ApiService(id = "rsChannelsendApiService", name = "API配置", description = "API配置服务")
public interface RsChannelsendApiService extends BaseService {

    /**
     * Adds one API configuration and returns a String rather than the stored record.
     */
    @ApiMethod(code = "rs.channelsendApi.saveChannelsendApi", name = "API配置新增", paramStr = "rsChannelsendApiDomain", description = "API配置新增")
    public String saveChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) throws ApiException;


    /**
     * Adds a whole list in one call and returns a single String for the entire batch, not one per
     * element.
     */
    @ApiMethod(code = "rs.channelsendApi.saveChannelsendApiBatch", name = "API配置批量新增", paramStr = "rsChannelsendApiDomainList", description = "API配置批量新增")
    public String saveChannelsendApiBatch(List<RsChannelsendApiDomain> rsChannelsendApiDomainList) throws ApiException;

    /**
     * Status change by id takes the new dataState, the oldDataState and an extra parameter map as
     * a fourth argument.
     */
    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApiState", name = "API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "API配置状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * Same status change but keyed by tenant plus configuration code; tenantCode is the first
     * argument here, ahead of the code.
     */
    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApiStateByCode", name = "API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "API配置状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApi", name = "API配置修改", paramStr = "rsChannelsendApiDomain", description = "API配置修改")
    public void updateChannelsendApi(RsChannelsendApiDomain rsChannelsendApiDomain) throws ApiException;

    /**
     * Lookup by id declares no ApiException, whereas the by-code lookup below does.
     */
    @ApiMethod(code = "rs.channelsendApi.getChannelsendApi", name = "根据ID获取API配置", paramStr = "channelsendApiId", description = "根据ID获取API配置")
    public RsChannelsendApi getChannelsendApi(Integer channelsendApiId);

    @ApiMethod(code = "rs.channelsendApi.deleteChannelsendApi", name = "根据ID删除API配置", paramStr = "channelsendApiId", description = "根据ID删除API配置")
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * Filter and paging criteria travel in one untyped map; the result is wrapped in QueryResult.
     */
    @ApiMethod(code = "rs.channelsendApi.queryChannelsendApiPage", name = "API配置分页查询", paramStr = "map", description = "API配置分页查询")
    public QueryResult<RsChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

    /**
     * Resolves a configuration by its code within a tenant.
     */
    @ApiMethod(code = "rs.channelsendApi.getChannelsendApiByCode", name = "根据code获取API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取API配置")
    public RsChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode)throws ApiException;

    @ApiMethod(code = "rs.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除API配置")
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;

    /**
     * From here the same set of operations repeats for RsChannelsendApiconf records, with matching
     * parameter orders and return types.
     */
    @ApiMethod(code = "rs.channelsendApi.saveChannelsendApiconf", name = "API配置新增", paramStr = "rsChannelsendApiconfDomain", description = "API配置新增")
    public String saveChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) throws ApiException;


    @ApiMethod(code = "rs.channelsendApi.saveChannelsendApiconfBatch", name = "API配置批量新增", paramStr = "rsChannelsendApiconfDomainList", description = "API配置批量新增")
    public String saveChannelsendApiconfBatch(List<RsChannelsendApiconfDomain> rsChannelsendApiconfDomainList) throws ApiException;

    /**
     * Status change for a conf record by id, again taking new state, old state and an extra map.
     */
    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApiconfState", name = "API配置状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "API配置状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApiconfStateByCode", name = "API配置状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "API配置状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.channelsendApi.updateChannelsendApiconf", name = "API配置修改", paramStr = "rsChannelsendApiconfDomain", description = "API配置修改")
    public void updateChannelsendApiconf(RsChannelsendApiconfDomain rsChannelsendApiconfDomain) throws ApiException;

    @ApiMethod(code = "rs.channelsendApi.getChannelsendApiconf", name = "根据ID获取API配置", paramStr = "channelsendApiconfId", description = "根据ID获取API配置")
    public RsChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    @ApiMethod(code = "rs.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除API配置", paramStr = "channelsendApiconfId", description = "根据ID删除API配置")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * Paged query over conf records using the same map-based criteria as queryChannelsendApiPage.
     */
    @ApiMethod(code = "rs.channelsendApi.queryChannelsendApiconfPage", name = "API配置分页查询", paramStr = "map", description = "API配置分页查询")
    public QueryResult<RsChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

    @ApiMethod(code = "rs.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取API配置")
    public RsChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode)throws ApiException;

    /**
     * Deletes a conf record found by tenant and code.
     */
    @ApiMethod(code = "rs.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除API配置")
    public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
   

}

/*
 * Declares the callable contract for channel send API records: create one or many, change state by
 * numeric id or by tenant plus code, update, fetch, delete, and page through them. Each method
 * carries an @ApiMethod whose code string is unique within the interface and whose paramStr lists
 * the parameter names in declaration order, matching its signature. Lookup, delete and state
 * changes each come in two forms, one keyed by an Integer id and one keyed by tenantCode together
 * with channelApiCode. Only getPmChannelsendApi and queryPmChannelsendApiPage declare no throws
 * ApiException clause.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * Writes take PmChannelsendApiDomain, while reads return the PmChannelsendApi model. The paged
 * query takes an untyped Map of String to Object, so its filter and paging keys are not checked at
 * compile time. Both state updates take dataState together with oldDataState, and each by-code
 * method needs tenantCode as well as channelApiCode.
 */
@ApiService(id="pmChannelApiService", name="渠道API", description="渠道API服务")
public interface PmChannelApiService extends BaseService {
    /**
     * 渠道API新增
     * @param pmChannelsendApiDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.savePmChannelsendApi", name = "渠道API新增", paramStr = "pmChannelsendApiDomain", description = "渠道API新增")
    String savePmChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException;

    /**
     * 渠道API批量新增
     * @param disPmChannelsendApiDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.savePmChannelsendApiBatch", name = "渠道API批量新增", paramStr = "disPmChannelsendApiDomainList", description = "渠道API批量新增")
    String savePmChannelsendApiBatch(List<PmChannelsendApiDomain> disPmChannelsendApiDomainList) throws ApiException;

    /**
     * 渠道API状态更新ID
     * @param channelApiId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.updatePmChannelsendApiState", name = "渠道API状态更新ID", paramStr = "channelApiId,dataState,oldDataState", description = "渠道API状态更新ID")
    void updatePmChannelsendApiState(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 渠道API状态更新CODE
     * @param tenantCode
     * @param channelApiCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.updatePmChannelsendApiStateByCode", name = "渠道API状态更新CODE", paramStr = "tenantCode,channelApiCode,dataState,oldDataState", description = "渠道API状态更新CODE")
    void updatePmChannelsendApiStateByCode(String tenantCode,String channelApiCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 渠道API修改
     * @param pmChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.updatePmChannelsendApi", name = "渠道API修改", paramStr = "pmChannelsendApiDomain", description = "渠道API修改")
    void updatePmChannelsendApi(PmChannelsendApiDomain pmChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID获取渠道API
     * @param channelApiId
     * @return PmChannelsendApi
     */
    @ApiMethod(code = "pm.channelApi.getPmChannelsendApi", name = "根据ID获取渠道API", paramStr = "channelApiId", description = "根据ID获取渠道API")
    PmChannelsendApi getPmChannelsendApi(Integer channelApiId);

    /**
     * 根据ID删除渠道API
     * @param channelApiId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.deletePmChannelsendApi", name = "根据ID删除渠道API", paramStr = "channelApiId", description = "根据ID删除渠道API")
    void deletePmChannelsendApi(Integer channelApiId) throws ApiException;

    /**
     * 渠道API分页查询
     * @param map
     * @return QueryResult<PmChannelsendApi>
     */
    @ApiMethod(code = "pm.channelApi.queryPmChannelsendApiPage", name = "渠道API分页查询", paramStr = "map", description = "渠道API分页查询")
    QueryResult<PmChannelsendApi> queryPmChannelsendApiPage(Map<String, Object> map);

    /**
     * 根据code获取渠道API
     * @param tenantCode
     * @param channelApiCode
     * @return PmChannelsendApi
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.getPmChannelsendApiByCode", name = "根据code获取渠道API", paramStr = "tenantCode,channelApiCode", description = "根据code获取渠道API")
    PmChannelsendApi getPmChannelsendApiByCode(String tenantCode, String channelApiCode) throws ApiException;

    /**
     * 根据code删除渠道API
     * @param tenantCode
     * @param channelApiCode
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelApi.deletePmChannelsendApiByCode", name = "根据code删除渠道API", paramStr = "tenantCode,channelApiCode", description = "根据code删除渠道API")
    void deletePmChannelsendApiByCode(String tenantCode, String channelApiCode) throws ApiException;


}

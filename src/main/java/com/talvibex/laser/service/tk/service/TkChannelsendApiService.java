/*
 * Declares the remote contract for channel data-send API records. Each method is bound by
 * @ApiMethod to a tk.channelsendApi.* code under the service id tkChannelsendApiService, so
 * callers reach it by that code rather than through a Java reference. Writes take
 * TkChannelsendApiDomain objects, and reads return the TkChannelsendApi model or a QueryResult
 * page of it. A record is addressed either by its Integer id or by the tenantCode plus
 * channelsendApiCode pair. The state-update, get and delete methods each come as a matching pair
 * along that split.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiDomain;
import com.talvibex.laser.service.tk.model.TkChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送API服务
 *
 */
@ApiService(id="tkChannelsendApiService",name="渠道数据发送API",description="渠道数据发送API服务")
public interface TkChannelsendApiService extends BaseService {

	@ApiMethod(code = "tk.channelsendApi.saveChannelsendApi", name = "渠道数据发送API新增", paramStr = "tkChannelsendApiDomain", description = "渠道数据发送API新增")
	String saveChannelsendApi(TkChannelsendApiDomain channelsendApiDomain) throws ApiException;

    /**
     * Batch variant of the single save: it takes a list of domain objects and also returns a
     * String.
     */
    @ApiMethod(code = "tk.channelsendApi.saveChannelsendApiBatch", name = "渠道数据发送API批量新增", paramStr = "tkChannelsendApiDomainList", description = "渠道数据发送API批量新增")
    String saveChannelsendApiBatch(List<TkChannelsendApiDomain> channelsendApiDomainList) throws ApiException;

    /**
     * The caller supplies both the target dataState and the expected oldDataState, so each state
     * change is stated as a move from one value to another. paramMap carries extra values with it
     * and appears as map in paramStr.
     */
    @ApiMethod(code = "tk.channelsendApi.updateChannelsendApiState", name = "渠道数据发送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道数据发送API状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Performs the same state transition as the id-based method, but finds the record by the
     * tenantCode and channelsendApiCode pair instead of the id.
     */
    @ApiMethod(code = "tk.channelsendApi.updateChannelsendApiStateByCode", name = "渠道数据发送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道数据发送API状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "tk.channelsendApi.updateChannelsendApi", name = "渠道数据发送API修改", paramStr = "tkChannelsendApiDomain", description = "渠道数据发送API修改")
    void updateChannelsendApi(TkChannelsendApiDomain channelsendApiDomain) throws ApiException;

    /**
     * This id lookup declares no ApiException, unlike the code-based lookup below.
     */
    @ApiMethod(code = "tk.channelsendApi.getChannelsendApi", name = "根据ID获取渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID获取渠道数据发送API")
    TkChannelsendApi getChannelsendApi(Integer id);

    @ApiMethod(code = "tk.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID删除渠道数据发送API")
    void deleteChannelsendApi(Integer id) throws ApiException;

	/**
	 * Takes a free-form map of criteria and returns a QueryResult of models. Like the id lookup,
	 * it declares no checked ApiException.
	 */
	@ApiMethod(code = "tk.channelsendApi.queryChannelsendApiPage", name = "渠道数据发送API分页查询", paramStr = "map", description = "渠道数据发送API分页查询")
	public QueryResult<TkChannelsendApi> queryChannelsendApiPage(Map<String, Object> params);

    /**
     * Looks up a record by the tenantCode and channelsendApiCode pair rather than the id, and may
     * throw ApiException.
     */
    @ApiMethod(code = "tk.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道数据发送API")
    TkChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    @ApiMethod(code = "tk.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道数据发送API")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}

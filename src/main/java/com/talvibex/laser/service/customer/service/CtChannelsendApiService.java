/*
 * Declares the remote contract for channel information push-record entries. Each method carries an
 * @ApiMethod code under the ct.channelsendApi prefix and a paramStr naming its arguments in
 * signature order, and the set is published under the ctChannelsendApiService id. Records go in as
 * CtChannelsendApiDomain objects and come back as CtChannelsendApi models. A record is addressed
 * either by its Integer id or by tenantCode together with channelsendApiCode, so a code is only
 * meaningful within its tenant. State changes pass the new dataState and the previous oldDataState
 * side by side, with a free-form parameter map.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtChannelsendApiDomain;
import com.talvibex.laser.service.customer.model.CtChannelsendApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务Api接口
 */
@ApiService(id="ctChannelsendApiService",name="渠道信息推送流水服务Api",description="渠道信息推送流水服务Api服务")
public interface CtChannelsendApiService extends BaseService{

    /**
     * 渠道信息推送流水服务Api数据新增
     * 
     * @param ctChannelsendApiDomain
     * @return
     * @throws ApiException
     */ 
    @ApiMethod(code = "ct.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "ctChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
    public String saveChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) throws ApiException;

    /**
     * Batch counterpart of saveChannelsendApi. The whole list travels as one argument under the
     * single name given in paramStr, and one String comes back for the entire call rather than one
     * per element. Each element has the same shape as the argument of the single-record save. The
     * interface fixes no size limit, element order or rule for an empty or null list, so a caller
     * should not rely on any of these.
     */
    @ApiMethod(code = "ct.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "ctChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
    public String saveChannelsendApiBatch(List<CtChannelsendApiDomain> ctChannelsendApiDomainList) throws ApiException;



    /**
	 * 渠道信息推送流水服务Api数据更新状态ID
	 * 
	 * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @exception ApiException
	 */
    @ApiMethod(code = "ct.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 渠道信息推送流水服务Api数据更新状态CODE
	 * 
	 * @param tenantCode 
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @exception ApiException
	 */
    @ApiMethod(code = "ct.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 渠道信息推送流水服务Api数据修改
     * 
     * @param ctChannelsendApiDomain
     * @throws ApiException
     */ 
    @ApiMethod(code = "ct.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "ctChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
    public void updateChannelsendApi(CtChannelsendApiDomain ctChannelsendApiDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务Api 查询
     * @param channelsendApiId
     * @return
     */
	@ApiMethod(code = "ct.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
    public CtChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 渠道信息推送流水服务Api 删除
     * @param channelsendApiId
     * @throws ApiException
     */
	@ApiMethod(code = "ct.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 渠道信息推送流水服务Api  分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "ct.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
    public QueryResult<CtChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	/**
	 * 渠道信息推送流水服务Api get CODE
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	public CtChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;



	/**
	 * 渠道信息推送流水服务Api delete CODE
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "ct.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
	

 }

package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendApi;

import java.util.List;
import java.util.Map;

/**
 * API配置
 */
@ApiService(id="recChannelSendApiService",name="API配置",description="API配置服务")
public interface RecChannelSendApiService extends BaseService {

	
	/**
     * API配置新增
     * @param recChannelSendApiDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApi.saveChannelSendApi", name="API配置新增", paramStr="recChannelSendApiDomain", description="API配置新增")
	public String saveChannelSendApi(RecChannelSendApiDomain recChannelSendApiDomain) throws ApiException;
	/**
     * API配置批量新增
     * @param recChannelSendApiDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApi.saveChannelSendApiBatch", name="API配置批量新增", paramStr="recChannelSendApiDomainList", description="API配置批量新增")
	public String saveChannelSendApiBatch(List<RecChannelSendApiDomain> recChannelSendApiDomainList) throws ApiException;
     /**
     * API配置状态更新ID
     * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApi.updateChannelSendApiState", name="API配置状态更新ID", paramStr="channelsendApiId,dataState,oldDataState,map", description="API配置状态更新ID")
	public void updateChannelSendApiState(Integer channelsendApiId ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
	 * API配置状态更新CODE
	 * @param tenantCode
	* @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code="rec.channelSendApi.updateChannelSendApiStateByCode", name="API配置状态更新CODE", paramStr="tenantCode,channelsendApiCode,dataState,oldDataState,map", description="API配置状态更新CODE")
	public void updateChannelSendApiStateByCode(String tenantCode, String channelsendApiCode ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
     /**
     * API配置修改
     * @param recChannelSendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApi.updateChannelSendApi", name="API配置修改", paramStr="recChannelSendApiDomain", description="API配置修改")
	public void updateChannelSendApi(RecChannelSendApiDomain recChannelSendApiDomain) throws ApiException;
    
    /**
     * 根据ID获取API配置
     * @param channelsendApiId
     * @return RecChannelSendApi
     */
    @ApiMethod(code="rec.channelSendApi.getChannelSendApi", name="根据ID获取API配置", paramStr="channelsendApiId", description="根据ID获取API配置")
	public RecChannelSendApi getChannelSendApi(Integer channelsendApiId) ;
	
	/**
     * 根据ID删除API配置
     * @param channelsendApiId
     * @throws ApiException 
     */
    @ApiMethod(code="rec.channelSendApi.deleteChannelSendApi", name="根据ID删除API配置", paramStr="channelsendApiId", description="根据ID删除API配置")
	public void deleteChannelSendApi(Integer channelsendApiId) throws ApiException;
	
	/**
	 * 查找API配置分页列表
	 * @param map
	 * @return QueryResult<RecChannelSendApi>
	 */
    @ApiMethod(code="rec.channelSendApi.queryChannelSendApiPage", name="API配置分页查询", paramStr="map", description="API配置分页查询")
	public QueryResult<RecChannelSendApi> queryChannelSendApiPage(Map<String, Object> map);
    /**
     * 根据tenantCode，code获取API配置
     * @param tenantCode
     * @param channelsendApiCode
     * @return RecChannelSendApi
     */
    @ApiMethod(code="rec.channelSendApi.getChannelSendApiByCode", name="根据code获取API配置", paramStr="tenantCode,channelsendApiCode", description="根据code获取API配置")
	public RecChannelSendApi getChannelSendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
    /**
     * 根据tenantCode，code删除API配置
     * @param tenantCode
     * @param channelsendApiCode
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendApi.deleteChannelSendApiByCode", name="根据code删除API配置", paramStr="tenantCode,channelsendApiCode", description="根据code删除API配置")
	public void deleteChannelSendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
    	
}

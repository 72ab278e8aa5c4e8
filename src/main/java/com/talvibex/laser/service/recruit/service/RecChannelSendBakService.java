package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendBakDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendBak;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送流水_BAK
 */
@ApiService(id="recChannelSendBakService",name="用户信息推送流水_BAK",description="用户信息推送流水_BAK服务")
public interface RecChannelSendBakService extends BaseService {

	
	/**
     * 用户信息推送流水_BAK新增
     * @param recChannelSendBakDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendBak.saveChannelSendBak", name="用户信息推送流水_BAK新增", paramStr="recChannelSendBakDomain", description="用户信息推送流水_BAK新增")
	public String saveChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) throws ApiException;
	/**
     * 用户信息推送流水_BAK批量新增
     * @param recChannelSendBakDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendBak.saveChannelSendBakBatch", name="用户信息推送流水_BAK批量新增", paramStr="recChannelSendBakDomainList", description="用户信息推送流水_BAK批量新增")
	public String saveChannelSendBakBatch(List<RecChannelSendBakDomain> recChannelSendBakDomainList) throws ApiException;
     /**
     * 用户信息推送流水_BAK状态更新ID
     * @param channelsendBakId
	 * @param dataState
	 * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendBak.updateChannelSendBakState", name="用户信息推送流水_BAK状态更新ID", paramStr="channelsendBakId,dataState,oldDataState,map", description="用户信息推送流水_BAK状态更新ID")
	public void updateChannelSendBakState(Integer channelsendBakId ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
	 * 用户信息推送流水_BAK状态更新CODE
	 * @param tenantCode
	* @param channelsendBakCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code="rec.channelSendBak.updateChannelSendBakStateByCode", name="用户信息推送流水_BAK状态更新CODE", paramStr="tenantCode,channelsendBakCode,dataState,oldDataState,map", description="用户信息推送流水_BAK状态更新CODE")
	public void updateChannelSendBakStateByCode(String tenantCode, String channelsendBakCode ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
     /**
     * 用户信息推送流水_BAK修改
     * @param recChannelSendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendBak.updateChannelSendBak", name="用户信息推送流水_BAK修改", paramStr="recChannelSendBakDomain", description="用户信息推送流水_BAK修改")
	public void updateChannelSendBak(RecChannelSendBakDomain recChannelSendBakDomain) throws ApiException;
    
    /**
     * 根据ID获取用户信息推送流水_BAK
     * @param channelsendBakId
     * @return RecChannelSendBak
     */
    @ApiMethod(code="rec.channelSendBak.getChannelSendBak", name="根据ID获取用户信息推送流水_BAK", paramStr="channelsendBakId", description="根据ID获取用户信息推送流水_BAK")
	public RecChannelSendBak getChannelSendBak(Integer channelsendBakId) ;
	
	/**
     * 根据ID删除用户信息推送流水_BAK
     * @param channelsendBakId
     * @throws ApiException 
     */
    @ApiMethod(code="rec.channelSendBak.deleteChannelSendBak", name="根据ID删除用户信息推送流水_BAK", paramStr="channelsendBakId", description="根据ID删除用户信息推送流水_BAK")
	public void deleteChannelSendBak(Integer channelsendBakId) throws ApiException;
	
	/**
	 * 查找用户信息推送流水_BAK分页列表
	 * @param map
	 * @return QueryResult<RecChannelSendBak>
	 */
    @ApiMethod(code="rec.channelSendBak.queryChannelSendBakPage", name="用户信息推送流水_BAK分页查询", paramStr="map", description="用户信息推送流水_BAK分页查询")
	public QueryResult<RecChannelSendBak> queryChannelSendBakPage(Map<String, Object> map);
    /**
     * 根据tenantCode，code获取用户信息推送流水_BAK
     * @param tenantCode
     * @param channelsendBakCode
     * @return RecChannelSendBak
     */
    @ApiMethod(code="rec.channelSendBak.getChannelSendBakByCode", name="根据code获取用户信息推送流水_BAK", paramStr="tenantCode,channelsendBakCode", description="根据code获取用户信息推送流水_BAK")
	public RecChannelSendBak getChannelSendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException;
    /**
     * 根据tenantCode，code删除用户信息推送流水_BAK
     * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendBak.deleteChannelSendBakByCode", name="根据code删除用户信息推送流水_BAK", paramStr="tenantCode,channelsendBakCode", description="根据code删除用户信息推送流水_BAK")
	public void deleteChannelSendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException;
    	
}

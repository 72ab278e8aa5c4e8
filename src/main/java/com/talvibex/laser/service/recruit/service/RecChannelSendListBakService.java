package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListBakDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendListBak;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水明细2
 */
@ApiService(id="recChannelSendListBakService",name="渠道信息推送流水明细2",description="渠道信息推送流水明细2服务")
public interface RecChannelSendListBakService extends BaseService {

	
	/**
     * 渠道信息推送流水明细2新增
     * @param recChannelSendListBakDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendListBak.saveChannelSendListBak", name="渠道信息推送流水明细2新增", paramStr="recChannelSendListBakDomain", description="渠道信息推送流水明细2新增")
	public String saveChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) throws ApiException;
	/**
     * 渠道信息推送流水明细2批量新增
     * @param recChannelSendListBakDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendListBak.saveChannelSendListBakBatch", name="渠道信息推送流水明细2批量新增", paramStr="recChannelSendListBakDomainList", description="渠道信息推送流水明细2批量新增")
	public String saveChannelSendListBakBatch(List<RecChannelSendListBakDomain> recChannelSendListBakDomainList) throws ApiException;
     /**
     * 渠道信息推送流水明细2状态更新ID
     * @param channelsendlistbakId
	 * @param dataState
	 * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendListBak.updateChannelSendListBakState", name="渠道信息推送流水明细2状态更新ID", paramStr="channelsendlistbakId,dataState,oldDataState,map", description="渠道信息推送流水明细2状态更新ID")
	public void updateChannelSendListBakState(Integer channelsendlistbakId ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
	 * 渠道信息推送流水明细2状态更新CODE
	 * @param tenantCode
	* @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code="rec.channelSendListBak.updateChannelSendListBakStateByCode", name="渠道信息推送流水明细2状态更新CODE", paramStr="tenantCode,channelsendlistCode,dataState,oldDataState,map", description="渠道信息推送流水明细2状态更新CODE")
	public void updateChannelSendListBakStateByCode(String tenantCode, String channelsendlistCode ,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
     /**
     * 渠道信息推送流水明细2修改
     * @param recChannelSendListBakDomain
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendListBak.updateChannelSendListBak", name="渠道信息推送流水明细2修改", paramStr="recChannelSendListBakDomain", description="渠道信息推送流水明细2修改")
	public void updateChannelSendListBak(RecChannelSendListBakDomain recChannelSendListBakDomain) throws ApiException;
    
    /**
     * 根据ID获取渠道信息推送流水明细2
     * @param channelsendlistbakId
     * @return RecChannelSendListBak
     */
    @ApiMethod(code="rec.channelSendListBak.getChannelSendListBak", name="根据ID获取渠道信息推送流水明细2", paramStr="channelsendlistbakId", description="根据ID获取渠道信息推送流水明细2")
	public RecChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId) ;
	
	/**
     * 根据ID删除渠道信息推送流水明细2
     * @param channelsendlistbakId
     * @throws ApiException 
     */
    @ApiMethod(code="rec.channelSendListBak.deleteChannelSendListBak", name="根据ID删除渠道信息推送流水明细2", paramStr="channelsendlistbakId", description="根据ID删除渠道信息推送流水明细2")
	public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException;
	
	/**
	 * 查找渠道信息推送流水明细2分页列表
	 * @param map
	 * @return QueryResult<RecChannelSendListBak>
	 */
    @ApiMethod(code="rec.channelSendListBak.queryChannelSendListBakPage", name="渠道信息推送流水明细2分页查询", paramStr="map", description="渠道信息推送流水明细2分页查询")
	public QueryResult<RecChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> map);
    /**
     * 根据tenantCode，code获取渠道信息推送流水明细2
     * @param tenantCode
     * @param channelsendlistCode
     * @return RecChannelSendListBak
     */
    @ApiMethod(code="rec.channelSendListBak.getChannelSendListBakByCode", name="根据code获取渠道信息推送流水明细2", paramStr="tenantCode,channelsendlistCode", description="根据code获取渠道信息推送流水明细2")
	public RecChannelSendListBak getChannelSendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    /**
     * 根据tenantCode，code删除渠道信息推送流水明细2
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code="rec.channelSendListBak.deleteChannelSendListBakByCode", name="根据code删除渠道信息推送流水明细2", paramStr="tenantCode,channelsendlistCode", description="根据code删除渠道信息推送流水明细2")
	public void deleteChannelSendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    	
}

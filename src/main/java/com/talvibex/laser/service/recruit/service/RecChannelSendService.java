/*
 * Declares the remote contract for channel information push records, with one operation per call
 * code under the rec.channelSend prefix. Inserts and updates take a RecChannelSendDomain, and the
 * batch insert takes a List of them. Lookups return the RecChannelSend model, or a QueryResult
 * page driven by a filter map. A row is reached either by its Integer channelsendId or by
 * tenantCode together with channelsendCode, so every code-based call carries the tenant first.
 * Nothing is kept between calls and no call order is required.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSend;

import java.util.List;
import java.util.Map;

/**
 * The service id recChannelSendService and each call code share the rec.channelSend stem. The
 * paramStr on every method lists the Java parameters in signature order, so renaming or reordering
 * a parameter means editing that string as well. The id-based and code-based state updates both
 * take a new dataState, an oldDataState and a map, which paramStr names map. The save and batch
 * save return a String rather than the saved row. Of the ten methods, getChannelSend and
 * queryChannelSendPage do not declare ApiException, and the remaining eight do.
 */
@ApiService(id = "recChannelSendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface RecChannelSendService extends BaseService {

	/**
	 * 渠道信息推送流水新增
	 * 
	 * @param recChannelSendDomain 渠道信息推送流水
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.saveChannelSend", name = "渠道信息推送流水新增", paramStr = "recChannelSendDomain", description = "渠道信息推送流水新增")
	public String saveChannelSend(RecChannelSendDomain recChannelSendDomain) throws ApiException;
	
	
	/**
	 * 渠道信息推送流水批量新增
	 * 
	 * @param recChannelSendDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.saveChannelSendBatch", name = "渠道信息推送流水批量新增", paramStr = "recChannelSendDomainList", description = "渠道信息推送流水批量新增")
	public String saveChannelSendBatch(List<RecChannelSendDomain> recChannelSendDomainList) throws ApiException;
	
	
	/**
	 * 渠道信息推送流水状态更新ID
	 * 
	 * @param channelsendId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.updateChannelSendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
	public void updateChannelSendState(Integer channelsendId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 渠道信息推送流水状态更新CODE
	 * 
	 * @param channelsendCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.updateChannelSendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
	public void updateChannelSendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 渠道信息推送流水修改
     * 
     * @param recChannelSendDomain 渠道信息推送流水
     * @throws ApiException
     */
	@ApiMethod(code = "rec.channelSend.updateChannelSend", name = "渠道信息推送流水修改", paramStr = "recChannelSendDomain", description = "渠道信息推送流水修改")
	public void updateChannelSend(RecChannelSendDomain recChannelSendDomain) throws ApiException;

	/**
	 * 根据ID获取渠道信息推送流水
	 * 
	 * @param channelsendId
	 * @return
	 */
	@ApiMethod(code = "rec.channelSend.getChannelSend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
	public RecChannelSend getChannelSend(Integer channelsendId);
	
	/**
	 * 根据ID删除渠道信息推送流水
	 * 
	 * @param channelsendId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.deleteChannelSend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
	public void deleteChannelSend(Integer channelsendId) throws ApiException;
	
	/**
	 * 渠道信息推送流水分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rec.channelSend.queryChannelSendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
	public QueryResult<RecChannelSend> queryChannelSendPage(Map<String, Object> map);
	
	/**
	 * 根据code获取渠道信息推送流水
	 * 
	 * @param tenantCode
	 * @param channelsendCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.getChannelSendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
	public RecChannelSend getChannelSendByCode(String tenantCode,String channelsendCode) throws ApiException;
	
	/**
	 * 根据code删除渠道信息推送流水
	 * 
	 * @param tenantCode
	 * @param channelsendCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSend.deleteChannelSendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
	public void deleteChannelSendByCode(String tenantCode,String channelsendCode) throws ApiException;
}

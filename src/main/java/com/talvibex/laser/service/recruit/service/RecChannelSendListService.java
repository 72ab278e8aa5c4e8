/*
 * Declares the remote contract for channel information push detail records, with one operation per
 * call code under the rec.channelSendList prefix. Writes take a RecChannelSendListDomain, either
 * singly or as a List for the batch insert. Reads hand back the RecChannelSendList model, either
 * one row or a QueryResult page filtered by a map. Rows are addressed in two ways: by an Integer
 * channelsendlistId, or by the pair tenantCode plus channelsendlistCode. The code lookup, the code
 * delete and the code state update therefore all need the tenant. The interface holds no state and
 * declares no required call order, so each operation stands alone.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecChannelSendListDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendList;

import java.util.List;
import java.util.Map;

/**
 * The service id recChannelSendListService and every method code share the rec.channelSendList
 * stem. Each paramStr names the Java parameters, comma-separated, in signature order, so a
 * signature change needs a matching paramStr edit to keep the two aligned. Both state updates take
 * a dataState, an oldDataState and an extra map, which paramStr calls map rather than paramMap.
 * The two save methods return a String rather than the stored row. Of the ten methods, only
 * getChannelSendList and queryChannelSendListPage leave out the checked ApiException, so callers
 * of the other eight must handle it.
 */
@ApiService(id = "recChannelSendListService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface RecChannelSendListService extends BaseService {

	/**
	 * 渠道信息推送流水明细新增
	 * 
	 * @param recChannelSendListDomain 渠道信息推送流水明细
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.saveChannelSendList", name = "渠道信息推送流水明细新增", paramStr = "recChannelSendListDomain", description = "渠道信息推送流水明细新增")
	public String saveChannelSendList(RecChannelSendListDomain recChannelSendListDomain) throws ApiException;
	
	
	/**
	 * 渠道信息推送流水明细批量新增
	 * 
	 * @param recChannelSendListDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.saveChannelSendListBatch", name = "渠道信息推送流水明细批量新增", paramStr = "recChannelSendListDomainList", description = "渠道信息推送流水明细批量新增")
	public String saveChannelSendListBatch(List<RecChannelSendListDomain> recChannelSendListDomainList) throws ApiException;
	
	
	/**
	 * 渠道信息推送流水明细状态更新ID
	 * 
	 * @param channelsendlistId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.updateChannelSendListState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
	public void updateChannelSendListState(Integer channelsendlistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 渠道信息推送流水明细状态更新CODE
	 * 
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.updateChannelSendListStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
	public void updateChannelSendListStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 渠道信息推送流水明细修改
     * 
     * @param recChannelSendListDomain 渠道信息推送流水明细
     * @throws ApiException
     */
	@ApiMethod(code = "rec.channelSendList.updateChannelSendList", name = "渠道信息推送流水明细修改", paramStr = "recChannelSendListDomain", description = "渠道信息推送流水明细修改")
	public void updateChannelSendList(RecChannelSendListDomain recChannelSendListDomain) throws ApiException;

	/**
	 * 根据ID获取渠道信息推送流水明细
	 * 
	 * @param channelsendlistId
	 * @return
	 */
	@ApiMethod(code = "rec.channelSendList.getChannelSendList", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
	public RecChannelSendList getChannelSendList(Integer channelsendlistId);
	
	/**
	 * 根据ID删除渠道信息推送流水明细
	 * 
	 * @param channelsendlistId
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.deleteChannelSendList", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
	public void deleteChannelSendList(Integer channelsendlistId) throws ApiException;
	
	/**
	 * 渠道信息推送流水明细分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "rec.channelSendList.queryChannelSendListPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
	public QueryResult<RecChannelSendList> queryChannelSendListPage(Map<String, Object> map);
	
	/**
	 * 根据code获取渠道信息推送流水明细
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.getChannelSendListByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
	public RecChannelSendList getChannelSendListByCode(String tenantCode,String channelsendlistCode) throws ApiException;
	
	/**
	 * 根据code删除渠道信息推送流水明细
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "rec.channelSendList.deleteChannelSendListByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
	public void deleteChannelSendListByCode(String tenantCode,String channelsendlistCode) throws ApiException;
}

/*
 * Declares the service contract for channel data send detail records and for a parallel Bak record
 * type. Each type gets save, batch save, full update, state update by ID or by tenant and code,
 * fetch, delete and paged query operations. Every method carries an ApiMethod code, a display name
 * and a paramStr that names its parameters in signature order. The state updates take the new
 * dataState, the previous oldDataState and a free-form map together. Two further methods push a
 * single detail record and start a load that takes no arguments.
 */
package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendListBakDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendListDomain;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.em.model.EmChannelSendListBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Extending BaseService means an implementation must also supply whatever that base declares. The
 * Bak methods reuse the display names of their non-Bak counterparts. For example, 渠道数据发送明细新增
 * labels both saveChannelsendList and saveChannelsendListBak, so only the code string, such as
 * evm.channelSendList.saveChannelsendListBak, tells them apart. Lookups and deletes by code take
 * tenantCode together with channelsendlistCode. The ID-based fetches and the two paged queries
 * declare no ApiException, while every save, update and delete method does, so callers must handle
 * the checked exception only on those paths.
 */
@ApiService(id = "emChannelSendListService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")

public interface EmChannelSendListService extends BaseService{

	/**
	 * 保存渠道数据发送明细信息
	 * @param emChannelSendListDomain 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "emChannelSendListDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendList(EmChannelSendListDomain emChannelSendListDomain) throws ApiException;
	
	/**
	 * 批量保存渠道数据发送明细信息
	 * @param emChannelSendListDomainList 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "emChannelSendListDomainList", description = "渠道数据发送明细批量新增")
	public String saveChannelsendListBatch(List<EmChannelSendListDomain> emChannelSendListDomainList) throws ApiException;

	/**
	 * This method shares its display name and its List of EmChannelSendListDomain parameter with
	 * saveChannelsendListBatch. Its code saveChannelsendlistsBatch differs from that method's code
	 * only by a lowercase l and a plural s, so a caller selecting by code must match the exact
	 * spelling. It returns a list of EmChannelSendList models instead of a String, which gives the
	 * caller the records themselves rather than a single text result.
	 */
	@ApiMethod(code = "evm.channelSendList.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "emChannelSendListDomainList", description = "渠道数据发送明细批量新增")
	List<EmChannelSendList> saveChannelsendlistsBatch(List<EmChannelSendListDomain> emChannelSendListDomainList) throws ApiException;


	/**
	 * 更新渠道数据发送明细状态
	 * @param channelsendlistId 渠道数据发送明细ID
	 * @param dataState 最新状态
	 * @param oldDataState 旧有状态
	 */
	@ApiMethod(code = "evm.posichaNnelSendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendListState(Integer channelsendlistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 更新渠道数据发送明细状态
	 * @param channelsendlistCode 渠道数据发送明细Code
	 * @param dataState 最新状态
	 * @param oldDataState 旧有状态
	 */
	@ApiMethod(code = "evm.channelSendList.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateChannelsendListStateByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 更新渠道数据发送明细信息
	 * @param emChannelSendListDomain 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "emChannelSendListDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendList(EmChannelSendListDomain emChannelSendListDomain) throws ApiException;
    
	/**
	 * 获取渠道数据发送明细信息
	 * @param channelsendlistId 渠道数据发送明细ID
	 */
	@ApiMethod(code = "evm.channelSendList.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    public EmChannelSendList getChannelsendList(Integer channelsendlistId);
    
    /**
     * 删除渠道数据发送明细信息
     * @param channelsendlistId 渠道数据发送明细ID
     */
    @ApiMethod(code = "evm.channelSendList.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendList(Integer channelsendlistId) throws ApiException;
    
    /**
     * 查询渠道数据发送明细信息队列
     * @param paramMap 渠道数据发送明细信息
     */
    @ApiMethod(code = "evm.channelSendList.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<EmChannelSendList> queryChannelsendListPage(Map<String, Object> paramMap);
    
    /**
	 * 根据Code获取渠道数据发送明细信息
	 * @param tenantCode 租户
	 * @param channelsendlistCode 渠道数据发送明细Code
	 */
	@ApiMethod(code = "evm.channelSendList.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public EmChannelSendList getChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    
	/**
     * 根据Code删除渠道数据发送明细信息
     * @param tenantCode 租户
     * @param channelsendlistCode 渠道数据发送明细Code
     */
    @ApiMethod(code = "evm.channelSendList.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendListByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    
    /**
	 * 保存渠道数据发送明细信息
	 * @param emChannelSendListBakDomain 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "emChannelSendListBakDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendListBak(EmChannelSendListBakDomain emChannelSendListBakDomain) throws ApiException;
	
	/**
	 * 批量保存渠道数据发送明细信息
	 * @param emChannelSendListBakDomainList 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "emChannelSendListBakDomainList", description = "渠道数据发送明细批量新增")
	public String saveChannelsendListBakBatch(List<EmChannelSendListBakDomain> emChannelSendListBakDomainList) throws ApiException;

	/**
	 * 更新渠道数据发送明细状态
	 * @param channelsendlistbakId 渠道数据发送明细ID
	 * @param dataState 最新状态
	 * @param oldDataState 旧有状态
	 */
	@ApiMethod(code = "evm.channelSendList.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendListBakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 更新渠道数据发送明细状态
	 * @param channelsendlistCode 渠道数据发送明细Code
	 * @param dataState 最新状态
	 * @param oldDataState 旧有状态
	 */
	@ApiMethod(code = "evm.channelSendList.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateChannelsendListBakStateByCode(String tenantCode,String channelsendlistCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 更新渠道数据发送明细信息
	 * @param emChannelSendListBakDomain 渠道数据发送明细信息
	 */
	@ApiMethod(code = "evm.channelSendList.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "emChannelSendListBakDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendListBak(EmChannelSendListBakDomain emChannelSendListBakDomain) throws ApiException;
    
	/**
	 * 获取渠道数据发送明细信息
	 * @param channelsendlistbakId 渠道数据发送明细ID
	 */
	@ApiMethod(code = "evm.channelSendList.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    public EmChannelSendListBak getChannelsendListBak(Integer channelsendlistbakId);
    
    /**
     * 删除渠道数据发送明细信息
     * @param channelsendlistbakId 渠道数据发送明细ID
     */
    @ApiMethod(code = "evm.channelSendList.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException;
    
    /**
     * 查询渠道数据发送明细信息队列
     * @param paramMap 渠道数据发送明细信息
     */
    @ApiMethod(code = "evm.channelSendList.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<EmChannelSendListBak> queryChannelsendListBakPage(Map<String, Object> paramMap);
    
    /**
	 * 根据Code获取渠道数据发送明细信息
	 * @param tenantCode 租户
	 * @param channelsendlistCode 渠道数据发送明细Code
	 */
	@ApiMethod(code = "evm.channelSendList.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public EmChannelSendListBak getChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    
	/**
     * 根据Code删除渠道数据发送明细信息
     * @param tenantCode 租户
     * @param channelsendlistCode 渠道数据发送明细Code
     */
    @ApiMethod(code = "evm.channelSendList.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendListBakByCode(String tenantCode,String channelsendlistCode) throws ApiException;
    
    
    /**
     * Unlike the other save methods, this one takes the EmChannelSendList model rather than a
     * domain object and returns a String. The loadSendChannelsendlistProcess method below has an
     * empty paramStr to match its empty parameter list. It returns nothing and, like the fetch and
     * query methods, declares no ApiException, so a caller receives neither a result nor a checked
     * error from it.
     */
    @ApiMethod(code = "evm.channelSendList.saveApiSendChannelsendlist", name = "推送数据", paramStr = "emChannelSendList", description = "推送数据")
    public String saveApiSendChannelsendlist(EmChannelSendList emChannelSendList) throws ApiException;
    
    /**
     * 
     * loadSendChannelsendlistProcess:加载db .
     */
    @ApiMethod(code = "evm.channelSendList.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();
}

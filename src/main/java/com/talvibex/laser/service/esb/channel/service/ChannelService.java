/*
 * Declares the channel and channel-detail operations, each tagged with an ApiMethod code and a
 * paramStr naming its parameters in declaration order. Channels and details each have their own
 * save, get, update, state-change, delete and query calls; reads return McChannel or McChannelList
 * models, while writes take domain beans. saveMcChannelByNew differs by taking a channel bean
 * together with a list of detail beans in one call. Every write and both single-record gets
 * declare ApiException, while the three query methods and queryLoadChannelInit do not.
 */
package com.talvibex.laser.service.esb.channel.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.channel.domain.McChannelDomainBean;
import com.talvibex.laser.service.esb.channel.domain.McChannelListDomainBean;
import com.talvibex.laser.service.esb.channel.model.McChannel;
import com.talvibex.laser.service.esb.channel.model.McChannelList;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseService, so implementations also carry its members. The state-update methods take
 * the new dataState and the oldDataState as two separate Integers, matching the three names listed
 * in their paramStr. Both the channel and detail deletes take only an id. Method codes are strings
 * fixed in the annotations and need not match the Java names: deleteChannelListById carries the
 * code mc.channel.deleteChannelListByID.
 */
@ApiService(id="channelService", name="管道服务管理", description="管道服务新增、修改、删除，查询")
public interface ChannelService extends BaseService {

	/**
	 * 管道新增
	 * @param mcChannelDomainBean
	 */
	@ApiMethod(code = "mc.channel.saveMcChannel", name = "管道新增", paramStr = "mcChannelDomainBean", description = "")
	public void saveMcChannel(McChannelDomainBean mcChannelDomainBean) throws ApiException;

	/**
	 * 管道明细获取
	 * @param channelListId
	 * @return
	 */
	@ApiMethod(code = "mc.channel.getMcChannelList", name = "获得管道明细信息", paramStr = "channelListId", description = "")
	public McChannelList getMcChannelList(Integer channelListId) throws ApiException;

	/**
	 * 新增明细
	 * @param mcChannelListDomainBean
	 */
	@ApiMethod(code = "mc.channel.saveMcChannelList", name = "管道明细新增", paramStr = "mcChannelListDomainBean", description = "")
	public void saveMcChannelList(McChannelListDomainBean mcChannelListDomainBean) throws ApiException;
	

	/**
	 * 需要查询管道明细
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mc.channel.queryMcChannelListPage", name = "管道明细查询", paramStr = "map", description = "")
	public QueryResult<McChannelList> queryMcChannelListPage(Map<String, Object> map);

	/**
	 * 根据ID删除管道明细
	 * @param channelListId
	 */
	@ApiMethod(code = "mc.channel.deleteChannelListByID", name = "管道明细删除", paramStr = "channelListId", description = "")
	void deleteChannelListById(Integer channelListId) throws ApiException;

	/**
	 * 根据ID更新管道明细
	 * @param mcChannelListDomainBean
	 */
	@ApiMethod(code = "mc.channel.updateMcChannelList", name = "更新管道明细", paramStr = "mcChannelListDomainBean", description = "")
	void updateMcChannelList(McChannelListDomainBean mcChannelListDomainBean) throws ApiException;
	/**
	 * 获取管道信息
	 * @param channelId
	 * @return
	 */
	@ApiMethod(code = "mc.channel.getMcChannel", name = "获得管道信息", paramStr = "channelId", description = "")
	public McChannel getMcChannel(Integer channelId) throws ApiException;

	/**
	 * 更新管道
	 * @param mcChannelDomainBean
	 */
	@ApiMethod(code = "mc.channel.updateMcChannel", name = "更新管道", paramStr = "mcChannelDomainBean", description = "")
	void updateMcChannel(McChannelDomainBean mcChannelDomainBean) throws ApiException;

	/**
	 * 管道加载到缓存
	 */
	@ApiMethod(code = "mc.channel.queryLoadChannelInit", name = "管道加载CACHE", paramStr = "", description = "")
	void queryLoadChannelInit();

	/**
	 * 更新明细状态
	 * @param channelListId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "mc.channel.updateChannelListState", name = "状态更新", paramStr = "channelListId,dataState,oldDataState", description = "")
	 void updateChannelListState(Integer channelListId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 更新管道状态
	 * @param channelId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "mc.channel.updateChannelState", name = "状态更新", paramStr = "channelId,dataState,oldDataState", description = "")
	 void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 管道删除
	 * @param channelId
	 */
	@ApiMethod(code = "mc.channel.deleteChannelByID", name = "管道删除", paramStr = "channelId", description = "")
    void deleteChannelById(Integer channelId) throws ApiException;

	/**
	 * 管道查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mc.channel.queryMcChannelPage", name = "管道查询", paramStr = "map", description = "")
	QueryResult<McChannel> queryMcChannelPage(Map<String, Object> map);

	/**
	 * Unlike queryMcChannelPage, which wraps its rows in a QueryResult, this returns a bare List
	 * from the same kind of map argument, so callers get no paging wrapper. Neither method
	 * declares ApiException, and this interface does not fix which keys the map may hold.
	 */
	@ApiMethod(code = "mc.channel.queryMcChannelList", name = "查询管道列表", paramStr = "map", description = "")
	List<McChannel> queryMcChannelList(Map<String, Object> map);
	
	/**
	 * 管道新增
	 * @param mcChannelDomainBean
	 * @param mcChannelListDomainBeanList
	 */
	@ApiMethod(code = "mc.channel.saveMcChannelByNew", name = "管道新增", paramStr = "mcChannelDomainBean,mcChannelListDomainBeanList", description = "")
	void saveMcChannelByNew(McChannelDomainBean mcChannelDomainBean,List<McChannelListDomainBean> mcChannelListDomainBeanList) throws ApiException;


	/**
	 * 管道关联删除
	 * @param channelId
	 */
	@ApiMethod(code = "mc.channel.deleteChannelDetail", name = "管道删除", paramStr = "channelId", description = "")
	void deleteChannelDetail(Integer channelId)  throws ApiException;


	/**
	 * 管道及下级状态修改
	 * @param channelId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "mc.channel.updateChannelDetailState", name = "管道删除", paramStr = "channelId,dataState,oldDataState", description = "")
	public void updateChannelDetailState(Integer channelId, Integer dataState, Integer oldDataState)  throws ApiException;


}

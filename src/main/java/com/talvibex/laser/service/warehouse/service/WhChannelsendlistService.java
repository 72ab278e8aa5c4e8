/*
 * Declares the service contract for WhChannelsendlist records and a parallel set of
 * WhChannelsendlistbak records, registered under the service id whChannelsendlistService. Every
 * method carries an @ApiMethod code under the wh.channelsendlist prefix, and its paramStr names
 * the method's arguments in declaration order. Both record sets get the same operations: single
 * and batch save; a state change that finds the record either by numeric id or by tenantCode plus
 * code, and carries a dataState, an oldDataState and an extra map; full update; fetch and delete
 * by id or by code; and a paged query driven by a parameter map. The two batch saves return
 * different things: the main one returns a list of WhChannelsendlist, and the bak one returns a
 * String. Beyond these, one method takes a single WhChannelsendlist and reports a boolean, and one
 * method takes no parameters and returns nothing.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendlistbakDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 库存推送明细接口
 * 
 */
@ApiService(id = "whChannelsendlistService", name = "库存推送明细", description = "库存推送明细服务")
public interface WhChannelsendlistService extends BaseService {
	/**
	 * 保存库存推送明细
	 * 
	 * @param whChannelsendlistDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.saveChannelsendlist", name = "库存推送明细新增", paramStr = "whChannelsendlistDomain", description = "库存推送明细新增")
	String saveChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) throws ApiException;

	/**
	 * 批量保存库存推送明细
	 * 
	 * @param whChannelsendlistDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.saveChannelsendlistBatch", name = "库存推送明细批量新增", paramStr = "whChannelsendlistDomainList", description = "库存推送明细批量新增")
	List<WhChannelsendlist> saveChannelsendlistBatch(List<WhChannelsendlistDomain> whChannelsendlistDomainList) throws ApiException;

	/**
	 * 库存推送明细状态更新ID
	 * 
	 * @param channelsendlistId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlistState", name = "库存推送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "库存推送明细状态更新ID")
	void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 库存推送明细状态更新CODE
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlistStateByCode", name = "库存推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "库存推送明细状态更新CODE")
	void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 库存推送明细修改
	 * 
	 * @param whChannelsendlistDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlist", name = "库存推送明细修改", paramStr = "whChannelsendlistDomain", description = "库存推送明细修改")
	void updateChannelsendlist(WhChannelsendlistDomain whChannelsendlistDomain) throws ApiException;

	/**
	 * 获取库存推送明细
	 * 
	 * @param channelsendlistId
	 * @return
	 */
	@ApiMethod(code = "wh.channelsendlist.getChannelsendlist", name = "根据ID获取库存推送明细", paramStr = "channelsendlistId", description = "根据ID获取库存推送明细")
	WhChannelsendlist getChannelsendlist(Integer channelsendlistId);

	/**
	 * 删除库存推送明细
	 * 
	 * @param channelsendlistId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.deleteChannelsendlist", name = "根据ID删除库存推送明细", paramStr = "channelsendlistId", description = "根据ID删除库存推送明细")
	void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

	/**
	 * 查询库存推送明细分页列表
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wh.channelsendlist.queryChannelsendlistPage", name = "库存推送明细分页查询", paramStr = "map", description = "库存推送明细分页查询")
	QueryResult<WhChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

	/**
	 * 根据code获取库存推送明细
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.getChannelsendlistByCode", name = "根据code获取库存推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取库存推送明细")
	WhChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 根据code删除库存推送明细
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除库存推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除库存推送明细")
	void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 保存库存推送明细
	 * 
	 * @param whChannelsendlistbakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.saveChannelsendlistbak", name = "库存推送明细新增", paramStr = "whChannelsendlistbakDomain", description = "库存推送明细新增")
	String saveChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) throws ApiException;

	/**
	 * 批量保存库存推送明细
	 * 
	 * @param whChannelsendlistbakDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.saveChannelsendlistbakBatch", name = "库存推送明细批量新增", paramStr = "whChannelsendlistbakDomainList", description = "库存推送明细批量新增")
	String saveChannelsendlistbakBatch(List<WhChannelsendlistbakDomain> whChannelsendlistbakDomainList) throws ApiException;

	/**
	 * 库存推送明细状态更新ID
	 * 
	 * @param channelsendlistbakId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlistbakState", name = "库存推送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "库存推送明细状态更新ID")
	void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 库存推送明细状态更新CODE
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlistbakStateByCode", name = "库存推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "库存推送明细状态更新CODE")
	void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 库存推送明细修改
	 * 
	 * @param whChannelsendlistbakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.updateChannelsendlistbak", name = "库存推送明细修改", paramStr = "whChannelsendlistbakDomain", description = "库存推送明细修改")
	void updateChannelsendlistbak(WhChannelsendlistbakDomain whChannelsendlistbakDomain) throws ApiException;

	/**
	 * 获取库存推送明细
	 * 
	 * @param channelsendlistbakId
	 * @return
	 */
	@ApiMethod(code = "wh.channelsendlist.getChannelsendlistbak", name = "根据ID获取库存推送明细", paramStr = "channelsendlistbakId", description = "根据ID获取库存推送明细")
	WhChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

	/**
	 * 删除库存推送明细
	 * 
	 * @param channelsendlistbakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除库存推送明细", paramStr = "channelsendlistbakId", description = "根据ID删除库存推送明细")
	void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

	/**
	 * 查询库存推送明细分页列表
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "wh.channelsendlist.queryChannelsendlistbakPage", name = "库存推送明细分页查询", paramStr = "map", description = "库存推送明细分页查询")
	QueryResult<WhChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

	/**
	 * 根据code获取库存推送明细
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取库存推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取库存推送明细")
	WhChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 根据code删除库存推送明细
	 * 
	 * @param tenantCode         租户代码
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "wh.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除库存推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除库存推送明细")
	void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 推送数据
	 */
	@ApiMethod(code = "wh.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "whChannelsendlist", description = "推送数据")
	boolean saveApiSendChannelsendlist(WhChannelsendlist whChannelsendlist) throws ApiException;
	/**
	 * This method takes no arguments, so its paramStr is the empty string, and it returns void, so
	 * a caller gets no result from it. Like the id-based get and the paged query methods, it
	 * declares no ApiException. A caller compiled against this interface is therefore not forced
	 * to handle a checked failure here, unlike the push method just above it.
	 */
	@ApiMethod(code = "wh.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	void  loadSendChannelsendlistProcess();
}

/*
 * Declares the remote service contract for channel data send detail rows, the InvChannelsendlist
 * type that InvChannelsendService.saveSendChannelsend returns. Each method is published under the
 * code in its @ApiMethod, and paramStr lists its arguments in call order. Two parallel operation
 * sets cover InvChannelsendlist and InvChannelsendlistbak: single and batch save, a state change
 * by id or by tenant code plus row code, an update, fetch and delete by id or by code, and a paged
 * query driven by one map. Two extra members follow. saveApiSendChannelsendlist takes one detail
 * row and returns a String. loadSendChannelsendlistProcess takes no input and returns nothing.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendlistbakDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.model.InvChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * Every code in this service starts with inv.channelsendlist. The main batch save returns the
 * saved InvChannelsendlist objects, whereas the bak batch save returns a String, so the two
 * results cannot be handled alike. Each state change takes the target dataState together with the
 * prior oldDataState and an extra map. The by-code forms put tenantCode ahead of the row code.
 * Fetch by id, both paged queries and loadSendChannelsendlistProcess declare no ApiException.
 * Saves, updates, state changes, deletes and code-based fetches do declare it.
 */
@ApiService(id = "invChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface InvChannelsendlistService extends BaseService {

	/**
	 * 新增渠道数据发送明细
	 *
	 * @param invChannelsendlistDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "invChannelsendlistDomain", description = "渠道数据发送明细新增")
	String saveChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) throws ApiException;

	/**
	 * 批量新增渠道数据发送明细
	 * 
	 * @param invChannelsendlistDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "invChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
	List<InvChannelsendlist> saveChannelsendlistBatch(List<InvChannelsendlistDomain> invChannelsendlistDomainList)
			throws ApiException;

	/**
	 * 渠道数据发送明细状态更新ID
	 * 
	 * @param channelsendlistId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送明细状态更新CODE
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送明细修改
	 * 
	 * @param invChannelsendlistDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "invChannelsendlistDomain", description = "渠道数据发送明细修改")
	void updateChannelsendlist(InvChannelsendlistDomain invChannelsendlistDomain) throws ApiException;

	/**
	 * 根据ID获取
	 * 
	 * @param channelsendlistId
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
	InvChannelsendlist getChannelsendlist(Integer channelsendlistId);

	/**
	 * 根据ID删除
	 * 
	 * @param channelsendlistId
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
	void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

	/**
	 * 渠道数据发送明细分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	QueryResult<InvChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	InvChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 根据code删除
	 * 
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

	/**
	 * 新增渠道数据发送明细
	 *
	 * @param invChannelsendlistbakDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细新增", paramStr = "invChannelsendlistbakDomain", description = "渠道数据发送明细新增")
	String saveChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) throws ApiException;

	/**
	 * 批量新增渠道数据发送明细
	 *
	 * @param invChannelsendlistbakDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细批量新增", paramStr = "invChannelsendlistbakDomainList", description = "渠道数据发送明细批量新增")
	String saveChannelsendlistbakBatch(List<InvChannelsendlistbakDomain> invChannelsendlistbakDomainList) throws ApiException;

	/**
	 * 渠道数据发送明细状态更新ID
	 *
	 * @param channelsendlistbakId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送明细状态更新CODE
	 *
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送明细修改
	 *
	 * @param invChannelsendlistbakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细修改", paramStr = "invChannelsendlistbakDomain", description = "渠道数据发送明细修改")
	void updateChannelsendlistbak(InvChannelsendlistbakDomain invChannelsendlistbakDomain) throws ApiException;

	/**
	 * 根据ID获取
	 *
	 * @param channelsendlistbakId
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
	InvChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

	/**
	 * 根据ID删除
	 *
	 * @param channelsendlistbakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
	void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

	/**
	 * 渠道数据发送明细分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	QueryResult<InvChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 *
	 * @param tenantCode
	 * @param channelsendlistbakCode
	 * @return
	 */
	@ApiMethod(code = "inv.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	InvChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

	/**
	 * 根据code删除
	 *
	 * @param tenantCode
	 * @param channelsendlistbakCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

	/**
	 * 发送数据
	 *
	 * @param pteChannelsendlist
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "pteChannelsendlist", description = "推送数据")
	String saveApiSendChannelsendlist(InvChannelsendlist pteChannelsendlist) throws ApiException;

	/**
	 * 加载db
	 *
	 */
	@ApiMethod(code = "inv.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	void loadSendChannelsendlistProcess();
}

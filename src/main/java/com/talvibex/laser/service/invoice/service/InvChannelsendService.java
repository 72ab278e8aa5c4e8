/*
 * Declares the remote service contract for channel data send records: the esb annotations publish
 * each method under the code string in its @ApiMethod, and paramStr lists its arguments. The
 * methods come in two parallel sets of the same shape, one for InvChannelsend and one for
 * InvChannelsendBak. Each set has single and batch save, a state change by id or by tenant code
 * plus record code, a full update, fetch and delete by id or by code, and a paged query driven by
 * one map. Two more methods do the sending and return InvChannelsendlist detail rows, the type
 * served by InvChannelsendlistService.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvChannelsendBakDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendBak;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;

import java.util.List;
import java.util.Map;

@ApiService(id = "invChannelsendService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface InvChannelsendService extends BaseService {

	/**
	 * 新增渠道数据发送
	 *
	 * @param invChannelsendDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelApi.saveChannelsend", name = "渠道数据发送新增", paramStr = "invChannelsendDomain", description = "渠道数据发送新增")
	String saveChannelsend(InvChannelsendDomain invChannelsendDomain) throws ApiException;

	/**
	 * 批量新增渠道数据发送
	 * 
	 * @param invChannelsendDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "invChannelsendDomainList", description = "渠道数据发送批量新增")
	List<InvChannelsend> saveChannelsendBatch(List<InvChannelsendDomain> invChannelsendDomainList)
			throws ApiException;

	/**
	 * 渠道数据发送状态更新ID
	 * 
	 * @param channelsendId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 渠道数据发送状态更新CODE
	 * 
	 * @param tenantCode
	 * @param channelsendCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送修改
	 * 
	 * @param invChannelsendDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "invChannelsendDomain", description = "渠道数据发送修改")
	void updateChannelsend(InvChannelsendDomain invChannelsendDomain) throws ApiException;

	/**
	 * 根据ID获取
	 * 
	 * @param channelsendId
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
	InvChannelsend getChannelsend(Integer channelsendId);

	/**
	 * 根据ID删除
	 * 
	 * @param channelsendId
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
	void deleteChannelsend(Integer channelsendId) throws ApiException;

	/**
	 * 渠道数据发送分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	QueryResult<InvChannelsend> queryChannelsendPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 * 
	 * @param tenantCode
	 * @param channelsendCode
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
	InvChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	/**
	 * 根据code删除
	 * 
	 * @param tenantCode
	 * @param channelsendCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
	void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

	/**
	 * 新增渠道数据发送
	 *
	 * @param invChannelsendBakDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.saveChannelsendBak", name = "渠道数据发送新增", paramStr = "invChannelsendBakDomain", description = "渠道数据发送新增")
	String saveChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) throws ApiException;

	/**
	 * 批量新增渠道数据发送
	 *
	 * @param invChannelsendBakDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.saveChannelsendBakBatch", name = "渠道数据发送批量新增", paramStr = "invChannelsendBakDomainList", description = "渠道数据发送批量新增")
	String saveChannelsendBakBatch(List<InvChannelsendBakDomain> invChannelsendBakDomainList) throws ApiException;

	/**
	 * 渠道数据发送状态更新ID
	 *
	 * @param channelsendBakId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsendBakState", name = "渠道数据发送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 渠道数据发送状态更新CODE
	 *
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,
											Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 渠道数据发送修改
	 *
	 * @param invChannelsendBakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.updateChannelsendBak", name = "渠道数据发送修改", paramStr = "invChannelsendBakDomain", description = "渠道数据发送修改")
	void updateChannelsendBak(InvChannelsendBakDomain invChannelsendBakDomain) throws ApiException;

	/**
	 * 根据ID获取
	 *
	 * @param channelsendBakId
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送")
	InvChannelsendBak getChannelsendBak(Integer channelsendBakId);

	/**
	 * 根据ID删除
	 *
	 * @param channelsendBakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送")
	void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

	/**
	 * 渠道数据发送分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.queryChannelsendBakPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	QueryResult<InvChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

	/**
	 * 根据code获取
	 *
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @return
	 */
	@ApiMethod(code = "inv.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送")
	InvChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

	/**
	 * 根据code删除
	 *
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送")
	void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

	/**
	 * Takes a whole InvChannelsend record rather than an id or a code. It returns a list of
	 * InvChannelsendlist detail rows, not the send record itself. Its code is
	 * tk.channelsend.saveSendTkChannelsend, so it differs from the method name and does not use
	 * the inv.channelsend prefix of the surrounding methods. A caller must use that exact string.
	 * Its paramStr names the single argument invChannelsend. It and autoSend are the only members
	 * here written with an explicit public modifier, which has no effect on an interface method.
	 */
	@ApiMethod(code = "tk.channelsend.saveSendTkChannelsend", name = "发送数据", paramStr = "invChannelsend", description = "发送数据")
	public List<InvChannelsendlist> saveSendChannelsend(InvChannelsend invChannelsend)
			throws ApiException;

	/**
	 * Takes no arguments, which is why paramStr is empty, and returns nothing. Any records it
	 * sends cannot come from the caller, because it has no input to receive them. It shares the
	 * display name 发送数据 with saveSendChannelsend but has its own code, tk.channelsend.autoSend.
	 * Unlike most methods in this interface, it declares no ApiException in its throws clause.
	 */
	@ApiMethod(code = "tk.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();
}

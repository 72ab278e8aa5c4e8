/*
 * Declares the API contract for channel send records in two parallel groups, one for TkChannelsend
 * and one for TkChannelsendBak. Each group offers add, batch add, state change by ID or by tenant
 * code plus record code, edit, fetch by ID or code, delete by ID or code, and a paged query driven
 * by a parameter map. @ApiService publishes the interface under the id tkChannelsendService, and
 * each @ApiMethod binds a dotted code beginning tk.channelsend. to one method, with paramStr
 * giving the argument names in order. The interface keeps no state and fixes no order of calls.
 * Two further operations, saveSendTkChannelsend and autoSend, sit beside the two groups.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkChannelsendBakDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkChannelsendBak;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * The name and description attributes repeat across the two groups, so saveChannelsend and
 * saveChannelsendBak both carry 渠道数据发送新增, and so on for the other pairs; only the code, which
 * inserts Bak, distinguishes them. The groups also differ in shape: the main add takes the
 * TkChannelsend model while the Bak add takes a TkChannelsendBakDomain, and the main batch add
 * returns List<TkChannelsend> while the Bak batch add returns a single String. In both groups the
 * ID-based fetch and the paged query declare no ApiException, unlike every other CRUD method here,
 * so callers of those two need no handling for it.
 */
@ApiService(id = "tkChannelsendService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface TkChannelsendService extends BaseService{
	/**
	 * 渠道数据发送新增
	 * @param tkChannelsend
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.saveChannelsend", name = "渠道数据发送新增", paramStr = "tkChannelsendDomain", description = "渠道数据发送新增")
	public String saveChannelsend(TkChannelsend tkChannelsend)throws ApiException ;
	
	
	/**
	 * 批量新增渠道数据发送
	 * @param tkChannelsendDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "tkChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<TkChannelsend>  saveChannelsendBatch(List<TkChannelsendDomain> tkChannelsendDomainList)throws ApiException ;
	/**
	 * 渠道数据发送状态更新ID
	 * @param channelsendId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送状态更新CODE
	 * @param tenantCode
	 * @param channelsendCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送修改
	 * @param tkChannelsendDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "tkChannelsendDomain", description = "渠道数据发送修改")
	public void updateChannelsend(TkChannelsendDomain tkChannelsendDomain)throws ApiException;
	/**
	 * 根据ID获取渠道数据发送
	 * @param channelsendId
	 * @return
	 */
	@ApiMethod(code = "tk.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
	public TkChannelsend getChannelsend(Integer channelsendId);
	
	/**
	 * 根据ID删除渠道数据发送
	 * @param channelsendId
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
	public void deleteChannelsend(Integer channelsendId)throws ApiException;
	/**
	 * 渠道数据发送分页查询
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "tk.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	public QueryResult<TkChannelsend> queryChannelsendPage(Map<String, Object> params);
	/**
	 * 根据code获取渠道数据发送
	 * @param tenantCode
	 * @param channelsendCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
	public TkChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)throws ApiException;
	/**
	 * 根据code删除渠道数据发送
	 * @param tenantCode
	 * @param channelsendCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
	public void deleteChannelsendByCode(String tenantCode, String channelsendCode)throws ApiException;




	/**
	 * 渠道数据发送新增
	 * @param tkChannelsendBakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.saveChannelsendBak", name = "渠道数据发送新增", paramStr = "tkChannelsendBakDomain", description = "渠道数据发送新增")
	public String saveChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain)throws ApiException ;


	/**
	 * 批量新增渠道数据发送
	 * @param tkChannelsendBakDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.saveChannelsendBakBatch", name = "渠道数据发送批量新增", paramStr = "tkChannelsendBakDomainList", description = "渠道数据发送批量新增")
	public String  saveChannelsendBakBatch(List<TkChannelsendBakDomain> tkChannelsendBakDomainList)throws ApiException ;
	/**
	 * 渠道数据发送状态更新ID
	 * @param channelsendBakId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsendBakState", name = "渠道数据发送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
	public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送状态更新CODE
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
	public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送修改
	 * @param tkChannelsendBakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.updateChannelsendBak", name = "渠道数据发送修改", paramStr = "tkChannelsendBakDomain", description = "渠道数据发送修改")
	public void updateChannelsendBak(TkChannelsendBakDomain tkChannelsendBakDomain)throws ApiException;
	/**
	 * 根据ID获取渠道数据发送
	 * @param channelsendBakId
	 * @return
	 */
	@ApiMethod(code = "tk.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送")
	public TkChannelsendBak getChannelsendBak(Integer channelsendBakId);

	/**
	 * 根据ID删除渠道数据发送
	 * @param channelsendBakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送")
	public void deleteChannelsendBak(Integer channelsendBakId)throws ApiException;
	/**
	 * 渠道数据发送分页查询
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "tk.channelsend.queryChannelsendBakPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
	public QueryResult<TkChannelsendBak> queryChannelsendBakPage(Map<String, Object> params);
	/**
	 * 根据code获取渠道数据发送
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送")
	public TkChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)throws ApiException;
	/**
	 * 根据code删除渠道数据发送
	 * @param tenantCode
	 * @param channelsendBakCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送")
	public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode)throws ApiException;


	/**
	 * Takes one TkChannelsend and returns a list of TkChannelsendlist, the detail type served by
	 * TkChannelsendlistService, so a single send record can come back with several detail records.
	 * Its paramStr is tkChannelsend, matching the model argument. It shares the name and
	 * description 发送数据 with autoSend, so only the code tells the two apart; unlike autoSend it
	 * declares ApiException.
	 */
	@ApiMethod(code = "tk.channelsend.saveSendTkChannelsend", name = "发送数据", paramStr = "tkChannelsend", description = "发送数据")
	public List<TkChannelsendlist>  saveSendTkChannelsend(TkChannelsend tkChannelsend)throws ApiException;


	/**
	 * Takes no arguments, returns nothing and declares no ApiException, so a caller receives
	 * neither data nor a checked failure from it, and whatever records it works on must come from
	 * outside the call because none are passed in.
	 */
	@ApiMethod(code = "tk.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();

}

/*
 * Declares the API contract for channel send detail records, again in two parallel groups:
 * TkChannelsendlist and its TkChannelsendlistbak counterpart. Each group has add, batch add, state
 * change by ID or by tenant code plus record code, edit, fetch, delete and a paged query over a
 * parameter map. @ApiService publishes it as tkChannelsendlistService, and each @ApiMethod maps a
 * code beginning tk.channelsendlist. to one method, with paramStr giving the argument names in
 * order. TkChannelsendService.saveSendTkChannelsend returns TkChannelsendlist values, the same
 * type that saveChannelsendlist and saveApiSendChannelsendlist accept here. The interface holds no
 * state and fixes no call order.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendlistbakDomain;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;
import com.talvibex.laser.service.tk.model.TkChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * As in the send service, names and descriptions repeat between the two groups, so only the code,
 * which adds bak, separates them. The bak ByCode methods name their code parameter
 * channelsendlistCode, the same name the main group uses, and their paramStr repeats it. The main
 * add takes the TkChannelsendlist model while the bak add takes a TkChannelsendlistbakDomain; the
 * main batch add returns List<TkChannelsendlist> while the bak batch add returns one String.
 * saveApiSendChannelsendlist takes one TkChannelsendlist, named waChannelsendlist in both
 * signature and paramStr, and returns a String. ID fetch and paged query declare no ApiException.
 */
@ApiService(id = "tkChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface TkChannelsendlistService extends BaseService{
	/**
	 * 渠道数据发送明细新增
	 * @param tkChannelsendlist
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "tkChannelsendlist", description = "渠道数据发送明细新增")
	public String saveChannelsendlist(TkChannelsendlist tkChannelsendlist)throws ApiException ;
	
	
	/**
	 * 批量新增渠道数据发送明细
	 * @param tkChannelsendlistDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "tkChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
	public List<TkChannelsendlist>  saveChannelsendlistBatch(List<TkChannelsendlistDomain> tkChannelsendlistDomainList)throws ApiException ;
	/**
	 * 渠道数据发送明细状态更新ID
	 * @param channelsendlistId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送明细状态更新CODE
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送明细修改
	 * @param tkChannelsendlistDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "tkChannelsendlistDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendlist(TkChannelsendlistDomain tkChannelsendlistDomain)throws ApiException;
	/**
	 * 根据ID获取渠道数据发送明细
	 * @param channelsendlistId
	 * @return
	 */
	@ApiMethod(code = "tk.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
	public TkChannelsendlist getChannelsendlist(Integer channelsendlistId);
	
	/**
	 * 根据ID删除渠道数据发送明细
	 * @param channelsendlistId
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
	public void deleteChannelsendlist(Integer channelsendlistId)throws ApiException;
	/**
	 * 渠道数据发送明细分页查询
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "tk.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<TkChannelsendlist> queryChannelsendlistPage(Map<String, Object> params);
	/**
	 * 根据code获取渠道数据发送明细
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	public TkChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)throws ApiException;
	/**
	 * 根据code删除渠道数据发送明细
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode)throws ApiException;



	/**
	 * 渠道数据发送明细新增
	 * @param tkChannelsendlistbakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细新增", paramStr = "tkChannelsendlistbakDomain", description = "渠道数据发送明细新增")
	public String saveChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain)throws ApiException ;
	
	
	/**
	 * 批量新增渠道数据发送明细
	 * @param tkChannelsendlistbakDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细批量新增", paramStr = "tkChannelsendlistbakDomainList", description = "渠道数据发送明细批量新增")
	public String  saveChannelsendlistbakBatch(List<TkChannelsendlistbakDomain> tkChannelsendlistbakDomainList)throws ApiException ;
	/**
	 * 渠道数据发送明细状态更新ID
	 * @param channelsendlistbakId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
	public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送明细状态更新CODE
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
	public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException ;
	/**
	 * 渠道数据发送明细修改
	 * @param tkChannelsendlistbakDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细修改", paramStr = "tkChannelsendlistbakDomain", description = "渠道数据发送明细修改")
	public void updateChannelsendlistbak(TkChannelsendlistbakDomain tkChannelsendlistbakDomain)throws ApiException;
	/**
	 * 根据ID获取渠道数据发送明细
	 * @param channelsendlistbakId
	 * @return
	 */
	@ApiMethod(code = "tk.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
	public TkChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);
	
	/**
	 * 根据ID删除渠道数据发送明细
	 * @param channelsendlistbakId
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
	public void deleteChannelsendlistbak(Integer channelsendlistbakId)throws ApiException;
	/**
	 * 渠道数据发送明细分页查询
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "tk.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	public QueryResult<TkChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> params);
	/**
	 * 根据code获取渠道数据发送明细
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
	public TkChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)throws ApiException;
	/**
	 * 根据code删除渠道数据发送明细
	 * @param tenantCode
	 * @param channelsendlistCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "tk.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
	public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)throws ApiException;

    /**
     * @param waChannelsendlist
     */
    @ApiMethod(code = "tk.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "waChannelsendlist", description = "推送数据")
    public String saveApiSendChannelsendlist(TkChannelsendlist waChannelsendlist) throws ApiException;




    /**
     * Takes no arguments, returns nothing and declares no ApiException, so whatever it loads
     * cannot come from the caller, and the caller gets no result or checked failure back. Nothing
     * in this interface requires it to run before or after the other methods.
     */
    @ApiMethod(code = "tk.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();

}

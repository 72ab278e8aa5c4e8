/*
 * Declares the remote API contract, registered under service id pteChannelsendlistService, for two
 * parallel record families, PteChannelsendlist and PteChannelsendlistbak, which get matching
 * operations: single and batch save from a domain object, state change by numeric id or by
 * tenantCode plus channelsendlistCode, full update, fetch and delete by id or by code, and a paged
 * query driven by a parameter map. Every @ApiMethod code starts with pte.channelsendlist., and
 * paramStr lists the argument names in declaration order, with "map" standing for paramMap. The
 * batch saves differ: the PteChannelsendlist one returns the saved models, the bak one returns a
 * String. PteChannelsendlist is also the element type returned by
 * PteChannelsendService.saveSendChannelsend.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistbakDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * PteChannelsendlist service
 * 
 */
@ApiService(id = "pteChannelsendlistService", name = "推送服务明细", description = "推送服务明细服务")
public interface PteChannelsendlistService extends BaseService {

	/**
	 * 新增推送服务明细
	 *
	 * @param pteChannelsendlistDomain
	 */
	@ApiMethod(code = "pte.channelsendlist.saveChannelsendlist", name = "推送服务明细新增", paramStr = "pteChannelsendlistDomain", description = "推送服务明细新增")
	String saveChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain)
			throws ApiException;

	/**
	 * 批量新增推送服务明细
	 *
	 * @param pteChannelsendlistDomainList
	 */
	@ApiMethod(code = "pte.channelsendlist.saveChannelsendlistBatch", name = "推送服务明细批量新增", paramStr = "pteChannelsendlistDomainList", description = "推送服务明细批量新增")
	List<PteChannelsendlist> saveChannelsendlistBatch(
			List<PteChannelsendlistDomain> pteChannelsendlistDomainList)
			throws ApiException;

	/**
	 * 推送服务明细状态更新ID
	 *
	 * @param channelsendlistId
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlistState", name = "推送服务明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "推送服务明细状态更新ID")
	void updateChannelsendlistState(Integer channelsendlistId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 推送服务明细状态更新CODE
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlistStateByCode", name = "推送服务明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "推送服务明细状态更新CODE")
	void updateChannelsendlistStateByCode(String tenantCode,
			String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * 推送服务明细修改
	 *
	 * @param pteChannelsendlistDomain
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlist", name = "推送服务明细修改", paramStr = "pteChannelsendlistDomain", description = "推送服务明细修改")
	void updateChannelsendlist(PteChannelsendlistDomain pteChannelsendlistDomain)
			throws ApiException;

	/**
	 * 根据ID获取推送服务明细
	 *
	 * @param channelsendlistId
	 */
	@ApiMethod(code = "pte.channelsendlist.getChannelsendlist", name = "根据ID获取推送服务明细", paramStr = "channelsendlistId", description = "根据ID获取推送服务明细")
	PteChannelsendlist getChannelsendlist(Integer channelsendlistId);

	/**
	 * 根据ID删除推送服务明细
	 *
	 * @param channelsendlistId
	 */
	@ApiMethod(code = "pte.channelsendlist.deleteChannelsendlist", name = "根据ID删除推送服务明细", paramStr = "channelsendlistId", description = "根据ID删除推送服务明细")
	void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

	/**
	 * 获取推送服务明细分页列表
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pte.channelsendlist.queryChannelsendlistPage", name = "推送服务明细分页查询", paramStr = "map", description = "推送服务明细分页查询")
	QueryResult<PteChannelsendlist> queryChannelsendlistPage(
			Map<String, Object> paramMap);

	/**
	 * 根据code获取推送服务明细
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.getChannelsendlistByCode", name = "根据code获取推送服务明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取推送服务明细")
	PteChannelsendlist getChannelsendlistByCode(String tenantCode,
			String channelsendlistCode) throws ApiException;

	/**
	 * 根据code删除推送服务明细
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除推送服务明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除推送服务明细")
	void deleteChannelsendlistByCode(String tenantCode,String channelsendlistCode) throws ApiException;

	/**
	 * 新增推送服务明细
	 *
	 * @param pteChannelsendlistbakDomain
	 */
	@ApiMethod(code = "pte.channelsendlist.saveChannelsendlistbak", name = "推送服务明细新增", paramStr = "pteChannelsendlistbakDomain", description = "推送服务明细新增")
	String saveChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain)
			throws ApiException;

	/**
	 * 批量新增推送服务明细
	 *
	 * @param pteChannelsendlistbakDomainList
	 */
	@ApiMethod(code = "pte.channelsendlist.saveChannelsendlistbakBatch", name = "推送服务明细批量新增", paramStr = "pteChannelsendlistbakDomainList", description = "推送服务明细批量新增")
	String saveChannelsendlistbakBatch(
			List<PteChannelsendlistbakDomain> pteChannelsendlistbakDomainList)
			throws ApiException;

	/**
	 * 推送服务明细状态更新ID
	 *
	 * @param channelsendlistbakId
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlistbakState", name = "推送服务明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "推送服务明细状态更新ID")
	void updateChannelsendlistbakState(Integer channelsendlistbakId,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * 推送服务明细状态更新CODE
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlistbakStateByCode", name = "推送服务明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "推送服务明细状态更新CODE")
	void updateChannelsendlistbakStateByCode(String tenantCode,
			String channelsendlistCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * 推送服务明细修改
	 *
	 * @param pteChannelsendlistbakDomain
	 */
	@ApiMethod(code = "pte.channelsendlist.updateChannelsendlistbak", name = "推送服务明细修改", paramStr = "pteChannelsendlistbakDomain", description = "推送服务明细修改")
	void updateChannelsendlistbak(PteChannelsendlistbakDomain pteChannelsendlistbakDomain)
			throws ApiException;

	/**
	 * 根据ID获取推送服务明细
	 *
	 * @param channelsendlistbakId
	 */
	@ApiMethod(code = "pte.channelsendlist.getChannelsendlistbak", name = "根据ID获取推送服务明细", paramStr = "channelsendlistbakId", description = "根据ID获取推送服务明细")
	PteChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

	/**
	 * 根据ID删除推送服务明细
	 *
	 * @param channelsendlistbakId
	 */
	@ApiMethod(code = "pte.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除推送服务明细", paramStr = "channelsendlistbakId", description = "根据ID删除推送服务明细")
	void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

	/**
	 * 获取推送服务明细分页列表
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pte.channelsendlist.queryChannelsendlistbakPage", name = "推送服务明细分页查询", paramStr = "map", description = "推送服务明细分页查询")
	QueryResult<PteChannelsendlistbak> queryChannelsendlistbakPage(
			Map<String, Object> paramMap);
	/**
	 * 根据code获取推送服务明细
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取推送服务明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取推送服务明细")
	PteChannelsendlistbak getChannelsendlistbakByCode(String tenantCode,
			String channelsendlistCode) throws ApiException;

	/**
	 * 根据code删除推送服务明细
	 *
	 * @param tenantCode
	 *            ,channelsendlistCode
	 */
	@ApiMethod(code = "pte.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除推送服务明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除推送服务明细")
	void deleteChannelsendlistbakByCode(String tenantCode,String channelsendlistCode) throws ApiException;


    /**
     * saveApiSendChannelsendlist takes one PteChannelsendlist model, the same type that
     * PteChannelsendService.saveSendChannelsend returns in its list, so results from that method
     * are of a type this one accepts. It reports its outcome as a boolean and also declares
     * ApiException, so a caller has to handle both the returned value and a thrown exception. The
     * paramStr gives the argument name as "pteChannelsendlist", which is the name the API
     * framework uses when mapping the call to this parameter. Its display name "push data" differs
     * from the "send data" label used on the PteChannelsendService send methods.
     */
    @ApiMethod(code = "pte.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "pteChannelsendlist", description = "推送数据")
    boolean saveApiSendChannelsendlist(PteChannelsendlist PteChannelsendlist) throws ApiException;

	/**
	 * loadSendChannelsendlistProcess takes no argument, which is why its paramStr is the empty
	 * string, and returns nothing, so a caller gets no result or count back from the call itself.
	 * Its display name is "load db". Unlike most operations in this interface it declares no
	 * ApiException, so any failure reaching a caller cannot be a checked ApiException. With no
	 * input, the work it does cannot be narrowed per call through this signature.
	 */
	@ApiMethod(code = "pte.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	void loadSendChannelsendlistProcess();
	
}

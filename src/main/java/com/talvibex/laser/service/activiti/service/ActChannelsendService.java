/*
 * Declares the bus contract for channel-send records: create, batch create, state change by id or
 * by tenant and code, update, fetch, delete and paged query, then the same set for
 * ActChannelsendBak, then send operations. The methods declare only signatures and bus metadata.
 * Each paramStr lists the parameter names in signature order, with map standing for the Map
 * argument. Every code starts with act.channelsend except autoSend's.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.activiti.domain.ActChannelsendBakDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendBak;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * Exposed on the service bus under the id actChannelsendService. Each ApiMethod code below is the
 * external name callers invoke, so renaming a Java method does not change the bus contract, but
 * changing a code does.
 */
@ApiService(id="actChannelsendService",name="渠道信息推送流水服务",description="渠道信息推送流水服务服务")
public interface ActChannelsendService extends BaseService{
	
	
	
	
	
	/**
	 * Returns the stored record.
	 */
	@ApiMethod(code = "act.channelsend.saveChannelsend", name = "渠道信息推送流水服务新增", paramStr = "actChannelsendDomain", description = "渠道信息推送流水服务新增")
	public ActChannelsend saveChannelsend(ActChannelsendDomain actChannelsendDomain)
			throws ApiException;
	
	/**
	 * Takes the same list type and returns the same List<ActChannelsend> as saveChannelsendsBatch;
	 * only the bus code and display name separate them.
	 */
	@ApiMethod(code = "act.channelsend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "actChannelsendDomainList", description = "渠道信息推送流水服务批量新增")
	public List<ActChannelsend> saveChannelsendBatch(List<ActChannelsendDomain> actChannelsendDomainList)
			throws ApiException;
	
	
	
	/**
	 * Carries both the new dataState and the caller's oldDataState beside the id, plus a free map
	 * of extra values.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	public void updateChannelsendState(Integer channelsendId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	
	/**
	 * Differs from saveChannelsendBatch in its return type: this one hands back the ActChannelsend
	 * list. The bus codes differ only by the extra "s", so keep them distinct when adding methods.
	 */
	@ApiMethod(code = "act.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "actChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<ActChannelsend> saveChannelsendsBatch(List<ActChannelsendDomain> actChannelsendDomainList)
			throws ApiException;
	
	/**
	 * tenantCode and channelsendCode together pick the record here, as in getChannelsendByCode and
	 * deleteChannelsendByCode; in every by-code method tenantCode comes first.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	public void updateChannelsendStateByCode(String tenantCode ,String channelsendCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;
	/**
	 * Takes a full domain object like saveChannelsend but returns nothing, so a caller that needs
	 * the stored state must fetch it again.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "actChannelsendDomain", description = "渠道信息推送流水服务修改")
	public void updateChannelsend(ActChannelsendDomain actChannelsendDomain)
			throws ApiException;
		/**
		 * Fetch by numeric id; unlike getChannelsendByCode it declares no ApiException.
		 */
		@ApiMethod(code = "act.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
	public ActChannelsend getChannelsend(Integer channelsendId);

		/**
		 * Deletes by numeric id; deleteChannelsendByCode is the tenant-and-code counterpart.
		 */
		@ApiMethod(code = "act.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
	public void deleteChannelsend(Integer channelsendId)
			throws ApiException;

	  	/**
	  	 * All criteria arrive as entries of the one map; the result is a QueryResult page of
	  	 * ActChannelsend.
	  	 */
	  	@ApiMethod(code = "act.channelsend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	public QueryResult<ActChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

	
	@ApiMethod(code = "act.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
	public ActChannelsend getChannelsendByCode(String tenantCode ,String channelsendCode) throws ApiException;
	
	@ApiMethod(code = "act.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
	public void deleteChannelsendByCode(String tenantCode ,String channelsendCode) throws ApiException;
	
	
	/**
	 * The Bak methods mirror the main set one for one, operating on ActChannelsendBak. Their
	 * display names repeat the main set's wording, so only the code and the paramStr tell them
	 * apart.
	 */
	@ApiMethod(code = "act.channelsend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "actChannelsendBakDomain", description = "渠道信息推送流水服务新增")
	public String saveChannelsendBak(ActChannelsendBakDomain actChannelsendBakDomain)
			throws ApiException;
	
	/**
	 * Unlike the main batch save, the Bak batch save returns a String, not the saved records.
	 */
	@ApiMethod(code = "act.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "actChannelsendBakDomainList", description = "渠道信息推送流水服务批量新增")
	public String saveChannelsendBakBatch(List<ActChannelsendBakDomain> actChannelsendBakDomainList)
			throws ApiException;
	
	/**
	 * Same argument shape as updateChannelsendState, keyed by the Bak id.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	public void updateChannelsendBakState(Integer channelsendBakId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	/**
	 * The Bak record is picked by tenantCode with channelsendBakCode.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	public void updateChannelsendBakStateByCode(String tenantCode ,String channelsendBakCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;
	/**
	 * Takes an ActChannelsendBakDomain and returns nothing.
	 */
	@ApiMethod(code = "act.channelsend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "actChannelsendBakDomain", description = "渠道信息推送流水服务修改")
	public void updateChannelsendBak(ActChannelsendBakDomain actChannelsendBakDomain)
			throws ApiException;
		/**
		 * Returns the ActChannelsendBak model; declares no ApiException, like getChannelsend.
		 */
		@ApiMethod(code = "act.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
	public ActChannelsendBak getChannelsendBak(Integer channelsendBakId);

		/**
		 * Bak delete by id, mirroring deleteChannelsend.
		 */
		@ApiMethod(code = "act.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
	public void deleteChannelsendBak(Integer channelsendBakId)
			throws ApiException;

	  	/**
	  	 * Paged query over Bak records, again driven only by the map.
	  	 */
	  	@ApiMethod(code = "act.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	public QueryResult<ActChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

	
	/**
	 * Declares ApiException, unlike the id-based getChannelsendBak.
	 */
	@ApiMethod(code = "act.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
	public ActChannelsendBak getChannelsendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;
	
	@ApiMethod(code = "act.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
	public void deleteChannelsendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;
	
	/**
	 * Takes a single model object rather than a domain object and returns the ActChannelsendList
	 * entries produced by the send.
	 */
	@ApiMethod(code = "act.channelsend.saveSendActChannelsend", name = "发送数据", paramStr = "actChannelsend", description = "发送数据")
	public List<ActChannelsendList> saveSendActChannelsend(ActChannelsend actChannelsend) throws ApiException;

	/**
	 * Shares its display name and signature with saveChannelsendsBatch; only the code
	 * act.channelsend.saveSendActChannelsendBatch tells them apart on the bus. Unlike the single
	 * saveSendActChannelsend, it takes domain objects and returns ActChannelsend records rather
	 * than list entries.
	 */
	@ApiMethod(code = "act.channelsend.saveSendActChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "actChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<ActChannelsend> saveSendActChannelsendBatch(List<ActChannelsendDomain> actChannelsendDomainList) throws ApiException;

	/**
	 * The only code here under res. instead of act.; paramStr is empty because the method takes no
	 * arguments, and it returns nothing and declares no ApiException.
	 */
	@ApiMethod(code = "res.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();
	
}

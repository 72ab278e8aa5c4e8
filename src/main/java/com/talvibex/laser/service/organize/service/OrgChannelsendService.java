/*
 * Declares the remote contract for channel send records and their Bak counterparts, each method
 * bound by @ApiMethod to a dotted ESB code whose paramStr names the arguments in call order.
 * Records are found either by integer id or by tenantCode plus a code string, and every get,
 * delete and state update here exists in both forms. The Bak methods repeat the main save, update,
 * state, get, delete and page operations but take and return the Bak domain and model types. The
 * send methods take built records and return the records or list entries they produce, while
 * autoSend takes no input at all.
 */
package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgChannelsendBakDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgChannelsendBak;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;

import java.util.List;
import java.util.Map;

@ApiService(id="orgChannelsendService",name="渠道信息推送流水服务",description="渠道信息推送流水服务服务")
public interface OrgChannelsendService extends BaseService{
	
	
	
	
	
	/**
	 * Takes the domain form of a record, not the OrgChannelsend model, and returns a String
	 * instead of the stored model.
	 */
	@ApiMethod(code = "org.channelsend.saveChannelsend", name = "渠道信息推送流水服务新增", paramStr = "orgChannelsendDomain", description = "渠道信息推送流水服务新增")
	public String saveChannelsend(OrgChannelsendDomain orgChannelsendDomain)
			throws ApiException;
	
	/**
	 * Batch form of the save above, returning one String for the whole list rather than one value
	 * per element.
	 */
	@ApiMethod(code = "org.channelsend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "orgChannelsendDomainList", description = "渠道信息推送流水服务批量新增")
	public String saveChannelsendBatch(List<OrgChannelsendDomain> orgChannelsendDomainList)
			throws ApiException;
	
	
	
	/**
	 * Takes both the new dataState and the oldDataState the record is expected to hold, plus a
	 * free map. The fourth name in paramStr is map, not the Java parameter name paramMap.
	 */
	@ApiMethod(code = "org.channelsend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	public void updateChannelsendState(Integer channelsendId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	
	/**
	 * Unlike saveChannelsendBatch, this batch save returns a list of OrgChannelsend models, so the
	 * caller gets records back instead of a single String.
	 */
	@ApiMethod(code = "org.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "orgChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<OrgChannelsend> saveChannelsendsBatch(List<OrgChannelsendDomain> orgChannelsendDomainList)
			throws ApiException;
	
	/**
	 * Code-based twin of updateChannelsendState: the record is picked by tenantCode plus
	 * channelsendCode instead of the integer id, with the same state pair and map.
	 */
	@ApiMethod(code = "org.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	public void updateChannelsendStateByCode(String tenantCode ,String channelsendCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;
	@ApiMethod(code = "org.channelsend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "orgChannelsendDomain", description = "渠道信息推送流水服务修改")
	public void updateChannelsend(OrgChannelsendDomain orgChannelsendDomain)
			throws ApiException;
		/**
		 * Returns the model directly and declares no ApiException, unlike getChannelsendByCode.
		 */
		@ApiMethod(code = "org.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
	public OrgChannelsend getChannelsend(Integer channelsendId);

		@ApiMethod(code = "org.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
	public void deleteChannelsend(Integer channelsendId)
			throws ApiException;

	  	/**
	  	 * All filters and paging settings come in through the map, and the matching rows come back
	  	 * wrapped in a QueryResult of OrgChannelsend.
	  	 */
	  	@ApiMethod(code = "org.channelsend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	public QueryResult<OrgChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

	
	@ApiMethod(code = "org.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
	public OrgChannelsend getChannelsendByCode(String tenantCode ,String channelsendCode) throws ApiException;
	
	@ApiMethod(code = "org.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
	public void deleteChannelsendByCode(String tenantCode ,String channelsendCode) throws ApiException;
	
	
	/**
	 * From here down, the same operations act on the Bak types, which are addressed by
	 * channelsendBakId or by tenantCode plus channelsendBakCode.
	 */
	@ApiMethod(code = "org.channelsend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "orgChannelsendBakDomain", description = "渠道信息推送流水服务新增")
	public String saveChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain)
			throws ApiException;
	
	@ApiMethod(code = "org.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "orgChannelsendBakDomainList", description = "渠道信息推送流水服务批量新增")
	public String saveChannelsendBakBatch(List<OrgChannelsendBakDomain> orgChannelsendBakDomainList)
			throws ApiException;
	
	@ApiMethod(code = "org.channelsend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
	public void updateChannelsendBakState(Integer channelsendBakId , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;

	@ApiMethod(code = "org.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
	public void updateChannelsendBakStateByCode(String tenantCode ,String channelsendBakCode , Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException;
	@ApiMethod(code = "org.channelsend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "orgChannelsendBakDomain", description = "渠道信息推送流水服务修改")
	public void updateChannelsendBak(OrgChannelsendBakDomain orgChannelsendBakDomain)
			throws ApiException;
		@ApiMethod(code = "org.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
	public OrgChannelsendBak getChannelsendBak(Integer channelsendBakId);

		@ApiMethod(code = "org.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
	public void deleteChannelsendBak(Integer channelsendBakId)
			throws ApiException;

	  	@ApiMethod(code = "org.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
	public QueryResult<OrgChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

	
	@ApiMethod(code = "org.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
	public OrgChannelsendBak getChannelsendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;
	
	@ApiMethod(code = "org.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
	public void deleteChannelsendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;
	
	/**
	 * Takes a single model record, not a domain, and returns OrgChannelsendList entries, so one
	 * send call can yield several list items.
	 */
	@ApiMethod(code = "org.channelsend.saveSendOrgChannelsend", name = "发送数据", paramStr = "orgChannelsend", description = "发送数据")
	public List<OrgChannelsendList> saveSendOrgChannelsend(OrgChannelsend orgChannelsend) throws ApiException;

	/**
	 * Has the same paramStr, name and return type as saveChannelsendsBatch; the two differ only in
	 * method name and code.
	 */
	@ApiMethod(code = "org.channelsend.saveSendOrgChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "orgChannelsendDomainList", description = "渠道数据发送批量新增")
	public List<OrgChannelsend> saveSendOrgChannelsendBatch(List<OrgChannelsendDomain> orgChannelsendDomainList) throws ApiException;

	/**
	 * The only method here with no parameters and an empty paramStr, and the only code in this
	 * interface outside the org.channelsend group.
	 */
	@ApiMethod(code = "res.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();
	
}

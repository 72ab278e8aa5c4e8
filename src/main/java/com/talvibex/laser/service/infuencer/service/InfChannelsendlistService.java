/*
 * Declares the service contract for live-stream data send detail records (直播数据发送明细), with two
 * parallel sets of create, state-update, modify, fetch, page-query and delete operations: one for
 * InfChannelsendlist and one for InfChannelsendlistbak. Save and modify calls take the matching
 * Domain type, while get, getByCode and the page queries return the model type. A caller therefore
 * builds a Domain to write a record and gets a model back when reading. A record is addressed
 * either by integer id or by the pair tenantCode plus a code string, and each state update passes
 * a new dataState, an oldDataState and a free-form map. Two further operations take or use no
 * Domain: one pushes a model record and returns a map, and the other takes no input at all.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendlistbakDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * The id matches the interface name with a lower-case first letter, and every ApiMethod below has
 * a distinct code string. The name and description strings repeat between the plain and bak
 * methods; for example, saveChannelsendlist and saveChannelsendlistbak are both named 直播数据发送明细新增.
 * Only the code tells such pairs apart, so search by the exact code when renaming or routing a
 * call. Each paramStr lists the parameter names in call order, as in
 * tenantCode,channelsendlistCode for the two String arguments of the by-code methods.
 */
@ApiService(id="infChannelsendlistService",name="直播数据发送明细",description="直播数据发送明细服务")
public interface InfChannelsendlistService extends BaseService {
	
	 	/**
	 	 * 直播数据发送明细新增
	 	 * @param infChannelsendlistDomain
	 	 * @throws ApiException
	 	 */
		@ApiMethod(code = "inf.channelsendlist.saveChannelsendlist", name = "直播数据发送明细新增", paramStr = "infChannelsendlistDomain", description = "直播数据发送明细新增")
	    String saveChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) throws ApiException;
		/**
		 *  直播数据发送明细 批量新增
		 * @param infChannelsendlistDomainList
		 * @throws ApiException
		 */
		@ApiMethod(code = "inf.channelsendlist.saveChannelsendlistBatch", name = "直播数据发送明细批量新增", paramStr = "infChannelsendlistDomainList", description = "直播数据发送明细批量新增")
	    String saveChannelsendlistBatch(List<InfChannelsendlistDomain> infChannelsendlistDomainList) throws ApiException;
		
		/**
		 * Takes the same list of InfChannelsendlistDomain as saveChannelsendlistBatch and shares
		 * its name and description. It differs in returning a list of InfChannelsendlist instead
		 * of a String. The two codes differ only by the s in saveChannelsendlistsBatch, so the
		 * caller chooses the result shape by picking the code. Neither declaration says what an
		 * empty or null list yields.
		 */
		@ApiMethod(code = "inf.channelsendlist.saveChannelsendlistsBatch", name = "直播数据发送明细批量新增", paramStr = "infChannelsendlistDomainList", description = "直播数据发送明细批量新增")
		List<InfChannelsendlist>  saveChannelsendlistsBatch(List<InfChannelsendlistDomain> infChannelsendlistDomainList) throws ApiException;
		
		/**
		 * 直播数据发送明细数据状态更新
		 */
    	@ApiMethod(code = "inf.posichannelsendlisttion.updateChannelsendlistState", name = "直播数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "直播数据发送明细状态更新ID")
	    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	
    	/**
    	 * 直播数据发送明细数据状态更新
    	 */
    	@ApiMethod(code = "inf.channelsendlist.updateChannelsendlistStateByCode", name = "直播数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "直播数据发送明细状态更新CODE")
    	void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	    	
    	/**
    	 * 直播数据发送明细修改
    	 * @param infChannelsendlistDomain
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.updateChannelsendlist", name = "直播数据发送明细修改", paramStr = "infChannelsendlistDomain", description = "直播数据发送明细修改")
	    void updateChannelsendlist(InfChannelsendlistDomain infChannelsendlistDomain) throws ApiException;
	    
        /**
         * 直播数据发送明细获取
         * @param channelsendlistId
         * @return
         */
        @ApiMethod(code = "inf.channelsendlist.getChannelsendlist", name = "根据ID获取直播数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取直播数据发送明细")
	    public InfChannelsendlist getChannelsendlist(Integer channelsendlistId);
	    
	    /**
    	 * 删除直播数据发送明细
    	 * @param channelsendlistId
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.deleteChannelsendlist", name = "根据ID删除直播数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除直播数据发送明细")
	    void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;
	    
	    /**
    	 * 直播数据发送明细分页查询
    	 * @param map
    	 * @return
    	 */
    	@ApiMethod(code = "inf.channelsendlist.queryChannelsendlistPage", name = "直播数据发送明细分页查询", paramStr = "map", description = "直播数据发送明细分页查询")
	    QueryResult<InfChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);
    	
    	/**
    	 * 通过code获取直播数据发送明细
    	 */
    	@ApiMethod(code = "inf.channelsendlist.getChannelsendlistByCode", name = "根据code获取直播数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取直播数据发送明细")
    	InfChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;
    	
    	/**
    	 * 删除直播数据发送明细
    	 * @param tenantCode
    	 * @param channelsendlistCode
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除直播数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除直播数据发送明细")
    	void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;
    	
    	 /**
	 	 * 直播数据发送明细新增
	 	 * @param infChannelsendlistbakDomain
	 	 * @throws ApiException
	 	 */
		@ApiMethod(code = "inf.channelsendlist.saveChannelsendlistbak", name = "直播数据发送明细新增", paramStr = "infChannelsendlistbakDomain", description = "直播数据发送明细新增")
	    String saveChannelsendlistbak(InfChannelsendlistbakDomain infChannelsendlistbakDomain) throws ApiException;
		/**
		 *  直播数据发送明细 批量新增
		 * @param infChannelsendlistbakDomainList
		 * @throws ApiException
		 */
		@ApiMethod(code = "inf.channelsendlist.saveChannelsendlistbakBatch", name = "直播数据发送明细批量新增", paramStr = "infChannelsendlistbakDomainList", description = "直播数据发送明细批量新增")
	    String saveChannelsendlistbakBatch(List<InfChannelsendlistbakDomain> infChannelsendlistbakDomainList) throws ApiException;
		/**
		 * 直播数据发送明细数据状态更新
		 */
    	@ApiMethod(code = "inf.channelsendlist.updateChannelsendlistbakState", name = "直播数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "直播数据发送明细状态更新ID")
	    void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	
    	/**
    	 * 直播数据发送明细数据状态更新
    	 */
    	@ApiMethod(code = "inf.channelsendlist.updateChannelsendlistbakStateByCode", name = "直播数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "直播数据发送明细状态更新CODE")
    	void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    	    	
    	/**
    	 * 直播数据发送明细修改
    	 * @param infChannelsendlistbakDomain
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.updateChannelsendlistbak", name = "直播数据发送明细修改", paramStr = "infChannelsendlistbakDomain", description = "直播数据发送明细修改")
	    void updateChannelsendlistbak(InfChannelsendlistbakDomain infChannelsendlistbakDomain) throws ApiException;
	    
        /**
         * 直播数据发送明细获取
         * @param channelsendlistbakId
         * @return
         */
        @ApiMethod(code = "inf.channelsendlist.getChannelsendlistbak", name = "根据ID获取直播数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取直播数据发送明细")
	    public InfChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);
	    
	    /**
    	 * 删除直播数据发送明细
    	 * @param channelsendlistbakId
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除直播数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除直播数据发送明细")
	    void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;
	    
	    /**
    	 * 直播数据发送明细分页查询
    	 * @param map
    	 * @return
    	 */
    	@ApiMethod(code = "inf.channelsendlist.queryChannelsendlistbakPage", name = "直播数据发送明细分页查询", paramStr = "map", description = "直播数据发送明细分页查询")
	    QueryResult<InfChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);
    	
    	/**
    	 * 通过code获取直播数据发送明细
    	 */
    	@ApiMethod(code = "inf.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取直播数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取直播数据发送明细")
    	InfChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;
    	
    	/**
    	 * 删除直播数据发送明细
    	 * @param tenantCode
    	 * @param channelsendlistCode
    	 * @throws ApiException
    	 */
        @ApiMethod(code = "inf.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除直播数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除直播数据发送明细")
    	void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;
        
        /**
         * Unlike the save methods above, this push operation (推送数据) takes the InfChannelsendlist
         * model itself rather than a Domain. A record returned by getChannelsendlist,
         * getChannelsendlistByCode or a page query can therefore be passed straight in without
         * converting it. The result is a Map of String to Object rather than a code or a record,
         * and this contract fixes none of its keys. The same model type is the first argument of
         * sendApiReturn in InfInfuencerBaseService, which takes a map beside it.
         */
        @ApiMethod(code = "inf.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "infChannelsendlist", description = "推送数据")
    	Map<String, Object> saveApiSendChannelsendlist(InfChannelsendlist infChannelsendlist) throws ApiException;
        
        /**
         * This is the only method in the interface with no parameters, which is why its paramStr
         * is empty, and it returns nothing. Its name and description are 加载db (load db). Like the
         * plain and bak get-by-id and page-query methods, it declares no ApiException, so callers
         * need no checked-exception handling for it.
         */
        @ApiMethod(code = "inf.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    	void loadSendChannelsendlistProcess();
}

/*
 * Declares a service contract, registered under the id ctChannelsendListService, with two parallel
 * groups of operations. The first group covers create, batch create, state update, update, fetch,
 * delete and paged query for CtChannelsendList records. The second group has the same set for
 * CtChannelsendListBak records. Records are reached either by an Integer id or by a tenantCode
 * plus channelsendlistCode pair. Each method carries an ApiMethod code whose paramStr lists the
 * parameter names in declaration order, so renaming or reordering a parameter means changing
 * paramStr to match.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtChannelsendListBakDomain;
import com.talvibex.laser.service.customer.domain.CtChannelsendListDomain;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.model.CtChannelsendListBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 类CtChannelsendListService.java的实现描述：【接口】渠道数据发送明细
 */
@ApiService(id = "ctChannelsendListService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface CtChannelsendListService extends BaseService{

	/**
	 * Takes the domain type CtChannelsendListDomain rather than the CtChannelsendList model and
	 * returns a single String.
	 */
	@ApiMethod(code = "ct.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "ctChannelsendListDomain", description = "渠道数据发送明细新增")
    String saveChannelsendList(CtChannelsendListDomain ctChannelsendListDomain)  throws ApiException;
	
	/**
	 * This method and the one below share the same name and description attributes, so only their
	 * code strings and return types tell them apart; this one returns a single String for the
	 * whole list.
	 */
	@ApiMethod(code = "ct.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List <CtChannelsendListDomain> ctChannelsendListDomainList)  throws ApiException;

	/**
	 * Unlike saveChannelsendListBatch, this returns a list of CtChannelsendList models, so callers
	 * that need the saved records use this code; its code spells "channelsendlistsBatch" with a
	 * lower-case l and a plural, and must be matched exactly.
	 */
	@ApiMethod(code = "ct.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListDomainList", description = "渠道数据发送明细批量新增")
	List<CtChannelsendList> saveChannelsendlistsBatch(List <CtChannelsendListDomain> ctChannelsendListDomainList)  throws ApiException;

	/**
	 * The code here uses the prefix ct.posichannelsendlisttion rather than ct.channelsendlist, so
	 * callers must use it exactly as written; both the new dataState and oldDataState are passed,
	 * together with a free-form paramMap that paramStr names "map".
	 */
	@ApiMethod(code = "ct.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListState(Integer channelsendlistId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	/**
	 * Same state change as the id-keyed method, but the record is located by tenantCode and
	 * channelsendlistCode together, so a code alone is not enough to find it.
	 */
	@ApiMethod(code = "ct.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;
	
    @ApiMethod(code = "ct.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "ctChannelsendListDomain", description = "渠道数据发送明细修改")
    void updateChannelsendList(CtChannelsendListDomain ctChannelsendListDomain)  throws ApiException;
   
    /**
     * Declares no ApiException, unlike the by-code lookup further down, so callers get no checked
     * exception from this method.
     */
    @ApiMethod(code = "ct.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    CtChannelsendList getChannelsendList(Integer channelsendlistId);

    @ApiMethod(code = "ct.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendList(Integer channelsendlistId)  throws ApiException;
    
    /**
     * All query criteria travel as untyped entries in paramMap; this method declares no checked
     * exception, and results come back wrapped in QueryResult.
     */
    @ApiMethod(code = "ct.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<CtChannelsendList> queryChannelsendListPage(Map<String, Object> paramMap);

	@ApiMethod(code = "ct.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    CtChannelsendList getChannelsendListByCode(String tenantCode,String channelsendlistCode)  throws ApiException;

    @ApiMethod(code = "ct.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListByCode(String tenantCode,String channelsendlistCode)  throws ApiException;
    
    /**
     * The Bak operations mirror the main ones one for one, and several reuse the exact name
     * attribute of their main counterpart, so only the code string separates them.
     */
    @ApiMethod(code = "ct.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "ctChannelsendListBakDomain", description = "渠道数据发送明细新增")
    String saveChannelsendListBak(CtChannelsendListBakDomain ctChannelsendListBakDomain)  throws ApiException;
	
	@ApiMethod(code = "ct.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "ctChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBakBatch(List <CtChannelsendListBakDomain> ctChannelsendListBakDomainList)  throws ApiException;

	/**
	 * Keyed by channelsendlistbakId, a separate id parameter from channelsendlistId, although the
	 * name attribute matches the main record's state update.
	 */
	@ApiMethod(code = "ct.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListBakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

	/**
	 * The by-code Bak operations still name their key parameter channelsendlistCode, the same name
	 * the main record's by-code methods use.
	 */
	@ApiMethod(code = "ct.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListBakStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;
	
    @ApiMethod(code = "ct.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "ctChannelsendListBakDomain", description = "渠道数据发送明细修改")
    void updateChannelsendListBak(CtChannelsendListBakDomain ctChannelsendListBakDomain)  throws ApiException;
   
    @ApiMethod(code = "ct.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    CtChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId);

    @ApiMethod(code = "ct.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendListBak(Integer channelsendlistbakId)  throws ApiException;
    
    /**
     * Parallels queryChannelsendListPage: criteria in paramMap, no checked exception, results in
     * QueryResult of the Bak model.
     */
    @ApiMethod(code = "ct.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<CtChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> paramMap);

	@ApiMethod(code = "ct.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    CtChannelsendListBak getChannelsendListBakByCode(String tenantCode,String channelsendlistCode)  throws ApiException;

    @ApiMethod(code = "ct.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListBakByCode(String tenantCode,String channelsendlistCode)  throws ApiException;

	/**
	 * Takes the CtChannelsendList model directly rather than the domain type that the save methods
	 * above accept, and returns a String.
	 */
	@ApiMethod(code = "ct.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "ctChannelsendList", description = "推送数据")
	String saveApiSendChannelsendlist(CtChannelsendList ctChannelsendList)  throws ApiException;

	/**
	 * The empty paramStr matches the empty parameter list; the method returns nothing and, unlike
	 * most operations here, declares no ApiException.
	 */
	@ApiMethod(code = "ct.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
	void loadSendChannelsendlistProcess() ;
}

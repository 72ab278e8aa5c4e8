/*
 * Declares the remote contract for user task detail records, exposed through the ESB annotations
 * so that each method is published under its own `reb.memjobList` code. Writes take a
 * `RebMemjobListDomain`, and reads return the `RebMemjobList` model. So callers send one type and
 * get back another. Records can be reached in two ways: by integer ID, or by a tenant code paired
 * with a record code. Queries take a loose `Map` of criteria rather than typed parameters. Paged
 * queries return a `QueryResult`, and the completion query returns a `List<String>`. Every
 * mutating method declares `ApiException`. Of the read methods, only the by-code lookup declares
 * it; the by-ID lookup and the queries do not.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.reb.model.RebMemjobList;

import java.util.List;
import java.util.Map;

@ApiService(id = "rebMemjobListService", name = "用户任务明细", description = "用户任务明细服务")
public interface RebMemjobListService extends BaseService {

	/**
	 * 用户任务明细新增
	 * 
	 * @param rebMemjobListDomain
	 * @return String
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.saveMemjobList", name = "用户任务明细新增", paramStr = "rebMemjobListDomain", description = "用户任务明细新增")
    public String saveMemjobList(RebMemjobListDomain rebMemjobListDomain) throws ApiException;
    
    /**
	 * 用户任务明细批量新增
	 * 
	 * @param rebMemjobListDomainList
	 * @return String
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.saveMemjobListBatch", name = "用户任务明细批量新增", paramStr = "rebMemjobListDomainList", description = "用户任务明细批量新增")
    public String saveMemjobListBatch(List<RebMemjobListDomain> rebMemjobListDomainList)throws ApiException;

	/**
	 * 用户任务明细状态更新ID
	 * 
	 * @param memjobListId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.updateMemjobListState", name = "用户任务明细状态更新ID", paramStr = "memjobListId,dataState,oldDataState,map", description = "用户任务明细状态更新ID")
    public void updateMemjobListState(Integer memjobListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	/**
	 * 用户任务明细状态更新CODE
	 * 
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "reb.memjobList.updateMemjobListStateByCode", name = "用户任务明细状态更新CODE", paramStr = "tenantCode,memjobListCode,dataState,oldDataState,map", description = "用户任务明细状态更新CODE")
    public void updateMemjobListStateByCode(String tenantCode, String rebMemjobListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

	/**
	 * 用户任务明细修改
	 * 
	 * @param rebMemjobListDomain
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.updateMemjobList", name = "用户任务明细修改", paramStr = "rebMemjobListDomain", description = "用户任务明细修改")
    public void updateMemjobList(RebMemjobListDomain rebMemjobListDomain)throws ApiException;
    
    /**
	 * 用户任务明细查询
	 * 
	 * @param memjobListId
	 * @return RebMemjobList
	 */
    @ApiMethod(code = "reb.memjobList.getMemjobList", name = "根据ID获取用户任务明细", paramStr = "memjobListId", description = "根据ID获取用户任务明细")
    public RebMemjobList getMemjobList(Integer memjobListId);

	/**
	 * 用户任务明细删除
	 * 
	 * @param memjobListId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.deleteMemjobList", name = "根据ID删除用户任务明细", paramStr = "memjobListId", description = "根据ID删除用户任务明细")
    public void deleteMemjobList(Integer memjobListId)throws ApiException; 
    

    /**
     * 用户任务明细分页查询
     * 
     * @param paramMap
     * @return QueryResult<RebMemjobList>
     */
    @ApiMethod(code = "reb.memjobList.queryMemjobListPage", name = "用户任务明细分页查询", paramStr = "map", description = "用户任务明细分页查询")
    public QueryResult<RebMemjobList> queryMemjobListPage(Map<String, Object> paramMap);
    
    /**
     * 用户任务待结算返利统计
     * 
     * @param paramMap
     * @return QueryResult<RebMemjobList>
     */
    @ApiMethod(code = "reb.memjobList.queryMemjobListAndPricePage", name = "用户任务待结算返利统计", paramStr = "map", description = "用户任务待结算返利统计")
    public QueryResult<RebMemjobList> queryMemjobListAndPricePage(Map<String, Object> paramMap);

	/**
	 * 用户任务明细查询
	 * 
	 * @param tenantCode
	 * @return RebMemjobList
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.getMemjobListByCode", name = "根据code获取用户任务明细", paramStr = "tenantCode,memjobListCode", description = "根据code获取用户任务明细")
    public RebMemjobList getMemjobListByCode(String tenantCode, String memjobListCode)throws ApiException;
    
    /**
	 * 删除用户任务明细
	 * 
	 * @param tenantCode
	 * @param memjobListCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "reb.memjobList.deleteMemjobListByCode", name = "根据code删除用户任务明细", paramStr = "tenantCode,memjobListCode", description = "根据code删除用户任务明细")
    public void deleteMemjobListByCode(String tenantCode, String memjobListCode)throws ApiException;
    
    /**
     * 根据code删除用户任务明细
     * @param tenantCode
     * @param memjobCode
     * @throws ApiException
     */
    @ApiMethod(code = "reb.memjobList.deleteMemjobListByMemjobCode", name = "根据code删除用户任务明细", paramStr = "tenantCode,memjobCode", description = "根据code删除用户任务明细")
    public void deleteMemjobListByMemjobCode(String tenantCode, String memjobCode)throws ApiException;
    
    
    /**
	 * 用户任务量修改
	 * 
	 * @param rebMemjobListDomain
	 * @throws ApiException 
	 */
    @ApiMethod(code = "reb.memjobList.updateMemjobListNum", name = "用户任务量修改", paramStr = "rebMemjobListDomain", description = "用户任务量修改")
    public void updateMemjobListNum(RebMemjobListDomain rebMemjobListDomain)throws ApiException;
    
    /**
	 * 用户任务明细完成与否分页查询
	 * 
	 * @param map
	 * @return List<String>
	 */
	@ApiMethod(code = "reb.memjobList.queryMemjobListDone", name = "用户任务明细完成与否分页查询", paramStr = "map", description = "用户任务明细完成与否分页查询")
	public List<String> queryMemjobListDone(Map<String, Object> map);

}

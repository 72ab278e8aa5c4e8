package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmPtaskexDomain;
import com.talvibex.laser.service.pm.domain.PmPtasklistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPtaskex;
import com.talvibex.laser.service.pm.model.PmPtasklist;

import java.util.List;
import java.util.Map;

@ApiService(id = "pmPtasklistService", name = "营销活动任务执行明细", description = "营销活动任务执行明细服务")
public interface PmPtasklistService extends BaseService {
	
	/**
	* 营销活动任务执行明细新增
	* @param pmPtasklistDomain
	* @return String
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Ptasklist.savePtasklist", name = "营销活动任务执行明细新增", paramStr = "pmPtasklistDomain", description = "营销活动任务执行明细新增")
    public String savePtasklist(PmPtasklistDomain pmPtasklistDomain)
    throws ApiException;

	/**
	 * 营销活动任务执行明细批量新增
	 * @param pmPtasklistDomainList 
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.Ptasklist.savePtasklistBatch", name = "营销活动任务执行明细批量新增", paramStr = "pmPtasklistDomainList", description = "营销活动任务执行明细批量新增")
    public String savePtasklistBatch(List<PmPtasklistDomain> pmPtasklistDomainList)
    throws ApiException;

    /**
	 * 营销活动任务执行明细根据ID修改状态
	 * @param ptasklistId
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.updatePtasklistState", name = "营销活动任务执行明细状态更新ID", paramStr = "ptasklistId,dataState,oldDataState,map", description = "营销活动任务执行明细状态更新ID")
	public void updatePtasklistState(Integer ptasklistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	 * 营销活动任务执行明细根据CODE修改状态
	 * @param tenantCode
	 * @param ptasklistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.updatePtasklistStateByCode", name = "营销活动任务执行明细状态更新CODE", paramStr = "tenantCode,ptasklistCode,dataState,oldDataState,map", description = "营销活动任务执行明细状态更新CODE")
	public void updatePtasklistStateByCode(String tenantCode, String ptasklistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	* 营销活动任务执行明细修改
	* @param pmPtasklistDomain
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Ptasklist.updatePtasklist", name = "营销活动任务执行明细修改", paramStr = "pmPtasklistDomain", description = "营销活动任务执行明细修改")
	public void updatePtasklist(PmPtasklistDomain pmPtasklistDomain)
			throws ApiException;

	/**
	 * 营销活动任务执行明细获取
	 * @param ptasklistId
	 * @return PmPtasklist
	 */
    @ApiMethod(code = "pm.Ptasklist.getPtasklist", name = "根据ID获取营销活动任务执行明细", paramStr = "ptasklistId", description = "根据ID获取营销活动任务执行明细")
	public PmPtasklist getPtasklist(Integer ptasklistId);
	
    /**
	 * 营销活动任务执行明细删除
	 * @param ptasklistId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "pm.Ptasklist.deletePtasklist", name = "根据ID删除营销活动任务执行明细", paramStr = "ptasklistId", description = "根据ID删除营销活动任务执行明细")
	public void deletePtasklist(Integer ptasklistId) throws ApiException;

	/**
	 * 营销活动任务执行明细分页查询
	 * @param map
	 * @return QueryResult<PmPtasklist>
	 */
    @ApiMethod(code = "pm.Ptasklist.queryPtasklistPage", name = "营销活动任务执行明细分页查询", paramStr = "map", description = "营销活动任务执行明细分页查询")
	public QueryResult<PmPtasklist> queryPtasklistPage(Map<String, Object> map);
	
	/**
	 * 营销活动任务执行明细根据code获取
	 * @param tenantCode
	 * @param ptasklistCode
	 * @return PmPtasklist
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.getPtasklistByCode", name = "根据code获取营销活动任务执行明细", paramStr = "tenantCode,ptasklistCode", description = "根据code获取营销活动任务执行明细")
	public PmPtasklist getPtasklistByCode(String tenantCode, String ptasklistCode)
			throws ApiException;

	/**
	 * 营销活动任务执行明细根据code删除
	 * @param tenantCode
	 * @param ptasklistCode 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.deletePtasklistByCode", name = "根据code删除营销活动任务执行明细", paramStr = "tenantCode,ptasklistCode", description = "根据code删除营销活动任务执行明细")
	public void deletePtasklistByCode(String tenantCode, String ptasklistCode)
			throws ApiException;
	
	
	/**
	* 营销活动任务执行新增
	* @param pmPtaskexDomain
	* @return String
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Ptasklist.savePtaskex", name = "营销活动任务执行新增", paramStr = "pmPtaskexDomain", description = "营销活动任务执行新增")
    public String savePtaskex(PmPtaskexDomain pmPtaskexDomain)
    throws ApiException;

	/**
	 * 营销活动任务执行批量新增
	 * @param pmPtaskexDomainList 
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.Ptasklist.savePtaskexBatch", name = "营销活动任务执行批量新增", paramStr = "pmPtaskexDomainList", description = "营销活动任务执行批量新增")
    public String savePtaskexBatch(List<PmPtaskexDomain> pmPtaskexDomainList)
    throws ApiException;

    /**
	 * 营销活动任务执行根据ID修改状态
	 * @param ptaskexId
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.updatePtaskexState", name = "营销活动任务执行状态更新ID", paramStr = "ptaskexId,dataState,oldDataState,map", description = "营销活动任务执行状态更新ID")
	public void updatePtaskexState(Integer ptaskexId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	 * 营销活动任务执行根据CODE修改状态
	 * @param tenantCode
	 * @param ptaskexCode
	 * @param dataState
	 * @param oldDataState
	 * @param map 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.updatePtaskexStateByCode", name = "营销活动任务执行状态更新CODE", paramStr = "tenantCode,ptaskexCode,dataState,oldDataState,map", description = "营销活动任务执行状态更新CODE")
	public void updatePtaskexStateByCode(String tenantCode, String ptaskexCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;
	
	/**
	* 营销活动任务执行修改
	* @param pmPtaskexDomain
	* @throws ApiException
	
	 */
    @ApiMethod(code = "pm.Ptasklist.updatePtaskex", name = "营销活动任务执行修改", paramStr = "pmPtaskexDomain", description = "营销活动任务执行修改")
	public void updatePtaskex(PmPtaskexDomain pmPtaskexDomain)
			throws ApiException;

	/**
	 * 营销活动任务执行获取
	 * @param ptaskexId
	 * @return PmPtaskex
	 */
    @ApiMethod(code = "pm.Ptasklist.getPtaskex", name = "根据ID获取营销活动任务执行", paramStr = "ptaskexId", description = "根据ID获取营销活动任务执行")
	public PmPtaskex getPtaskex(Integer ptaskexId);
	
    /**
	 * 营销活动任务执行删除
	 * @param ptaskexId
	 * @throws ApiException 
	 */
    @ApiMethod(code = "pm.Ptasklist.deletePtaskex", name = "根据ID删除营销活动任务执行", paramStr = "ptaskexId", description = "根据ID删除营销活动任务执行")
	public void deletePtaskex(Integer ptaskexId) throws ApiException;

	/**
	 * 营销活动任务执行分页查询
	 * @param map
	 * @return QueryResult<PmPtaskex>
	 */
    @ApiMethod(code = "pm.Ptasklist.queryPtaskexPage", name = "营销活动任务执行分页查询", paramStr = "map", description = "营销活动任务执行分页查询")
	public QueryResult<PmPtaskex> queryPtaskexPage(Map<String, Object> map);
	
	/**
	 * 营销活动任务执行根据code获取
	 * @param tenantCode
	 * @param ptaskexCode
	 * @return PmPtaskex
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.getPtaskexByCode", name = "根据code获取营销活动任务执行", paramStr = "tenantCode,ptaskexCode", description = "根据code获取营销活动任务执行")
	public PmPtaskex getPtaskexByCode(String tenantCode, String ptaskexCode)
			throws ApiException;

	/**
	 * 营销活动任务执行根据code删除
	 * @param tenantCode
	 * @param ptaskexCode 
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.Ptasklist.deletePtaskexByCode", name = "根据code删除营销活动任务执行", paramStr = "tenantCode,ptaskexCode", description = "根据code删除营销活动任务执行")
	public void deletePtaskexByCode(String tenantCode, String ptaskexCode)
			throws ApiException;
	
	/**
	 * 任务业务流水
	 * @param pmPtaskexBean
	 * @return List<PmChannelsend>
	 * @throws ApiException
	 */
    @ApiMethod(code = "pm.Ptasklist.savePtasklistEx", name = "任务业务流水", paramStr = "pmPtaskexBean", description = "任务业务流水")
    public List<PmChannelsend> savePtasklistEx(PmPtaskexBean pmPtaskexBean)
    throws ApiException;
	
}

package com.talvibex.laser.service.potential.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtOpContractDomain;
import com.talvibex.laser.service.potential.domain.PtOpContractTaskDomain;
import com.talvibex.laser.service.potential.model.PtOpContractTask;

import java.util.List;
import java.util.Map;

/**
 * PtOpContractTask表服务接口
 */
@ApiService(id = "ptOpContractTaskService", name = "合同任务", description = "合同任务服务")
public interface PtOpContractTaskService extends BaseService {

	/**
	 * 检查导入合同任务
	 * @param importList
	 * @param channelType
	 * @throws ApiException
	 */
	@ApiMethod(code = "pt.PtOpContractTask.checkImportList", name = "检查导入合同任务", paramStr = "importList,channelType", description = "检查导入合同任务")
    JSONObject checkImportList(JSONArray importList,Integer channelType) throws ApiException;
	
	/**
     * 保存合同任务批量新增
     * @param ptOpContractTaskDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractTask.savePtOpContractTaskBatch", name = "合同任务批量新增", paramStr = "ptOpContractTaskDomainList", description = "合同任务批量新增")
    String savePtOpContractTaskBatch(List<PtOpContractTaskDomain> ptOpContractTaskDomainList) throws ApiException;
 
    /**
     * 批量更新合同任务
     * @param contractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractTask.updatePtOpContractTaskList", name = "合同任务批量更新", paramStr = "contractDomain", description = "合同任务批量更新")
    void updatePtOpContractTaskList(PtOpContractDomain contractDomain) throws ApiException;
	/**
     * 保存合同任务新增
     * @param ptOpContractTaskDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractTask.savePtOpContractTask", name = "合同任务新增", paramStr = "ptOpContractTaskDomain", description = "合同任务新增")
    String savePtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) throws ApiException;
        
    /**
     * 更新合同任务状态
     * @param opcontractTkId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.PtOpContractTask.updatePtOpContractTaskState", name = "合同任务状态更新ID", paramStr = "opcontractTkId,dataState,oldDataState,map", description = "合同任务状态更新ID")
    void updatePtOpContractTaskState(Integer opcontractTkId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
     * 更新合同任务状态
     * @param tenantCode
     * @param opcontractTkCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */    
    @ApiMethod(code = "pt.PtOpContractTask.updatePtOpContractTaskStateByCode", name = "合同任务状态更新CODE", paramStr = "tenantCode,opcontractTkCode,dataState,oldDataState,map", description = "合同任务状态更新CODE")
    void updatePtOpContractTaskStateByCode(String tenantCode, String opcontractTkCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
        
    /**
     * 更新合同任务
     * @param ptOpContractTaskDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractTask.updatePtOpContractTask", name = "合同任务修改", paramStr = "ptOpContractTaskDomain", description = "合同任务修改")
    void updatePtOpContractTask(PtOpContractTaskDomain ptOpContractTaskDomain) throws ApiException;
    
    /**
     * 查询合同任务信息
     * @param opcontractTkId
     * @return PtOpContractTask
     */
    @ApiMethod(code = "pt.PtOpContractTask.getPtOpContractTask", name = "根据ID获取合同任务", paramStr = "opcontractTkId", description = "根据ID获取合同任务")
    PtOpContractTask getPtOpContractTask(Integer opcontractTkId);
        
    /**
     * 删除合同任务
     * @param opcontractTkId
     * @throws ApiException
     */
    @ApiMethod(code = "pt.PtOpContractTask.deletePtOpContractTask", name = "根据ID删除合同任务", paramStr = "opcontractTkId", description = "根据ID删除合同任务")
    void deletePtOpContractTask(Integer opcontractTkId) throws ApiException;
    
    /**
     * 分页查询合同任务
     * @param paramMap
     * @return QueryResult<PtOpContractTask>
     */
    @ApiMethod(code = "pt.PtOpContractTask.queryPtOpContractTaskPage", name = "合同任务分页查询", paramStr = "map", description = "合同任务分页查询")
    QueryResult<PtOpContractTask> queryPtOpContractTaskPage(Map<String, Object> paramMap);

	/**
     * 根据Code获取合同任务
     * @param tenantCode
     * @param opcontractTkCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.PtOpContractTask.getPtOpContractTaskByCode", name = "根据code获取合同任务", paramStr = "tenantCode,opcontractTkCode", description = "根据code获取合同任务")
	PtOpContractTask getPtOpContractTaskByCode(String tenantCode, String opcontractTkCode) throws ApiException ;
	
	/**
     * 删除合同任务
     * @param tenantCode
     * @param opcontractTkCode
     * @throws ApiException
     */
	@ApiMethod(code = "pt.PtOpContractTask.deletePtOpContractTaskByCode", name = "根据code删除合同任务", paramStr = "tenantCode,opcontractTkCode", description = "根据code删除合同任务")
	void deletePtOpContractTaskByCode(String tenantCode, String opcontractTkCode) throws ApiException;
    
}

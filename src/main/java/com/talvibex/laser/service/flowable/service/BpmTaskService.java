package com.talvibex.laser.service.flowable.service;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmTaskDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * business
 * bpm_任务表
 * </p>
 *
 */
@ApiService(id = "bpmTaskService", name = "bpm_任务", description = "bpm_任务服务")
public interface BpmTaskService extends BaseService{
	
	 
    /**
     *
     * bpm_任务新增
     * @param bpmTaskDomain
     * @throws ApiException
     */
    @ApiMethod( code = "bpm.bpmTask.saveTask", name = "bpm_任务新增", paramStr = "bpmTaskDomain", description = "bpm_任务新增"    )
    String saveTask(BpmTaskDomain bpmTaskDomain) throws ApiException;

    /**
     *
     * bpm_任务批量新增
     * @param bpmTaskDomainList
     * @throws ApiException
     */
    @ApiMethod( code = "bpm.bpmTask.saveTaskBatch", name = "bpm_任务批量新增", paramStr = "bpmTaskDomainList", description = "bpm_任务批量新增"    )
    String saveTaskBatch(List<BpmTaskDomain> bpmTaskDomainList) throws ApiException;

    /**
     *
     * bpm_任务状态更新ID
     * @param bpmTaskId,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod( code = "bpm.bpmTask.updateTaskState", name = "bpm_任务状态更新ID", paramStr = "bpmTaskId,dataState,oldDataState,map", description = "bpm_任务状态更新ID"    )
    void updateTaskState(Integer bpmTaskId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     *
     * bpm_任务状态更新CODE
     * @param tenantCode,bpmTaskCode,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod( code = "bpm.bpmTask.updateTaskStateByCode", name = "bpm_任务状态更新CODE", paramStr = "tenantCode,bpmTaskCode,dataState,oldDataState,map", description = "bpm_任务状态更新CODE"    )
    void updateTaskStateByCode(String tenantCode, String bpmTaskCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

   /**
    *
    * bpm_任务修改
    * @param bpmTaskDomain
    * @throws ApiException
    */
    @ApiMethod( code = "bpm.bpmTask.updateTask", name = "bpm_任务修改", paramStr = "bpmTaskDomain", description = "bpm_任务修改"    )
    void updateTask(BpmTaskDomain bpmTaskDomain) throws ApiException;

    /**
     *
     * 根据ID获取bpm_任务
     * @param bpmTaskId
     */
    @ApiMethod( code = "bpm.bpmTask.getTask", name = "根据ID获取bpm_任务", paramStr = "bpmTaskId", description = "根据ID获取bpm_任务"    )
    BpmTaskDomain getTask(Integer bpmTaskId);

    /**
     *
     * 根据ID删除bpm_任务
     * @param bpmTaskId
     * @throws ApiException
     */
    @ApiMethod( code = "bpm.bpmTask.deleteTask", name = "根据ID删除bpm_任务", paramStr = "bpmTaskId", description = "根据ID删除bpm_任务"    )
    void deleteTask(Integer bpmTaskId) throws ApiException;

     /**
     *
     * bpm_任务分页查询
     * @param map
     */
    @ApiMethod( code = "bpm.bpmTask.queryTaskPage", name = "bpm_任务分页查询", paramStr = "map", description = "bpm_任务分页查询"    )
    QueryResult<BpmTaskDomain> queryTaskPage(Map<String, Object> params);

    /**
     * 
     * 根据code获取bpm_任务
     * @param tenantCode,bpmTaskCode
     * @throws ApiException 
     */
    @ApiMethod( code = "bpm.bpmTask.getTaskByCode", name = "根据code获取bpm_任务", paramStr = "tenantCode,bpmTaskCode", description = "根据code获取bpm_任务"    )
    BpmTaskDomain getTaskByCode(String tenantCode, String bpmTaskCode) throws ApiException;    
 
    /**
     * 
     * 根据code删除bpm_任务
     * @param tenantCode,bpmTaskCode
     * @throws ApiException 
     */
    @ApiMethod( code = "bpm.bpmTask.deleteTaskByCode", name = "根据code删除bpm_任务", paramStr = "tenantCode,bpmTaskCode", description = "根据code删除bpm_任务"    )
    void deleteTaskByCode(String tenantCode, String bpmTaskCode) throws ApiException;

}

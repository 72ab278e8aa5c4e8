/*
 * Declares the remote contract for task records: create one or a batch, change state, edit, read,
 * delete, page through them, and build a task from an order contract. A record is addressed either
 * by its integer id or by a tenant code together with a task code. The state calls take a new
 * dataState, an oldDataState and a loose parameter map beside their typed arguments. Unlike the
 * task list and task type contracts, the create, edit and state-change calls here return a list of
 * TkChannelsend records rather than a String or nothing.
 */
package com.talvibex.laser.service.tk.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.domain.OcContractDomain;
import com.talvibex.laser.service.tk.domain.TkTaskDomain;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkTask;

import java.util.List;
import java.util.Map;

/**
 * Each ApiMethod code here is tk.task followed by the method name. Each paramStr names the
 * parameters in declared order, sometimes under a name other than the Java one: getTask and
 * deleteTask list taskId for id, and queryTaskPage lists map for paras. For example,
 * updateTaskStateByCode lists tenantCode,taskCode,dataState,oldDataState,map for its five
 * parameters. When a signature changes, keep paramStr matching the parameter list in count and
 * order. Unlike the rest, getTask, queryTaskPage and sendOrderTask declare no ApiException.
 */
@ApiService(id = "tkTaskService", name = "任务", description = "任务服务")
public interface TkTaskService extends BaseService{
    	
    /**
     * 任务新增
     * @param tkTaskDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.saveTask", name = "任务新增", paramStr = "tkTaskDomain", description = "任务新增")
    List<TkChannelsend> saveTask(TkTaskDomain tkTaskDomain) throws ApiException;

    /**
     * 任务批量新增
     * @param tkTaskDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.saveTaskBatch", name = "任务批量新增", paramStr = "tkTaskDomainList", description = "任务批量新增")
    List<TkChannelsend> saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException;

    /**
     * 任务状态更新ID
     * @param taskId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTaskState", name = "任务状态更新ID", paramStr = "taskId,dataState,oldDataState,map", description = "任务状态更新ID")
    List<TkChannelsend> updateTaskState(Integer taskId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)
    						throws ApiException;
    /**
     * 任务状态更新CODE
     * @param tenantCode
     * @param taskCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTaskStateByCode", name = "任务状态更新CODE", paramStr = "tenantCode,taskCode,dataState,oldDataState,map", description = "任务状态更新CODE")
    public List<TkChannelsend> updateTaskStateByCode(String tenantCode,String taskCode,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    	
    /**
     * 任务修改
     * @param tkTaskDomain
     * @throws ApiException
     */
    @ApiMethod(code = "tk.task.updateTask", name = "任务修改", paramStr = "tkTaskDomain", description = "任务修改")
    public List<TkChannelsend> updateTask(TkTaskDomain tkTaskDomain) throws ApiException;
    
    /**
     * 根据ID获取任务
     * @param id
     * @return
     */
    @ApiMethod(code = "tk.task.getTask", name = "根据ID获取任务", paramStr = "taskId", description = "根据ID获取任务")
    public TkTask getTask(Integer id);

    /**
     * 根据ID删除任务
     * @param id
     */
    @ApiMethod(code = "tk.task.deleteTask", name = "根据ID删除任务", paramStr = "taskId", description = "根据ID删除任务")
    public void deleteTask(Integer id)  throws ApiException;

	/**
     * 任务分页查询
     * @param paras
     * @return
     */
    @ApiMethod(code = "tk.task.queryTaskPage", name = "任务分页查询", paramStr = "map", description = "任务分页查询")
    public QueryResult<TkTask> queryTaskPage(Map<String, Object> paras);
    
    /**
     * 根据code获取任务
     * @param taskCode
     * @return
     */
    @ApiMethod(code = "tk.task.getTaskByCode", name = "根据code获取任务", paramStr = "tenantCode,taskCode", description = "根据code获取任务")
    public TkTask getTaskByCode(String tenantCode,String taskCode) throws ApiException;
	/**
     *  根据code删除任务
     * @param taskCode
     */
    @ApiMethod(code = "tk.task.deleteTaskByCode", name = "根据code删除任务", paramStr = "tenantCode,taskCode", description = "根据code删除任务")
	public void deleteTaskByCode(String tenantCode,String taskCode) throws ApiException;


    /**
     * 订单推送生成任务
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "tk.task.sendOrderTask", name = "订单推送生成任务", paramStr = "ocContractDomain", description = "订单推送生成任务")
    public String sendOrderTask(OcContractDomain ocContractDomain);
}

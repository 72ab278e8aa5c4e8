/*
 * Declares the remote operations over IfTask records under if.finterface codes, covering the same
 * save, update, state, get, delete, page and by-code set as the other services here. It adds a
 * save variant that returns a CallContext, the type IfExecutorService.execute also returns, plus
 * two argument-less operations named in their annotations as an active interface call and a
 * compensation call. Writes take an IfTaskDomain and reads return IfTask. State changes send the
 * new and old dataState together.
 */
package com.talvibex.laser.service.finterface.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.domain.CallContext;
import com.talvibex.laser.service.finterface.domain.IfTaskDomain;
import com.talvibex.laser.service.finterface.model.IfTask;

import java.util.Map;

/**
 * description 对外接口任务Service
 */
@ApiService(id = "ifTaskService", name = "对外接口任务", description = "对外接口任务")
public interface IfTaskService extends BaseService {

    /**
     * Returns a String; compare saveTaskBySend, which takes the same IfTaskDomain but returns a
     * CallContext.
     */
    @ApiMethod(code = "if.finterface.saveTask", name = "对外接口任务新增", paramStr = "ifTaskDomain", description = "")
    public String saveTask(IfTaskDomain ifTaskDomain) throws ApiException;

    /**
     * Arguments follow paramStr order: task ID, new state, previous state.
     */
    @ApiMethod(code = "if.finterface.updateTaskState", name = "对外接口任务状态更新", paramStr = "taskId,dataState,oldDataState", description = "")
    public void updateTaskState(Integer taskId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "if.finterface.updateTask", name = "对外接口任务修改", paramStr = "ifTaskDomain", description = "")
    public void updateTask(IfTaskDomain ifTaskDomain) throws ApiException;

    @ApiMethod(code = "if.finterface.getTask", name = "根据ID获取对外接口任务", paramStr = "taskId", description = "")
    public IfTask getTask(Integer taskId);

    @ApiMethod(code = "if.finterface.deleteTask", name = "根据ID删除对外接口任务", paramStr = "taskId", description = "")
    public void deleteTask(Integer taskId) throws ApiException;

    /**
     * The map carries whatever filter and paging keys the implementation reads; none are fixed
     * here.
     */
    @ApiMethod(code = "if.finterface.queryTaskPage", name = "对外接口任务分页查询", paramStr = "map", description = "对外接口任务分页查询")
    public QueryResult<IfTask> queryTaskPage(Map<String, Object> map);

    @ApiMethod(code = "if.finterface.getTaskByCode", name = "根据code获取对外接口任务", paramStr = "map", description = "根据code获取对外接口任务")
    public IfTask getTaskByCode(Map<String, Object> map);

    @ApiMethod(code = "if.finterface.delTaskByCode", name = "根据code删除对外接口任务", paramStr = "map", description = "根据code删除对外接口任务")
    public void delTaskByCode(Map<String, Object> map);

    /**
     * Shares its annotation display name with saveTask, so the code string, not the name, tells
     * the two apart.
     */
    @ApiMethod(code = "if.finterface.saveTaskBySend", name = "对外接口任务新增", paramStr = "ifTaskDomain", description = "")
    public CallContext saveTaskBySend(IfTaskDomain ifTaskDomain) throws ApiException;

    /**
     * Takes nothing and returns nothing, so any outcome is visible only through side effects such
     * as stored tasks or logs.
     */
    @ApiMethod(code = "if.finterface.downloadExecute", name = "主动调用接口", paramStr = "", description = "")
    public void downloadExecute();

    /**
     * Same void, no-argument shape as downloadExecute; neither declares ApiException.
     */
    @ApiMethod(code = "if.finterface.retryExecute", name = "补偿接口", paramStr = "", description = "")
    public void retryExecute();
}

/*
 * Exposes task operations as API methods, each with its own code under the tk.task prefix and a
 * paramStr naming its parameters. Single tasks are read by id or by code and come back as TkTask,
 * paged queries return QueryResult<TkTask>, and writes take a TkTaskDomain, a list of them, an id,
 * or a tenant and task code. Operations on members alone are in TkTaskMmService, and TkTaskMapper
 * holds the statements whose names many of these methods echo.
 */
package com.talvibex.laser.service.task.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.task.domain.TkTaskDomain;
import com.talvibex.laser.service.task.model.TkTask;
import com.talvibex.laser.service.tk.model.TkChannelsend;

import java.util.List;
import java.util.Map;

/**
 * 任务管理: tasks (task code, title, start/end time, place) and their members.
 */
@ApiService(id = "tkTaskService", name = "任务管理", description = "任务管理服务")
public interface TkTaskService extends BaseService {

	/**
	 * saveTask, saveTaskBatch and both state updates return a List of TkChannelsend; the other
	 * write methods return void, apart from sendOrderTask, which returns a String.
	 */
	@ApiMethod(code = "tk.task.saveTask", name = "任务新增", paramStr = "tkTaskDomain", description = "任务新增")
	public List<TkChannelsend> saveTask(TkTaskDomain tkTaskDomain) throws ApiException;

	@ApiMethod(code = "tk.task.saveTaskBatch", name = "任务批量新增", paramStr = "tkTaskDomainList", description = "任务批量新增")
	public List<TkChannelsend> saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException;

	/**
	 * Identifies the task by id, while updateTaskStateByCode does the same by tenant and task
	 * code; TkTaskMapper has updateStateByPrimaryKey and updateStateByCode, each taking a single
	 * map.
	 */
	@ApiMethod(code = "tk.task.updateTaskState", name = "任务状态更新", paramStr = "taskId,dataState,oldDataState,map", description = "任务状态更新")
	public List<TkChannelsend> updateTaskState(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "tk.task.updateTaskStateByCode", name = "任务状态更新CODE", paramStr = "tenantCode,taskCode,dataState,oldDataState,map", description = "任务状态更新CODE")
	public List<TkChannelsend> updateTaskStateByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "tk.task.updateTask", name = "任务修改", paramStr = "tkTaskDomain", description = "任务修改")
	public void updateTask(TkTaskDomain tkTaskDomain) throws ApiException;

	@ApiMethod(code = "tk.task.getTask", name = "根据ID获取任务", paramStr = "taskId", description = "根据ID获取任务")
	public TkTask getTask(Integer taskId);

	@ApiMethod(code = "tk.task.deleteTask", name = "根据ID删除任务", paramStr = "taskId", description = "根据ID删除任务")
	public void deleteTask(Integer taskId) throws ApiException;

	/**
	 * queryTaskPage and queryTaskAndMmPage carry the same display name, so only their codes tell
	 * them apart.
	 */
	@ApiMethod(code = "tk.task.queryTaskPage", name = "任务分页查询", paramStr = "map", description = "任务分页查询")
	public QueryResult<TkTask> queryTaskPage(Map<String, Object> map);

	@ApiMethod(code = "tk.task.getTaskByCode", name = "根据code获取任务", paramStr = "map", description = "根据code获取任务")
	public TkTask getTaskByCode(Map<String, Object> map);

	/**
	 * Two deletes by code exist: this one takes a map, and deleteTaskByCode takes tenantCode and
	 * taskCode directly. Both share one display name, so the code picks between them.
	 */
	@ApiMethod(code = "tk.task.delTaskByCode", name = "根据code删除任务", paramStr = "map", description = "根据code删除任务(tkMmMark=taskMm 连成员)")
	public void delTaskByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "tk.task.deleteTaskByCode", name = "根据code删除任务", paramStr = "tenantCode,taskCode", description = "根据code删除任务")
	public void deleteTaskByCode(String tenantCode, String taskCode) throws ApiException;

	@ApiMethod(code = "tk.task.saveTaskAndMm", name = "任务及成员新增", paramStr = "tkTaskDomain", description = "任务及成员新增")
	public void saveTaskAndMm(TkTaskDomain tkTaskDomain) throws ApiException;

	@ApiMethod(code = "tk.task.updateTaskAndMm", name = "任务修改及成员追加", paramStr = "tkTaskDomain", description = "任务修改及成员追加")
	public void updateTaskAndMm(TkTaskDomain tkTaskDomain) throws ApiException;

	@ApiMethod(code = "tk.task.queryTaskAndMmPage", name = "任务分页查询", paramStr = "map", description = "任务分页查询")
	public QueryResult<TkTask> queryTaskAndMmPage(Map<String, Object> map);

	@ApiMethod(code = "tk.task.specialiTaskAndMmPage", name = "成员任务分页查询", paramStr = "map", description = "成员任务分页查询")
	public QueryResult<TkTask> specialiTaskAndMmPage(Map<String, Object> map);

	@ApiMethod(code = "tk.task.queryTaskAndMm", name = "成员任务查询", paramStr = "map", description = "成员任务查询")
	public List<TkTask> queryTaskAndMm(Map<String, Object> map);

	@ApiMethod(code = "tk.task.deleteTaskAndMm", name = "任务及成员删除", paramStr = "taskId", description = "任务及成员删除")
	public void deleteTaskAndMm(Integer taskId) throws ApiException;

	@ApiMethod(code = "tk.task.getTaskAndMm", name = "根据ID获取任务及成员", paramStr = "taskId", description = "根据ID获取任务及成员")
	public TkTask getTaskAndMm(Integer taskId);

	/**
	 * The state-count statement with this result shape, a List of maps, is declared on
	 * TkTaskMmMapper as queryStateCount, not on TkTaskMapper.
	 */
	@ApiMethod(code = "tk.task.queryTaskStateCount", name = "任务状态统计", paramStr = "map", description = "任务状态统计")
	public List<Map<String, Object>> queryTaskStateCount(Map<String, Object> map);

	/**
	 * Returns a single Map of String to String, whereas TkTaskMapper.getAddrByCodes yields a List
	 * with one map per row.
	 */
	@ApiMethod(code = "tk.task.getTasksAddrByCodes", name = "根据code获取任务地点", paramStr = "list", description = "根据code获取任务地点")
	public Map<String, String> getTasksAddrByCodes(List<String> taskCodes);

	/**
	 * Takes no arguments and has an empty paramStr; TkTaskMapper's autoForUpdateToIng and
	 * autoForUpdateToEnd are likewise argument-free.
	 */
	@ApiMethod(code = "tk.task.autoFlushStatusForUpdate", name = "任务状态刷新", paramStr = "", description = "任务状态刷新")
	public void autoFlushStatusForUpdate() throws ApiException;

	/**
	 * Takes only the task code, as TkTaskMapper.updateReportByTaskNum does, so no count is passed
	 * in.
	 */
	@ApiMethod(code = "tk.task.updateReportByTaskNum", name = "任务拓客数汇总", paramStr = "taskCode", description = "任务拓客数汇总")
	public void updateReportByTaskNum(String taskCode) throws ApiException;


    /**
     * 订单推送生成任务
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "tk.task.sendOrderTask", name = "订单推送生成任务", paramStr = "ocContractDomain", description = "订单推送生成任务")
    public String sendOrderTask(OcContractDomain ocContractDomain);
}

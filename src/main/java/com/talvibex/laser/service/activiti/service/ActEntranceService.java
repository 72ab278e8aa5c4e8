/*
 * Deploying, deleting a deployment, starting an instance, suspending or resuming an instance, and
 * completing a task return List<ActChannelsend>. Claims and definition suspension return nothing.
 * Most methods take tenantCode as the last parameter, and paramStr keeps the parameter order.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.task.Task;
import org.springframework.web.multipart.MultipartFile;

/**
 * Activiti 流程入口：部署流程定义，启动流程实例，签收、办理任务，查询历史；部署、实例和任务的变化记为渠道推送流水（actChannelsendService）。
 * 上传文件与流图的流不走路由（无 @ApiMethod）。
 */
@ApiService(id = "actEntranceService", name = "流程入口", description = "Activiti 流程入口服务")
public interface ActEntranceService {

	@ApiMethod(code = "act.actEntranceService.saveDefinitionProcess", name = "部署流程定义(类路径上的流程文件)", paramStr = "fileName,processName,tenantCode", description = "部署流程定义(类路径上的流程文件)")
	List<ActChannelsend> saveDefinitionProcess(String fileName, String processName, String tenantCode);

	/**
	 * Takes the uploaded BPMN file itself and declares ApiException, unlike the classpath variant
	 * above.
	 */
	void saveDefinitionProcessByFile(MultipartFile resourceBpmn, String tenantCode) throws ApiException;

	@ApiMethod(code = "act.actEntranceService.getProcessDefinition", name = "取流程定义(最新版本)", paramStr = "processDefinitionKey,tenantCode", description = "取流程定义(最新版本)")
	ProcessDefinition getProcessDefinition(String processDefinitionKey, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.queryDeployList", name = "部署列表", paramStr = "tenantCode", description = "部署列表")
	List<Deployment> queryDeployList(String tenantCode);

	/**
	 * The resource is found by the same key and tenant pair that getProcessDefinition takes.
	 */
	InputStream getProcessResources(String processDefinitionKey, String tenantCode);

	/**
	 * Takes no tenantCode, unlike most methods here. cascade is a boxed Boolean, so it can arrive
	 * as null.
	 */
	@ApiMethod(code = "act.actEntranceService.deleteDeployment", name = "删除部署", paramStr = "deploymentId,cascade", description = "删除部署")
	List<ActChannelsend> deleteDeployment(String deploymentId, Boolean cascade);

	/**
	 * Takes the same arguments as queryHistory and returns the same type. Only the annotation
	 * names set the two apart, as finished tasks versus all historic tasks.
	 */
	@ApiMethod(code = "act.actEntranceService.queryAlreadyHistory", name = "已办历史任务", paramStr = "processInstanceId,tenantCode", description = "已办历史任务")
	List<HistoricTaskInstance> queryAlreadyHistory(String processInstanceId, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.queryHistory", name = "历史任务", paramStr = "processInstanceId,tenantCode", description = "历史任务")
	List<HistoricTaskInstance> queryHistory(String processInstanceId, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.getUndoHistory", name = "未完成的历史活动", paramStr = "processInstanceId,tenantCode", description = "未完成的历史活动")
	HistoricActivityInstance getUndoHistory(String processInstanceId, String tenantCode);

	/**
	 * Returns the change records for the started instance rather than its id, unlike
	 * activateProcess in ActCommonService.
	 */
	@ApiMethod(code = "act.actEntranceService.saveProcessInstance", name = "启动流程实例", paramStr = "formKey,map,formid,tenantCode", description = "启动流程实例")
	List<ActChannelsend> saveProcessInstance(String formKey, Map<String, Object> map, String formid, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.getBusinessKeyByProcessInstanceId", name = "取实例的业务键", paramStr = "processInstanceId", description = "取实例的业务键")
	String getBusinessKeyByProcessInstanceId(String processInstanceId);

	/**
	 * One call covers both suspending and activating, and no tenant code is passed.
	 */
	@ApiMethod(code = "act.actEntranceService.suspendOrActivateProcessDefinition", name = "挂起/激活流程定义", paramStr = "key", description = "挂起/激活流程定义")
	void suspendOrActivateProcessDefinition(String key);

	/**
	 * Covers the instance counterpart of the definition toggle above, but with a tenant code and
	 * returned change records.
	 */
	@ApiMethod(code = "act.actEntranceService.updateProcessInstance", name = "挂起/激活流程实例", paramStr = "processInstanceId,tenantCode", description = "挂起/激活流程实例")
	List<ActChannelsend> updateProcessInstance(String processInstanceId, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.getTask", name = "取实例的当前任务", paramStr = "processInstanceId", description = "取实例的当前任务")
	Task getTask(String processInstanceId);

	/**
	 * The only candidate-task query that pages. All of its filters come from the map.
	 */
	@ApiMethod(code = "act.actEntranceService.queryPersonalTaskList", name = "候选人任务分页", paramStr = "map", description = "候选人任务分页")
	QueryResult<Task> queryPersonalTaskList(Map<String, Object> map);

	/**
	 * Narrows a candidate's tasks to one instance. queryTaskByCandidateUser below has no instance
	 * filter.
	 */
	@ApiMethod(code = "act.actEntranceService.queryGroupTask", name = "实例的候选人任务", paramStr = "processInstanceId,candidateUser,tenantCode", description = "实例的候选人任务")
	List<Task> queryGroupTask(String processInstanceId, String candidateUser, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.queryTaskByCandidateUser", name = "候选人任务", paramStr = "candidateUser,tenantCode", description = "候选人任务")
	List<Task> queryTaskByCandidateUser(String candidateUser, String tenantCode);

	@ApiMethod(code = "act.actEntranceService.claimTask", name = "签收任务", paramStr = "taskId,userId,tenantCode", description = "签收任务")
	void claimTask(String taskId, String userId, String tenantCode);

	/**
	 * Takes a key, not a task id, unlike claimTask.
	 */
	@ApiMethod(code = "act.actEntranceService.exitClaim", name = "退出签收", paramStr = "key,userId,tenantCode", description = "退出签收")
	void exitClaim(String key, String userId, String tenantCode);

	/**
	 * Unlike ActCommonService.saveTask, only the task id, assignee and tenant are passed, with no
	 * variables or audit fields.
	 */
	@ApiMethod(code = "act.actEntranceService.saveTask", name = "办理任务", paramStr = "taskId,assignee,tenantCode", description = "办理任务")
	List<ActChannelsend> saveTask(String taskId, String assignee, String tenantCode);
}

/*
 * Wraps the Activiti repository, runtime, task and history services for tenant-scoped deployments,
 * process instances and tasks. Read methods query the engine and return its objects as they are.
 * The deploy-from-classpath, delete-deployment, start-instance, toggle-instance and complete-task
 * methods each pass the affected engine object in a one-element list to a private builder. The
 * builder turns each object into a map with ActivitiUtil.tOneResult, serializes it to JSON and
 * saves one batch of ActChannelsendDomain records through ActChannelsendService. Bad input and
 * engine failures surface as ApiException, with codes built from SYS_CODE plus a method suffix.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActEntranceService;
import com.talvibex.laser.service.activiti.util.ActivitiUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.DeploymentQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;

public class ActEntranceServiceImpl extends BaseServiceImpl implements ActEntranceService {

	/**
	 * Prefix for every ApiException code raised here and the tag passed to logger.info.
	 */
	public static final String SYS_CODE = "act.activiti.ActEntranceServiceImpl";
	
	/**
	 * The four engine services are injected by Spring and are used directly by the public methods.
	 */
	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private RepositoryService repositoryService;

	@Autowired
	private HistoryService historyService;
	
	/**
	 * Receives the batched channel-send records built by the three private builders.
	 */
	@Autowired
	private ActChannelsendService actChannelsendService;

	/**
	 * Deploys a BPMN file from the processes classpath package under the given name and tenant.
	 * For example, fileName "leave.bpmn" resolves to
	 * com/talvibex/laser/service/activiti/processes/leave.bpmn. Any engine exception is replaced
	 * by an ApiException that drops the cause. The new Deployment is then recorded with direction
	 * "insert".
	 */
	public List<ActChannelsend> saveDefinitionProcess(String fileName, String processName,String tenantCode){
		if (StringUtils.isBlank(fileName) || StringUtils.isBlank(processName) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".definitionProcess.ex","参数为空");
		}
		Deployment deploy = null;
		try {
			deploy = repositoryService.createDeployment().addClasspathResource("com/talvibex/laser/service/activiti/processes/" + fileName).name(processName).tenantId(tenantCode).deploy();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".definitionProcess.ex");
		}

		if (null == deploy) {
			throw new ApiException(SYS_CODE + ".definitionProcess.ex");
		}
		List<Deployment> list =new ArrayList<Deployment>();
		list.add(deploy);
		return buidPmChannelsend(list,"insert");
	}
	
	/**
	 * Deploys an uploaded file under its original file name, which the engine uses as the resource
	 * name. The input stream is closed by try-with-resources once deploy returns. Unlike
	 * saveDefinitionProcess, no channel-send record is written and tenantCode is not checked for
	 * blank.
	 */
	public void saveDefinitionProcessByFile(MultipartFile resourceBpmn, String tenantCode) throws ApiException {
		String resourceNameBpmn;
		try {
			resourceNameBpmn = resourceBpmn.getOriginalFilename();
			try (InputStream inputStreamBpmn = resourceBpmn.getInputStream()) {
				repositoryService.createDeployment().tenantId(tenantCode).addInputStream(resourceNameBpmn, inputStreamBpmn).deploy();
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiException(SYS_CODE + ".saveDefinitionProcessByFile.ex");
		}
	

	}

	/**
	 * Returns the newest version of the definition with this key in the tenant, or null when none
	 * exists.
	 */
	public ProcessDefinition getProcessDefinition(String processDefinitionKey, String tenantCode){
		if (StringUtils.isBlank(processDefinitionKey) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".queryProceccDefinition.ex","参数为空");
		}
		ProcessDefinitionQuery definitionQuery = repositoryService.createProcessDefinitionQuery();

		ProcessDefinition processDefinition = definitionQuery.processDefinitionKey(processDefinitionKey).processDefinitionTenantId(tenantCode).latestVersion().orderByProcessDefinitionVersion().desc().singleResult();

		return processDefinition;

	}
	
	/**
	 * Lists all deployments of the tenant, newest first, with no blank check on tenantCode.
	 */
	public List<Deployment> queryDeployList(String tenantCode) {
		List<Deployment> list = repositoryService.createDeploymentQuery().deploymentTenantId(tenantCode).orderByDeploymenTime().desc().list();
		return list;
	}

	/**
	 * Looks up the latest definition version for the key and tenant, then opens the diagram
	 * resource stored in its deployment. The returned stream is not closed here, so the caller
	 * owns it and must close it.
	 */
	public InputStream getProcessResources(String processDefinitionKey, String tenantCode) {
		if (StringUtils.isBlank(processDefinitionKey) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".getProcessResources.ex","参数为空");
		}
		// 1.获取查询对象
		ProcessDefinitionQuery processDefinitionQuery = repositoryService.createProcessDefinitionQuery();
		// 2.设置查询条件
		processDefinitionQuery.processDefinitionKey(processDefinitionKey).processDefinitionTenantId(tenantCode).latestVersion();
		// 3.执行查询操作，结果只有一个流程定义
		ProcessDefinition processDefinition = processDefinitionQuery.singleResult();
		if (null == processDefinition) {
			throw new ApiException(SYS_CODE + ".getProcessResources.ex");
		}
		// 4.获取部署ID
		String deploymentId = processDefinition.getDeploymentId();
		// 5.获取流程图资源的流
		InputStream png = repositoryService.getResourceAsStream(deploymentId, processDefinition.getDiagramResourceName());
		return png;
	}
	
	/**
	 * The deployment is read before it is deleted, because afterwards the query would find
	 * nothing. That captured object is what gets recorded with direction "delete". With cascade
	 * true the engine also removes the deployment's process instances and history.
	 */
	public List<ActChannelsend> deleteDeployment(String deploymentId,Boolean cascade) {
		if (StringUtils.isBlank(deploymentId) || null ==cascade ) {
			throw new ApiException(SYS_CODE + ".deleteDeployment","参数为空");
		}
		Deployment deployment = repositoryService.createDeploymentQuery().deploymentId(deploymentId).singleResult();
		try {
			repositoryService.deleteDeployment(deploymentId, cascade);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDeployment.ex");
		}
		List<Deployment> list =new ArrayList<Deployment>();
		list.add(deployment);
		return buidPmChannelsend(list,"delete");
	}

	/**
	 * Returns only the finished tasks of the instance, oldest start first, with process and
	 * task-local variables loaded.
	 */
	public List<HistoricTaskInstance> queryAlreadyHistory(String processInstanceId, String tenantCode) {
		if (StringUtils.isBlank(processInstanceId) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".queryAlreadyHistory.ex","参数为空");
		}
		List<HistoricTaskInstance> list = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).finished().taskTenantId(tenantCode).orderByHistoricTaskInstanceStartTime().includeProcessVariables().includeTaskLocalVariables().asc().list();
		return list;

	}
	
	 /**
	  * Same query as queryAlreadyHistory but without the finished filter, so open tasks are
	  * included too.
	  */
	 public List<HistoricTaskInstance> queryHistory(String processInstanceId, String tenantCode) {
		 if (StringUtils.isBlank(processInstanceId) || StringUtils.isBlank(tenantCode)) {
				throw new ApiException(SYS_CODE + ".queryHistory.ex","参数为空");
			}
		 List<HistoricTaskInstance> list = historyService.createHistoricTaskInstanceQuery().processInstanceId(processInstanceId).taskTenantId(tenantCode).orderByHistoricTaskInstanceStartTime().includeProcessVariables().includeTaskLocalVariables().asc().list();
		 return list;
		 
	 }
	
	/**
	 * Returns the single unfinished activity of the instance, or null if none. singleResult makes
	 * the engine throw when more than one activity is still open. The tenant code goes to a
	 * like-match filter.
	 */
	public HistoricActivityInstance getUndoHistory(String processInstanceId ,String tenantCode) {
		if (StringUtils.isBlank(processInstanceId) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".getUndoHistory.ex","参数为空");
		}
		HistoricActivityInstance instance = historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstanceId).activityTenantIdLike(tenantCode).unfinished().singleResult();
		return instance;
	}
	
	/**
	 * Starts the latest definition with key formKey, using business key formKey + "." + formid.
	 * For example, "leave" and "42" give "leave.42". A null or empty map starts the instance
	 * without variables. Otherwise the same key is also put into the caller's map as variable
	 * objId before starting. tenantCode is not checked for blank.
	 */
	public List<ActChannelsend> saveProcessInstance(String formKey,Map<String, Object> map,String formid,String tenantCode){
		if (StringUtils.isBlank(formKey) || StringUtils.isBlank(formid)) {
			throw new ApiException(SYS_CODE + ".startProcessInstance.ex","参数为空");
		}
		String objId = formKey + "." + formid;
		ProcessInstance processInstance =null;
		if (MapUtil.isEmpty(map)) {
			processInstance = runtimeService.startProcessInstanceByKeyAndTenantId(formKey, objId, tenantCode);
		}else {
			map.put("objId", objId);
			processInstance = runtimeService.startProcessInstanceByKeyAndTenantId(formKey, objId,map, tenantCode);	
		}
		List<ProcessInstance> list =new ArrayList<ProcessInstance>();
		list.add(processInstance);
		return buidProcessInstanceChannelsend(list,"insert");
	}
	
	/**
	 * Throws when no running instance has this id. For instances started by saveProcessInstance,
	 * the result has the form formKey.formid.
	 */
	public String getBusinessKeyByProcessInstanceId(String processInstanceId) {
		if (StringUtils.isBlank(processInstanceId)) {
			throw new ApiException(SYS_CODE + ".getBusinessKeyByProcessInstanceId.ex","参数为空");
		}
		ProcessInstance instance = runtimeService.createProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
		if (null == instance) {
			throw new ApiException(SYS_CODE + ".getBusinessKeyByProcessInstanceId.ex");
		}
		return  instance.getBusinessKey();
	}
	
	/**
	 * Flips the suspension state of the latest definition version for the key, with no tenant
	 * filter. Passing true also suspends or activates that definition's process instances. The
	 * null date applies the change at once.
	 */
	public void suspendOrActivateProcessDefinition(String key ) {
		if(StringUtils.isBlank(key)) {
			throw new ApiException(SYS_CODE + ".suspendOrActivateProcessDefinition.ex","参数为空");
		}
		ProcessDefinition processDefinition = repositoryService.createProcessDefinitionQuery().processDefinitionKey(key).latestVersion().singleResult();
		boolean suspend = processDefinition.isSuspended();
		if (suspend) {
			logger.info(SYS_CODE, "当前流程定义已挂起,开始激活");
			repositoryService.activateProcessDefinitionById(processDefinition.getId(), true, null);
		} else {
			logger.info(SYS_CODE, "已经激活,开始挂起");
			repositoryService.suspendProcessDefinitionById(processDefinition.getId(), true, null);
		}
	}
	
	/**
	 * Flips the instance between suspended and active. The object read before the flip is the one
	 * recorded with direction "update".
	 */
	public List<ActChannelsend> updateProcessInstance(String processInstanceId,String tenantCode) {
		if (StringUtils.isBlank(processInstanceId)) {
			throw new ApiException(SYS_CODE + ".suspendOrActiveProcessInstance.ex","参数为空");
		}
		ProcessInstance instance = runtimeService.createProcessInstanceQuery().processInstanceId(processInstanceId).processInstanceTenantId(tenantCode).singleResult();
		boolean suspended = instance.isSuspended();
		if (suspended) {
			runtimeService.activateProcessInstanceById(instance.getId());
		} else {
			runtimeService.suspendProcessInstanceById(instance.getId());
		}
		List<ProcessInstance> list =new ArrayList<ProcessInstance>();
		list.add(instance);
		return buidProcessInstanceChannelsend(list,"update");
	}
	
	/**
	 * Uses singleResult, so the instance must have at most one active task, or the engine throws.
	 */
	public Task getTask(String processInstanceId) {
		if (StringUtils.isBlank(processInstanceId)) {
			throw new ApiException(SYS_CODE + ".queryTaskList.ex","参数为空");
		}
		Task task = taskService.createTaskQuery().processInstanceId(processInstanceId).singleResult();
		return task;
	}
	
	/**
	 * startRow is treated as a 1-based page number and rows as the page size, and a zero in either
	 * falls back to page 1 or 5 rows. A null map or a blank user or tenant returns null instead of
	 * throwing.
	 */
	public QueryResult<Task> queryPersonalTaskList(Map<String, Object> map){
		if (null == map) {
			return null;
		}
		String candidateUser = (String)map.get("candidateUser");
		String tenantCode = (String)map.get("tenantCode");
		int startRow = (Integer)map.get("startRow");
		int rows = (Integer)map.get("rows");
		if (StringUtils.isBlank(candidateUser) || StringUtils.isBlank(tenantCode) ) {
			return null;
		}

		if (startRow == 0) {
			startRow = 1;
		}
		if (rows == 0) {
			rows = 5;
		}
		// Example: startRow 3 and rows 10 give firstResult 20, so the page holds the 21st to 30th
		// newest tasks.
		int firstResult = (startRow - 1) * rows;
		// listPage takes the page size, not an end index
		int maxResults = rows;
		TaskQuery taskQuery = taskService.createTaskQuery().taskCandidateUser(candidateUser).taskTenantId(tenantCode);
		// The count covers every candidate task across all pages and fills both total and the
		// PageTools record count.
		long count = taskQuery.count();
		List<Task> tasks =  taskQuery.orderByTaskCreateTime().desc().listPage(firstResult, maxResults);
		
		QueryResult<Task> queryResult = new QueryResult<Task>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount((int) count);
		queryResult.setPageTools(pageTools);
		queryResult.setTotal((int) count);
		queryResult.setList(tasks);
		return queryResult;
	}
	

	/**
	 * Returns the tasks of one instance that the user is a candidate for. No input is checked for
	 * blank.
	 */
	public List<Task> queryGroupTask(String processInstanceId, String candidateUser,String tenantCode) {
		List<Task> list = taskService.createTaskQuery().processInstanceId(processInstanceId).taskCandidateUser(candidateUser).taskTenantId(tenantCode).list();
		return list;
	}
	
	/**
	 * Like queryGroupTask but over all instances of the tenant, with process variables loaded for
	 * each task.
	 */
	public List<Task> queryTaskByCandidateUser(String candidateUser,String tenantCode){
		List<Task> list = taskService.createTaskQuery().taskCandidateUser(candidateUser).taskTenantId(tenantCode).includeProcessVariables().list();
		return list;
	}
	
	/**
	 * The query also filters by candidate user, so the claim only happens when the user may take
	 * the task. Otherwise the method throws with a permission message.
	 */
	public void claimTask(String taskId, String userId,String tenantCode) {
		if (StringUtils.isBlank(taskId) || StringUtils.isBlank(userId) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".claimTask","参数为空");
		}
		Task task = taskService.createTaskQuery().taskId(taskId).taskCandidateUser(userId).taskTenantId(tenantCode).singleResult();
		if (null == task) {
			throw new ApiException(SYS_CODE + ".claimTask","该用户没有签收该任务的权限");
		}
		taskService.claim(task.getId(), userId);
	}
	
	/**
	 * Finds the one task of the definition key that is currently assigned to the user. It does
	 * nothing when there is none.
	 */
	public void exitClaim(String key, String userId,String tenantCode) {
		Task task = taskService.createTaskQuery().processDefinitionKey(key).taskAssignee(userId).taskTenantId(tenantCode).singleResult();
		if (task!= null) {
			//claim(task.getId(), null)设置为null,实现离开任务
			taskService.claim(task.getId(), null);
		}
		
	}
	
	/**
	 * Completes the task only when it is assigned to this user in the tenant, and throws
	 * otherwise. The Task read before completion is recorded with direction "insert".
	 */
	public List<ActChannelsend> saveTask(String taskId,String assignee,String tenantCode) {
		if (StringUtils.isBlank(taskId) || StringUtils.isBlank(assignee)) {
			throw new ApiException(SYS_CODE + ".completTask","参数为空");
		}
		Task task = taskService.createTaskQuery().taskId(taskId).taskAssignee(assignee).taskTenantId(tenantCode).singleResult();
		if (null != task) {
			taskService.complete(taskId);
		}else {
			throw new ApiException(SYS_CODE + ".completTask","该用户没有完成该任务的权限");
		}
		List<Task> list =new ArrayList<Task>();
		list.add(task);
		return buidTaskChannelsend(list,"insert");
	}
	
	
	/**
	 * Builds one channel-send domain per task, with the task id as opcode, type "task", the given
	 * direction, the task's JSON-serialized fields and its tenant. All of them are saved in a
	 * single batch. A null or empty list returns null without saving.
	 */
	private List<ActChannelsend> buidTaskChannelsend(List<Task> pmPromotionList, String dri){
		if (ListUtil.isEmpty(pmPromotionList))
			return null;
		List<ActChannelsend> pmChannelsendList = new ArrayList<ActChannelsend>();
		List<ActChannelsendDomain> disChannelsendDomainList = new ArrayList<ActChannelsendDomain>();
		for (Task promotion : pmPromotionList) {
			ActChannelsendDomain pmChannelsendDomain =new ActChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getId());
			pmChannelsendDomain.setChannelsendType("task");
			pmChannelsendDomain.setChannelsendDir(dri);
			ActivitiUtil<Task> util =  new ActivitiUtil<Task>();
			Map<String, Object> map = util.tOneResult(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(map));
			pmChannelsendDomain.setTenantCode(promotion.getTenantId());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = actChannelsendService.saveSendActChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	/**
	 * Same steps as buidTaskChannelsend for process instances, with type "processInstance".
	 */
	private List<ActChannelsend> buidProcessInstanceChannelsend(List<ProcessInstance> pmPromotionList, String dri){
		if (ListUtil.isEmpty(pmPromotionList))
			return null;
		List<ActChannelsend> pmChannelsendList = new ArrayList<ActChannelsend>();
		List<ActChannelsendDomain> disChannelsendDomainList = new ArrayList<ActChannelsendDomain>();
		for (ProcessInstance promotion : pmPromotionList) {
			ActChannelsendDomain pmChannelsendDomain =new ActChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getId());
			pmChannelsendDomain.setChannelsendType("processInstance");
			pmChannelsendDomain.setChannelsendDir(dri);
			ActivitiUtil<ProcessInstance> util =  new ActivitiUtil<ProcessInstance>();
			Map<String, Object> map = util.tOneResult(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(map));
			pmChannelsendDomain.setTenantCode(promotion.getTenantId());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = actChannelsendService.saveSendActChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	/**
	 * Same steps as buidTaskChannelsend for deployments, with type "deployment". It is used by the
	 * deploy and delete paths with directions "insert" and "delete".
	 */
	private List<ActChannelsend> buidPmChannelsend(List<Deployment> pmPromotionList, String dri){
		if (ListUtil.isEmpty(pmPromotionList))
			return null;
		List<ActChannelsend> pmChannelsendList = new ArrayList<ActChannelsend>();
		List<ActChannelsendDomain> disChannelsendDomainList = new ArrayList<ActChannelsendDomain>();
		for (Deployment promotion : pmPromotionList) {
			ActChannelsendDomain pmChannelsendDomain =new ActChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getId());
			pmChannelsendDomain.setChannelsendType("deployment");
			pmChannelsendDomain.setChannelsendDir(dri);
			ActivitiUtil<Deployment> util =  new ActivitiUtil<Deployment>();
			Map<String, Object> map = util.tOneResult(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(map));
			pmChannelsendDomain.setTenantCode(promotion.getTenantId());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = actChannelsendService.saveSendActChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

}

package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.BpmsActivityTypeEnum;
import com.talvibex.laser.service.activiti.util.DelAllFile;
import com.talvibex.laser.service.activiti.util.FileUpload;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.activiti.util.PathUtil;
import com.talvibex.laser.service.activiti.util.UtilMisc;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.FlowElement;
import org.activiti.bpmn.model.FlowNode;
import org.activiti.bpmn.model.SequenceFlow;
import org.activiti.bpmn.model.UserTask;
import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.activiti.image.ProcessDiagramGenerator;
import org.springframework.beans.factory.annotation.Autowired;

public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private ProcessEngine processEngine;

	@Autowired
	private HistoryService historyService;

	@Autowired
	private RepositoryService repositoryService;

	@Override
	public String checkContracts(Map<String, Object> map) {
		String userName = map.get("userName") + "";//操作人的用户名
		String reasonTxt = map.get("reasonTxt") + "";//撤销原因
		String businessKey = map.get("businessKey") + "";//业务主键
		String tenantCode = map.get("tenantCode") + "";//租户编码
		if (StringUtils.isBlank(userName) || StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(businessKey)) {
			throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex",
					"参数为空");
		}
		// singleResult expects at most one instance for this business key and tenant. More than
		// one running match makes the query throw.
		ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
				.processInstanceBusinessKey(businessKey)
				.processInstanceTenantId(tenantCode).includeProcessVariables().singleResult();//流程实例
		if (null != processInstance && null != processInstance.getProcessVariables()) {
			//根据流程实例中的变量auditStatus进行判断
			Object auditStatus = processInstance.getProcessVariables().get("auditStatus");
			//只有在审批中才能撤销
			if (null == auditStatus) {
				//进行撤销，更改优惠券状态
				Map<String, Object> pmap = new HashMap<String, Object>();
				pmap.put("tenantCode", tenantCode);
				pmap.put("couponBatchCode", businessKey);
				// Passes target state 0 together with expected prior state 1 for the batch whose
				// code equals the business key.
				pmap.put("dataState",0);
				pmap.put("oldDataState",1);
				pmap.put("map",null);
				//更新优惠券数据状态
				try {
					// The coupon batch is updated before the process instance is deleted, so if
					// the update throws, the process is left running. Any exception from either
					// call ends in this one message.
					internalInvoke("pm.pmCouponBatch.updateCouponBatchStateByCode",pmap);
					return deleteProcess(userName, reasonTxt, processInstance.getProcessInstanceId());
				} catch (Exception e) {
					return "非审核中不可撤销";
				}
			} else {
				return "已审批不可撤销！";
			}
		} else {
			// With no running instance there is nothing to revoke, so the call reports success
			// without changing the coupon batch.
			return "success";
		}
	}

	@Override
	public List<Map<String, Object>> getHiTaskDataByBK(Map<String, Object> paramMap) {
		// Only the presence of both keys is checked. Their toString values are used as query
		// parameters unchanged.
		if (paramMap.get("businessKey") == null || paramMap.get("tenantCode") == null) {
			throw new ApiException("act.activiti.ActCommonServiceImpl.getHiTaskDataByBK.ex", "参数为空");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		//从历史记录中获取数据
		String processSqlStr = "SELECT\n" +
				"	* \n" +
				"FROM\n" +
				"	`qjpaas-all`.`act_hi_procinst` \n" +
				"WHERE\n" +
				"	`BUSINESS_KEY_` = #{businessKey} \n" +
				"	AND TENANT_ID_ = #{tenantCode} \n" +
				"	ORDER BY START_TIME_ DESC";
		long time1 = System.currentTimeMillis();
		// The #{businessKey} and #{tenantCode} placeholders in the SQL are bound by the two
		// parameter calls. Results come newest first.
		List<HistoricProcessInstance> datas = historyService.createNativeHistoricProcessInstanceQuery()
				.sql(processSqlStr)
				.parameter("businessKey", paramMap.get("businessKey").toString())
				.parameter("tenantCode", paramMap.get("tenantCode").toString())
				.list();
		long time2 = System.currentTimeMillis();
		logger.error("=================查询act_hi_procinst表耗时=============", "耗时：" + (time2 - time1));
		for (HistoricProcessInstance data : datas) {
			Map<String, Object> map = new HashMap<>();
			// The instance is serialized to JSON and read back as a flat string map. The
			// processInstanceId read below depends on that JSON property name.
			Map<String, String> dataMap = JsonUtil.getJsonToMap(JsonUtil.buildNormalBinder().toJson(data));
			map.putAll(dataMap);
			String taskSqlStr = "SELECT\n" +
					"	* \n" +
					"FROM\n" +
					"	`qjpaas-all`.`act_hi_taskinst` \n" +
					"WHERE\n" +
					"	`PROC_INST_ID_` = '" + dataMap.get("processInstanceId") + "' \n" +
					"ORDER BY START_TIME_ DESC";
			long time3 = System.currentTimeMillis();

			List<HistoricTaskInstance> historicTaskInstanceList = historyService.createNativeHistoricTaskInstanceQuery()
					.sql(taskSqlStr)
					.list();
			long time4 = System.currentTimeMillis();
			logger.error("=================查询act_hi_taskinst表耗时=============", "for循环耗时：" + (time4 - time3));
			List<PageData> resultLists = new ArrayList<>();
			for (HistoricTaskInstance task : historicTaskInstanceList) {
				PageData result = new PageData();
				result.put("taskId", task.getId());
				result.put("name", task.getName());
				result.put("assignee", task.getAssignee());
				result.put("processInstanceId", task.getProcessInstanceId());
				result.put("processDefinitionId", task.getProcessDefinitionId());
				result.put("createTime", task.getCreateTime());
				result.put("processVariables", task.getProcessVariables()); //流程全局变量
				result.put("taskLocalVariables", task.getTaskLocalVariables()); //流程局部变量
				//查询项目意见
				long time5 = System.currentTimeMillis();
				// One comment query runs per historic task, so the number of calls grows with the
				// task count of every instance.
				List<Comment> commentList = taskService.getTaskComments(task.getId());
				long time6 = System.currentTimeMillis();
				logger.error("=================查询act_hi_comment表耗时=============", "historicTaskInstanceList for循环耗时：" + (time6 - time5));
				//意见列表
				result.put("commentList", commentList);
				resultLists.add(result);
			}
			map.put("taskList", resultLists);
			list.add(map);
		}
		long time7 = System.currentTimeMillis();
		logger.error("=================总时长=============", "耗时：" + (time7 - time1));
		return list;
	}

	@Override
	public void testApi(Map<String, Object> map) throws ApiException{
		getCcpAccount(map.get("tenantCode").toString(),map.get("departCodeStr").toString());
	}

	@Override
	public SupQueryResult<Map<String, Object>> getHiTaskDataByPage(Map<String, Object> paramMap) throws ApiException {
		if(paramMap.get("businessKey") == null || paramMap.get("tenantCode") == null){
			throw new ApiException("act.activiti.ActCommonServiceImpl.getHiTaskDataByBK.ex", "参数为空");
		}
		// The defaults give the first 10 instances. The offset is (page - 1) * rows, so page 3
		// with rows 10 starts at result 20. Non-numeric values make parseInt throw
		// NumberFormatException.
		int rows = 10;
		int page = 1;
		if(null != paramMap.get("rows")){
			rows = Integer.parseInt(paramMap.get("rows").toString());
		}
		if(null != paramMap.get("page")){
			page = Integer.parseInt(paramMap.get("page").toString());
		}
		List<Map<String, Object>> list = new ArrayList<>();
		// The total counts all matching instances regardless of paging. The query below must keep
		// the same filters so the count matches the pages.
		int count = (int) historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(paramMap.get("businessKey").toString())
				.processInstanceTenantId(paramMap.get("tenantCode").toString())
				.orderByProcessInstanceStartTime()//根据开始时间排序
				.desc()//降序
				.count();
		//从历史记录中获取数据
		List<HistoricProcessInstance> datas = historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(paramMap.get("businessKey").toString())
				.processInstanceTenantId(paramMap.get("tenantCode").toString())
				.orderByProcessInstanceStartTime()//根据开始时间排序
				.desc()//降序
				.listPage((page - 1) * rows, rows);
		for (HistoricProcessInstance data : datas) {
			Map<String, Object> map = new HashMap<>();
			Map<String, String> dataMap = JsonUtil.getJsonToMap(JsonUtil.buildNormalBinder().toJson(data));
			map.putAll(dataMap);
			//根据流程id获取任务信息
			List<HistoricTaskInstance> historicTaskInstanceList = historyService.createHistoricTaskInstanceQuery()//创建历史任务查询
					.processInstanceId(dataMap.get("processInstanceId"))//用流程id查询
					.includeProcessVariables()//包含流程全局变量
					.includeTaskLocalVariables()//包含局部变量
					.orderByTaskCreateTime()//根据创建时间
					.desc()//降序
					.list();//结束
			List<PageData> resultLists = new ArrayList<>();
			for (HistoricTaskInstance task : historicTaskInstanceList) {
				PageData result = new PageData();
				result.put("taskId", task.getId());
				result.put("name", task.getName());
				result.put("assignee", task.getAssignee());
				result.put("processInstanceId", task.getProcessInstanceId());
				result.put("processDefinitionId", task.getProcessDefinitionId());
				result.put("createTime", task.getCreateTime());
				result.put("processVariables", task.getProcessVariables()); //流程全局变量
				result.put("taskLocalVariables", task.getTaskLocalVariables()); //流程局部变量
				//查询项目意见
				List<Comment> commentList = taskService.getTaskComments(task.getId());
				//意见列表
				result.put("commentList", commentList);
				resultLists.add(result);
			}
			map.put("taskList", resultLists);
			list.add(map);
		}
		SupQueryResult<Map<String, Object>> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	/**
	 * 生成当前流程图并保存到文件夹
	 *
	 * @param processId
	 * @param fileName
	 */
	private void createXmlAndPngAtNowTask(String processId, String fileName) throws ApiException {
		//----删除程序存当前的图片-----
		DelAllFile.delFolder(PathUtil.getClasspath() + "uploadFiles/activitiFile");
		//-----生成图片及当前流程图存到文件夹------
		InputStream in = getResourceDiagramInputStream(processId);
		try {
			// The target folder was deleted just before, so after this copy it holds only this
			// diagram.
			FileUpload.copyFile(in, PathUtil.getClasspath() + "uploadFiles/activitiFile/", fileName);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 *-----生成图片及当前流程数据------
	 * @param PROC_INST_ID_
	 */
	private InputStream getResourceDiagramInputStream(String PROC_INST_ID_) {
		// Any failure, including an unknown instance id where hip is null, is caught, and the
		// method returns null.
		try {
			HistoricProcessInstance hip = historyService.createHistoricProcessInstanceQuery().processInstanceId(PROC_INST_ID_).singleResult();
			// 历史节点
			List<HistoricActivityInstance> hai = historyService.createHistoricActivityInstanceQuery().processInstanceId(PROC_INST_ID_).orderByHistoricActivityInstanceId().asc().list(); // 查询已经执行的节点，按照活动实例id升序排序
			List<String> executedActivityIdList = new ArrayList<>();
			// An activity that ran more than once adds its id once per run. The list follows the
			// activity-instance id order of the query.
			for (HistoricActivityInstance activityInstance : hai) {
				executedActivityIdList.add(activityInstance.getActivityId());
			}
			BpmnModel bpmnModel = repositoryService.getBpmnModel(hip.getProcessDefinitionId());
			List<String> flowIds  = getExecutedFlows(bpmnModel, hai);
			ProcessDiagramGenerator processDiagramGenerator = processEngine.getProcessEngineConfiguration().getProcessDiagramGenerator();
			// Arguments are the image type, the nodes and flows to highlight, the fonts for
			// activities, labels and annotations, no custom class loader, and a scale factor of
			// 2.0.
			InputStream imageStream = processDiagramGenerator.generateDiagram(bpmnModel, "png", executedActivityIdList, flowIds, "宋体", "宋体", "宋体", null, 2.0);
			return imageStream;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取已经流转的线
	 *
	 * @param bpmnModel
	 * @param historicActivityInstances
	 * @return
	 */
	private List<String> getExecutedFlows(BpmnModel bpmnModel, List<HistoricActivityInstance> historicActivityInstances) {
		List<String> flowIdList = new ArrayList<String>();//已流转的线ID

		//所有已经执行的节点，放入到一个集合中
		List<FlowNode> historicFlowNodeList = new LinkedList<FlowNode>();
		// 已完成的活动实例
		List<HistoricActivityInstance> finishedActivityInstanceList = new LinkedList<HistoricActivityInstance>();
		//遍历数据库查询出已经经过的节点
		for (HistoricActivityInstance historicActivityInstance : historicActivityInstances) {
			// The lookup with true also searches inside subprocesses. Every historic activity is
			// taken to be a FlowNode in the main process model.
			historicFlowNodeList.add((FlowNode) bpmnModel.getMainProcess().getFlowElement(historicActivityInstance.getActivityId(), true));
			// Only finished activities are used as sources below. A flow leaving a node that is
			// still active is never highlighted.
			if (historicActivityInstance.getEndTime() != null) {
				finishedActivityInstanceList.add(historicActivityInstance);
			}
		}
		FlowNode currentFlowNode = null;
		for (HistoricActivityInstance currentActivityInstance : finishedActivityInstanceList) {
			// 获得当前活动的节点
			currentFlowNode = (FlowNode) bpmnModel.getMainProcess().getFlowElement(currentActivityInstance.getActivityId(), true);

			List<SequenceFlow> sequenceFlowList = currentFlowNode.getOutgoingFlows();
			/**
			 * 遍历出度的所有顺序流方式，找到已正常完成到达下一个节点的记录顺序流去向
			 */
			FlowNode targetFlowNode = null;
			// For parallel and inclusive gateways, an outgoing flow counts as taken when its
			// target node appears anywhere in this instance's history.
			if (BpmsActivityTypeEnum.PARALLEL_GATEWAY.getType().equals(currentActivityInstance.getActivityType()) ||
					BpmsActivityTypeEnum.INCLUSIVE_GATEWAY.getType().equals(currentActivityInstance.getActivityType())) {//并行网关或包容网关

				for (SequenceFlow sequenceFlow : sequenceFlowList) {
					targetFlowNode = (FlowNode) bpmnModel.getMainProcess().getFlowElement(sequenceFlow.getTargetRef(),
							true);//获取节点信息
					if (historicFlowNodeList.contains(targetFlowNode)) //目标节点已执行
						flowIdList.add(sequenceFlow.getId());//记录流转线ID
				}
			} else {

				List<Map<String, String>> tempMapList = new LinkedList<Map<String, String>>();
				// For other nodes, a flow is recorded once for each historic activity whose id
				// matches its target. A node that ran three times adds the same flow id three
				// times, so the result can hold duplicates.
				for (SequenceFlow sequenceFlow : sequenceFlowList) {
					// 获取下一步节点的id
					for (HistoricActivityInstance historicActivityInstance : historicActivityInstances) {
						if (historicActivityInstance.getActivityId().equals(sequenceFlow.getTargetRef())) {
							tempMapList.add(UtilMisc.toMap("flowId", sequenceFlow.getId(),
										"activityStartTime", String.valueOf(historicActivityInstance.getStartTime().getTime()))); // 若出现则放在map中
								}
							}
						}
						// 记录所有流向已执行节点的线ID
						String flowId = null;


						for (Map<String, String> map : tempMapList) {
							flowId = map.get("flowId");
							flowIdList.add(flowId);
						}
					}
				}


		return flowIdList;
	}

	/**
	 * 获取下一个Task 节点（目前主要是为了获取下一个 userTask 的assignee）
	 * @param task 当前节点
	 * @return 下一个 UserTask 节点；当前节点不是只有一条出线或下一个节点不是 UserTask 时返回空
	 */
	public UserTask getNextUserTaskNode(Task task) {
		FlowElement resultTask = null;
		BpmnModel bpmnModel = repositoryService.getBpmnModel(task.getProcessDefinitionId());
		// Only the first process in the model is searched. The element for the current task is
		// cast to UserTask, so any other element type throws ClassCastException.
		FlowElement flowElement = bpmnModel.getProcesses().get(0).getFlowElement(task.getTaskDefinitionKey());
		UserTask nowUserTask = (UserTask) flowElement;
		List<SequenceFlow> nowOutgoingFlows = nowUserTask.getOutgoingFlows();
		// Only a single outgoing flow is followed. After a gateway or a fork the result is null,
		// even if a user task comes next.
		if (ListUtil.isNotEmpty(nowOutgoingFlows) && nowOutgoingFlows.size() == 1) {
			FlowElement nextFlowElement = nowOutgoingFlows.get(0).getTargetFlowElement();
			if (nextFlowElement instanceof UserTask) {
				resultTask = nextFlowElement;
			}
		}

		return (UserTask) resultTask;
	}

}

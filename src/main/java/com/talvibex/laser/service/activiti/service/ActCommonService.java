/*
 * Exposes the approval-flow operations that ActCommonServiceImpl implements. Each @ApiMethod code
 * is "act.actCommonService." plus the method name, and paramStr lists the parameter names in
 * order. A flow is deployed for a tenant and started with activateProcess. claimTask and saveTask
 * then move it on, while the query and delete methods read or end instances by task id or business
 * key.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.model.PageData;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * 业务审批流程：部署流程定义，按业务单据激活流程（interfaceType 为流程键），待办与历史任务查询，签收、办理任务，
 * 流程图，删除流程；各审批节点按单据类型发送通知邮件。
 */
@ApiService(id = "actCommonService", name = "业务审批流程", description = "业务审批流程服务")
public interface ActCommonService {

	@ApiMethod(code = "act.actCommonService.saveDefinitionProcess", name = "部署流程定义(类路径上的流程文件)", paramStr = "fileName,processName,tenantCode", description = "部署流程定义(类路径上的流程文件)")
	void saveDefinitionProcess(String fileName, String processName, String tenantCode);

	/**
	 * The domain must carry interfaceType, tenantCode, businessKey, startUser and startUserType.
	 * interfaceType must name a definition deployed under the same tenant.
	 */
	@ApiMethod(code = "act.actCommonService.activateProcess", name = "激活流程", paramStr = "actCommonDomain", description = "按业务单据激活流程，返回流程实例ID")
	String activateProcess(ActCommonDomain actCommonDomain);

	/**
	 * startRow is a 1-based page number, and the defaults are page 1 with 5 rows. A null map or a
	 * blank tenantCode gives null.
	 */
	@ApiMethod(code = "act.actCommonService.queryTask", name = "待办任务分页", paramStr = "map", description = "待办任务分页")
	QueryResult<PageData> queryTask(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.SendEmailTimesJob", name = "定时审批邮催", paramStr = "", description = "定时审批邮催")
	void SendEmailTimesJob();

	/**
	 * Not routed. It mails the approvers of the running task whose id is the row's rtId, and it
	 * throws when no such task exists.
	 */
	void sendTaskEmail(PageData pageData);

	@ApiMethod(code = "act.actCommonService.queryHiTaskInst", name = "审批任务查询", paramStr = "map", description = "审批任务查询")
	QueryResult<PageData> queryHiTaskInst(Map<String, Object> paramMap);

	@ApiMethod(code = "act.actCommonService.claimTask", name = "签收任务", paramStr = "taskId,userId,tenantCode", description = "签收任务")
	void claimTask(String taskId, String userId, String tenantCode);

	/**
	 * taskId, assignee, tenantCode, auditStatus and auditRemark are required. The first three and
	 * approverName are removed, and the rest are passed as process variables.
	 */
	@ApiMethod(code = "act.actCommonService.saveTask", name = "办理任务", paramStr = "map", description = "办理任务")
	void saveTask(Map<String, Object> paramMap);

	@ApiMethod(code = "act.actCommonService.getTask", name = "取任务", paramStr = "map", description = "取任务")
	PageData getTask(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.getTaskById", name = "按ID取任务", paramStr = "map", description = "按ID取任务")
	PageData getTaskById(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.getPng", name = "流程图", paramStr = "map", description = "流程图(Base64)")
	String getPng(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.getProcdefList", name = "流程定义列表", paramStr = "map", description = "流程定义列表")
	List<PageData> getProcdefList(Map<String, Object> map);

	/**
	 * Only the first outgoing flow of the task's current node is examined.
	 */
	@ApiMethod(code = "act.actCommonService.nextTaskIsEnd", name = "下一节点是否结束", paramStr = "taskId", description = "下一节点是否结束")
	Boolean nextTaskIsEnd(String taskId);

	@ApiMethod(code = "act.actCommonService.deleteProcess", name = "删除流程实例", paramStr = "userName,reasonTxt,processId", description = "删除流程实例")
	String deleteProcess(String userName, String reasonTxt, String processId);

	/**
	 * Throws when no running instance has that business key in the tenant. An ended instance
	 * counts as missing.
	 */
	@ApiMethod(code = "act.actCommonService.checkAndDeleteProcess", name = "检查并删除流程实例", paramStr = "map", description = "检查并删除流程实例")
	String checkAndDeleteProcess(Map<String, Object> map);

	/**
	 * Deletes only while the auditStatus variable is unset, and returns "success" when there is no
	 * running instance.
	 */
	@ApiMethod(code = "act.actCommonService.checkContract", name = "检查合同审批", paramStr = "map", description = "检查合同审批")
	String checkContract(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.checkContracts", name = "批量检查合同审批", paramStr = "map", description = "批量检查合同审批")
	String checkContracts(Map<String, Object> map);

	@ApiMethod(code = "act.actCommonService.getHiTaskDataByBK", name = "按业务键取审批记录", paramStr = "map", description = "按业务键取审批记录")
	List<Map<String, Object>> getHiTaskDataByBK(Map<String, Object> paramMap);

	@ApiMethod(code = "act.actCommonService.testApi", name = "测试", paramStr = "map", description = "测试")
	void testApi(Map<String, Object> map) throws ApiException;

	/**
	 * Pages process instances, not tasks. page defaults to 1 and rows to 10.
	 */
	@ApiMethod(code = "act.actCommonService.getHiTaskDataByPage", name = "审批记录分页", paramStr = "map", description = "审批记录分页")
	SupQueryResult<Map<String, Object>> getHiTaskDataByPage(Map<String, Object> paramMap) throws ApiException;
}

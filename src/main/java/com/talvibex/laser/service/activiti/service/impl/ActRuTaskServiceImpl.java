/*
 * Both public methods funnel into complete, which differs only in whether an audit comment is
 * added. It takes taskId, assignee and tenantCode out of the caller's map and looks the task up by
 * all three. The remaining entries become process variables for Activiti's complete. After that it
 * rebuilds a JSON snapshot of the map and saves it as a channel-send record through
 * ActChannelsendService.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActRuTaskService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.activiti.engine.TaskService;
import org.activiti.engine.impl.identity.Authentication;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 办理任务：taskId、assignee、tenantCode 定任务（办理人须是任务的办理人），其余参数为流程变量；
 * saveTaskNew 另把 auditStatus,auditRemark 记为办理人的审批意见。办理记一条推送流水（类型 流程键-task，方向 complete）。
 */
public class ActRuTaskServiceImpl extends BaseServiceImpl implements ActRuTaskService {

	/**
	 * Prefix of every ApiException code here; both entry points report under SYS_CODE +
	 * ".saveTask".
	 */
	public static final String SYS_CODE = "act.activiti.ActRuTaskServiceImpl";

	@Autowired
	private TaskService taskService;

	@Autowired
	private ActChannelsendService actChannelsendService;

	@Override
	public ActChannelsend saveTask(Map<String, Object> map) {
		return complete(map, false);
	}

	@Override
	public ActChannelsend saveTaskNew(Map<String, Object> map) {
		return complete(map, true);
	}

	private ActChannelsend complete(Map<String, Object> map, boolean comment) {
		if (null == map) {
			throw new ApiException(SYS_CODE + ".saveTask", "参数为空");
		}
		// Removing rather than reading keeps these keys out of the process variables, and it
		// changes the caller's map in place. A non-String value here throws ClassCastException.
		String taskId = (String) map.remove("taskId");
		String assignee = (String) map.remove("assignee");
		String tenantCode = (String) map.remove("tenantCode");
		if (StringUtils.isBlank(taskId) || StringUtils.isBlank(assignee) || StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".saveTask", "参数为空");
		}
		// The query filters by assignee and tenant as well as id, so a wrong assignee or tenant
		// looks the same as a missing task and ends in the permission error.
		Task task = taskService.createTaskQuery().taskId(taskId).taskAssignee(assignee).taskTenantId(tenantCode).singleResult();
		if (null == task) {
			throw new ApiException(SYS_CODE + ".saveTask", "该用户没有完成该任务的权限");
		}
		try {
			if (comment) {
				// addComment takes its author from the thread's authenticated user, so that user
				// is set first. For example, auditStatus 1 and auditRemark ok give the text
				// "1,ok". Both keys stay in the map, so they also become process variables.
				Authentication.setAuthenticatedUserId(assignee);
				taskService.addComment(taskId, task.getProcessInstanceId(), map.get("auditStatus") + "," + map.get("auditRemark"));
			}
			taskService.complete(taskId, map);
		} finally {
			if (comment) {
				// The user id is held per thread, so it is cleared in finally, even when complete
				// throws. Otherwise a reused thread would still carry this assignee.
				Authentication.setAuthenticatedUserId(null);
			}
		}
		// taskId and assignee go back in for the logged JSON. tenantCode does not, since the
		// record gets it through setTenantCode.
		map.put("taskId", taskId);
		map.put("assignee", assignee);
		ActChannelsendDomain domain = new ActChannelsendDomain();
		domain.setChannelsendOpcode(taskId);
		domain.setChannelsendOpcode1(task.getProcessInstanceId());
		// The first colon-separated part of the definition id is the process key, e.g.
		// leave:3:2504 gives the type leave-task.
		domain.setChannelsendType(task.getProcessDefinitionId().split(":")[0] + "-task");
		domain.setChannelsendDir("complete");
		domain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(map));
		domain.setTenantCode(tenantCode);
		return actChannelsendService.saveChannelsend(domain);
	}
}

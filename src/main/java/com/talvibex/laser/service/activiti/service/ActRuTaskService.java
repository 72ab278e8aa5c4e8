/*
 * Two ways to complete a running task from a map. Each returns one ActChannelsend record rather
 * than a list.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 运行中任务的办理，办理记为渠道推送流水。
 */
@ApiService(id = "actRuTaskService", name = "运行任务", description = "运行任务服务")
public interface ActRuTaskService {

	@ApiMethod(code = "act.actRuTaskService.saveTask", name = "办理任务", paramStr = "map", description = "办理任务(taskId, assignee, tenantCode, 其余为流程变量)")
	ActChannelsend saveTask(Map<String, Object> map);

	@ApiMethod(code = "act.actRuTaskService.saveTaskNew", name = "办理任务(带审批意见)", paramStr = "map", description = "办理任务(带审批意见 auditStatus, auditRemark)")
	ActChannelsend saveTaskNew(Map<String, Object> map);
}

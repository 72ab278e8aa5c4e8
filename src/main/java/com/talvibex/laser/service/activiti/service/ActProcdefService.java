/*
 * Deletes process definitions by deployment, either one or as a batch. The batch takes every id in
 * one String, and both return the change records.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;

/**
 * 流程定义（部署）的删除，删除记为渠道推送流水。
 */
@ApiService(id = "actProcdefService", name = "流程定义", description = "流程定义服务")
public interface ActProcdefService {

	@ApiMethod(code = "act.actProcdefService.deleteProcdef", name = "删除流程定义", paramStr = "deploymentId", description = "删除流程定义(部署及其实例)")
	List<ActChannelsend> deleteProcdef(String deploymentId);

	@ApiMethod(code = "act.actProcdefService.deleteProcdefBatch", name = "批量删除流程定义", paramStr = "ids", description = "批量删除流程定义")
	List<ActChannelsend> deleteProcdefBatch(String ids);
}

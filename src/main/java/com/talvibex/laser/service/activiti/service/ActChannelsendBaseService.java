/*
 * Declares the bus entry points that send push records and pass on model, deployment,
 * process-definition and task operations. Callers address each method by its ApiMethod code, so a
 * Java rename leaves them working but a changed code breaks them. Most methods take plain ids or a
 * map and return a String. The exceptions are sendSaveChannelSend, which returns nothing, and
 * sendChannelSendBatch, the only method that declares ApiException.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

/**
 * 数据发送基础服务：推送流水的发送，以及模型、部署、流程、任务的变化交给发送池异步推送。
 */
@ApiService(id = "actChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface ActChannelsendBaseService {

	/**
	 * The prefix "act.ChannelsendBase." has a capital C, unlike the "act.channelsend." codes in
	 * ActChannelsendService, and must be matched exactly.
	 */
	@ApiMethod(code = "act.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "actChannelsend", description = "发送数据")
	void sendSaveChannelSend(ActChannelsend actChannelsend);

	@ApiMethod(code = "act.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "actChannelsendList", description = "发送推送明细数据")
	String sendSaveChannelSendLists(List<ActChannelsendList> actChannelsendList);

	/**
	 * The list argument is bound under the name actChannelsendDomain given in paramStr, not under
	 * the Java parameter name.
	 */
	@ApiMethod(code = "act.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "actChannelsendDomain", description = "渠道数据发送批量新增")
	String sendChannelSendBatch(List<ActChannelsendDomain> actChannelsendDomainList) throws ApiException;

	@ApiMethod(code = "act.ChannelsendBase.sendSaveModelForm", name = "新建模型", paramStr = "map", description = "新建模型")
	String sendSaveModelForm(Map<String, Object> map);

	@ApiMethod(code = "act.ChannelsendBase.sendDeleteModel", name = "删除模型", paramStr = "modelId", description = "删除模型")
	String sendDeleteModel(String modelId);

	/**
	 * Takes every id in one String. How they are separated is not defined here.
	 */
	@ApiMethod(code = "act.ChannelsendBase.sendDeleteModelBatch", name = "批量删除模型", paramStr = "ids", description = "批量删除模型")
	String sendDeleteModelBatch(String ids);

	@ApiMethod(code = "act.ChannelsendBase.sendSaveDeployment", name = "按模型部署流程定义", paramStr = "modelId", description = "按模型部署流程定义")
	String sendSaveDeployment(String modelId);

	/**
	 * The paramStr order processId, fileName, tenantCode must stay aligned with the parameter
	 * order, or the arguments are bound to the wrong names.
	 */
	@ApiMethod(code = "act.ChannelsendBase.sendDeleteHiProcdef", name = "删除历史流程实例", paramStr = "processId,fileName,tenantCode", description = "删除历史流程实例")
	String sendDeleteHiProcdef(String processId, String fileName, String tenantCode);

	@ApiMethod(code = "act.ChannelsendBase.sendDeleteProcdef", name = "删除流程定义", paramStr = "deploymentId", description = "删除流程定义")
	String sendDeleteProcdef(String deploymentId);

	@ApiMethod(code = "act.ChannelsendBase.sendDeleteProcdefBatch", name = "批量删除流程定义", paramStr = "ids", description = "批量删除流程定义")
	String sendDeleteProcdefBatch(String ids);

	/**
	 * Both task methods take a single untyped map bound as "map", so the names and types of its
	 * keys are not checked at compile time.
	 */
	@ApiMethod(code = "act.ChannelsendBase.doTask", name = "办理任务", paramStr = "map", description = "办理任务")
	String doTask(Map<String, Object> map);

	@ApiMethod(code = "act.ChannelsendBase.doTaskNew", name = "办理任务(带审批意见)", paramStr = "map", description = "办理任务(带审批意见)")
	String doTaskNew(Map<String, Object> map);
}

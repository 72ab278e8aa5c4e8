/*
 * Removes a tenant's historic process instance, ending it first if it is still running, optionally
 * deletes one file under the activiti upload directory, and records the removal. The instance is
 * loaded once and reused both for the checks and as the JSON payload of the single record handed
 * to the channel-send service, whose saved records are returned.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActHiProcdefService;
import com.talvibex.laser.service.activiti.util.PathUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 删除历史流程实例（仍在运行的先终止），连同其导出的流程图文件 fileName；删除记一条推送流水（类型 hiProcinst，方向 delete）。
 */
public class ActHiProcdefServiceImpl extends BaseServiceImpl implements ActHiProcdefService {

	public static final String SYS_CODE = "act.activiti.ActHiProcdefServiceImpl";

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	private HistoryService historyService;

	@Autowired
	private ActChannelsendService actChannelsendService;

	@Override
	public List<ActChannelsend> deleteHiProcdef(String processId, String fileName, String tenantCode) {
		if (StringUtils.isBlank(processId) || StringUtils.isBlank(tenantCode)) {
			// Both ids are required; a blank fileName is allowed and simply skips the file step.
			throw new ApiException(SYS_CODE + ".deleteHiProcdef", "参数为空");
		}
		// The tenant filter makes an id that belongs to another tenant look nonexistent.
		HistoricProcessInstance hpi = historyService.createHistoricProcessInstanceQuery().processInstanceId(processId)
				.processInstanceTenantId(tenantCode).singleResult();
		if (null == hpi) {
			throw new ApiException(SYS_CODE + ".deleteHiProcdef", "流程实例不存在");
		}
		// A null end time means the instance is still running; it is ended first so the history
		// deletion then acts on a finished instance.
		if (null == hpi.getEndTime()) {
			runtimeService.deleteProcessInstance(processId, "delete");
		}
		historyService.deleteHistoricProcessInstance(processId);
		if (StringUtils.isNotBlank(fileName)) {
			Path dir = Paths.get(PathUtil.getClasspath() + "uploadFiles/activitiFile/").toAbsolutePath().normalize();
			// A name such as ../x normalizes to a path outside dir and fails startsWith, and a
			// name that resolves to dir itself is excluded, so only entries inside the directory
			// are deleted.
			Path target = dir.resolve(fileName).normalize();
			if (target.startsWith(dir) && !target.equals(dir)) {
				new File(target.toString()).delete();
			}
		}
		ActChannelsendDomain domain = new ActChannelsendDomain();
		domain.setChannelsendOpcode(processId);
		domain.setChannelsendType("hiProcinst");
		domain.setChannelsendDir("delete");
		domain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(hpi));
		domain.setTenantCode(tenantCode);
		List<ActChannelsendDomain> domainList = new ArrayList<ActChannelsendDomain>();
		domainList.add(domain);
		return actChannelsendService.saveSendActChannelsendBatch(domainList);
	}
}

/*
 * Deletes Activiti deployments by id, cascading to their process instances and history, and
 * records one channel-send entry per deployment. The single-id method delegates to the batch
 * method, which looks up each id, deletes it and collects the records for one batch save whose
 * result is returned.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActProcdefService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.Deployment;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 删除部署（连同其流程实例与历史），每个删除的部署记一条推送流水（类型 deployment，方向 delete）。
 */
public class ActProcdefServiceImpl extends BaseServiceImpl implements ActProcdefService {

	public static final String SYS_CODE = "act.activiti.ActProcdefServiceImpl";

	@Autowired
	private RepositoryService repositoryService;

	@Autowired
	private ActChannelsendService actChannelsendService;

	@Override
	public List<ActChannelsend> deleteProcdef(String deploymentId) {
		// A single id is a one-element comma list, so both entry points share the same validation
		// and recording.
		return deleteProcdefBatch(deploymentId);
	}

	@Override
	public List<ActChannelsend> deleteProcdefBatch(String ids) {
		if (StringUtils.isBlank(ids)) {
			throw new ApiException(SYS_CODE + ".deleteProcdef", "参数为空");
		}
		List<ActChannelsendDomain> domainList = new ArrayList<ActChannelsendDomain>();
		// Ids are split on commas without trimming, so "a, b" looks up " b", and trailing commas
		// are dropped by split.
		for (String id : ids.split(",")) {
			Deployment deployment = repositoryService.createDeploymentQuery().deploymentId(id).singleResult();
			// A missing id throws before the batch save, so no records are saved for any id in the
			// call, even for ids processed earlier in the loop.
			if (null == deployment) {
				throw new ApiException(SYS_CODE + ".deleteProcdef", "部署不存在:" + id);
			}
			// The deployment was read before this call, so its id, tenant and JSON snapshot remain
			// usable afterwards; true cascades the deletion.
			repositoryService.deleteDeployment(id, true);
			ActChannelsendDomain domain = new ActChannelsendDomain();
			domain.setChannelsendOpcode(deployment.getId());
			domain.setChannelsendType("deployment");
			domain.setChannelsendDir("delete");
			domain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(deployment));
			domain.setTenantCode(deployment.getTenantId());
			domainList.add(domain);
		}
		return actChannelsendService.saveSendActChannelsendBatch(domainList);
	}
}

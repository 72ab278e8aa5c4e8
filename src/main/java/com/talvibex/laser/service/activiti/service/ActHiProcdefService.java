/*
 * Declares a single routed method. The instance is named by processId together with fileName and
 * tenantCode, and the result is a list of change records.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;

/**
 * 历史流程实例的删除，删除记为渠道推送流水。
 */
@ApiService(id = "actHiProcdefService", name = "历史流程", description = "历史流程服务")
public interface ActHiProcdefService {

	@ApiMethod(code = "act.actHiProcdefService.deleteHiProcdef", name = "删除历史流程实例", paramStr = "processId,fileName,tenantCode", description = "删除历史流程实例")
	List<ActChannelsend> deleteHiProcdef(String processId, String fileName, String tenantCode);
}

/*
 * Declares three bus operations keyed by one model id string: deploying the model, reporting
 * whether it can be exported, and returning its exported process file as text.
 */
package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import org.activiti.engine.repository.Deployment;

/**
 * 流程模型的基础操作：由模型的编辑器数据生成 BPMN 流程文件并部署。
 */
@ApiService(id = "actBaseService", name = "流程模型基础", description = "流程模型基础服务")
public interface ActBaseService {

	/**
	 * Returns the Activiti engine's Deployment object rather than an id string.
	 */
	@ApiMethod(code = "act.actBaseService.saveProcessDefinitionFromModelId", name = "按模型部署流程定义", paramStr = "modelId", description = "按模型部署流程定义")
	Deployment saveProcessDefinitionFromModelId(String modelId);

	/**
	 * The answer is a String, not a boolean, so callers must compare text.
	 */
	@ApiMethod(code = "act.actBaseService.isCanexportXmlFromModelId", name = "模型能否导出流程文件", paramStr = "modelId", description = "模型能否导出流程文件(true/false)")
	String isCanexportXmlFromModelId(String modelId);

	@ApiMethod(code = "act.actBaseService.getXmlFromModelId", name = "导出模型的流程文件", paramStr = "modelId", description = "导出模型的流程文件")
	String getXmlFromModelId(String modelId);
}

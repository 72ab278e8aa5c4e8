/*
 * Each public method first confirms the model exists, then parses its editor JSON into a
 * BpmnModel. That model is serialized to XML, tested for holding a process, or deployed. Every
 * failure surfaces as an ApiException coded from SYS_CODE.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.activiti.service.ActBaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;

import org.activiti.bpmn.converter.BpmnXMLConverter;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.editor.language.json.converter.BpmnJsonConverter;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.Model;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 由模型的编辑器数据（JSON）转成 BPMN 模型与流程文件；部署时流程文件名为 模型名.bpmn20.xml，租户为模型的租户。
 */
public class ActBaseServiceImpl extends BaseServiceImpl implements ActBaseService {

	/**
	 * Prefix of every ApiException code thrown here, for example SYS_CODE + ".getModel".
	 */
	public static final String SYS_CODE = "act.activiti.ActBaseServiceImpl";

	@Autowired
	private RepositoryService repositoryService;

	@Override
	public Deployment saveProcessDefinitionFromModelId(String modelId) {
		Model model = getModel(modelId);
		String xml = getXmlFromModelId(modelId);
		// The .bpmn20.xml suffix lets the engine parse the string as a process definition. The
		// tenant comes from the model, not from the caller.
		Deployment deployment = repositoryService.createDeployment().name(model.getName())
				.addString(model.getName() + ".bpmn20.xml", xml).tenantId(model.getTenantId()).deploy();
		// Saving the model records the new deployment id on it, so later reads of the model point
		// at this deployment.
		model.setDeploymentId(deployment.getId());
		repositoryService.saveModel(model);
		return deployment;
	}

	@Override
	public String isCanexportXmlFromModelId(String modelId) {
		getModel(modelId);
		BpmnModel bpmnModel = getBpmnModel(modelId);
		// Gives "true" or "false" as text. A missing model throws instead of answering "false".
		return String.valueOf(null != bpmnModel && !bpmnModel.getProcesses().isEmpty());
	}

	@Override
	public String getXmlFromModelId(String modelId) {
		getModel(modelId);
		BpmnModel bpmnModel = getBpmnModel(modelId);
		if (null == bpmnModel || bpmnModel.getProcesses().isEmpty()) {
			throw new ApiException(SYS_CODE + ".getXmlFromModelId", "模型没有流程");
		}
		return new String(new BpmnXMLConverter().convertToXML(bpmnModel), StandardCharsets.UTF_8);
	}

	private Model getModel(String modelId) {
		// A blank id skips the repository lookup and is reported as a missing model.
		Model model = StringUtils.isBlank(modelId) ? null : repositoryService.getModel(modelId);
		if (null == model) {
			throw new ApiException(SYS_CODE + ".getModel", "模型不存在");
		}
		return model;
	}

	private BpmnModel getBpmnModel(String modelId) {
		byte[] source = repositoryService.getModelEditorSource(modelId);
		// A model with no saved editor source has no BpmnModel. Callers report it as having no
		// process.
		if (null == source) {
			return null;
		}
		try {
			JsonNode editorNode = new ObjectMapper().readTree(new String(source, StandardCharsets.UTF_8));
			return new BpmnJsonConverter().convertToBpmnModel(editorNode);
		} catch (Exception e) {
			// 编辑器数据不成流程（如新建后未保存的模型）
			logger.error(SYS_CODE + ".getBpmnModel", e);
			return null;
		}
	}
}

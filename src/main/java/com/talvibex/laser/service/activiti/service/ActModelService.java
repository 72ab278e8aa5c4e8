/*
 * Model operations follow the order a model is used in: create with saveModelForm, edit through
 * getEditorJson and saveModel, check with isCanexportXml, then deploy with saveDeployment or
 * export with getXmlFromModelId. The methods that add, delete or deploy return ActChannelsend
 * records, while reads and saveModel return none.
 */
package com.talvibex.laser.service.activiti.service;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.List;
import java.util.Map;

/**
 * 流程模型：新建、保存（BPMN 流程文件转编辑器 JSON，SVG 转 PNG）、查询、删除模型，按模型部署流程定义，导出流程文件。
 */
@ApiService(id = "actModelService", name = "流程模型", description = "流程模型服务")
public interface ActModelService {

	/**
	 * Returns a Jackson tree of the model's editor-side JSON, not BPMN XML.
	 */
	@ApiMethod(code = "act.actModelService.getEditorJson", name = "取模型编辑器数据", paramStr = "modelId", description = "取模型编辑器数据")
	ObjectNode getEditorJson(String modelId);

	@ApiMethod(code = "act.actModelService.saveModel", name = "保存模型", paramStr = "modelId,values", description = "保存模型(json_xml 流程文件, svg_xml 流程图, name, description)")
	void saveModel(String modelId, Map<String, String> values);

	@ApiMethod(code = "act.actModelService.queryModel", name = "模型分页", paramStr = "map", description = "模型分页")
	QueryResult<PageData> queryModel(Map<String, Object> map);

	@ApiMethod(code = "act.actModelService.saveModelForm", name = "新建模型", paramStr = "map", description = "新建模型")
	List<ActChannelsend> saveModelForm(Map<String, Object> map);

	@ApiMethod(code = "act.actModelService.deleteModel", name = "删除模型", paramStr = "modelId", description = "删除模型")
	List<ActChannelsend> deleteModel(String modelId);

	/**
	 * All ids arrive in one String, unlike deleteModel's single modelId.
	 */
	@ApiMethod(code = "act.actModelService.deleteModelBatch", name = "批量删除模型", paramStr = "ids", description = "批量删除模型")
	List<ActChannelsend> deleteModelBatch(String ids);

	@ApiMethod(code = "act.actModelService.saveDeployment", name = "按模型部署流程定义", paramStr = "modelId", description = "按模型部署流程定义")
	List<ActChannelsend> saveDeployment(String modelId);

	/**
	 * The answer comes back as a String rather than a Boolean.
	 */
	@ApiMethod(code = "act.actModelService.isCanexportXml", name = "模型能否导出流程文件", paramStr = "modelId", description = "模型能否导出流程文件")
	String isCanexportXml(String modelId);

	/**
	 * Returns the XML text itself, not a file or a stream.
	 */
	@ApiMethod(code = "act.actModelService.getXmlFromModelId", name = "导出模型的流程文件", paramStr = "modelId", description = "导出模型的流程文件")
	String getXmlFromModelId(String modelId);
}

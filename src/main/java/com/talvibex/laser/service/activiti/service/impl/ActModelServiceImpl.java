/*
 * Manages Activiti process models for a tenant through RepositoryService: creating blank models,
 * loading and saving editor content, listing, deleting and deploying. Saving takes BPMN XML from
 * the editor and converts it to a BpmnModel and then to editor JSON, which is stored as the
 * model's editor source. The submitted SVG is rendered to PNG and stored as the extra source.
 * Creating, deleting and deploying each end by serializing the affected Model or Deployment
 * objects into ActChannelsendDomain records and saving them in one batch through
 * ActChannelsendService, whose result is returned. Listing goes either through Activiti's
 * ModelQuery or through ActModelMapper with a separate count query.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.talvibex.laser.service.activiti.dao.ActModelMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.service.ActBaseService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActModelService;
import com.talvibex.laser.service.sendgoods.model.PageData;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.activiti.bpmn.converter.BpmnXMLConverter;
import org.activiti.bpmn.converter.UserTaskXMLConverter;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.editor.constants.ModelDataJsonConstants;
import org.activiti.editor.language.json.converter.BpmnJsonConverter;
import org.activiti.engine.ActivitiException;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.impl.util.json.JSONException;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.Model;
import org.activiti.engine.repository.ModelQuery;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 流模型
 */
public class ActModelServiceImpl extends BaseServiceImpl implements ModelDataJsonConstants, ActModelService{
    /**
     * Prefix joined to a method name to form the error codes and log keys used in ApiException and
     * logger calls below.
     */
    public static final String SYS_CODE = "act.activiti.ActModelServiceImpl";

    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private ActBaseService actBaseService;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private ActModelMapper actModelMapper;

    @Autowired
    private ActChannelsendService actChannelsendService;

    @Override
    public ObjectNode getEditorJson(String modelId){
        if (StringUtils.isBlank(modelId)) {
            throw new ApiException(SYS_CODE+"getEditorJson", "参数为空");
        }
        ObjectNode modelNode = null;

        Model model = repositoryService.getModel(modelId);

        if (model != null) {
            try {
                if (StringUtils.isNotBlank(model.getMetaInfo())) {
                    modelNode = (ObjectNode) objectMapper.readTree(model.getMetaInfo());
                } else {
                    modelNode = objectMapper.createObjectNode();
                    modelNode.put(MODEL_NAME, model.getName());
                }
                // Written after both branches, so the real model id replaces any id that the meta
                // info JSON carries.
                modelNode.put(MODEL_ID, model.getId());
                ObjectNode editorJsonNode = (ObjectNode) objectMapper.readTree(
                        new String(repositoryService.getModelEditorSource(model.getId()), StandardCharsets.UTF_8));
                modelNode.put("model", editorJsonNode);

            } catch (Exception e) {
                throw new ActivitiException("Error creating model JSON", e);
            }
        }
        return modelNode;
    }

    @Override
    public void saveModel(String modelId, Map<String,String> values){
        if (StringUtils.isBlank(modelId)||MapUtil.isEmpty(values)){
            throw new ApiException(SYS_CODE+"saveModel","参数为空");
        }
        // Receives the editor JSON built from the XML, and this JSON, not the XML, is what gets
        // stored as editor source.
        String json_xml ="";
        String xmlString = values.get("json_xml");
        if(StringUtils.isEmpty(xmlString)){
            throw new ApiException(SYS_CODE+"saveModel","TEST_XML_STRING参数为空");
        }
        // convert xml to json
        try {
            BpmnXMLConverter bpmnXMLConverter = new BpmnXMLConverter();
            XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
            // no DTDs or external entities in the submitted xml
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            StringReader stringReader = new StringReader(xmlString);
            XMLStreamReader xmlStreamReader = null;
            try {
                xmlStreamReader = xmlInputFactory.createXMLStreamReader(stringReader);
            } catch (XMLStreamException e) {
                logger.error(SYS_CODE+".saveModelXMLStreamException",e);
                // Reader creation failures are logged and rethrown as ActivitiException, the same
                // type the later steps use.
                throw new ActivitiException("saveModelXMLStreamException",e);
            }
            // to bpmnModel
            BpmnXMLConverter.addConverter(new UserTaskXMLConverter());
            // BpmnXMLConverter.addConverter is static, so the user task converter is registered
            // for every converter instance and registered again on each save.
            BpmnModel bpmnModel = bpmnXMLConverter.convertToBpmnModel(xmlStreamReader);

            // to json
            BpmnJsonConverter bpmnJsonConverter = new BpmnJsonConverter();
            JsonNode jsonNodes = bpmnJsonConverter.convertToJson(bpmnModel);
            json_xml = jsonNodes.toString();
        } catch (JSONException je) {
            // Only JSONException is caught here; other runtime errors from the conversion
            // propagate without this wrapping.
            logger.error(SYS_CODE+".saveModeJSONException",je);
            throw new ActivitiException("saveModeJSONException",je);
        }


        try {
            Model model = repositoryService.getModel(modelId);
            // The model must already exist with meta info. Only the name and description keys are
            // overwritten, so keys such as revision set at creation are kept.
            ObjectNode modelJson = (ObjectNode) objectMapper.readTree(model.getMetaInfo());
            modelJson.put(MODEL_NAME, values.get(MODEL_NAME));
            modelJson.put(MODEL_DESCRIPTION, values.get(MODEL_DESCRIPTION));
            model.setMetaInfo(modelJson.toString());
            model.setName(values.get(MODEL_NAME));
            // The model is saved first, then the converted JSON is written as editor source under
            // the same id.
            repositoryService.saveModel(model);
            repositoryService.addModelEditorSource(model.getId(), json_xml.getBytes(StandardCharsets.UTF_8));
            // A missing "svg_xml" value throws here, and the catch below wraps it in
            // ActivitiException after the model and editor source have already been written.
            InputStream svgStream = new ByteArrayInputStream(values.get("svg_xml").getBytes(StandardCharsets.UTF_8));
            TranscoderInput input = new TranscoderInput(svgStream);
            PNGTranscoder transcoder = new PNGTranscoder();
            // Setup output
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            TranscoderOutput output = new TranscoderOutput(outStream);
            // Do the transformation
            transcoder.transcode(input, output);
            final byte[] result = outStream.toByteArray();
            repositoryService.addModelEditorSourceExtra(model.getId(), result);
            outStream.close();

        }catch (Exception e){
            logger.error(SYS_CODE+".saveModel1",e);
            throw new ActivitiException("saveModelException",e);
        }

    }

    /**
     * Pages a tenant's models through ModelQuery, newest first, filtered by modelNameLike with
     * keyWords. Returns null for a null map or a blank tenant. startRow and rows must be present
     * because they are unboxed to int.
     */
    public QueryResult<Model>  queryPersonalTaskList(Map<String, Object> map){
        if(null == map){
            return null;
        }
        String tenantCode = (String) map.get("tenantCode");
        int startRow = (int) map.get("startRow");
        int rows = (int) map.get("rows");
        String keyWords = (String) map.get("keyWords");

        if(StringUtils.isBlank(tenantCode)){
            return null;
        }

        // A startRow of 0 means page 1 and is written back into the map; a rows value of 0 becomes
        // 5 but is not written back.
        if(startRow == 0){
            startRow = 1;
            map.put("startRow",1);
        }
        if(rows == 0){
            rows = 5;
        }
        // Turns a 1-based page into an offset, e.g. startRow 3 with rows 5 gives 10, so listPage
        // returns models 11 to 15.
        int firstResult = (startRow - 1) * rows;


        ModelQuery modelQuery = repositoryService.createModelQuery().orderByCreateTime().desc().modelTenantId(tenantCode).modelNameLike(keyWords);
        long count = modelQuery.count();
        List<Model> models = modelQuery.listPage(firstResult, rows);

        QueryResult<Model> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The long count is cast to int and set both as the page tools' record count and as the
        // result total.
        pageTools.setRecordCount((int) count);
        queryResult.setPageTools(pageTools);
        queryResult.setTotal((int)count);
        queryResult.setList(models);

        return queryResult;
    }


    /**
     * 查詢模型列表
     * @param map
     * @return
     */
    @Override
    public QueryResult<PageData> queryModel(Map<String, Object> map){
        if(null == map){
            throw new ApiException(SYS_CODE+"queryModel","map为空");
        }
        String tenantCode = (String) map.get("tenantCode");
        Integer startRow = (Integer) map.get("page");
        Integer rows = (Integer) map.get("rows");
        String keyWords = (String) map.get("keyWords");

        if(StringUtils.isBlank(tenantCode)){
            throw new ApiException(SYS_CODE+"queryModel","tenantCode为空");
        }

        // Page 0 becomes 1 only locally, while a rows value of 0 becomes 5 and is also written
        // into the map the mapper reads.
        if(startRow == 0){
            startRow = 1;
        }
        if(rows == 0){
            rows = 5;
            map.put("rows",5);
        }
        // For example, page 2 with rows 10 gives offset 10, stored as "startRow" for the query.
        int firstResult = (startRow - 1) * rows;
        map.put("startRow",firstResult);

        List<PageData> pageData =  actModelMapper.queryModel(map);

        QueryResult<PageData> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The same, already modified map is passed to the count query. Only the page tools carry
        // the total here; setTotal is not called.
        pageTools.setRecordCount(count(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pageData);

        return queryResult;
    }

    /**
     * Returns the mapper's total, logging any failure and rethrowing it as ApiException.
     */
    private int count(Map<String, Object> map){
        int i =0;
        try {
            i =  actModelMapper.countModel(map);
        } catch (Exception e){
            logger.error(SYS_CODE+".count",e);
            throw new ApiException(SYS_CODE+".count","查询总数失败");
        }
        return i;
    }

    @Override
    public List<ActChannelsend> saveModelForm(Map<String, Object> map){
        if(null == map){
            throw new ApiException(SYS_CODE+"saveModelForm","map为空");
        }
        String processId = (String) map.get("processId");
        if(StringUtils.isBlank(processId)){
            throw new ApiException(SYS_CODE+"saveModelForm","processId为空");
        }
        String processAuthor = (String) map.get("processAuthor");
        String name = (String) map.get("name");
        String modelName = (String) map.get("modelName");
        if(StringUtils.isBlank(modelName)){
            throw new ApiException(SYS_CODE+"saveModelForm","modelName为空");
        }
        String description = (String) map.get("description");
        String category = (String) map.get("category");
        String tenantCode = (String) map.get("tenantCode");
        if(StringUtils.isBlank(tenantCode)){
            throw new ApiException(SYS_CODE+".saveModelForm","tenantCode为空");
        }
        int revision = 1;
        //创建编辑器节点
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode editorNode = objectMapper.createObjectNode();
        // Minimal editor canvas: fixed id and resourceId, the BPMN 2.0 stencil set namespace, and
        // the process properties, which getEditorJson later returns under "model".
        editorNode.put("id", "canvs");
        editorNode.put("resourceId", "canvs");
        ObjectNode stencilSetNode = objectMapper.createObjectNode();
        stencilSetNode.put("namespace",
                "http://b3mn.org/stencilset/bpmn2.0#");
        stencilSetNode.put("author","");
        editorNode.set("stencilset", stencilSetNode);
        ObjectNode propertiesNode = objectMapper.createObjectNode();
        propertiesNode.put("process_id",processId);
        propertiesNode.put("process_author",processAuthor);
        propertiesNode.put("name",name);
        editorNode.set("properties", propertiesNode);

        //创建model对象
        ObjectNode modelObjectNode = objectMapper.createObjectNode();
        // The meta info starts at revision 1 and stores the tenant under "tenantId", matching the
        // tenant and version set on the model below.
        modelObjectNode.put(ModelDataJsonConstants.MODEL_NAME, modelName);
        modelObjectNode.put(ModelDataJsonConstants.MODEL_REVISION, 1);
        modelObjectNode.put(ModelDataJsonConstants.MODEL_DESCRIPTION, description);
        modelObjectNode.put("tenantId", tenantCode);

        Model modelData = repositoryService.newModel();
        modelData.setCategory(category);
        // A new model has no deployment and no key until it is deployed.
        modelData.setDeploymentId(null);
        modelData.setKey(null);
        modelData.setMetaInfo(modelObjectNode.toString());
        modelData.setName(modelName);
        modelData.setTenantId(tenantCode);
        modelData.setVersion(revision);

        // saveModel must run first, because the editor source is stored under the id that
        // modelData.getId() returns.
        repositoryService.saveModel(modelData);
        repositoryService.addModelEditorSource(modelData.getId(),editorNode.toString().getBytes(StandardCharsets.UTF_8));

        List<Model> list = new ArrayList<>();
        list.add(modelData);
        return buidModelChannelsend(list,"insert");
    }

    @Override
    public List<ActChannelsend> deleteModel(String modelId){
        if(StringUtils.isBlank(modelId)){
            throw new ApiException(SYS_CODE+".deleteModel","modelId为空");
        }
        Model model = repositoryService.getModel(modelId);
        repositoryService.deleteModel(modelId);
        List<Model> list = new ArrayList<>();
        list.add(model);
        return buidModelChannelsend(list,"delete");
    }

    @Override
    public List<ActChannelsend> deleteModelBatch(String ids){
        List<Model> list = new ArrayList<>();
        if(StringUtils.isBlank(ids)){
            throw new ApiException(SYS_CODE+"deleteModelBatch","参数为空");
        }
        String[] dataIds = ids.split(",");
        for (int i = 0; i < dataIds.length; i++) {
            list.add(repositoryService.getModel(dataIds[i]));
            repositoryService.deleteModel(dataIds[i]);
        }
        return buidModelChannelsend(list,"delete");
    }

    @Override
    public  List<ActChannelsend> saveDeployment(String modelId){
        if(StringUtils.isBlank(modelId)){
            throw new ApiException(SYS_CODE+".saveDeployment","modelId为空");
        }
        Deployment deployment =   actBaseService.saveProcessDefinitionFromModelId(modelId);
        List<Deployment> list = new ArrayList<>();
        list.add(deployment);
        return buidDeploymentChannelsend(list,"insert");
    }

    @Override
    public String isCanexportXml(String modelId){
        if(StringUtils.isBlank(modelId)){
            throw new ApiException(SYS_CODE+".isCanexportXml","modelId为空");
        }
        return actBaseService.isCanexportXmlFromModelId(modelId);
    }

    @Override
    public String getXmlFromModelId(String modelId){
        if(StringUtils.isBlank(modelId)){
            throw new ApiException(SYS_CODE+".getXmlFromModelId","modelId为空");
        }
        return actBaseService.getXmlFromModelId(modelId);
    }

    /**
     * 构建模型的发送记录
     * @param pmPromotionList
     * @param dri
     * @return
     */
    private List<ActChannelsend> buidModelChannelsend(List<Model> pmPromotionList,String dri) {
        // An empty list returns null without calling the send service.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<ActChannelsend> pmChannelsendList = new ArrayList<ActChannelsend>();
        List<ActChannelsendDomain> disChannelsendDomainList = new ArrayList<ActChannelsendDomain>();
        ActChannelsendDomain pmChannelsendDomain = null;
        // One record per model: opcode is the model id, type "model", direction as given, text is
        // the whole model serialized with the normal JSON binder, tenant taken from the model.
        for (Model promotion : pmPromotionList) {
            pmChannelsendDomain = new ActChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getId());
            pmChannelsendDomain.setChannelsendType("model");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantId());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // The list created above is replaced by whatever the batch save returns.
        pmChannelsendList = actChannelsendService.saveSendActChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * 构建部署的发送记录
     * @param pmPromotionList
     * @param dri
     * @return
     */
    private List<ActChannelsend> buidDeploymentChannelsend(List<Deployment> pmPromotionList,String dri) {
        // An empty list returns null without calling the send service.
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<ActChannelsend> pmChannelsendList = new ArrayList<ActChannelsend>();
        List<ActChannelsendDomain> disChannelsendDomainList = new ArrayList<ActChannelsendDomain>();
        ActChannelsendDomain pmChannelsendDomain = null;
        // Builds one record per deployment in the same way as buidModelChannelsend, with type
        // "deployment" and the deployment's id and tenant.
        for (Deployment promotion : pmPromotionList) {
            pmChannelsendDomain = new ActChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getId());
            pmChannelsendDomain.setChannelsendType("deployment");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantId());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        // The list created above is replaced by whatever the batch save returns.
        pmChannelsendList = actChannelsendService.saveSendActChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }
}

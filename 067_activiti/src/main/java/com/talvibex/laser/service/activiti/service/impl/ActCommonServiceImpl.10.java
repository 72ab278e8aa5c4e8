package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.dao.ActHiProcdefMapper;
import com.talvibex.laser.service.activiti.dao.ActRuProcdefMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.engine.SendPutThread;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.FileUpload;
import com.talvibex.laser.service.activiti.util.ImageAnd64Binary;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.activiti.util.PathUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.EndEvent;
import org.activiti.bpmn.model.FlowElement;
import org.activiti.bpmn.model.FlowNode;
import org.activiti.bpmn.model.SequenceFlow;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

public class ActCommonServiceImpl extends BaseServiceImpl implements  ActCommonService {

    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private ProcessEngine processEngine;
    @Autowired
    private RepositoryService repositoryService;
    @Autowired
    private ActRuProcdefMapper actRuProcdefMapper;

    @Autowired
    private ActHiProcdefMapper actHiProcdefMapper;

    @Autowired
    private ActChannelsendApiService actChannelsendApiService;
    @Autowired
    private ActChannelsendService actChannelsendService;


    /**
     * 审批回调：登记回调接口并发送审批结果
     *
     * @param task
     * @param map
     */
    private void callBack(Task task, Map<String, Object> map) {
        Object callUrl = task.getProcessVariables().get("callUrl");
        logger.error("act.activiti.ActCommonServiceImpl.callBack", "callBack:" + callUrl);
        // Processes without a callUrl variable send no callback.
        if (callUrl == null) {
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelsendApiApicode", callUrl);
        param.put("tenantCode", task.getTenantId());
        List<ActChannelsendApi> list = actChannelsendApiService.queryChannelsendApiPage(param).getList();
        //回调接口未登记时新增
        if (ListUtil.isEmpty(list)) {
            ActChannelsendApiDomain actChannelsendApi = new ActChannelsendApiDomain();
            actChannelsendApi.setChannelsendApiApicode(callUrl.toString());
            actChannelsendApi.setChannelsendApiType("audit");
            actChannelsendApi.setTenantCode(task.getTenantId());
            actChannelsendApiService.saveChannelsendApi(actChannelsendApi);
        }
        Map<String, Object> varMap = task.getProcessVariables();
        // The process variable actCommonDomain must be present. If it is missing, the call to
        // getParamMap fails with a NullPointerException.
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // paramMap is cleared so that it is left out of the JSON sent to the callback.
        if (actCommonDomain.getParamMap() != null) {
            actCommonDomain.setParamMap(null);
            varMap.put("actCommonDomain", actCommonDomain);
        }
        // Values from the caller's map replace process variables with the same key. auditUserName
        // is set afterwards, so the assignee always wins for that key.
        varMap.putAll(map);
        varMap.put("auditUserName", task.getAssignee());
        ActChannelsendDomain ctChannelsendDomain = new ActChannelsendDomain();
        ctChannelsendDomain.setChannelsendDir("audit");
        ctChannelsendDomain.setChannelsendOpcode(task.getId());
        ctChannelsendDomain.setChannelsendOpcode1(task.getProcessInstanceId());
        // Activiti definition ids have the form key:version:id, so the part before the first colon
        // is the process key; for example "leave:3:2504" gives the channel type "leave-audit".
        ctChannelsendDomain.setChannelsendType(task.getProcessDefinitionId().split(":")[0] + "-audit");
        ctChannelsendDomain.setTenantCode(task.getTenantId());
        ctChannelsendDomain.setChannelsendOpremark(map.get("auditRemark") + "");
        ctChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(varMap));
        ActChannelsend actChannelsend = actChannelsendService.saveChannelsend(ctChannelsendDomain);
        // The send is queued only when the channel record was saved.
        if (null != actChannelsend) {
            List<ActChannelsend> actChannelsends = new ArrayList<ActChannelsend>();
            actChannelsends.add(actChannelsend);
            ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), actChannelsends));
        }
    }

    /**
     * 判断流程实例是否已结束
     *
     * @param processInstanceId
     * @return
     */
    private Boolean checkEnd(String processInstanceId) {
        ProcessInstance rpi = processEngine.getRuntimeService().createProcessInstanceQuery()
                .processInstanceId(processInstanceId).singleResult();
        // The runtime query finds no instance once the process has ended, so null means ended.
        return rpi == null;
    }

    /**
     * 查询运行申请版本任务执行任务
     *
     * @param map
     * @return
     */
    @Override
    public PageData getTask(Map<String, Object> map) {
        logger.error("act.activiti.ActCommonServiceImpl.getTask", JsonUtil.buildNormalBinder().toJson(map));
        PageData pd = new PageData();
        //1.查询流程历史执行记录
        String processId = (String) map.get("processId");
        String taskId = (String) map.get("taskId");
        String fileName = (String) map.get("fileName");
        String tenantCode = (String) map.get("tenantCode");
        // All four parameters are required. A blank one throws before any query runs.
        if (StringUtils.isBlank(processId) || StringUtils.isBlank(taskId) || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.getTask", "参数为空");
        }
        List<PageData> hitaskList = actRuProcdefMapper.queryHiTaskList(map);
        for (PageData pageData : hitaskList) {
            if (null != pageData.get("DURATION_")) {
                Long ztime = Long.parseLong(pageData.get("DURATION_").toString());
                // DURATION_ is in milliseconds and is split into days, hours, minutes and seconds.
                // For example 90061000 ms gives "1天1时1分1秒".
                Long tian = ztime / (1000 * 60 * 60 * 24);
                Long shi = (ztime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                Long fen = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
                Long miao = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000;
                pageData.put("ZTIME", tian + "天" + shi + "时" + fen + "分" + miao + "秒");
            }
            pageData.put("auditRemark", taskService.getTaskComments(pageData.getString("TASK_ID_")));
        }
        Map<String, Object> varMap = taskService.getVariables(taskId);
        // actCommonDomain is removed so that it is not returned in varList.
        varMap.remove("actCommonDomain");
        pd.put("varList", varMap);
        pd.put("hitaskList", hitaskList);
        //2.调用方法生成流程图 存到文件夹中
        try {
            // If decoding fails, pd is returned without FILENAME and imgSrc.
            String FILENAME = URLDecoder.decode(fileName, "UTF-8");
            pd.put("FILENAME", FILENAME);
            //3.读取文件转换成 字符串
            pd.put("imgSrc", getBase64Image(FILENAME, processId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return pd;
    }

    /**
     * 查询运行申请版本任务执行任务
     *
     * @param map
     * @return
     */
    @Override
    public PageData getTaskById(Map<String, Object> map) {
        logger.error("act.activiti.ActCommonServiceImpl.getTaskById", JsonUtil.buildNormalBinder().toJson(map));
        // A missing taskId or type gives an empty result instead of an error.
        if (map.get("taskId") == null) {
            return new PageData();
        }

        String taskId = map.get("taskId").toString();
        map.get("fileName").toString();
        String tenantCode = map.get("tenantCode").toString();
        //1.查询流程历史执行记录
        //不在配置查询 taskId
        PageData pageData = new PageData();
        Object type = map.get("type");
        if (type == null) {
            return pageData;
        }
        // Type "1" reads only the running task. Any other type tries the running task first and
        // then falls back to history.
        if ("1".equals(type)) {
            getTaskById(taskId, tenantCode, pageData);
        } else {
            getHisTask(taskId, tenantCode, pageData);
        }
        String processInstanceId = pageData.getString("processInstanceId");
        map.put("processId", processInstanceId);
        List<PageData> hitaskList = actRuProcdefMapper.queryHiTaskList(map);
        Map nameMap = new HashMap();
        // The processId comes from the task found above. When no task is found, it becomes an
        // empty string.
        nameMap.put("processId", map.get("processId") == null ? "" : map.get("processId").toString());
        nameMap.put("nameType", "approverName");//审批人姓名流程执行节点变量key
        for (PageData pd : hitaskList) {
            String approverName = "";
            if (null != pd.get("DURATION_")) {
                // Same millisecond split as in getTask. 90061000 ms is 86400000 + 3600000 + 60000
                // + 1000, which gives one day, one hour, one minute and one second.
                Long ztime = Long.parseLong(pd.get("DURATION_").toString());
                Long tian = ztime / (1000 * 60 * 60 * 24);
                Long shi = (ztime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                Long fen = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
                Long miao = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000;
                pd.put("ZTIME", tian + "天" + shi + "时" + fen + "分" + miao + "秒");
            }
            pd.put("auditRemark", taskService.getTaskComments(pd.getString("TASK_ID_")));
            //根据 流程实例id 节点名称  nameType:审批人姓名 查询
            nameMap.put("taskId", pd.getString("TASK_ID_"));
            List<PageData> approverNameList = actHiProcdefMapper.hivarListByTaskId(nameMap);
            // A name is filled in only when exactly one variable matches. No match or several
            // matches leave an empty string.
            if (approverNameList.size() == 1) {
                approverName = approverNameList.get(0).get("TEXT_").toString();
            }
            pd.put("approverName", approverName);
        }
        pageData.put("hitaskList", hitaskList);
        return pageData;
    }

    /**
     * @param taskId
     * @param tenantCode
     * @param pageData   <p>
     *                   不在配置查询 taskId
     */
    private void getTaskById(String taskId, String tenantCode, PageData pageData) {
        // Only running tasks are queried here. The task must exist, because its fields are read
        // without a null check.
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(taskId).taskTenantId(tenantCode).singleResult();
        pageData.put("taskId", task.getId());
        pageData.put("name", task.getName());
        pageData.put("assignee", task.getAssignee());
        pageData.put("processInstanceId", task.getProcessInstanceId());
        pageData.put("processDefinitionId", task.getProcessDefinitionId());
        pageData.put("createTime", task.getCreateTime());
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // paramMap is cleared before the variables are returned to the caller.
        if (actCommonDomain.getParamMap() != null) {
            actCommonDomain.setParamMap(null);
            varMap.put("actCommonDomain", actCommonDomain);
        }
        pageData.put("processVariables", varMap);
    }

    /**
     * @param taskId
     * @param tenantCode
     * @param pageData   <p>
     *                   历史执行任务
     *                   1.先去里面执行任务查询
     *                   2.去查询历史任务
     */
    private void getHisTask(String taskId, String tenantCode, PageData pageData) {
        // A running task takes precedence. The history query runs only when none is found.
        if (getRuTask(taskId, tenantCode, pageData)) return;
        HistoricTaskInstanceQuery query = processEngine.getHistoryService().createHistoricTaskInstanceQuery();
        // The historic task must exist, and it must carry actCommonDomain.
        HistoricTaskInstance instance = query.taskId(taskId).taskTenantId(tenantCode).includeProcessVariables().singleResult();
        pageData.put("taskId", instance.getId());
        pageData.put("name", instance.getName());
        pageData.put("assignee", instance.getAssignee());
        pageData.put("processInstanceId", instance.getProcessInstanceId());
        pageData.put("processDefinitionId", instance.getProcessDefinitionId());
        pageData.put("createTime", instance.getCreateTime());
        Map<String, Object> varMap = instance.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        if (actCommonDomain.getParamMap() != null) {
            actCommonDomain.setParamMap(null);
            varMap.put("actCommonDomain", actCommonDomain);
        }
        pageData.put("processVariables", varMap);
    }

    /**
     * @param taskId
     * @param tenantCode
     * @param pageData
     * @return <p>
     * RU执行任务
     */
    private boolean getRuTask(String taskId, String tenantCode, PageData pageData) {
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(taskId).taskTenantId(tenantCode).singleResult();
        // A false result tells getHisTask to fall back to the history tables.
        if (task == null) return false;
        pageData.put("taskId", taskId);
        pageData.put("name", task.getName());
        pageData.put("assignee", task.getAssignee());
        pageData.put("processInstanceId", task.getProcessInstanceId());
        pageData.put("processDefinitionId", task.getProcessDefinitionId());
        pageData.put("createTime", task.getCreateTime());
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        if (actCommonDomain.getParamMap() != null) {
            actCommonDomain.setParamMap(null);
            varMap.put("actCommonDomain", actCommonDomain);
        }
        pageData.put("processVariables", varMap);
        return true;
    }


    /**
     * 查询流程图
     *
     * @param map
     * @return
     */
    @Override
    public String getPng(Map<String, Object> map) {
        Object deploymentId = map.get("deploymentId");
        Object fileName = map.get("fileName");
        if (deploymentId == null || fileName == null) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.getPng", "参数为空");
        }
        //根据deploymentId 查询对应的图片地址
        //调用方法生成流程图

        createXmlAndPng(deploymentId.toString());
        try {
            String imgName = URLDecoder.decode(fileName.toString(), "UTF-8");
            // Double quotes are removed from the decoded name before the path is checked.
            imgName = imgName.replace("\"", "");
            String imgSrcPath = resolveActivitiFile(imgName);
            //读取文件转换成 字符串
            String base = ImageAnd64Binary.getImageStr(imgSrcPath);
            base = "data:image/jpeg;base64," + base;
            return base;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 查询可以执行审批流程列表
     *
     * @param map
     * @return
     */
    @Override
    public List<PageData> getProcdefList(Map<String, Object> map) {
        List<String> processDefineName = new ArrayList<String>();
        List<ProcessDefinition> list = processEngine.getRepositoryService()
                // 创建一个流程定义的查询
                .createProcessDefinitionQuery()
                .processDefinitionTenantId(map.get("tenantCode").toString())
                // 排序
                .orderByProcessDefinitionVersion()
                .desc()
                // 返回一个集合列表，封装流程定义
                .list();
        List<PageData> resultList = new ArrayList<PageData>();
        for (ProcessDefinition processDefinition : list) {
            // The list is ordered by version, newest first, so only the newest definition of each
            // name is kept. Definitions are grouped by name, not by key.
            if (processDefineName.contains(processDefinition.getName())) continue;
            processDefineName.add(processDefinition.getName());
            PageData pageData = new PageData();
            pageData.put("id", processDefinition.getId());
            pageData.put("name", processDefinition.getName());
            pageData.put("key", processDefinition.getKey());
            pageData.put("version", processDefinition.getVersion());
            pageData.put("resourceName", processDefinition.getResourceName());
            pageData.put("diagramResourceName", processDefinition.getDiagramResourceName());
            pageData.put("deploymentId", processDefinition.getDeploymentId());
            // The deployment time is looked up, one query per definition, only when a type is
            // given.
            if (map.get("type") != null) {
                Deployment deployment = repositoryService.createDeploymentQuery()
                        .deploymentTenantId(map.get("tenantCode").toString())
                        .deploymentId(processDefinition.getDeploymentId())
                        .singleResult();
                pageData.put("deploymentTime", deployment.getDeploymentTime());
            }
            resultList.add(pageData);
        }
        return resultList;
    }

    public ProcessDefinition getProcessDefinition(String processDefinitionKey) {
        // singleResult expects one definition per key. Any deployment of a second version makes
        // the query fail.
        ProcessDefinition processDefinition = processEngine.getRepositoryService().createProcessDefinitionQuery().processDefinitionKey(processDefinitionKey).singleResult();

        return processDefinition;
    }

    /**
     * 生成XML文件和PNG文件
     *
     * @param deploymentId
     * @throws ApiException
     */
    public void createXmlAndPng(String deploymentId) throws ApiException {
        if (StringUtils.isBlank(deploymentId)) {
            throw new ApiException("act.activiti.ActCommonServiceImplcreateXmlAndPng", "deploymentId为空");
        }
        try {
            //1.获与发布时内容一致的xml文件(通过部署ID和文件名)
            List<String> names = repositoryService.getDeploymentResourceNames(deploymentId);
            for (String name : names) {
                // Resources whose name contains "zip" are not copied. Every other resource is
                // written under uploadFiles/activitiFile.
                if (name.indexOf("zip") != -1) continue;

                InputStream in = repositoryService.getResourceAsStream(deploymentId, name);
                FileUpload.copyFile(in, PathUtil.getClasspath() + "uploadFiles/activitiFile/", name);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 将流程图生成base64图片
     *
     * @param fileName
     * @param processId
     * @return
     */
    private String getBase64Image(String fileName, String processId) {
        try {
            String FILENAME = URLDecoder.decode(fileName, "UTF-8");
            FILENAME = FILENAME.replace("\"", "");
            //2.根据文件名称去寻在对应文件夹
            String imgSrcPath = resolveActivitiFile(FILENAME);
            createXmlAndPngAtNowTask(processId, FILENAME);
            return "data:image/jpeg;base64," + ImageAnd64Binary.getImageStr(imgSrcPath);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 流程图文件路径（限定在流程图文件夹内）
     *
     * @param name
     * @return
     */
    private String resolveActivitiFile(String name) {
        String baseDir = PathUtil.getClasspath() + "uploadFiles/activitiFile/";
        // The name is resolved against the normalized folder and must stay under it. For example
        // "../x.png" normalizes to a path outside the folder and is rejected before any file is
        // read.
        Path base = Paths.get(baseDir).toAbsolutePath().normalize();
        Path target = base.resolve(name).normalize();
        if (!target.startsWith(base)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.resolveActivitiFile", "文件名非法");
        }
        // Only a name that passed the check above is joined to the folder path.
        return baseDir + name;
    }

    /**
     * <p>检查节点是否为结束节点</p>
     *
     * @param taskId
     * @return Boolean
     */
    @Override
    public Boolean nextTaskIsEnd(String taskId) {
        Task task = ProcessEngines.getDefaultProcessEngine().getTaskService()
                .createTaskQuery()
                .includeProcessVariables()
                .taskId(taskId)
                .singleResult();
        //当前流程
        ExecutionEntity executionEntity = (ExecutionEntity) runtimeService.createExecutionQuery()
                .executionId(task.getExecutionId()).singleResult();
        //当前流程节点Id信息
        String crruentActivityId = executionEntity.getActivityId();
        //获取所有的节点信息
        BpmnModel bpmnModel = repositoryService.getBpmnModel(task.getProcessDefinitionId());
        FlowNode flowNode = (FlowNode) bpmnModel.getFlowElement(crruentActivityId);
        //获取当前节点所有线路信息
        //有两种情况，一个节点只有一条输出线路，一个节点有多个输出线路
        List<SequenceFlow> outFlows = flowNode.getOutgoingFlows();
        // Only the first outgoing flow is examined. The result is true only when that flow leads
        // straight to an EndEvent, and false when the node has no outgoing flow.
        Iterator iterator = outFlows.iterator();
        if (iterator.hasNext()) {
            SequenceFlow sequenceFlow = (SequenceFlow) iterator.next();
            FlowElement targetFlow = sequenceFlow.getTargetFlowElement();
            return targetFlow instanceof EndEvent ? true : false;
        }

        return false;
    }

    /**
     * 手动作废指定流程/删除流程实例
     *
     * @param userName
     * @param reasonTxt
     * @param processId
     * @return
     */
    @Override
    public String deleteProcess(String userName, String reasonTxt, String processId) {
        //流程作废理由
        String reason = "【作废】" + userName + "：" + reasonTxt;
        runtimeService.deleteProcessInstance(processId, reason);
        return "success";
    }

    /**
     * @param map
     * @return
     * @description 根据businessKey 删除对应的流程实例
     */
    @Override
    public String checkAndDeleteProcess(Map<String, Object> map) {
        // Concatenating with "" turns a missing key into the text "null", which is not blank.
        // tenantCode is not checked.
        String userName = map.get("userName") + "";
        String reasonTxt = map.get("reasonTxt") + "";
        String businessKey = map.get("businessKey") + "";
        String tenantCode = map.get("tenantCode") + "";
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(businessKey)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "参数为空");
        }
        // Only running instances are found, so an ended instance is reported the same way as a
        // missing one.
        ProcessInstance processInstance = runtimeService
                .createProcessInstanceQuery()
                .processInstanceBusinessKey(businessKey)
                .processInstanceTenantId(tenantCode)
                .includeProcessVariables().singleResult();
        //流程实例不存在或流程实例已结束
        if (processInstance == null) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "未查询到对应的任务！撤销失败！");
        }
        return deleteProcess(userName, reasonTxt, processInstance.getProcessInstanceId());
    }

    /**
     * @param map
     * @return
     * @description 根据businessKey 删除对应的合同
     */
    @Override
    public String checkContract(Map<String, Object> map) {
        String userName = map.get("userName") + "";
        String reasonTxt = map.get("reasonTxt") + "";
        String businessKey = map.get("businessKey") + "";
        String tenantCode = map.get("tenantCode") + "";
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(businessKey)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "参数为空");
        }
        ProcessInstance processInstance = runtimeService
                .createProcessInstanceQuery()
                .processInstanceBusinessKey(businessKey)
                .processInstanceTenantId(tenantCode)
                .includeProcessVariables().singleResult();
        // With no running instance, "success" is returned and nothing is deleted.
        if (null != processInstance && null != processInstance.getProcessVariables()) {
            //实例存在判断是否开始
            Object auditStatus = processInstance.getProcessVariables().get("auditStatus");
            // Withdrawal is allowed only while auditStatus is unset. Once an audit has set it, the
            // instance is kept.
            if (null == auditStatus) {
                //发送撤销审批通知
                ActChannelsendDomain actChannelsendDomain = new ActChannelsendDomain();
                actChannelsendDomain.setChannelsendDir("audit");
                actChannelsendDomain.setChannelsendOpcode(businessKey);
                actChannelsendDomain.setChannelsendType("OcContractDomain-audit");
                actChannelsendDomain.setTenantCode(tenantCode);
                actChannelsendDomain.setChannelsendOpremark("审批撤销！");
                // The text sent is the domain serialized before it is saved, so it holds only the
                // fields set above.
                actChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(actChannelsendDomain));
                ActChannelsend actChannelsend = actChannelsendService.saveChannelsend(actChannelsendDomain);
                if (null != actChannelsend) {
                    List<ActChannelsend> actChannelsends = new ArrayList<ActChannelsend>();
                    actChannelsends.add(actChannelsend);
                    ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), actChannelsends));
                }
                if (null == processInstance) {
                    throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "未查询到对应的任务！撤销失败！");
                }
                // The notice is queued before the instance is deleted.
                return deleteProcess(userName, reasonTxt, processInstance.getProcessInstanceId());
            } else {
                return "已审批不可撤销！";
            }
        } else {
            return "success";
        }


    }
}

/*
 * Connects business approvals to the Activiti engine. It deploys BPMN resources, starts
 * tenant-scoped process instances keyed by a business key, completes tasks with audit comments,
 * answers pending and history queries, draws process diagrams and sends HTML notification mails.
 * activateProcess and saveTask both end in the four-argument sendEmail, which starts a thread and
 * picks a per-flow builder by interface type. Each builder finds recipients through internal
 * service calls (department tree, roles, positions, employees, users) and passes title, To, Cc and
 * body to the five-argument sendEmail. Process variables carry state between calls:
 * actCommonDomain, unknownCode, departNameArr and departCodeArr, callUrl, title, and auditStatus
 * once a task is completed. All diagram files share one folder under the classpath.
 */
package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.dao.ActHiProcdefMapper;
import com.talvibex.laser.service.activiti.dao.ActRuProcdefMapper;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.engine.TimesJobService;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.sendgoods.model.PageData;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.crms.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.file.model.FmFile;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.ArrayList;
import com.alibaba.fastjson.parser.Feature;
import com.talvibex.laser.service.activiti.ActivitiConstants;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.util.YsEmailUtil;
import java.math.BigDecimal;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import java.util.Date;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.task.TaskQuery;
import com.talvibex.laser.service.activiti.engine.TimesJobPollThread;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.activiti.domain.CheckDomain;
import org.activiti.engine.impl.identity.Authentication;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.engine.SendPutThread;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;
import com.talvibex.laser.service.activiti.util.FileUpload;
import com.talvibex.laser.service.activiti.util.ImageAnd64Binary;
import com.talvibex.laser.service.activiti.util.PathUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.EndEvent;
import org.activiti.bpmn.model.FlowElement;
import org.activiti.bpmn.model.FlowNode;
import org.activiti.bpmn.model.SequenceFlow;
import org.activiti.engine.ProcessEngines;
import org.activiti.engine.impl.persistence.entity.ExecutionEntity;
import org.activiti.engine.repository.ProcessDefinition;
import com.talvibex.laser.service.activiti.util.BpmsActivityTypeEnum;
import com.talvibex.laser.service.activiti.util.DelAllFile;
import com.talvibex.laser.service.activiti.util.UtilMisc;
import java.io.IOException;
import java.util.LinkedList;
import org.activiti.bpmn.model.UserTask;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.image.ProcessDiagramGenerator;

/**
 * logger, internalInvoke and getInternalRouter are not declared in this class and come from
 * BaseServiceImpl. They reach other services by a dotted service code and a parameter map. Most
 * lookups below pass tenantCode plus a JSON string under the key "map", and parse the returned
 * text with JsonUtil or the tool JSONObject and JSONArray classes.
 */
public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {
    /**
     * Prefix for the log tags and ApiException codes of the deployment and activation methods.
     * Later methods spell the same prefix out as a literal.
     */
    public static final String SYS_CODE = "act.activiti.ActCommonServiceImpl";
    /**
     * Shared by every instance because it is static. getTimesJobService creates it on first use
     * while holding lock, so only one service with its poll threads is ever built.
     */
    private static TimesJobService timesJobService;
    private static Object lock = new Object();
    /**
     * All diagram images go to the single uploadFiles/activitiFile folder, and
     * createXmlAndPngAtNowTask deletes that folder before writing. getBase64Image holds this lock
     * around the write and the read so one request cannot delete another request's image before it
     * is read back.
     */
    private static final Object DIAGRAM_LOCK = new Object();
    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private ProcessEngine processEngine;
    @Autowired
    private HistoryService historyService;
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
     * 上传存储流程定义
     *
     * @param fileName
     * @param processName
     * @param tenantCode
     */
    @Override
    public void saveDefinitionProcess(String fileName, String processName, String tenantCode) {
        // Progress messages in this class are written with logger.error even when nothing has
        // failed, so they appear at the default log level.
        logger.error(SYS_CODE + ".saveDefinitionProcess.=========创建审批流程开始=======");
        // All three values are required. tenantCode becomes the deployment's tenant id, and later
        // starts and queries in this class filter on that tenant.
        if (StringUtils.isBlank(fileName) || StringUtils.isBlank(processName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveDefinitionProcess.参数为空");
            throw new ApiException(SYS_CODE + ".definitionProcess.ex", "参数为空");
        }
        Deployment deploy = null;
        try {
            // The BPMN file is loaded from the processes package on the classpath, so fileName
            // must name a resource bundled with the application. The deployment gets processName
            // as its name and tenantCode as its tenant.
            deploy = this.repositoryService.createDeployment()
                    .addClasspathResource("com/talvibex/laser/service/activiti/processes/" + fileName)
                    .name(processName)
                    .tenantId(tenantCode).deploy();
        } catch (Exception e) {
            // The engine exception is logged with its stack trace. The caller only sees the
            // code-only ApiException thrown next.
            logger.error(SYS_CODE + ".saveDefinitionProcess.ex", e);
            throw new ApiException(SYS_CODE + ".definitionProcess.ex");
        }
        // Guards against a deploy() that returns without a Deployment, so the caller always gets
        // either a deployment or an ApiException.
        if (null == deploy) {
            logger.error(SYS_CODE + ".saveDefinitionProcess.null");
            throw new ApiException(SYS_CODE + ".definitionProcess.ex");
        }
        logger.error(SYS_CODE + ".saveDefinitionProcess.=========创建审批流程结束=======");
    }

    /**
     * 流程激活
     *
     * @param actCommonDomain
     * @return
     */
    @Override
    public String activateProcess(ActCommonDomain actCommonDomain) {
        logger.error(SYS_CODE + ".activateProcess:流程激活参数:", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
        // The domain's own paramMap becomes the process variable map. A fresh map replaces a
        // missing one so the puts below always have a target. The null check on the domain itself
        // happens in the validation that follows.
        Map<String, Object> paramMap = actCommonDomain == null ? null : actCommonDomain.getParamMap();
        if (paramMap == null) {
            paramMap = new HashMap<String, Object>();
        }
        // interfaceType is the process definition key, businessKey identifies the business record,
        // and startUser and startUserType decide how the approving department is found. A blank
        // value in any of them stops activation before the engine is touched.
        if (actCommonDomain == null || StringUtils.isBlank(actCommonDomain.getInterfaceType())
                || StringUtils.isBlank(actCommonDomain.getTenantCode())
                || StringUtils.isBlank(actCommonDomain.getBusinessKey())
                || StringUtils.isBlank(actCommonDomain.getStartUser())
                || StringUtils.isBlank(actCommonDomain.getStartUserType())) {
            throw new ApiException(SYS_CODE + ".activateProcess", "参数异常，请检查参数！");
        }

        // unknownCode is the department code stored as a process variable. Mail builders and
        // getDepartArray read it to find the department tree and the approvers in it. It stays
        // empty for start user type "3" and for any unlisted type, and setDepartNameArr then has
        // no tree to work with.
        String unknownCode = ""; // 流程审批节点处理人部门的获取,default
        Map<String, Object> map = new HashMap<>();
        // Type "1" resolves the department from the user record and "2" from the employee record.
        // Type "4" takes the department code given on the domain. Type "3" keeps the empty
        // default.
        switch (actCommonDomain.getStartUserType()) {
            case "3":
                break;
            case "1": // 用户
                // getDepartCode returns null when the user lookup gives nothing, and the text
                // "null" when the user record has no departCode, because of the string
                // concatenation there.
                unknownCode = getDepartCode(actCommonDomain.getUserCode(), actCommonDomain.getTenantCode());
                break;
            case "2": // 员工
                map.put("employeeCode", actCommonDomain.getEmployeeCode());
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // The result is used only when it is not null, so a failed employee lookup leaves
                // unknownCode empty instead of failing activation.
                Object empResult = internalInvoke("org.depart.getDepartCodeByEmployeeCode", map);
                if (empResult != null) {
                    unknownCode = empResult.toString();
                }
                break;
            case "4": // 部门
                unknownCode = actCommonDomain.getDepartCode();
                break;
            default:
                break;
        }
        // 部门审批层级
        setDepartNameArr(unknownCode, actCommonDomain.getTenantCode(), paramMap);
        // Stored as process variables so later steps can read them from the task: callBack reads
        // callUrl when the process ends, and the builders read unknownCode.
        paramMap.put("unknownCode", unknownCode);
        paramMap.put("callUrl", actCommonDomain.getCallUrl());
        // Clears the domain's own paramMap before the domain goes into that same map. Without
        // this, the actCommonDomain variable would hold a map that holds the domain again, a cycle
        // inside the serialized variables.
        actCommonDomain.setParamMap(null);
        paramMap.put("actCommonDomain", actCommonDomain);
        // Starts the newest deployed definition whose key equals interfaceType within the tenant,
        // attaching businessKey and all collected variables. The returned instance id is what
        // callers use as processId in getTask and the diagram methods.
        ProcessInstance processInstance = runtimeService.startProcessInstanceByKeyAndTenantId(actCommonDomain.getInterfaceType(), actCommonDomain.getBusinessKey(),
                paramMap, actCommonDomain.getTenantCode());
        // type 1 with a null task means "just submitted". Every builder then uses its built-in
        // default position names instead of looking up the next task names.
        sendEmail(actCommonDomain, 1, paramMap, null);
        return processInstance.getId();
    }

    /**
     * Logs on the caller's thread, then runs the chosen builder on a new unpooled thread.
     * Activation and task completion return without waiting for the lookups and the mail send.
     * Anything the builder throws ends that thread only and never reaches the caller.
     */
    private void sendEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        logger.error("log >>> debug: sendMail params{开始}=====", "type=" + type + ",auditStatus=" + paramMap.get("auditStatus") + ",InterfaceType=" + actCommonDomain.getInterfaceType());
        logger.error("log >>> debug: sendMail params{paramMap}=====", paramMap.toString());
        logger.error("log >>> debug: sendMail params{task}=====", task);
        logger.error("log >>> debug: sendMail params{auditStatus}=====", paramMap.get("auditStatus") + "");
        new Thread() {

            @Override
            public void run() {
                // interfaceType is the process definition key passed to activateProcess. Unlisted
                // types send nothing.
                switch (actCommonDomain.getInterfaceType()) {
                    case "OcContractDomain":
                        sendOrderEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "OcContractUpdate":
                        sendOrderUpdateEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CrmsSOrderDomain":
                        sendSOrderEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CrmsSOrderReNew":
                        sendRenewEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CrpUrechargeDomain":
                        sendCrpUrechargeEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "DisDpriceDomain":
                        sendDisDpriceEmail(actCommonDomain, type, paramMap, task);
                        break;
                    // Three interface types share one builder, which differs only by the default
                    // position that receives the submission mail when no task is known.
                    case "GiftApproval":
                        sendRsResourceGoodsEmail(actCommonDomain, type, paramMap, "国际大区业务部主管", task);
                        break;
                    case "RsResourceGoodsDomain":
                        sendRsResourceGoodsEmail(actCommonDomain, type, paramMap, "国际品牌经理", task);
                        break;
                    case "RsResourceGoodsDomainOther":
                        sendRsResourceGoodsEmail(actCommonDomain, type, paramMap, "国际品牌营销部部长", task);
                        break;
                    case "OcContractCancel":
                        sendCancelOrderEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "OcContractOperation":
                        sendOcContractOperationEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "UmUserinfoDomain":
                        sendUserInfoEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CrmsSOrderCancel":
                        sendCrmsSOrderCancelEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CrmsSOrderReturn":
                        sendCrmsSOrderReturnEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "OffActivity":
                        sendOffActivityEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "ProjectSale":
                        sendProjectSaleEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "ProjectRemark":
                        sendProjectRemarkEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "RsContractMt":
                        sendContractMtEmail(actCommonDomain, type, paramMap, task);
                        break;
                    case "CtLabel":
                        sendCtLabelEmail(actCommonDomain, type, paramMap, task);
                        break;
                    default:
                        break;
                }
            }
        }.start();
    }


    /**
     * Builds the purchase-order mail. On submission or progress (type 1) it goes to the next
     * approvers; on a final result it goes to the applicant, with the business specialist added on
     * approval and past approvers copied on rejection.
     */
    private void sendOrderEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "";
        String sendUserTo = "";// 发送给谁 邮箱地址
        String sendUserCc = "";// 抄送给谁
        StringBuffer sendContent = new StringBuffer();// 发送内容
        Map<String, Object> map = new HashMap<>();

        // The contract variable is serialized with JsonUtil and re-parsed into the tool JSONObject
        // so its fields can be read by name whatever class the variable has.
        String ocContractDomainStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        JSONObject jsonObject = JSONObject.json2object(ocContractDomainStr);

        // The applicant's address comes from the contract's userCode, not from the start user on
        // the domain.
        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());//申请人email
        // Without a department tree there is no one to address, so the builder returns before
        // sending anything.
        JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());//获取部门
        if (null == jsonArray) {
            logger.error(SYS_CODE + ".sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
            return;
        }
        // Joins the departCode of every node in the tree with commas, for example nodes D1, D2 and
        // D3 give "D1,D2,D3". getEmpEmail filters employees by this list.
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if (StringUtils.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }


        // 启动， 完成任务，审批通过，审批拒绝
        if (type == 1) {
            // At submission the title starts with the business key. This matters when
            // getNextTaskNames-based mails are compared with the approval titles, which use a
            // different prefix.
            title = actCommonDomain.getBusinessKey() + "-" + actCommonDomain.getStartUser() + "-已提交申请，请及时处理；";
            //给审批岗位发邮件
            map.clear();
            // The three default positions receive the first mail after activation. When a task is
            // given, the names of the tasks created right after it replace this default. The
            // default list then decides which names get no mail.
            String positionName = "国际国家经理,国际国家技术经理,国际商务专员";
            List<String> positionNameList = Arrays.asList(positionName.split(","));
            if (null != task) {
                positionName = getNextTaskNames(task);//获取流程下一步任务的岗位
                // A blank result means no task was created within a second of the completed one,
                // for example when the process moved to a non-user step. No mail is sent then.
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
                // Stops when every next task name is one of the three default positions. For
                // example, next names "A,B" both in the list mean no mail, while "A,X" with X
                // outside the list still sends to both.
                if (positionNameList.containsAll(Arrays.asList(positionName.split(",")))) {
                    return;
                }
            }

            map.put("departCode", sb.toString());//部门编码
            map.put("roleName", positionName);//岗位
            // Returns the comma-joined userinfoCode values of the matching department employees.
            // These values are used directly as the To list.
            sendUserTo = getEmpEmail(map);

            sendContent.append("<html><body>");
            // Every user-supplied field passes through htmlText before it goes into the markup,
            // because appendSendContent inserts its argument without escaping.
            appendSendContent(sendContent, "订单编号：" + htmlText(actCommonDomain.getBusinessKey()));
            appendSendContent(sendContent, " 申请人：" + htmlText(actCommonDomain.getStartName()));
            appendSendContent(sendContent, " 要货时间：" + htmlText(DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss")));
            appendSendContent(sendContent, " 订单提交时间：" + htmlText(jsonObject.getString("gmtCreate")));
            // The LINK value is read from the tenant's configuration under the ys_link key and is
            // inserted without escaping.
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }
        // 审核结果邮件 发给申请人
        else {
            // auditStatus is the value saveTask added to the variables from the completed task's
            // parameters. "YES" and "NO" are the only values with a mail body.
            String auditStatus = paramMap.get("auditStatus") + "";
            sendUserTo = userEmail;//发送对象为申请人
            //审核通过
            if ("YES".equals(auditStatus)) {
                // departCodeArr is the comma list that setDepartNameArr stored at activation. The
                // business specialists of those departments are added to the To list after the
                // applicant.
                String email = getEmailByPositionName("国际商务专员", paramMap.get("departCodeArr").toString());
                if (StringUtils.isNotBlank(email)) {
                    sendUserTo = sendUserTo + "," + email;
                }
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-" + actCommonDomain.getStartUser() + "-已通过审批，请及时处理；";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号：" + htmlText(actCommonDomain.getBusinessKey()));
                appendSendContent(sendContent, " 申请人：" + htmlText(actCommonDomain.getStartName()));
                appendSendContent(sendContent, " 要货时间：" + htmlText(DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss")));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-审批过程被驳回。";
                // getHiTaskList returns the instance's finished tasks newest first, so element 0
                // is the task whose rejection ended the process.
                List<PageData> hitaskList = getHiTaskList(task);
                //抄送审批人
                map.clear();
                // Every assignee of the finished tasks is joined into userName, and their
                // addresses become the Cc list. An assignee who handled several tasks is listed
                // more than once.
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                logger.error("log >>> debug: getTaskComments params{TASK_ID_}=====", pd.getString("TASK_ID_"));
                // saveTask stores each comment as "auditStatus,auditRemark", so the part after the
                // first comma is the remark. For example "NO,price too high" gives "price too
                // high", while "NO,a,b" gives only "a".
                List<Comment> list = this.taskService.getTaskComments(hitaskList.get(0).getString("TASK_ID_"));
                logger.error("log >>> debug: getTaskComments params{list}=====", JsonUtil.buildNormalBinder().toJson(list));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + htmlText(actCommonDomain.getStartName()));
                appendSendContent(sendContent, "您所提交的订单申请：" + htmlText(actCommonDomain.getBusinessKey()) + "，已被" + htmlText(pd.getString("ACT_NAME_")) + "驳回，留言是：" + htmlText(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                logger.error("log >>> debug: getTaskComments params{sendContent}=====", sendContent.toString());
            } else {
                logger.error("log >>> error: sendOrderEmail params{auditStatus}{审核状态异常}", auditStatus);
            }
        }
        // Sends whatever the chosen branch built. sendEmail only logs when the To list is blank.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * Escapes the five HTML-special characters so values cannot change the mail markup. For
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String htmlText(Object value) {
        // String.valueOf turns null into the text "null", so the result is never null.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        // Each character is replaced at most once in a single pass, so an input "&amp;" becomes
        // "&amp;amp;" rather than being left alone.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }


    /*
     * 发送邮件公共处理类
     */


    private static final String S_AUTHOR_EMAIL = "SC-HWTC";


    /**
     * @param actCommonDomain 启动人、key、租户id
     * @param type            1-申请中，其他-审核中
     * @param paramMap        该笔单据的详情信息 key值固定：ocContractDomain 合同详情
     *                        unknownCode 部门编码 auditStatus 审核状态 YES/NO
     * @param task            流程的节点
     */
    private void sendOrderUpdateEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        // Same flow as sendOrderEmail for an order change. The submission date shown is the
        // contract's gmtCreate, and the titles say the change was submitted or approved.
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();

        // map is reused for each lookup and cleared before each new set of keys, because
        // getEmpEmail and getUserEmail add keys of their own to the map they receive.
        Map<String, Object> map = new HashMap<>();
        // 正常流程的申请人
        String ocContractDomainStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        JSONObject jsonObject = JSONObject.json2object(ocContractDomainStr);
        // The applicant address is fetched before the department check, so a missing tree still
        // costs one user lookup.
        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());

        JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
        if (jsonArray == null) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
            return;
        }
        // Comma-joins the departCode of each tree node. The next-approver query is limited to
        // these departments.
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if (StringUtils.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }
        if (type == 1) {
            // 申请中 申请人->经理

            // 邮件标题 "申请中，请及时处理"
            title = actCommonDomain.getBusinessKey() + "-" + actCommonDomain.getStartUser() + "-改单已提交申请，请及时处理；";

            map.clear();
            // Same defaults and the same skip rule as in sendOrderEmail: no mail when the next
            // names are blank or all among these three positions.
            String positionName = "国际国家经理,国际国家技术经理,国际商务专员";
            List<String> positionNameList = Arrays.asList(positionName.split(","));
            if (task != null) {
                // 获取下一个任务节点的名称
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                } else if (positionNameList.containsAll(Arrays.asList(positionName.split(",")))) {
                    return;
                }
            }
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // 查询该部门下的经理
            sendUserTo = getEmpEmail(map);

            sendContent.append("<html><body>");
            // A String argument binds to the instance escapeHtml(String), which returns null for
            // null. Concatenated, that null shows as the text "null".
            appendSendContent(sendContent, "订单编号：" + escapeHtml(actCommonDomain.getBusinessKey()));
            appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
            // The pay date goes through DateUtil formatting and is not escaped, unlike the other
            // fields.
            appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, " 改单提交时间：" + escapeHtml(jsonObject.getString("gmtCreate")));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");

        } else {
            // Any status other than "YES" or "NO" only logs. The final call still runs with the
            // applicant as recipient and an empty title and body.
            String auditStatus = paramMap.get("auditStatus") + "";
            // 审批中 经理 or 国际商务经理 ->申请人
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {
                // 审批通过
                String email = getEmailByPositionName("国际商务专员", paramMap.get("departCodeArr").toString());
                // The business specialists of departCodeArr are appended after the applicant,
                // comma-separated.
                if (StringUtils.isNotBlank(email)) {
                    sendUserTo = sendUserTo + "," + email;
                }
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-" + actCommonDomain.getStartUser() + "-改单已通过审批，请及时处理；";

                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号：" + escapeHtml(actCommonDomain.getBusinessKey()));
                appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                // 审批驳回
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-改单审批过程被驳回。";

                // The newest finished task's comment supplies the rejection remark, and all
                // finished assignees are copied.
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                logger.error("log >>> debug: getTaskComments params{TASK_ID_}=====", pd.getString("TASK_ID_"));
                List<Comment> list = taskService.getTaskComments(hitaskList.get(0).getString("TASK_ID_"));
                logger.error("log >>> debug: getTaskComments params{list}=====", JsonUtil.buildNormalBinder().toJson(list));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                // The remark is the text after the first comma of the comment saveTask wrote, for
                // example "NO,wrong qty" gives "wrong qty".
                appendSendContent(sendContent, "您所提交的改单申请：" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

                logger.error("log >>> debug: getTaskComments params{sendContent}=====", sendContent.toString());
            } else {
                logger.error("log >>> error: sendOrderEmail params{auditStatus}{审核状态异常}", auditStatus);
            }
        }
        // Sends even when the branch left the body empty. Only a blank To list stops it.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());

    }


    /**
     * @param actCommonDomain 启动人、key、租户id
     * @param type            1-申请中，其他-审核中
     * @param paramMap        该笔单据的详情信息
     * @param task            流程的节点
     */
    private void sendSOrderEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        // 借货单：提交申请时发送邮件给经理；审核通过或驳回时发送邮件给申请人
        String title = "";
        // Builds the borrow-order mail from the crmsSOrder variable. A non-blank memo marks a
        // renewal and adds the renewal date to the body.
        String sendUserTo = "";
        // Starts with the fixed Cc value, which is replaced only on rejection.
        String sendUserCc = S_AUTHOR_EMAIL;
        StringBuffer sendContent = new StringBuffer();

        Map<String, Object> map = new HashMap<>();
        // Serialized once and kept as text so the approval branch can parse the same data again
        // with fastjson.
        String crmsSOrderStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrder"));
        JSONObject jsonObject = JSONObject.json2object(crmsSOrderStr);
        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        // corderCode is inserted into the titles by appendOrderCode and is omitted when blank.
        String corderCode = jsonObject.getString("corderCode");
        // 续借日期
        String memo = jsonObject.getString("memo");
        // flag selects the renewal wording and the renewal-date line.
        boolean flag = StringUtils.isNotBlank(memo);

        if (type == 1) {
            // 申请中 申请人->经理
            // 邮件标题 "申请中，请及时处理"
            title = paramMap.get("title") + "-已提交申请，请及时处理；";
            // Inserts the order code after the first dash-separated part, for example
            // "Key-submitted" with code "C9" becomes "Key-C9-submitted".
            title = appendOrderCode(title, corderCode);
            // Unlike the order builders, the department tree is only needed at submission, so it
            // is looked up inside this branch.
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }

            // One default position. No default-list check follows, so any non-blank next task
            // names receive the mail.
            String positionName = "国际国家经理";
            if (task != null) {
                // 获取下一个任务节点的名称
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // 查询该部门下的经理
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
            // faccountName is the source shown in the body.
            appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName")));
            if (flag) {
                // The memo is split on commas and only the last piece is parsed as JSON with a
                // "date" field. For example, a memo of '{"date":"d1"},{"date":"d2"}' shows d2.
                String[] memoJson = memo.split(",");
                JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
            }
            // Formatted but not escaped, like the other pay-date lines.
            appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");

        } else {
            String auditStatus = paramMap.get("auditStatus") + "";
            // 审批中 经理-> 申请人
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {
                // 审批通过
                com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(crmsSOrderStr);
                // fastjson reads the goods list from the same serialized text. Only the first
                // goods line supplies the warehouse name.
                com.alibaba.fastjson.JSONArray jsonArray = jsonObj.getJSONArray("crmsSOrderGoodsDomainList");
                // A single space stands in for the warehouse name when the order has no goods
                // lines, so the title and body still read "…：" followed by a space.
                String warehouseName = " ";
                if (jsonArray != null && jsonArray.size() > 0) {
                    com.alibaba.fastjson.JSONObject crmsSOrderGoodsDomainObj = (com.alibaba.fastjson.JSONObject) jsonArray.get(0);
                    // The first goods element is converted to CrmsSOrderGoodsDomain only to read
                    // its warehouse name.
                    CrmsSOrderGoodsDomain crmsSOrderGoodsDomain = JSON.parseObject(crmsSOrderGoodsDomainObj.toJSONString(), new TypeReference<CrmsSOrderGoodsDomain>() {
                    });
                    warehouseName = crmsSOrderGoodsDomain.getWarehouseName();
                }
                // makeCrmsTitle appends the approval text, inserts the order code and adds the CCP
                // contacts of departCodeArr. For example "T-W" with code "C" becomes
                // "T-C-W,…（CCP：x)".
                title = makeCrmsTitle(paramMap.get("title").toString() + "-发货组织：" + warehouseName, corderCode, actCommonDomain.getTenantCode(), paramMap.get("departCodeArr").toString());
                // 国际商务专员
                String email = getEmailByPositionName("国际商务专员", paramMap.get("departCodeArr").toString());
                // Both extra lists are joined after the applicant with commas, so the To list can
                // hold the applicant, business specialists and the two other positions.
                if (StringUtils.isNotBlank(email)) {
                    sendUserTo = sendUserTo + "," + email;
                }

                // getOtherEmail returns active employees of two fixed positions in these
                // departments, or null when the lookup fails.
                String ortherEmail = getOtherEmail(actCommonDomain.getTenantCode(), paramMap.get("departCodeArr").toString());
                if (StringUtils.isNotBlank(ortherEmail)) {
                    sendUserTo = sendUserTo + "," + ortherEmail;
                }
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "借货编号：" + escapeHtml(appendOrderCode(actCommonDomain.getBusinessKey(), corderCode)));
                // Source and warehouse share one line, both escaped.
                appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName")) + ";    发货组织：" + escapeHtml(warehouseName));
                appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
                if (flag) {
                    String[] memoJson = memo.split(",");
                    JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                    appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
                }
                // Starts empty. Each attachment with a known owner adds "file name,creation
                // time,userName-userRelname;" already escaped.
                StringBuffer goodsClassInfo = new StringBuffer();
                goodsClassInfo.append("");
                // Runs only when the order names a goodsClass file code. Files are searched in a
                // fixed tenant with a fuzzy fileCode match, at most 100 on the first page.
                if (!StringUtils.isBlank(jsonObject.getString("goodsClass"))) {
                    Map<String, Object> mapSelect = new HashMap<>();
                    Map<String, Object> mapGoodsClass = new HashMap<>();
                    mapSelect.put("tenantCode", "2020050600004084");
                    mapSelect.put("fileCode", jsonObject.getString("goodsClass"));
                    mapSelect.put("fuzzy", true);
                    mapSelect.put("rows", 100);
                    mapSelect.put("page", 1);

                    mapGoodsClass.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapSelect));
                    // The reply is parsed first as SupQueryResult, and its list is re-serialized
                    // and read as FmFile objects.
                    String json = (String) getInternalRouter().inInvoke("fm.file.queryFilePage", mapGoodsClass);
                    SupQueryResult<FmFile> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
                    List<FmFile> fmFileList = new ArrayList<>();
                    fmFileList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), FmFile.class);
                    if (!fmFileList.isEmpty()) {
                        // Each owner is looked up in the order's tenant. A failed lookup is logged
                        // and the file is skipped, so one bad owner does not stop the mail.
                        for (FmFile fmFile : fmFileList) {
                            String fileOwner = fmFile.getFileOwner();
                            Map<String, Object> usermap = new HashMap<>();
                            usermap.put("userCode", fileOwner);
                            usermap.put("tenantCode", actCommonDomain.getTenantCode());
                            String umUser = "";
                            try {
                                umUser = (String) getInternalRouter().inInvoke("um.user.getUserByUserCode", usermap);
                            } catch (Exception e) {
                                // Logs the still-empty umUser value, not the exception, so the log
                                // line shows only that the lookup failed.
                                logger.error("act.activiti.ActCommonServiceImpl.sendSOrderEmail.getUserByUserCode", umUser);
                            }
                            if (StringUtils.isNotBlank(umUser)) {
                                JSONObject userObj = JSONObject.json2object(umUser);
                                String userName = userObj.getString("userName");
                                String userRelname = userObj.getString("userRelname");
                                // Name, owner user name and real name are escaped as they are
                                // appended. The time is formatted by DateUtil.
                                goodsClassInfo.append(escapeHtml(fmFile.getFileName()) + "," + DateUtil.getDateString(fmFile.getGmtCreate(), "yyyy-MM-dd HH:mm:ss") + "," + escapeHtml(userName) + "-" + escapeHtml(userRelname) + ";");
                            }
                        }
                    }

                }

                // Not escaped again: the fields were escaped when appended, and a second pass
                // would turn "&amp;" into "&amp;amp;".
                appendSendContent(sendContent, " 工勘附件：" + goodsClassInfo.toString());
                // contractUserurl holds the sales remark shown in the body.
                appendSendContent(sendContent, " 销售备注：" + escapeHtml(jsonObject.getString("contractUserurl")));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

            } else if ("NO".equals(auditStatus)) {
                // 审批驳回
                title = flag ? "续借申请审批拒绝提醒" : "借货申请审批拒绝提醒";

                // Newest finished task first, which gives both the rejecting step's name and its
                // comment.
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);

                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                // Shows the member name and business key with the rejecting step name and the
                // remark after the first comma of its comment.
                appendSendContent(sendContent, "您所提交的借货申请：" + escapeHtml(jsonObject.getString("memberBname")) + ",借货单号:" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // The Cc value is the fixed default except on rejection, where it holds the approvers'
        // addresses.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * Used only when an argument's static type is not String. String arguments bind to the
     * instance escapeHtml(String) further down, which returns null for null. This one returns the
     * text "null", as String.valueOf does.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        // Replaces only these five characters, one at a time, so nothing is escaped twice. For
        // example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        for (char c : text.toCharArray()) {
            // Same five replacements as htmlText, applied one character at a time.
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }


    



    /**
     * Renewal variant of sendSOrderEmail. The steps are the same except that the approval mail
     * goes only to the applicant, with no business specialist or other positions added.
     */
    private void sendRenewEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        // The literal has the same value as S_AUTHOR_EMAIL.
        String title = "", sendUserTo = "", sendUserCc = "SC-HWTC", userEmail, auditStatus;
        StringBuffer sendContent = new StringBuffer();
        List<PageData> hitaskList;
        Map<String, Object> map = new HashMap<>();
        List<Comment> list;

        // Kept as text so the approval branch can re-parse it with fastjson for the goods list.
        String crmsSOrderStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrder")), memo, corderCode;
        JSONObject jsonObject = JSONObject.json2object(crmsSOrderStr);
        userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        corderCode = jsonObject.getString("corderCode");
        memo = jsonObject.getString("memo");
        // A non-blank memo marks a renewal and controls the renewal-date lines and the rejection
        // title.
        boolean flag = StringUtils.isNotBlank(memo);
        if (type == 1) {
            title = paramMap.get("title") + "-已提交申请，请及时处理；";
            // Example: "Key-submitted" with code "C1" becomes "Key-C1-submitted". With a blank
            // code the title stays unchanged.
            title = appendOrderCode(title, corderCode);
            // The department tree is needed only to find the next approvers, so it is fetched in
            // this branch.
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Used only at activation, when no task exists. Otherwise the next task names are
            // used, and a blank result sends nothing.
            String positionName = "国际国家经理";
            if (task != null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            sendUserTo = getEmpEmail(map);

            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
            appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName")));
            if (flag) {
                // Only the last comma-separated piece of the memo is parsed, so the newest renewal
                // entry is shown.
                String[] memoJson = memo.split(",");
                JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
            }
            appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            auditStatus = paramMap.get("auditStatus") + "";
            // Both result mails go to the applicant alone. Only the rejection adds a Cc.
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {

                com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(crmsSOrderStr);
                // Only the first goods element is read, for its warehouse name.
                com.alibaba.fastjson.JSONArray jsonArray = jsonObj.getJSONArray("crmsSOrderGoodsDomainList");
                String warehouseName=" ";
                if (jsonArray != null && jsonArray.size() > 0) {
                    com.alibaba.fastjson.JSONObject crmsSOrderGoodsDomainObj = (com.alibaba.fastjson.JSONObject) jsonArray.get(0);
                    // An empty Feature array parses with no extra fastjson parser features.
                    CrmsSOrderGoodsDomain crmsSOrderGoodsDomain=JSON.parseObject(crmsSOrderGoodsDomainObj.toJSONString(), new TypeReference<CrmsSOrderGoodsDomain>() {},new Feature[0]);
                    warehouseName=crmsSOrderGoodsDomain.getWarehouseName();
                }
                // Same title building as in sendSOrderEmail: approval text, order code after the
                // first dash, then CCP contacts.
                title = makeCrmsTitle(paramMap.get("title").toString()+"-发货组织："+warehouseName,corderCode,actCommonDomain.getTenantCode(),paramMap.get("departCodeArr").toString());
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "借货编号：" + escapeHtml(appendOrderCode(actCommonDomain.getBusinessKey(),corderCode)));
                appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName"))+";    发货组织："+escapeHtml(warehouseName));
                appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
              
                if (flag) {
                    String[] memoJson = memo.split(",");
                    JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                    appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
                }
                
                
                //获取工勘附件
                
                StringBuffer goodsClassInfo=new StringBuffer();
                goodsClassInfo.append("");
                // Attachment lookup runs only for a non-blank goodsClass. Files are searched in a
                // fixed tenant, fuzzy match, first 100 rows.
                if (!StringUtils.isBlank(jsonObject.getString("goodsClass"))) {
                Map<String,Object> mapSelect=new HashMap<>();
                Map<String,Object> mapGoodsClass=new HashMap<>();
                mapSelect.put("tenantCode", "2020050600004084");
                mapSelect.put("fileCode", jsonObject.getString("goodsClass"));
                mapSelect.put("fuzzy", true);
                mapSelect.put("rows", 100);
                mapSelect.put("page", 1);
                mapGoodsClass.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapSelect));
                String json=(String)getInternalRouter().inInvoke("fm.file.queryFilePage", mapGoodsClass);
                // The list is serialized and read back as FmFile objects so the owner and file
                // name can be read.
                SupQueryResult<FmFile> supQueryResultStr= (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
                List<FmFile> fmFileList=new ArrayList<>();
                fmFileList=(List<FmFile>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),FmFile.class);
                if (!fmFileList.isEmpty()) {
                    for (FmFile fmFile:fmFileList) {
                        String fileOwner=fmFile.getFileOwner();
                        Map<String,Object> usermap=new HashMap<>();
                        usermap.put("userCode", fileOwner);
                        usermap.put("tenantCode",actCommonDomain.getTenantCode());
                        String umUser="";
                        try {
                            // A failed owner lookup is caught and logged, and that file is left
                            // out of the attachment line.
                            umUser=(String) getInternalRouter().inInvoke("um.user.getUserByUserCode", usermap); 
                        } catch (Exception e) {
                              logger.error("act.activiti.ActCommonServiceImpl.sendSOrderEmail.getUserByUserCode", umUser);
                        }
                       
                        if (StringUtils.isNotBlank(umUser)) {
                          
                        JSONObject userObj = com.talvibex.laser.service.tool.json.JSONObject.json2object(umUser);
                        String userName=userObj.getString("userName");
                        String userRelname=userObj.getString("userRelname");
                        // Fields are escaped as appended, so the joined text is inserted below
                        // without a second pass.
                        goodsClassInfo.append(escapeHtml(fmFile.getFileName())+","+DateUtil.getDateString(fmFile.getGmtCreate(), "yyyy-MM-dd HH:mm:ss")+","+escapeHtml(userName)+"-"+escapeHtml(userRelname)+";");
                        }
                    }
                    
                }
                }
                
                // Not escaped again, because each field was escaped when appended.
                appendSendContent(sendContent, " 工勘附件：" + goodsClassInfo.toString());
                appendSendContent(sendContent, " 销售备注：" + escapeHtml(jsonObject.getString("contractUserurl")));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                title = flag ? "续借申请审批拒绝提醒" : "借货申请审批拒绝提醒";
                // The newest finished task gives the rejecting step name and the comment to quote.
                hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // Approvers of every finished task are copied, replacing the fixed default Cc.
                sendUserCc = getUserEmail(map);

                PageData pd = hitaskList.get(0);
                list = taskService.getTaskComments(pd.getString("TASK_ID_"));

                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                // The remark is the text between the first and second commas of the stored
                // "status,remark" comment.
                appendSendContent(sendContent, "您所提交的借货申请：" + escapeHtml(jsonObject.getString("memberBname")) + ",借货单号:" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * Returns a blank title unchanged. Otherwise it appends the approval text, inserts the order
     * code and adds the CCP contacts, in that order, so the order code lands after the first dash
     * of the original title.
     */
    private String makeCrmsTitle(String title, String corderCode, String tenantCode, String departCodeStr) {
        if (StringUtils.isBlank(title)) {
            return title;
        }
        title = title + ",已通过审批，请及时处理";
        title = appendOrderCode(title, corderCode);
        // getCcpAccount joins the departContacts values of the departments in departCodeStr, or
        // returns null when none are found, in which case appendCcpAccount leaves the title alone.
        title = appendCcpAccount(title, getCcpAccount(tenantCode, departCodeStr));
        return title;
    }
    /**
     * 追加CCP账号
     */
    private String appendCcpAccount(String title, String ccpAccount) {
        // Nothing is appended when either part is blank.
        if (StringUtils.isBlank(title) || StringUtils.isBlank(ccpAccount)) {
            return title;
        }
        StringBuilder sb = new StringBuilder();
        // Example: title "T" with account "a1,a2" becomes "T（CCP：a1,a2)".
        sb.append(title).append("（CCP：").append(ccpAccount).append(")");
        return sb.toString();
    }

    /**
     * 追加订单号：插入在title第一个"-"之后
     */
    private String appendOrderCode(String title, String corderCode) {
        // A blank title or blank code leaves the title unchanged.
        if (StringUtils.isBlank(title) || StringUtils.isBlank(corderCode)) {
            return title;
        }
        // The code goes after the first dash-separated part, at index 1 of the result.
        int index = 1;//判断 插入在第几位
        String appendChar = "-";//插入字符
        // split drops trailing empty parts, so "A-" becomes ["A"] and the result is "A-C". A
        // leading dash keeps an empty first part, so "-A" becomes "-C-A".
        String[] args = title.split(appendChar);//title根据-分解为字符串数组
        // The result has one more slot than there are parts. Every slot is filled by the loop or
        // by the no-dash case below.
        String[] argsNew = new String[args.length + 1];//新的字符串数组
        // Trace for "K-Name-done" with code "C": parts K, Name, done become K, C, Name, done,
        // joined as "K-C-Name-done".
        for (int i = 0; i < args.length; i++) {
            // At index 1 the code takes slot 1 and the original part moves to slot 2.
            if (i == index) {
                argsNew[i] = corderCode;
                argsNew[i + 1] = args[i];
            } else if (i < index) {
                argsNew[i] = args[i];
            } else if (i > index) {
                argsNew[i + 1] = args[i];
            }
        }
        // title中没有"-"时订单号追加在末尾
        if (args.length <= index) {
            // With no dash there is one part, so the code fills the last slot: "Title" becomes
            // "Title-C".
            argsNew[args.length] = corderCode;
        }
        // Joins the slots back with the same dash.
        return appendStr(appendChar, argsNew);
    }

    /**
     * 追加字符串
     */
    private String appendStr(String appendChar, String... args) {
        // Joins the arguments with appendChar between them and none after the last. A blank
        // separator concatenates them directly.
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String str : args) {
            index++;
            sb.append(str);
            if (StringUtils.isNotBlank(appendChar)) {
                // The counter is 1-based after the increment, so the separator is skipped only
                // after the final element.
                if (index < args.length) {
                    sb.append(appendChar);
                }
            }
        }
        // For "-", "a", "b", "c" the result is "a-b-c".
        return sb.toString();
    }


    /**
     * Builds the special-price mail from the disDprice variable. The applicant comes from the
     * applyUserCode and applyUserName variables rather than from the domain.
     */
    private void sendDisDpriceEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "", sendUserTo = "", sendUserCc = "", userEmail, auditStatus, applyUserName;
        StringBuffer sendContent = new StringBuffer();
        List<PageData> hitaskList;
        Map<String, Object> map = new HashMap<>();
        List<Comment> list;
        String disDpriceStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("disDprice"));
        JSONObject jsonObject = JSONObject.json2object(disDpriceStr);
        // Variable values are concatenated with "", so a missing applyUserCode is passed as the
        // text "null".
        userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
        applyUserName = paramMap.get("applyUserName") + "";
        if (type == 1) {
            // The submission title names the price entry by its dpriceName.
            title = jsonObject.getString("dpriceName") + "特价审批已提交，请及时处理";
            // The department tree limits the next-approver lookup. Without it nothing is sent.
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Default position for the mail right after activation. Later steps use the next task
            // names.
            String positionName = "国际国家经理";
            if (task != null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // Comma-joined userinfoCode values of the matching employees become the To list.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, escapeHtml(jsonObject.getString("dpriceName")) + "特价审批已提交，申请人：" + escapeHtml(applyUserName));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            // The result mails go to the applicant found by applyUserCode.
            auditStatus = paramMap.get("auditStatus") + "";
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {
                // Uses the title variable set when the process was started.
                title = paramMap.get("title") + ",已通过审批，请及时处理";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                // Shows the process instance id as the approval number, so this branch needs the
                // completed task.
                appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
                appendSendContent(sendContent, " 申请人：" + escapeHtml(applyUserName));
                // Reads contractPaydate from the price object. If it has none, whatever DateUtil
                // returns for a missing value is shown.
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                // The rejection title also uses the stored title variable.
                title = paramMap.get("title") + ",特价审批驳回提醒";
                // Finished tasks newest first. The first one gives the rejecting step and the
                // remark.
                hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);

                PageData pd = hitaskList.get(0);
                list = taskService.getTaskComments(pd.getString("TASK_ID_"));

                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(applyUserName));
                // The rejecting step name and the remark are escaped. The process instance id is
                // inserted as is.
                appendSendContent(sendContent, "您所提交的特价审批申请：特价审批单号:" + task.getProcessInstanceId() + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

            }
        }
        // Only a blank To list prevents sending.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }


    



    /**
     * Shared builder for three gift and resource flows. positionName is the default approver
     * position that activation passes in, and the next task names replace it once a task exists.
     */
    private void sendRsResourceGoodsEmail(ActCommonDomain actCommonDomain,int type, Map<String, Object> paramMap,String positionName,Task task) {
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map = new HashMap<>();
        // The contract variable may arrive as an object or as JSON text holding nested JSON
        // strings, so the steps below try several ways to read userCode.
        String ocContractDomainStr= JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        logger.error("log >>> debug: {obj}{ocContractDomainStr}===",ocContractDomainStr);
        JSONObject jsonObject= JSONObject.json2object(ocContractDomainStr);
        // userCode stays null until a getString call succeeds. Each following block runs only
        // while it is still null.
        String userCode= null;
        if(userCode==null) {
            try {
                // If reading userCode throws, backslashes are removed and quoted nested objects
                // are unwrapped, for example "{\"a\":1}" with quotes becomes {"a":1}, and the text
                // is parsed again.
                userCode= jsonObject.getString("userCode");
            } catch (Exception e) {
                ocContractDomainStr=ocContractDomainStr.replace("\\","");
                ocContractDomainStr=ocContractDomainStr.replace("\"{\"","{\"");
                ocContractDomainStr=ocContractDomainStr.replace("\"}\"","\"}");
                logger.error("log >>> debug: {obj}{ocContractDomainStr}===",ocContractDomainStr);
                jsonObject= JSONObject.json2object(ocContractDomainStr);
            }
        }
        // Second attempt. If reading still fails, the raw toString of the variable is parsed
        // instead of its JSON serialization.
        if(userCode==null) {
            try {
                userCode= jsonObject.getString("userCode");
            } catch (Exception e) {
                logger.error("log >>> debug: {str}{ocContractDomainStr}===",paramMap.get("ocContractDomain").toString());
                jsonObject= JSONObject.json2object(paramMap.get("ocContractDomain").toString());
            }
        }
        // Third attempt. The same unescaping is applied to the raw toString text before parsing.
        if(userCode==null) {
            try {
                userCode= jsonObject.getString("userCode");
            } catch (Exception e) {
                String ocContractDomainStrTemp= paramMap.get("ocContractDomain").toString();
                ocContractDomainStrTemp=ocContractDomainStrTemp.replace("\\","");
                ocContractDomainStrTemp=ocContractDomainStrTemp.replace("\"{\"","{\"");
                ocContractDomainStrTemp=ocContractDomainStrTemp.replace("\"}\"","\"}");
                logger.error("log >>> debug: {str}{ocContractDomainStrTemp}===",ocContractDomainStrTemp);
                jsonObject= JSONObject.json2object(ocContractDomainStrTemp);
            }
        }
        // All attempts failed. This is only logged, and the builder goes on with the last parsed
        // object.
        if(userCode==null){
            logger.error("log >>> debug: sendRsResourceGoodsEmail params{无解。。。}=====");
        }
        logger.error("log >>> debug: sendRsResourceGoodsEmail params{json解析结束}=====",jsonObject);
        // The applicant is addressed by user code when present, otherwise by employee code. The
        // employee path calls getEmpEmail with no roleName, so it goes straight to the
        // department-employee query.
        if(StringUtils.isNotBlank(jsonObject.getString("userCode"))){
            sendUserTo = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        }else if(StringUtils.isNotBlank(jsonObject.getString("employeeCode"))){
        	map.clear();
        	map.put("employeeCode", jsonObject.getString("employeeCode"));
            map.put("tenantCode", actCommonDomain.getTenantCode());
            sendUserTo = getEmpEmail(map);
        }
        // Department tree for the next-approver lookup. Without it the builder returns and nothing
        // is sent.
        JSONArray jsonArray = getDepartTree((paramMap.get("unknownCode")+""), actCommonDomain.getTenantCode());
        if (jsonArray == null) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if (StringUtils.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }
        // At submission the applicant address found above is replaced by the approvers' list.
        if(type==1){
            title = "海外礼品审批流程已提交，请及时处理";
            // The default position passed by the dispatcher applies only when there is no task
            // yet.
            if(task!=null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) return;
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // Approvers of the next step in the tree departments become the sole To list.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好!");
            appendSendContent(sendContent, "申请人：" + escapeHtml(actCommonDomain.getStartName()));
            appendSendContent(sendContent, "要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, "要货理由：" + escapeHtml(jsonObject.getString("contractRemark")));
            appendSendContent(sendContent, "LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }else {
            // The result mails keep the applicant as To.
            String auditStatus = paramMap.get("auditStatus")+"";
            if ("YES".equals(auditStatus)) {
                // memberGcode is appended to the To list as an extra recipient when present.
                String email=jsonObject.getString("memberGcode");
                if(StringUtils.isNotBlank(email)){
                    sendUserTo=sendUserTo+","+email;
                }
                logger.error("log >>> debug: sendUserTo=====",sendUserTo);
                // Fixed title. The body names the applicant and the business key.
                title = "海外礼品审批流程已完成";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName())+" 提交的海外礼品，申请单号："+escapeHtml(actCommonDomain.getBusinessKey())+"，申请流程已完成。请尽快登录系统确认提交发货。");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }else if ("NO".equals(auditStatus)) {
                title = "审批被驳回";
                // Finished tasks newest first. The first gives the rejecting step and remark, and
                // all assignees are copied.
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！"+escapeHtml(actCommonDomain.getStartName())+"");
                // The remark is the part after the first comma of the "status,remark" comment.
                appendSendContent(sendContent, "您所提交的礼品/客工部礼品申请："+escapeHtml(actCommonDomain.getBusinessKey())+"，已被"+escapeHtml(pd.getString("ACT_NAME_"))+"驳回，留言是："+escapeHtml(list.get(0).getFullMessage().split(",")[1])+"，请登录系统查看详情。");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link")+" ");
                sendContent.append("</body></html>");
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());
    }

    /**
     * Looks up employees holding one position in the given comma-separated departments. A single
     * roleName takes getEmpEmail's single-role path.
     */
    private String getEmailByPositionName(String positionName,String departCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("departCode", departCode);
        map.put("roleName", positionName);
        return getEmpEmail(map);
    }


    /**
     * The last step of every mail. It reads the tenant's mail configuration, sends title, To, Cc
     * and HTML body, and never throws.
     */
    private void sendEmail(String title, String sendUserTo,String sendUserCc,String sendContent,String tenantCode){
        // A blank To list means no recipient was found. The mail is logged and dropped.
        if(StringUtils.isBlank(sendUserTo)){
            logger.error("log >>> debug: sendEmail params {未设置邮件接收人}=====",title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent);
        }else{
            logger.error("log >>> debug: sendEmail params {邮件推送信息}=====",title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent);
            try {
                // The configuration JSON comes from the tenant-keyed ys_email_config entry and is
                // passed to YsEmailUtil as text.
                String emailParamJson=SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-ys_email_config-ys_email_config");
                YsEmailUtil.send(emailParamJson, title, sendUserTo, sendUserCc, sendContent);
            }catch (Exception e){
                // Only the exception message is logged, so a failed send leaves no stack trace.
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:邮件推送异常！",e.getMessage());
            }
        }
    }

    /**
     * Stores a mail failure through the log service, wrapped under the logErrorLogDomain key.
     */
    private void saveErrorLog(String title, String sendUserTo,String sendUserCc,String sendContent,String message){
        Map<String, Object> params = new HashMap<>();
        params.put("logErrorLogDomain", createErrorLog(title, sendUserTo,sendUserCc,sendContent,message));
        internalInvoke("log.log.saveErrorLog", params);
    }

    private LogErrorLogDomain createErrorLog(String title, String sendUserTo,String sendUserCc,String sendContent,String message){
        LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
        // Marks the entry with the SEND_EMAIL log type from ActivitiConstants.
        logErrorLogDomain.setErrorType(ActivitiConstants.LogType.SEND_EMAIL.getType());
        // All mail fields and the failure message are joined with dashes into one message text.
        logErrorLogDomain.setErrorLogMessage(title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent+"-"+message);
        return logErrorLogDomain;
    }

    /**
     * Builds the sub-order cancellation mail from the sgSendgoods variable. Approval also triggers
     * a separate detail mail through sendOther.
     */
    private void sendCancelOrderEmail(ActCommonDomain actCommonDomain,int type, Map<String, Object> paramMap,Task task) {
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map = new HashMap<>();
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject=JSONObject.json2object(sgSendgoodsStr);
        // The applicant is found by the applyUserCode variable.
        String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
        if(type==1){
            // The submission title names the sub-order bill code.
            title = "子订单:"+jsonObject.getString("contractNbillcode")+"-取消，请及时处理；";
            JSONArray jsonArray = getDepartTree((paramMap.get("unknownCode")+""), actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Two default positions. Several names send getEmpEmail down its multi-role path.
            String positionName = "国际商务专员,国际国家经理";
            if(task!=null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) return;
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // The next approvers in the tree departments become the To list.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "    您好!");
            appendSendContent(sendContent, escapeHtml(jsonObject.getString("contractNbillcode")) + " 取消已提交审批，请及时处理");
            appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }else {
            // Both result mails go to the applicant.
            String auditStatus = paramMap.get("auditStatus")+"";
            if ("YES".equals(auditStatus)) {
                try {
                    // The detail mail to the two fixed positions is sent first. If it fails, that
                    // is logged and the applicant mail still goes out.
                    sendOther(sgSendgoodsStr);
                } catch (Exception e) {
                    logger.error("act.activiti.ActCommonServiceImplsendOther.ex",e);
                }
                // The title uses the business key, while the body shows the sub-order bill code.
                title = "子订单:"+actCommonDomain.getBusinessKey()+"-取消申请已通过审批，请及时处理；";
                sendUserTo = userEmail;
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号：" + escapeHtml(jsonObject.getString("contractNbillcode")));
                appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
                appendSendContent(sendContent, " 申请时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }else if ("NO".equals(auditStatus)) {
                title = "子订单:"+actCommonDomain.getBusinessKey()+"-取消审批过程被驳回；";
                // The applicant is the recipient. The approvers are added as Cc below.
                sendUserTo = userEmail;
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // Addresses of every finished task's assignee.
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！"+escapeHtml(actCommonDomain.getStartName()));
                // Remark taken as the text after the first comma of the newest comment.
                appendSendContent(sendContent, "您所提交的订单申请："+escapeHtml(jsonObject.getString("contractNbillcode"))+"，已被"+escapeHtml(pd.getString("ACT_NAME_"))+"驳回，留言是："+escapeHtml(list.get(0).getFullMessage().split(",")[1])+"，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());
    }

    /**
     * Sends the cancellation detail table to employees of two fixed positions across the whole
     * tenant, because no departCode is given. The contract, the member's department and its parent
     * department fill the columns.
     */
    private void sendOther(String sgSendgoodsStr) {
        // The sub-order JSON is read back into SgSendgoods for its bill codes, amounts, member and
        // tenant.
        SgSendgoods sgSendgoodsDomain = (SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sgSendgoodsStr, SgSendgoods.class);
        String title = "";
        Map<String, Object> map = new HashMap<>();
        // dataState 0 is the state filter passed on every employee query in this class.
        map.put("dataState", 0);
        map.put("positionName", "成套工程师,CCP计划员");
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        // getEmpEmailOther joins userinfoCode values and returns null when the query fails.
        String sendUserTo =getEmpEmailOther(map);
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();

        map.clear();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String,Object> pmap =new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Loads the parent contract by bill code for its remark, pay date and member name.
        String contractStr =  internalInvoke("oc.contract.getContractOneByCode",pmap);
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(contractStr, OcContractDomain.class);

        Map<String,Object> userInfomap =new HashMap<>();
        userInfomap.put( "userinfoCode", sgSendgoodsDomain.getMemberBcode());
        userInfomap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        // The member's user info gives the department, and the department's record gives its
        // parent, for the office column.
        String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode",userInfomap);
        JSONObject userJson = JSONObject.json2object(umUserInfoStr);

        map.clear();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put( "departCode", userJson.getString("departCode"));
        // The department record supplies departContacts for the title, departAddress and
        // departName for the table, and departPcode for the parent lookup.
        String depart =  internalInvoke("org.depart.getDepartByCode",map);
        JSONObject departJson = JSONObject.json2object(depart);

        map.clear();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put( "departCode", departJson.getString("departPcode"));
        // The parent department's name is shown before the department's own name in the office
        // cell.
        String pDepart =  internalInvoke("org.depart.getDepartByCode",map);
        JSONObject pPepartJson = JSONObject.json2object(pDepart);

        // The title shows the department's departContacts after the bill code.
        title = ("子订单"+sgSendgoodsDomain.getContractNbillcode()+"取消已通过,"+"(CCP计划员：域账号-"+departJson.getString("departContacts")+")");
        sendContent.append("<html><body>");
        appendSendContent(sendContent, escapeHtml(sgSendgoodsDomain.getMemberBname()) + "，子订单" + escapeHtml(sgSendgoodsDomain.getContractNbillcode()) + "取消已通过");
        appendSendContent(sendContent, "附明细：");
        // The table is built as literal HTML: one header row and one data row.
        sendContent.append("<table width=800 border=2  cellpadding='5' cellspacing='1' style='border-collapse:collapse'>");
        sendContent.append("<tr>");
        sendContent.append("<td>子订单号</td><td>母单单号</td><td>订单金额（子单）</td><td>办事处</td><td>备注</td><td>要货时间</td><td>附件</td><td>币种</td>");
        sendContent.append("</tr>");
        sendContent.append("<tr>");
        // Amount is dataBmoney plus goodsLogmoney rounded away from zero to 4 decimals, for
        // example 1.00001 + 0 gives 1.0001. The attachment cell shows 无 when memberGname is null
        // and 有 otherwise. The currency cell shows USD when pricesetCurrency is null and CNY
        // otherwise.
        sendContent.append("<td>" + escapeHtml(sgSendgoodsDomain.getContractNbillcode()) + "</td>"
                +"<td>" + escapeHtml(sgSendgoodsDomain.getContractBillcode()) + "</td>"
                +"<td>" + sgSendgoodsDomain.getDataBmoney().add(sgSendgoodsDomain.getGoodsLogmoney()).setScale(4,BigDecimal.ROUND_UP) + "</td>"
                +"<td>" + escapeHtml(departJson.getString("departAddress"))+escapeHtml(pPepartJson.getString("departName"))+"+"+escapeHtml(departJson.getString("departName")) + "</td>"
                +"<td>" + escapeHtml(ocContractDomain.getContractRemark()) + "</td>"
                +"<td>" + DateUtil.getDateString(ocContractDomain.getContractPaydate(), "yyyy-MM-dd HH:mm:ss") + "</td>"
                +"<td>" +(ocContractDomain.getMemberGname()==null?"无":"有")+ "</td>"
                +"<td>" +(sgSendgoodsDomain.getPricesetCurrency()==null?"USD":"CNY")+ "</td>");
        sendContent.append("</tr>");
        sendContent.append("</table></body></html>");
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), sgSendgoodsDomain.getTenantCode());
    }



    



    /**
     * Active employees of two fixed positions within the given departments, returned as
     * comma-joined userinfoCode values.
     */
    private String getOtherEmail(String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("departCode",departCodeStr);
        // The state filter used on every department-employee query in this class.
        map.put("dataState",0);
        // Two position names in one comma-separated value.
        map.put("positionName","成套工程师,CCP计划员");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    /**
     * Same query limited to the single CCP position in the given departments.
     */
    private String getCCPEmail(String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("departCode",departCodeStr);
        map.put("dataState",0);
        map.put("positionName","CCP计划员");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    /**
     * Same query for one fixed position with no department filter, so it covers the whole tenant.
     */
    private String getCTEmail(String tenantCode){
        Map<String, Object> map=new HashMap<>();
        map.put("dataState",0);
        map.put("positionName","成套工程师");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    /**
     * Runs the department-employee query with the given filters and joins each row's userinfoCode.
     * It returns null when the reply is blank or cannot be parsed.
     */
    private String getEmpEmailOther(Map<String, Object> map){
        Map<String, Object> smap = new HashMap<>();
        // The filters travel as one JSON string under "map", the format the internal query
        // expects.
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage", smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // QueryResult's list is re-serialized and read as tool JSON objects, so each row's fields
        // can be read by name.
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        StringBuffer sb = new StringBuffer();
        for(JSONObject jsonObject:orgDepartEmpList){
            // Repeats are dropped by checking whether the joined string already contains the code.
            if(!sb.toString().contains(jsonObject.getString("userinfoCode"))){
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(jsonObject.getString("userinfoCode"));
            }
        }
        logger.error("act.activiti.ActCommonServiceImplgetEmpEmailOther.ccp", sb.toString());
        return sb.toString();
    }
    /**
     * Two-step lookup. Employee codes of the CCP position in the departments come first, then the
     * employee records for those codes, and their employeePhone values are joined.
     */
    private String getEmpCcpAccountStr(String tenantCode,String departCodeStr){
        logger.error("act.activiti.ActCommonServiceImpl.getEmpCcpAccountStr.desc", "获取ccp计划员账号");
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departCode",departCodeStr);
        map.put("positionName","CCP计划员");
        // getDepartEmployeeCodeStr also adds dataState to this same map, so the employee query
        // below carries that filter too.
        map.put("employeeCode",getDepartEmployeeCodeStr(map));
        QueryResult queryResult = queryEmployeePage(map);
        // Returns null when no employee matched, otherwise the comma-joined employeePhone values.
        return buildAppendStr(queryResult,"employeePhone");
    }
    /**
     * Returns the comma-joined departContacts of the departments matched by departCodeStr, or null
     * when the query finds nothing. makeCrmsTitle puts this value into the approval title.
     */
    public String getCcpAccount( String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departCode",departCodeStr);
        // queryDepart returns null for a blank or unparseable reply, and buildAppendStr passes
        // that null on.
        QueryResult queryResult = queryDepart(map);
        return buildAppendStr(queryResult,"departContacts");
    }
    /**
     * Department page query. It returns null for a blank or unparseable reply so callers can treat
     * "not found" and "failed" alike.
     */
    private QueryResult queryDepart(Map<String, Object> map){
        Map<String, Object> smap = new HashMap<>();
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String queryStr = internalInvoke("org.depart.queryDepartPage", smap);
        if (StringUtils.isBlank(queryStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.queryDepart:未查询信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.queryDepart:未查询到信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        return queryResult;
    }
    /**
     * Adds dataState 0 to the caller's map before querying, so the caller sees the key afterwards.
     */
    private String getDepartEmployeeCodeStr(Map<String, Object> map){
        map.put("dataState",0);
        QueryResult queryResult = queryDepartEmpPage(map);
        return buildAppendStr(queryResult,"employeeCode");
    }
    /**
     * Department-employee page query. It returns null for a blank or unparseable reply.
     */
    private QueryResult queryDepartEmpPage(Map<String, Object> map){
        Map<String, Object> smap = new HashMap<>();
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage", smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.queryDepartEmpPage:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.queryDepartEmpPage:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        return queryResult;
    }
    /**
     * Employee page query using the same JSON-under-"map" format.
     */
    private  QueryResult queryEmployeePage(Map<String, Object> map){
        Map<String, Object> smap = new HashMap<>();
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String queryStr = internalInvoke("org.employee.queryEmployeePage", smap);
        if (StringUtils.isBlank(queryStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.queryEmployeePage:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(queryStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.queryEmployeePage:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        return queryResult;
    }
    /**
     * null for a missing result or an empty list. Otherwise the list is converted to tool JSON and
     * joined by key.
     */
    private String buildAppendStr(QueryResult queryResult,String key){
        if (queryResult==null){
            return null;
        }
        if(queryResult.getList()==null||queryResult.getList().isEmpty()){
            return null;
        }
        JSONArray jsonArray = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        return buildAppendStr(jsonArray,key);
    }
    /**
     * Joins the non-null values of key with commas, skipping any value the joined text already
     * contains. For example values x, y, x give "x,y". With no usable values it returns an empty
     * string, not null.
     */
    private String buildAppendStr(JSONArray jsonArray ,String key){
        StringBuffer sb = new StringBuffer();
        for(JSONObject jsonObject:jsonArray){
            // Rows without the key are skipped, not shown as "null".
            if(jsonObject.get(key)==null){
                continue;
            }
            if(sb.toString().contains(jsonObject.getString(key))){
                continue;
            }
            if(StringUtils.isNotBlank(sb.toString())){
                sb.append(",");
            }
            sb.append(jsonObject.getString(key));
        }
        return sb.toString();
    }

    /**
     * Builds the order-operation mail from the sgSendgoods variable. The applicant is found by
     * employeeCode, and none of the body fields are escaped.
     */
    private void sendOcContractOperationEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap,org.activiti.engine.task.Task task ){
        String title="";
        String sendUserTo="";
        String sendUserCc="";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map=new HashMap<>();
        // Serialized and re-parsed so the bill code, employee code and pay date can be read by
        // name.
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject = JSONObject.json2object(sgSendgoodsStr);
        // With only employeeCode and tenantCode, getEmpEmail skips the role lookup and queries
        // employees directly.
        map.put("employeeCode", jsonObject.getString("employeeCode"));
        map.put("tenantCode", actCommonDomain.getTenantCode());
        String userInfoEmail = getEmpEmail(map);
        // --1.取消
        if (type == 1) {
            // The submission title names the bill code. The approval titles below use the business
            // key.
            title = jsonObject.getString("contractNbillcode") + "-取消，请及时处理；";
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject userInfo : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(userInfo.getString("departCode"));
            }
            // Two defaults, so getEmpEmail takes its multi-role path at activation.
            String positionName = "国际商务专员,国际国家经理";
            if (task != null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // Next approvers in the tree departments become the To list.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "    您好!");
            // The bill code is inserted without escaping.
            appendSendContent(sendContent, jsonObject.getString("contractNbillcode") + " 取消已提交审批，请及时处理");
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            // --3.合同
            String auditStatus = paramMap.get("auditStatus") + "";
            // Both result mails go to the applicant found by employeeCode.
            if ("YES".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-已通过审批，请及时处理；";
                // The business key is used in the title and the bill code in the body.
                sendUserTo = userInfoEmail;
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号：" + jsonObject.getString("contractNbillcode"));
                appendSendContent(sendContent, " 申请人：" + actCommonDomain.getStartName());
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-审批过程被驳回；";
                // The applicant is the recipient and the approvers of all finished tasks are
                // copied.
                sendUserTo = userInfoEmail;
                //-查询抄送对象
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // Addresses of the finished tasks' assignees.
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                // The step name and the remark after the first comma are inserted without
                // escaping.
                appendSendContent(sendContent, "您所提交的订单申请：" + jsonObject.getString("contractNbillcode") + "，已被" + pd.getString("ACT_NAME_") + "驳回，留言是：" + list.get(0).getFullMessage().split(",")[1] + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // -发送邮件
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * Recharge flow. It reads the same sgSendgoods variable and builds the same titles and bodies
     * as sendOcContractOperationEmail.
     */
    private void sendCrpUrechargeEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap,org.activiti.engine.task.Task task ){
        String title="";
        String sendUserTo="";
        String sendUserCc="";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map=new HashMap<>();
        // The recharge data is expected under the sgSendgoods variable name, like the
        // order-operation flow.
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject = JSONObject.json2object(sgSendgoodsStr);
        // With no roleName, getEmpEmail queries employees by code directly.
        map.put("employeeCode", jsonObject.getString("employeeCode"));
        map.put("tenantCode", actCommonDomain.getTenantCode());
        String userInfoEmail = getEmpEmail(map);
        // --1.取消
        if (type == 1) {
            // Title built from the bill code of the stored object.
            title = jsonObject.getString("contractNbillcode") + "-取消，请及时处理；";
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject userInfo : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(userInfo.getString("departCode"));
            }
            // Two default positions for the first mail after activation.
            String positionName = "国际商务专员,国际国家经理";
            if (task != null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "    您好!");
            appendSendContent(sendContent, jsonObject.getString("contractNbillcode") + " 取消已提交审批，请及时处理");
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            // --3.合同
            String auditStatus = paramMap.get("auditStatus") + "";
            // Both results go to the applicant found by employee code.
            if ("YES".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-已通过审批，请及时处理；";
                // Same recipient for approval and rejection, with past approvers added as Cc only
                // on rejection.
                sendUserTo = userInfoEmail;
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号：" + jsonObject.getString("contractNbillcode"));
                appendSendContent(sendContent, " 申请人：" + actCommonDomain.getStartName());
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-审批过程被驳回；";
                sendUserTo = userInfoEmail;
                //-查询抄送对象
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // Approvers of all finished tasks, joined.
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                // Remark after the first comma of the newest comment, not escaped.
                appendSendContent(sendContent, "您所提交的订单申请：" + jsonObject.getString("contractNbillcode") + "，已被" + pd.getString("ACT_NAME_") + "驳回，留言是：" + list.get(0).getFullMessage().split(",")[1] + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // -发送邮件
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }



    /**
     * 发送客户信息邮件
     */
    private void sendUserInfoEmail(ActCommonDomain actCommonDomain,
                                    int type,
                                    Map<String, Object> paramMap,
                                    Task task) {
        /** 邮件标题 */
        String title = "";
        /** 邮件发送地址 */
        String sendUserTo = "";
        /** 邮件抄送地址 */
        String sendUserCc = "";
        /** 邮件内容 */
        StringBuffer sendContent = new StringBuffer();
        /** 接受邮箱参数对象 */
        Map<String, Object> map = new HashMap<String, Object>();
        /** 获取业务表信息对象 */
        JSONObject jsonObject = JSONObject.json2object(JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods")));
        /** 客户信息邮件 */
        if(type == 1){
            // The submission title uses the start name. The body says the same without escaping.
            title = actCommonDomain.getStartName()+" 客户信息已提交申请，请及时查看";
            /** 获取部门编码 */
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "",actCommonDomain.getTenantCode());
            // Without a department tree there are no approvers to look up, so nothing is sent.
            if(null==jsonArray){
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-",paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Default position for the first mail after activation.
            String positionName = "国际渠道专员";
            // Next task names replace the default once a task exists. A blank result sends
            // nothing.
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("departCode",sb.toString());
            map.put("roleName",positionName);
            // The next approvers in the tree departments.
            sendUserTo = getEmpEmail(map);
            /** 邮件内容 */
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好!");
            appendSendContent(sendContent, actCommonDomain.getStartName()+"客户信息已提交申请，请及时处理。");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // Result mails for customer info. In this branch sendUserTo keeps its initial empty
            // value.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                // The title uses the business key with the approval text.
                title = "订单编号:"+actCommonDomain.getBusinessKey()+"-已通过审批，请及时处理；";
                
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                // Fields from the sgSendgoods variable, inserted without escaping.
                appendSendContent(sendContent, "订单编号："+jsonObject.getString("contractNbillcode"));
                appendSendContent(sendContent, " 申请人："+actCommonDomain.getStartName());
                appendSendContent(sendContent, " 要货时间："+DateUtil.getDateString(jsonObject.getString("contractPaydate"),"yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                // The rejection title uses the business key.
                title = "订单编号:"+actCommonDomain.getBusinessKey()+"-审批过程被驳回；";
                /** 获取历史任务列表 */
                List<PageData> hitaskList = getHiTaskList(task);
                /** 获取抄送邮箱 */
                map.clear();
                // Every finished assignee is joined into userName for the user query.
                map.put("userName",getHiTaskAuditUser(hitaskList));
                map.put("tenantCode",actCommonDomain.getTenantCode());
                // The finished approvers' addresses as Cc.
                sendUserCc = getUserEmail(map);
                /** 获取任务信息 */
                PageData pd = hitaskList.get(0);
                /** 获取批注 */
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                // Step name and remark after the first comma of the newest comment, not escaped.
                appendSendContent(sendContent, "您所提交的订单申请："+jsonObject.getString("contractNbillcode")+"，已被"+pd.getString("ACT_NAME_")+"驳回，留言是："+list.get(0).getFullMessage().split(",")[1]+"，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }

        }
        /** 发通知 */
        sendEmail(title, sendUserTo, sendUserCc,sendContent.toString(), actCommonDomain.getTenantCode());
    }
    /**
     * 发送借货取消邮件
     */
    private void sendCrmsSOrderCancelEmail(ActCommonDomain actCommonDomain,
                                           int type,
                                           Map<String, Object> paramMap,
                                           Task task) {
        /** 邮件标题 */
        String title = "";
        /** 邮件发送地址 */
        String sendUserTo = "";
        /** 邮件抄送地址 */
        String sendUserCc = "";
        /** 邮件内容 */
        StringBuffer sendContent = new StringBuffer();
        /** 接受邮箱参数对象 */
        Map<String, Object> map = new HashMap<String, Object>();
        /** 获取业务表信息对象 */
        JSONObject jsonObject = JSONObject.json2object(JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrderReDomain")));
        /** 订单单号 */
        String corderCode = jsonObject.getString("corderCode");
        /** 获取用户邮箱 */
        String userEmail = getUserEmail(jsonObject.getString("userCode"),actCommonDomain.getTenantCode());
        /** 取消原因 */
        String memo = jsonObject.getString("goodsPbillno");
        /** 申请    */
        if(type == 1){
            // Borrow-cancel mail built from crmsSOrderReDomain. The title comes from the title
            // variable with the order code inserted after its first dash.
            title = paramMap.get("title")+"-已提交借货取消申请，请及时处理；";
            // For example "T-cancel requested" with code "C2" becomes "T-C2-cancel requested".
            title = appendOrderCode(title,corderCode);
            /** 获取部门编码 */
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "",actCommonDomain.getTenantCode());
            // Without a department tree no approver can be found, so nothing is sent.
            if(null==jsonArray){
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-",paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            for (JSONObject object : jsonArray) {
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Default position for the mail right after activation.
            String positionName = "国际国家经理";
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("departCode",sb.toString());
            map.put("roleName",positionName);
            // The next approvers in the tree departments.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            // The reason shown comes from goodsPbillno and is not escaped.
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 借货取消申请，取消原因"+memo+"，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // The applicant found by userCode receives both results.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                // This title has no dash after the title variable, so the order code goes after
                // the first dash inside the variable itself, if any, or at the end.
                title = paramMap.get("title")+",已通过审批，请及时处理";
                // Same insertion rule as at submission.
                title = appendOrderCode(title,corderCode);
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 借货取消申请已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                // Rejection title built the same way as the approval title.
                title = paramMap.get("title")+",借货取消申请被驳回，请及时查看";
                // Order code inserted after the first dash, or appended when there is none.
                title = appendOrderCode(title,corderCode);
                /** 获取历史任务列表 */
                List<PageData> hitaskList = getHiTaskList(task);
                /** 获取抄送邮箱 */
                map.clear();
                // Assignees of every finished task are joined.
                map.put("userName",getHiTaskAuditUser(hitaskList));
                map.put("tenantCode",actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                /** 获取任务信息 */
                PageData pd = hitaskList.get(0);
                /** 获取批注 */
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！");
                // The reason is the text after the first comma of the newest comment.
                appendSendContent(sendContent, "申请人："+actCommonDomain.getStartName()+",借货取消申请被驳回,驳回理由"+list.get(0).getFullMessage().split(",")[1]+"，请及时处理。</span></br>");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }

        }
        /** 发通知 */
        sendEmail(title, sendUserTo, sendUserCc,sendContent.toString(), actCommonDomain.getTenantCode());
    }
    /**
     * 发送还货申请邮件
     */
    private void sendCrmsSOrderReturnEmail(ActCommonDomain actCommonDomain,
                                           int type,
                                           Map<String, Object> paramMap,
                                           Task task) {
        /** 邮件标题 */
        String title = "";
        /** 邮件发送地址 */
        String sendUserTo = "";
        /** 邮件抄送地址 */
        String sendUserCc = "";
        /** 邮件内容 */
        StringBuffer sendContent = new StringBuffer();
        /** 接受邮箱参数对象 */
        Map<String, Object> map = new HashMap<String, Object>();
        /** 获取业务表信息对象 */
        JSONObject jsonObject = JSONObject.json2object(JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrderReDomain")));
        /** 订单单号 */
        String corderCode = jsonObject.getString("corderCode");
        /** 获取用户邮箱 */
        String userEmail = getUserEmail(jsonObject.getString("userCode"),actCommonDomain.getTenantCode());
        /** 申请    */
        if(type == 1){
            // Return-goods mail from crmsSOrderReDomain. The order code is inserted into every
            // title.
            title = paramMap.get("title")+"-已提交申请，请及时处理；";
            // For example "T-submitted" with code "R1" becomes "T-R1-submitted".
            title = appendOrderCode(title,corderCode);
            // Default position for the first mail after activation.
            String positionName = "逆向物流工程师";
            // The next task names replace the default. A blank result sends nothing.
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("roleName",positionName);
            // getDepartArray gives the comma-joined tree codes, or null when there is no tree. In
            // that case getEmpEmail queries without a department filter.
            map.put("departCode",getDepartArray(actCommonDomain,paramMap));
            // The next approvers' userinfoCode values.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            // The start name is inserted without escaping.
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 提交还货申请，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // The applicant found by userCode receives both results.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                // The title comes from the title variable with the approval text and the order
                // code.
                title = paramMap.get("title")+",还货申清已通过，请及时查看";
                title = appendOrderCode(title,corderCode);
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 还货申清已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                // Rejection title built the same way.
                title = paramMap.get("title")+",还货申请被驳回，请及时查看";
                title = appendOrderCode(title,corderCode);
                /** 获取历史任务列表 */
                List<PageData> hitaskList = getHiTaskList(task);
                /** 获取抄送邮箱 */
                map.clear();
                map.put("userName",getHiTaskAuditUser(hitaskList));
                map.put("tenantCode",actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                /** 获取任务信息 */
                PageData pd = hitaskList.get(0);
                /** 获取批注 */
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！");
                // The opinion is the text after the first comma of the newest comment.
                appendSendContent(sendContent, "申请人："+actCommonDomain.getStartName()+",还货申清被驳回,驳回意见"+list.get(0).getFullMessage().split(",")[1]+"，请及时处理。</span></br>");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }

        }
        /** 发通知 */
        sendEmail(title, sendUserTo, sendUserCc,sendContent.toString(), actCommonDomain.getTenantCode());
    }
    /**
     * 获取部门编号集合
     */
    private String getDepartArray(ActCommonDomain actCommonDomain, Map<String, Object> paramMap) {
        /** 获取部门编码 */
        JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "",actCommonDomain.getTenantCode());
        // Returns null instead of stopping the caller, so return and activity mails can still go
        // out with no department filter.
        if(null==jsonArray){
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-",paramMap.get("unknownCode"));
            return null;
        }
        // Comma-joins the tree's departCode values, for example "D1,D2".
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if(StringUtils.isNotBlank(sb.toString())){
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }
        // Empty when the tree has no nodes.
        return sb.toString();
    }
    /**
     * 营销活动邮件
     */
    private void sendOffActivityEmail(ActCommonDomain actCommonDomain,
                                           int type,
                                           Map<String, Object> paramMap,
                                           Task task) {
        /** 邮件标题 */
        String title = "";
        /** 邮件发送地址 */
        String sendUserTo = "";
        /** 邮件抄送地址 */
        String sendUserCc = "";
        /** 邮件内容 */
        StringBuffer sendContent = new StringBuffer();
        /** 接受邮箱参数对象 */
        Map<String, Object> map = new HashMap<String, Object>();
        /** 获取用户邮箱 */
        String userEmail = getUserEmail(actCommonDomain.getUserCode(),actCommonDomain.getTenantCode());
        /** 申请    */
        if(type == 1){
            // Marketing-activity mail. The applicant is found by the domain's userCode, and titles
            // come from the title variable.
            title = paramMap.get("title")+"-已提交申请，请及时处理；";
            // Default position for the first mail after activation.
            String positionName = "国际品牌经理";
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("roleName",positionName);
            // Tree codes, or null when there is no tree, which leaves the employee query
            // unfiltered by department.
            map.put("departCode",getDepartArray(actCommonDomain,paramMap));
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 提交营销活动申请，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // Both results go to the applicant.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                // The approval title appends a fixed text to the stored title.
                title = paramMap.get("title")+",营销活动申请已通过，请及时查看";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 营销活动申请已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                // Rejection title; the approvers are copied below.
                title = paramMap.get("title")+",营销活动申请被驳回，请及时查看";
                /** 获取历史任务列表 */
                List<PageData> hitaskList = getHiTaskList(task);
                /** 获取抄送邮箱 */
                map.clear();
                map.put("userName",getHiTaskAuditUser(hitaskList));
                map.put("tenantCode",actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                /** 获取任务信息 */
                PageData pd = hitaskList.get(0);
                /** 获取批注 */
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！");
                // The opinion is the text after the first comma of the newest comment.
                appendSendContent(sendContent, "申请人："+actCommonDomain.getStartName()+",营销活动申请被驳回,驳回意见"+list.get(0).getFullMessage().split(",")[1]+"，请及时处理。</span></br>");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }

        }
        /** 发通知 */
        sendEmail(title, sendUserTo, sendUserCc,sendContent.toString(), actCommonDomain.getTenantCode());
    }




	/**
	 * 发送项目分销报备邮件
	 *
	 * @param actCommonDomain
	 * @param type
	 * @param paramMap
	 */
	private void sendProjectSaleEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap, Task task) {
		// Project distribution mail. The applicant's address comes from the employee record's
		// employeeEmail, not from a user record.
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		// Reused for each lookup and cleared before each.
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmailByEmployee(actCommonDomain.getEmployeeCode(), actCommonDomain.getTenantCode());
		// type 1 covers submission and progress to a next step. Other values carry the final
		// result.
		if (type == 1) {//发送邮件提醒
			// The title variable set at activation names the project.
			title = (paramMap.get("title")) + "-已提交分销报备申请，请及时处理；";

			//查询下级节点名称
			String positionName = "国际计划专员";
			// At activation there is no task, so the default position applies.
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("roleName", positionName);
			// Tree codes, or null without a tree.
			map.put("departCode", getDepartArray(actCommonDomain, paramMap));
			// Next approvers' userinfoCode values.
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + " 提交分销报备申请，请及时处理");
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			// Both results go to the applicant found by employee code.
			String auditStatus = paramMap.get("auditStatus") + "";
			// May be null when the employee lookup returns nothing, and sendEmail then only logs.
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",分销报备已通过，请及时查看";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + "分销报备已通过，请及时处理");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
				// Rejection title; the approvers are copied below.
				title = (paramMap.get("title")) + ",分销报备申请被驳回，请及时查看";
				//查询拒绝人的姓名和拒绝意见
				List<PageData> hitaskList = getHiTaskList(task);
				map.clear();
				map.put("userName", getHiTaskAuditUser(hitaskList));
				map.put("tenantCode", actCommonDomain.getTenantCode());
				sendUserCc = getUserEmail(map);
				PageData pd = hitaskList.get(0);
				List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！");
				// Start name and remark escaped. The remark is the text after the first comma of
				// the stored comment.
				appendSendContent(sendContent, "申请人：" + escapeHtml(actCommonDomain.getStartName()) + ",分销报备申请被驳回,驳回意见" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请及时处理。" + "</span></br>");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			}
		}

		//发送邮件
		sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
	}

	/**
	 * 发送项目报备申请邮件
	 *
	 * @param actCommonDomain
	 * @param type
	 * @param paramMap
	 */
	private void sendProjectRemarkEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
		// Project report mail, the same flow as sendProjectSaleEmail with report wording.
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmailByEmployee(actCommonDomain.getEmployeeCode(), actCommonDomain.getTenantCode());
		// Submission or progress, sent to the next approvers.
		if (type == 1) {//发送邮件提醒
			// The title variable names the project.
			title = (paramMap.get("title")) + "-已提交项目报备申请，请及时处理；";
			//查询下级节点名称
			String positionName = "国际计划专员";
			// The next task names replace the default position.
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("roleName", positionName);
			// Tree codes, or null when no tree is found.
			map.put("departCode", getDepartArray(actCommonDomain, paramMap));
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + " 提交项目报备申请，请及时处理");
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			// Both results go to the applicant's employee address.
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				// Approval title with fixed text after the stored title.
				title = (paramMap.get("title")) + "," + "线下报备已通过，请及时查看";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + "项目报备已通过，请及时处理");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
				// Rejection title; past approvers become Cc.
				title = (paramMap.get("title")) + ",项目报备申请被驳回，请及时查看";
				//查询拒绝人的姓名和拒绝意见
				List<PageData> hitaskList = getHiTaskList(task);
				map.clear();
				map.put("userName", getHiTaskAuditUser(hitaskList));
				map.put("tenantCode", actCommonDomain.getTenantCode());
				sendUserCc = getUserEmail(map);
				PageData pd = hitaskList.get(0);
				List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！");
				appendSendContent(sendContent, "申请人：" + escapeHtml(actCommonDomain.getStartName()) + ",项目报备申请被驳回,驳回意见" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请及时处理。" + "</span></br>");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			}
		}

		//发送邮件
		sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
	}

	/**
	 * 发送合同维保申请邮件
	 *
	 * @param actCommonDomain
	 * @param type
	 * @param paramMap
	 */
	private void sendContractMtEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
		// Contract maintenance mail. The applicant comes from the applyUserCode and applyUserName
		// variables, and the instance id serves as the approval number.
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
		// Escaped once here, so every later use of the name is already safe to insert.
		String applyUserName = escapeHtml(paramMap.get("applyUserName") + "");
		// Submission or progress to the next approvers.
		if (type == 1) {//发送邮件提醒
			// The start name opens the title.
			title = actCommonDomain.getStartName() + "合同维保已提交，请及时处理";
			//获取部门树
			JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
			// Without a tree nothing is sent.
			if (jsonArray == null) {
				logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
				return;
			}
			StringBuffer sb = new StringBuffer();
			for (JSONObject object : jsonArray) {
				if (StringUtils.isNotBlank(sb.toString())) {
					sb.append(",");
				}
				sb.append(object.getString("departCode"));
			}

			//查询下级节点名称
			String positionName = "国际渠道专员";
			// The next task names replace the default once a task exists.
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("departCode", sb.toString());
			map.put("roleName", positionName);
			// Next approvers in the tree departments.
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName()) + "合同维保审批已提交，申请人：" + applyUserName);
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			// Both results go to the applicant found by applyUserCode.
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				// Uses the title variable from activation.
				title = (paramMap.get("title")) + ",已通过审批，请及时处理";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				// The process instance id is shown as the approval number.
				appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
				appendSendContent(sendContent, " 申请人：" + applyUserName);
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
				// Rejection title; past approvers are copied below.
				title = (paramMap.get("title")) + ",合同维保审批驳回提醒";
				//查询拒绝人的姓名和拒绝意见
				List<PageData> hitaskList = getHiTaskList(task);
				map.clear();
				map.put("userName", getHiTaskAuditUser(hitaskList));
				map.put("tenantCode", actCommonDomain.getTenantCode());
				sendUserCc = getUserEmail(map);
				PageData pd = hitaskList.get(0);
				List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + applyUserName);
				// Rejecting step name and remark escaped. The remark is the text after the first
				// comma of the newest comment.
				appendSendContent(sendContent, "您所提交的合同维保申请：审批单号:" + task.getProcessInstanceId() + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。" + "</span></br>");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			}
		}

		//发送邮件
		sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
	}

	/**
	 * 发送客户标签申请邮件
	 *
	 * @param actCommonDomain
	 * @param type
	 * @param paramMap
	 */
	private void sendCtLabelEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
		// Customer label mail, the same flow as sendContractMtEmail with label wording and a
		// different default position.
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
		// Escaped once and reused as is in every body.
		String applyUserName = escapeHtml(paramMap.get("applyUserName") + "");
		// Submission or progress to the next approvers.
		if (type == 1) {//发送邮件提醒
			// The start name opens the title.
			title = actCommonDomain.getStartName() + "客户标签已提交，请及时处理";
			//获取部门树
			JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
			if (jsonArray == null) {
				logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
				return;
			}
			StringBuffer sb = new StringBuffer();
			for (JSONObject object : jsonArray) {
				if (StringUtils.isNotBlank(sb.toString())) {
					sb.append(",");
				}
				sb.append(object.getString("departCode"));
			}

			//查询下级节点名称
			String positionName = "国际大区业务部技术主管";
			// Default position for the first mail after activation.
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("departCode", sb.toString());
			map.put("roleName", positionName);
			// Next approvers' userinfoCode values.
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName()) + "客户标签审批已提交，申请人：" + applyUserName);
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			// Both results go to the applicant.
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",已通过审批，请及时处理";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				// Process instance id shown as the approval number.
				appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
				appendSendContent(sendContent, " 申请人：" + applyUserName);
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
				// Rejection title from the stored title.
				title = (paramMap.get("title")) + ",客户标签审批驳回提醒";
				//查询拒绝人的姓名和拒绝意见
				List<PageData> hitaskList = getHiTaskList(task);
				map.clear();
				map.put("userName", getHiTaskAuditUser(hitaskList));
				map.put("tenantCode", actCommonDomain.getTenantCode());
				sendUserCc = getUserEmail(map);
				PageData pd = hitaskList.get(0);
				List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + applyUserName);
				appendSendContent(sendContent, "您所提交的客户标签申请：审批单号:" + task.getProcessInstanceId() + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。" + "</span></br>");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			}
		}

		//发送邮件
		sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
	}

	/**
	 * 查询申请人邮箱
	 *
	 * @param employeeCode
	 * @param tenantCode
	 * @return
	 */
	private String getUserEmailByEmployee(String employeeCode, String tenantCode) {
		// Returns null when the employee lookup gives nothing. Otherwise it returns the record's
		// employeeEmail, which may itself be null.
		JSONObject jsonObject = getEmployee(employeeCode, tenantCode);
		if (jsonObject == null) {
			return null;
		}
		logger.error("log >>> debug: getUserEmailByEmployee {申请人}=====", jsonObject.getString("employeeEmail"));
		return jsonObject.getString("employeeEmail");
	}

	/**
	 * 查询申请人信息
	 *
	 * @param employeeCode
	 * @param tenantCode
	 * @return
	 */
	private JSONObject getEmployee(String employeeCode, String tenantCode) {
		// Looks up one employee by code in the tenant and parses the reply. A null reply gives
		// null.
		Map<String, Object> map = new HashMap<>();
		map.put("employeeCode", employeeCode);
		map.put("tenantCode", tenantCode);
		String empResult = internalInvoke("org.employee.getEmployeeByCode", map);
		if (empResult != null) {
			return JSONObject.json2object(empResult);
		}
		return null;
	}

	/**
	 * 获取下一步所有节点信息
	 *
	 * @param task
	 * @return
	 */
	public List<Task> nextAllNodeTaskList(Task task) {
		// Lists every open task of the process instance, not only those after the given task.
		// getNextTaskNames picks the new ones by time.
		List<Task> taskList = null;
		taskList = taskService
				.createTaskQuery()
				.processInstanceId(task.getProcessInstanceId())
				.list();
		return taskList;
	}

	/**
	 * 获取下一步所有节点名称
	 *
	 * @param task
	 * @return
	 */
	public String getNextTaskNames(Task task) {
		// Returns null when the instance has no open task, for example after it ended. It returns
		// "" when none of the open tasks qualifies.
		List<Task> nextNodeUserTask = nextAllNodeTaskList(task);
		if (nextNodeUserTask != null && nextNodeUserTask.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (Task nextNodeTask : nextNodeUserTask) {
				// The given task is looked up in history for its end time. complete must already
				// have run, so the end time is set.
				HistoricTaskInstance hisTask = historyService.createHistoricTaskInstanceQuery().taskId(task.getId()).singleResult();
				Date hisTaskEndTime = hisTask.getEndTime();
				Date nextNodeTaskCreateTime = nextNodeTask.getCreateTime();
				//获取两个任务间隔时间（秒）
				int x = (int) ((nextNodeTaskCreateTime.getTime() - hisTaskEndTime.getTime()) / 1000);
				if (x >= 0 && x <= 1) {
					if (StringUtils.isNotBlank(sb.toString())) {
						sb.append(",");
					}
					// Names are comma-joined, so two new tasks give "A,B". getEmpEmail then takes
					// its multi-role path.
					sb.append(nextNodeTask.getName());
				}
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Wraps each piece in a bold 14px span followed by a line break. The piece is inserted as
	 * given, so callers escape user values first.
	 */
	private void appendSendContent(StringBuffer sendContent, Object context) {
		context = "<span style='font-size:14px;font-weight:bold; font-family: '宋体';'>" + context + "</span></br>";
		sendContent.append(context);
	}

	/**
	 * Escapes the five HTML-special characters so names and comments cannot change the mail
	 * markup. For example, "a<b" becomes "a&lt;b".
	 */
	private String escapeHtml(String text) {
		// Passes null through as null, unlike the static escapeHtml(Object), which returns "null".
		// Callers concatenate the result, so both show as the text "null".
		if (text == null) {
			return null;
		}
		// One pass per character, so each input character is escaped at most once.
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

    



    /**
     * Queries the instance's finished tasks, newest first, through the mapper. The builders read
     * element 0 as the rejecting task and its ASSIGNEE_, ACT_NAME_ and TASK_ID_ columns.
     */
    private List<PageData> getHiTaskList(Task task) {
        logger.error("log >>> debug: getHiTaskList params{getProcessInstanceId}=====",task.getProcessInstanceId());
        Map<String,Object> map = new HashMap<>();
        map.put("processId",task.getProcessInstanceId());
        // isEnd and isDesc are mapper flags. Their effect is defined in the mapper's SQL.
        map.put("isEnd",true);
        map.put("isDesc",true);
        List<PageData> queryHiTaskList = actRuProcdefMapper.queryHiTaskList(map);
        logger.error("log >>> debug: getHiTaskList params{queryHiTaskList.get(0)}=====", JsonUtil.buildNormalBinder().toJson(queryHiTaskList.get(0)));
        return queryHiTaskList;
    }


    /**
     * Joins every ASSIGNEE_ with commas, keeping repeats. The result is the userName filter for
     * getUserEmail(map).
     */
    private String getHiTaskAuditUser(List<PageData> hitaskList) {
        StringBuffer sb = new StringBuffer();
        for (PageData pageData : hitaskList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(pageData.getString("ASSIGNEE_"));
        }
        logger.error("log >>> debug: getHiTaskAuditUser params{ASSIGNEE_}=====", sb.toString());
        return sb.toString();
    }

    /**
     * Path for several role names. It resolves role codes, then the position names for each role
     * code, then the employees holding those positions. All three steps read and write the same
     * map.
     */
    private String getOrgEmpEmail(Map<String, Object> map) {
        // Puts the comma-joined role codes under roleCode.
        getRoleCode(map);
        // Replaces roleCode with each single code in turn and finally puts the joined position
        // names under positionName.
        getPositionNames(map);
        // The employee query receives every key still in the map, including roleName and the last
        // roleCode.
        return getEmpEmails(map);
    }

    /**
     * Sends the whole map, including roleName, to the role query and stores the joined roleCode
     * values back in it.
     */
    private void getRoleCode(Map<String, Object> map) {
        logger.error("log >>> debug: getRoleCode params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> rmap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        rmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        String roleStr = internalInvoke("up.permis.queryUpRoleInfo", rmap);
        // The reply is parsed as a JSON array of roles, each with a roleCode.
        JSONArray roleList = JSONArray.json2array(roleStr);
        for (JSONObject jsonObject : roleList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(jsonObject.getString("roleCode"));
        }
        logger.error("log >>> debug: getRoleCode params{roleCode}=====", sb.toString());
        map.put("roleCode",sb.toString());
    }

    /**
     * For roleCode "R1,R2" it queries positions for R1 and then R2 and joins the results, for
     * example "P1,P2". A role with no position adds an empty segment, as in "P1,".
     */
    private void getPositionNames(Map<String, Object> map) {
        logger.error("log >>> debug: getPositionNames params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        StringBuffer sb = new StringBuffer();
        String roleCodes = map.get("roleCode").toString();
        String[] roleArray = roleCodes.split(",");
        for (String roleCode : roleArray) {
            // The map keeps the last role code after the loop.
            map.put("roleCode",roleCode);
            String positionName = getPositionName(map);
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(positionName);
        }
        // Replaces any earlier positionName with the joined names.
        map.put("positionName",sb.toString());
        logger.error("log >>> debug: getPositionNames params{positionNames}=====", sb.toString());
    }

    private String getPositionName(Map<String, Object> map) {
        logger.error("log >>> debug: getPositionName params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> pmap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        // fuzzy is added to the caller's map and stays for the employee query.
        map.put("fuzzy",true);
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        // 调用接口查询岗位名称
        String positionStr = internalInvoke("org.position.queryPositionPage",pmap);
        // The position query replies with a QueryResult whose list is re-read as JSON rows with
        // positionName.
        QueryResult positionResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(positionStr, QueryResult.class);
        JSONArray positionList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(positionResult.getList()));
        for (JSONObject jsonObject : positionList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(jsonObject.getString("positionName"));
        }
        logger.error("log >>> debug: getPositionName params{positionName}=====", sb.toString());
        return sb.toString();
    }

    private String getEmpEmails(Map<String, Object> map) {
        logger.error("log >>> debug: getEmpEmails params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> smap = new HashMap<>();
        // The state filter is added to the caller's map before it is serialized.
        map.put("dataState",0);
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage",smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // null for an unparseable reply. Both failure cases are logged with the filters used.
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : orgDepartEmpList) {
                // A code is skipped when the joined text already contains it.
                if(!sb.toString().contains(object.getString("userinfoCode"))){
                    if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                    sb.append(object.getString("userinfoCode"));
                }
        }
        logger.error("log >>> debug: getEmpEmails params{departEmail}{审批人}=====", sb.toString());
        return sb.toString();
    }

    /**
     * Resolves recipients for a filter map. With no roleName it queries employees by the given
     * keys directly. With several comma-separated role names it uses getOrgEmpEmail. With one it
     * turns the role into role codes and then position names before querying employees.
     */
    private String getEmpEmail(Map<String, Object> map) {
        logger.error("log >>> debug: getEmpEmail params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        StringBuffer sb = new StringBuffer();
        Map<String,Object> smap = new HashMap<>();
        Map<String,Object> pmap = new HashMap<>();
        Map<String,Object> rmap = new HashMap<>();
        // Only a non-blank roleName starts the role path. Employee-code lookups skip it.
        if(MapUtil.isNotEmpty(map) && map.get("roleName") != null && StringUtils.isNotBlank(map.get("roleName").toString())){


            // "A,B" has two names, so it goes through the per-role position lookup instead.
            if(map.get("roleName").toString().split(",").length >1){
                return getOrgEmpEmail(map);
            }

            // 取个查询角色
            rmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
            // The single role name is sent with the other filters to find its role codes.
            String roleStr = internalInvoke("up.permis.queryUpRoleInfo", rmap);
            JSONArray roleList = JSONArray.json2array(roleStr);
            for (JSONObject jsonObject : roleList) {
                if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                sb.append(jsonObject.getString("roleCode"));
            }
            // Stored so the position query below can filter by these role codes.
            map.put("roleCode",sb.toString());
            logger.error("log >>> debug: getEmpEmail params{roleCode}=====", sb.toString());
            // No role codes means no positions and no employees, so an empty string is returned
            // without further queries.
            if (StringUtils.isBlank(sb.toString())) {
                return "";
            }
            // Position names are matched loosely by this flag.
            map.put("fuzzy",true);
            pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
            // 调用接口查询岗位名称
            String positionStr = internalInvoke("org.position.queryPositionPage",pmap);
            // The position list is re-serialized and read as JSON rows with positionName.
            QueryResult positionResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(positionStr, QueryResult.class);
            JSONArray positionList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(positionResult.getList()));
            sb = new StringBuffer();
            for (JSONObject jsonObject : positionList) {
                if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                sb.append(jsonObject.getString("positionName"));
            }
            // The role keys are removed so the employee query filters only by department,
            // positions and state.
            map.remove("roleCode");
            map.remove("roleName");
            map.remove("fuzzy");
            // For example roleName "X" with one position "P" leaves departCode, positionName "P"
            // and dataState 0 for the query.
            map.put("positionName",sb.toString());

            logger.error("log >>> debug: getEmpEmail params{positionName}=====", sb.toString());
        }

        // Also applies on the direct path, so only active employees are returned.
        map.put("dataState",0);
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage",smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // null when the reply cannot be parsed.
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        sb = new StringBuffer();
        for (JSONObject object : orgDepartEmpList) {
                // Repeats are dropped by a contains check on the joined text.
                if(!sb.toString().contains(object.getString("userinfoCode"))){
                    if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                    sb.append(object.getString("userinfoCode"));
                }
        }
        logger.error("log >>> debug: getEmpEmail params{departEmailList}{审批人}=====", sb.toString());
        return sb.toString();
    }

    /**
     * Returns the user's userEmial field, read under that exact key, or "" when the lookup returns
     * blank.
     */
    private String getUserEmail(String userCode,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("tenantCode", tenantCode);
        String userStr = internalInvoke("um.user.getUserByUserCode", map);
        // A blank reply returns "" rather than null, so callers can concatenate safely.
        if(StringUtils.isNotBlank(userStr)){
            JSONObject userObj = JSONObject.json2object(userStr);
            String email = userObj.getString("userEmial");
            logger.error("log >>> debug: getUserEmail params{userEmail}{申请人}", email);
            return email;
        }
        return "";
    }



    /**
     * Queries active users by the given filters, usually a comma list of user names, and joins
     * their userEmial values. It adds dataState to the caller's map.
     */
    private String getUserEmail(Map<String, Object> map) {
        logger.error("log >>> debug: getUserEmail params{map}", map);
        Map<String,Object> umap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        map.put("dataState",0);
        umap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        // The reply is parsed as a JSON array of user records.
        String userStr = internalInvoke("um.user.queryUserList",umap);
        JSONArray roleList = JSONArray.json2array(userStr);
        for (JSONObject jsonObject : roleList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(jsonObject.getString("userEmial"));
        }
        logger.error("log >>> debug: getUserEmail params{userEmaillList}{已审批人}", sb.toString());
        return sb.toString();
    }

    // 根据申请人code 获取部门层级字符串
    // 根据申请人code获取部门code
    // 根据部门code查询部门树(递归树深度)
    // 根据部门树获取部门层级
    private void setDepartNameArr(String unknownCode, String tenantCode, Map<String, Object> paramMap) {
        // The name chain starts from unknownCode unless customer fields override it.
        String departCode  =unknownCode;
        // customerType "1" uses customerCode as the department. "2" looks up that user's
        // department. Other types keep unknownCode.
        if(paramMap.get("customerCode")!=null ){
            switch (paramMap.get("customerType").toString()) {
                case "1":
                    departCode=paramMap.get("customerCode")+"";
                    break;
                case "2":
                    departCode=getDepartCode(paramMap.get("customerCode")+"",tenantCode);
                    break;
            }
        }
        // sb collects the name chain and codeStr every code in the tree.
        StringBuffer sb = new StringBuffer();
        StringBuffer codeStr = new StringBuffer();
        // The tree is always fetched for unknownCode, even when departCode came from the customer
        // fields.
        JSONArray jsonArray = getDepartTree(unknownCode, tenantCode);
        // No tree (blank unknownCode, as for start user type "3", or a failed lookup): no names to set.
        if (null == jsonArray) return;
        // Indexes the tree by departCode so the walk up the parents needs no more service calls.
        Map<String, JSONObject> smap = new HashMap<>();
        for (JSONObject jsonObject : jsonArray) {
            smap.put(jsonObject.getString("departCode"), jsonObject);
            // Every tree code is collected with a trailing comma, which is trimmed when stored.
            codeStr.append(jsonObject.getString("departCode")).append(",");
        }
        // Walks from departCode up through departPcode while the code is in the tree. For example
        // C with parent B and B with parent A give "Cn-Bn-An-".
        getDepartNameArrToStr(sb, departCode, smap);
        logger.error("log >>> debug: {setDepartNameArr}{获取部门层级}");
        logger.error("log >>> debug: {setDepartNameArr}{获取部门层级}", "{" + sb + "}");
        // Both values are stored only when the start department is in the tree, so departCodeArr
        // can be missing when departCode is not.
        if(sb.length() != 0){
            paramMap.put("departNameArr", sb.toString());
            // Drops the trailing comma, so "A,B,C," is stored as "A,B,C".
            paramMap.put("departCodeArr", codeStr.substring(0,codeStr.length()-1));
        }
    }

    /**
     * Returns the department rows for departPcode, or null for a blank code, a null reply or any
     * exception. Builders treat null as "nobody to mail".
     */
    private JSONArray getDepartTree(String departCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        try {
            // A blank code is common for start user type "3", and it skips the service call.
            if (StringUtils.isNotBlank(departCode)) {
                map.put("tenantCode", tenantCode);
                map.put("departPcode", departCode);
                String object = internalInvoke("org.depart.queryDepartByPcode", map);
                if (object == null)
                    return null;
                // The reply is parsed as an array of rows with departCode, departName and
                // departPcode.
                return JSONArray.json2array(object);
            } else {
                return null;
            }
        } catch (Exception e) {
            // Only the message is logged and null is returned, so callers cannot tell a failure
            // from an empty result.
            logger.error("act.activiti.ActCommonServiceImpl.activateProcess:查询部门树异常",  e.getMessage());
            return null;
        }
    }

    /**
     * Reads the departCode of a user info record. A null reply gives null, and a missing field
     * gives the text "null".
     */
    private String getDepartCode(String userInfoCode, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userInfoCode);
        map.put("tenantCode", tenantCode);
        Object userResult = internalInvoke("um.user.getUserinfoByUserCode", map);
        if (userResult != null){
            // The reply is read as a generic Map so only departCode is needed.
            Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(userResult.toString(), Map.class);
            return jsonMap.get("departCode")+"";
        }
        return null;
    }

    /**
     * Appends "name-" for each department from departCode upward, and stops at the first code not
     * in the map.
     */
    private void getDepartNameArrToStr(StringBuffer sb, String departCode, Map<String, JSONObject> smap) {
        if (smap.containsKey(departCode)) {
            JSONObject jsonObject = smap.get(departCode);
            sb.append(jsonObject.getString("departName")+ "-");
            // Moves to the parent. A top department whose parent code is outside the tree ends the
            // chain.
            getDepartNameArrToStr(sb, jsonObject.getString("departPcode"), smap);
        }
    }
    /**
     *
     * @describe 个人代办查询或查询分页
     * @param map
     * @return QueryResult<PageData>   返回类型
     */
    @Override
    public QueryResult<PageData> queryTask(Map<String, Object> map) {

        // A null map or a blank tenant returns null instead of an empty result.
        if (null == map)
            return null;
        String candidateUser = (String) map.get("candidateUser");
        String assignee = (String) map.get("assignee");
        String tenantCode = (String) map.get("tenantCode");
        String processDefinitionKey = (String) map.get("processDefinitionKey");
        // startRow is a 1-based page number, not a row offset.
        int startRow = 0, rows = 0;
        if (map.get("startRow") != null)
            startRow = Integer.parseInt(map.get("startRow").toString());
        if (map.get("rows") != null)
            rows = Integer.parseInt(map.get("rows").toString());
        // Tasks are always filtered by tenant.
        if (StringUtils.isBlank(tenantCode))
            return null;
        if (startRow == 0)
            startRow = 1;
        if (rows == 0)
            rows = 5;
        // Page 3 with 10 rows starts at offset 20. With the defaults, page 1 and 5 rows, it starts
        // at 0.
        int firstResult = (startRow - 1) * rows;
        int maxResults = rows;// 最大条数

        // Assignee, candidate user and definition key filters are added only when given, and they
        // combine.
        TaskQuery taskQuery = taskService.createTaskQuery().taskTenantId(tenantCode);

        if (StringUtils.isNotBlank(assignee)) {
            taskQuery.taskAssignee(assignee);
        }
        if (StringUtils.isNotBlank(candidateUser)) {
            taskQuery.taskCandidateUser(candidateUser);
        }
        if (StringUtils.isNotBlank(processDefinitionKey)) {
            taskQuery.processDefinitionKey(processDefinitionKey);
        }
        // Each returned task carries its process variables, including actCommonDomain.
        taskQuery.includeProcessVariables();
        // Counted on the same query before paging, so the total covers all pages.
        long count = taskQuery.count();// 总记录数
        // Newest tasks first, one page.
        List<Task> tasks = taskQuery.orderByTaskCreateTime().desc().listPage(firstResult, maxResults);

        List<PageData> resultLists = new ArrayList<>();
        for (Task task : tasks) {
            PageData result = new PageData();
            result.put("taskId", task.getId());
            result.put("name", task.getName());
            result.put("assignee", task.getAssignee());
            result.put("processInstanceId", task.getProcessInstanceId());
            result.put("processDefinitionId", task.getProcessDefinitionId());
            result.put("createTime", task.getCreateTime());
            // The variables are returned as the engine gives them, domain object included.
            result.put("processVariables", task.getProcessVariables());
            resultLists.add(result);
        }

        QueryResult<PageData> queryResult = new QueryResult<PageData>();
        PageTools pageTools = new PageTools();
        // The count is cast to int for PageTools and the total.
        pageTools.setRecordCount((int) count);
        queryResult.setPageTools(pageTools);
        queryResult.setTotal((int) count);
        queryResult.setList(resultLists);
        return queryResult;
    }

    // 定义靜態变量

    public TimesJobService getTimesJobService() {
        // The static lock makes the null check and the construction atomic, so concurrent first
        // callers share one service.
        synchronized (lock) {
            if (null == timesJobService) {
                // The bean is fetched by name from the Spring context so the job service calls
                // this class through its managed bean, not through this plain instance.
                timesJobService = new TimesJobService((ActCommonService) SpringApplicationContextUtil.getBean("actCommonService"));
                // Twenty poll threads are registered once, when the service is created.
                for (int i = 0; i < 20; i++) {
                    timesJobService.addPollPool(new TimesJobPollThread(timesJobService));
                }
            }
            return timesJobService;
        }
    }

    /**
     *  定时任务调用接口  根据启用节点 和状态查询当前节点 并 发送邮件
     *
     */
    @Override
    public void SendEmailTimesJob() {
        // Sends reminder mails for pending tasks of one definition key in one fixed tenant, 1000
        // tasks per page, until a page comes back short.
        logger.error("log >>> desc:SendEmailTimesJob params{定时任务发送审批流邮催开始}=====");
        boolean flagExecute = true;
        // Row offset of the next page, advanced by 1000 each pass.
        int handelRowNow = 0;
        // 启用节点查询
        Map<String,Object> map = new HashMap<>();
        // Only this definition key and the fixed tenant below are reminded.
        map.put("processDefinitionKey","OffActivity");
        map.put("tenantCode","2020050600004084");
        // auditType "3" makes queryHiTaskInst count pending tasks first.
        map.put("auditType","3");
        // Page size. It also ends the loop when a page has fewer rows.
        map.put("rows",1000);
        while(flagExecute){
            // The value under "page" is the 1-based page index derived from the row offset
            // (1, 2, 3 for offsets 0, 1000, 2000).
            map.put("page",handelRowNow / 1000 + 1);
            logger.error("log >>> desc:SendEmailTimesJob params{map}=====",map);
            // queryHiTaskInst rewrites startRow and rows in this same map on every call. rows
            // stays 1000, and page is set again before each call.
            List<PageData> pageDataList = queryHiTaskInst(map).getList();
            // A short page ends the loop after it is processed. A last page of exactly 1000 causes
            // one more query that returns fewer.
            if(pageDataList.size() != 1000){flagExecute = false;}
            // Failures on single tasks are caught inside, so one bad task does not stop the
            // paging.
            SendTaskEmail(pageDataList);
            handelRowNow += 1000;
            // num is a new local on each pass, so the log always shows 1.
            int num=1;
            logger.error("log >>> desc:SendEmailTimesJob params{num}=====",num++);
            logger.error("log >>> desc:SendEmailTimesJob params{size}=====",pageDataList.size());
        }
        logger.error("log >>> desc:SendEmailTimesJob params{定时任务发送审批流邮催结束}=====");
    }

    public void SendTaskEmail(List<PageData> pageDataList) {

        // Each row is handled on its own. An exception is logged with the row's rtId and the loop
        // goes on.
        for (PageData pageData : pageDataList) {
            try{
                sendTaskEmail(pageData);
            }catch (Exception e){
                logger.error("log >>> error: SendTaskEmail params{rtId}", pageData.getString("rtId"));
            }

        }
    }

    @Override
    public void sendTaskEmail(PageData pageData) {
        logger.error("log >>> desc:SendEmailTimesJob params{发送审批流邮催开始}=====");
        logger.error("log >>> desc:SendEmailTimesJob params{rtId}=====",pageData.getString("rtId"));
        // rtId and TENANT_ID_ come from the pending-task row. The task is loaded with its
        // variables so the stored domain can be read.
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(pageData.getString("rtId")).taskTenantId(pageData.getString("TENANT_ID_")).singleResult();
        Map<String, Object> varMap = task.getProcessVariables();
        // actCommonDomain is the domain that activateProcess stored as a process variable.
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // The three-argument reminder builder runs on this thread, unlike the four-argument
        // dispatcher.
        sendEmail(actCommonDomain,varMap,task);
        logger.error("log >>> desc:SendEmailTimesJob params{发送审批流邮催结束}=====");
    }


    

	
	
	
	
    /**
     * Builds one reminder for a pending task. It goes to holders of the task name as a role in the
     * instance's department tree, with the applicant from pmCouponBatch as Cc.
     */
    private void sendEmail(ActCommonDomain actCommonDomain, Map<String, Object> paramMap, Task task){
    	
    	String title = "";
    	String sendUserTo = "";
    	String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
    	Map<String, Object> map = new HashMap<String, Object>();
		// The coupon batch variable supplies only the applicant's userCode.
		String pmCouponBatchStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("pmCouponBatch"));
		JSONObject jsonObject = JSONObject.json2object(pmCouponBatchStr);
    	String userEmail = getUserEmail(jsonObject.getString("userCode"),actCommonDomain.getTenantCode());
    	// Reuses the title variable from activation with submission text.
    	title = paramMap.get("title")+"-已提交申请，请及时处理；";
    	// The task's name is used as the role name, so the role path of getEmpEmail applies.
    	map.put("roleName", task.getName());
        // Tree codes from unknownCode, or null without a tree.
        map.put("departCode", getDepartArray(actCommonDomain, paramMap));
    	//上级审查
    	sendUserTo=getEmpEmail(map);
    	//节点审查
    	sendUserCc=userEmail;
    	
    	sendContent.append("<html><body>");
    	appendSendContent(sendContent , "您好！</span></br>");
    	// Start name inserted without escaping.
    	appendSendContent(sendContent , "申请人 "+actCommonDomain.getStartName()+" 提交营销活动申请，请及时处理");
    	appendSendContent(sendContent , " LINK："+SupDisUtil.getMap("DdFalgSetting-key",
                actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
        sendContent.append("</body></html>");
    	
    	// Goes out only when some holder of the task name was found.
    	sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());

    }
	@Override
	public QueryResult<PageData> queryHiTaskInst(Map<String, Object> paramMap){
		
		// Only auditType "3" (pending) is counted here. Over 10000 rows the query goes to
		// queryTaskAudit, which also adds variable data. Otherwise the history mapper is used.
		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryHiTaskInst方法======================");
		
		// Threshold for routing large pending sets to queryTaskAudit.
		int max = 10000;
		if(null != paramMap && paramMap.get("auditType") != null && "3".equals(paramMap.get("auditType"))) {
			// Counted on the raw filters, before dates and paging are added.
			int counts = countQueryRuTask(paramMap);
			// Stored so queryRuTask can reuse it instead of counting again.
			paramMap.put("counts", counts);
			logger.error("act.activiti.ActCommonServiceImpl.queryHiTaskInst", JsonUtil.buildNormalBinder().toJson(paramMap));
			if(counts > max) {
				return queryTaskAudit(paramMap);
			}
		}
		
		// Checked after the count above, so the count may run before a missing tenant is reported.
		String tenantCode = (String)paramMap.get("tenantCode");
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", "tenantCode为空");
		}

		// A day string gets " 00:00:00" appended. Blank values become null.
		paramMap.put("lastStart", appendDateFormat((String)paramMap.get("lastStart")));
		paramMap.put("lastEnd", appendDateFormat((String)paramMap.get("lastEnd")));
		
		// page and rows must be Integer values. They are unboxed by these casts.
		int startRow = (Integer) paramMap.get("page");
		int stopRow = (Integer) paramMap.get("rows");

		// Page 0 is read as page 1.
		if (startRow == 0) {
			startRow = 1;
			paramMap.put("startRow", 1);
		}

		if (stopRow == 0) {
			stopRow = 5;
		}
		// Page 2 with 1000 rows starts at row 1000.
		int start = (startRow - 1) * stopRow;

		// Replaces the startRow put above with the computed offset.
		paramMap.put("startRow", start);
		paramMap.put("rows", stopRow);

		QueryResult<PageData> qr = new QueryResult<PageData>();

		// With no businessKey, the general history query and its separate count are used. With
		// one, the business-key pair is used.
		if (paramMap.get("businessKey") == null) {

			List<PageData> resultList = actHiProcdefMapper.queryHiTaskInst(paramMap);
			PageTools pt = new PageTools();
			qr.setPageTools(pt);
			// count returns 0 on failure so the list can still be returned.
			int _temp = count(paramMap);
			pt.setRecordCount(_temp);
			qr.setList(resultList);
		} else {
			List<PageData> resultList = actHiProcdefMapper.queryTaskInstByBusinessKey(paramMap);
			PageTools pt = new PageTools();
			qr.setPageTools(pt);
			// Business-key count taken straight from the mapper.
			int _temp = actHiProcdefMapper.countTaskInstByBusinessKey(paramMap);
			pt.setRecordCount(_temp);
			qr.setList(resultList);
		}
		
		return qr;
	}
	
	/**
	 * 分配 代办/已办
	 * @param paramMap
	 * @return
	 */
	private QueryResult<PageData> queryTaskAudit(Map<String, Object> paramMap){
		// Used for large pending sets. It validates, prepares dates and paging, runs the pending
		// or done query, then fills title and state from history variables.
		QueryResult<PageData> queryResult = new QueryResult<PageData>();

		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryTaskAudit方法======================");
		
		logger.error("act.activiti.ActCommonServiceImpl.queryHiTask.map", paramMap);
		
		CheckDomain domain = checkRequestParams(paramMap);
		
		// A failed check is thrown with the message from checkRequestParams.
		if(!domain.isCheckOk()) throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", domain.getCheckMsg());
		
		// queryHiTaskInst has not touched the dates or paging yet on this route, so they are
		// prepared here.
		makeQueryParams(paramMap);
		
		queryResult = queryTaskAuditExec(paramMap);
		logger.error("act.activiti.ActCommonServiceImpl.queryHiTaskInst.queryResult长度:", queryResult.getList().size());
		
		// Changes the rows in place, so the returned result carries the added fields.
		buildQueryResult(queryResult);

		return queryResult;
	}
	
	private CheckDomain checkRequestParams(Map<String, Object> paramMap) {
		// Starts from the default check result, which passes. Only a null map or a blank tenant
		// fails.
		CheckDomain domain = new CheckDomain().getDefaultCheckDomain();
		if(null == paramMap) {
			return new CheckDomain(false, null, "map为空");
		}
		String tenantCode = (String) paramMap.get("tenantCode");
		if (StringUtils.isBlank(tenantCode)) {
			return new CheckDomain(false, null, "tenantCode为空");
		}
		return domain;
	}

	private void makeQueryParams(Map<String, Object> paramMap) {
		paramMap.put("lastStart", appendDateFormat((String)paramMap.get("lastStart")));
		paramMap.put("lastEnd", appendDateFormat((String)paramMap.get("lastEnd")));
		
		makeQueryPage(paramMap);
	}

	/**
	 * Turns page and rows into an offset and a page size, with page 0 read as 1 and rows 0 as 5.
	 * Page 3 with 20 rows gives offset 40.
	 */
	private void makeQueryPage(Map<String, Object> paramMap) {
		int startRow = (Integer) paramMap.get("page");
		int stopRow = (Integer) paramMap.get("rows");
		
		// zero, pageNum and defaultRows name the same constants queryHiTaskInst uses inline.
		int zero = 0;
		int pageNum = 1;
		int defaultRows = 5;

		if (startRow == zero) {
			startRow = pageNum;
		}

		if (stopRow == zero) {
			stopRow = defaultRows;
		}
		// The 1-based page becomes a 0-based offset.
		int start = (startRow - pageNum) * stopRow;

		paramMap.put("startRow", start);
		paramMap.put("rows", stopRow);		
	}

	private String appendDateFormat(String dateTime){
		// Blank input becomes null, so the date filter is dropped, not sent as only the time.
		if (StringUtils.isBlank(dateTime)) {
			return null;
		}
		// Appends the start of day to a day string.
		String df = " 00:00:00";
		StringBuffer sb = new StringBuffer();
		sb.append(dateTime).append(df);
		return sb.toString();	
	}
	
	private QueryResult<PageData> queryTaskAuditExec(Map<String, Object> paramMap){
		QueryResult<PageData> queryResult = new QueryResult<PageData>();
		// auditType "3" reads pending tasks. Anything else reads finished ones.
		if(paramMap.get("auditType") != null && "3".equals(paramMap.get("auditType"))) {
			queryResult = queryRuTask(paramMap);
		} else {
			queryResult = queryHisTask(paramMap);
		}
		
		return queryResult;
	}
	
	private void buildQueryResult(QueryResult<PageData> queryResult) {
		// An empty result skips the variable query.
		if (null == queryResult || null == queryResult.getList() || queryResult.getList().isEmpty()) {
			return ;
		}

		// One variable query covers every process instance on the page.
		List<PageData> tempPageDataList = queryVarInst(queryResult.getList());
		if (null == tempPageDataList || tempPageDataList.isEmpty()) {
			return ;
		}
		buildQueryResultParams(queryResult, tempPageDataList);
	}
	
	/**
	 * Passes the page's process instance ids as one comma list with a trailing comma, for example
	 * "p1,p2,".
	 */
	private List<PageData> queryVarInst(List<PageData> list){
		StringBuilder builder = new StringBuilder();
		for (PageData pd : list) {
			builder.append(pd.getString("PROC_INST_ID_")).append(",");
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("procInstId", builder.toString());
		return queryVarInstRe(paramMap);
	}
	
	private void buildQueryResultParams(QueryResult<PageData> queryResult, List<PageData> tempPageDataList) {
		// Each row is matched against every variable row. The cost grows with page size times
		// variable count.
		for (PageData pd : queryResult.getList()) {
			// Default type, replaced below when the task has the oldUnknownCode local variable.
			pd.put("type", ActivitiConstants.ACT_TYPE_1);
			for (PageData pdVar : tempPageDataList) {
				//流程实例ID相同判断
				if (pd.getString("PROC_INST_ID_").equals(pdVar.getString("PROC_INST_ID_"))) {
					// Copies the title, departNameArr and auditStatus variables of the same
					// instance into the row.
					if ("title".equals(pdVar.get("NAME_"))) {
						pd.put("title", pdVar.get("TEXT_"));
						continue;
					}
					if ("departNameArr".equals(pdVar.get("NAME_"))) {
						pd.put("departNameArr", pdVar.get("TEXT_"));
						continue;
					}
					if ("auditStatus".equals(pdVar.get("NAME_"))) {
						// auditStatus goes under dataState here, and transformTaskState then
						// overwrites it.
						pd.put("dataState", pdVar.get("TEXT_"));
						continue;
					}
					// saveTask sets oldUnknownCode as a local variable on each completed task, so
					// a match on this task's id marks it as handled.
					if ("oldUnknownCode".equals(pdVar.get("NAME_"))
							&& pd.getString("ID_").equals(pdVar.getString("TASK_ID_"))) {
						pd.put("type", ActivitiConstants.ACT_TYPE_2);
					}
				}
			}

			// Sets dataState to ACT_AUDIT_STATE_3 for every row, replacing any value copied from
			// auditStatus.
			transformTaskState(pd);
		}
	}
	
	private void transformTaskState(PageData pd) {
		pd.put("dataState", ActivitiConstants.ACT_AUDIT_STATE_3);
	}
	
	private List<PageData> queryVarInstRe(Map<String, Object> paramMap){
		return actHiProcdefMapper.queryVarInst(paramMap);
	}
	
	/**
	 * 待办查询
	 * @param paramMap 查询参数
	 * @return 返回查询结果QueryResult
	 */
	private QueryResult<PageData> queryRuTask(Map<String, Object> paramMap) {
		
		// Runs the pending-task query and reuses the count stored by queryHiTaskInst when present.
		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryRuTask方法======================");
		
		logger.error("act.activiti.ActCommonServiceImpl.queryRuTask", JsonUtil.buildNormalBinder().toJson(paramMap));
		
		QueryResult<PageData> qr = new QueryResult<PageData>();
		
		// Calls slower than one second are logged with their duration.
		long d1 = System.currentTimeMillis();
		List<PageData> resultList = actHiProcdefMapper.queryRuTask(paramMap);
		logger.error("act.activiti.ActCommonServiceImpl.queryRuTask", resultList.size());
		long d2 = System.currentTimeMillis();
		if (d2 - d1 > 1000) {
			logger.error("act.activiti.ActCommonServiceImpl.queryRuTask.time:", d2 - d1);
		}
		PageTools pt = new PageTools();
		qr.setPageTools(pt);
		// counts is present on the queryHiTaskInst route and absent otherwise, in which case it is
		// counted here.
		if(paramMap.get("counts") != null) {
			int _temp = (Integer) paramMap.get("counts");
			pt.setRecordCount(_temp);
		} else {
			int _temp = countQueryRuTask(paramMap);
			pt.setRecordCount(_temp);
		}

		qr.setList(resultList);
		
		return qr;
	}
	
	/**
	 * 已办查询
	 * @param paramMap 查询参数体
	 * @return 返回查询结果QueryResult
	 */
	private QueryResult<PageData> queryHisTask(Map<String, Object> paramMap) {
		// Finished-task query with its own count from the mapper.
		QueryResult<PageData> qr = new QueryResult<PageData>();
		
		List<PageData> resultList = actHiProcdefMapper.queryHiTask(paramMap);
		
		PageTools pt = new PageTools();
		qr.setPageTools(pt);
		int _temp = actHiProcdefMapper.countQueryHisTask(paramMap);
		pt.setRecordCount(_temp);
		
		qr.setList(resultList);
		
		return qr;
	}

	/**
	 * Pages a tenant's historic tasks through the engine API, newest first, with their process
	 * variables.
	 */
	public QueryResult<PageData> queryHiTaskInstPage(Map<String, Object> paramMap) {
		
		//参数有效性判断
		if(null == paramMap){
			throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", "map为空");
		}
		String tenantCode = (String)paramMap.get("tenantCode");
		if(StringUtils.isBlank(tenantCode)){
			throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", "tenantCode为空");
		}
		
		//开始结束时间数据处理
        String df = " 00:00:00";
        // Dates get the start of day only when present. Blank values are left as they are.
        String lastStart = (String) paramMap.get("lastStart");
        String lastEnd = (String) paramMap.get("lastEnd");
        if (StringUtils.isNotBlank(lastStart)) {
            paramMap.put("lastStart", lastStart + df);
        }
        if (StringUtils.isNotBlank(lastEnd)) {
        	paramMap.put("lastEnd", lastEnd + df);	
        }
        
        //分页处理
        int startRow = (Integer) paramMap.get("page");
        // page and rows must be Integer values.
        int stopRow = (Integer) paramMap.get("rows");

        // Page 0 is read as page 1.
        if (startRow == 0) {
        	startRow = 1;
        	paramMap.put("startRow", 1);
        }

        if (stopRow == 0) {
        	stopRow = 5;
        }
        // Page 2 with 5 rows gives offset 5.
        int start = (startRow - 1) * stopRow;

        paramMap.put("startRow", start);
        paramMap.put("rows", stopRow);
		
        //历史查询
		HistoricTaskInstanceQuery query = historyService.createHistoricTaskInstanceQuery().taskTenantId(tenantCode).includeProcessVariables();
		// The same query object is paged first and counted after.
		List<HistoricTaskInstance> list = query.orderByTaskCreateTime().desc().listPage(start,stopRow);
		// The total covers all pages of the tenant's history.
		long total = query.count();
		
		//返回结果构造
		List<PageData> resultLists =  new ArrayList<PageData>();
		// Each historic task is copied into a PageData with the same keys that queryTask uses for
		// runtime tasks.
		for(HistoricTaskInstance t : list){
			PageData result = new PageData();
			result.put("taskId", t.getId());
			result.put("name", t.getName());
			result.put("assignee", t.getAssignee());
			result.put("processInstanceId", t.getProcessInstanceId());
			result.put("processDefinitionId", t.getProcessDefinitionId());
			result.put("createTime", t.getCreateTime());
			result.put("processVariables", t.getProcessVariables());
			resultLists.add(result);
		}
		
		QueryResult<PageData> qr = new QueryResult<PageData>();
		
		//分页结果构造
		PageTools pt = new PageTools();
		pt.setRecordCount((int) total);
		qr.setPageTools(pt);
		qr.setTotal((int) total);
		qr.setList(resultLists);
		
		return qr;
	}
	
	/**
	 * Returns 0 when the count fails, so the list can still be shown.
	 */
	private int count(Map<String, Object> paramMap){
		int _temp = 0;
		try {
			_temp = actHiProcdefMapper.countHiTaskInst(paramMap);
		} catch (Exception e) {
			logger.error("act.activiti.ActCommonServiceImpl.count", e);
		}
		return _temp;
	}
	
	/**
	 * Pending count with timing. A failure is logged and gives 0.
	 */
	private int countQueryRuTask(Map<String, Object> paramMap){
		int _temp = 0;
		try {
			long d1 = System.currentTimeMillis();
			_temp = actHiProcdefMapper.countQueryRuTask(paramMap);
			long d2 = System.currentTimeMillis();
			if(d2 - d1 > 1000) {
				logger.error("act.activiti.ActCommonServiceImpl.countQueryRuTask.time:", d2 - d1);
			}
		} catch (Exception e) {
			logger.error("act.activiti.ActCommonServiceImpl.count", e);
		}
		return _temp;
	}
	

	@Override
	public void claimTask(String taskId,String userId,String tenantCode){
		logger.error("act.activiti.ActCommonServiceImpl.claimTask", "taskId:" +taskId+",userId"+  userId);
		// The task must exist in the tenant. A missing task is only logged, so the caller cannot
		// tell it apart from success.
		Task task = taskService.createTaskQuery()
				.includeProcessVariables()
				.taskId(taskId)
				.taskTenantId(tenantCode)
				.singleResult();
        if(task == null){
			 logger.error("act.activiti.ActCommonServiceImpl.claimTask.es", "任务已被认领/认领任务不存在!");
			 return;
		}
		// A claim the engine refuses, such as a task already held by another user, is logged and
		// not rethrown.
		try {
		 //认领任务
		 taskService.claim(taskId, userId);
		}catch (Exception e){
			logger.error("act.activiti.ActCommonServiceImpl.claimTask.claim.es", e);
		}
	}


	
	@Override
	public void saveTask(Map<String, Object> paramMap) {
		logger.error("act.activiti.ActCommonServiceImpl.saveTask", JsonUtil.buildNormalBinder().toJson(paramMap));
		// taskId, assignee and tenantCode must be present. The rest of the map becomes the
		// completion variables.
		String taskId = paramMap.get("taskId").toString();
		String assignee = paramMap.get("assignee").toString();
		String tenantCode = paramMap.get("tenantCode").toString();
		// countNum is optional. When present it is replaced below by the stored count plus one.
		String countNum = paramMap.get("countNum") == null ? "" : paramMap.get("countNum").toString();
		String approverName = paramMap.get("approverName") == null ? "" : paramMap.get("approverName").toString();
		// Blank ids stop the call before any engine access.
		if(StringUtils.isBlank(taskId)|| StringUtils.isBlank(assignee)){
			throw new ApiException("act.activiti.ActCommonServiceImpl.saveTask", "参数为空");
		}
		//移除参数
		paramMap.remove("taskId");
		// The lookup fields are removed so they are not stored as process variables on completion.
		paramMap.remove("assignee");
		paramMap.remove("tenantCode");
		paramMap.remove("approverName");

		//任务查询
		Task task = taskService.createTaskQuery()
				.includeProcessVariables()
				.taskId(taskId)
				.taskAssignee(assignee)
				.taskTenantId(tenantCode)
				.singleResult();
		// Example: a stored countNum of "2" becomes 3. A missing or blank stored value counts from
		// 0.
		if(StringUtils.isNotBlank(countNum) && null != task){
			String num = task.getProcessVariables().get("countNum") == null ?
					"0" : task.getProcessVariables().get("countNum").toString();
			if(StringUtils.isBlank(num)) num = "0";
			paramMap.put("countNum", Integer.parseInt(num) + 1);
		}

		// The task must be assigned to this assignee in this tenant. Otherwise the call ends with
		// the permission error below.
		if(null != task){
			// Sets the thread's authenticated user so the comment added next is recorded under the
			// assignee.
			Authentication.setAuthenticatedUserId( assignee );
			// The comment text is "auditStatus,auditRemark". The mail builders split it on the
			// first comma to quote the remark.
			taskService.addComment(taskId, task.getProcessInstanceId(), paramMap.get("auditStatus").toString()+","+paramMap.get("auditRemark").toString());
			// Marks the task as handled for the department it was in. buildQueryResultParams looks
			// for this local variable.
			taskService.setVariableLocal(taskId,"oldUnknownCode",task.getProcessVariables().get("unknownCode"));
			// getTaskById reads this local variable back as the approver's name.
			taskService.setVariableLocal(taskId,"approverName",approverName);

			// The remaining map entries, such as auditStatus and auditRemark, become process
			// variables as the task completes.
			taskService.complete(taskId, paramMap);
			// The variables were read when the task was fetched, before completion, so auditStatus
			// is added to this copy for the mail builders.
			Map<String, Object> paramMap1 = task.getProcessVariables();
			ActCommonDomain actCommonDomain = (ActCommonDomain) paramMap1.get("actCommonDomain");
			paramMap1.put("auditStatus", paramMap.get("auditStatus"));
			logger.error("act.activiti.ActCommonServiceImpl.Task.....task", JsonUtil.buildNormalBinder().toJson(task));
			// Checked after completion. If no runtime instance remains, the process has ended.
			if(checkEnd(task.getProcessInstanceId())) {
				//执行回调
				callBack(task,paramMap);
				//发送审核完成邮件
				sendEmail(actCommonDomain, 2, paramMap1, task);
			} else {
				// Not ended: a type 1 mail with the completed task, so the builder finds the tasks
				// just created after it.
				sendEmail(actCommonDomain, 1, paramMap1, task);
			}
			
		}else{
			throw new ApiException("act.activiti.ActCommonServiceImpl.saveTask", "该用户没有完成该任务的权限");
		}
	}


	/**
	 * 同意进入下一节点的上一层节点
	 * @param paramMap
	 * @param task
	 */
	private void setUnknownCode(Map<String, Object> paramMap,Task task){

		// Picks the department code for the next step. A non-blank departCode parameter wins, then
		// the task description, then the parent of the current unknownCode.
		logger.error("log >>> debug: setUnknownCode{task.getProcessVariables().get(unknownCode)}",task.getProcessVariables().get("unknownCode"));
		//判断 paramMap 的departCode 是否存在，不存在则再判断 优先从 task.description 取值 取不到再从接口取
		if (paramMap.get("departCode") == null
				|| paramMap.get("departCode").toString().equals("\"\"")
				|| StringUtils.isBlank(paramMap.get("departCode").toString())) {

			//设置上一节点的初审节点code
			if (StringUtils.isNotBlank(task.getDescription())) {
				// A non-blank description is taken as the department code.
				logger.error("log >>> debug: setUnknownCode{task.getDescription()}", task.getDescription());
				paramMap.put("unknownCode", task.getDescription());
			} else {
				Map<String, Object> dataMap = new HashMap<>();
				// The parent is looked up in the task's tenant.
				dataMap.put("tenantCode", task.getTenantId());
				//当前节点的departCode
				dataMap.put("departCode", task.getProcessVariables().get("unknownCode"));

				//根据当前节点 departCode 取 上一节点的 departCode
				Object o = this.internalInvoke("org.depart.getDepartByCode", dataMap);

				// A null reply leaves unknownCode unchanged.
				if (o != null) {
					JSONObject departS = JSONObject.json2object(o.toString());
					//上级部门不存在时取当前 unknownCode
					if(!"-1".equals(departS.get("departPcode"))) {
						// "-1" as the parent code marks a top department. Then the current
						// unknownCode is kept.
						paramMap.put("unknownCode", departS.get("departPcode"));
					} else {
						paramMap.put("unknownCode", task.getProcessVariables().get("unknownCode"));
					}
				}
			}

		} else {
			logger.error("log >>> debug: setUnknownCode{departCode}",paramMap.get("departCode"));

			// The explicit departCode parameter becomes unknownCode.
			paramMap.put("unknownCode", paramMap.get("departCode"));
		}
	}


    






    /**
     * 审批回调：登记回调接口并发送审批结果
     *
     * @param task
     * @param map
     */
    private void callBack(Task task, Map<String, Object> map) {
        // callUrl was stored at activation. Without it, the end of the process is not reported.
        Object callUrl = task.getProcessVariables().get("callUrl");
        logger.error("act.activiti.ActCommonServiceImpl.callBack", "callBack:" + callUrl);
        if (callUrl == null) {
            return;
        }
        // Checks whether this callback code is already registered for the tenant.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("channelsendApiApicode", callUrl);
        param.put("tenantCode", task.getTenantId());
        List<ActChannelsendApi> list = actChannelsendApiService.queryChannelsendApiPage(param).getList();
        //回调接口未登记时新增
        if (ListUtil.isEmpty(list)) {
            // An unregistered callback code is saved with type "audit" before the first send.
            ActChannelsendApiDomain actChannelsendApi = new ActChannelsendApiDomain();
            actChannelsendApi.setChannelsendApiApicode(callUrl.toString());
            actChannelsendApi.setChannelsendApiType("audit");
            actChannelsendApi.setTenantCode(task.getTenantId());
            actChannelsendApiService.saveChannelsendApi(actChannelsendApi);
        }
        // The task's variables are sent as the callback payload, with the domain's nested map
        // cleared and the completion values merged in.
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // Clears the domain's nested paramMap so the serialized payload does not repeat every
        // variable inside the domain.
        if (actCommonDomain.getParamMap() != null) {
            actCommonDomain.setParamMap(null);
            varMap.put("actCommonDomain", actCommonDomain);
        }
        // Completion values such as auditStatus and auditRemark overwrite the stored ones.
        varMap.putAll(map);
        // The assignee of the last task is reported as the auditing user.
        varMap.put("auditUserName", task.getAssignee());
        ActChannelsendDomain ctChannelsendDomain = new ActChannelsendDomain();
        ctChannelsendDomain.setChannelsendDir("audit");
        // The task id and process instance id identify the callback record.
        ctChannelsendDomain.setChannelsendOpcode(task.getId());
        ctChannelsendDomain.setChannelsendOpcode1(task.getProcessInstanceId());
        // Activiti definition ids have the form key:version:id, so "OcContractDomain:3:1234" gives
        // "OcContractDomain-audit".
        ctChannelsendDomain.setChannelsendType(task.getProcessDefinitionId().split(":")[0] + "-audit");
        ctChannelsendDomain.setTenantCode(task.getTenantId());
        ctChannelsendDomain.setChannelsendOpremark(map.get("auditRemark") + "");
        ctChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(varMap));
        // The send record is saved first and then queued for delivery.
        ActChannelsend actChannelsend = actChannelsendService.saveChannelsend(ctChannelsendDomain);
        if (null != actChannelsend) {
            List<ActChannelsend> actChannelsends = new ArrayList<ActChannelsend>();
            actChannelsends.add(actChannelsend);
            // The saved record is handed to the shared send service's pool, which delivers it
            // asynchronously.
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
        // Queries the runtime instance. None found means the process has ended, or never existed.
        ProcessInstance rpi = processEngine.getRuntimeService().createProcessInstanceQuery()
                .processInstanceId(processInstanceId).singleResult();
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
        // Returns the instance's task history with durations and comments, the task's variables
        // without the domain, and the diagram of the instance as a data URL.
        logger.error("act.activiti.ActCommonServiceImpl.getTask", JsonUtil.buildNormalBinder().toJson(map));
        PageData pd = new PageData();
        //1.查询流程历史执行记录
        String processId = (String) map.get("processId");
        String taskId = (String) map.get("taskId");
        String fileName = (String) map.get("fileName");
        String tenantCode = (String) map.get("tenantCode");
        // All four values are required.
        if (StringUtils.isBlank(processId) || StringUtils.isBlank(taskId) || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.getTask", "参数为空");
        }
        // The same map, with processId, filters the history query.
        List<PageData> hitaskList = actRuProcdefMapper.queryHiTaskList(map);
        for (PageData pageData : hitaskList) {
            if (null != pageData.get("DURATION_")) {
                Long ztime = Long.parseLong(pageData.get("DURATION_").toString());
                // DURATION_ is in milliseconds. 90061000 ms gives 1天1时1分1秒.
                Long tian = ztime / (1000 * 60 * 60 * 24);
                Long shi = (ztime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                Long fen = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
                Long miao = (ztime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000;
                pageData.put("ZTIME", tian + "天" + shi + "时" + fen + "分" + miao + "秒");
            }
            // The raw comment objects are returned under auditRemark.
            pageData.put("auditRemark", taskService.getTaskComments(pageData.getString("TASK_ID_")));
        }
        // Variables visible from the given task. The domain object is removed before returning.
        Map<String, Object> varMap = taskService.getVariables(taskId);
        varMap.remove("actCommonDomain");
        pd.put("varList", varMap);
        pd.put("hitaskList", hitaskList);
        //2.调用方法生成流程图 存到文件夹中
        try {
            // The file name arrives URL-encoded.
            String FILENAME = URLDecoder.decode(fileName, "UTF-8");
            pd.put("FILENAME", FILENAME);
            //3.读取文件转换成 字符串
            pd.put("imgSrc", getBase64Image(FILENAME, processId));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset only prints a trace, and the result then has no image.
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
        // Returns one task, running or historic depending on type, with the instance's task
        // history, durations, comments and each task's approver name.
        logger.error("act.activiti.ActCommonServiceImpl.getTaskById", JsonUtil.buildNormalBinder().toJson(map));
        // Without a taskId an empty PageData is returned.
        if (map.get("taskId") == null) {
            return new PageData();
        }

        String taskId = map.get("taskId").toString();
        map.get("fileName").toString();
        // tenantCode must be present.
        String tenantCode = map.get("tenantCode").toString();
        //1.查询流程历史执行记录
        //不在配置查询 taskId
        PageData pageData = new PageData();
        // Without a type only an empty PageData is returned.
        Object type = map.get("type");
        if (type == null) {
            return pageData;
        }
        // "1" reads only running tasks. Any other type tries running tasks first, then history.
        if ("1".equals(type)) {
            getTaskById(taskId, tenantCode, pageData);
        } else {
            getHisTask(taskId, tenantCode, pageData);
        }
        String processInstanceId = pageData.getString("processInstanceId");
        map.put("processId", processInstanceId);
        // The history query uses the instance id found for the task.
        List<PageData> hitaskList = actRuProcdefMapper.queryHiTaskList(map);
        // Filters the approverName variable of each task by process and task id.
        Map nameMap = new HashMap();
        nameMap.put("processId", map.get("processId") == null ? "" : map.get("processId").toString());
        nameMap.put("nameType", "approverName");//审批人姓名流程执行节点变量key
        for (PageData pd : hitaskList) {
            String approverName = "";
            if (null != pd.get("DURATION_")) {
                // Same day, hour, minute and second split of DURATION_ as in getTask.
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
            // Only a single match is used, so zero or several approverName rows leave the name
            // empty.
            List<PageData> approverNameList = actHiProcdefMapper.hivarListByTaskId(nameMap);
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
        // Reads a running task with its variables and clears the domain's nested map before
        // returning them.
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(taskId).taskTenantId(tenantCode).singleResult();
        pageData.put("taskId", task.getId());
        pageData.put("name", task.getName());
        pageData.put("assignee", task.getAssignee());
        pageData.put("processInstanceId", task.getProcessInstanceId());
        pageData.put("processDefinitionId", task.getProcessDefinitionId());
        pageData.put("createTime", task.getCreateTime());
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // Clears the nested map so the response does not repeat every variable.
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
        // A running task is used when found. Only otherwise is history queried.
        if (getRuTask(taskId, tenantCode, pageData)) return;
        HistoricTaskInstanceQuery query = processEngine.getHistoryService().createHistoricTaskInstanceQuery();
        // Historic task with its process variables, in the tenant.
        HistoricTaskInstance instance = query.taskId(taskId).taskTenantId(tenantCode).includeProcessVariables().singleResult();
        pageData.put("taskId", instance.getId());
        pageData.put("name", instance.getName());
        pageData.put("assignee", instance.getAssignee());
        pageData.put("processInstanceId", instance.getProcessInstanceId());
        pageData.put("processDefinitionId", instance.getProcessDefinitionId());
        pageData.put("createTime", instance.getCreateTime());
        Map<String, Object> varMap = instance.getProcessVariables();
        // The domain's nested map is cleared here too.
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
        // Returns false when no running task matches, so getHisTask falls back to history.
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(taskId).taskTenantId(tenantCode).singleResult();
        if (task == null) return false;
        pageData.put("taskId", taskId);
        pageData.put("name", task.getName());
        pageData.put("assignee", task.getAssignee());
        pageData.put("processInstanceId", task.getProcessInstanceId());
        pageData.put("processDefinitionId", task.getProcessDefinitionId());
        pageData.put("createTime", task.getCreateTime());
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        // Nested map cleared before the variables are returned.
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
        // Both values are required.
        Object deploymentId = map.get("deploymentId");
        Object fileName = map.get("fileName");
        if (deploymentId == null || fileName == null) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.getPng", "参数为空");
        }
        //根据deploymentId 查询对应的图片地址
        //调用方法生成流程图

        createXmlAndPng(deploymentId.toString());
        // createXmlAndPng has copied the deployment's resources into the diagram folder before the
        // named one is read back.
        try {
            String imgName = URLDecoder.decode(fileName.toString(), "UTF-8");
            // Quote characters are removed from the decoded name.
            imgName = imgName.replace("\"", "");
            // Rejects names that resolve outside the diagram folder.
            String imgSrcPath = resolveActivitiFile(imgName);
            //读取文件转换成 字符串
            String base = ImageAnd64Binary.getImageStr(imgSrcPath);
            // The image is returned as a data URL for direct use in a page.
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
        // Names already taken. Only the first definition with each name is kept.
        List<String> processDefineName = new ArrayList<String>();
        // Highest version first, so the kept definition per name is the newest. Versions 3, 2 and
        // 1 of one name give only version 3.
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
            // Definitions are told apart by name, not by key.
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
            // Any type value adds the deployment time, at one more query per definition.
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
        // latestVersion limits the query to the newest version of the key, so singleResult gets
        // one definition.
        ProcessDefinition processDefinition = processEngine.getRepositoryService().createProcessDefinitionQuery().processDefinitionKey(processDefinitionKey).latestVersion().singleResult();

        return processDefinition;
    }

    /**
     * 生成XML文件和PNG文件
     *
     * @param deploymentId
     * @throws ApiException
     */
    public void createXmlAndPng(String deploymentId) throws ApiException {
        // A blank deployment id fails immediately.
        if (StringUtils.isBlank(deploymentId)) {
            throw new ApiException("act.activiti.ActCommonServiceImplcreateXmlAndPng", "deploymentId为空");
        }
        try {
            //1.获与发布时内容一致的xml文件(通过部署ID和文件名)
            List<String> names = repositoryService.getDeploymentResourceNames(deploymentId);
            // Each resource of the deployment is copied into the diagram folder under its own
            // name.
            for (String name : names) {
                // Names containing "zip" are skipped.
                if (name.indexOf("zip") != -1) continue;

                // try-with-resources closes each resource stream after copying.
                try (InputStream in = repositoryService.getResourceAsStream(deploymentId, name)) {
                    FileUpload.copyFile(in, PathUtil.getClasspath() + "uploadFiles/activitiFile/", name);
                }
            }
        } catch (Exception e) {
            // Failures only print a trace, so the caller may read a file that was not written.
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
            // Decoded and stripped of quotes before the path check.
            String FILENAME = URLDecoder.decode(fileName, "UTF-8");
            FILENAME = FILENAME.replace("\"", "");
            //2.根据文件名称去寻在对应文件夹
            String imgSrcPath = resolveActivitiFile(FILENAME);
            synchronized (DIAGRAM_LOCK) {
                // Deletes the folder and writes the current diagram under this name. The lock
                // keeps another request from deleting it before the read below.
                createXmlAndPngAtNowTask(processId, FILENAME);
                // Reads and encodes the image while still holding the lock.
                return "data:image/jpeg;base64," + ImageAnd64Binary.getImageStr(imgSrcPath);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only when decoding fails.
        return "";
    }

    /**
     * 流程图文件路径（限定在流程图文件夹内）
     *
     * @param name
     * @return
     */
    private String resolveActivitiFile(String name) {
        // Checks against the normalized absolute folder, but returns the folder text joined with
        // the name as given.
        String baseDir = PathUtil.getClasspath() + "uploadFiles/activitiFile/";
        Path base = Paths.get(baseDir).toAbsolutePath().normalize();
        // normalize removes "." and ".." parts, so "../x.png" resolves outside the folder and is
        // rejected.
        Path target = base.resolve(name).normalize();
        // Any target outside the folder raises ApiException.
        if (!target.startsWith(base)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.resolveActivitiFile", "文件名非法");
        }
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
        // The task is found through the default process engine, not the injected one.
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
        // The current activity of the task's execution is looked up in the BPMN model.
        FlowNode flowNode = (FlowNode) bpmnModel.getFlowElement(crruentActivityId);
        //获取当前节点所有线路信息
        //有两种情况，一个节点只有一条输出线路，一个节点有多个输出线路
        List<SequenceFlow> outFlows = flowNode.getOutgoingFlows();
        // Only the first outgoing flow is checked.
        Iterator iterator = outFlows.iterator();
        if (iterator.hasNext()) {
            SequenceFlow sequenceFlow = (SequenceFlow) iterator.next();
            FlowElement targetFlow = bpmnModel.getFlowElement(sequenceFlow.getTargetRef());
            // True when that flow leads straight to an end event, for example a last approval step
            // followed by the end.
            return targetFlow instanceof EndEvent ? true : false;
        }

        // A node with no outgoing flow gives false.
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
        // The reason "【作废】name：text" is recorded on the deleted instance.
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
        // Missing values are concatenated with "", so they arrive as the text "null".
        String userName = map.get("userName") + "";
        String reasonTxt = map.get("reasonTxt") + "";
        String businessKey = map.get("businessKey") + "";
        String tenantCode = map.get("tenantCode") + "";
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(businessKey)) {
            throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "参数为空");
        }
        // singleResult makes the engine throw when more than one running instance has this key in
        // the tenant.
        ProcessInstance processInstance = runtimeService
                .createProcessInstanceQuery()
                .processInstanceBusinessKey(businessKey)
                .processInstanceTenantId(tenantCode)
                .includeProcessVariables().singleResult();
        //流程实例不存在或流程实例已结束
        if (processInstance == null) {
            // A finished or unknown instance cannot be revoked.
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
        // Revokes a running contract approval that no task has completed yet. It reports the
        // revoke through the send queue and deletes the instance.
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
        if (null != processInstance && null != processInstance.getProcessVariables()) {
            //实例存在判断是否开始
            Object auditStatus = processInstance.getProcessVariables().get("auditStatus");
            // saveTask adds auditStatus when a task is completed, so its absence means no approval
            // has happened yet.
            if (null == auditStatus) {
                //发送撤销审批通知
                ActChannelsendDomain actChannelsendDomain = new ActChannelsendDomain();
                // The record is typed for the contract audit callback and keyed by business key.
                actChannelsendDomain.setChannelsendDir("audit");
                actChannelsendDomain.setChannelsendOpcode(businessKey);
                actChannelsendDomain.setChannelsendType("OcContractDomain-audit");
                actChannelsendDomain.setTenantCode(tenantCode);
                actChannelsendDomain.setChannelsendOpremark("审批撤销！");
                // The text is the record serialized before it is saved, so it holds the fields set
                // above.
                actChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(actChannelsendDomain));
                ActChannelsend actChannelsend = actChannelsendService.saveChannelsend(actChannelsendDomain);
                if (null != actChannelsend) {
                    List<ActChannelsend> actChannelsends = new ArrayList<ActChannelsend>();
                    actChannelsends.add(actChannelsend);
                    // Queued for asynchronous delivery like callBack's records.
                    ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), actChannelsends));
                }
                if (null == processInstance) {
                    throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex", "未查询到对应的任务！撤销失败！");
                }
                return deleteProcess(userName, reasonTxt, processInstance.getProcessInstanceId());
            } else {
                // A decision has already been made, so the instance is kept.
                return "已审批不可撤销！";
            }
        } else {
            // No running instance with variables is reported as success.
            return "success";
        }


    }

    







	@Override
	public String checkContracts(Map<String, Object> map) {
		// Missing values become the text "null".
		String userName = map.get("userName") + "";//操作人的用户名
		String reasonTxt = map.get("reasonTxt") + "";//撤销原因
		String businessKey = map.get("businessKey") + "";//业务主键
		String tenantCode = map.get("tenantCode") + "";//租户编码
		// Blank values stop the call.
		if (StringUtils.isBlank(userName) || StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(businessKey)) {
			throw new ApiException("act.activiti.ActCommonServiceImpl.checkAndDeleteProcess.ex",
					"参数为空");
		}
		ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
				.processInstanceBusinessKey(businessKey)
				.processInstanceTenantId(tenantCode).includeProcessVariables().singleResult();//流程实例
		// Only a running instance with variables can be revoked.
		if (null != processInstance && null != processInstance.getProcessVariables()) {
			//根据流程实例中的变量auditStatus进行判断
			Object auditStatus = processInstance.getProcessVariables().get("auditStatus");
			//只有在审批中才能撤销
			if (null == auditStatus) {
				//进行撤销，更改优惠券状态
				Map<String, Object> pmap = new HashMap<String, Object>();
				// Sets the coupon batch back from state 1 to 0 before deleting the instance.
				pmap.put("tenantCode", tenantCode);
				pmap.put("couponBatchCode", businessKey);
				pmap.put("dataState",0);
				pmap.put("oldDataState",1);
				// An explicit null "map" entry is part of the call's parameters.
				pmap.put("map",null);
				//更新优惠券数据状态
				try {
					internalInvoke("pm.pmCouponBatch.updateCouponBatchStateByCode",pmap);
					// Deletes the instance only after the state update returns.
					return deleteProcess(userName, reasonTxt, processInstance.getProcessInstanceId());
				} catch (Exception e) {
					// Any failure, from the update or the deletion, is reported with this message.
					return "非审核中不可撤销";
				}
			} else {
				// An instance that has an auditStatus is not revoked.
				return "已审批不可撤销！";
			}
		} else {
			return "success";
		}
	}

	@Override
	public List<Map<String, Object>> getHiTaskDataByBK(Map<String, Object> paramMap) {
		// Both keys are required.
		if (paramMap.get("businessKey") == null || paramMap.get("tenantCode") == null) {
			throw new ApiException("act.activiti.ActCommonServiceImpl.getHiTaskDataByBK.ex", "参数为空");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		//从历史记录中获取数据
		String processSqlStr = "SELECT\n" +
				"	* \n" +
				"FROM\n" +
				"	`qjpaas-all`.`act_hi_procinst` \n" +
				"WHERE\n" +
				"	`BUSINESS_KEY_` = #{businessKey} \n" +
				"	AND TENANT_ID_ = #{tenantCode} \n" +
				"	ORDER BY START_TIME_ DESC";
		// Timing is logged for the instance query, each task query, each comment query and the
		// total.
		long time1 = System.currentTimeMillis();
		// Process instances with this business key and tenant, newest first, passed as named
		// parameters.
		List<HistoricProcessInstance> datas = historyService.createNativeHistoricProcessInstanceQuery()
				.sql(processSqlStr)
				.parameter("businessKey", paramMap.get("businessKey").toString())
				.parameter("tenantCode", paramMap.get("tenantCode").toString())
				.list();
		long time2 = System.currentTimeMillis();
		logger.error("=================查询act_hi_procinst表耗时=============", "耗时：" + (time2 - time1));
		for (HistoricProcessInstance data : datas) {
			Map<String, Object> map = new HashMap<>();
			// Each instance is serialized and read back as a string map, and its processInstanceId
			// selects the tasks.
			Map<String, String> dataMap = JsonUtil.getJsonToMap(JsonUtil.buildNormalBinder().toJson(data));
			map.putAll(dataMap);
			// The task query puts the instance id into the SQL text.
			String taskSqlStr = "SELECT\n" +
					"	* \n" +
					"FROM\n" +
					"	`qjpaas-all`.`act_hi_taskinst` \n" +
					"WHERE\n" +
					"	`PROC_INST_ID_` = '" + dataMap.get("processInstanceId") + "' \n" +
					"ORDER BY START_TIME_ DESC";
			long time3 = System.currentTimeMillis();

			List<HistoricTaskInstance> historicTaskInstanceList = historyService.createNativeHistoricTaskInstanceQuery()
					.sql(taskSqlStr)
					.list();
			long time4 = System.currentTimeMillis();
			logger.error("=================查询act_hi_taskinst表耗时=============", "for循环耗时：" + (time4 - time3));
			List<PageData> resultLists = new ArrayList<>();
			// Each historic task keeps its process and local variables and its comments.
			for (HistoricTaskInstance task : historicTaskInstanceList) {
				PageData result = new PageData();
				result.put("taskId", task.getId());
				result.put("name", task.getName());
				result.put("assignee", task.getAssignee());
				result.put("processInstanceId", task.getProcessInstanceId());
				result.put("processDefinitionId", task.getProcessDefinitionId());
				result.put("createTime", task.getCreateTime());
				result.put("processVariables", task.getProcessVariables()); //流程全局变量
				result.put("taskLocalVariables", task.getTaskLocalVariables()); //流程局部变量
				//查询项目意见
				long time5 = System.currentTimeMillis();
				// One comment query per task.
				List<Comment> commentList = taskService.getTaskComments(task.getId());
				long time6 = System.currentTimeMillis();
				logger.error("=================查询act_hi_comment表耗时=============", "historicTaskInstanceList for循环耗时：" + (time6 - time5));
				//意见列表
				result.put("commentList", commentList);
				resultLists.add(result);
			}
			map.put("taskList", resultLists);
			list.add(map);
		}
		long time7 = System.currentTimeMillis();
		logger.error("=================总时长=============", "耗时：" + (time7 - time1));
		return list;
	}

	@Override
	public void testApi(Map<String, Object> map) throws ApiException{
		// Runs getCcpAccount with the given values and discards the result.
		getCcpAccount(map.get("tenantCode").toString(),map.get("departCodeStr").toString());
	}

	@Override
	public SupQueryResult<Map<String, Object>> getHiTaskDataByPage(Map<String, Object> paramMap) throws ApiException {
		// Both keys are required.
		if(paramMap.get("businessKey") == null || paramMap.get("tenantCode") == null){
			throw new ApiException("act.activiti.ActCommonServiceImpl.getHiTaskDataByBK.ex", "参数为空");
		}
		// Defaults of 10 rows and page 1. Page 3 with 10 rows starts at row 20.
		int rows = 10;
		int page = 1;
		if(null != paramMap.get("rows")){
			rows = Integer.parseInt(paramMap.get("rows").toString());
		}
		if(null != paramMap.get("page")){
			page = Integer.parseInt(paramMap.get("page").toString());
		}
		List<Map<String, Object>> list = new ArrayList<>();
		// Counted separately from the page query below, with the same filters.
		int count = (int) historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(paramMap.get("businessKey").toString())
				.processInstanceTenantId(paramMap.get("tenantCode").toString())
				.orderByProcessInstanceStartTime()//根据开始时间排序
				.desc()//降序
				.count();
		//从历史记录中获取数据
		List<HistoricProcessInstance> datas = historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(paramMap.get("businessKey").toString())
				.processInstanceTenantId(paramMap.get("tenantCode").toString())
				.orderByProcessInstanceStartTime()//根据开始时间排序
				.desc()//降序
				.listPage((page - 1) * rows, rows);
		for (HistoricProcessInstance data : datas) {
			Map<String, Object> map = new HashMap<>();
			// Each instance is turned into a string map. Its processInstanceId selects that
			// instance's tasks.
			Map<String, String> dataMap = JsonUtil.getJsonToMap(JsonUtil.buildNormalBinder().toJson(data));
			map.putAll(dataMap);
			//根据流程id获取任务信息
			List<HistoricTaskInstance> historicTaskInstanceList = historyService.createHistoricTaskInstanceQuery()//创建历史任务查询
					.processInstanceId(dataMap.get("processInstanceId"))//用流程id查询
					.includeProcessVariables()//包含流程全局变量
					.includeTaskLocalVariables()//包含局部变量
					.orderByTaskCreateTime()//根据创建时间
					.desc()//降序
					.list();//结束
			List<PageData> resultLists = new ArrayList<>();
			// Each task is listed with process and local variables and its comments.
			for (HistoricTaskInstance task : historicTaskInstanceList) {
				PageData result = new PageData();
				result.put("taskId", task.getId());
				result.put("name", task.getName());
				result.put("assignee", task.getAssignee());
				result.put("processInstanceId", task.getProcessInstanceId());
				result.put("processDefinitionId", task.getProcessDefinitionId());
				result.put("createTime", task.getCreateTime());
				result.put("processVariables", task.getProcessVariables()); //流程全局变量
				result.put("taskLocalVariables", task.getTaskLocalVariables()); //流程局部变量
				//查询项目意见
				List<Comment> commentList = taskService.getTaskComments(task.getId());
				//意见列表
				result.put("commentList", commentList);
				resultLists.add(result);
			}
			map.put("taskList", resultLists);
			list.add(map);
		}
		// The record count covers all instances, while the list holds one page.
		SupQueryResult<Map<String, Object>> queryResult = new SupQueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	/**
	 * 生成当前流程图并保存到文件夹
	 *
	 * @param processId
	 * @param fileName
	 */
	private void createXmlAndPngAtNowTask(String processId, String fileName) throws ApiException {
		//----删除程序存当前的图片-----
		DelAllFile.delFolder(PathUtil.getClasspath() + "uploadFiles/activitiFile");
		//-----生成图片及当前流程图存到文件夹------
		try (InputStream in = getResourceDiagramInputStream(processId)) {
			// The whole folder was deleted just before, so only this image remains. Earlier files
			// from createXmlAndPng are gone.
			FileUpload.copyFile(in, PathUtil.getClasspath() + "uploadFiles/activitiFile/", fileName);
		} catch (IOException e) {
			// A write failure only prints a trace.
			e.printStackTrace();
		}
	}

	/**
	 *-----生成图片及当前流程数据------
	 * @param PROC_INST_ID_
	 */
	private InputStream getResourceDiagramInputStream(String PROC_INST_ID_) {
		// Draws the instance's diagram with executed activities and flows highlighted. It returns
		// null on any failure.
		try {
			// The historic instance gives the definition id, which also works after the process
			// ended.
			HistoricProcessInstance hip = historyService.createHistoricProcessInstanceQuery().processInstanceId(PROC_INST_ID_).singleResult();
			// 历史节点
			List<HistoricActivityInstance> hai = historyService.createHistoricActivityInstanceQuery().processInstanceId(PROC_INST_ID_).orderByHistoricActivityInstanceId().asc().list(); // 查询已经执行的节点，按照活动实例id升序排序
			// Ids of every activity that has run, in activity-instance order.
			List<String> executedActivityIdList = new ArrayList<>();
			for (HistoricActivityInstance activityInstance : hai) {
				executedActivityIdList.add(activityInstance.getActivityId());
			}
			// The BPMN model of the instance's definition.
			BpmnModel bpmnModel = repositoryService.getBpmnModel(hip.getProcessDefinitionId());
			// Flows to highlight, from getExecutedFlows.
			List<String> flowIds  = getExecutedFlows(bpmnModel, hai);
			ProcessDiagramGenerator processDiagramGenerator = processEngine.getProcessEngineConfiguration().getProcessDiagramGenerator();
			// PNG with executed activities and flows highlighted, using the same font for
			// activity, label and annotation text. Scale factor 2.0.
			InputStream imageStream = processDiagramGenerator.generateDiagram(bpmnModel, "png", executedActivityIdList, flowIds, "宋体", "宋体", "宋体", null, 2.0);
			return imageStream;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception was printed.
		return null;
	}

	/**
	 * 获取已经流转的线
	 *
	 * @param bpmnModel
	 * @param historicActivityInstances
	 * @return
	 */
	private List<String> getExecutedFlows(BpmnModel bpmnModel, List<HistoricActivityInstance> historicActivityInstances) {
		// Flow ids to highlight. The same id can be added more than once.
		List<String> flowIdList = new ArrayList<String>();//已流转的线ID

		//所有已经执行的节点，放入到一个集合中
		List<FlowNode> historicFlowNodeList = new LinkedList<FlowNode>();
		// 已完成的活动实例
		List<HistoricActivityInstance> finishedActivityInstanceList = new LinkedList<HistoricActivityInstance>();
		//遍历数据库查询出已经经过的节点
		for (HistoricActivityInstance historicActivityInstance : historicActivityInstances) {
			// The recursive lookup also searches inside subprocesses. Every historic activity is
			// taken to be a FlowNode in the main process model.
			historicFlowNodeList.add((FlowNode) bpmnModel.getMainProcess().getFlowElementRecursive(historicActivityInstance.getActivityId()));
			// Only finished activities can have left through a flow.
			if (historicActivityInstance.getEndTime() != null) {
				finishedActivityInstanceList.add(historicActivityInstance);
			}
		}
		// Each finished activity's node is looked up again in the main process model.
		FlowNode currentFlowNode = null;
		for (HistoricActivityInstance currentActivityInstance : finishedActivityInstanceList) {
			// 获得当前活动的节点
			currentFlowNode = (FlowNode) bpmnModel.getMainProcess().getFlowElementRecursive(currentActivityInstance.getActivityId());

			// Outgoing flows of the finished node.
			List<SequenceFlow> sequenceFlowList = currentFlowNode.getOutgoingFlows();
			/**
			 * 遍历出度的所有顺序流方式，找到已正常完成到达下一个节点的记录顺序流去向
			 */
			FlowNode targetFlowNode = null;
			// For parallel and inclusive gateways, every outgoing flow whose target node ran is
			// taken.
			if (BpmsActivityTypeEnum.PARALLEL_GATEWAY.getType().equals(currentActivityInstance.getActivityType()) ||
					BpmsActivityTypeEnum.INCLUSIVE_GATEWAY.getType().equals(currentActivityInstance.getActivityType())) {//并行网关或包容网关

				for (SequenceFlow sequenceFlow : sequenceFlowList) {
					targetFlowNode = (FlowNode) bpmnModel.getMainProcess().getFlowElementRecursive(sequenceFlow.getTargetRef());//获取节点信息
					// The target node appears in the executed list.
					if (historicFlowNodeList.contains(targetFlowNode)) //目标节点已执行
						flowIdList.add(sequenceFlow.getId());//记录流转线ID
				}
			} else {

				// For other nodes, each flow whose target id matches a historic activity is
				// recorded once per match.
				List<Map<String, String>> tempMapList = new LinkedList<Map<String, String>>();
				for (SequenceFlow sequenceFlow : sequenceFlowList) {
					// 获取下一步节点的id
					for (HistoricActivityInstance historicActivityInstance : historicActivityInstances) {
						// Example: flows f1 to A and f2 to B with only A executed give [f1]. A
						// executed twice gives f1 twice.
						if (historicActivityInstance.getActivityId().equals(sequenceFlow.getTargetRef())) {
							tempMapList.add(UtilMisc.toMap("flowId", sequenceFlow.getId(),
										"activityStartTime", String.valueOf(historicActivityInstance.getStartTime().getTime()))); // 若出现则放在map中
								}
							}
						}
						// 记录所有流向已执行节点的线ID
						String flowId = null;


						// Every collected flow id is added. The start times stored with them are
						// not used.
						for (Map<String, String> map : tempMapList) {
							flowId = map.get("flowId");
							flowIdList.add(flowId);
						}
					}
				}


		// Returned to getResourceDiagramInputStream for highlighting.
		return flowIdList;
	}

	/**
	 * 获取下一个Task 节点（目前主要是为了获取下一个 userTask 的assignee）
	 * @param task 当前节点
	 * @return 下一个 UserTask 节点；当前节点不是只有一条出线或下一个节点不是 UserTask 时返回空
	 */
	public UserTask getNextUserTaskNode(Task task) {
		// Stays null unless a next user task is found.
		FlowElement resultTask = null;
		BpmnModel bpmnModel = repositoryService.getBpmnModel(task.getProcessDefinitionId());
		// Looks in the first process of the model for the current task's definition key.
		FlowElement flowElement = bpmnModel.getProcesses().get(0).getFlowElement(task.getTaskDefinitionKey());
		// The current element is cast to UserTask, so the task must come from a user task node.
		UserTask nowUserTask = (UserTask) flowElement;
		List<SequenceFlow> nowOutgoingFlows = nowUserTask.getOutgoingFlows();
		// Only a single outgoing flow is followed. Gateways or several flows give null.
		if (ListUtil.isNotEmpty(nowOutgoingFlows) && nowOutgoingFlows.size() == 1) {
			FlowElement nextFlowElement = bpmnModel.getFlowElement(nowOutgoingFlows.get(0).getTargetRef());
			// The next element counts only if it is itself a user task.
			if (nextFlowElement instanceof UserTask) {
				resultTask = nextFlowElement;
			}
		}

		// null when no single next user task exists.
		return (UserTask) resultTask;
	}

}

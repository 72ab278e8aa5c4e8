package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.dao.ActHiProcdefMapper;
import com.talvibex.laser.service.activiti.dao.ActRuProcdefMapper;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.engine.TimesJobService;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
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

/**
 * Starts Activiti process instances for business documents and sends notification mails in the
 * background for each approval step, based on the interface type.
 */
public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {
    public static final String SYS_CODE = "act.activiti.ActCommonServiceImpl";
    private static TimesJobService timesJobService;
    private static Object lock = new Object();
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
        logger.error(SYS_CODE + ".saveDefinitionProcess.=========创建审批流程开始=======");
        // All three arguments are required. Blank values are rejected before anything is deployed.
        if (StringUtils.isBlank(fileName) || StringUtils.isBlank(processName) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".saveDefinitionProcess.参数为空");
            throw new ApiException(SYS_CODE + ".definitionProcess.ex", "参数为空");
        }
        Deployment deploy = null;
        try {
            // fileName is resolved under the fixed classpath folder of process definitions. The
            // tenantId must match the tenant that activateProcess later passes, or the definition
            // is not found by key.
            deploy = this.repositoryService.createDeployment()
                    .addClasspathResource("com/talvibex/laser/service/activiti/processes/" + fileName)
                    .name(processName)
                    .tenantId(tenantCode).deploy();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveDefinitionProcess.ex", e);
            throw new ApiException(SYS_CODE + ".definitionProcess.ex");
        }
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
        Map<String, Object> paramMap = actCommonDomain.getParamMap();
        if (paramMap == null) {
            paramMap = new HashMap<String, Object>();
        }
        if (actCommonDomain == null || StringUtils.isBlank(actCommonDomain.getInterfaceType())
                || StringUtils.isBlank(actCommonDomain.getTenantCode())
                || StringUtils.isBlank(actCommonDomain.getBusinessKey())
                || StringUtils.isBlank(actCommonDomain.getStartUser())
                || StringUtils.isBlank(actCommonDomain.getStartUserType())) {
            throw new ApiException(SYS_CODE + ".activateProcess", "参数异常，请检查参数！");
        }

        // This stays empty for start user type "3", for unknown types, and when the employee
        // lookup returns null. The empty value is still stored as unknownCode.
        String unknownCode = ""; // 流程审批节点处理人部门的获取,default
        Map<String, Object> map = new HashMap<>();
        switch (actCommonDomain.getStartUserType()) {
            case "3":
                break;
            case "1": // 用户
                unknownCode = getDepartCode(actCommonDomain.getUserCode(), actCommonDomain.getTenantCode());
                break;
            case "2": // 员工
                map.put("employeeCode", actCommonDomain.getEmployeeCode());
                map.put("tenantCode", actCommonDomain.getTenantCode());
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
        paramMap.put("unknownCode", unknownCode);
        paramMap.put("callUrl", actCommonDomain.getCallUrl());
        // The domain's paramMap is cleared before the domain is stored in that same map. Otherwise
        // the stored domain would hold the map that contains it.
        actCommonDomain.setParamMap(null);
        paramMap.put("actCommonDomain", actCommonDomain);
        // interfaceType is used as the process definition key and must have been deployed for the
        // same tenant code.
        ProcessInstance processInstance = runtimeService.startProcessInstanceByKeyAndTenantId(actCommonDomain.getInterfaceType(), actCommonDomain.getBusinessKey(),
                paramMap, actCommonDomain.getTenantCode());
        // Type 1 with no task sends the submission mail to the default positions.
        sendEmail(actCommonDomain, 1, paramMap, null);
        return processInstance.getId();
    }

    private void sendEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        logger.error("log >>> debug: sendMail params{开始}=====", "type=" + type + ",auditStatus=" + paramMap.get("auditStatus") + ",InterfaceType=" + actCommonDomain.getInterfaceType());
        logger.error("log >>> debug: sendMail params{paramMap}=====", paramMap.toString());
        logger.error("log >>> debug: sendMail params{task}=====", task);
        logger.error("log >>> debug: sendMail params{auditStatus}=====", paramMap.get("auditStatus") + "");
        // Mail is sent on a separate thread, so activateProcess returns the instance id without
        // waiting. Errors thrown while mailing never reach the caller. The thread reads the same
        // domain and paramMap objects the caller passed in.
        new Thread() {

            @Override
            public void run() {
                // Interface types not listed here send no mail. The same goods-mail method serves
                // three types, and only the position name passed to it differs.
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
     * Builds and sends either the order submission mail (type 1) or the audit result mail to the
     * applicant. The order data is expected under the paramMap key "ocContractDomain".
     */
    private void sendOrderEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "";
        String sendUserTo = "";// 发送给谁 邮箱地址
        String sendUserCc = "";// 抄送给谁
        StringBuffer sendContent = new StringBuffer();// 发送内容
        Map<String, Object> map = new HashMap<>();

        String ocContractDomainStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        JSONObject jsonObject = JSONObject.json2object(ocContractDomainStr);

        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());//申请人email
        JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());//获取部门
        // Without a department tree, no mail is sent at all.
        if (null == jsonArray) {
            logger.error(SYS_CODE + ".sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
            return;
        }
        // Joins the department codes of the tree with commas, e.g. D01 and D02 become "D01,D02".
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if (StringUtils.isNotBlank(sb.toString())) {
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }


        // 启动， 完成任务，审批通过，审批拒绝
        if (type == 1) {
            title = actCommonDomain.getBusinessKey() + "-" + actCommonDomain.getStartUser() + "-已提交申请，请及时处理；";
            //给审批岗位发邮件
            map.clear();
            // These positions are used when there is no task, which is the case right after the
            // process starts.
            String positionName = "国际国家经理,国际国家技术经理,国际商务专员";
            List<String> positionNameList = Arrays.asList(positionName.split(","));
            // With a task, the positions of the following task are used instead. No mail is sent
            // when there is none, or when every one of them is among the three default positions.
            if (null != task) {
                positionName = getNextTaskNames(task);//获取流程下一步任务的岗位
                if (StringUtils.isBlank(positionName)) {
                    return;
                }
                if (positionNameList.containsAll(Arrays.asList(positionName.split(",")))) {
                    return;
                }
            }

            map.put("departCode", sb.toString());//部门编码
            map.put("roleName", positionName);//岗位
            sendUserTo = getEmpEmail(map);

            sendContent.append("<html><body>");
            appendSendContent(sendContent, "订单编号：" + htmlText(actCommonDomain.getBusinessKey()));
            appendSendContent(sendContent, " 申请人：" + htmlText(actCommonDomain.getStartName()));
            appendSendContent(sendContent, " 要货时间：" + htmlText(DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss")));
            appendSendContent(sendContent, " 订单提交时间：" + htmlText(jsonObject.getString("gmtCreate")));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }
        // 审核结果邮件 发给申请人
        else {
            // A missing status becomes the text "null" and falls through to the error log below.
            String auditStatus = paramMap.get("auditStatus") + "";
            // The applicant always receives the result mail. On approval, the "国际商务专员" email is
            // appended after a comma when one is found.
            sendUserTo = userEmail;//发送对象为申请人
            //审核通过
            if ("YES".equals(auditStatus)) {
                // paramMap is expected to carry "departCodeArr". A missing entry throws here.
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
                // The first history entry is taken as the rejecting step. Its ACT_NAME_ is shown
                // as the rejecter, and its TASK_ID_ is used to read comments.
                List<PageData> hitaskList = getHiTaskList(task);
                //抄送审批人
                map.clear();
                // Users from the audit history are copied on the rejection mail.
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                logger.error("log >>> debug: getTaskComments params{TASK_ID_}=====", pd.getString("TASK_ID_"));
                List<Comment> list = this.taskService.getTaskComments(hitaskList.get(0).getString("TASK_ID_"));
                logger.error("log >>> debug: getTaskComments params{list}=====", JsonUtil.buildNormalBinder().toJson(list));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + htmlText(actCommonDomain.getStartName()));
                // The first comment's full message is expected to hold the note after its first
                // comma. Only the text up to the next comma is shown, e.g. "NO,price too low"
                // gives "price too low". A history list, comment list or message without that
                // comma throws here.
                appendSendContent(sendContent, "您所提交的订单申请：" + htmlText(actCommonDomain.getBusinessKey()) + "，已被" + htmlText(pd.getString("ACT_NAME_")) + "驳回，留言是：" + htmlText(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                logger.error("log >>> debug: getTaskComments params{sendContent}=====", sendContent.toString());
            } else {
                logger.error("log >>> error: sendOrderEmail params{auditStatus}{审核状态异常}", auditStatus);
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * Escapes the five HTML-special characters so values cannot change the mail markup. For
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String htmlText(Object value) {
        // null is rendered as the text "null", not as an empty string.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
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

}

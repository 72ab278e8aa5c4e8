package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds and sends workflow notification mails for four kinds of request: customer info, loan
 * cancellation, goods return and marketing activity. In each sender, type 1 means a new
 * submission, which goes to holders of a role in the applicant's departments. Any other type is an
 * audit result, read from "auditStatus".
 */
public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {

    /**
     * Injected by Spring. Used here only to read the comments of the rejecting task.
     */
    @Autowired
    private TaskService taskService;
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
            title = actCommonDomain.getStartName()+" 客户信息已提交申请，请及时查看";
            /** 获取部门编码 */
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "",actCommonDomain.getTenantCode());
            // Without a department tree no recipients can be found. The error is logged and no
            // mail is sent.
            if(null==jsonArray){
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-",paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            // Joins department codes with commas and no trailing separator. Codes "D1" and "D2"
            // give "D1,D2". The separator is added only once the buffer is non-blank.
            for (JSONObject object : jsonArray) {
                if(StringUtils.isNotBlank(sb.toString())){
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            String positionName = "国际渠道专员";
            // The fixed role name is used only when there is no task. With a task, the next task
            // names replace it, and a blank result ends the method without sending any mail.
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            // The map is shared by every lookup in this method. Clearing it first ensures each
            // lookup sees only the keys put just below.
            map.clear();
            map.put("departCode",sb.toString());
            map.put("roleName",positionName);
            sendUserTo = getEmpEmail(map);
            /** 邮件内容 */
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好!");
            appendSendContent(sendContent, actCommonDomain.getStartName()+"客户信息已提交申请，请及时处理。");
            // The link is looked up under the tenant-prefixed key in the "DdFalgSetting-key" map.
            // For tenant "T1" the key is "T1-ys_link-ys_link". Every mail body in this class ends
            // with this same line.
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // Missing status becomes the string "null" through concatenation. Any value other than
            // "YES" or "NO" leaves title and body empty, but sendEmail below is still called.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                // The title carries the business key, while the body shows the contract bill code
                // from the business object. The two can differ.
                title = "订单编号:"+actCommonDomain.getBusinessKey()+"-已通过审批，请及时处理；";
                
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "订单编号："+jsonObject.getString("contractNbillcode"));
                appendSendContent(sendContent, " 申请人："+actCommonDomain.getStartName());
                // The pay date is reformatted with the pattern "yyyy-MM-dd HH:mm:ss" before it is
                // shown as the requested delivery time.
                appendSendContent(sendContent, " 要货时间："+DateUtil.getDateString(jsonObject.getString("contractPaydate"),"yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                title = "订单编号:"+actCommonDomain.getBusinessKey()+"-审批过程被驳回；";
                /** 获取历史任务列表 */
                List<PageData> hitaskList = getHiTaskList(task);
                /** 获取抄送邮箱 */
                map.clear();
                // The history list must hold at least one entry. Its first entry supplies the task
                // id whose comments are read and the activity name shown as the rejecter.
                map.put("userName",getHiTaskAuditUser(hitaskList));
                map.put("tenantCode",actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                /** 获取任务信息 */
                PageData pd = hitaskList.get(0);
                /** 获取批注 */
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                // The first comment on the rejecting task must exist, and its full message must
                // hold at least one comma. Only the text between the first and second comma is
                // quoted as the reason, so "x,too late,y" shows "too late".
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
            // A missing "title" entry is concatenated as "null". The order code is applied only
            // after the suffix is in place.
            title = paramMap.get("title")+"-已提交借货取消申请，请及时处理；";
            title = appendOrderCode(title,corderCode);
            /** 获取部门编码 */
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "",actCommonDomain.getTenantCode());
            // As above: no department tree means an error is logged and nothing is sent.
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
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 借货取消申请，取消原因"+memo+"，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            // For audit results the applicant, found by the order's userCode, is the recipient.
            // The approver is added as copy only on rejection.
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                title = paramMap.get("title")+",已通过审批，请及时处理";
                title = appendOrderCode(title,corderCode);
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 借货取消申请已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
                title = paramMap.get("title")+",借货取消申请被驳回，请及时查看";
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
                // Same comment rule as the customer-info reject mail: the reason is the second
                // comma-separated part of the first comment.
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
            title = paramMap.get("title")+"-已提交申请，请及时处理；";
            title = appendOrderCode(title,corderCode);
            // A return submission resolves departments through getDepartArray. It does not stop
            // when none are found, unlike the cancellation mail.
            String positionName = "逆向物流工程师";
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("roleName",positionName);
            // The department list may be null here when the tree lookup found nothing. It is
            // passed on as is.
            map.put("departCode",getDepartArray(actCommonDomain,paramMap));
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 提交还货申请，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                title = paramMap.get("title")+",还货申清已通过，请及时查看";
                title = appendOrderCode(title,corderCode);
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 还货申清已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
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
                // Same rule: the first comment of the first history entry must contain a comma for
                // the reason to be read.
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
        // Returns null when no department tree is found, after logging. Callers put the result
        // into the lookup map unchanged.
        if(null==jsonArray){
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-",paramMap.get("unknownCode"));
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : jsonArray) {
            if(StringUtils.isNotBlank(sb.toString())){
                sb.append(",");
            }
            sb.append(object.getString("departCode"));
        }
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
            title = paramMap.get("title")+"-已提交申请，请及时处理；";
            // As with returns, the department lookup result is passed on even when it is null.
            // Only a blank next-task name stops the mail.
            String positionName = "国际品牌经理";
            if(task != null){
                positionName = getNextTaskNames(task);
                if(StringUtils.isBlank(positionName)){
                    return;
                }
            }
            map.clear();
            map.put("roleName",positionName);
            map.put("departCode",getDepartArray(actCommonDomain,paramMap));
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好！</span></br>");
            appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 提交营销活动申请，请及时处理");
            appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
            sendContent.append("</body></html>");
            /** 审批信息邮件 */
        }else{
            String auditStatus = paramMap.get("auditStatus") + "";
            /** 收件人 */
            sendUserTo = userEmail;
            /** 审批通过 */
            if("YES".equals(auditStatus)){
                title = paramMap.get("title")+",营销活动申请已通过，请及时查看";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                // The approval mail goes to the applicant found by the domain's user code, not by
                // a field of the business object.
                appendSendContent(sendContent, "申请人 "+actCommonDomain.getStartName()+" 营销活动申请已通过，请及时处理");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
                /** 驳回 */
            }else if("NO".equals(auditStatus)){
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
                // Same rule: the reject reason is the second comma-separated part of the first
                // comment's message.
                appendSendContent(sendContent, "申请人："+actCommonDomain.getStartName()+",营销活动申请被驳回,驳回意见"+list.get(0).getFullMessage().split(",")[1]+"，请及时处理。</span></br>");
                appendSendContent(sendContent, " LINK："+SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode()+"-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }

        }
        /** 发通知 */
        sendEmail(title, sendUserTo, sendUserCc,sendContent.toString(), actCommonDomain.getTenantCode());
    }

}

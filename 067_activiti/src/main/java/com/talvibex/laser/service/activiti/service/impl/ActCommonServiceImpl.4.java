package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.ActivitiConstants;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.domain.LogErrorLogDomain;
import com.talvibex.laser.service.activiti.domain.OcContractDomain;
import com.talvibex.laser.service.activiti.model.SgSendgoods;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.YsEmailUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {

    @Autowired
    private TaskService taskService;

    private void sendRsResourceGoodsEmail(ActCommonDomain actCommonDomain,int type, Map<String, Object> paramMap,String positionName,Task task) {
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map = new HashMap<>();
        String ocContractDomainStr= JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        logger.error("log >>> debug: {obj}{ocContractDomainStr}===",ocContractDomainStr);
        JSONObject jsonObject= JSONObject.json2object(ocContractDomainStr);
        String userCode= null;
        if(userCode==null) {
            try {
                userCode= jsonObject.getString("userCode");
            } catch (Exception e) {
                // The first parse failed, so the text is unwrapped: backslashes are removed and
                // quotes around embedded objects dropped. For example, "{\"a\":1}" in quotes
                // becomes {"a":1}, so a domain serialized as a JSON string inside JSON parses as a
                // plain object.
                ocContractDomainStr=ocContractDomainStr.replace("\\","");
                ocContractDomainStr=ocContractDomainStr.replace("\"{\"","{\"");
                ocContractDomainStr=ocContractDomainStr.replace("\"}\"","\"}");
                logger.error("log >>> debug: {obj}{ocContractDomainStr}===",ocContractDomainStr);
                jsonObject= JSONObject.json2object(ocContractDomainStr);
            }
        }
        // Each block below runs only while userCode is still null. It tries the next parse source:
        // first the raw toString() of the parameter, then that same text unwrapped as above.
        if(userCode==null) {
            try {
                userCode= jsonObject.getString("userCode");
            } catch (Exception e) {
                logger.error("log >>> debug: {str}{ocContractDomainStr}===",paramMap.get("ocContractDomain").toString());
                jsonObject= JSONObject.json2object(paramMap.get("ocContractDomain").toString());
            }
        }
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
        // Reaching here with userCode null only logs. jsonObject keeps whatever the last
        // successful parse produced, and the lookups below use it.
        if(userCode==null){
            logger.error("log >>> debug: sendRsResourceGoodsEmail params{无解。。。}=====");
        }
        logger.error("log >>> debug: sendRsResourceGoodsEmail params{json解析结束}=====",jsonObject);
        // The recipient comes from userCode when present, otherwise from employeeCode. Either
        // value is looked up in the given tenant.
        if(StringUtils.isNotBlank(jsonObject.getString("userCode"))){
            sendUserTo = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        }else if(StringUtils.isNotBlank(jsonObject.getString("employeeCode"))){
        	map.clear();
        	map.put("employeeCode", jsonObject.getString("employeeCode"));
            map.put("tenantCode", actCommonDomain.getTenantCode());
            sendUserTo = getEmpEmail(map);
        }
        // The department tree of unknownCode is flattened into a comma-joined list of departCodes,
        // for example "D1,D2". A null tree ends the method without sending any mail.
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
        if(type==1){
            title = "海外礼品审批流程已提交，请及时处理";
            if(task!=null) {
                // With a task, the role to notify is taken from the next task names. A blank
                // result means nobody is due, so no mail is sent.
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) return;
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            // This replaces the requester address chosen above. Submission mail goes only to
            // holders of positionName in those departments.
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "您好!");
            appendSendContent(sendContent, "申请人：" + escapeHtml(actCommonDomain.getStartName()));
            appendSendContent(sendContent, "要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, "要货理由：" + escapeHtml(jsonObject.getString("contractRemark")));
            appendSendContent(sendContent, "LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }else {
            String auditStatus = paramMap.get("auditStatus")+"";
            if ("YES".equals(auditStatus)) {
                String email=jsonObject.getString("memberGcode");
                if(StringUtils.isNotBlank(email)){
                    // The address in memberGcode is added to the To list with a comma separator.
                    sendUserTo=sendUserTo+","+email;
                }
                logger.error("log >>> debug: sendUserTo=====",sendUserTo);
                title = "海外礼品审批流程已完成";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName())+" 提交的海外礼品，申请单号："+escapeHtml(actCommonDomain.getBusinessKey())+"，申请流程已完成。请尽快登录系统确认提交发货。");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }else if ("NO".equals(auditStatus)) {
                title = "审批被驳回";
                // Rejection details come from the first entry of the task history. An empty
                // history makes get(0) throw, and so does a task with no comments.
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！"+escapeHtml(actCommonDomain.getStartName())+"");
                // The rejection note is the text between the first and second commas of the
                // comment. For "NO,please fix,x" the note is "please fix". A comment without a
                // comma throws ArrayIndexOutOfBoundsException.
                appendSendContent(sendContent, "您所提交的礼品/客工部礼品申请："+escapeHtml(actCommonDomain.getBusinessKey())+"，已被"+escapeHtml(pd.getString("ACT_NAME_"))+"驳回，留言是："+escapeHtml(list.get(0).getFullMessage().split(",")[1])+"，请登录系统查看详情。");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link")+" ");
                sendContent.append("</body></html>");
            }
        }
        // If auditStatus is neither YES nor NO, title and content stay empty, and sendEmail still
        // receives whatever recipient was resolved.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());
    }

    private String getEmailByPositionName(String positionName,String departCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("departCode", departCode);
        map.put("roleName", positionName);
        return getEmpEmail(map);
    }

    /**
     * This escapes the five HTML-significant characters one at a time, so existing entities are
     * not treated specially. For example, "a<b&c" becomes "a&lt;b&amp;c". A null input returns
     * null, which string concatenation then prints as "null".
     */
    private static String escapeHtml(Object value) {
        if (value == null) {
            return null;
        }
        String text = value.toString();
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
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
     * A blank To list means nothing is sent and the call is only logged. Send failures are caught
     * and logged, so callers never see them. The mail configuration is read per tenant from the
     * DdFalgSetting-key cache.
     */
    private void sendEmail(String title, String sendUserTo,String sendUserCc,String sendContent,String tenantCode){
        if(StringUtils.isBlank(sendUserTo)){
            logger.error("log >>> debug: sendEmail params {未设置邮件接收人}=====",title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent);
        }else{
            logger.error("log >>> debug: sendEmail params {邮件推送信息}=====",title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent);
            try {
                String emailParamJson=SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-ys_email_config-ys_email_config");
                YsEmailUtil.send(emailParamJson, title, sendUserTo, sendUserCc, sendContent);
            }catch (Exception e){
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:邮件推送异常！",e.getMessage());
            }
        }
    }

    private void saveErrorLog(String title, String sendUserTo,String sendUserCc,String sendContent,String message){
        Map<String, Object> params = new HashMap<>();
        params.put("logErrorLogDomain", createErrorLog(title, sendUserTo,sendUserCc,sendContent,message));
        internalInvoke("log.log.saveErrorLog", params);
    }

    /**
     * The stored message joins title, recipients, content and message with "-", in that order.
     */
    private LogErrorLogDomain createErrorLog(String title, String sendUserTo,String sendUserCc,String sendContent,String message){
        LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
        logErrorLogDomain.setErrorType(ActivitiConstants.LogType.SEND_EMAIL.getType());
        logErrorLogDomain.setErrorLogMessage(title+"-"+sendUserTo+"-"+sendUserCc+"-"+sendContent+"-"+message);
        return logErrorLogDomain;
    }

    private void sendCancelOrderEmail(ActCommonDomain actCommonDomain,int type, Map<String, Object> paramMap,Task task) {
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map = new HashMap<>();
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject=JSONObject.json2object(sgSendgoodsStr);
        // If applyUserCode is missing, string concatenation passes the literal "null" as the user
        // code.
        String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
        if(type==1){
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
            // These default roles apply only when no task is given. A task replaces them with its
            // next task names.
            String positionName = "国际商务专员,国际国家经理";
            if(task!=null) {
                positionName = getNextTaskNames(task);
                if (StringUtils.isBlank(positionName)) return;
            }
            map.clear();
            map.put("departCode", sb.toString());
            map.put("roleName", positionName);
            sendUserTo = getEmpEmail(map);
            sendContent.append("<html><body>");
            appendSendContent(sendContent, "    您好!");
            appendSendContent(sendContent, escapeHtml(jsonObject.getString("contractNbillcode")) + " 取消已提交审批，请及时处理");
            appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        }else {
            String auditStatus = paramMap.get("auditStatus")+"";
            if ("YES".equals(auditStatus)) {
                try {
                    // Mailing the planners is best effort. Any failure is logged and does not stop
                    // the approval mail to the applicant.
                    sendOther(sgSendgoodsStr);
                } catch (Exception e) {
                    logger.error("act.activiti.ActCommonServiceImplsendOther.ex",e);
                }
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
                sendUserTo = userEmail;
                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！"+escapeHtml(actCommonDomain.getStartName()));
                appendSendContent(sendContent, "您所提交的订单申请："+escapeHtml(jsonObject.getString("contractNbillcode"))+"，已被"+escapeHtml(pd.getString("ACT_NAME_"))+"驳回，留言是："+escapeHtml(list.get(0).getFullMessage().split(",")[1])+"，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK："+ SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());
    }

    private void sendOther(String sgSendgoodsStr) {
        // Tenant, contract codes and amounts for the whole mail come from this deserialized
        // send-goods record.
        SgSendgoods sgSendgoodsDomain = (SgSendgoods) JsonUtil.buildNonDefaultBinder().getJsonToObject(sgSendgoodsStr, SgSendgoods.class);
        String title = "";
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);
        // The roles are given as one comma-separated list. dataState 0 is passed as a filter
        // alongside them.
        map.put("positionName", "成套工程师,CCP计划员");
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        String sendUserTo =getEmpEmailOther(map);
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();

        map.clear();
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        Map<String,Object> pmap =new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The parent contract supplies the remark, pay date and attachment column of the table.
        String contractStr =  internalInvoke("oc.contract.getContractOneByCode",pmap);
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(contractStr, OcContractDomain.class);

        Map<String,Object> userInfomap =new HashMap<>();
        userInfomap.put( "userinfoCode", sgSendgoodsDomain.getMemberBcode());
        userInfomap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        // The applicant user is resolved from memberBcode so that their department can be found.
        String umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode",userInfomap);
        JSONObject userJson = JSONObject.json2object(umUserInfoStr);

        map.clear();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        map.put( "departCode", userJson.getString("departCode"));
        String depart =  internalInvoke("org.depart.getDepartByCode",map);
        JSONObject departJson = JSONObject.json2object(depart);

        map.clear();
        map.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        // The parent department, through departPcode, supplies the first part of the office name
        // in the table.
        map.put( "departCode", departJson.getString("departPcode"));
        String pDepart =  internalInvoke("org.depart.getDepartByCode",map);
        JSONObject pPepartJson = JSONObject.json2object(pDepart);

        // The title carries the department contact of the applicant's department.
        title = ("子订单"+sgSendgoodsDomain.getContractNbillcode()+"取消已通过,"+"(CCP计划员：域账号-"+departJson.getString("departContacts")+")");
        sendContent.append("<html><body>");
        appendSendContent(sendContent, escapeHtml(sgSendgoodsDomain.getMemberBname()) + "，子订单" + escapeHtml(sgSendgoodsDomain.getContractNbillcode()) + "取消已通过");
        appendSendContent(sendContent, "附明细：");
        sendContent.append("<table width=800 border=2  cellpadding='5' cellspacing='1' style='border-collapse:collapse'>");
        sendContent.append("<tr>");
        sendContent.append("<td>子订单号</td><td>母单单号</td><td>订单金额（子单）</td><td>办事处</td><td>备注</td><td>要货时间</td><td>附件</td><td>币种</td>");
        sendContent.append("</tr>");
        sendContent.append("<tr>");
        // The amount cell is dataBmoney plus goodsLogmoney, rounded away from zero to four
        // decimals. For example, 10.12341 plus 0 gives 10.1235. A null in either value throws
        // NullPointerException. The attachment cell shows 有 when memberGname is set and 无
        // otherwise. The currency cell shows USD when pricesetCurrency is null and CNY otherwise.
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


}

package com.talvibex.laser.service.activiti.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.domain.CrmsSOrderGoodsDomain;
import com.talvibex.laser.service.activiti.model.FmFile;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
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

    /**
     * type 1 notifies the department's next approvers about a submission. Any other type mails the
     * applicant the audit outcome taken from paramMap "auditStatus".
     */
    private void sendRenewEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "", sendUserTo = "", sendUserCc = "SC-HWTC", userEmail, auditStatus;
        StringBuffer sendContent = new StringBuffer();
        List<PageData> hitaskList;
        Map<String, Object> map = new HashMap<>();
        List<Comment> list;

        // The order map is written back to JSON so both the tool parser and fastjson (for the
        // goods list) can read it.
        String crmsSOrderStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrder")), memo, corderCode;
        JSONObject jsonObject = JSONObject.json2object(crmsSOrderStr);
        userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        corderCode = jsonObject.getString("corderCode");
        memo = jsonObject.getString("memo");
        boolean flag = StringUtils.isNotBlank(memo);
        if (type == 1) {
            title = paramMap.get("title") + "-已提交申请，请及时处理；";
            title = appendOrderCode(title, corderCode);
            JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
            // No department tree means no mail is sent; the method returns before sendEmail.
            if (jsonArray == null) {
                logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
                return;
            }
            StringBuffer sb = new StringBuffer();
            // Builds a comma-separated department list with commas only between codes.
            for (JSONObject object : jsonArray) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(object.getString("departCode"));
            }
            // Used only when there is no current task. Otherwise the role comes from the next task
            // names, and a blank result sends nothing.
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
                // Only the last comma-separated piece of memo is parsed, so that piece alone must
                // be a JSON object carrying "date"; an object with more than one field spans
                // several pieces and will not parse.
                String[] memoJson = memo.split(",");
                JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
            }
            appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            auditStatus = paramMap.get("auditStatus") + "";
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {

                com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(crmsSOrderStr);
                com.alibaba.fastjson.JSONArray jsonArray = jsonObj.getJSONArray("crmsSOrderGoodsDomainList");
                String warehouseName=" ";
                // Only the first goods line's warehouse is named. With no goods list, or an empty
                // one, the title and body show a single space.
                if (jsonArray != null && jsonArray.size() > 0) {
                    com.alibaba.fastjson.JSONObject crmsSOrderGoodsDomainObj = (com.alibaba.fastjson.JSONObject) jsonArray.get(0);
                    CrmsSOrderGoodsDomain crmsSOrderGoodsDomain=JSON.parseObject(crmsSOrderGoodsDomainObj.toJSONString(), new TypeReference<CrmsSOrderGoodsDomain>() {},new Feature[0]);
                    warehouseName=crmsSOrderGoodsDomain.getWarehouseName();
                }
                // Both "title" and "departCodeArr" must be present in paramMap; toString on a
                // missing entry throws before any mail is built.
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
                if (!StringUtils.isBlank(jsonObject.getString("goodsClass"))) {
                Map<String,Object> mapSelect=new HashMap<>();
                Map<String,Object> mapGoodsClass=new HashMap<>();
                // Files are searched under this fixed tenant, while their owners are looked up
                // under the order's tenant.
                mapSelect.put("tenantCode", "2020050600004084");
                mapSelect.put("fileCode", jsonObject.getString("goodsClass"));
                // Fuzzy match on fileCode, first page only, so at most 100 attachments are listed.
                mapSelect.put("fuzzy", true);
                mapSelect.put("rows", 100);
                mapSelect.put("page", 1);
                mapGoodsClass.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapSelect));
                String json=(String)getInternalRouter().inInvoke("fm.file.queryFilePage", mapGoodsClass);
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
                        // A failed owner lookup is only logged. That file is then left out, as is
                        // any file whose owner comes back blank.
                        try {
                            umUser=(String) getInternalRouter().inInvoke("um.user.getUserByUserCode", usermap); 
                        } catch (Exception e) {
                              logger.error("act.activiti.ActCommonServiceImpl.sendSOrderEmail.getUserByUserCode", umUser);
                        }
                       
                        if (StringUtils.isNotBlank(umUser)) {
                          
                        JSONObject userObj = com.talvibex.laser.service.tool.json.JSONObject.json2object(umUser);
                        String userName=userObj.getString("userName");
                        String userRelname=userObj.getString("userRelname");
                        // Each entry reads "fileName,created,userName-realName;".
                        goodsClassInfo.append(escapeHtml(fmFile.getFileName())+","+DateUtil.getDateString(fmFile.getGmtCreate(), "yyyy-MM-dd HH:mm:ss")+","+escapeHtml(userName)+"-"+escapeHtml(userRelname)+";");
                        }
                    }
                    
                }
                }
                
                appendSendContent(sendContent, " 工勘附件：" + goodsClassInfo.toString());
                appendSendContent(sendContent, " 销售备注：" + escapeHtml(jsonObject.getString("contractUserurl")));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                // A non-blank memo marks a renewal, which picks the title.
                title = flag ? "续借申请审批拒绝提醒" : "借货申请审批拒绝提醒";
                hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // Only a rejection replaces the default CC with the auditor's address; submissions
                // and approvals keep "SC-HWTC".
                sendUserCc = getUserEmail(map);

                // The rejection is credited to the first history entry. It must have at least one
                // comment, and that comment must contain a comma, because only the text after the
                // first comma is shown.
                PageData pd = hitaskList.get(0);
                list = taskService.getTaskComments(pd.getString("TASK_ID_"));

                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                appendSendContent(sendContent, "您所提交的借货申请：" + escapeHtml(jsonObject.getString("memberBname")) + ",借货单号:" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // Reached for every type other than 1 whatever auditStatus is. For a status other than YES
        // or NO, the title and body stay empty.
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    /**
     * The order code goes in before the CCP suffix, so the suffix always stays at the end.
     * Example: "T-发货组织：W,已通过审批，请及时处理" becomes "T-C1-发货组织：W,..." and then gets "（CCP：acc)"
     * appended.
     */
    private String makeCrmsTitle(String title, String corderCode, String tenantCode, String departCodeStr) {
        if (StringUtils.isBlank(title)) {
            return title;
        }
        title = title + ",已通过审批，请及时处理";
        title = appendOrderCode(title, corderCode);
        title = appendCcpAccount(title, getCcpAccount(tenantCode, departCodeStr));
        return title;
    }
    /**
     * 追加CCP账号
     */
    private String appendCcpAccount(String title, String ccpAccount) {
        if (StringUtils.isBlank(title) || StringUtils.isBlank(ccpAccount)) {
            return title;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(title).append("（CCP：").append(ccpAccount).append(")");
        return sb.toString();
    }

    /**
     * 追加订单号：插入在title第一个"-"之后
     */
    private String appendOrderCode(String title, String corderCode) {
        if (StringUtils.isBlank(title) || StringUtils.isBlank(corderCode)) {
            return title;
        }
        int index = 1;//判断 插入在第几位
        String appendChar = "-";//插入字符
        // String.split drops trailing empty pieces, so "A-" splits to ["A"] and becomes "A-X",
        // while "A--B" becomes "A-X--B".
        String[] args = title.split(appendChar);//title根据-分解为字符串数组
        String[] argsNew = new String[args.length + 1];//新的字符串数组
        for (int i = 0; i < args.length; i++) {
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
            argsNew[args.length] = corderCode;
        }
        return appendStr(appendChar, argsNew);
    }

    /**
     * 追加字符串
     */
    private String appendStr(String appendChar, String... args) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String str : args) {
            index++;
            sb.append(str);
            if (StringUtils.isNotBlank(appendChar)) {
                if (index < args.length) {
                    sb.append(appendChar);
                }
            }
        }
        return sb.toString();
    }

    /**
     * String.valueOf turns null into the text "null", so a missing field shows as "null" in the
     * mail rather than failing.
     */
    private String escapeHtml(Object value) {
        String text = String.valueOf(value);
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
     * Same flow as sendRenewEmail for special-price approvals, but the CC defaults to empty and
     * the applicant comes from paramMap, not the order.
     */
    private void sendDisDpriceEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "", sendUserTo = "", sendUserCc = "", userEmail, auditStatus, applyUserName;
        StringBuffer sendContent = new StringBuffer();
        List<PageData> hitaskList;
        Map<String, Object> map = new HashMap<>();
        List<Comment> list;
        String disDpriceStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("disDprice"));
        JSONObject jsonObject = JSONObject.json2object(disDpriceStr);
        userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
        applyUserName = paramMap.get("applyUserName") + "";
        if (type == 1) {
            title = jsonObject.getString("dpriceName") + "特价审批已提交，请及时处理";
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
            appendSendContent(sendContent, escapeHtml(jsonObject.getString("dpriceName")) + "特价审批已提交，申请人：" + escapeHtml(applyUserName));
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");
        } else {
            auditStatus = paramMap.get("auditStatus") + "";
            sendUserTo = userEmail;
            if ("YES".equals(auditStatus)) {
                title = paramMap.get("title") + ",已通过审批，请及时处理";
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                // For any type other than 1, task must be non-null; both the approval and
                // rejection bodies read its process instance id.
                appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
                appendSendContent(sendContent, " 申请人：" + escapeHtml(applyUserName));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            } else if ("NO".equals(auditStatus)) {
                title = paramMap.get("title") + ",特价审批驳回提醒";
                // hitaskList must be non-empty, since its first entry supplies the rejecting step
                // and the comment.
                hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);

                PageData pd = hitaskList.get(0);
                list = taskService.getTaskComments(pd.getString("TASK_ID_"));

                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(applyUserName));
                appendSendContent(sendContent, "您所提交的特价审批申请：特价审批单号:" + task.getProcessInstanceId() + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

}

package com.talvibex.laser.service.activiti.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 发送邮件公共处理类
 */
public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {

    private static final String S_AUTHOR_EMAIL = "SC-HWTC";

    @Autowired
    private TaskService taskService;

    /**
     * @param actCommonDomain 启动人、key、租户id
     * @param type            1-申请中，其他-审核中
     * @param paramMap        该笔单据的详情信息 key值固定：ocContractDomain 合同详情
     *                        unknownCode 部门编码 auditStatus 审核状态 YES/NO
     * @param task            流程的节点
     */
    private void sendOrderUpdateEmail(ActCommonDomain actCommonDomain, int type, Map<String, Object> paramMap, Task task) {
        String title = "";
        String sendUserTo = "";
        String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();

        Map<String, Object> map = new HashMap<>();
        // 正常流程的申请人
        String ocContractDomainStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("ocContractDomain"));
        JSONObject jsonObject = JSONObject.json2object(ocContractDomainStr);
        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());

        // This lookup runs before the type check, so missing department data stops approval and
        // rejection mails too. The loan-order method does it only when submitting.
        JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
        if (jsonArray == null) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
            return;
        }
        // Joins department codes with commas, e.g. A, B, C gives "A,B,C". A comma is added only
        // once the buffer holds text.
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
            appendSendContent(sendContent, "订单编号：" + escapeHtml(actCommonDomain.getBusinessKey()));
            appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
            appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
            appendSendContent(sendContent, " 改单提交时间：" + escapeHtml(jsonObject.getString("gmtCreate")));
            // Cache key is the tenant code plus "-ys_link-ys_link", e.g. tenant T1 reads
            // "T1-ys_link-ys_link".
            appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
            sendContent.append("</body></html>");

        } else {
            // A missing status becomes the string "null", matches neither branch and is only
            // logged. The final sendEmail still runs with an empty title and body.
            String auditStatus = paramMap.get("auditStatus") + "";
            // 审批中 经理 or 国际商务经理 ->申请人
            sendUserTo = userEmail;
            // Extra recipients are comma-joined onto the applicant's address, e.g. "a@x,b@x".
            if ("YES".equals(auditStatus)) {
                // 审批通过
                String email = getEmailByPositionName("国际商务专员", paramMap.get("departCodeArr").toString());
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

                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                sendUserCc = getUserEmail(map);
                // Needs at least one history entry. The first is taken as the rejecting step: its
                // TASK_ID_ gives the comments and its ACT_NAME_ names who rejected.
                PageData pd = hitaskList.get(0);
                logger.error("log >>> debug: getTaskComments params{TASK_ID_}=====", pd.getString("TASK_ID_"));
                List<Comment> list = taskService.getTaskComments(hitaskList.get(0).getString("TASK_ID_"));
                logger.error("log >>> debug: getTaskComments params{list}=====", JsonUtil.buildNormalBinder().toJson(list));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                // Assumes a comment exists and its full message holds at least one comma; the note
                // shown is the text between the first and second comma, so any comma inside the
                // note cuts it short.
                appendSendContent(sendContent, "您所提交的改单申请：" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

                logger.error("log >>> debug: getTaskComments params{sendContent}=====", sendContent.toString());
            } else {
                logger.error("log >>> error: sendOrderEmail params{auditStatus}{审核状态异常}", auditStatus);
            }
        }
        // Reached on every path except the early returns, including the branch that only logs a
        // bad status.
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
        String sendUserTo = "";
        // Default CC for every loan-order mail except rejections, which overwrite it below.
        String sendUserCc = S_AUTHOR_EMAIL;
        StringBuffer sendContent = new StringBuffer();

        Map<String, Object> map = new HashMap<>();
        String crmsSOrderStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("crmsSOrder"));
        JSONObject jsonObject = JSONObject.json2object(crmsSOrderStr);
        String userEmail = getUserEmail(jsonObject.getString("userCode"), actCommonDomain.getTenantCode());
        String corderCode = jsonObject.getString("corderCode");
        // 续借日期
        String memo = jsonObject.getString("memo");
        // A non-blank memo marks a renewal. It adds the renewal time to the body and picks the
        // renewal wording of the rejection title.
        boolean flag = StringUtils.isNotBlank(memo);

        if (type == 1) {
            // 申请中 申请人->经理
            // 邮件标题 "申请中，请及时处理"
            title = paramMap.get("title") + "-已提交申请，请及时处理；";
            title = appendOrderCode(title, corderCode);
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
                // 获取下一个任务节点的名称
                positionName = getNextTaskNames(task);
                // Unlike the order-update mail, any non-blank next-task name is used as the role,
                // with no filtering of default positions.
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
            appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName")));
            if (flag) {
                // The memo is split on commas and only the last piece is parsed. That piece must
                // be a whole JSON object without commas, e.g. one holding just "date".
                String[] memoJson = memo.split(",");
                JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
            }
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
                com.alibaba.fastjson.JSONArray jsonArray = jsonObj.getJSONArray("crmsSOrderGoodsDomainList");
                // A single space when the order has no goods lines; otherwise the warehouse of the
                // first goods line only.
                String warehouseName = " ";
                if (jsonArray != null && jsonArray.size() > 0) {
                    com.alibaba.fastjson.JSONObject crmsSOrderGoodsDomainObj = (com.alibaba.fastjson.JSONObject) jsonArray.get(0);
                    CrmsSOrderGoodsDomain crmsSOrderGoodsDomain = JSON.parseObject(crmsSOrderGoodsDomainObj.toJSONString(), new TypeReference<CrmsSOrderGoodsDomain>() {
                    });
                    warehouseName = crmsSOrderGoodsDomain.getWarehouseName();
                }
                // Requires "title" and "departCodeArr" in paramMap; toString on a missing key
                // throws before any mail is sent.
                title = makeCrmsTitle(paramMap.get("title").toString() + "-发货组织：" + warehouseName, corderCode, actCommonDomain.getTenantCode(), paramMap.get("departCodeArr").toString());
                // 国际商务专员
                String email = getEmailByPositionName("国际商务专员", paramMap.get("departCodeArr").toString());
                if (StringUtils.isNotBlank(email)) {
                    sendUserTo = sendUserTo + "," + email;
                }

                // A further address set for the tenant and departments, appended the same
                // comma-joined way.
                String ortherEmail = getOtherEmail(actCommonDomain.getTenantCode(), paramMap.get("departCodeArr").toString());
                if (StringUtils.isNotBlank(ortherEmail)) {
                    sendUserTo = sendUserTo + "," + ortherEmail;
                }
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！</span></br>");
                appendSendContent(sendContent, "借货编号：" + escapeHtml(appendOrderCode(actCommonDomain.getBusinessKey(), corderCode)));
                appendSendContent(sendContent, "发货来源：" + escapeHtml(jsonObject.getString("faccountName")) + ";    发货组织：" + escapeHtml(warehouseName));
                appendSendContent(sendContent, " 申请人：" + escapeHtml(actCommonDomain.getStartName()));
                if (flag) {
                    String[] memoJson = memo.split(",");
                    JSONObject data = JSONObject.json2object(memoJson[memoJson.length - 1]);
                    appendSendContent(sendContent, " 续借时间：" + escapeHtml(data.getString("date")));
                }
                StringBuffer goodsClassInfo = new StringBuffer();
                goodsClassInfo.append("");
                if (!StringUtils.isBlank(jsonObject.getString("goodsClass"))) {
                    Map<String, Object> mapSelect = new HashMap<>();
                    Map<String, Object> mapGoodsClass = new HashMap<>();
                    // The file query always uses this fixed tenant code, not the current tenant.
                    // Fuzzy match on goodsClass, first page of 100 rows, so files past the 100th
                    // are not listed.
                    mapSelect.put("tenantCode", "2020050600004084");
                    mapSelect.put("fileCode", jsonObject.getString("goodsClass"));
                    mapSelect.put("fuzzy", true);
                    mapSelect.put("rows", 100);
                    mapSelect.put("page", 1);

                    mapGoodsClass.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapSelect));
                    String json = (String) getInternalRouter().inInvoke("fm.file.queryFilePage", mapGoodsClass);
                    SupQueryResult<FmFile> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
                    List<FmFile> fmFileList = new ArrayList<>();
                    fmFileList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), FmFile.class);
                    if (!fmFileList.isEmpty()) {
                        for (FmFile fmFile : fmFileList) {
                            String fileOwner = fmFile.getFileOwner();
                            Map<String, Object> usermap = new HashMap<>();
                            usermap.put("userCode", fileOwner);
                            usermap.put("tenantCode", actCommonDomain.getTenantCode());
                            String umUser = "";
                            // A failed user lookup is only logged, and umUser is still empty in
                            // that log. The file is then skipped by the blank check below.
                            try {
                                umUser = (String) getInternalRouter().inInvoke("um.user.getUserByUserCode", usermap);
                            } catch (Exception e) {
                                logger.error("act.activiti.ActCommonServiceImpl.sendSOrderEmail.getUserByUserCode", umUser);
                            }
                            if (StringUtils.isNotBlank(umUser)) {
                                JSONObject userObj = JSONObject.json2object(umUser);
                                String userName = userObj.getString("userName");
                                String userRelname = userObj.getString("userRelname");
                                // Each entry reads "fileName,createdTime,userName-realName;". Text
                                // fields are escaped here one by one.
                                goodsClassInfo.append(escapeHtml(fmFile.getFileName()) + "," + DateUtil.getDateString(fmFile.getGmtCreate(), "yyyy-MM-dd HH:mm:ss") + "," + escapeHtml(userName) + "-" + escapeHtml(userRelname) + ";");
                            }
                        }
                    }

                }

                // Not escaped again: the fields were escaped when appended, and a second pass
                // would turn "&amp;" into "&amp;amp;".
                appendSendContent(sendContent, " 工勘附件：" + goodsClassInfo.toString());
                appendSendContent(sendContent, " 销售备注：" + escapeHtml(jsonObject.getString("contractUserurl")));
                appendSendContent(sendContent, " 要货时间：" + DateUtil.getDateString(jsonObject.getString("contractPaydate"), "yyyy-MM-dd HH:mm:ss"));
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");

            } else if ("NO".equals(auditStatus)) {
                // 审批驳回
                title = flag ? "续借申请审批拒绝提醒" : "借货申请审批拒绝提醒";

                List<PageData> hitaskList = getHiTaskList(task);
                map.clear();
                map.put("userName", getHiTaskAuditUser(hitaskList));
                map.put("tenantCode", actCommonDomain.getTenantCode());
                // The rejection replaces the default CC with the auditor's address, so
                // S_AUTHOR_EMAIL is not copied on rejections.
                sendUserCc = getUserEmail(map);

                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + escapeHtml(actCommonDomain.getStartName()));
                // Same rule as the order-update rejection: the note is the second comma-separated
                // field of the first comment on the rejecting task.
                appendSendContent(sendContent, "您所提交的借货申请：" + escapeHtml(jsonObject.getString("memberBname")) + ",借货单号:" + escapeHtml(actCommonDomain.getBusinessKey()) + "，已被" + escapeHtml(pd.getString("ACT_NAME_")) + "驳回，留言是：" + escapeHtml(list.get(0).getFullMessage().split(",")[1]) + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text "null", so missing fields print as "null" rather
        // than blank.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        // Replaces only these five characters, one at a time, so nothing is escaped twice. For
        // example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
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

package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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

public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {

    @Autowired
    private TaskService taskService;

    private String getOtherEmail(String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("departCode",departCodeStr);
        map.put("dataState",0);
        map.put("positionName","成套工程师,CCP计划员");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    private String getCCPEmail(String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("departCode",departCodeStr);
        map.put("dataState",0);
        map.put("positionName","CCP计划员");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    private String getCTEmail(String tenantCode){
        Map<String, Object> map=new HashMap<>();
        map.put("dataState",0);
        map.put("positionName","成套工程师");
        map.put("tenantCode",tenantCode);
        return getEmpEmailOther(map);
    }
    private String getEmpEmailOther(Map<String, Object> map){
        Map<String, Object> smap = new HashMap<>();
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage", smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        StringBuffer sb = new StringBuffer();
        for(JSONObject jsonObject:orgDepartEmpList){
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
    private String getEmpCcpAccountStr(String tenantCode,String departCodeStr){
        logger.error("act.activiti.ActCommonServiceImpl.getEmpCcpAccountStr.desc", "获取ccp计划员账号");
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departCode",departCodeStr);
        map.put("positionName","CCP计划员");
        map.put("employeeCode",getDepartEmployeeCodeStr(map));
        QueryResult queryResult = queryEmployeePage(map);
        return buildAppendStr(queryResult,"employeePhone");
    }
    public String getCcpAccount( String tenantCode,String departCodeStr){
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("departCode",departCodeStr);
        QueryResult queryResult = queryDepart(map);
        return buildAppendStr(queryResult,"departContacts");
    }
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
    private String getDepartEmployeeCodeStr(Map<String, Object> map){
        map.put("dataState",0);
        QueryResult queryResult = queryDepartEmpPage(map);
        return buildAppendStr(queryResult,"employeeCode");
    }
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
    private String buildAppendStr(JSONArray jsonArray ,String key){
        StringBuffer sb = new StringBuffer();
        for(JSONObject jsonObject:jsonArray){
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

    private void sendOcContractOperationEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap,org.activiti.engine.task.Task task ){
        String title="";
        String sendUserTo="";
        String sendUserCc="";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map=new HashMap<>();
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject = JSONObject.json2object(sgSendgoodsStr);
        map.put("employeeCode", jsonObject.getString("employeeCode"));
        map.put("tenantCode", actCommonDomain.getTenantCode());
        String userInfoEmail = getEmpEmail(map);
        // --1.取消
        if (type == 1) {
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
            if ("YES".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-已通过审批，请及时处理；";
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
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                appendSendContent(sendContent, "您所提交的订单申请：" + jsonObject.getString("contractNbillcode") + "，已被" + pd.getString("ACT_NAME_") + "驳回，留言是：" + list.get(0).getFullMessage().split(",")[1] + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // -发送邮件
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }

    private void sendCrpUrechargeEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap,org.activiti.engine.task.Task task ){
        String title="";
        String sendUserTo="";
        String sendUserCc="";
        StringBuffer sendContent = new StringBuffer();
        Map<String, Object> map=new HashMap<>();
        String sgSendgoodsStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("sgSendgoods"));
        JSONObject jsonObject = JSONObject.json2object(sgSendgoodsStr);
        map.put("employeeCode", jsonObject.getString("employeeCode"));
        map.put("tenantCode", actCommonDomain.getTenantCode());
        String userInfoEmail = getEmpEmail(map);
        // --1.取消
        if (type == 1) {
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
            if ("YES".equals(auditStatus)) {
                title = "订单编号:" + actCommonDomain.getBusinessKey() + "-已通过审批，请及时处理；";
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
                sendUserCc = getUserEmail(map);
                PageData pd = hitaskList.get(0);
                List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
                sendContent.append("<html><body>");
                appendSendContent(sendContent, "您好！" + actCommonDomain.getStartName());
                appendSendContent(sendContent, "您所提交的订单申请：" + jsonObject.getString("contractNbillcode") + "，已被" + pd.getString("ACT_NAME_") + "驳回，留言是：" + list.get(0).getFullMessage().split(",")[1] + "，请登录系统查看详情。</span></br>");
                appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key", actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
                sendContent.append("</body></html>");
            }
        }
        // -发送邮件
        sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(), actCommonDomain.getTenantCode());
    }
}

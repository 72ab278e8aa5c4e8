package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.dao.ActRuProcdefMapper;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.engine.TimesJobPollThread;
import com.talvibex.laser.service.activiti.engine.TimesJobService;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.TaskService;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.springframework.beans.factory.annotation.Autowired;

public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService{

    @Autowired
    private TaskService taskService;
    @Autowired
    private ActRuProcdefMapper actRuProcdefMapper;

    private List<PageData> getHiTaskList(Task task) {
        logger.error("log >>> debug: getHiTaskList params{getProcessInstanceId}=====",task.getProcessInstanceId());
        Map<String,Object> map = new HashMap<>();
        map.put("processId",task.getProcessInstanceId());
        map.put("isEnd",true);
        map.put("isDesc",true);
        List<PageData> queryHiTaskList = actRuProcdefMapper.queryHiTaskList(map);
        logger.error("log >>> debug: getHiTaskList params{queryHiTaskList.get(0)}=====", JsonUtil.buildNormalBinder().toJson(queryHiTaskList.get(0)));
        return queryHiTaskList;
    }


    private String getHiTaskAuditUser(List<PageData> hitaskList) {
        StringBuffer sb = new StringBuffer();
        for (PageData pageData : hitaskList) {
            // The separator is decided by whether the buffer is still blank, not by position, so
            // the first value gets no leading comma.
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(pageData.getString("ASSIGNEE_"));
        }
        logger.error("log >>> debug: getHiTaskAuditUser params{ASSIGNEE_}=====", sb.toString());
        return sb.toString();
    }

    /**
     * Order matters because all three steps mutate the caller's map. getRoleCode writes a
     * comma-joined roleCode. getPositionNames reads it, overwrites it and adds positionName.
     * getEmpEmails then queries with whatever keys are left.
     */
    private String getOrgEmpEmail(Map<String, Object> map) {
        getRoleCode(map);
        getPositionNames(map);
        return getEmpEmails(map);
    }

    private void getRoleCode(Map<String, Object> map) {
        logger.error("log >>> debug: getRoleCode params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> rmap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        rmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        String roleStr = internalInvoke("up.permis.queryUpRoleInfo", rmap);
        JSONArray roleList = JSONArray.json2array(roleStr);
        for (JSONObject jsonObject : roleList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(jsonObject.getString("roleCode"));
        }
        logger.error("log >>> debug: getRoleCode params{roleCode}=====", sb.toString());
        map.put("roleCode",sb.toString());
    }

    private void getPositionNames(Map<String, Object> map) {
        logger.error("log >>> debug: getPositionNames params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        StringBuffer sb = new StringBuffer();
        // Needs roleCode to be set already by getRoleCode, or toString() throws. The loop
        // overwrites roleCode with each single code, so afterwards the map holds only the last
        // one. For example, "R1,R2" makes two position queries whose names are joined into one
        // string.
        String roleCodes = map.get("roleCode").toString();
        String[] roleArray = roleCodes.split(",");
        for (String roleCode : roleArray) {
            map.put("roleCode",roleCode);
            String positionName = getPositionName(map);
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(positionName);
        }
        map.put("positionName",sb.toString());
        logger.error("log >>> debug: getPositionNames params{positionNames}=====", sb.toString());
    }

    private String getPositionName(Map<String, Object> map) {
        logger.error("log >>> debug: getPositionName params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> pmap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        // fuzzy=true stays in the shared map, so later queries built from it carry the flag too.
        map.put("fuzzy",true);
        pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
        // 调用接口查询岗位名称
        String positionStr = internalInvoke("org.position.queryPositionPage",pmap);
        QueryResult positionResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(positionStr, QueryResult.class);
        JSONArray positionList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(positionResult.getList()));
        for (JSONObject jsonObject : positionList) {
            if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
            sb.append(jsonObject.getString("positionName"));
        }
        logger.error("log >>> debug: getPositionName params{positionName}=====", sb.toString());
        return sb.toString();
    }

    /**
     * Adds dataState=0 to the caller's map. Returns null when the response is blank or cannot be
     * parsed.
     */
    private String getEmpEmails(Map<String, Object> map) {
        logger.error("log >>> debug: getEmpEmails params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        Map<String,Object> smap = new HashMap<>();
        map.put("dataState",0);
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage",smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        StringBuffer sb = new StringBuffer();
        for (JSONObject object : orgDepartEmpList) {
                // Duplicates are dropped with a substring test against the joined string, not an
                // exact match on codes.
                if(!sb.toString().contains(object.getString("userinfoCode"))){
                    if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                    sb.append(object.getString("userinfoCode"));
                }
        }
        logger.error("log >>> debug: getEmpEmails params{departEmail}{审批人}=====", sb.toString());
        return sb.toString();
    }

    /**
     * A roleName holding several comma-separated values is handed to getOrgEmpEmail. A single role
     * goes through role, then position, then employee. When no role matches, this returns "", as
     * opposed to null when the employee query comes back empty. Without roleName, the employees
     * are queried with the map as given.
     */
    private String getEmpEmail(Map<String, Object> map) {
        logger.error("log >>> debug: getEmpEmail params{map}=====", JsonUtil.buildNormalBinder().toJson(map));
        StringBuffer sb = new StringBuffer();
        Map<String,Object> smap = new HashMap<>();
        Map<String,Object> pmap = new HashMap<>();
        Map<String,Object> rmap = new HashMap<>();
        if(MapUtil.isNotEmpty(map) && map.get("roleName") != null && StringUtils.isNotBlank(map.get("roleName").toString())){


            if(map.get("roleName").toString().split(",").length >1){
                return getOrgEmpEmail(map);
            }

            // 取个查询角色
            rmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
            String roleStr = internalInvoke("up.permis.queryUpRoleInfo", rmap);
            JSONArray roleList = JSONArray.json2array(roleStr);
            for (JSONObject jsonObject : roleList) {
                if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                sb.append(jsonObject.getString("roleCode"));
            }
            map.put("roleCode",sb.toString());
            logger.error("log >>> debug: getEmpEmail params{roleCode}=====", sb.toString());
            if (StringUtils.isBlank(sb.toString())) {
                return "";
            }
            map.put("fuzzy",true);
            pmap.put("map",JsonUtil.buildNormalBinder().toJson(map));
            // 调用接口查询岗位名称
            String positionStr = internalInvoke("org.position.queryPositionPage",pmap);
            QueryResult positionResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(positionStr, QueryResult.class);
            JSONArray positionList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(positionResult.getList()));
            sb = new StringBuffer();
            for (JSONObject jsonObject : positionList) {
                if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                sb.append(jsonObject.getString("positionName"));
            }
            // Role keys and fuzzy are removed so the employee query filters on positionName and
            // the remaining keys.
            map.remove("roleCode");
            map.remove("roleName");
            map.remove("fuzzy");
            map.put("positionName",sb.toString());

            logger.error("log >>> debug: getEmpEmail params{positionName}=====", sb.toString());
        }

        map.put("dataState",0);
        smap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String departTempStr = internalInvoke("org.depart.queryDepartempPage",smap);
        if (StringUtils.isBlank(departTempStr)) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(departTempStr, QueryResult.class);
        if (null == queryResult) {
            logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到员工信息1！-", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        JSONArray orgDepartEmpList = JSONArray.json2array(JsonUtil.buildNormalBinder().toJson(queryResult.getList()));
        sb = new StringBuffer();
        for (JSONObject object : orgDepartEmpList) {
                if(!sb.toString().contains(object.getString("userinfoCode"))){
                    if(StringUtils.isNotBlank(sb.toString())){sb.append(",");}
                    sb.append(object.getString("userinfoCode"));
                }
        }
        logger.error("log >>> debug: getEmpEmail params{departEmailList}{审批人}=====", sb.toString());
        return sb.toString();
    }

    private String getUserEmail(String userCode,String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", userCode);
        map.put("tenantCode", tenantCode);
        String userStr = internalInvoke("um.user.getUserByUserCode", map);
        if(StringUtils.isNotBlank(userStr)){
            JSONObject userObj = JSONObject.json2object(userStr);
            // The field name "userEmial" is read exactly as the response spells it.
            String email = userObj.getString("userEmial");
            logger.error("log >>> debug: getUserEmail params{userEmail}{申请人}", email);
            return email;
        }
        // A blank response yields "" rather than null.
        return "";
    }



    private String getUserEmail(Map<String, Object> map) {
        logger.error("log >>> debug: getUserEmail params{map}", map);
        Map<String,Object> umap = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        // Adds dataState=0 to the caller's map before the user list query.
        map.put("dataState",0);
        umap.put("map",JsonUtil.buildNormalBinder().toJson(map));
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
        // The department defaults to unknownCode. customerType "1" uses customerCode directly as
        // the department code. "2" treats customerCode as a user code and looks up that user's
        // department. Any other type keeps unknownCode. If customerCode is set, customerType must
        // be set too.
        String departCode  =unknownCode;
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
        StringBuffer sb = new StringBuffer();
        StringBuffer codeStr = new StringBuffer();
        // The tree is fetched under unknownCode, while the name chain below starts from
        // departCode.
        JSONArray jsonArray = getDepartTree(unknownCode, tenantCode);
        Map<String, JSONObject> smap = new HashMap<>();
        for (JSONObject jsonObject : jsonArray) {
            smap.put(jsonObject.getString("departCode"), jsonObject);
            codeStr.append(jsonObject.getString("departCode")).append(",");
        }
        // This walks departPcode links upward from departCode, appending each name with "-". For
        // example, A("Sales", parent B) and B("HQ", parent X, absent) give "Sales-HQ-".
        getDepartNameArrToStr(sb, departCode, smap);
        logger.error("log >>> debug: {setDepartNameArr}{获取部门层级}");
        logger.error("log >>> debug: {setDepartNameArr}{获取部门层级}", "{" + sb + "}");
        // Keys are written only when at least one name was found. departNameArr keeps its trailing
        // "-", while departCodeArr has its trailing comma cut off.
        if(sb.length() != 0){
            paramMap.put("departNameArr", sb.toString());
            paramMap.put("departCodeArr", codeStr.substring(0,codeStr.length()-1));
        }
    }

    /**
     * Returns null for a blank code, a null response, or any exception, in which case only the
     * message is logged.
     */
    private JSONArray getDepartTree(String departCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        try {
            if (StringUtils.isNotBlank(departCode)) {
                map.put("tenantCode", tenantCode);
                map.put("departPcode", departCode);
                String object = internalInvoke("org.depart.queryDepartByPcode", map);
                if (object == null)
                    return null;
                return JSONArray.json2array(object);
            } else {
                return null;
            }
        } catch (Exception e) {
            logger.error("act.activiti.ActCommonServiceImpl.activateProcess:查询部门树异常",  e.getMessage());
            return null;
        }
    }

    private String getDepartCode(String userInfoCode, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userInfoCode);
        map.put("tenantCode", tenantCode);
        Object userResult = internalInvoke("um.user.getUserinfoByUserCode", map);
        if (userResult != null){
            Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(userResult.toString(), Map.class);
            // Concatenating with "" turns a missing departCode into the string "null", not a null
            // value. A null response returns null.
            return jsonMap.get("departCode")+"";
        }
        return null;
    }

    /**
     * Recursion stops at the first code missing from the map. It assumes the departPcode links
     * contain no cycle.
     */
    private void getDepartNameArrToStr(StringBuffer sb, String departCode, Map<String, JSONObject> smap) {
        if (smap.containsKey(departCode)) {
            JSONObject jsonObject = smap.get(departCode);
            sb.append(jsonObject.getString("departName")+ "-");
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

        if (null == map)
            return null;
        String candidateUser = (String) map.get("candidateUser");
        String assignee = (String) map.get("assignee");
        String tenantCode = (String) map.get("tenantCode");
        String processDefinitionKey = (String) map.get("processDefinitionKey");
        int startRow = 0, rows = 0;
        if (map.get("startRow") != null)
            startRow = Integer.parseInt(map.get("startRow").toString());
        if (map.get("rows") != null)
            rows = Integer.parseInt(map.get("rows").toString());
        // A missing tenant returns null rather than an empty result. A null map does the same.
        if (StringUtils.isBlank(tenantCode))
            return null;
        if (startRow == 0)
            startRow = 1;
        if (rows == 0)
            rows = 5;
        // startRow is a 1-based page number, not a row offset. For example, startRow=3 with rows=5
        // gives firstResult 10 and maxResults 5, which is rows 11 to 15. Zero or missing values
        // fall back to page 1 and 5 rows.
        int firstResult = (startRow - 1) * rows;
        int maxResults = rows;// 最大条数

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
        // Needed so that task.getProcessVariables() in the loop below returns the variables.
        taskQuery.includeProcessVariables();
        // The count is taken with the same filters before listPage, so it is the total across all
        // pages, not the size of this page.
        long count = taskQuery.count();// 总记录数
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
            result.put("processVariables", task.getProcessVariables());
            resultLists.add(result);
        }

        QueryResult<PageData> queryResult = new QueryResult<PageData>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount((int) count);
        queryResult.setPageTools(pageTools);
        queryResult.setTotal((int) count);
        queryResult.setList(resultLists);
        return queryResult;
    }

    // 定义靜態变量
    private static TimesJobService timesJobService = null;
    private static Object lock = new Object();// 同步锁

    public TimesJobService getTimesJobService() {
        // Lazy singleton guarded by a static lock. The service and its 20 poll threads are created
        // once, on the first call, and every later call returns the same instance.
        synchronized (lock) {
            if (null == timesJobService) {
                // The Spring bean "actCommonService" is handed to the job service rather than this
                // instance, so its calls go through the container-managed bean.
                timesJobService = new TimesJobService((ActCommonService) SpringApplicationContextUtil.getBean("actCommonService"));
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
        logger.error("log >>> desc:SendEmailTimesJob params{定时任务发送审批流邮催开始}=====");
        boolean flagExecute = true;
        int handelRowNow = 0;
        // 启用节点查询
        Map<String,Object> map = new HashMap<>();
        // The job only covers this process key, tenant and auditType, which are fixed here.
        map.put("processDefinitionKey","OffActivity");
        map.put("tenantCode","2020050600004084");
        map.put("auditType","3");
        map.put("rows",1000);
        // Pages of 1000 are fetched until a page does not hold exactly 1000 rows. That last short
        // page is still sent. When the total is an exact multiple of 1000, one more query runs and
        // returns an empty page, which sends nothing.
        while(flagExecute){
            // The value under "page" advances by 1000 each pass (0, 1000, 2000), so it carries a
            // row offset, not a page index.
            map.put("page",handelRowNow);
            logger.error("log >>> desc:SendEmailTimesJob params{map}=====",map);
            List<PageData> pageDataList = queryHiTaskInst(map).getList();
            if(pageDataList.size() != 1000){flagExecute = false;}
            SendTaskEmail(pageDataList);
            handelRowNow += 1000;
            int num=1;
            logger.error("log >>> desc:SendEmailTimesJob params{num}=====",num++);
            logger.error("log >>> desc:SendEmailTimesJob params{size}=====",pageDataList.size());
        }
        logger.error("log >>> desc:SendEmailTimesJob params{定时任务发送审批流邮催结束}=====");
    }

    public void SendTaskEmail(List<PageData> pageDataList) {

        // Each row runs in its own try, so one failing task does not stop the rest. Only the rtId
        // is logged, not the exception.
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
        // rtId is used as the task id. When no task matches, singleResult gives null and the next
        // line throws. In the batch path that is caught per row. includeProcessVariables is needed
        // for getProcessVariables to hold the actCommonDomain variable.
        Task task = taskService.createTaskQuery().includeProcessVariables().taskId(pageData.getString("rtId")).taskTenantId(pageData.getString("TENANT_ID_")).singleResult();
        Map<String, Object> varMap = task.getProcessVariables();
        ActCommonDomain actCommonDomain = (ActCommonDomain) varMap.get("actCommonDomain");
        sendEmail(actCommonDomain,varMap,task);
        logger.error("log >>> desc:SendEmailTimesJob params{发送审批流邮催结束}=====");
    }

}

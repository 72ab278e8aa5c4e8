package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.ActivitiConstants;
import com.talvibex.laser.service.activiti.dao.ActHiProcdefMapper;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.domain.CheckDomain;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.HistoryService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.impl.identity.Authentication;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;

public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService{
	
	@Autowired
	private TaskService taskService;
	
	@Autowired
	private HistoryService historyService;
	
    @Autowired
    private ActHiProcdefMapper actHiProcdefMapper;
	
    private void sendEmail(ActCommonDomain actCommonDomain, Map<String, Object> paramMap, Task task){
    	
    	String title = "";
    	String sendUserTo = "";
    	String sendUserCc = "";
        StringBuffer sendContent = new StringBuffer();
    	Map<String, Object> map = new HashMap<String, Object>();
		// pmCouponBatch is serialized and parsed back as JSON only to read its userCode. That
		// user's email goes to Cc.
		String pmCouponBatchStr = JsonUtil.buildNormalBinder().toJson(paramMap.get("pmCouponBatch"));
		JSONObject jsonObject = JSONObject.json2object(pmCouponBatchStr);
    	String userEmail = getUserEmail(jsonObject.getString("userCode"),actCommonDomain.getTenantCode());
    	title = paramMap.get("title")+"-已提交申请，请及时处理；";
    	map.put("roleName", task.getName());
        // The main recipients are looked up by the task name as role and by the depart codes.
        map.put("departCode", getDepartArray(actCommonDomain, paramMap));
    	//上级审查
    	sendUserTo=getEmpEmail(map);
    	//节点审查
    	sendUserCc=userEmail;
    	
    	sendContent.append("<html><body>");
    	appendSendContent(sendContent , "您好！</span></br>");
    	appendSendContent(sendContent , "申请人 "+actCommonDomain.getStartName()+" 提交营销活动申请，请及时处理");
    	// The link value is read per tenant under the key tenantCode + "-ys_link-ys_link".
    	appendSendContent(sendContent , " LINK："+SupDisUtil.getMap("DdFalgSetting-key",
                actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
        sendContent.append("</body></html>");
    	
    	sendEmail(title, sendUserTo, sendUserCc, sendContent.toString(),actCommonDomain.getTenantCode());

    }
	@Override
	public QueryResult<PageData> queryHiTaskInst(Map<String, Object> paramMap){
		
		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryHiTaskInst方法======================");
		
		int max = 10000;
		if(null != paramMap && paramMap.get("auditType") != null && "3".equals(paramMap.get("auditType"))) {
			int counts = countQueryRuTask(paramMap);
			// The count is kept in the map so queryRuTask reuses it instead of running
			// countQueryRuTask a second time.
			paramMap.put("counts", counts);
			logger.error("act.activiti.ActCommonServiceImpl.queryHiTaskInst", JsonUtil.buildNormalBinder().toJson(paramMap));
			if(counts > max) {
				// Returns before the date and paging steps below, because queryTaskAudit applies
				// them itself through makeQueryParams. Running them here as well would append "
				// 00:00:00" twice.
				return queryTaskAudit(paramMap);
			}
		}
		
		String tenantCode = (String)paramMap.get("tenantCode");
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", "tenantCode为空");
		}

		paramMap.put("lastStart", appendDateFormat((String)paramMap.get("lastStart")));
		paramMap.put("lastEnd", appendDateFormat((String)paramMap.get("lastEnd")));
		
		int startRow = (Integer) paramMap.get("page");
		int stopRow = (Integer) paramMap.get("rows");

		if (startRow == 0) {
			startRow = 1;
			paramMap.put("startRow", 1);
		}

		if (stopRow == 0) {
			stopRow = 5;
		}
		// Page 0 is treated as page 1 and rows 0 as 5, so page 3 with 10 rows starts at offset 20.
		// page and rows must be Integer values, since unboxing a missing one throws.
		int start = (startRow - 1) * stopRow;

		paramMap.put("startRow", start);
		paramMap.put("rows", stopRow);

		QueryResult<PageData> qr = new QueryResult<PageData>();

		if (paramMap.get("businessKey") == null) {

			List<PageData> resultList = actHiProcdefMapper.queryHiTaskInst(paramMap);
			PageTools pt = new PageTools();
			qr.setPageTools(pt);
			int _temp = count(paramMap);
			pt.setRecordCount(_temp);
			qr.setList(resultList);
		} else {
			List<PageData> resultList = actHiProcdefMapper.queryTaskInstByBusinessKey(paramMap);
			PageTools pt = new PageTools();
			qr.setPageTools(pt);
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
		QueryResult<PageData> queryResult = new QueryResult<PageData>();

		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryTaskAudit方法======================");
		
		logger.error("act.activiti.ActCommonServiceImpl.queryHiTask.map", paramMap);
		
		CheckDomain domain = checkRequestParams(paramMap);
		
		if(!domain.isCheckOk()) throw new ApiException("act.activiti.ActCommonServiceImplqueryHiTaskInst", domain.getCheckMsg());
		
		makeQueryParams(paramMap);
		
		queryResult = queryTaskAuditExec(paramMap);
		logger.error("act.activiti.ActCommonServiceImpl.queryHiTaskInst.queryResult长度:", queryResult.getList().size());
		
		buildQueryResult(queryResult);

		return queryResult;
	}
	
	private CheckDomain checkRequestParams(Map<String, Object> paramMap) {
		CheckDomain domain = new CheckDomain().getDefaultCheckDomain();
		// A null map or blank tenantCode fails with a message; otherwise the default domain is
		// returned.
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

	private void makeQueryPage(Map<String, Object> paramMap) {
		int startRow = (Integer) paramMap.get("page");
		int stopRow = (Integer) paramMap.get("rows");
		
		int zero = 0;
		int pageNum = 1;
		int defaultRows = 5;

		if (startRow == zero) {
			startRow = pageNum;
		}

		if (stopRow == zero) {
			stopRow = defaultRows;
		}
		// Same rule as queryHiTaskInst: page 2 with the default 5 rows gives offset 5.
		int start = (startRow - pageNum) * stopRow;

		paramMap.put("startRow", start);
		paramMap.put("rows", stopRow);		
	}

	private String appendDateFormat(String dateTime){
		// Missing or blank dates become null in the map. Otherwise a date such as "yyyy-MM-dd"
		// becomes "yyyy-MM-dd 00:00:00", the start of that day.
		if (StringUtils.isBlank(dateTime)) {
			return null;
		}
		String df = " 00:00:00";
		StringBuffer sb = new StringBuffer();
		sb.append(dateTime).append(df);
		return sb.toString();	
	}
	
	private QueryResult<PageData> queryTaskAuditExec(Map<String, Object> paramMap){
		QueryResult<PageData> queryResult = new QueryResult<PageData>();
		if(paramMap.get("auditType") != null && "3".equals(paramMap.get("auditType"))) {
			queryResult = queryRuTask(paramMap);
		} else {
			queryResult = queryHisTask(paramMap);
		}
		
		return queryResult;
	}
	
	private void buildQueryResult(QueryResult<PageData> queryResult) {
		// An empty or missing list is returned unchanged, without type or dataState set.
		if (null == queryResult || null == queryResult.getList() || queryResult.getList().isEmpty()) {
			return ;
		}

		List<PageData> tempPageDataList = queryVarInst(queryResult.getList());
		if (null == tempPageDataList || tempPageDataList.isEmpty()) {
			return ;
		}
		buildQueryResultParams(queryResult, tempPageDataList);
	}
	
	private List<PageData> queryVarInst(List<PageData> list){
		StringBuilder builder = new StringBuilder();
		for (PageData pd : list) {
			builder.append(pd.getString("PROC_INST_ID_")).append(",");
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Ids are joined with a trailing comma, e.g. "p1,p2,".
		paramMap.put("procInstId", builder.toString());
		return queryVarInstRe(paramMap);
	}
	
	private void buildQueryResultParams(QueryResult<PageData> queryResult, List<PageData> tempPageDataList) {
		for (PageData pd : queryResult.getList()) {
			// Every row starts as ACT_TYPE_1. Only an oldUnknownCode variable of the same task
			// switches it to ACT_TYPE_2.
			pd.put("type", ActivitiConstants.ACT_TYPE_1);
			for (PageData pdVar : tempPageDataList) {
				//流程实例ID相同判断
				if (pd.getString("PROC_INST_ID_").equals(pdVar.getString("PROC_INST_ID_"))) {
					if ("title".equals(pdVar.get("NAME_"))) {
						pd.put("title", pdVar.get("TEXT_"));
						continue;
					}
					if ("departNameArr".equals(pdVar.get("NAME_"))) {
						pd.put("departNameArr", pdVar.get("TEXT_"));
						continue;
					}
					if ("auditStatus".equals(pdVar.get("NAME_"))) {
						pd.put("dataState", pdVar.get("TEXT_"));
						continue;
					}
					if ("oldUnknownCode".equals(pdVar.get("NAME_"))
							&& pd.getString("ID_").equals(pdVar.getString("TASK_ID_"))) {
						pd.put("type", ActivitiConstants.ACT_TYPE_2);
					}
				}
			}

			// Runs after the variable loop, so any dataState copied from auditStatus is replaced
			// and every row ends as ACT_AUDIT_STATE_3.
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
		
		logger.error("act.activiti.ActCommonServiceImpl.======================进入queryRuTask方法======================");
		
		logger.error("act.activiti.ActCommonServiceImpl.queryRuTask", JsonUtil.buildNormalBinder().toJson(paramMap));
		
		QueryResult<PageData> qr = new QueryResult<PageData>();
		
		long d1 = System.currentTimeMillis();
		List<PageData> resultList = actHiProcdefMapper.queryRuTask(paramMap);
		logger.error("act.activiti.ActCommonServiceImpl.queryRuTask", resultList.size());
		long d2 = System.currentTimeMillis();
		// Only queries slower than one second are logged with their duration.
		if (d2 - d1 > 1000) {
			logger.error("act.activiti.ActCommonServiceImpl.queryRuTask.time:", d2 - d1);
		}
		PageTools pt = new PageTools();
		qr.setPageTools(pt);
		// Set by queryHiTaskInst when it counted first; otherwise the count runs here.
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
		QueryResult<PageData> qr = new QueryResult<PageData>();
		
		List<PageData> resultList = actHiProcdefMapper.queryHiTask(paramMap);
		
		PageTools pt = new PageTools();
		qr.setPageTools(pt);
		int _temp = actHiProcdefMapper.countQueryHisTask(paramMap);
		pt.setRecordCount(_temp);
		
		qr.setList(resultList);
		
		return qr;
	}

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
        int stopRow = (Integer) paramMap.get("rows");

        if (startRow == 0) {
        	startRow = 1;
        	paramMap.put("startRow", 1);
        }

        if (stopRow == 0) {
        	stopRow = 5;
        }
        int start = (startRow - 1) * stopRow;

        paramMap.put("startRow", start);
        paramMap.put("rows", stopRow);
		
        //历史查询
		HistoricTaskInstanceQuery query = historyService.createHistoricTaskInstanceQuery().includeProcessVariables();
		// listPage takes the row offset and the page size. count on the same query ignores paging
		// and gives the total over all pages.
		List<HistoricTaskInstance> list = query.orderByTaskCreateTime().desc().listPage(start,stopRow);
		long total = query.count();
		
		//返回结果构造
		List<PageData> resultLists =  new ArrayList<PageData>();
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
	
	private int count(Map<String, Object> paramMap){
		int _temp = 0;
		try {
			// Any failure is logged and counted as 0 records instead of being thrown.
			_temp = actHiProcdefMapper.countHiTaskInst(paramMap);
		} catch (Exception e) {
			logger.error("act.activiti.ActCommonServiceImpl.count", e);
		}
		return _temp;
	}
	
	private int countQueryRuTask(Map<String, Object> paramMap){
		int _temp = 0;
		try {
			long d1 = System.currentTimeMillis();
			// A failure yields 0, which keeps queryHiTaskInst on the normal path below the 10000
			// limit.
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
		Task task = taskService.createTaskQuery()
				.includeProcessVariables()
				.taskId(taskId)
				.taskTenantId(tenantCode)
				.singleResult();
        // A missing task, or one in another tenant, ends silently without claiming.
        if(task == null){
			 logger.error("act.activiti.ActCommonServiceImpl.claimTask.es", "任务已被认领/认领任务不存在!");
			 return;
		}
		// Claim errors, such as the task already being held by another user, are logged and not
		// rethrown.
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
		// taskId, assignee and tenantCode must be present, because toString on a missing value
		// throws before the blank check below. These three and approverName are then removed so
		// they are not passed to complete as process variables, while countNum and the audit
		// fields stay.
		String taskId = paramMap.get("taskId").toString();
		String assignee = paramMap.get("assignee").toString();
		String tenantCode = paramMap.get("tenantCode").toString();
		String countNum = paramMap.get("countNum") == null ? "" : paramMap.get("countNum").toString();
		String approverName = paramMap.get("approverName") == null ? "" : paramMap.get("approverName").toString();
		if(StringUtils.isBlank(taskId)|| StringUtils.isBlank(assignee)){
			throw new ApiException("act.activiti.ActCommonServiceImpl.saveTask", "参数为空");
		}
		//移除参数
		paramMap.remove("taskId");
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
		if(StringUtils.isNotBlank(countNum) && null != task){
			String num = task.getProcessVariables().get("countNum") == null ?
					"0" : task.getProcessVariables().get("countNum").toString();
			if(StringUtils.isBlank(num)) num = "0";
			// Increments the stored process counter: a stored "2" becomes 3, and a missing or
			// blank value counts as 0, giving 1. This only happens when the request carries
			// countNum and the task was found.
			paramMap.put("countNum", Integer.parseInt(num) + 1);
		}

		// The task query filters by assignee and tenant, so a user who does not hold the task gets
		// no task and the error below.
		if(null != task){
			// Sets the current user for this thread so the engine records the assignee as the
			// comment author.
			Authentication.setAuthenticatedUserId( assignee );
			// auditStatus and auditRemark must both be present; the comment text is
			// "status,remark".
			taskService.addComment(taskId, task.getProcessInstanceId(), paramMap.get("auditStatus").toString()+","+paramMap.get("auditRemark").toString());
			// Stores the process unknownCode on the task itself before complete.
			// buildQueryResultParams later matches oldUnknownCode by TASK_ID_ to mark a row as
			// ACT_TYPE_2.
			taskService.setVariableLocal(taskId,"oldUnknownCode",task.getProcessVariables().get("unknownCode"));
			taskService.setVariableLocal(taskId,"approverName",approverName);

			taskService.complete(taskId, paramMap);
			// The variables were loaded with the task before complete, so this map holds the state
			// before this approval. auditStatus is added so the mail sees the new status.
			Map<String, Object> paramMap1 = task.getProcessVariables();
			ActCommonDomain actCommonDomain = (ActCommonDomain) paramMap1.get("actCommonDomain");
			paramMap1.put("auditStatus", paramMap.get("auditStatus"));
			logger.error("act.activiti.ActCommonServiceImpl.Task.....task", JsonUtil.buildNormalBinder().toJson(task));
			// Checked after complete, so it reports whether this approval ended the process
			// instance.
			if(checkEnd(task.getProcessInstanceId())) {
				//执行回调
				callBack(task,paramMap);
				//发送审核完成邮件
				sendEmail(actCommonDomain, 2, paramMap1, task);
			} else {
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

		// unknownCode is chosen in this order: a non-blank departCode from the request, then the
		// task description, then the parent of the current unknownCode looked up through
		// org.depart.getDepartByCode. A departCode equal to the two-character text "" counts as
		// empty.
		logger.error("log >>> debug: setUnknownCode{task.getProcessVariables().get(unknownCode)}",task.getProcessVariables().get("unknownCode"));
		//判断 paramMap 的departCode 是否存在，不存在则再判断 优先从 task.description 取值 取不到再从接口取
		if (paramMap.get("departCode") == null
				|| paramMap.get("departCode").toString().equals("\"\"")
				|| StringUtils.isBlank(paramMap.get("departCode").toString())) {

			//设置上一节点的初审节点code
			if (StringUtils.isNotBlank(task.getDescription())) {
				logger.error("log >>> debug: setUnknownCode{task.getDescription()}", task.getDescription());
				paramMap.put("unknownCode", task.getDescription());
			} else {
				Map<String, Object> dataMap = new HashMap<>();
				dataMap.put("tenantCode", task.getTenantId());
				//当前节点的departCode
				dataMap.put("departCode", task.getProcessVariables().get("unknownCode"));

				//根据当前节点 departCode 取 上一节点的 departCode
				Object o = this.internalInvoke("org.depart.getDepartByCode", dataMap);

				// A null lookup result leaves unknownCode unset.
				if (o != null) {
					JSONObject departS = JSONObject.json2object(o.toString());
					//上级部门不存在时取当前 unknownCode
					if(!"-1".equals(departS.get("departPcode"))) {
						paramMap.put("unknownCode", departS.get("departPcode"));
					} else {
						paramMap.put("unknownCode", task.getProcessVariables().get("unknownCode"));
					}
				}
			}

		} else {
			logger.error("log >>> debug: setUnknownCode{departCode}",paramMap.get("departCode"));

			paramMap.put("unknownCode", paramMap.get("departCode"));
		}
	}

}

package com.talvibex.laser.service.activiti.service.impl;
import com.talvibex.laser.service.activiti.domain.ActCommonDomain;
import com.talvibex.laser.service.activiti.service.ActCommonService;
import com.talvibex.laser.service.activiti.util.PageData;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.activiti.engine.HistoryService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds and sends HTML notification mails for Activiti approval flows. Each mail is either a
 * submission notice to the next node's role holders or a result notice to the applicant, with the
 * rejecting auditor copied.
 */
public class ActCommonServiceImpl extends BaseServiceImpl implements ActCommonService {
    @Autowired
    private TaskService taskService;
	@Autowired
	private HistoryService historyService;

	/**
	 * 发送项目分销报备邮件
	 *
	 * @param actCommonDomain
	 * @param type
	 * @param paramMap
	 */
	private void sendProjectSaleEmail(ActCommonDomain actCommonDomain,int type,Map<String, Object> paramMap, Task task) {
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmailByEmployee(actCommonDomain.getEmployeeCode(), actCommonDomain.getTenantCode());
		// Type 1 notifies the next approvers of a new submission. Any other type tells the
		// applicant the audit result.
		if (type == 1) {//发送邮件提醒
			title = (paramMap.get("title")) + "-已提交分销报备申请，请及时处理；";

			//查询下级节点名称
			String positionName = "国际计划专员";
			// Without a task the fixed role name is the recipient role. With a task, a blank
			// next-node name means there is no one to notify, so nothing is sent.
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("roleName", positionName);
			// Recipients are employees holding the next node's role within the departments that
			// getDepartArray returns.
			map.put("departCode", getDepartArray(actCommonDomain, paramMap));
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + " 提交分销报备申请，请及时处理");
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			// A missing key concatenates to "null", which matches neither YES nor NO. In that case
			// title and body stay empty and sendEmail is still called with them.
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",分销报备已通过，请及时查看";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + "分销报备已通过，请及时处理");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",分销报备申请被驳回，请及时查看";
				//查询拒绝人的姓名和拒绝意见
				List<PageData> hitaskList = getHiTaskList(task);
				map.clear();
				map.put("userName", getHiTaskAuditUser(hitaskList));
				map.put("tenantCode", actCommonDomain.getTenantCode());
				// The rejecting auditor is copied, and the applicant from userEmail is the main
				// recipient.
				sendUserCc = getUserEmail(map);
				// The rejection details come from the first history row, so getHiTaskList must
				// return a non-empty list here.
				PageData pd = hitaskList.get(0);
				List<Comment> list = taskService.getTaskComments(pd.getString("TASK_ID_"));
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！");
				// The rejection opinion is the second comma-separated field of the first comment.
				// There must be at least one comment, and it must contain a comma, or this throws.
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
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmailByEmployee(actCommonDomain.getEmployeeCode(), actCommonDomain.getTenantCode());
		if (type == 1) {//发送邮件提醒
			title = (paramMap.get("title")) + "-已提交项目报备申请，请及时处理；";
			//查询下级节点名称
			String positionName = "国际计划专员";
			if (task != null) {
				positionName = getNextTaskNames(task);
				if (StringUtils.isBlank(positionName)) {
					return;
				}
			}
			map.clear();
			map.put("roleName", positionName);
			map.put("departCode", getDepartArray(actCommonDomain, paramMap));
			sendUserTo = getEmpEmail(map);
			sendContent.append("<html><body>");
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + " 提交项目报备申请，请及时处理");
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + "," + "线下报备已通过，请及时查看";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				appendSendContent(sendContent, "申请人 " + escapeHtml(actCommonDomain.getStartName()) + "项目报备已通过，请及时处理");
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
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
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
		// Escaped once here and reused in every body line that shows the applicant.
		String applyUserName = escapeHtml(paramMap.get("applyUserName") + "");
		if (type == 1) {//发送邮件提醒
			title = actCommonDomain.getStartName() + "合同维保已提交，请及时处理";
			//获取部门树
			JSONArray jsonArray = getDepartTree(paramMap.get("unknownCode") + "", actCommonDomain.getTenantCode());
			// Without a department tree no recipients can be resolved, so no mail is sent.
			if (jsonArray == null) {
				logger.error("act.activiti.ActCommonServiceImpl.sendOrderEmail:未查询到部门信息！-", paramMap.get("unknownCode"));
				return;
			}
			StringBuffer sb = new StringBuffer();
			// Department codes are joined as "a,b,c". The comma is added only once something has
			// been appended.
			for (JSONObject object : jsonArray) {
				if (StringUtils.isNotBlank(sb.toString())) {
					sb.append(",");
				}
				sb.append(object.getString("departCode"));
			}

			//查询下级节点名称
			String positionName = "国际渠道专员";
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
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName()) + "合同维保审批已提交，申请人：" + applyUserName);
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",已通过审批，请及时处理";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				// In the result branches the task is dereferenced without a null check, so a task
				// is required here.
				appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
				appendSendContent(sendContent, " 申请人：" + applyUserName);
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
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
		String title = "";
		String sendUserTo = "";
		String sendUserCc = "";
		StringBuffer sendContent = new StringBuffer();
		Map<String, Object> map = new HashMap<>();
		//查询申请人的邮箱
		String userEmail = getUserEmail(paramMap.get("applyUserCode") + "", actCommonDomain.getTenantCode());
		String applyUserName = escapeHtml(paramMap.get("applyUserName") + "");
		if (type == 1) {//发送邮件提醒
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
			appendSendContent(sendContent, "您好！" + "</span></br>");
			appendSendContent(sendContent, escapeHtml(actCommonDomain.getStartName()) + "客户标签审批已提交，申请人：" + applyUserName);
			appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
			sendContent.append("</body></html>");
		} else {//发送邮件提醒
			String auditStatus = paramMap.get("auditStatus") + "";
			sendUserTo = userEmail;
			if ("YES".equals(auditStatus)) {
				title = (paramMap.get("title")) + ",已通过审批，请及时处理";
				sendContent.append("<html><body>");
				appendSendContent(sendContent, "您好！" + "</span></br>");
				appendSendContent(sendContent, "审批编号：" + task.getProcessInstanceId());
				appendSendContent(sendContent, " 申请人：" + applyUserName);
				appendSendContent(sendContent, " LINK：" + SupDisUtil.getMap("DdFalgSetting-key",actCommonDomain.getTenantCode() + "-ys_link-ys_link"));
				sendContent.append("</body></html>");
			} else if ("NO".equals(auditStatus)) {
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
		JSONObject jsonObject = getEmployee(employeeCode, tenantCode);
		// Null when the employee lookup returns nothing. The result mails then go out with a null
		// main recipient.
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
		Map<String, Object> map = new HashMap<>();
		map.put("employeeCode", employeeCode);
		map.put("tenantCode", tenantCode);
		String empResult = internalInvoke("org.employee.getEmployeeByCode", map);
		// A null internal call result is passed on as a null employee.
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
		// Lists every active task of the process instance, not only successors of the given task.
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
		List<Task> nextNodeUserTask = nextAllNodeTaskList(task);
		if (nextNodeUserTask != null && nextNodeUserTask.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (Task nextNodeTask : nextNodeUserTask) {
				// This looks up the given task, not the loop task, so every iteration compares
				// against the same end time. It needs a history record with a non-null end time.
				HistoricTaskInstance hisTask = historyService.createHistoricTaskInstanceQuery().taskId(task.getId()).singleResult();
				Date hisTaskEndTime = hisTask.getEndTime();
				Date nextNodeTaskCreateTime = nextNodeTask.getCreateTime();
				//获取两个任务间隔时间（秒）
				int x = (int) ((nextNodeTaskCreateTime.getTime() - hisTaskEndTime.getTime()) / 1000);
				// Only tasks created within about one second of the given task's end count as its
				// next nodes. Other active tasks of the same process instance are skipped.
				if (x <= 1) {
					if (StringUtils.isNotBlank(sb.toString())) {
						sb.append(",");
					}
					sb.append(nextNodeTask.getName());
				}
			}
			// Returns an empty string when active tasks exist but none fall inside the window.
			// Callers treat that, like null, as blank and send no mail.
			return sb.toString();
		}
		// Null means the process instance has no active task left.
		return null;
	}

	private void appendSendContent(StringBuffer sendContent, Object context) {
		// Every fragment becomes its own bold 14px span followed by a line break.
		context = "<span style='font-size:14px;font-weight:bold; font-family: '宋体';'>" + context + "</span></br>";
		sendContent.append(context);
	}

	/**
	 * Escapes the five HTML-special characters so names and comments cannot change the mail
	 * markup. For example, "a<b" becomes "a&lt;b".
	 */
	private String escapeHtml(String text) {
		// Null stays null, so string concatenation at the call sites prints "null".
		if (text == null) {
			return null;
		}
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
}

package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.List;
import java.util.Map;

/**
 * 流程历史查询（Activiti 的 ACT_HI_* 与 ACT_RU_TASK 表）：审批任务、待办、已办、流程变量；行的键为表的列名。
 */
public interface ActHiProcdefMapper extends BaseSupportDao {

	/** 审批任务（历史任务带流程实例）：tenantCode, auditType(3 待办 其它 已办), assignee, processDefinitionKey, lastStart, lastEnd, startRow, rows */
	List<PageData> queryHiTaskInst(Map<String, Object> map);

	int countHiTaskInst(Map<String, Object> map);

	/** 同 queryHiTaskInst，限业务键 businessKey */
	List<PageData> queryTaskInstByBusinessKey(Map<String, Object> map);

	int countTaskInstByBusinessKey(Map<String, Object> map);

	/** 流程实例的变量：procInstId 为逗号连接的实例ID */
	List<PageData> queryVarInst(Map<String, Object> map);

	/** 待办（运行中的任务） */
	List<PageData> queryRuTask(Map<String, Object> map);

	int countQueryRuTask(Map<String, Object> map);

	/** 已办（已完成的历史任务） */
	List<PageData> queryHiTask(Map<String, Object> map);

	int countQueryHisTask(Map<String, Object> map);

	/** 任务的局部变量：processId, taskId, nameType(变量名) */
	List<PageData> hivarListByTaskId(Map<String, Object> map);
}

package com.talvibex.laser.service.activiti.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.PageData;

import java.util.List;
import java.util.Map;

/**
 * 流程实例的审批节点记录（Activiti 的 ACT_HI_ACTINST 表，用户任务节点）；行的键为表的列名。
 */
public interface ActRuProcdefMapper extends BaseSupportDao {

	/** processId 实例ID, isEnd 只取已结束的节点, isDesc 按开始时间倒序 */
	List<PageData> queryHiTaskList(Map<String, Object> map);
}

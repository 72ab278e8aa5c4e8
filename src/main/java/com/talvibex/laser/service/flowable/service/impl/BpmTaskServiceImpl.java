/*
 * Backs the task operations that BpmTaskService registers under bpm.bpmTask codes, with bodies
 * that hold no logic: value-returning methods give null and void methods return at once without
 * reading arguments or throwing.
 */
package com.talvibex.laser.service.flowable.service.impl;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmTaskDomain;
import com.talvibex.laser.service.flowable.service.BpmTaskService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * business
 * bpm_任务表
 * </p>
 *
 */
public class BpmTaskServiceImpl implements BpmTaskService {

	@Override
	public String saveTask(BpmTaskDomain bpmTaskDomain) throws ApiException {
		// Reached through the bpm.bpmTask.saveTask code; the caller gets null, not a task id.
		return null;
	}

	@Override
	public String saveTaskBatch(List<BpmTaskDomain> bpmTaskDomainList) throws ApiException {
		return null;
	}

	@Override
	public void updateTaskState(Integer bpmTaskId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	@Override
	public void updateTaskStateByCode(String tenantCode, String bpmTaskCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	@Override
	public void updateTask(BpmTaskDomain bpmTaskDomain) throws ApiException {

	}

	@Override
	public BpmTaskDomain getTask(Integer bpmTaskId) {
		// Returns null for every id, which callers see the same way as a task that does not exist.
		return null;
	}

	@Override
	public void deleteTask(Integer bpmTaskId) throws ApiException {

	}

	@Override
	public QueryResult<BpmTaskDomain> queryTaskPage(Map<String, Object> params) {
		// The params map is not read and no QueryResult is built.
		return null;
	}

	@Override
	public BpmTaskDomain getTaskByCode(String tenantCode, String bpmTaskCode) throws ApiException {
		return null;
	}

	@Override
	public void deleteTaskByCode(String tenantCode, String bpmTaskCode) throws ApiException {

	}
}

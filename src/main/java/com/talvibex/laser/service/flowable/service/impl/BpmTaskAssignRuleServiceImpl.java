/*
 * Fulfils the task assignment rule service contract with bodies that carry no logic: lookups,
 * saves and page queries return null, and state updates, edits and deletes return immediately. No
 * storage or engine is referenced, so nothing passed in here can be read back later.
 */
package com.talvibex.laser.service.flowable.service.impl;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmTaskAssignRuleDomain;
import com.talvibex.laser.service.flowable.service.BpmTaskAssignRuleService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * business
 * bpm_任务分配规则
 * </p>
 *
 */
public class BpmTaskAssignRuleServiceImpl implements BpmTaskAssignRuleService {
	@Override
	public String saveTaskAssignRule(BpmTaskAssignRuleDomain bpmTaskAssignRuleDomain) throws ApiException {
		return null;
	}

	@Override
	public String saveTaskAssignRuleBatch(List<BpmTaskAssignRuleDomain> bpmTaskAssignRuleDomainList) throws ApiException {
		// A batch of any size, empty or null included, yields null.
		return null;
	}

	@Override
	public void updateTaskAssignRuleState(Integer bpmTaskAssignRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	/**
	 * dataState and oldDataState are not compared, so no state transition is checked or stored.
	 */
	@Override
	public void updateTaskAssignRuleStateByCode(String tenantCode, String bpmTaskAssignRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	@Override
	public void updateTaskAssignRule(BpmTaskAssignRuleDomain bpmTaskAssignRuleDomain) throws ApiException {

	}

	@Override
	public BpmTaskAssignRuleDomain getTaskAssignRule(Integer bpmTaskAssignRuleId) {
		return null;
	}

	/**
	 * Deleting by id completes without error, even for an id that does not exist.
	 */
	@Override
	public void deleteTaskAssignRule(Integer bpmTaskAssignRuleId) throws ApiException {

	}

	@Override
	public QueryResult<BpmTaskAssignRuleDomain> queryTaskAssignRulePage(Map<String, Object> params) {
		return null;
	}

	@Override
	public BpmTaskAssignRuleDomain getTaskAssignRuleByCode(String tenantCode, String bpmTaskAssignRuleCode) throws ApiException {
		// A lookup by tenantCode and code yields null for every input, the same result a caller
		// would see for a missing rule.
		return null;
	}

	@Override
	public void deleteTaskAssignRuleByCode(String tenantCode, String bpmTaskAssignRuleCode) throws ApiException {

	}

}

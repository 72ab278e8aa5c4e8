/*
 * Implements the process definition service contract with bodies that hold no logic: methods with
 * a return value give null and void methods return at once. None of them reads its arguments,
 * touches storage or throws the declared ApiException, and unlike BpmModelServiceImpl the class
 * holds no RepositoryService and has no BaseServiceImpl parent.
 */
package com.talvibex.laser.service.flowable.service.impl;

import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.flowable.domain.BpmProcessDefinitionDomain;
import com.talvibex.laser.service.flowable.service.BpmProcessDefinitionService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * business
 * bpm_流程定义
 * </p>
 *
 */
public class BpmProcessDefinitionServiceImpl implements BpmProcessDefinitionService {

	@Override
	public String saveProcessDefinition(BpmProcessDefinitionDomain bpmProcessDefinitionDomain) throws ApiException {
		// Callers get null rather than a saved id, so any code chaining on the id has to check for
		// null first.
		return null;
	}

	@Override
	public String saveProcessDefinitionBatch(List<BpmProcessDefinitionDomain> bpmProcessDefinitionDomainList) throws ApiException {
		return null;
	}

	/**
	 * Returns without comparing oldDataState or writing dataState.
	 */
	@Override
	public void updateProcessDefinitionState(Integer bpmProcessDefinitionId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	@Override
	public void updateProcessDefinitionStateByCode(String tenantCode, String bpmProcessDefinitionCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {

	}

	@Override
	public void updateProcessDefinition(BpmProcessDefinitionDomain bpmProcessDefinitionDomain) throws ApiException {

	}

	@Override
	public BpmProcessDefinitionDomain getProcessDefinition(Integer bpmProcessDefinitionId) {
		return null;
	}

	@Override
	public void deleteProcessDefinition(Integer bpmProcessDefinitionId) throws ApiException {

	}

	@Override
	public QueryResult<BpmProcessDefinitionDomain> queryProcessDefinitionPage(Map<String, Object> params) {
		// Null comes back in place of a QueryResult, even for an empty params map.
		return null;
	}

	@Override
	public BpmProcessDefinitionDomain getProcessDefinitionByCode(String tenantCode, String bpmProcessDefinitionCode) throws ApiException {
		return null;
	}

	@Override
	public void deleteProcessDefinitionByCode(String tenantCode, String bpmProcessDefinitionCode) throws ApiException {

	}


}

/*
 * Declares the remote operations on points rules. It can save one UpmPointsRuleDomain or a list,
 * change dataState by id or by tenant and code, update, read and delete by id or by code, query a
 * page into a QueryResult of UpmPointsRule, and call queryPointsRuleCache. Each method is tied to
 * an ApiMethod code under upm.pointsRule. whose paramStr lists its parameter names in order.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import java.util.List;
import java.util.Map;

@ApiService(id = "upmPointsRuleService", name = "UpmPointsRuleService", description = "UpmPointsRuleService")
public interface UpmPointsRuleService extends BaseService {

	@ApiMethod(code = "upm.pointsRule.savePointsRule", name = "savePointsRule", paramStr = "upmPointsRuleDomain", description = "")
	String savePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) throws ApiException;

	@ApiMethod(code = "upm.pointsRule.savePointsRuleBatch", name = "savePointsRuleBatch", paramStr = "upmPointsRuleDomainList", description = "")
	String savePointsRuleBatch(List<UpmPointsRuleDomain> upmPointsRuleDomainList) throws ApiException;

	/**
	 * Unlike the state changes in the channel send services, both state methods here take no extra
	 * map, so paramStr lists only the id or tenant and code, dataState and oldDataState.
	 */
	@ApiMethod(code = "upm.pointsRule.updatePointsRuleState", name = "updatePointsRuleState", paramStr = "pointsRuleId,dataState,oldDataState", description = "")
	void updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState)
            throws ApiException;

	@ApiMethod(code = "upm.pointsRule.updatePointsRuleStateByCode", name = "updatePointsRuleStateByCode", paramStr = "tenantCode,pointsRuleCode,dataState,oldDataState", description = "")
	void updatePointsRuleStateByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "upm.pointsRule.updatePointsRule", name = "updatePointsRule", paramStr = "upmPointsRuleDomain", description = "")
	void updatePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) throws ApiException;

	/**
	 * getPointsRule, queryPointsRulePage and queryPointsRuleCache are the only methods here
	 * declared without throws ApiException.
	 */
	@ApiMethod(code = "upm.pointsRule.getPointsRule", name = "getPointsRule", paramStr = "pointsRuleId", description = "")
	UpmPointsRule getPointsRule(Integer pointsRuleId);

	@ApiMethod(code = "upm.pointsRule.deletePointsRule", name = "deletePointsRule", paramStr = "pointsRuleId", description = "")
	void deletePointsRule(Integer pointsRuleId) throws ApiException;

	/**
	 * All filters arrive in one map, so this signature does not fix which keys it accepts.
	 */
	@ApiMethod(code = "upm.pointsRule.queryPointsRulePage", name = "queryPointsRulePage", paramStr = "map", description = "")
	QueryResult<UpmPointsRule> queryPointsRulePage(Map<String, Object> map);

	@ApiMethod(code = "upm.pointsRule.getPointsRuleByCode", name = "getPointsRuleByCode", paramStr = "tenantCode,pointsRuleCode", description = "")
	UpmPointsRule getPointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException;

	@ApiMethod(code = "upm.pointsRule.deletePointsRuleByCode", name = "deletePointsRuleByCode", paramStr = "tenantCode,pointsRuleCode", description = "")
	void deletePointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException;

	/**
	 * queryPointsRuleCache takes no arguments, has an empty paramStr and returns void, so a caller
	 * gets no data back from it.
	 */
	@ApiMethod(code = "upm.pointsRule.queryPointsRuleCache", name = "queryPointsRuleCache", paramStr = "", description = "")
	void queryPointsRuleCache();
}

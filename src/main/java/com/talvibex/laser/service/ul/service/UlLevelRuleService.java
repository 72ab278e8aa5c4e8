/*
 * Declares the remote contract for level rule records under @ApiService id ulLevelRuleService. Its
 * methods work either by Integer levelRuleId or by tenantCode plus levelRuleCode, and each is
 * exposed with an @ApiMethod code of ul.ulLevelRule followed by the method name.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelRuleDomain;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import java.util.List;
import java.util.Map;

/**
 * 成长值规则（按等级、业务 api 计算成长值的规则），缓存 UlLevelRule-*。
 */
@ApiService(id = "ulLevelRuleService", name = "成长值规则", description = "成长值规则服务")
public interface UlLevelRuleService extends BaseService {

	/**
	 * Single and batch save each return one String, so the batch call does not return a value per
	 * rule.
	 */
	@ApiMethod(code = "ul.ulLevelRule.saveUlLevelRule", name = "saveUlLevelRule", paramStr = "ulLevelRuleDomain", description = "saveUlLevelRule")
	String saveUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevelRule.saveUlLevelRuleBatch", name = "saveUlLevelRuleBatch", paramStr = "ulLevelRuleDomainList", description = "saveUlLevelRuleBatch")
	String saveUlLevelRuleBatch(List<UlLevelRuleDomain> ulLevelRuleDomainList) throws ApiException;

	/**
	 * Takes the target dataState, the oldDataState and an open-ended map, in that order; the two
	 * Integers are easy to swap because both have the same type.
	 */
	@ApiMethod(code = "ul.ulLevelRule.updateUlLevelRuleState", name = "updateUlLevelRuleState", paramStr = "levelRuleId,dataState,oldDataState,map", description = "updateUlLevelRuleState")
	void updateUlLevelRuleState(Integer levelRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The tenantCode and levelRuleCode pair stands in for levelRuleId; both are Strings, so
	 * passing them in the wrong order still compiles.
	 */
	@ApiMethod(code = "ul.ulLevelRule.updateUlLevelRuleStateByCode", name = "updateUlLevelRuleStateByCode", paramStr = "tenantCode,levelRuleCode,dataState,oldDataState,map", description = "updateUlLevelRuleStateByCode")
	void updateUlLevelRuleStateByCode(String tenantCode, String levelRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "ul.ulLevelRule.updateUlLevelRule", name = "updateUlLevelRule", paramStr = "ulLevelRuleDomain", description = "updateUlLevelRule")
	void updateUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) throws ApiException;

	/**
	 * getUlLevelRule, queryUlLevelRulePage and queryulLevelRuleCache are the only methods here
	 * that declare no ApiException.
	 */
	@ApiMethod(code = "ul.ulLevelRule.getUlLevelRule", name = "getUlLevelRule", paramStr = "levelRuleId", description = "getUlLevelRule")
	UlLevelRule getUlLevelRule(Integer levelRuleId);

	@ApiMethod(code = "ul.ulLevelRule.deleteUlLevelRule", name = "deleteUlLevelRule", paramStr = "levelRuleId", description = "deleteUlLevelRule")
	void deleteUlLevelRule(Integer levelRuleId) throws ApiException;

	/**
	 * Criteria go in the untyped map, and the rows come back inside a QueryResult.
	 */
	@ApiMethod(code = "ul.ulLevelRule.queryUlLevelRulePage", name = "queryUlLevelRulePage", paramStr = "map", description = "queryUlLevelRulePage")
	QueryResult<UlLevelRule> queryUlLevelRulePage(Map<String, Object> map);

	@ApiMethod(code = "ul.ulLevelRule.getUlLevelRuleByCode", name = "getUlLevelRuleByCode", paramStr = "tenantCode,levelRuleCode", description = "getUlLevelRuleByCode")
	UlLevelRule getUlLevelRuleByCode(String tenantCode, String levelRuleCode) throws ApiException;

	@ApiMethod(code = "ul.ulLevelRule.deleteUlLevelRuleByCode", name = "deleteUlLevelRuleByCode", paramStr = "tenantCode,levelRuleCode", description = "deleteUlLevelRuleByCode")
	void deleteUlLevelRuleByCode(String tenantCode, String levelRuleCode) throws ApiException;

	/**
	 * Has no parameters and a void return, so any effect stays inside the service; the empty
	 * paramStr reflects that it takes no arguments.
	 */
	@ApiMethod(code = "ul.ulLevelRule.queryulLevelRuleCache", name = "queryulLevelRuleCache", paramStr = "", description = "queryulLevelRuleCache")
	void queryulLevelRuleCache();
}

/*
 * Declares the rule-engine service published through the ESB annotations, each method under its
 * ApiMethod code, with paramStr naming its parameters in order. Besides create, read, update,
 * delete and paged query of records, two calls change which rules are loaded: a state update adds
 * or removes the record's rule, and createRuleengine reloads all active ones.
 */
package com.talvibex.laser.service.ruleengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ruleengine.domain.ReRuleengineDomain;
import com.talvibex.laser.service.ruleengine.model.ReRuleengine;

import java.util.Map;

@ApiService(id = "ruleengineService", name = "规则引擎", description = "规则引擎")
public interface RuleengineService extends BaseService {
	@ApiMethod(code = "re.ruleengine.saveRuleengine", name = "规则引擎新增", paramStr = "reRuleengineDomain", description = "")
	void saveRuleengine(ReRuleengineDomain reRuleengineDomain)
			throws ApiException;

	/**
	 * The implementation writes the new state first. Only after that does it add the rule when
	 * dataState is 1, or remove it for any other non-null state.
	 */
	@ApiMethod(code = "re.ruleengine.updateRuleengineState", name = "规则引擎状态更新", paramStr = "ruleengineId,dataState,oldDataState", description = "")
	void updateRuleengineState(Integer ruleengineId, Integer dataState,Integer oldDataState)
			throws ApiException;

	@ApiMethod(code = "re.ruleengine.updateRuleengine", name = "规则引擎修改", paramStr = "reRuleengineDomain", description = "")
	void updateRuleengine(ReRuleengineDomain reRuleengineDomain)
			throws ApiException;

	@ApiMethod(code = "re.ruleengine.getRuleengine", name = "根据ID获取规则引擎", paramStr = "ruleengineId", description = "")
	ReRuleengine getRuleengine(Integer ruleengineId);

	@ApiMethod(code = "re.ruleengine.deleteRuleengine", name = "根据ID删除规则引擎", paramStr = "ruleengineId", description = "")
	void deleteRuleengine(Integer ruleengineId) throws ApiException;

	@ApiMethod(code = "re.ruleengine.queryRuleenginePage", name = "规则引擎分页查询", paramStr = "map", description = "规则引擎分页查询")
	QueryResult<ReRuleengine> queryRuleenginePage(Map<String, Object> map);

	@ApiMethod(code = "re.ruleengine.getRuleengineByCode", name = "根据Code获取规则引擎", paramStr = "ruleengineCode", description = "")
	ReRuleengine getRuleengineByCode(String ruleengineCode);
	
	/**
	 * Clears the loaded rules and rebuilds them from every record whose dataState is 1.
	 */
	@ApiMethod(code = "re.ruleengine.createRuleengine", name = "规则引擎开启", paramStr = "", description = "规则引擎开启")
	void createRuleengine();
}

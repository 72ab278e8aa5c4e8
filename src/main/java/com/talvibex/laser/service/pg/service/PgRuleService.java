/*
 * Declares the remote contract for product-selection rules, published under the pg.pgRule codes in
 * each @ApiMethod annotation: create one or many, change state, edit, fetch, delete and
 * page-query. A rule can be addressed either by its integer id or by the pair of tenant code and
 * rule code. State changes, fetches and deletes therefore come in both forms, while edits take the
 * whole PgRuleDomain. The interface holds no state of its own.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgRuleDomain;
import com.talvibex.laser.service.pg.model.PgRule;

import java.util.List;
import java.util.Map;

@ApiService(id="pgRuleService",name="选品规则",description="选品规则服务")
public interface PgRuleService extends BaseService {
	
		
	@ApiMethod(code = "pg.pgRule.saveRule", name = "选品规则新增", paramStr="pgRuleDomain",description = "选品规则新增")
	public String   saveRule(PgRuleDomain pgRuleDomain)  throws ApiException;
	
	@ApiMethod(code = "pg.pgRule.saveRuleBatch", name = "选品规则批量新增", paramStr="pgRuleDomainList",description = "选品规则批量新增")
	public String   saveRuleBatch(List<PgRuleDomain> pgRuleDomainList)  throws ApiException;
	
	/**
	 * Takes the target state and the previous state together, plus an extra map; paramStr names
	 * the arguments in declaration order and spells the Map parameter as map.
	 */
	@ApiMethod(code = "pg.pgRule.updateRuleState", name = "选品规则状态更新ID", paramStr="ruleId,dataState,oldDataState,map",description = "选品规则状态更新ID")
	public void updateRuleState(Integer ruleId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException ;
			
	/**
	 * Same state change as updateRuleState, but the rule is located by tenant code plus rule code
	 * instead of its id.
	 */
	@ApiMethod(code = "pg.pgRule.updateRuleStateByCode", name = "选品规则状态更新CODE", paramStr="tenantCode,ruleCode,dataState,oldDataState,map",description = "选品规则状态更新CODE")
	public void updateRuleStateByCode(String tenantCode, String ruleCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "pg.pgRule.updateRule", name = "选品规则修改", paramStr="pgRuleDomain",description = "选品规则修改")
	public void updateRule(PgRuleDomain pgRuleDomain)  throws ApiException;
	
	/**
	 * getRule and queryRulePage declare no ApiException, unlike the other methods here, so callers
	 * are not forced to catch it for these two.
	 */
	@ApiMethod(code = "pg.pgRule.getRule", name = "根据ID获取选品规则", paramStr="ruleId",description = "根据ID获取选品规则")
	public PgRule getRule(Integer ruleId);

	@ApiMethod(code = "pg.pgRule.deleteRule", name = "根据ID删除选品规则", paramStr="ruleId",description = "根据ID删除选品规则")
	public void deleteRule(Integer ruleId)  throws ApiException ;
	
	/**
	 * The untyped map is the only input, so every query condition travels in it; results come back
	 * wrapped as PgRule rows.
	 */
	@ApiMethod(code = "pg.pgRule.queryRulePage", name = "选品规则分页查询", paramStr="map",description = "选品规则分页查询")
	public QueryResult<PgRule> queryRulePage(Map<String, Object> paramMap);

	@ApiMethod(code = "pg.pgRule.getRuleByCode", name = "根据code获取选品规则", paramStr="tenantCode,ruleCode",description = "根据code获取选品规则")
	public PgRule getRuleByCode( String tenantCode, String ruleCode) throws ApiException;

	@ApiMethod(code = "pg.pgRule.deleteRuleByCode", name = "根据code删除选品规则", paramStr="tenantCode,ruleCode",description = "根据code删除选品规则")
	public void deleteRuleByCode( String tenantCode, String ruleCode) throws ApiException;

	
}

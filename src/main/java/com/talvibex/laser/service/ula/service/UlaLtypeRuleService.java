/*
 * Declares the remote contract for UlaLtypeRule records, which its annotations describe as 标签分类.
 * Writes take UlaLtypeRuleDomain, reads return UlaLtypeRule, and rows are addressed by an Integer
 * ltypeRuleId or by tenantCode plus ltypeRuleCode. On top of the ten operations shared across this
 * package there is one more lookup that takes a single code with no tenantCode. Each method's
 * @ApiMethod code starts with ula.ulaLtypeRule, and paramStr gives the argument names in
 * declaration order.
 */
package com.talvibex.laser.service.ula.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ula.domain.UlaLtypeRuleDomain;
import com.talvibex.laser.service.ula.model.UlaLtypeRule;

import java.util.List;
import java.util.Map;

@ApiService(id="ulaLtypeRuleService",name="标签分类",description="标签分类服务")
public interface UlaLtypeRuleService extends BaseService{
	@ApiMethod(code = "ula.ulaLtypeRule.saveUlaLtypeRule", name = "标签分类新增", paramStr = "ulaLtypeRuleDomain", description = "标签分类新增")
	public String saveUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain) throws ApiException;

	/**
	 * One String is returned for the whole batch rather than one per list entry.
	 */
	@ApiMethod(code = "ula.ulaLtypeRule.saveUlaLtypeRuleBatch", name = "标签分类批量新增", paramStr = "ulaLtypeRuleDomainList", description = "标签分类批量新增")
	public String saveUlaLtypeRuleBatch(List<UlaLtypeRuleDomain> ulaLtypeRuleDomainList) throws ApiException;
	
	/**
	 * paramStr names the four arguments ltypeRuleId, dataState, oldDataState and map, the last
	 * being the paramMap parameter.
	 */
	@ApiMethod(code = "ula.ulaLtypeRule.updateUlaLtypeRuleState", name = "标签分类状态更新ID", paramStr = "ltypeRuleId,dataState,oldDataState,map", description = "标签分类状态更新ID")
	public void updateUlaLtypeRuleState(Integer ltypeRuleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ula.ulaLtypeRule.updateUlaLtypeRuleStateByCode", name = "标签分类状态更新CODE", paramStr = "tenantCode,ltypeRuleCode,dataState,oldDataState,map", description = "标签分类状态更新CODE")
	public void updateUlaLtypeRuleStateByCode(String tenantCode, String ltypeRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "ula.ulaLtypeRule.updateUlaLtypeRule", name = "标签分类修改", paramStr = "ulaLtypeRuleDomain", description = "标签分类修改")
	public void updateUlaLtypeRule(UlaLtypeRuleDomain ulaLtypeRuleDomain) throws ApiException;

	/**
	 * This ID lookup, the page query and the final rule lookup declare no checked ApiException.
	 */
	@ApiMethod(code = "ula.ulaLtypeRule.getUlaLtypeRule", name = "根据ID获取标签分类", paramStr = "ltypeRuleId", description = "根据ID获取标签分类")
    public UlaLtypeRule getUlaLtypeRule(Integer ltypeRuleId);

	@ApiMethod(code = "ula.ulaLtypeRule.deleteUlaLtypeRule", name = "根据ID删除标签分类", paramStr = "ltypeRuleId", description = "根据ID删除标签分类")
	public void deleteUlaLtypeRule(Integer ltypeRuleId) throws ApiException;

	/**
	 * The page query takes every filter through one untyped map and returns a QueryResult of
	 * UlaLtypeRule.
	 */
	@ApiMethod(code = "ula.ulaLtypeRule.queryUlaLtypeRulePage", name = "标签分类分页查询", paramStr = "map", description = "标签分类分页查询")
	public QueryResult<UlaLtypeRule> queryUlaLtypeRulePage(Map<String, Object> paramMap);
    
    /**
     * Looking up by code needs both tenantCode and ltypeRuleCode.
     */
    @ApiMethod(code = "ula.ulaLtypeRule.getUlaLtypeRuleByCode", name = "根据code获取标签分类", paramStr = "tenantCode,ltypeRuleCode", description = "根据code获取标签分类")
    public UlaLtypeRule getUlaLtypeRuleByCode(String tenantCode, String ltypeRuleCode) throws ApiException;
    
    @ApiMethod(code = "ula.ulaLtypeRule.deleteUlaLtypeRuleByCode", name = "根据code删除标签分类", paramStr = "tenantCode,ltypeRuleCode", description = "根据code删除标签分类")
	public void deleteUlaLtypeRuleByCode(String tenantCode, String ltypeRuleCode) throws ApiException;
    
    
    
    /**
     * Returns the whole UlaLtypeRule and takes a single code argument, which paramStr calls
     * labelCode while the Java parameter is ltypeRuleCode. It is the only code lookup in this
     * interface with neither tenantCode nor a throws clause.
     */
    @ApiMethod(code = "ula.ulaLtypeRule.getUlaLtypeRuleIdByCode", name = "根据labelCode获取标签规则", paramStr = "labelCode", description = "根据labelCode获取标签规则")
    public UlaLtypeRule getUlaLtypeRuleIdByCode(String ltypeRuleCode) ;
}

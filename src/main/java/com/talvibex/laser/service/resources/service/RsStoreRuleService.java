/*
 * Publishes store price-setting operations as remote API methods registered under the
 * rsStoreRuleService id. Each method has an @ApiMethod whose code starts with rs.rsStoreRule and
 * whose paramStr names the arguments in declared order, with "map" standing for paramMap. Creates
 * and full updates take RsStoreRuleDomain objects, while reads return RsStoreRule models or a
 * QueryResult of them. A rule is addressed either by its Integer ruleId or by the tenantCode and
 * ruleCode pair, and state updates accept an optional old state alongside the new one.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsStoreRuleDomain;
import com.talvibex.laser.service.resources.model.RsStoreRule;

import java.util.List;
import java.util.Map;

/**
 * The service id is the interface name with a lowercase first letter, while the method codes use
 * the separate rs.rsStoreRule prefix; name and description are the display texts.
 */
@ApiService(id = "rsStoreRuleService", name = "门店商品价格设置", description = "门店商品价格设置服务")
public interface RsStoreRuleService extends BaseService{
    /**
     * Takes the whole domain object as its single parameter, as paramStr shows, and returns a
     * String; failures surface as ApiException. The batch variant below takes a list of the same
     * objects, and updateStoreRulePrice takes its adjustment amount subMoney as a String rather
     * than a number.
     */
    @ApiMethod(code = "rs.rsStoreRule.saveStoreRule", name = "门店商品价格设置新增", paramStr = "rsStoreRuleDomain", description = "门店商品价格设置新增")
    String saveStoreRule(RsStoreRuleDomain rsStoreRuleDomain) throws ApiException;
    
    /**
	 * 新增门店商品价格设置(批量保存)
	 * @param rsStoreRuleDomainList  门店商品价格设置列表信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsStoreRule.saveStoreRuleBatch", name = "门店商品价格设置批量新增", paramStr = "rsStoreRuleDomainList", description = "门店商品价格设置批量新增")
	String saveStoreRuleBatch(List<RsStoreRuleDomain> rsStoreRuleDomainList) throws ApiException;
	
	/**
	 * 修改 门店商品价格设置状态
	 * 
	 * @param ruleId
	 * @param dataState 更新状态的值
	 * @param oldDataState 老状态，可为空
	 * @param paramMap
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.rsStoreRule.updateStoreRuleState", name = "门店商品价格设置状态更新ID", paramStr = "ruleId,dataState,oldDataState,map", description = "门店商品价格设置状态更新ID")
	void updateStoreRuleState(Integer ruleId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 修改 门店商品价格设置状态通过Code
	 * @param tenantCode
	 * @param ruleCode
	 * @param dataState 
	 * @param oldDataState 老状态，可为空
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsStoreRule.updateStoreRuleStateByCode", name = "门店商品价格设置状态更新CODE", paramStr = "tenantCode,ruleCode,dataState,oldDataState,map", description = "门店商品价格设置状态更新CODE")
	void updateStoreRuleStateByCode(String tenantCode, String ruleCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 修改 门店商品价格设置
	 * 
	 * @param rsStoreRuleDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.rsStoreRule.updateStoreRule", name = "门店商品价格设置修改", paramStr = "rsStoreRuleDomain", description = "门店商品价格设置修改")
	void updateStoreRule( RsStoreRuleDomain rsStoreRuleDomain)
			throws ApiException;
	
	/**
	 * 根据ID获取 门店商品价格设置
	 */
	@ApiMethod(code = "rs.rsStoreRule.getStoreRule", name = "根据ID获取门店商品价格设置", paramStr = "ruleId", description = "根据ID获取门店商品价格设置")
	RsStoreRule getStoreRule(Integer ruleId);
	
	/**
	 * 根据ID删除 门店商品价格设置
	 */
	@ApiMethod(code = "rs.rsStoreRule.deleteStoreRule", name = "根据ID删除门店商品价格设置", paramStr = "ruleId", description = "根据ID删除门店商品价格设置")
	void deleteStoreRule(Integer ruleId) throws ApiException;
	
	
	/**
	 * 查询门店商品价格设置
	 * 
	 * @param paramMap
	 * @return QueryResult<RsStoreRule>
	 * 
	 */
	@ApiMethod(code = "rs.rsStoreRule.queryStoreRulePage", name = "门店商品价格设置分页查询", paramStr = "map", description = "门店商品价格设置分页查询")
	QueryResult<RsStoreRule> queryStoreRulePage(Map<String, Object> paramMap);
	
	/**
	 * 根据Code 获取门店商品价格设置
	 *
	 *@param tenantCode
	 *@param ruleCode
	 *@return
	 */
	@ApiMethod(code = "rs.rsStoreRule.getStoreRuleByCode", name = "根据code获取门店商品价格设置", paramStr = "tenantCode,ruleCode", description = "根据code获取门店商品价格设置")
	RsStoreRule getStoreRuleByCode(String tenantCode, String ruleCode) throws ApiException;
	
	/**
	 * 根据Code 删除门店商品价格设置
	 *
	 *@param tenantCode
	 *@param ruleCode
	 */
	@ApiMethod(code = "rs.rsStoreRule.deleteStoreRuleByCode", name = "根据code删除门店商品价格设置", paramStr = "tenantCode,ruleCode", description = "根据code删除门店商品价格设置")
	void deleteStoreRuleByCode(String tenantCode, String ruleCode) throws ApiException;
	
	/**
	 * 根据ID更新门店商品价格设置的价格
	 * 
	 * @param ruleId 门店商品价格设置ID
	 * @param subMoney 要调整的金额   
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsStoreRule.updateStoreRulePrice", name = "更新门店商品价格设置", paramStr = "ruleId,subMoney,map", description = "更新门店商品价格设置")
	void updateStoreRulePrice(Integer ruleId, String subMoney,Map<String, Object> paramMap) throws ApiException;
}

/*
 * Declares the service contract for marketing rules: create, fetch, full update, state change,
 * delete and paged query, each exposed under an API code in its annotation, plus one rule-number
 * method without an annotation. Callers pass rule data as a domain bean and get back the model
 * type, while single-rule fetches and deletes key on an Integer rule id.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingRulesDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingRules;

import java.util.Map;

@ApiService(id="marketingRulesService",name="营销规则",description="营销订单")
public interface MarketingRulesService extends BaseService {

	@ApiMethod(code = "mk.marketing.saveMarketingRules", name = "营销规则新增", paramStr = "mkMarketingRulesDomainBean", description = "")
	MkMarketingRules saveMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean) throws ApiException;

	/**
	 * Takes the target dataState together with the caller's old one, and paramStr lists all three
	 * argument names in signature order.
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingRulesState", name = "营销规则状态更新", paramStr = "ruleId,dataState,oldDataState", description = "")
	void updateMarketingRulesState(Integer ruleId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "mk.marketing.updateMarketingRules", name = "营销规则修改", paramStr = "mkMarketingRulesDomainBean", description = "")
	void updateMarketingRules(MkMarketingRulesDomainBean mkMarketingRulesDomainBean) throws ApiException;

    @ApiMethod(code = "mk.marketing.getMarketingRules", name = "根据ID获取营销规则", paramStr = "ruleId", description = "")
	public MkMarketingRules getMarketingRules(Integer ruleId);

    @ApiMethod(code = "mk.marketing.deleteMarketingRules", name = "根据ID删除营销规则", paramStr = "ruleId", description = "")
	public void deleteMarketingRules(Integer ruleId) throws ApiException;

    /**
     * All query input arrives through the untyped map.
     */
    @ApiMethod(code = "mk.marketing.queryMarketingRulesPage", name = "营销规则分页查询", paramStr = "map", description = "营销规则分页查询")
    QueryResult<MkMarketingRules> queryMarketingRulesPage(Map<String,Object> map);

    /**
     * Unlike every other method here, it carries no ApiMethod annotation.
     */
    String getRuleNo();
}

/*
 * Declares the API contract for route rules: create, state change, edit, fetch, delete, paged
 * query and a parameterless cache operation. Each method carries an am.appmanage code and a
 * paramStr naming its parameters; writes take AmRouteRuleDomain and reads return AmRouteRule.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmRouteRuleDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmRouteRule;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "routeRuleService", name = "路由规则管理",description="路由规则管理")
public interface RouteRuleService extends BaseService{
	@ApiMethod(code = "am.appmanage.saveRouteRule", name = "路由规则新增", paramStr = "amRouteRuleDomain",description="")
	public void saveRouteRule(AmRouteRuleDomain amRouteRuleDomain)throws ApiException;

	/**
	 * paramStr orders dataState before oldDataState; the signature takes them the other way round.
	 */
	@ApiMethod(code = "am.appmanage.updateRouteRuleState", name = "路由规则状态更新", paramStr = "routeRuleId,dataState,oldDataState",description="")
	public void updateRouteRuleState(Integer routeRuleId,Integer oldDataState,Integer dataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateRouteRule", name = "路由规则修改", paramStr = "amRouteRuleDomain",description="")
	public void updateRouteRule(AmRouteRuleDomain amRouteRuleDomain)throws ApiException;

    /**
     * Callers reach this method through the code am.appmanage.getRouteOption, not a getRouteRule
     * code, and deleteRouteRule below likewise uses deleteRouteOption.
     */
    @ApiMethod(code = "am.appmanage.getRouteOption", name = "根据ID获取路由规则", paramStr = "routeRuleId",description="")
	public AmRouteRule getRouteRule(Integer routeRuleId);

    @ApiMethod(code = "am.appmanage.deleteRouteOption", name = "根据ID删除路由规则", paramStr = "routeRuleId",description="")
	public void deleteRouteRule(Integer routeRuleId)throws ApiException;

	@ApiMethod(code = "am.appmanage.queryRouteRulePage", name = "路由规则分页查询", paramStr = "map", description = "路由规则分页查询")
	QueryResult<AmRouteRule> queryRouteRulePage(Map<String,Object> param);

	/**
	 * Takes nothing and returns nothing, so whatever the cache query does happens inside the
	 * implementation and not through a return value.
	 */
	@ApiMethod(code = "am.appmanage.queryRouteRuleCache", name = "路由规则缓存查询", paramStr = "", description = "路由规则缓存查询")
	public void queryRouteRuleCache();
}

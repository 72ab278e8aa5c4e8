/*
 * Declares the marketing process contract, registered as marketingProcessService. It covers order
 * generation from a string-valued map, an order processing step that takes no input, and saving
 * and querying marketing rules through object-valued maps. Because the two map types differ,
 * callers must build Map<String, String> for order generation and Map<String, Object> for the rule
 * operations.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkReDomainBean;

import java.util.Map;

/**
 * 营销规则
 *
 */
@ApiService(id="marketingProcessService",name="营销规则",description="营销订单")
public interface MarketingProcessService extends BaseService {


	/**
	 * 营销规则新增
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.executeGenOrder", name = "营销规则新增", paramStr = "map", description = "")
	public void executeGenOrder(Map<String, String> map) throws ApiException;

	/**
	 * 订单处理
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.newTransProcessOrder", name = "订单处理", paramStr = "", description = "")
	public void newTransProcessOrder() throws ApiException;

	/**
	 * 保存营销规则
	 * @param map 营销规则map
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingRule", name = "保存营销规则", paramStr = "map", description = "")
	void saveMarketingRule(Map<String, Object> map) throws ApiException;

	/**
	 * Takes the same Map<String, Object> shape as the save operation and returns a single
	 * MkMarketingApiLinkReDomainBean rather than a QueryResult page. It may throw ApiException.
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingRule", name = "查询现有营销规则", paramStr = "map", description = "")
	MkMarketingApiLinkReDomainBean queryMarketingRule(Map<String, Object> map) throws ApiException;
	
}

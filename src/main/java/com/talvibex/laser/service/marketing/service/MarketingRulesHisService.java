/*
 * Declares the marketing rule history operations, annotated with @ApiService and @ApiMethod so
 * that each method is bound to an api code, such as mk.marketing.getMarketingRulesHis, and to the
 * parameter names listed in paramStr. Saving and updating take the history domain bean. State
 * change, get and delete take the ruleHisId. The page query takes a filter map and returns a
 * QueryResult of models. The state update's paramStr lists ruleHisId, dataState and oldDataState
 * in the order of its three parameters.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingRulesHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingRulesHis;

import java.util.Map;

/**
 * 营销规则历史
 *
 */
@ApiService(id="marketingRulesHisService",name="营销规则历史",description="营销规则历史")
public interface MarketingRulesHisService extends BaseService {

	/**
	 * 营销规则历史新增
	 * @param domain 营销规则历史域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingRulesHis", name = "营销规则历史新增", paramStr = "mkMarketingRulesHisDomainBean", description = "")
	public void saveMarketingRulesHis(MkMarketingRulesHisDomainBean domain) throws ApiException;

	/**
	 * 营销规则历史状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingRulesHisState", name = "营销规则历史状态更新", paramStr = "ruleHisId,dataState,oldDataState", description = "")
	public void updateMarketingRulesHisState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销规则历史修改
	 * @param domain 营销规则历史域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingRulesHis", name = "营销规则历史修改", paramStr = "mkMarketingRulesHisDomainBean", description = "")
	public void updateMarketingRulesHis(MkMarketingRulesHisDomainBean domain) throws ApiException;

	/**
	 * 获取营销规则历史
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingRulesHis", name = "根据ID获取营销规则历史", paramStr = "ruleHisId", description = "")
	public MkMarketingRulesHis getMarketingRulesHis(Integer id);

	/**
	 * 删除营销规则历史
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingRulesHis", name = "根据ID删除营销规则历史", paramStr = "ruleHisId", description = "")
	public void deleteMarketingRulesHis(Integer id) throws ApiException;

	/**
	 * 营销规则历史分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingRulesHisPage", name = "营销规则历史分页查询", paramStr = "map", description = "营销规则历史分页查询")
	public QueryResult<MkMarketingRulesHis> queryMarketingRulesHisPage(Map<String, Object> map);

	void saveMarketingRulesHis(MkMarketingRulesHis mkMarketingRulesHi)  throws ApiException;


}

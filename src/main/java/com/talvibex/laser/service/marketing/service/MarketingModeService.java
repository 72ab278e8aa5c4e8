/*
 * Declares the service contract for marketing modes, registered as marketingModeService. Writes
 * take MkMarketingModeDomainBean and reads return MkMarketingMode, either by id or as a
 * QueryResult page sized and ordered by pageIndex, pageSize and pageSort. The request names
 * modelId, dataState and oldDataState map by position onto the Java parameters. The state update
 * passes both the target state and the previous state. One further getter returns a String and
 * carries no API code.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingModeDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingMode;

import java.util.Map;

/**
 * 营销模式
 *
 */
@ApiService(id="marketingModeService",name="营销模式",description="营销模式")
public interface MarketingModeService extends BaseService {

	/**
	 * 营销模式新增
	 * @param domain 营销模式域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingMode", name = "营销模式新增", paramStr = "mkMarketingModeDomainBean", description = "")
	public void saveMarketingMode(MkMarketingModeDomainBean domain) throws ApiException;

	/**
	 * 营销模式状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingModeState", name = "营销模式状态更新", paramStr = "modelId,dataState,oldDataState", description = "")
	public void updateMarketingModeState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销模式修改
	 * @param domain 营销模式域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingMode", name = "营销模式修改", paramStr = "mkMarketingModeDomainBean", description = "")
	public void updateMarketingMode(MkMarketingModeDomainBean domain) throws ApiException;

	/**
	 * 获取营销模式
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingMode", name = "根据ID获取营销模式", paramStr = "modelId", description = "")
	public MkMarketingMode getMarketingMode(Integer id);

	/**
	 * 删除营销模式
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingMode", name = "根据ID删除营销模式", paramStr = "modelId", description = "")
	public void deleteMarketingMode(Integer id) throws ApiException;

	/**
	 * 营销模式分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingModePage", name = "营销模式分页查询", paramStr = "map", description = "营销模式分页查询")
	public QueryResult<MkMarketingMode> queryMarketingModePage(Map<String, Object> map);

	public String getModelNo();
}

/*
 * Declares the service contract for marketing mode history records, registered as
 * marketingModeHisService. Creates and edits take MkMarketingModeHisDomainBean, while lookups by
 * id and paged queries return MkMarketingModeHis. Paging reads pageIndex, pageSize and pageSort
 * from the map. Request names use the modelHisId prefix in place of id and line up with the Java
 * parameters by position. The state update needs the new state and the old state together.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingModeHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingModeHis;

import java.util.Map;

/**
 * 营销模式历史
 *
 */
@ApiService(id="marketingModeHisService",name="营销模式历史",description="营销模式历史")
public interface MarketingModeHisService extends BaseService {

	/**
	 * 营销模式新增
	 * @param domain 营销模式域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingModeHis", name = "营销模式新增", paramStr = "mkMarketingModeHisDomainBean", description = "")
	public void saveMarketingModeHis(MkMarketingModeHisDomainBean domain) throws ApiException;

	/**
	 * 营销模式状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingModeHisState", name = "营销模式状态更新", paramStr = "modelHisId,dataState,oldDataState", description = "")
	public void updateMarketingModeHisState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销模式修改
	 * @param domain 营销模式域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingModeHis", name = "营销模式修改", paramStr = "mkMarketingModeHisDomainBean", description = "")
	public void updateMarketingModeHis(MkMarketingModeHisDomainBean domain) throws ApiException;

	/**
	 * 获取营销模式
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingModeHis", name = "根据ID获取营销模式", paramStr = "modelHisId", description = "")
	public MkMarketingModeHis getMarketingModeHis(Integer id);

	/**
	 * 删除营销模式
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingModeHis", name = "根据ID删除营销模式", paramStr = "modelHisId", description = "")
	public void deleteMarketingModeHis(Integer id) throws ApiException;

	/**
	 * 营销模式分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingModeHisPage", name = "营销模式分页查询", paramStr = "map", description = "营销模式分页查询")
	public QueryResult<MkMarketingModeHis> queryMarketingModeHisPage(Map<String, Object> map);

	void saveMarketingModeHis(MkMarketingModeHis mkMarketingModeHi)  throws ApiException;


}

/*
 * Declares the service contract for marketing link history records, registered through @ApiService
 * so that each annotated method carries its own mk.marketing.* code. Writes take a
 * MkMarketingApiLinkHisDomainBean. Reads return the MkMarketingApiLinkHis model, either one record
 * by id or a QueryResult page whose map carries pageIndex, pageSize and pageSort. Each paramStr
 * lists request names in the same order as the Java parameters, so reordering one side without the
 * other breaks the pairing. The state update receives both the new state and the old state.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkHisDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLinkHis;

import java.util.Map;

/**
 * 营销关联
 *
 */
@ApiService(id="marketingApiLinkHisService",name="营销关联历史",description="营销关联历史")
public interface MarketingApiLinkHisService extends BaseService {

	/**
	 * 历史新增
	 * @param domain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingApiLinkHis", name = "历史新增", paramStr = "mkMarketingApiLinkHisDomainBean", description = "营销关联历史新增")
	public void saveMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean domain) throws ApiException;

	/**
	 * 历史状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiLinkHisState", name = "历史状态更新", paramStr = "apilinkHisId,dataState,oldDataState", description = "营销关联历史状态更新")
	public void updateMarketingApiLinkHisState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 历史修改
	 * @param domain
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiLinkHis", name = "历史修改", paramStr = "mkMarketingApiLinkHisDomainBean", description = "营销关联历史修改")
	public void updateMarketingApiLinkHis(MkMarketingApiLinkHisDomainBean domain) throws ApiException;

	/**
	 * 获取关联历史
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingApiLinkHis", name = "关联历史", paramStr = "apilinkHisId", description = "根据ID获取营销关联历史")
	public MkMarketingApiLinkHis getMarketingApiLinkHis(Integer id);

	/**
	 * 删除营销关联历史
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingApiLinkHis", name = "删除营销关联历史", paramStr = "apilinkHisId", description = "根据ID删除营销关联历史")
	public void deleteMarketingApiLinkHis(Integer id) throws ApiException;

	/**
	 * 营销关联历史分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingApiLinkHisPage", name = "分页查询", paramStr = "map", description = "营销关联历史分页查询")
	public QueryResult<MkMarketingApiLinkHis> queryMarketingApiLinkHisPage(Map<String, Object> map);

	void saveMarketingApiLinkHis(MkMarketingApiLinkHis mkMarketingApiLinkHi)  throws ApiException;


}

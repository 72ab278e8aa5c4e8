package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiListDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiList;

import java.util.Map;

/**
 * 营销API列表
 *
 */
@ApiService(id="marketingApiListService",name="营销API列表",description="营销API列表")
public interface MarketingApiListService extends BaseService {

	/**
	 * 营销API列表新增
	 * @param domain 营销API列表域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingApiList", name = "营销API列表新增", paramStr = "mkMarketingApiListDomainBean", description = "")
	public void saveMarketingApiList(MkMarketingApiListDomainBean domain) throws ApiException;

	/**
	 * 营销API列表状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiListState", name = "营销API列表状态更新", paramStr = "apilistId,dataState,oldDataState", description = "")
	public void updateMarketingApiListState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销API列表修改
	 * @param domain 营销API列表域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiList", name = "营销API列表修改", paramStr = "mkMarketingApiListDomainBean", description = "")
	public void updateMarketingApiList(MkMarketingApiListDomainBean domain) throws ApiException;

	/**
	 * 获取营销API列表
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingApiList", name = "根据ID获取营销API列表", paramStr = "apilistId", description = "")
	public MkMarketingApiList getMarketingApiList(Integer id);

	/**
	 * 删除营销API列表
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingApiList", name = "根据ID删除营销API列表", paramStr = "apilistId", description = "")
	public void deleteMarketingApiList(Integer id) throws ApiException;

	/**
	 * 营销API列表分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingApiListPage", name = "营销API列表分页查询", paramStr = "map", description = "营销API列表分页查询")
	public QueryResult<MkMarketingApiList> queryMarketingApiListPage(Map<String, Object> map);


}

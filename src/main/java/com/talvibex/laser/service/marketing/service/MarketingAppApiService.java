package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingAppApiDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingAppApi;

import java.util.Map;

/**
 * 营销API表
 *
 */
@ApiService(id="marketingAppApiService",name="营销API表",description="营销API表")
public interface MarketingAppApiService extends BaseService {

	/**
	 * 营销API表新增
	 * @param domain 营销API表域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingAppApi", name = "营销API表新增", paramStr = "mkMarketingAppApiDomainBean", description = "")
	public void saveMarketingAppApi(MkMarketingAppApiDomainBean domain) throws ApiException;

	/**
	 * 营销API表状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingAppApiState", name = "营销API表状态更新", paramStr = "appapiId,dataState,oldDataState", description = "")
	public void updateMarketingAppApiState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销API表修改
	 * @param domain 营销API表域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingAppApi", name = "营销API表修改", paramStr = "mkMarketingAppApiDomainBean", description = "")
	public void updateMarketingAppApi(MkMarketingAppApiDomainBean domain) throws ApiException;

	/**
	 * 获取营销API表
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingAppApi", name = "根据ID获取营销API表", paramStr = "appapiId", description = "")
	public MkMarketingAppApi getMarketingAppApi(Integer id);

	/**
	 * 删除营销API表
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingAppApi", name = "根据ID删除营销API表", paramStr = "appapiId", description = "")
	public void deleteMarketingAppApi(Integer id) throws ApiException;

	/**
	 * 营销API表分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingAppApiPage", name = "营销API表分页查询", paramStr = "map", description = "营销API表分页查询")
	public QueryResult<MkMarketingAppApi> queryMarketingAppApiPage(Map<String, Object> map);


}

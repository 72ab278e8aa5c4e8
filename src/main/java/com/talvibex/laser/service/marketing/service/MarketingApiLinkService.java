/*
 * Declares the service contract for marketing link records under the id marketingApiLinkService,
 * with the same create, state-update, edit, fetch, delete and page operations as the history
 * contract. Writes take MkMarketingApiLinkDomainBean and reads return the MkMarketingApiLink
 * model. The paramStr names use the apilinkId prefix in place of the Java parameter name id, and
 * they map by position. Two extra members stand outside the usual set: a cache operation with no
 * arguments and a plain number getter.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiLinkDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiLink;

import java.util.Map;

/**
 * 营销关联
 *
 */
@ApiService(id="marketingApiLinkService",name="营销关联",description="营销关联")
public interface MarketingApiLinkService extends BaseService {

	/**
	 * 营销关联新增
	 * @param domain 关联域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingApiLink", name = "营销关联新增", paramStr = "mkMarketingApiLinkDomainBean", description = "")
	public void saveMarketingApiLink(MkMarketingApiLinkDomainBean domain) throws ApiException;

	/**
	 * 营销关联状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiLinkState", name = "营销关联状态更新", paramStr = "apilinkId,dataState,oldDataState", description = "")
	public void updateMarketingApiLinkState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销关联修改
	 * @param domain 关联域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingApiLink", name = "营销关联修改", paramStr = "mkMarketingApiLinkDomainBean", description = "")
	public void updateMarketingApiLink(MkMarketingApiLinkDomainBean domain) throws ApiException;

	/**
	 * 获取营销关联
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingApiLink", name = "根据ID获取营销关联", paramStr = "apilinkId", description = "")
	public MkMarketingApiLink getMarketingApiLink(Integer id);

	/**
	 * 删除营销关联
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingApiLink", name = "根据ID删除营销关联", paramStr = "apilinkId", description = "")
	public void deleteMarketingApiLink(Integer id) throws ApiException;

	/**
	 * 营销关联分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingApiLinkPage", name = "营销关联分页查询", paramStr = "map", description = "营销关联分页查询")
	public QueryResult<MkMarketingApiLink> queryMarketingApiLinkPage(Map<String, Object> map);

	/**
	 * Has an empty paramStr and returns void, so it takes no request input and hands nothing back.
	 * Any effect it has is on state kept outside this call.
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingApiLinkCache", name = "营销关联缓存", paramStr = "", description = "营销关联缓存")
	public void queryMarketingApiLinkCache();

	String getApilinkNo();


}

/*
 * Declares the remote operations on UmUconfig records under the service id umUconfigService with
 * um.uconfig.* codes. Alongside the id-based and code-based CRUD calls it offers location queries.
 * One looks up by area code. Others take a latitude and longitude pair for range checks and
 * nearest-record lookups. A per-tenant query returns a map. queryCatchUmuconfig has no parameters
 * and an empty paramStr and returns nothing, so whatever it does stays on the service side.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.model.UmUconfig;

import java.util.List;
import java.util.Map;

@ApiService(id = "umUconfigService", name = "用户服务范围", description = "用户服务范围服务")
public interface UmUconfigService extends BaseService{
	@ApiMethod(code = "um.uconfig.saveUmUconfig", name = "用户服务范围新增", paramStr = "umUconfigDomain", description = "用户服务范围新增")
	public String saveUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException ;

	@ApiMethod(code = "um.uconfig.saveUmUconfigBatch", name = "用户服务范围批量新增", paramStr = "umUconfigDomainList", description = "用户服务范围批量新增")
	public String saveUmUconfigBatch(List<UmUconfigDomain> umUconfigDomainList) throws ApiException ;

	@ApiMethod(code = "um.uconfig.updateUmUconfigState", name = "用户服务范围状态更新ID", paramStr = "uconfigId,dataState,oldDataState,map", description = "用户服务范围状态更新ID")
	public void updateUmUconfigState(Integer uconfigId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.uconfig.updateUmUconfigStateByCode", name = "用户服务范围状态更新CODE", paramStr = "tenantCode,uconfigCode,dataState,oldDataState,map", description = "用户服务范围状态更新CODE")
	public void updateUmUconfigStateByCode(String tenantCode, String uconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.uconfig.updateUmUconfig", name = "用户服务范围修改", paramStr = "umUconfigDomain", description = "用户服务范围修改")
	public void updateUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException ;

	@ApiMethod(code = "um.uconfig.getUmUconfig", name = "根据ID获取用户服务范围", paramStr = "uconfigId", description = "根据ID获取用户服务范围")
	public UmUconfig getUmUconfig(Integer id);

	@ApiMethod(code = "um.uconfig.deleteUmUconfig", name = "根据ID删除用户服务范围", paramStr = "uconfigId", description = "根据ID删除用户服务范围")
	public void deleteUmUconfig(Integer id) throws ApiException ;

	@ApiMethod(code = "um.uconfig.queryUmUconfigPage", name = "用户服务范围分页查询", paramStr = "map", description = "用户服务范围分页查询")
	public QueryResult<UmUconfig> queryUmUconfigPage(Map<String, Object> paramMap);

	/**
	 * Both ByCode methods take tenantCode before uconfigCode, the same order their paramStr gives.
	 */
	@ApiMethod(code = "um.uconfig.getUmUconfigByCode", name = "根据code获取用户服务范围", paramStr = "tenantCode,uconfigCode", description = "根据code获取用户服务范围")
	public UmUconfig getUmUconfigByCode(String tenantCode, String uconfigCode) throws ApiException ;

	@ApiMethod(code = "um.uconfig.deleteUmUconfigByCode", name = "根据code删除用户服务范围", paramStr = "tenantCode,uconfigCode", description = "根据code删除用户服务范围")
	public void deleteUmUconfigByCode(String tenantCode, String uconfigCode) throws ApiException ;

	/**
	 * paramStr lists areaCode before tenantCode, matching the Java order. Each result row is an
	 * untyped map rather than a UmUconfig, so callers read fields by key.
	 */
	@ApiMethod(code = "um.uconfig.queryCustClueRange", name = "根据areaCode查询客户服务范围", paramStr = "areaCode,tenantCode", description = "根据areaCode查询客户服务范围")
	public List<Map<String, Object>> queryCustClueRange(String areaCode, String tenantCode);


	/**
	 * lat and lng are primitive doubles, so they can never be null. Their paramStr order, lat
	 * before lng, must match the Java order. The result is a list, so several records may be
	 * returned for one point.
	 */
	@ApiMethod(code = "um.uconfig.checkRange", name = "根据经纬度查询是否在范围之间", paramStr = "lat,lng,tenantCode", description = "根据经纬度查询是否在范围之间")
	public List<UmUconfig> checkRange(double lat, double lng, String tenantCode);

	/**
	 * Takes the same three arguments as checkRange but returns a single UmUconfig instead of a
	 * list.
	 */
	@ApiMethod(code = "um.uconfig.getUmConfigNearest", name = "根据经纬度查询查询最近地址", paramStr = "lat,lng,tenantCode", description = "根据经纬度查询查询最近地址")
	public UmUconfig getUmConfigNearest(double lat, double lng, String tenantCode);


	/**
	 * Shares its ApiMethod name and description with getUmConfigNearest. It differs only by the
	 * extra goodsClass argument, which paramStr lists last, and by its own code.
	 */
	@ApiMethod(code = "um.uconfig.getUmConfigNearestGroupByClass", name = "根据经纬度查询查询最近地址", paramStr = "lat,lng,tenantCode,goodsClass", description = "根据经纬度查询查询最近地址")
	public UmUconfig getUmConfigNearestGroupByClass(double lat, double lng, String tenantCode, String goodsClass);

	/**
	 * Takes no arguments, which matches the empty paramStr. It is one of the few methods here that
	 * declares ApiException.
	 */
	@ApiMethod(code = "um.uconfig.queryCatchUmuconfig", name = "加载缓存数据", paramStr = "", description = "加载缓存数据")
	public void queryCatchUmuconfig() throws ApiException;

	/**
	 * Returns a plain string-keyed map for the given tenant, and this interface does not fix which
	 * keys it holds.
	 */
	@ApiMethod(code = "um.uconfig.queryWhRange", name = "获取当前仓库服务城市列表", paramStr = "tenantCode", description = "获取当前仓库服务城市列表")
	public Map<String, Object> queryWhRange(String tenantCode);
}

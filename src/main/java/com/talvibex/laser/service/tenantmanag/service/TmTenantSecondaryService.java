/*
 * Declares the remote operations for secondary tenant records under the service id
 * tmTenantSecondaryService, each with an ApiMethod code prefixed tm.tenantSecondary. and a
 * paramStr naming the parameters in signature order. The id-based methods take an Integer
 * secondaryId, while the code-based lookup, delete, count and page reads take untyped maps whose
 * keys the compiler does not check. Only the save, update, state and delete methods declare
 * ApiException.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantSecondaryDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import com.talvibex.laser.service.tenantmanag.model.TmTenantSecondary;
import java.util.List;
import java.util.Map;

/**
 * 二级租户
 */
@ApiService(id = "tmTenantSecondaryService", name = "二级租户", description = "二级租户")
public interface TmTenantSecondaryService extends BaseService {

	@ApiMethod(code = "tm.tenantSecondary.saveTenantSecondary", name = "saveTenantSecondary", paramStr = "tmTenantSecondaryDomain", description = "saveTenantSecondary")
	String saveTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain) throws ApiException;

	/**
	 * Changes only the state, by secondaryId, with the new dataState ahead of oldDataState and no
	 * extra map.
	 */
	@ApiMethod(code = "tm.tenantSecondary.updateTenantSecondaryState", name = "updateTenantSecondaryState", paramStr = "secondaryId,dataState,oldDataState", description = "updateTenantSecondaryState")
	void updateTenantSecondaryState(Integer secondaryId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "tm.tenantSecondary.updateTenantSecondary", name = "updateTenantSecondary", paramStr = "tmTenantSecondaryDomain", description = "updateTenantSecondary")
	void updateTenantSecondary(TmTenantSecondaryDomain tmTenantSecondaryDomain) throws ApiException;

	@ApiMethod(code = "tm.tenantSecondary.getTenantSecondary", name = "getTenantSecondary", paramStr = "secondaryId", description = "getTenantSecondary")
	TmTenantSecondary getTenantSecondary(Integer secondaryId);

	@ApiMethod(code = "tm.tenantSecondary.deleteTenantSecondary", name = "deleteTenantSecondary", paramStr = "secondaryId", description = "deleteTenantSecondary")
	void deleteTenantSecondary(Integer secondaryId) throws ApiException;

	@ApiMethod(code = "tm.tenantSecondary.queryTenantSecondaryPage", name = "queryTenantSecondaryPage", paramStr = "map", description = "queryTenantSecondaryPage")
	QueryResult<TmTenantSecondary> queryTenantSecondaryPage(Map<String, Object> map);

	/**
	 * Unlike the sibling services, this code lookup takes a map instead of tenantCode and code
	 * arguments, so callers must supply the key names the implementation reads.
	 */
	@ApiMethod(code = "tm.tenantSecondary.getTenantSecondaryByCode", name = "getTenantSecondaryByCode", paramStr = "map", description = "getTenantSecondaryByCode")
	TmTenantSecondary getTenantSecondaryByCode(Map<String, Object> map);

	@ApiMethod(code = "tm.tenantSecondary.delTenantSecondaryByCode", name = "delTenantSecondaryByCode", paramStr = "map", description = "delTenantSecondaryByCode")
	void delTenantSecondaryByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a tenantCode and a TmTenant used as search input; it returns nothing and declares no
	 * ApiException.
	 */
	@ApiMethod(code = "tm.tenantSecondary.addTenantSecondary", name = "addTenantSecondary", paramStr = "tenantCode,tmTenantSearch", description = "addTenantSecondary")
	void addTenantSecondary(String tenantCode, TmTenant tmTenantSearch);

	/**
	 * Takes a TmTenantSecondary as search input and returns one model, not a list.
	 */
	@ApiMethod(code = "tm.tenantSecondary.getTenantSecondaryByUnique", name = "getTenantSecondaryByUnique", paramStr = "tmTenantSecondarySearch", description = "getTenantSecondaryByUnique")
	TmTenantSecondary getTenantSecondaryByUnique(TmTenantSecondary tmTenantSecondarySearch);

	/**
	 * Returns bare Strings rather than model objects, with the paging criteria carried in
	 * paramMap.
	 */
	@ApiMethod(code = "tm.tenantSecondary.getTenantCodeListByPage", name = "getTenantCodeListByPage", paramStr = "paramMap", description = "getTenantCodeListByPage")
	List<String> getTenantCodeListByPage(Map<String, Object> paramMap);

	/**
	 * Returns a Map<String, Object> rather than an int, so the result's keys are another unchecked
	 * contract with the implementation.
	 */
	@ApiMethod(code = "tm.tenantSecondary.countTmTenantSecondaryByCode", name = "countTmTenantSecondaryByCode", paramStr = "queryMap", description = "countTmTenantSecondaryByCode")
	Map<String, Object> countTmTenantSecondaryByCode(Map<String, Object> queryMap);
}

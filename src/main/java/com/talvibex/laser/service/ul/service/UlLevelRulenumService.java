/*
 * Declares the remote contract for UlLevelRulenum records under @ApiService id
 * ulLevelRulenumService. It offers save, batch save, state change, update, get, delete and a paged
 * query, reachable by Integer levelRulenumId or by tenantCode plus levelRulenumCode. Unlike the
 * rule and configuration services, it has no no-argument cache method.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelRulenumDomain;
import com.talvibex.laser.service.ul.model.UlLevelRulenum;
import java.util.List;
import java.util.Map;

/**
 * 规则计数：会员在某规则下按日期累计的次数/数值。
 */
@ApiService(id = "ulLevelRulenumService", name = "规则计数", description = "规则计数服务")
public interface UlLevelRulenumService extends BaseService {

	/**
	 * Returns one String for a single domain object, and saveUlLevelRulenumBatch also returns only
	 * one String for its whole list.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.saveUlLevelRulenum", name = "saveUlLevelRulenum", paramStr = "ulLevelRulenumDomain", description = "saveUlLevelRulenum")
	String saveUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevelRulenum.saveUlLevelRulenumBatch", name = "saveUlLevelRulenumBatch", paramStr = "ulLevelRulenumDomainList", description = "saveUlLevelRulenumBatch")
	String saveUlLevelRulenumBatch(List<UlLevelRulenumDomain> ulLevelRulenumDomainList) throws ApiException;

	/**
	 * dataState and oldDataState are both Integer, so swapping them still compiles; the trailing
	 * map carries anything else, with keys this signature leaves open.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.updateUlLevelRulenumState", name = "updateUlLevelRulenumState", paramStr = "levelRulenumId,dataState,oldDataState,map", description = "updateUlLevelRulenumState")
	void updateUlLevelRulenumState(Integer levelRulenumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * tenantCode comes before levelRulenumCode, and both are Strings, so only the caller can make
	 * sure they are in the right order.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.updateUlLevelRulenumStateByCode", name = "updateUlLevelRulenumStateByCode", paramStr = "tenantCode,levelRulenumCode,dataState,oldDataState,map", description = "updateUlLevelRulenumStateByCode")
	void updateUlLevelRulenumStateByCode(String tenantCode, String levelRulenumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "ul.ulLevelRulenum.updateUlLevelRulenum", name = "updateUlLevelRulenum", paramStr = "ulLevelRulenumDomain", description = "updateUlLevelRulenum")
	void updateUlLevelRulenum(UlLevelRulenumDomain ulLevelRulenumDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getUlLevelRulenumByCode, so callers of this id lookup are
	 * not made to catch it.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.getUlLevelRulenum", name = "getUlLevelRulenum", paramStr = "levelRulenumId", description = "getUlLevelRulenum")
	UlLevelRulenum getUlLevelRulenum(Integer levelRulenumId);

	@ApiMethod(code = "ul.ulLevelRulenum.deleteUlLevelRulenum", name = "deleteUlLevelRulenum", paramStr = "levelRulenumId", description = "deleteUlLevelRulenum")
	void deleteUlLevelRulenum(Integer levelRulenumId) throws ApiException;

	/**
	 * The map is the only way to pass criteria; results are wrapped in QueryResult and no
	 * ApiException is declared.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.queryUlLevelRulenumPage", name = "queryUlLevelRulenumPage", paramStr = "map", description = "queryUlLevelRulenumPage")
	QueryResult<UlLevelRulenum> queryUlLevelRulenumPage(Map<String, Object> map);

	@ApiMethod(code = "ul.ulLevelRulenum.getUlLevelRulenumByCode", name = "getUlLevelRulenumByCode", paramStr = "tenantCode,levelRulenumCode", description = "getUlLevelRulenumByCode")
	UlLevelRulenum getUlLevelRulenumByCode(String tenantCode, String levelRulenumCode) throws ApiException;

	/**
	 * Deleting by code needs the tenantCode as well, since no method here accepts levelRulenumCode
	 * on its own.
	 */
	@ApiMethod(code = "ul.ulLevelRulenum.deleteUlLevelRulenumByCode", name = "deleteUlLevelRulenumByCode", paramStr = "tenantCode,levelRulenumCode", description = "deleteUlLevelRulenumByCode")
	void deleteUlLevelRulenumByCode(String tenantCode, String levelRulenumCode) throws ApiException;
}

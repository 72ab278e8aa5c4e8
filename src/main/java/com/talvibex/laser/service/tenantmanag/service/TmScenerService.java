/*
 * Declares the remote operations for scener records under the service id tmScenerService, each
 * with an ApiMethod code prefixed tm.scener. and a paramStr that lists the parameters in signature
 * order. Records are reached by Integer scenerId or by tenantCode followed by scenerCode; saves
 * and updates take TmScenerDomain, and reads return TmScener.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmScenerDomain;
import com.talvibex.laser.service.tenantmanag.model.TmScener;
import java.util.List;
import java.util.Map;

/**
 * 场景运营商
 */
@ApiService(id = "tmScenerService", name = "场景运营商", description = "场景运营商")
public interface TmScenerService extends BaseService {

	@ApiMethod(code = "tm.scener.saveScener", name = "saveScener", paramStr = "tmScenerDomain", description = "saveScener")
	String saveScener(TmScenerDomain tmScenerDomain) throws ApiException;

	/**
	 * One call carries the whole list and yields a single String result for it.
	 */
	@ApiMethod(code = "tm.scener.saveScenerBatch", name = "saveScenerBatch", paramStr = "tmScenerDomainList", description = "saveScenerBatch")
	String saveScenerBatch(List<TmScenerDomain> tmScenerDomainList) throws ApiException;

	/**
	 * Takes only the id and the two state values, with the new dataState ahead of oldDataState;
	 * unlike the SceneMenupri state updates, no extra map is passed.
	 */
	@ApiMethod(code = "tm.scener.updateScenerState", name = "updateScenerState", paramStr = "scenerId,dataState,oldDataState", description = "updateScenerState")
	void updateScenerState(Integer scenerId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "tm.scener.updateScenerStateByCode", name = "updateScenerStateByCode", paramStr = "tenantCode,scenerCode,dataState,oldDataState", description = "updateScenerStateByCode")
	void updateScenerStateByCode(String tenantCode, String scenerCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "tm.scener.updateScener", name = "updateScener", paramStr = "tmScenerDomain", description = "updateScener")
	void updateScener(TmScenerDomain tmScenerDomain) throws ApiException;

	/**
	 * Reads by id without declaring ApiException, unlike getScenerByCode.
	 */
	@ApiMethod(code = "tm.scener.getScener", name = "getScener", paramStr = "scenerId", description = "getScener")
	TmScener getScener(Integer scenerId);

	@ApiMethod(code = "tm.scener.deleteScener", name = "deleteScener", paramStr = "scenerId", description = "deleteScener")
	void deleteScener(Integer scenerId) throws ApiException;

	/**
	 * Paging and filter criteria come only through the untyped map, so its key names are an
	 * unchecked contract with the implementation.
	 */
	@ApiMethod(code = "tm.scener.queryScenerPage", name = "queryScenerPage", paramStr = "map", description = "queryScenerPage")
	QueryResult<TmScener> queryScenerPage(Map<String, Object> map);

	@ApiMethod(code = "tm.scener.getScenerByCode", name = "getScenerByCode", paramStr = "tenantCode,scenerCode", description = "getScenerByCode")
	TmScener getScenerByCode(String tenantCode, String scenerCode) throws ApiException;

	@ApiMethod(code = "tm.scener.deleteScenerByCode", name = "deleteScenerByCode", paramStr = "tenantCode,scenerCode", description = "deleteScenerByCode")
	void deleteScenerByCode(String tenantCode, String scenerCode) throws ApiException;
}

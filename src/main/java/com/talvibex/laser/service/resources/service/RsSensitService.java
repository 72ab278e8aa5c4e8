/*
 * Declares the API for sensitive-word records under the service id rsSensitService, with codes of
 * the form rs.sensit.<method>. It offers the usual save, batch save, state change, update, get,
 * delete and paged query. Unlike the neighbouring tag service, it also has a batch delete by a
 * list of ids.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSensitDomain;
import com.talvibex.laser.service.resources.model.RsSensit;

import java.util.List;
import java.util.Map;

/**
 * 敏感词 service: the api methods its implementation serves.
 */
@ApiService(id = "rsSensitService", name = "敏感词", description = "敏感词")
public interface RsSensitService extends BaseService {

	/**
	 * Returns one String for the saved record.
	 */
	@ApiMethod(code = "rs.sensit.saveSensit", name = "saveSensit", paramStr = "rsSensitDomain", description = "saveSensit")
	String saveSensit(RsSensitDomain rsSensitDomain) throws ApiException;

	@ApiMethod(code = "rs.sensit.saveSensitBatch", name = "saveSensitBatch", paramStr = "rsSensitDomainList", description = "saveSensitBatch")
	String saveSensitBatch(List<RsSensitDomain> rsSensitDomainList) throws ApiException;

	/**
	 * dataState is the target state and oldDataState the expected current one. paramStr names the
	 * map parameter map, although the Java name is paramMap.
	 */
	@ApiMethod(code = "rs.sensit.updateSensitState", name = "updateSensitState", paramStr = "sensitId,dataState,oldDataState,map", description = "updateSensitState")
	void updateSensitState(Integer sensitId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The state change by code is scoped by tenant code plus sensitive-word code.
	 */
	@ApiMethod(code = "rs.sensit.updateSensitStateByCode", name = "updateSensitStateByCode", paramStr = "tenantCode,sensitCode,dataState,oldDataState,map", description = "updateSensitStateByCode")
	void updateSensitStateByCode(String tenantCode, String sensitCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "rs.sensit.updateSensit", name = "updateSensit", paramStr = "rsSensitDomain", description = "updateSensit")
	void updateSensit(RsSensitDomain rsSensitDomain) throws ApiException;

	/**
	 * Returns the model RsSensit and declares no ApiException.
	 */
	@ApiMethod(code = "rs.sensit.getSensit", name = "getSensit", paramStr = "sensitId", description = "getSensit")
	RsSensit getSensit(Integer sensitId);

	@ApiMethod(code = "rs.sensit.deleteSensit", name = "deleteSensit", paramStr = "sensitId", description = "deleteSensit")
	void deleteSensit(Integer sensitId) throws ApiException;

	/**
	 * The Java parameter is paramMap, but paramStr publishes it as map.
	 */
	@ApiMethod(code = "rs.sensit.querySensitPage", name = "querySensitPage", paramStr = "map", description = "querySensitPage")
	QueryResult<RsSensit> querySensitPage(Map<String, Object> paramMap);

	/**
	 * A lookup needs both the tenant code and the word code.
	 */
	@ApiMethod(code = "rs.sensit.getSensitByCode", name = "getSensitByCode", paramStr = "tenantCode,sensitCode", description = "getSensitByCode")
	RsSensit getSensitByCode(String tenantCode, String sensitCode) throws ApiException;

	/**
	 * Deletes by the tenant and code pair used in getSensitByCode.
	 */
	@ApiMethod(code = "rs.sensit.deleteSensitByCode", name = "deleteSensitByCode", paramStr = "tenantCode,sensitCode", description = "deleteSensitByCode")
	void deleteSensitByCode(String tenantCode, String sensitCode) throws ApiException;

	/**
	 * The only method in this interface that takes a list of ids for deletion, published under the
	 * parameter name idList.
	 */
	@ApiMethod(code = "rs.sensit.deleteSensitByIdBatch", name = "deleteSensitByIdBatch", paramStr = "idList", description = "deleteSensitByIdBatch")
	void deleteSensitByIdBatch(List<Integer> idList) throws ApiException;
}


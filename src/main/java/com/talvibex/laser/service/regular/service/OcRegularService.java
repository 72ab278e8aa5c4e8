/*
 * Declares the remote operations on regular records under the service id regularListService, with
 * codes prefixed oc.regularList. Saves and updates take OcRegularDomain beans, while reads return
 * OcRegular models, and paging goes through queryregularPage's QueryResult. As in the goods
 * service, each paramStr repeats the method's parameter names in order.
 */
package com.talvibex.laser.service.regular.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.regular.domain.OcRegularDomain;
import com.talvibex.laser.service.regular.model.OcRegular;
import java.util.List;
import java.util.Map;

@ApiService(id = "regularListService", name = "OcRegularService", description = "OcRegularService")
public interface OcRegularService extends BaseService {

	@ApiMethod(code = "oc.regularList.saveregular", name = "saveregular", paramStr = "ocRegularDomain", description = "")
	String saveregular(OcRegularDomain ocRegularDomain) throws ApiException;

	@ApiMethod(code = "oc.regularList.saveregularBatch", name = "saveregularBatch", paramStr = "ocRegularDomainList", description = "")
	String saveregularBatch(List<OcRegularDomain> ocRegularDomainList) throws ApiException;

	/**
	 * Besides the id, takes the target dataState, an oldDataState and a paramsMap;
	 * OcRegularMapper's state updates, by contrast, accept a single Map.
	 */
	@ApiMethod(code = "oc.regularList.updateregularState", name = "updateregularState", paramStr = "regularId,dataState,oldDataState,paramsMap", description = "")
	void updateregularState(Integer regularId, Integer dataState,Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

	/**
	 * Keys on the tenantCode and regularCode pair, the same pair that getregularByCode and
	 * deleteregularByCode take.
	 */
	@ApiMethod(code = "oc.regularList.updateregularStateByCode", name = "updateregularStateByCode", paramStr = "tenantCode,regularCode,dataState,oldDataState,paramsMap", description = "")
	void updateregularStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsMap) throws ApiException;

	@ApiMethod(code = "oc.regularList.updateregular", name = "updateregular", paramStr = "ocRegularDomain", description = "")
	void updateregular(OcRegularDomain ocRegularDomain) throws ApiException;

	/**
	 * No ApiException is declared here or on queryregularPage, so failures from either can only
	 * surface as unchecked exceptions.
	 */
	@ApiMethod(code = "oc.regularList.getregular", name = "getregular", paramStr = "regularId", description = "")
	OcRegular getregular(Integer regularId);

	@ApiMethod(code = "oc.regularList.deleteregular", name = "deleteregular", paramStr = "regularId", description = "")
	void deleteregular(Integer regularId) throws ApiException;

	/**
	 * Takes one map of filter values; OcRegularMapper's query and count accept the same
	 * Map<String, Object> type.
	 */
	@ApiMethod(code = "oc.regularList.queryregularPage", name = "queryregularPage", paramStr = "paramMap", description = "")
	QueryResult<OcRegular> queryregularPage(Map<String, Object> paramMap);

	@ApiMethod(code = "oc.regularList.getregularByCode", name = "getregularByCode", paramStr = "tenantCode,regularCode", description = "")
	OcRegular getregularByCode(String tenantCode, String regularCode) throws ApiException;

	@ApiMethod(code = "oc.regularList.deleteregularByCode", name = "deleteregularByCode", paramStr = "tenantCode,regularCode", description = "")
	void deleteregularByCode(String tenantCode, String regularCode) throws ApiException;
}

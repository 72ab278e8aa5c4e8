/*
 * Declares the remote operations for PtPotentialSendApi records (潜客发送API), each bound to a code
 * under the prefix "pt.PtPotentialSendApi.". Records are written from PtPotentialSendApiDomain
 * objects and are addressed either by potentialsendapiId or by tenantCode with
 * potentialsendapiCode. Besides the save, state, update, get, delete and page methods, it also
 * pages PtPotentialSendApiconf rows, the same type the configuration service in this package
 * returns.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendApi;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendApiService" (潜客发送API); its methods are those PtPotentialSendApiServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendApiService", name = "潜客发送API", description = "潜客发送API服务")
public interface PtPotentialSendApiService extends BaseService {

	/**
	 * paramStr names the single domain argument, and the save returns a String to the caller.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.savePtPotentialSendApi", name = "savePtPotentialSendApi", paramStr = "ptPotentialSendApiDomain", description = "savePtPotentialSendApi")
	String savePtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) throws ApiException;

	/**
	 * Batch save of a list of domains, returning one String for the whole list.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.savePtPotentialSendApiBatch", name = "savePtPotentialSendApiBatch", paramStr = "ptPotentialSendApiDomainList", description = "savePtPotentialSendApiBatch")
	String savePtPotentialSendApiBatch(List<PtPotentialSendApiDomain> ptPotentialSendApiDomainList) throws ApiException;

	/**
	 * Here the trailing map parameter is named exDataState, and paramStr repeats that name.
	 * Renaming the parameter therefore means editing both places.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.updatePtPotentialSendApiState", name = "updatePtPotentialSendApiState", paramStr = "potentialsendapiId,dataState,oldDataState,exDataState", description = "updatePtPotentialSendApiState")
	void updatePtPotentialSendApiState(Integer potentialsendapiId, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException;

	/**
	 * The by-code form of the state change; paramStr lists tenantCode, potentialsendapiCode,
	 * dataState, oldDataState and exDataState, which is exactly the signature order.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.updatePtPotentialSendApiStateByCode", name = "updatePtPotentialSendApiStateByCode", paramStr = "tenantCode,potentialsendapiCode,dataState,oldDataState,exDataState", description = "updatePtPotentialSendApiStateByCode")
	void updatePtPotentialSendApiStateByCode(String tenantCode, String potentialsendapiCode, Integer dataState, Integer oldDataState, Map<String, Object> exDataState) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendApi.updatePtPotentialSendApi", name = "updatePtPotentialSendApi", paramStr = "ptPotentialSendApiDomain", description = "updatePtPotentialSendApi")
	void updatePtPotentialSendApi(PtPotentialSendApiDomain ptPotentialSendApiDomain) throws ApiException;

	/**
	 * The id lookup declares no ApiException, while getPtPotentialSendApiByCode does.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.getPtPotentialSendApi", name = "getPtPotentialSendApi", paramStr = "potentialsendapiId", description = "getPtPotentialSendApi")
	PtPotentialSendApi getPtPotentialSendApi(Integer potentialsendapiId);

	@ApiMethod(code = "pt.PtPotentialSendApi.deletePtPotentialSendApi", name = "deletePtPotentialSendApi", paramStr = "potentialsendapiId", description = "deletePtPotentialSendApi")
	void deletePtPotentialSendApi(Integer potentialsendapiId) throws ApiException;

	/**
	 * Criteria come in an untyped map, and the rows are returned inside a QueryResult.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.queryPtPotentialSendApiPage", name = "queryPtPotentialSendApiPage", paramStr = "map", description = "queryPtPotentialSendApiPage")
	QueryResult<PtPotentialSendApi> queryPtPotentialSendApiPage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialSendApi.getPtPotentialSendApiByCode", name = "getPtPotentialSendApiByCode", paramStr = "tenantCode,potentialsendapiCode", description = "getPtPotentialSendApiByCode")
	PtPotentialSendApi getPtPotentialSendApiByCode(String tenantCode, String potentialsendapiCode) throws ApiException;

	/**
	 * Code-keyed delete, the counterpart of deletePtPotentialSendApi by id.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.deletePtPotentialSendApiByCode", name = "deletePtPotentialSendApiByCode", paramStr = "tenantCode,potentialsendapiCode", description = "deletePtPotentialSendApiByCode")
	void deletePtPotentialSendApiByCode(String tenantCode, String potentialsendapiCode) throws ApiException;

	/**
	 * Returns configuration rows although it sits under the PtPotentialSendApi code prefix. Its
	 * code differs from queryPtPotentialSendApiconfPage in PtPotentialSendApiconfService, so a
	 * caller reaches one or the other by the code it sends.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApi.queryPotentialsendApiconfPage", name = "queryPotentialsendApiconfPage", paramStr = "map", description = "queryPotentialsendApiconfPage")
	QueryResult<PtPotentialSendApiconf> queryPotentialsendApiconfPage(Map<String, Object> map);
}

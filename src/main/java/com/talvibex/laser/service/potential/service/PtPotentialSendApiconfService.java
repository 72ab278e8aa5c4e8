/*
 * Declares the remote operations for PtPotentialSendApiconf records (潜客发送API配置), each bound to a
 * code under the prefix "pt.PtPotentialSendApiconf.". Records are written from
 * PtPotentialSendApiconfDomain objects and read back as PtPotentialSendApiconf models. They are
 * addressed by potentialsendapiconfId or by tenantCode with potentialsendapiconfCode.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendApiconfDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendApiconfService" (潜客发送API配置); its methods are those PtPotentialSendApiconfServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendApiconfService", name = "潜客发送API配置", description = "潜客发送API配置服务")
public interface PtPotentialSendApiconfService extends BaseService {

	/**
	 * Saves one domain, named in paramStr, and returns a String to the caller.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.savePtPotentialSendApiconf", name = "savePtPotentialSendApiconf", paramStr = "ptPotentialSendApiconfDomain", description = "savePtPotentialSendApiconf")
	String savePtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) throws ApiException;

	/**
	 * List form of the save; a single String answers for the whole batch.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.savePtPotentialSendApiconfBatch", name = "savePtPotentialSendApiconfBatch", paramStr = "ptPotentialSendApiconfDomainList", description = "savePtPotentialSendApiconfBatch")
	String savePtPotentialSendApiconfBatch(List<PtPotentialSendApiconfDomain> ptPotentialSendApiconfDomainList) throws ApiException;

	/**
	 * The map parameter is called paramExpand in this interface, in both the signature and
	 * paramStr, whereas the other two services name it map and exDataState.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.updatePtPotentialSendApiconfState", name = "updatePtPotentialSendApiconfState", paramStr = "potentialsendapiconfId,dataState,oldDataState,paramExpand", description = "updatePtPotentialSendApiconfState")
	void updatePtPotentialSendApiconfState(Integer potentialsendapiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException;

	/**
	 * By-code state change; tenantCode and potentialsendapiconfCode replace the id, and the
	 * remaining three arguments keep the same order as the id form.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.updatePtPotentialSendApiconfStateByCode", name = "updatePtPotentialSendApiconfStateByCode", paramStr = "tenantCode,potentialsendapiconfCode,dataState,oldDataState,paramExpand", description = "updatePtPotentialSendApiconfStateByCode")
	void updatePtPotentialSendApiconfStateByCode(String tenantCode, String potentialsendapiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramExpand) throws ApiException;

	/**
	 * Update takes the whole domain object, so any record key has to travel inside it rather than
	 * as a separate argument.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.updatePtPotentialSendApiconf", name = "updatePtPotentialSendApiconf", paramStr = "ptPotentialSendApiconfDomain", description = "updatePtPotentialSendApiconf")
	void updatePtPotentialSendApiconf(PtPotentialSendApiconfDomain ptPotentialSendApiconfDomain) throws ApiException;

	/**
	 * Id lookup that, unlike the by-code lookup, declares no ApiException.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.getPtPotentialSendApiconf", name = "getPtPotentialSendApiconf", paramStr = "potentialsendapiconfId", description = "getPtPotentialSendApiconf")
	PtPotentialSendApiconf getPtPotentialSendApiconf(Integer potentialsendapiconfId);

	/**
	 * Deletes by the integer id; deletePtPotentialSendApiconfByCode below is the tenant-and-code
	 * form.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.deletePtPotentialSendApiconf", name = "deletePtPotentialSendApiconf", paramStr = "potentialsendapiconfId", description = "deletePtPotentialSendApiconf")
	void deletePtPotentialSendApiconf(Integer potentialsendapiconfId) throws ApiException;

	/**
	 * Filter and paging values are passed as an untyped map, with results wrapped in QueryResult;
	 * it is this service's own paging code, separate from queryPotentialsendApiconfPage.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.queryPtPotentialSendApiconfPage", name = "queryPtPotentialSendApiconfPage", paramStr = "map", description = "queryPtPotentialSendApiconfPage")
	QueryResult<PtPotentialSendApiconf> queryPtPotentialSendApiconfPage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialSendApiconf.getPtPotentialSendApiconfByCode", name = "getPtPotentialSendApiconfByCode", paramStr = "tenantCode,potentialsendapiconfCode", description = "getPtPotentialSendApiconfByCode")
	PtPotentialSendApiconf getPtPotentialSendApiconfByCode(String tenantCode, String potentialsendapiconfCode) throws ApiException;

	/**
	 * Code-keyed delete taking the tenant first, matching the order used by
	 * getPtPotentialSendApiconfByCode.
	 */
	@ApiMethod(code = "pt.PtPotentialSendApiconf.deletePtPotentialSendApiconfByCode", name = "deletePtPotentialSendApiconfByCode", paramStr = "tenantCode,potentialsendapiconfCode", description = "deletePtPotentialSendApiconfByCode")
	void deletePtPotentialSendApiconfByCode(String tenantCode, String potentialsendapiconfCode) throws ApiException;
}

/*
 * Declares the remote contract for PtPotentialSendListbak records. It covers saving one
 * PtPotentialSendListbakDomain or a list, changing state, updating, fetching, deleting and a
 * map-driven page query. Identifiers carry plain names: the Integer key is id, and the string key
 * is code, always given after tenantCode. Every @ApiMethod code is pt.PtPotentialSendListbak. plus
 * the method name. Writes take the domain type, while the getters and the query return the
 * PtPotentialSendListbak model.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListbakDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendListbak;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendListbakService" (潜客发送明细备份); its methods are those PtPotentialSendListbakServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendListbakService", name = "潜客发送明细备份", description = "潜客发送明细备份服务")
public interface PtPotentialSendListbakService extends BaseService {

	@ApiMethod(code = "pt.PtPotentialSendListbak.savePtPotentialSendListbak", name = "savePtPotentialSendListbak", paramStr = "ptPotentialSendListbakDomain", description = "savePtPotentialSendListbak")
	String savePtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) throws ApiException;

	/**
	 * Both save calls return a single String; the batch gives one for the whole list, not a list
	 * of results.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.savePtPotentialSendListbakBatch", name = "savePtPotentialSendListbakBatch", paramStr = "ptPotentialSendListbakDomainList", description = "savePtPotentialSendListbakBatch")
	String savePtPotentialSendListbakBatch(List<PtPotentialSendListbakDomain> ptPotentialSendListbakDomainList) throws ApiException;

	/**
	 * Two state values and an extra-parameter map travel together, and the target record is chosen
	 * by id alone.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.updatePtPotentialSendListbakState", name = "updatePtPotentialSendListbakState", paramStr = "id,dataState,oldDataState,map", description = "updatePtPotentialSendListbakState")
	void updatePtPotentialSendListbakState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same state change, but the record is found by tenantCode and code instead of id.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.updatePtPotentialSendListbakStateByCode", name = "updatePtPotentialSendListbakStateByCode", paramStr = "tenantCode,code,dataState,oldDataState,map", description = "updatePtPotentialSendListbakStateByCode")
	void updatePtPotentialSendListbakStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendListbak.updatePtPotentialSendListbak", name = "updatePtPotentialSendListbak", paramStr = "ptPotentialSendListbakDomain", description = "updatePtPotentialSendListbak")
	void updatePtPotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) throws ApiException;

	/**
	 * Declares no ApiException, like the page query, while the by-code getter does.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.getPtPotentialSendListbak", name = "getPtPotentialSendListbak", paramStr = "id", description = "getPtPotentialSendListbak")
	PtPotentialSendListbak getPtPotentialSendListbak(Integer id);

	@ApiMethod(code = "pt.PtPotentialSendListbak.deletePtPotentialSendListbak", name = "deletePtPotentialSendListbak", paramStr = "id", description = "deletePtPotentialSendListbak")
	void deletePtPotentialSendListbak(Integer id) throws ApiException;

	/**
	 * The map carries every criterion, so callers must use the keys the implementation reads;
	 * results come back inside a QueryResult.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.queryPtPotentialSendListbakPage", name = "queryPtPotentialSendListbakPage", paramStr = "map", description = "queryPtPotentialSendListbakPage")
	QueryResult<PtPotentialSendListbak> queryPtPotentialSendListbakPage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialSendListbak.getPtPotentialSendListbakByCode", name = "getPtPotentialSendListbakByCode", paramStr = "tenantCode,code", description = "getPtPotentialSendListbakByCode")
	PtPotentialSendListbak getPtPotentialSendListbakByCode(String tenantCode, String code) throws ApiException;

	/**
	 * By-code counterpart of the by-id delete, taking tenantCode before code.
	 */
	@ApiMethod(code = "pt.PtPotentialSendListbak.deletePtPotentialSendListbakByCode", name = "deletePtPotentialSendListbakByCode", paramStr = "tenantCode,code", description = "deletePtPotentialSendListbakByCode")
	void deletePtPotentialSendListbakByCode(String tenantCode, String code) throws ApiException;
}

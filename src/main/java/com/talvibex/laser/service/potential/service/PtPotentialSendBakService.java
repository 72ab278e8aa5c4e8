/*
 * Declares the remote contract for PtPotentialSendBak records. It covers saving one record or a
 * list, changing state, a full update, fetching, deleting and a map-driven page query. A record is
 * addressed either by its Integer id or by the pair tenantCode and potentialsendbakCode, and each
 * call taking an id has a by-code twin. Each @ApiMethod code is pt.PtPotentialSendBak. followed by
 * the method name, and each paramStr lists the parameter names in declaration order. Saves and
 * updates take the PtPotentialSendBakDomain form, while the getters and the query hand back the
 * PtPotentialSendBak model.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendBakDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendBak;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendBakService" (潜客发送备份); its methods are those PtPotentialSendBakServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendBakService", name = "潜客发送备份", description = "潜客发送备份服务")
public interface PtPotentialSendBakService extends BaseService {

	/**
	 * Returns a String rather than the saved model.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.savePtPotentialSendBak", name = "savePtPotentialSendBak", paramStr = "ptPotentialSendBakDomain", description = "savePtPotentialSendBak")
	String savePtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException;

	/**
	 * The batch form also returns one String for the whole list, not one result per element.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.savePtPotentialSendBakBatch", name = "savePtPotentialSendBakBatch", paramStr = "ptPotentialSendBakDomainList", description = "savePtPotentialSendBakBatch")
	String savePtPotentialSendBakBatch(List<PtPotentialSendBakDomain> ptPotentialSendBakDomainList) throws ApiException;

	/**
	 * Carries two state values, dataState and oldDataState, plus a map of extra parameters, all
	 * applied to the record picked by its Integer id.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.updatePtPotentialSendBakState", name = "updatePtPotentialSendBakState", paramStr = "potentialsendbakId,dataState,oldDataState,map", description = "updatePtPotentialSendBakState")
	void updatePtPotentialSendBakState(Integer potentialsendbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same shape as the by-id state change, with tenantCode and potentialsendbakCode taking the
	 * place of the id.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.updatePtPotentialSendBakStateByCode", name = "updatePtPotentialSendBakStateByCode", paramStr = "tenantCode,potentialsendbakCode,dataState,oldDataState,map", description = "updatePtPotentialSendBakStateByCode")
	void updatePtPotentialSendBakStateByCode(String tenantCode, String potentialsendbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendBak.updatePtPotentialSendBak", name = "updatePtPotentialSendBak", paramStr = "ptPotentialSendBakDomain", description = "updatePtPotentialSendBak")
	void updatePtPotentialSendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException;

	/**
	 * Like the page query, declares no ApiException, so a failure here can only surface as an
	 * unchecked exception.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.getPtPotentialSendBak", name = "getPtPotentialSendBak", paramStr = "potentialsendbakId", description = "getPtPotentialSendBak")
	PtPotentialSendBak getPtPotentialSendBak(Integer potentialsendbakId);

	@ApiMethod(code = "pt.PtPotentialSendBak.deletePtPotentialSendBak", name = "deletePtPotentialSendBak", paramStr = "potentialsendbakId", description = "deletePtPotentialSendBak")
	void deletePtPotentialSendBak(Integer potentialsendbakId) throws ApiException;

	/**
	 * All criteria arrive in one untyped map, so the keys it must hold are fixed by the
	 * implementation, not by this signature.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.queryPtPotentialSendBakPage", name = "queryPtPotentialSendBakPage", paramStr = "map", description = "queryPtPotentialSendBakPage")
	QueryResult<PtPotentialSendBak> queryPtPotentialSendBakPage(Map<String, Object> map);

	/**
	 * Throws ApiException, unlike the by-id getter.
	 */
	@ApiMethod(code = "pt.PtPotentialSendBak.getPtPotentialSendBakByCode", name = "getPtPotentialSendBakByCode", paramStr = "tenantCode,potentialsendbakCode", description = "getPtPotentialSendBakByCode")
	PtPotentialSendBak getPtPotentialSendBakByCode(String tenantCode, String potentialsendbakCode) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendBak.deletePtPotentialSendBakByCode", name = "deletePtPotentialSendBakByCode", paramStr = "tenantCode,potentialsendbakCode", description = "deletePtPotentialSendBakByCode")
	void deletePtPotentialSendBakByCode(String tenantCode, String potentialsendbakCode) throws ApiException;
}

/*
 * Declares the remote contract for PtPotentialSend records. Alongside save, state-change, update,
 * fetch, delete and page-query calls, it has three that reach other record types or take no input.
 * saveChannelsendBak accepts a PtPotentialSendBakDomain, saveSendChannelsend takes a
 * PtPotentialSend and returns a list of PtPotentialSendList models, and autoSend takes nothing.
 * Records are addressed by Integer potentialsendId or by tenantCode with potentialsendCode. Every
 * @ApiMethod code is pt.PtPotentialSend. followed by the method name.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendBakDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendService" (潜客发送); its methods are those PtPotentialSendServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendService", name = "潜客发送", description = "潜客发送服务")
public interface PtPotentialSendService extends BaseService {

	@ApiMethod(code = "pt.PtPotentialSend.savePtPotentialSend", name = "savePtPotentialSend", paramStr = "ptPotentialSendDomain", description = "savePtPotentialSend")
	String savePtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) throws ApiException;

	/**
	 * Returns a list of PtPotentialSend models, while the single save returns a String.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.savePtPotentialSendBatch", name = "savePtPotentialSendBatch", paramStr = "ptPotentialSendDomainList", description = "savePtPotentialSendBatch")
	List<PtPotentialSend> savePtPotentialSendBatch(List<PtPotentialSendDomain> ptPotentialSendDomainList) throws ApiException;

	/**
	 * The extra-parameter map is named paramMap here, and paramStr carries that same name
	 * alongside the id and the two state values.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.updatePtPotentialSendState", name = "updatePtPotentialSendState", paramStr = "potentialsendId,dataState,oldDataState,paramMap", description = "updatePtPotentialSendState")
	void updatePtPotentialSendState(Integer potentialsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * By-code form of the state change, keyed by tenantCode and potentialsendCode.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.updatePtPotentialSendStateByCode", name = "updatePtPotentialSendStateByCode", paramStr = "tenantCode,potentialsendCode,dataState,oldDataState,paramMap", description = "updatePtPotentialSendStateByCode")
	void updatePtPotentialSendStateByCode(String tenantCode, String potentialsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSend.updatePtPotentialSend", name = "updatePtPotentialSend", paramStr = "ptPotentialSendDomain", description = "updatePtPotentialSend")
	void updatePtPotentialSend(PtPotentialSendDomain ptPotentialSendDomain) throws ApiException;

	/**
	 * Declares no ApiException, as do the page query, saveSendChannelsend and autoSend.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.getPtPotentialSend", name = "getPtPotentialSend", paramStr = "potentialsendId", description = "getPtPotentialSend")
	PtPotentialSend getPtPotentialSend(Integer potentialsendId);

	@ApiMethod(code = "pt.PtPotentialSend.deletePtPotentialSend", name = "deletePtPotentialSend", paramStr = "potentialsendId", description = "deletePtPotentialSend")
	void deletePtPotentialSend(Integer potentialsendId) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSend.queryPtPotentialSendPage", name = "queryPtPotentialSendPage", paramStr = "map", description = "queryPtPotentialSendPage")
	QueryResult<PtPotentialSend> queryPtPotentialSendPage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialSend.getPtPotentialSendByCode", name = "getPtPotentialSendByCode", paramStr = "tenantCode,potentialsendCode", description = "getPtPotentialSendByCode")
	PtPotentialSend getPtPotentialSendByCode(String tenantCode, String potentialsendCode) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSend.deletePtPotentialSendByCode", name = "deletePtPotentialSendByCode", paramStr = "tenantCode,potentialsendCode", description = "deletePtPotentialSendByCode")
	void deletePtPotentialSendByCode(String tenantCode, String potentialsendCode) throws ApiException;

	/**
	 * Takes the PtPotentialSendBakDomain type that PtPotentialSendBakService also saves, but under
	 * this service's code prefix, and returns a String.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.saveChannelsendBak", name = "saveChannelsendBak", paramStr = "ptPotentialSendBakDomain", description = "saveChannelsendBak")
	String saveChannelsendBak(PtPotentialSendBakDomain ptPotentialSendBakDomain) throws ApiException;

	/**
	 * Declares no ApiException, so a caller receives either the list or an unchecked exception.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.saveSendChannelsend", name = "saveSendChannelsend", paramStr = "ptPotentialSend", description = "saveSendChannelsend")
	List<PtPotentialSendList> saveSendChannelsend(PtPotentialSend ptPotentialSend);

	/**
	 * With no parameters, an empty paramStr and a void result, any records it handles must be
	 * found by the implementation itself.
	 */
	@ApiMethod(code = "pt.PtPotentialSend.autoSend", name = "autoSend", paramStr = "", description = "autoSend")
	void autoSend();
}

/*
 * Declares the remote contract for PtPotentialSendList records. It offers save, state-change,
 * update, fetch, delete and page-query calls, addressed by Integer id or by tenantCode plus
 * potentialsendlistCode. Three more calls go further: one takes a PtPotentialSendListbakDomain,
 * one takes no parameters at all, and one takes the PtPotentialSendList model itself instead of
 * its domain form. Each @ApiMethod code is pt.PtPotentialSendList. followed by the method name,
 * with paramStr naming the parameters in signature order.
 */
package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListbakDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import java.util.List;
import java.util.Map;

/**
 * Service registered under the id "ptPotentialSendListService" (潜客发送明细); its methods are those PtPotentialSendListServiceImpl
 * implements.
 */
@ApiService(id = "ptPotentialSendListService", name = "潜客发送明细", description = "潜客发送明细服务")
public interface PtPotentialSendListService extends BaseService {

	@ApiMethod(code = "pt.PtPotentialSendList.savePtPotentialSendList", name = "savePtPotentialSendList", paramStr = "ptPotentialSendListDomain", description = "savePtPotentialSendList")
	String savePtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) throws ApiException;

	/**
	 * Unlike the single save, which gives back a String, the batch save returns a list of
	 * PtPotentialSendList models.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.savePtPotentialSendListBatch", name = "savePtPotentialSendListBatch", paramStr = "ptPotentialSendListDomainList", description = "savePtPotentialSendListBatch")
	List<PtPotentialSendList> savePtPotentialSendListBatch(List<PtPotentialSendListDomain> ptPotentialSendListDomainList) throws ApiException;

	/**
	 * Two state values and a map of extra parameters, applied to the record with this Integer id.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.updatePtPotentialSendListState", name = "updatePtPotentialSendListState", paramStr = "potentialsendlistId,dataState,oldDataState,map", description = "updatePtPotentialSendListState")
	void updatePtPotentialSendListState(Integer potentialsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The by-code twin of the state change above, keyed by tenantCode and potentialsendlistCode.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.updatePtPotentialSendListStateByCode", name = "updatePtPotentialSendListStateByCode", paramStr = "tenantCode,potentialsendlistCode,dataState,oldDataState,map", description = "updatePtPotentialSendListStateByCode")
	void updatePtPotentialSendListStateByCode(String tenantCode, String potentialsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendList.updatePtPotentialSendList", name = "updatePtPotentialSendList", paramStr = "ptPotentialSendListDomain", description = "updatePtPotentialSendList")
	void updatePtPotentialSendList(PtPotentialSendListDomain ptPotentialSendListDomain) throws ApiException;

	/**
	 * Declares no ApiException, as with the page query and loadSendPotentialsendlistProcess, so
	 * failures here can only be unchecked exceptions.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.getPtPotentialSendList", name = "getPtPotentialSendList", paramStr = "potentialsendlistId", description = "getPtPotentialSendList")
	PtPotentialSendList getPtPotentialSendList(Integer potentialsendlistId);

	@ApiMethod(code = "pt.PtPotentialSendList.deletePtPotentialSendList", name = "deletePtPotentialSendList", paramStr = "potentialsendlistId", description = "deletePtPotentialSendList")
	void deletePtPotentialSendList(Integer potentialsendlistId) throws ApiException;

	/**
	 * Every criterion travels in the map, and the rows come back wrapped in a QueryResult of
	 * PtPotentialSendList models.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.queryPtPotentialSendListPage", name = "queryPtPotentialSendListPage", paramStr = "map", description = "queryPtPotentialSendListPage")
	QueryResult<PtPotentialSendList> queryPtPotentialSendListPage(Map<String, Object> map);

	@ApiMethod(code = "pt.PtPotentialSendList.getPtPotentialSendListByCode", name = "getPtPotentialSendListByCode", paramStr = "tenantCode,potentialsendlistCode", description = "getPtPotentialSendListByCode")
	PtPotentialSendList getPtPotentialSendListByCode(String tenantCode, String potentialsendlistCode) throws ApiException;

	@ApiMethod(code = "pt.PtPotentialSendList.deletePtPotentialSendListByCode", name = "deletePtPotentialSendListByCode", paramStr = "tenantCode,potentialsendlistCode", description = "deletePtPotentialSendListByCode")
	void deletePtPotentialSendListByCode(String tenantCode, String potentialsendlistCode) throws ApiException;

	/**
	 * Takes the PtPotentialSendListbakDomain type, which PtPotentialSendListbakService also
	 * accepts for its own save, yet is exposed under this service's pt.PtPotentialSendList code
	 * prefix.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.savePotentialSendListbak", name = "savePotentialSendListbak", paramStr = "ptPotentialSendListbakDomain", description = "savePotentialSendListbak")
	String savePotentialSendListbak(PtPotentialSendListbakDomain ptPotentialSendListbakDomain) throws ApiException;

	/**
	 * Takes nothing and returns nothing, with an empty paramStr, so whatever it works on must come
	 * from state the implementation reaches itself; it declares no ApiException.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.loadSendPotentialsendlistProcess", name = "loadSendPotentialsendlistProcess", paramStr = "", description = "loadSendPotentialsendlistProcess")
	void loadSendPotentialsendlistProcess();

	/**
	 * The only save here that takes the model type PtPotentialSendList instead of a domain object.
	 */
	@ApiMethod(code = "pt.PtPotentialSendList.saveApiSendPtPotentialSendList", name = "saveApiSendPtPotentialSendList", paramStr = "ptPotentialsendlist", description = "saveApiSendPtPotentialSendList")
	String saveApiSendPtPotentialSendList(PtPotentialSendList ptPotentialsendlist) throws ApiException;
}

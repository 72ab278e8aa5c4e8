/*
 * Declares the operations on UmUserinfoapplyNewQua records as the umUserinfoapplyNewQuaService api
 * service. A record is reached by the Integer userinfoapplyNewQuaId or by tenantCode with
 * userinfoapplyNewQuaCode. Saves return a String, and the two state updates take a paramMap after
 * the dataState and oldDataState pair. The paged query takes a map and returns a QueryResult of
 * the model, and each paramStr repeats its method's parameter names in order.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewQuaReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNewQua;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of UserinfoapplyNewQua: the public methods of UmUserinfoapplyNewQuaServiceImpl, each an api code um.userinfoapplyNewQua.&lt;method&gt;.
 */
@ApiService(id = "umUserinfoapplyNewQuaService", name = "umUserinfoapplyNewQuaService", description = "umUserinfoapplyNewQuaService")
public interface UmUserinfoapplyNewQuaService extends BaseService {

	/**
	 * Returns a String, not the saved UmUserinfoapplyNewQua.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.saveUmUserinfoapplyNewQua", name = "saveUmUserinfoapplyNewQua", paramStr = "umUserinfoapplyNewQuaDomain", description = "saveUmUserinfoapplyNewQua")
	String saveUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) throws ApiException;

	/**
	 * Batch form of the save: the whole list goes in one call, and the result is again a String.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.saveUmUserinfoapplyNewQuaBatch", name = "saveUmUserinfoapplyNewQuaBatch", paramStr = "umUserinfoapplyNewQuaDomainList", description = "saveUmUserinfoapplyNewQuaBatch")
	String saveUmUserinfoapplyNewQuaBatch(List<UmUserinfoapplyNewQuaDomain> umUserinfoapplyNewQuaDomainList) throws ApiException;

	/**
	 * The order is userinfoapplyNewQuaId, dataState, oldDataState, paramMap; the two Integer
	 * states can be swapped without a compile error, and paramStr lists these four names in the
	 * same order.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.updateUmUserinfoapplyNewQuaState", name = "updateUmUserinfoapplyNewQuaState", paramStr = "userinfoapplyNewQuaId,dataState,oldDataState,paramMap", description = "updateUmUserinfoapplyNewQuaState")
	void updateUmUserinfoapplyNewQuaState(Integer userinfoapplyNewQuaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Keyed form of the state update: tenantCode and userinfoapplyNewQuaCode are both Strings,
	 * followed by the state pair and paramMap, matching paramStr.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.updateUmUserinfoapplyNewQuaStateByCode", name = "updateUmUserinfoapplyNewQuaStateByCode", paramStr = "tenantCode,userinfoapplyNewQuaCode,dataState,oldDataState,paramMap", description = "updateUmUserinfoapplyNewQuaStateByCode")
	void updateUmUserinfoapplyNewQuaStateByCode(String tenantCode, String userinfoapplyNewQuaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Updates from the domain and returns void, so the caller sees failure only as ApiException.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.updateUmUserinfoapplyNewQua", name = "updateUmUserinfoapplyNewQua", paramStr = "umUserinfoapplyNewQuaDomain", description = "updateUmUserinfoapplyNewQua")
	void updateUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) throws ApiException;

	/**
	 * Lookup by Integer id, where the ByCode variant needs both tenantCode and
	 * userinfoapplyNewQuaCode.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.getUmUserinfoapplyNewQua", name = "getUmUserinfoapplyNewQua", paramStr = "userinfoapplyNewQuaId", description = "getUmUserinfoapplyNewQua")
	UmUserinfoapplyNewQua getUmUserinfoapplyNewQua(Integer userinfoapplyNewQuaId) throws ApiException;

	@ApiMethod(code = "um.userinfoapplyNewQua.deleteUmUserinfoapplyNewQua", name = "deleteUmUserinfoapplyNewQua", paramStr = "userinfoapplyNewQuaId", description = "deleteUmUserinfoapplyNewQua")
	void deleteUmUserinfoapplyNewQua(Integer userinfoapplyNewQuaId) throws ApiException;

	/**
	 * Paged query over a map of criteria, returning a QueryResult of UmUserinfoapplyNewQua.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.queryUmUserinfoapplyNewQuaPage", name = "queryUmUserinfoapplyNewQuaPage", paramStr = "map", description = "queryUmUserinfoapplyNewQuaPage")
	QueryResult<UmUserinfoapplyNewQua> queryUmUserinfoapplyNewQuaPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.userinfoapplyNewQua.getUmUserinfoapplyNewQuaByCode", name = "getUmUserinfoapplyNewQuaByCode", paramStr = "tenantCode,userinfoapplyNewQuaCode", description = "getUmUserinfoapplyNewQuaByCode")
	UmUserinfoapplyNewQua getUmUserinfoapplyNewQuaByCode(String tenantCode, String userinfoapplyNewQuaCode) throws ApiException;

	/**
	 * Deletes by tenantCode and userinfoapplyNewQuaCode together; deleteUmUserinfoapplyNewQua
	 * above deletes by the Integer id.
	 */
	@ApiMethod(code = "um.userinfoapplyNewQua.deleteUmUserinfoapplyNewQuaByCode", name = "deleteUmUserinfoapplyNewQuaByCode", paramStr = "tenantCode,userinfoapplyNewQuaCode", description = "deleteUmUserinfoapplyNewQuaByCode")
	void deleteUmUserinfoapplyNewQuaByCode(String tenantCode, String userinfoapplyNewQuaCode) throws ApiException;
}

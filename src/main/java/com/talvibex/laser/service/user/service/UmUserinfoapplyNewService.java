/*
 * Declares the operations on UmUserinfoapplyNew records as the umUserinfoapplyNewService api
 * service, in the same shape as UmUserinfoapplyNewQuaService. It has String-returning saves, get
 * and delete by Integer id or by tenantCode with userinfoapplyNewCode, and state updates that take
 * a paramMap after the state pair. A separate updateUserApplyState takes only an id and a new
 * dataState. paramStr on each method repeats its parameter names in order.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNew;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of UserinfoapplyNew: the public methods of UmUserinfoapplyNewServiceImpl, each an api code um.userinfoapplyNew.&lt;method&gt;.
 */
@ApiService(id = "umUserinfoapplyNewService", name = "umUserinfoapplyNewService", description = "umUserinfoapplyNewService")
public interface UmUserinfoapplyNewService extends BaseService {

	/**
	 * Returns a String rather than the saved UmUserinfoapplyNew.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.saveUmUserinfoapplyNew", name = "saveUmUserinfoapplyNew", paramStr = "umUserinfoapplyNewDomain", description = "saveUmUserinfoapplyNew")
	String saveUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) throws ApiException;

	/**
	 * Batch form of the save, taking the whole list in one call.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.saveUmUserinfoapplyNewBatch", name = "saveUmUserinfoapplyNewBatch", paramStr = "umUserinfoapplyNewDomainList", description = "saveUmUserinfoapplyNewBatch")
	String saveUmUserinfoapplyNewBatch(List<UmUserinfoapplyNewDomain> umUserinfoapplyNewDomainList) throws ApiException;

	/**
	 * The order is userinfoapplyNewId, dataState, oldDataState, paramMap; the two Integer states
	 * can be swapped without the compiler noticing.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.updateUmUserinfoapplyNewState", name = "updateUmUserinfoapplyNewState", paramStr = "userinfoapplyNewId,dataState,oldDataState,paramMap", description = "updateUmUserinfoapplyNewState")
	void updateUmUserinfoapplyNewState(Integer userinfoapplyNewId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	/**
	 * Keyed form: tenantCode and userinfoapplyNewCode are both Strings, followed by the state pair
	 * and paramMap, in the order paramStr lists them.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.updateUmUserinfoapplyNewStateByCode", name = "updateUmUserinfoapplyNewStateByCode", paramStr = "tenantCode,userinfoapplyNewCode,dataState,oldDataState,paramMap", description = "updateUmUserinfoapplyNewStateByCode")
	void updateUmUserinfoapplyNewStateByCode(String tenantCode,String userinfoapplyNewCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "um.userinfoapplyNew.updateUmUserinfoapplyNew", name = "updateUmUserinfoapplyNew", paramStr = "umUserinfoapplyNewDomain", description = "updateUmUserinfoapplyNew")
	void updateUmUserinfoapplyNew(UmUserinfoapplyNewDomain umUserinfoapplyNewDomain) throws ApiException;

	/**
	 * Lookup by Integer id, where the ByCode variant needs both tenantCode and
	 * userinfoapplyNewCode.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.getUmUserinfoapplyNew", name = "getUmUserinfoapplyNew", paramStr = "userinfoapplyNewId", description = "getUmUserinfoapplyNew")
	UmUserinfoapplyNew getUmUserinfoapplyNew(Integer userinfoapplyNewId) throws ApiException;

	@ApiMethod(code = "um.userinfoapplyNew.deleteUmUserinfoapplyNew", name = "deleteUmUserinfoapplyNew", paramStr = "userinfoapplyNewId", description = "deleteUmUserinfoapplyNew")
	void deleteUmUserinfoapplyNew(Integer userinfoapplyNewId) throws ApiException;

	/**
	 * paramStr names the map paraMap, matching the Java parameter name; the result is a
	 * QueryResult of UmUserinfoapplyNew.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.queryUmUserinfoapplyNewPage", name = "queryUmUserinfoapplyNewPage", paramStr = "paraMap", description = "queryUmUserinfoapplyNewPage")
	QueryResult<UmUserinfoapplyNew> queryUmUserinfoapplyNewPage(Map<String, Object> paraMap) throws ApiException;

	@ApiMethod(code = "um.userinfoapplyNew.getUmUserinfoapplyNewByCode", name = "getUmUserinfoapplyNewByCode", paramStr = "tenantCode,userinfoapplyNewCode", description = "getUmUserinfoapplyNewByCode")
	UmUserinfoapplyNew getUmUserinfoapplyNewByCode(String tenantCode, String userinfoapplyNewCode) throws ApiException;

	/**
	 * Deletes by tenantCode and userinfoapplyNewCode together, where deleteUmUserinfoapplyNew
	 * takes only the Integer id.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.deleteUmUserinfoapplyNewByCode", name = "deleteUmUserinfoapplyNewByCode", paramStr = "tenantCode,userinfoapplyNewCode", description = "deleteUmUserinfoapplyNewByCode")
	void deleteUmUserinfoapplyNewByCode(String tenantCode, String userinfoapplyNewCode) throws ApiException;

	/**
	 * Unlike updateUmUserinfoapplyNewState, it takes no oldDataState and no paramMap, only the id
	 * and the new dataState, and paramStr lists just those two names.
	 */
	@ApiMethod(code = "um.userinfoapplyNew.updateUserApplyState", name = "updateUserApplyState", paramStr = "userinfoapplyNewId,dataState", description = "updateUserApplyState")
	void updateUserApplyState(Integer userinfoapplyNewId, Integer dataState) throws ApiException;
}

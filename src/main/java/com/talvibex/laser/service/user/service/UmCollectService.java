/*
 * Declares the remote API for collect records. Each method carries an @ApiMethod whose code is
 * um.collect. followed by the method name, and whose name and description repeat that method name.
 * Its paramStr lists the Java parameter names in declared order. Records are reached either by an
 * Integer collectId or by a tenantCode and collectCode pair, while paging and the OpCode updates
 * take a loose String-to-Object map instead of typed arguments. Every method declares
 * ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmCollectDomain;
import com.talvibex.laser.service.user.domain.UmCollectReDomain;
import com.talvibex.laser.service.user.model.UmCollect;
import com.talvibex.laser.service.user.model.UmUserinfoDataModel;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Collect: the public methods of UmCollectServiceImpl, each an api code um.collect.&lt;method&gt;.
 */
@ApiService(id = "umCollectService", name = "umCollectService", description = "umCollectService")
public interface UmCollectService extends BaseService {

	@ApiMethod(code = "um.collect.saveCollect", name = "saveCollect", paramStr = "umCollectDomain", description = "saveCollect")
	String saveCollect(UmCollectDomain umCollectDomain) throws ApiException;

	@ApiMethod(code = "um.collect.saveCollectBatch", name = "saveCollectBatch", paramStr = "umCollectDomainList", description = "saveCollectBatch")
	String saveCollectBatch(List<UmCollectDomain> umCollectDomainList) throws ApiException;

	/**
	 * Takes the target dataState before the oldDataState, the order paramStr gives; both are
	 * Integer, so swapping them at a call site still compiles.
	 */
	@ApiMethod(code = "um.collect.updateCollectState", name = "updateCollectState", paramStr = "collectId,dataState,oldDataState", description = "updateCollectState")
	void updateCollectState(Integer collectId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * The same state change, keyed by tenantCode and collectCode instead of the id; paramStr keeps
	 * the four names in parameter order, so a signature change needs the same change to paramStr.
	 */
	@ApiMethod(code = "um.collect.updateCollectStateByCode", name = "updateCollectStateByCode", paramStr = "tenantCode,collectCode,dataState,oldDataState", description = "updateCollectStateByCode")
	void updateCollectStateByCode(String tenantCode, String collectCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.collect.updateCollect", name = "updateCollect", paramStr = "umCollectDomain", description = "updateCollect")
	void updateCollect(UmCollectDomain umCollectDomain) throws ApiException;

	@ApiMethod(code = "um.collect.getCollect", name = "getCollect", paramStr = "collectId", description = "getCollect")
	UmCollect getCollect(Integer collectId) throws ApiException;

	@ApiMethod(code = "um.collect.deleteCollect", name = "deleteCollect", paramStr = "collectId", description = "deleteCollect")
	void deleteCollect(Integer collectId) throws ApiException;

	/**
	 * Filters and paging come only through the map, whose keys this signature does not fix; the
	 * result is a QueryResult of UmCollect.
	 */
	@ApiMethod(code = "um.collect.queryCollectPage", name = "queryCollectPage", paramStr = "map", description = "queryCollectPage")
	QueryResult<UmCollect> queryCollectPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.collect.getCollectByCode", name = "getCollectByCode", paramStr = "tenantCode,collectCode", description = "getCollectByCode")
	UmCollect getCollectByCode(String tenantCode, String collectCode) throws ApiException;

	@ApiMethod(code = "um.collect.deleteCollectByCode", name = "deleteCollectByCode", paramStr = "tenantCode,collectCode", description = "deleteCollectByCode")
	void deleteCollectByCode(String tenantCode, String collectCode) throws ApiException;

	/**
	 * Unlike updateCollect, this and the next method take an untyped map, so what they change
	 * depends on the keys the caller puts in it.
	 */
	@ApiMethod(code = "um.collect.updateCollectByOpCode", name = "updateCollectByOpCode", paramStr = "map", description = "updateCollectByOpCode")
	void updateCollectByOpCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.collect.updateCollectDataStateByOpCode", name = "updateCollectDataStateByOpCode", paramStr = "map", description = "updateCollectDataStateByOpCode")
	void updateCollectDataStateByOpCode(Map<String, Object> map) throws ApiException;

	/**
	 * Pages over UmUserinfoDataModel rather than UmCollect, so its result type differs from
	 * queryCollectPage even though both take the same kind of map.
	 */
	@ApiMethod(code = "um.collect.queryCollectTypeBigDataPage", name = "queryCollectTypeBigDataPage", paramStr = "map", description = "queryCollectTypeBigDataPage")
	QueryResult<UmUserinfoDataModel> queryCollectTypeBigDataPage(Map<String,Object> map) throws ApiException;
}

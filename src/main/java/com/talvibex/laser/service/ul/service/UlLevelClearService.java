/*
 * Declares the remote contract for level-clear records, published through @ApiService with id
 * ulLevelClearService and holding no state of its own. Each method carries an @ApiMethod whose
 * code is ul.ulLevelClear followed by the method name, and whose paramStr lists the Java parameter
 * names in declaration order, comma-separated with no spaces. A record is addressed either by an
 * Integer id or by a tenantCode and levelClearCode pair, and no method here takes a levelClearCode
 * without a tenantCode.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelClearDomain;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelClear;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import java.util.List;
import java.util.Map;

/**
 * 成长值流水：按规则核算后生成成长值明细。
 */
@ApiService(id = "ulLevelClearService", name = "成长值流水", description = "成长值流水服务")
public interface UlLevelClearService extends BaseService {

	/**
	 * Returns a single String, and saveUlLevelClearBatch below also returns just one String for
	 * the whole list rather than one value per element.
	 */
	@ApiMethod(code = "ul.ulLevelClear.saveUlLevelClear", name = "saveUlLevelClear", paramStr = "ulLevelClearDomain", description = "saveUlLevelClear")
	String saveUlLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevelClear.saveUlLevelClearBatch", name = "saveUlLevelClearBatch", paramStr = "ulLevelClearDomainList", description = "saveUlLevelClearBatch")
	String saveUlLevelClearBatch(List<UlLevelClearDomain> ulLevelClearDomainList) throws ApiException;

	/**
	 * Unlike the other save methods, this takes the model type UlLevelClear rather than a domain
	 * object and answers with a UlLevelUllist.
	 */
	@ApiMethod(code = "ul.ulLevelClear.saveUlLevelClearToLevel", name = "saveUlLevelClearToLevel", paramStr = "ulLevelClear", description = "saveUlLevelClearToLevel")
	UlLevelUllist saveUlLevelClearToLevel(UlLevelClear ulLevelClear) throws ApiException;

	/**
	 * Has the opposite shape to saveUlLevelClearToLevel: a domain object goes in and a
	 * UlLevelClear model comes back.
	 */
	@ApiMethod(code = "ul.ulLevelClear.savesendLevelClear", name = "savesendLevelClear", paramStr = "ulLevelClearDomain", description = "savesendLevelClear")
	UlLevelClear savesendLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	/**
	 * Takes the target dataState and the oldDataState as separate Integers, followed by an open
	 * map whose keys this signature does not fix.
	 */
	@ApiMethod(code = "ul.ulLevelClear.updateUlLevelClearState", name = "updateUlLevelClearState", paramStr = "levelClearId,dataState,oldDataState,map", description = "updateUlLevelClearState")
	void updateUlLevelClearState(Integer levelClearId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "ul.ulLevelClear.updateUlLevelClearStateByCode", name = "updateUlLevelClearStateByCode", paramStr = "tenantCode,levelClearCode,dataState,oldDataState,map", description = "updateUlLevelClearStateByCode")
	void updateUlLevelClearStateByCode(String tenantCode,String levelClearCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "ul.ulLevelClear.updateUlLevelClear", name = "updateUlLevelClear", paramStr = "ulLevelClearDomain", description = "updateUlLevelClear")
	void updateUlLevelClear(UlLevelClearDomain ulLevelClearDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getUlLevelClearByCode, so callers are not forced to catch
	 * it here.
	 */
	@ApiMethod(code = "ul.ulLevelClear.getUlLevelClear", name = "getUlLevelClear", paramStr = "levelClearId", description = "getUlLevelClear")
	UlLevelClear getUlLevelClear(Integer levelClearId);

	@ApiMethod(code = "ul.ulLevelClear.deleteUlLevelClear", name = "deleteUlLevelClear", paramStr = "levelClearId", description = "deleteUlLevelClear")
	void deleteUlLevelClear(Integer levelClearId) throws ApiException;

	/**
	 * Every query criterion travels in the untyped map, and the result comes wrapped in
	 * QueryResult; like getUlLevelClear, it declares no ApiException.
	 */
	@ApiMethod(code = "ul.ulLevelClear.queryUlLevelClearPage", name = "queryUlLevelClearPage", paramStr = "map", description = "queryUlLevelClearPage")
	QueryResult<UlLevelClear> queryUlLevelClearPage(Map<String, Object> map);

	@ApiMethod(code = "ul.ulLevelClear.getUlLevelClearByCode", name = "getUlLevelClearByCode", paramStr = "tenantCode,levelClearCode", description = "getUlLevelClearByCode")
	UlLevelClear getUlLevelClearByCode(String tenantCode,String levelClearCode) throws ApiException;

	@ApiMethod(code = "ul.ulLevelClear.deleteUlLevelClearByCode", name = "deleteUlLevelClearByCode", paramStr = "tenantCode,levelClearCode", description = "deleteUlLevelClearByCode")
	void deleteUlLevelClearByCode(String tenantCode,String levelClearCode) throws ApiException;

	/**
	 * Takes nothing, returns nothing and declares no exception, which matches its empty paramStr.
	 */
	@ApiMethod(code = "ul.ulLevelClear.loadLevelClearProcess", name = "loadLevelClearProcess", paramStr = "", description = "loadLevelClearProcess")
	void loadLevelClearProcess();
}

/*
 * Declares the remote contract for level-list configuration records under @ApiService id
 * ulLevelListconfService, with no state of its own. Every @ApiMethod code is ul.ulLevelListconf
 * followed by the method name, and paramStr repeats the Java parameter names in order. Records can
 * be reached by an Integer id or by a tenantCode and levelListconfCode pair, and each by-code
 * method takes tenantCode first.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelListconfDomain;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import java.util.List;
import java.util.Map;

/**
 * 等级明细配置，缓存 UlLevelListConft-type。
 */
@ApiService(id = "ulLevelListconfService", name = "等级明细配置", description = "等级明细配置服务")
public interface UlLevelListconfService extends BaseService {

	/**
	 * This method and saveUlLevelListconfBatch each return one String, so a batch caller gets a
	 * single value rather than one per list element.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.saveUlLevelListconf", name = "saveUlLevelListconf", paramStr = "ulLevelListconfDomain", description = "saveUlLevelListconf")
	String saveUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevelListconf.saveUlLevelListconfBatch", name = "saveUlLevelListconfBatch", paramStr = "ulLevelListconfDomainList", description = "saveUlLevelListconfBatch")
	String saveUlLevelListconfBatch(List<UlLevelListconfDomain> ulLevelListconfDomainList) throws ApiException;

	/**
	 * The new dataState and the oldDataState travel as separate Integers, followed by an open map
	 * whose keys the signature leaves unspecified.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.updateUlLevelListconfState", name = "updateUlLevelListconfState", paramStr = "levelListconfId,dataState,oldDataState,map", description = "updateUlLevelListconfState")
	void updateUlLevelListconfState(Integer levelListconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Takes the same parameters as updateUlLevelListconfState, except that tenantCode and
	 * levelListconfCode replace the Integer id.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.updateUlLevelListconfStateByCode", name = "updateUlLevelListconfStateByCode", paramStr = "tenantCode,levelListconfCode,dataState,oldDataState,map", description = "updateUlLevelListconfStateByCode")
	void updateUlLevelListconfStateByCode(String tenantCode, String levelListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "ul.ulLevelListconf.updateUlLevelListconf", name = "updateUlLevelListconf", paramStr = "ulLevelListconfDomain", description = "updateUlLevelListconf")
	void updateUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) throws ApiException;

	/**
	 * Declares no ApiException, whereas getUlLevelListconfByCode does, so only the code lookup
	 * forces callers to handle it.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.getUlLevelListconf", name = "getUlLevelListconf", paramStr = "levelListconfId", description = "getUlLevelListconf")
	UlLevelListconf getUlLevelListconf(Integer levelListconfId);

	@ApiMethod(code = "ul.ulLevelListconf.deleteUlLevelListconf", name = "deleteUlLevelListconf", paramStr = "levelListconfId", description = "deleteUlLevelListconf")
	void deleteUlLevelListconf(Integer levelListconfId) throws ApiException;

	/**
	 * All filters arrive through the map; results are wrapped in QueryResult and no ApiException
	 * is declared.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.queryUlLevelListconfPage", name = "queryUlLevelListconfPage", paramStr = "map", description = "queryUlLevelListconfPage")
	QueryResult<UlLevelListconf> queryUlLevelListconfPage(Map<String, Object> map);

	@ApiMethod(code = "ul.ulLevelListconf.getUlLevelListconfByCode", name = "getUlLevelListconfByCode", paramStr = "tenantCode,levelListconfCode", description = "getUlLevelListconfByCode")
	UlLevelListconf getUlLevelListconfByCode(String tenantCode, String levelListconfCode) throws ApiException;

	@ApiMethod(code = "ul.ulLevelListconf.deleteUlLevelListconfByCode", name = "deleteUlLevelListconfByCode", paramStr = "tenantCode,levelListconfCode", description = "deleteUlLevelListconfByCode")
	void deleteUlLevelListconfByCode(String tenantCode, String levelListconfCode) throws ApiException;

	/**
	 * Takes no input and returns void, so whatever it does, no data reaches the caller; paramStr
	 * is empty to match.
	 */
	@ApiMethod(code = "ul.ulLevelListconf.queryLevelListconfCache", name = "queryLevelListconfCache", paramStr = "", description = "queryLevelListconfCache")
	void queryLevelListconfCache();
}

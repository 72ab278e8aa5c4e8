/*
 * Declares one remote service, id ulLevelService, that covers two record types, UlLevel and
 * UlLevelList. Each type has its own full set of operations: single and batch save, state change
 * by Integer id or by tenantCode plus code, update, get, delete and a map-driven paged query.
 * Beyond these, it adds queryLevelCache, which takes and returns nothing,
 * queryLevelListByLevelNum, which returns a plain List of UlLevelList, and coverageOldLevel, which
 * takes an old and a new level code. The interface itself holds no state.
 */
package com.talvibex.laser.service.ul.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ul.domain.UlLevelDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListDomain;
import com.talvibex.laser.service.ul.model.UlLevel;
import com.talvibex.laser.service.ul.model.UlLevelList;
import java.util.List;
import java.util.Map;

/**
 * 会员等级与等级明细；保存/状态变化时把等级写入缓存 UlLevel-type。
 */
@ApiService(id = "ulLevelService", name = "会员等级", description = "会员等级服务")
public interface UlLevelService extends BaseService {

	/**
	 * Returns one String, and saveUlLevelBatch likewise returns a single String for its whole
	 * list.
	 */
	@ApiMethod(code = "ul.ulLevel.saveUlLevel", name = "saveUlLevel", paramStr = "ulLevelDomain", description = "saveUlLevel")
	String saveUlLevel(UlLevelDomain ulLevelDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.saveUlLevelBatch", name = "saveUlLevelBatch", paramStr = "ulLevelDomainList", description = "saveUlLevelBatch")
	String saveUlLevelBatch(List<UlLevelDomain> ulLevelDomainList) throws ApiException;

	/**
	 * The new dataState and the oldDataState are both Integer and sit next to each other, so
	 * swapping them still compiles.
	 */
	@ApiMethod(code = "ul.ulLevel.updateUlLevelState", name = "updateUlLevelState", paramStr = "levelId,dataState,oldDataState,map", description = "updateUlLevelState")
	void updateUlLevelState(Integer levelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * tenantCode plus levelCode replaces levelId, and every ByCode method in this interface takes
	 * tenantCode as its first argument.
	 */
	@ApiMethod(code = "ul.ulLevel.updateUlLevelStateByCode", name = "updateUlLevelStateByCode", paramStr = "tenantCode,levelCode,dataState,oldDataState,map", description = "updateUlLevelStateByCode")
	void updateUlLevelStateByCode(String tenantCode, String levelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.updateUlLevel", name = "updateUlLevel", paramStr = "ulLevelDomain", description = "updateUlLevel")
	void updateUlLevel(UlLevelDomain ulLevelDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike getUlLevelByCode; the same split holds for getUlLevelList
	 * and getUlLevelListByCode.
	 */
	@ApiMethod(code = "ul.ulLevel.getUlLevel", name = "getUlLevel", paramStr = "levelId", description = "getUlLevel")
	UlLevel getUlLevel(Integer levelId);

	@ApiMethod(code = "ul.ulLevel.deleteUlLevel", name = "deleteUlLevel", paramStr = "levelId", description = "deleteUlLevel")
	void deleteUlLevel(Integer levelId) throws ApiException;

	/**
	 * All criteria travel in the map, and the rows come back wrapped in QueryResult rather than as
	 * a bare List.
	 */
	@ApiMethod(code = "ul.ulLevel.queryUlLevelPage", name = "queryUlLevelPage", paramStr = "map", description = "queryUlLevelPage")
	QueryResult<UlLevel> queryUlLevelPage(Map<String, Object> paramMap);

	@ApiMethod(code = "ul.ulLevel.getUlLevelByCode", name = "getUlLevelByCode", paramStr = "tenantCode,levelCode", description = "getUlLevelByCode")
	UlLevel getUlLevelByCode(String tenantCode, String levelCode) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.deleteUlLevelByCode", name = "deleteUlLevelByCode", paramStr = "tenantCode,levelCode", description = "deleteUlLevelByCode")
	void deleteUlLevelByCode(String tenantCode, String levelCode) throws ApiException;

	/**
	 * From here on, the UlLevelList operations repeat the UlLevel set above one for one, taking
	 * UlLevelListDomain and levelListId instead.
	 */
	@ApiMethod(code = "ul.ulLevel.saveUlLevelList", name = "saveUlLevelList", paramStr = "ulLevelListDomain", description = "saveUlLevelList")
	String saveUlLevelList(UlLevelListDomain ulLevelListDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.saveUlLevelListBatch", name = "saveUlLevelListBatch", paramStr = "ulLevelListDomainList", description = "saveUlLevelListBatch")
	String saveUlLevelListBatch(List<UlLevelListDomain> ulLevelListDomainList) throws ApiException;

	/**
	 * Uses the same parameter order as updateUlLevelState: target state, then old state, then the
	 * map.
	 */
	@ApiMethod(code = "ul.ulLevel.updateUlLevelListState", name = "updateUlLevelListState", paramStr = "levelListId,dataState,oldDataState,map", description = "updateUlLevelListState")
	void updateUlLevelListState(Integer levelListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.updateUlLevelListStateByCode", name = "updateUlLevelListStateByCode", paramStr = "tenantCode,levelListCode,dataState,oldDataState,map", description = "updateUlLevelListStateByCode")
	void updateUlLevelListStateByCode(String tenantCode, String levelListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.updateUlLevelList", name = "updateUlLevelList", paramStr = "ulLevelListDomain", description = "updateUlLevelList")
	void updateUlLevelList(UlLevelListDomain ulLevelListDomain) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.getUlLevelList", name = "getUlLevelList", paramStr = "levelListId", description = "getUlLevelList")
	UlLevelList getUlLevelList(Integer levelListId);

	@ApiMethod(code = "ul.ulLevel.deleteUlLevelList", name = "deleteUlLevelList", paramStr = "levelListId", description = "deleteUlLevelList")
	void deleteUlLevelList(Integer levelListId) throws ApiException;

	/**
	 * Returns pages wrapped in QueryResult, in contrast to queryLevelListByLevelNum further down,
	 * which also returns UlLevelList rows but as a plain List.
	 */
	@ApiMethod(code = "ul.ulLevel.queryUlLevelListPage", name = "queryUlLevelListPage", paramStr = "map", description = "queryUlLevelListPage")
	QueryResult<UlLevelList> queryUlLevelListPage(Map<String, Object> paramMap);

	@ApiMethod(code = "ul.ulLevel.getUlLevelListByCode", name = "getUlLevelListByCode", paramStr = "tenantCode,levelListCode", description = "getUlLevelListByCode")
	UlLevelList getUlLevelListByCode(String tenantCode, String levelListCode) throws ApiException;

	@ApiMethod(code = "ul.ulLevel.deleteUlLevelListByCode", name = "deleteUlLevelListByCode", paramStr = "tenantCode,levelListCode", description = "deleteUlLevelListByCode")
	void deleteUlLevelListByCode(String tenantCode, String levelListCode) throws ApiException;

	/**
	 * Takes no arguments, returns no result and declares no exception; paramStr is empty to match.
	 */
	@ApiMethod(code = "ul.ulLevel.queryLevelCache", name = "queryLevelCache", paramStr = "", description = "queryLevelCache")
	void queryLevelCache();

	/**
	 * Criteria again come through the map, but the result is a bare List rather than a
	 * QueryResult, and ApiException is declared.
	 */
	@ApiMethod(code = "ul.ulLevel.queryLevelListByLevelListNum", name = "queryLevelListByLevelNum", paramStr = "map", description = "queryLevelListByLevelNum")
	List<UlLevelList> queryLevelListByLevelNum(Map<String, Object> map) throws ApiException;

	/**
	 * All three parameters are Strings and tenantCode comes last here, unlike the ByCode methods
	 * where it comes first, so the argument order must be checked by hand; no ApiException is
	 * declared.
	 */
	@ApiMethod(code = "ul.ulLevel.coverageOldLevel", name = "coverageOldLevel", paramStr = "oldLevelCode,newLevelCode,tenantCode", description = "coverageOldLevel")
	String coverageOldLevel(String oldLevelCode, String newLevelCode, String tenantCode);
}

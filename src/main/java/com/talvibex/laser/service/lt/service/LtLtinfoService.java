/*
 * Declares the lottery activity API: each method is bound by @ApiMethod to a dotted code under
 * lt.ltinfo, with paramStr spelling its parameter names in declaration order and an empty
 * description. Activities, levels and goods each get the same set of methods: single and batch
 * save returning a String, state updates by id or by tenant and code, a full update, fetch and
 * delete by id, a paged query from a Map, and fetch and delete by tenant and code. Goods also get
 * a list by activity code, and the last three methods take a paramMap, an activity plus goods
 * pair, or nothing.
 */
package com.talvibex.laser.service.lt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.lt.domain.LtLtinfoDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoLevelDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.lt.model.LtLtinfo;
import com.talvibex.laser.service.lt.model.LtLtinfoGoods;
import com.talvibex.laser.service.lt.model.LtLtinfoLevel;
import java.util.List;
import java.util.Map;

/**
 * Lottery activities (lt.ltinfo.*): activities, their levels, prizes and users; the service the
 * lottery-user service (LtLtuserServiceImpl) reads activities from.
 */
@ApiService(id = "ltLtinfoService", name = "抽奖活动", description = "抽奖活动服务")
public interface LtLtinfoService extends BaseService {

	/**
	 * Returns a String whose content this interface does not define; saveLtinfoBatch below takes a
	 * list yet also returns a single String rather than one per element.
	 */
	@ApiMethod(code = "lt.ltinfo.saveLtinfo", name = "saveLtinfo", paramStr = "ltLtinfoDomain", description = "")
	String saveLtinfo(LtLtinfoDomain ltLtinfoDomain) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.saveLtinfoBatch", name = "saveLtinfoBatch", paramStr = "ltLtinfoDomainList", description = "")
	String saveLtinfoBatch(List<LtLtinfoDomain> ltLtinfoDomainList) throws ApiException;

	/**
	 * Takes a new dataState and an oldDataState as separate Integers plus a paramMap. The id form
	 * here and the tenant-plus-code form below share that tail, and levels and goods repeat the
	 * same pair.
	 */
	@ApiMethod(code = "lt.ltinfo.updateLtinfoState", name = "updateLtinfoState", paramStr = "ltinfoId,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoState(Integer ltinfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Addresses the activity by tenantCode and ltinfoCode instead of the Integer id, with the same
	 * three trailing parameters as the id form.
	 */
	@ApiMethod(code = "lt.ltinfo.updateLtinfoStateByCode", name = "updateLtinfoStateByCode", paramStr = "tenantCode,ltinfoCode,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoStateByCode(String tenantCode,String ltinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfo", name = "updateLtinfo", paramStr = "ltLtinfoDomain", description = "")
	void updateLtinfo(LtLtinfoDomain ltLtinfoDomain) throws ApiException;

	/**
	 * Declares no ApiException, like the other fetches by id and the paged queries, while the
	 * ByCode fetch below declares it; switching a caller between the two forms may need its
	 * exception handling changed.
	 */
	@ApiMethod(code = "lt.ltinfo.getLtinfo", name = "getLtinfo", paramStr = "ltinfoId", description = "")
	LtLtinfo getLtinfo(Integer ltinfoId);

	@ApiMethod(code = "lt.ltinfo.deleteLtinfo", name = "deleteLtinfo", paramStr = "ltinfoId", description = "")
	void deleteLtinfo(Integer ltinfoId) throws ApiException;

	/**
	 * Takes filter and paging values in one untyped Map, so key names and value types are not
	 * checked at compile time; the result wraps LtLtinfo rows in a QueryResult.
	 */
	@ApiMethod(code = "lt.ltinfo.queryLtinfoPage", name = "queryLtinfoPage", paramStr = "map", description = "")
	QueryResult<LtLtinfo> queryLtinfoPage(Map<String, Object> map);

	/**
	 * Returns LtLtinfoReDomain, not the LtLtinfo model that getLtinfo returns, so the two fetches
	 * hand back different types for an activity.
	 */
	@ApiMethod(code = "lt.ltinfo.getLtinfoByCode", name = "getLtinfoByCode", paramStr = "tenantCode,ltinfoCode", description = "")
	LtLtinfoReDomain getLtinfoByCode(String tenantCode,String ltinfoCode) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.deleteLtinfoByCode", name = "deleteLtinfoByCode", paramStr = "tenantCode,ltinfoCode", description = "")
	void deleteLtinfoByCode(String tenantCode, String ltinfoCode) throws ApiException;

	/**
	 * The level methods mirror the activity methods above, keyed by ltinfoLevelId and
	 * ltinfoLevelCode. Unlike getLtinfoByCode, getLtinfoLevelByCode returns the model type
	 * LtLtinfoLevel.
	 */
	@ApiMethod(code = "lt.ltinfo.saveLtinfoLevel", name = "saveLtinfoLevel", paramStr = "ltLtinfoLevelDomain", description = "")
	String saveLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.saveLtinfoLevelBatch", name = "saveLtinfoLevelBatch", paramStr = "ltLtinfoLevelDomainList", description = "")
	String saveLtinfoLevelBatch(List<LtLtinfoLevelDomain> ltLtinfoLevelDomainList) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoLevelState", name = "updateLtinfoLevelState", paramStr = "ltinfoLevelId,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoLevelState(Integer ltinfoLevelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoLevelStateByCode", name = "updateLtinfoLevelStateByCode", paramStr = "tenantCode,ltinfoLevelCode,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoLevelStateByCode(String tenantCode,String ltinfoLevelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoLevel", name = "updateLtinfoLevel", paramStr = "ltLtinfoLevelDomain", description = "")
	void updateLtinfoLevel(LtLtinfoLevelDomain ltLtinfoLevelDomain) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.getLtinfoLevel", name = "getLtinfoLevel", paramStr = "ltinfoLevelId", description = "")
	LtLtinfoLevel getLtinfoLevel(Integer ltinfoLevelId);

	@ApiMethod(code = "lt.ltinfo.deleteLtinfoLevel", name = "deleteLtinfoLevel", paramStr = "ltinfoLevelId", description = "")
	void deleteLtinfoLevel(Integer ltinfoLevelId) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.queryLtinfoLevelPage", name = "queryLtinfoLevelPage", paramStr = "map", description = "")
	QueryResult<LtLtinfoLevel> queryLtinfoLevelPage(Map<String, Object> map);

	@ApiMethod(code = "lt.ltinfo.getLtinfoLevelByCode", name = "getLtinfoLevelByCode", paramStr = "tenantCode,ltinfoLevelCode", description = "")
	LtLtinfoLevel getLtinfoLevelByCode(String tenantCode,String ltinfoLevelCode) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.deleteLtinfoLevelByCode", name = "deleteLtinfoLevelByCode", paramStr = "tenantCode,ltinfoLevelCode", description = "")
	void deleteLtinfoLevelByCode(String tenantCode, String ltinfoLevelCode) throws ApiException;

	/**
	 * The goods methods follow the same pattern, keyed by ltinfoGoodsId and ltinfoGoodsCode, and
	 * both fetches return the LtLtinfoGoods model.
	 */
	@ApiMethod(code = "lt.ltinfo.saveLtinfoGoods", name = "saveLtinfoGoods", paramStr = "ltLtinfoGoodsDomain", description = "")
	String saveLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.saveLtinfoGoodsBatch", name = "saveLtinfoGoodsBatch", paramStr = "ltLtinfoGoodsDomainList", description = "")
	String saveLtinfoGoodsBatch(List<LtLtinfoGoodsDomain> ltLtinfoGoodsDomainList) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoGoodsState", name = "updateLtinfoGoodsState", paramStr = "ltinfoGoodsId,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoGoodsState(Integer ltinfoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoGoodsStateByCode", name = "updateLtinfoGoodsStateByCode", paramStr = "tenantCode,ltinfoGoodsCode,dataState,oldDataState,paramMap", description = "")
	void updateLtinfoGoodsStateByCode(String tenantCode,String ltinfoGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.updateLtinfoGoods", name = "updateLtinfoGoods", paramStr = "ltLtinfoGoodsDomain", description = "")
	void updateLtinfoGoods(LtLtinfoGoodsDomain ltLtinfoGoodsDomain) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.getLtinfoGoods", name = "getLtinfoGoods", paramStr = "ltinfoGoodsId", description = "")
	LtLtinfoGoods getLtinfoGoods(Integer ltinfoGoodsId);

	@ApiMethod(code = "lt.ltinfo.deleteLtinfoGoods", name = "deleteLtinfoGoods", paramStr = "ltinfoGoodsId", description = "")
	void deleteLtinfoGoods(Integer ltinfoGoodsId) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.queryLtinfoGoodsPage", name = "queryLtinfoGoodsPage", paramStr = "map", description = "")
	QueryResult<LtLtinfoGoods> queryLtinfoGoodsPage(Map<String, Object> map);

	@ApiMethod(code = "lt.ltinfo.getLtinfoGoodsByCode", name = "getLtinfoGoodsByCode", paramStr = "tenantCode,ltinfoGoodsCode", description = "")
	LtLtinfoGoods getLtinfoGoodsByCode(String tenantCode,String ltinfoGoodsCode) throws ApiException;

	@ApiMethod(code = "lt.ltinfo.deleteLtinfoGoodsByCode", name = "deleteLtinfoGoodsByCode", paramStr = "tenantCode,ltinfoGoodsCode", description = "")
	void deleteLtinfoGoodsByCode(String tenantCode, String ltinfoGoodsCode) throws ApiException;

	/**
	 * Lists goods by the activity code rather than by a goods code. It returns a plain List
	 * instead of a QueryResult and takes no paging values.
	 */
	@ApiMethod(code = "lt.ltinfo.queryLtinfoGoodsByInfoCode", name = "queryLtinfoGoodsByInfoCode", paramStr = "tenantCode,ltinfoCode", description = "")
	List<LtLtinfoGoods> queryLtinfoGoodsByInfoCode(String tenantCode, String ltinfoCode)
			throws ApiException;

	/**
	 * Takes only a paramMap and declares no ApiException. Its code string repeats the method name
	 * as spelled, so renaming it means changing both.
	 */
	@ApiMethod(code = "lt.ltinfo.updateModelSunnumByCodeLtGoogs", name = "updateModelSunnumByCodeLtGoogs", paramStr = "paramMap", description = "")
	void updateModelSunnumByCodeLtGoogs(Map<String, Object> paramMap);

	/**
	 * Takes an activity domain and a goods domain together in one call and returns a single
	 * String.
	 */
	@ApiMethod(code = "lt.ltinfo.saveLtinfoCodeGoods", name = "saveLtinfoCodeGoods", paramStr = "ltinfoDomain,ltinfoGoodsDomain", description = "")
	String saveLtinfoCodeGoods(LtLtinfoDomain ltinfoDomain,LtLtinfoGoodsDomain ltinfoGoodsDomain)
			throws ApiException;

	/**
	 * Takes no parameters, matching the empty paramStr, so it can be invoked with no input.
	 */
	@ApiMethod(code = "lt.ltinfo.autuLotteryTransfer", name = "autuLotteryTransfer", paramStr = "", description = "")
	void autuLotteryTransfer() throws ApiException;
}

/*
 * Declares the remote operations on regular goods records, registered under the service id
 * regularListGoodsService with codes prefixed oc.regularListGoods. Writes take
 * OcRegularGoodsDomain beans, while reads hand back OcRegularGoods models, singly, as a list or
 * wrapped in QueryResult.
 */
package com.talvibex.laser.service.regular.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.regular.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.regular.model.OcRegularGoods;
import java.util.List;
import java.util.Map;

@ApiService(id = "regularListGoodsService", name = "OcRegularGoodsService", description = "OcRegularGoodsService")
public interface OcRegularGoodsService extends BaseService {

	/**
	 * Each paramStr in this interface lists the same names, in the same order, as its method's
	 * parameters; keep the two matched when a parameter is renamed, added or reordered.
	 */
	@ApiMethod(code = "oc.regularListGoods.saveregularGoods", name = "saveregularGoods", paramStr = "ocRegularGoodsDomain", description = "")
	String saveregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;

	/**
	 * Returns one String for the whole list rather than one per bean.
	 */
	@ApiMethod(code = "oc.regularListGoods.saveregularGoodsBatch", name = "saveregularGoodsBatch", paramStr = "ocRegularGoodsDomainList", description = "")
	String saveregularGoodsBatch(List<OcRegularGoodsDomain> ocRegularGoodsDomainList) throws ApiException;

	/**
	 * Besides the id, takes the target dataState and an oldDataState as separate Integers, plus a
	 * map of further values.
	 */
	@ApiMethod(code = "oc.regularListGoods.updateregularGoodsState", name = "updateregularGoodsState", paramStr = "regularGoodsId,dataState,oldDataState,map", description = "")
	void updateregularGoodsState(Integer regularGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Identifies records by tenantCode and regularCode instead of regularGoodsId; the goods bean's
	 * own regularGoodsCode is not a parameter here or in the other ByCode methods.
	 */
	@ApiMethod(code = "oc.regularListGoods.updateregularGoodsStateByCode", name = "updateregularGoodsStateByCode", paramStr = "tenantCode,regularCode,dataState,oldDataState,map", description = "")
	void updateregularGoodsStateByCode(String tenantCode, String regularCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "oc.regularListGoods.updateregularGoods", name = "updateregularGoods", paramStr = "ocRegularGoodsDomain", description = "")
	void updateregularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;

	/**
	 * Declares no ApiException, unlike the code lookup, so any failure it reports has to be an
	 * unchecked exception; the same holds for queryregularGoodsPage.
	 */
	@ApiMethod(code = "oc.regularListGoods.getregularGoods", name = "getregularGoods", paramStr = "regularGoodsId", description = "")
	OcRegularGoods getregularGoods(Integer regularGoodsId);

	@ApiMethod(code = "oc.regularListGoods.deleteregularGoods", name = "deleteregularGoods", paramStr = "regularGoodsId", description = "")
	void deleteregularGoods(Integer regularGoodsId) throws ApiException;

	@ApiMethod(code = "oc.regularListGoods.queryregularGoodsPage", name = "queryregularGoodsPage", paramStr = "map", description = "")
	QueryResult<OcRegularGoods> queryregularGoodsPage(Map<String, Object> map);

	@ApiMethod(code = "oc.regularListGoods.getregularGoodsByCode", name = "getregularGoodsByCode", paramStr = "tenantCode,regularCode", description = "")
	OcRegularGoods getregularGoodsByCode(String tenantCode, String regularCode) throws ApiException;

	@ApiMethod(code = "oc.regularListGoods.deleteregularGoodsByCode", name = "deleteregularGoodsByCode", paramStr = "tenantCode,regularCode", description = "")
	void deleteregularGoodsByCode(String tenantCode, String regularCode) throws ApiException;

	/**
	 * The String rule and Integer num have the same types as OcRegular's regularRule and
	 * regularNum, and the result is a List of goods records rather than a QueryResult.
	 */
	@ApiMethod(code = "oc.regularListGoods.getRegularByRule", name = "getRegularByRule", paramStr = "memberCode,rule,num", description = "")
	List<OcRegularGoods> getRegularByRule(String memberCode, String rule, Integer num) throws ApiException;

	@ApiMethod(code = "oc.regularListGoods.deleteRegularByMemberCodeAndSkuCode", name = "deleteRegularByMemberCodeAndSkuCode", paramStr = "memberCode,skuCode", description = "")
	void deleteRegularByMemberCodeAndSkuCode(String memberCode, String skuCode) throws ApiException;
}

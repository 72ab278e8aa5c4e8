/*
 * Declares the goods-warehouse api, exposed under rs.rsGoodsWh codes, with each paramStr naming
 * the parameters in order. Records are addressed by integer goodsWhId, by tenantCode with
 * goodsWhCode, or, for deletion, by tenantCode with a goods code. Writes declare ApiException, as
 * does getGoodsWhByCode; getGoodsWh and queryGoodsWhPage do not.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.model.RsGoodsWh;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 商品仓库接口
 */
@ApiService(id = "rsGoodsWhService", name = "商品仓库", description = "商品仓库服务")
public interface RsGoodsWhService extends BaseService {

	@ApiMethod(code = "rs.rsGoodsWh.saveGoodsWh", name = "商品仓库新增", paramStr = "rsGoodsWhDomain", description = "商品仓库新增")
	String saveGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) throws ApiException;

	/**
	 * Batch form of saveGoodsWh; returns one String for the whole list.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.saveGoodsWhBatch", name = "商品仓库批量新增", paramStr = "rsGoodsWhDomainList", description = "商品仓库批量新增")
	String saveGoodsWhBatch(List<RsGoodsWhDomain> rsGoodsWhDomainList) throws ApiException;

	/**
	 * Takes the new dataState, the oldDataState and a map of further values for one goodsWhId.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.updateGoodsWhState", name = "商品仓库状态更新ID", paramStr = "goodsWhId,dataState,oldDataState,map", description = "商品仓库状态更新ID")
	void updateGoodsWhState(Integer goodsWhId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Same state change as updateGoodsWhState, addressed by tenantCode and goodsWhCode instead of
	 * the id.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.updateGoodsWhStateByCode", name = "商品仓库状态更新CODE", paramStr = "tenantCode,goodsWhCode,dataState,oldDataState,map", description = "商品仓库状态更新CODE")
	void updateGoodsWhStateByCode(String tenantCode, String goodsWhCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "rs.rsGoodsWh.updateGoodsWh", name = "商品仓库修改", paramStr = "rsGoodsWhDomain", description = "商品仓库修改")
	void updateGoodsWh(RsGoodsWhDomain rsGoodsWhDomain) throws ApiException;

	@ApiMethod(code = "rs.rsGoodsWh.getGoodsWh", name = "根据ID获取商品仓库", paramStr = "goodsWhId", description = "根据ID获取商品仓库")
	RsGoodsWh getGoodsWh(Integer goodsWhId);

	@ApiMethod(code = "rs.rsGoodsWh.deleteGoodsWh", name = "根据ID删除商品仓库", paramStr = "goodsWhId", description = "根据ID删除商品仓库")
	void deleteGoodsWh(Integer goodsWhId) throws ApiException;

	/**
	 * The Java parameter is named paramMap while paramStr says map. The exposed name comes from
	 * paramStr, so keep the two consistent if either changes.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.queryGoodsWhPage", name = "商品仓库分页查询", paramStr = "map", description = "商品仓库分页查询")
	QueryResult<RsGoodsWh> queryGoodsWhPage(Map<String, Object> paramMap);

	/**
	 * The lookup by code declares ApiException; the lookup by id does not.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.getGoodsWhByCode", name = "根据code获取商品仓库", paramStr = "tenantCode,goodsWhCode", description = "根据code获取商品仓库")
	RsGoodsWh getGoodsWhByCode(String tenantCode, String goodsWhCode) throws ApiException;

	@ApiMethod(code = "rs.rsGoodsWh.deleteGoodsWhByCode", name = "根据code删除商品仓库", paramStr = "tenantCode,goodsWhCode", description = "根据code删除商品仓库")
	void deleteGoodsWhByCode(String tenantCode, String goodsWhCode) throws ApiException;

	/**
	 * Deletes by the goods' code rather than by goodsWhCode. Note the parameter order: tenantCode
	 * comes first, then goodsCode.
	 */
	@ApiMethod(code = "rs.rsGoodsWh.deleteGoodsWhByGoodsCode", name = "根据商品code删除商品仓库", paramStr = "tenantCode,goodsCode", description = "根据商品code删除商品仓库")
	void deleteGoodsWhByGoodsCode(String tenantCode, String goodsCode) throws ApiException;
}

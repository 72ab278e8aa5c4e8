/*
 * Declares the operations on the detail lines of a product stocking order, each published under an
 * oc.productPickGoods code. Lines are created from OcProductPickGoodsDomain, singly or as a list.
 * They are changed either through updateOcProductPickGoods with that same type or through
 * updateOcProductPickGoodsById with the separate OcProductPickGoodsReDomain. A single line is
 * addressed by Integer productPickGoodsId or by tenantCode plus productPickGoodsCode, and the
 * state-update, fetch and delete operations come in both forms. Reading many lines has two shapes,
 * a QueryResult page or a plain List, and both are filtered by a map.
 * deleteOcProductPickGoodsByProductPickCode is keyed on the stocking order's productPickCode
 * rather than a line's own productPickGoodsCode.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcProductPickGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcProductPickGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcProductPickGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id ocProductPickGoodsService. Each paramStr names the
 * parameters comma-separated and in signature order; for example, the by-code state update uses
 * tenantCode,productPickGoodsCode,dataState,oldDataState,map, so keep the two in step when a
 * signature changes. The state updates pass the target dataState together with an oldDataState and
 * an extra map. getOcProductPickGoods, queryOcProductPickGoodsPage and queryOcProductPickGoods
 * declare no checked exception; every other method declares ApiException.
 */
@ApiService(id = "ocProductPickGoodsService", name = "商品备货单明细", description = "商品备货单明细服务")
public interface OcProductPickGoodsService extends BaseService{
	/**
	 * 新增商品备货单明细
	 *
	 * @param ocProductPickGoodsDomain
	 */
	@ApiMethod(code = "oc.productPickGoods.saveOcProductPickGoods", name = "商品备货单明细新增", paramStr = "ocProductPickGoodsDomain", description = "商品备货单明细新增")
	String saveOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) throws ApiException;
/**
	 * 批量新增商品备货单明细
	 *
	 * @param ocProductPickGoodsDomainList
	 */
	@ApiMethod(code = "oc.productPickGoods.saveOcProductPickGoodsBatch", name = "商品备货单明细批量新增", paramStr = "ocProductPickGoodsDomainList", description = "商品备货单明细批量新增")
	public String saveOcProductPickGoodsBatch(List<OcProductPickGoodsDomain> ocProductPickGoodsDomainList) throws ApiException;

	/**
	 * 商品备货单明细根据id更新商品备货单明细状态
	 *
	 * @param productPickGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.productPickGoods.updateOcProductPickGoodsState", name = "商品备货单明细状态更新ID", paramStr = "productPickGoodsId,dataState,oldDataState,map", description = "商品备货单明细状态更新ID")
	void updateOcProductPickGoodsState(Integer productPickGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 商品备货单明细根据code更新商品备货单明细状态
	 *
	 * @param tenantCode
	 * @param productPickGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.productPickGoods.updateOcProductPickGoodsStateByCode", name = "商品备货单明细状态更新CODE", paramStr = "tenantCode,productPickGoodsCode,dataState,oldDataState,map", description = "商品备货单明细状态更新CODE")
	void updateOcProductPickGoodsStateByCode(String tenantCode, String productPickGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 商品备货单明细根据id修改商品备货单明细
	 *
	 * @param ocProductPickGoodsDomain
	 */
	@ApiMethod(code = "oc.productPickGoods.updateOcProductPickGoods", name = "商品备货单明细修改", paramStr = "ocProductPickGoodsDomain", description = "商品备货单明细修改")
	void updateOcProductPickGoods(OcProductPickGoodsDomain ocProductPickGoodsDomain) throws ApiException;

	/**
	 * 根据ID获取商品备货单明细
	 *
	 * @param productPickGoodsId
	 */
	@ApiMethod(code = "oc.productPickGoods.getOcProductPickGoods", name = "根据ID获取商品备货单明细", paramStr = "productPickGoodsId", description = "根据ID获取商品备货单明细")
	OcProductPickGoods getOcProductPickGoods(Integer productPickGoodsId);

	/**
	 * 商品备货单明细根据ID删除商品备货单明细
	 *
	 * @param productPickGoodsId
	 */
	@ApiMethod(code = "oc.productPickGoods.deleteOcProductPickGoods", name = "根据ID删除商品备货单明细", paramStr = "productPickGoodsId", description = "根据ID删除商品备货单明细")
	void deleteOcProductPickGoods(Integer productPickGoodsId) throws ApiException;

	/**
	 * 分页自定义查询商品备货单明细列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.productPickGoods.queryOcProductPickGoodsPage", name = "商品备货单明细分页查询", paramStr = "map", description = "商品备货单明细分页查询")
	QueryResult<OcProductPickGoods> queryOcProductPickGoodsPage(Map<String, Object> map);

	/**
	 * 根据编号获取商品备货单明细
	 * 
	 * @param tenantCode
	 * @param productPickGoodsCode
	 */
	@ApiMethod(code = "oc.productPickGoods.getOcProductPickGoodsByCode", name = "根据code获取商品备货单明细", paramStr = "tenantCode,productPickGoodsCode", description = "根据code获取商品备货单明细")
	OcProductPickGoods getOcProductPickGoodsByCode(String tenantCode, String productPickGoodsCode) throws ApiException;

	/**
	 * 根据编号删除商品备货单明细
	 * 
	 * @param tenantCode
	 * @param productPickGoodsCode
	 */
	@ApiMethod(code = "oc.productPickGoods.deleteOcProductPickGoodsByCode", name = "根据code删除商品备货单明细", paramStr = "tenantCode,productPickGoodsCode", description = "根据code删除商品备货单明细")
	void deleteOcProductPickGoodsByCode(String tenantCode, String productPickGoodsCode) throws ApiException;
	
	/**
	 * 备货单商品明细查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.productPickGoods.queryOcProductPickGoods", name = "备货单商品明细查询", paramStr = "map", description = "备货单商品明细查询")
	List<OcProductPickGoods> queryOcProductPickGoods(Map<String, Object> map );

	/**
	 * 根据备货单code删除备货单商品明细
	 * @param tenantCode
	 * @param productPickCode
	 */
	@ApiMethod(code = "oc.productPickGoods.deleteOcProductPickGoodsByProductPickCode", name = "根据备货单code删除备货单商品明细", paramStr = "tenantCode,productPickCode", description = "根据备货单code删除备货单商品明细")
    void deleteOcProductPickGoodsByProductPickCode(String tenantCode, String productPickCode) throws ApiException;

	/**
	 * 根据传值对商品备货单商品明细修改
	 *
	 * @param ocProductPickGoodsReDomain
	 */
	@ApiMethod(code = "oc.productPickGoods.updateOcProductPickGoodsById", name = "根据传值对商品备货单商品明细修改", paramStr = "ocProductPickGoodsReDomain", description = "根据传值对商品备货单商品明细修改")
	void updateOcProductPickGoodsById(OcProductPickGoodsReDomain ocProductPickGoodsReDomain) throws ApiException;
}

/*
 * Declares the service-bus contract for order summary documents (订单汇总单). Writes take
 * DaOrderSumGoodsDomain and reads return DaOrderSumGoods. Each record is addressed either by
 * orderSumGoodsId or by a tenant code plus orderSumGoodsCode. Batch save accepts a list and
 * returns a single String for the whole call. The paged query accepts an open parameter map and
 * returns a QueryResult.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOrderSumGoodsDomain;
import com.talvibex.laser.service.data.model.DaOrderSumGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * All method codes here begin with da.daorderSumGoods. Each paramStr names the parameters in
 * signature order, with the final map parameter listed as map.
 */
@ApiService(id = "daOrderSumGoodsService", name = "订单汇总单", description = "订单汇总单服务")
public interface DaOrderSumGoodsService extends BaseService {

	/**
	 * 订单汇总单新增
	 *
	 * @param daOrderSumGoodsDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daorderSumGoods.saveOrderSumGoods", name = "订单汇总单新增", paramStr = "daOrderSumGoodsDomain", description = "订单汇总单新增")
	String saveOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) throws ApiException;

	/**
	 * 订单汇总单批量新增
	 *
	 * @param daOrderSumGoodsDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daorderSumGoods.saveOrderSumGoodsBatch", name = "订单汇总单批量新增", paramStr = "daOrderSumGoodsDomainList", description = "订单汇总单批量新增")
	String saveOrderSumGoodsBatch(List<DaOrderSumGoodsDomain> daOrderSumGoodsDomainList) throws ApiException;

	/**
	 * 订单汇总单状态更新ID
	 *
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daorderSumGoods.updateOrderSumGoodsState", name = "订单汇总单状态更新ID", paramStr = "orderSumGoodsId,dataState,oldDataState,map", description = "订单汇总单状态更新ID")
	void updateOrderSumGoodsState(Integer orderSumGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This is the code-based form of updateOrderSumGoodsState. The record is found by tenant code
	 * and orderSumGoodsCode, and it receives the target dataState, the oldDataState and an extra
	 * parameter map. It declares ApiException.
	 */
	@ApiMethod(code = "da.daorderSumGoods.updateOrderSumGoodsStateByCode", name = "订单汇总单状态更新CODE", paramStr = "tenantCode,orderSumGoodsCode,dataState,oldDataState,map", description = "订单汇总单状态更新CODE")
	void updateOrderSumGoodsStateByCode(String tenantCode, String orderSumGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 订单汇总单修改
	 *
	 * @param daOrderSumGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daorderSumGoods.updateOrderSumGoods", name = "订单汇总单修改", paramStr = "daOrderSumGoodsDomain", description = "订单汇总单修改")
	void updateOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) throws ApiException;

	/**
	 * 根据ID获取订单汇总单
	 *
	 * @param orderSumGoodsId
	 * @return DaOrderSumGoods
	 */
	@ApiMethod(code = "da.daorderSumGoods.getOrderSumGoods", name = "根据ID获取订单汇总单", paramStr = "orderSumGoodsId", description = "根据ID获取订单汇总单")
	DaOrderSumGoods getOrderSumGoods(Integer orderSumGoodsId);

	/**
	 * 根据ID删除订单汇总单
	 *
	 * @param orderSumGoodsId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "da.daorderSumGoods.deleteOrderSumGoods", name = "根据ID删除订单汇总单", paramStr = "orderSumGoodsId", description = "根据ID删除订单汇总单")
    void deleteOrderSumGoods(Integer orderSumGoodsId) throws ApiException;


	/**
	 * 分页查询获取列表
	 *
	 * @param map
	 */

	@ApiMethod(code = "da.daorderSumGoods.queryOrderSumGoodsPage", name = "订单汇总单分页查询", paramStr = "map", description = "订单汇总单分页查询")
    QueryResult<DaOrderSumGoods> queryOrderSumGoodsPage(Map<String, Object> map);

	/**
	 * This lookup takes a tenant code and orderSumGoodsCode and declares ApiException. The
	 * ID-based getOrderSumGoods and the paged query declare no checked exception.
	 */
	@ApiMethod(code = "da.daorderSumGoods.getOrderSumGoodsByCode", name = "根据code获取订单汇总单", paramStr = "tenantCode,orderSumGoodsCode", description = "根据code获取订单汇总单")
	DaOrderSumGoods getOrderSumGoodsByCode(String tenantCode, String orderSumGoodsCode) throws ApiException;


	/**
	 * Deletes the summary document identified by tenant code and orderSumGoodsCode, the code-based
	 * counterpart of deleteOrderSumGoods.
	 */
	@ApiMethod(code = "da.daorderSumGoods.deleteOrderSumGoodsByCode", name = "根据code删除订单汇总单", paramStr = "tenantCode,orderSumGoodsCode", description = "根据code删除订单汇总单")
	void deleteOrderSumGoodsByCode(String tenantCode, String orderSumGoodsCode) throws ApiException;
}

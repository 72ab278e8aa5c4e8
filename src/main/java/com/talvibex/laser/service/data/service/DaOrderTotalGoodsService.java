/*
 * Declares the service-bus contract for order summary detail lines (订单汇总单明细). Lines are written as
 * DaOrderTotalGoodsDomain and read as DaOrderTotalGoods. Lookups work by integer ID or by tenant
 * code plus line code. Beyond the standard save, state update, edit, get, delete and paged-query
 * set, it has two extra reads that return DaOrderTotalGoodsReDomain. Their ApiMethod names say
 * that type carries the parent summary information together with the line.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsDomain;
import com.talvibex.laser.service.data.domain.DaOrderTotalGoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderTotalGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Method codes here use the all-lowercase prefix da.daordertotalgoods. Each paramStr lists one
 * name per Java parameter, so its entry count must match the signature.
 */
@ApiService(id = "daOrderTotalGoodsService", name = "订单汇总单明细", description = "订单汇总单明细服务")
public interface DaOrderTotalGoodsService extends BaseService {

	/**
	 * 订单汇总单明细新增
	 *
	 * @param daOrderTotalGoodsDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daordertotalgoods.saveOrderTotalGoods", name = "订单汇总单明细新增", paramStr = "daOrderTotalGoodsDomain", description = "订单汇总单明细新增")
	String saveOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain) throws ApiException;

	/**
	 * 订单汇总单明细批量新增
	 *
	 * @param daOrderTotalGoodsDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daordertotalgoods.saveOrderTotalGoodsBatch", name = "订单汇总单明细批量新增", paramStr = "daOrderTotalGoodsDomainList", description = "订单汇总单明细批量新增")
	String saveOrderTotalGoodsBatch(List<DaOrderTotalGoodsDomain> daOrderTotalGoodsDomainList) throws ApiException;

	/**
	 * 订单汇总单明细状态更新ID
	 *
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daordertotalgoods.updateOrderTotalGoodsState", name = "订单汇总单明细状态更新ID", paramStr = "orderTotalGoodsId,dataState,oldDataState,map", description = "订单汇总单明细状态更新ID")
	void updateOrderTotalGoodsState(Integer orderTotalGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This is the code-based version of updateOrderTotalGoodsState. The line is chosen by tenant
	 * code and orderTotalGoodsCode, and it is passed the new dataState, the oldDataState and an
	 * extra map.
	 */
	@ApiMethod(code = "da.daordertotalgoods.updateOrderTotalGoodsStateByCode", name = "订单汇总单明细状态更新CODE", paramStr = "tenantCode,orderTotalGoodsCode,dataState,oldDataState,map", description = "订单汇总单明细状态更新CODE")
	void updateOrderTotalGoodsStateByCode(String tenantCode, String orderTotalGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 订单汇总单明细修改
	 *
	 * @param daOrderTotalGoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daordertotalgoods.updateOrderTotalGoods", name = "订单汇总单明细修改", paramStr = "daOrderTotalGoodsDomain", description = "订单汇总单明细修改")
	void updateOrderTotalGoods(DaOrderTotalGoodsDomain daOrderTotalGoodsDomain) throws ApiException;

	/**
	 * 根据ID获取订单汇总单明细
	 *
	 * @param orderTotalGoodsId
	 * @return DaOrderTotalGoods
	 */
	@ApiMethod(code = "da.daordertotalgoods.getOrderTotalGoods", name = "根据ID获取订单汇总单明细", paramStr = "orderTotalGoodsId", description = "根据ID获取订单汇总单明细")
	DaOrderTotalGoods getOrderTotalGoods(Integer orderTotalGoodsId);

	/**
	 * 根据ID删除订单汇总单明细
	 *
	 * @param orderTotalGoodsId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "da.daordertotalgoods.deleteOrderTotalGoods", name = "根据ID删除订单汇总单明细", paramStr = "orderTotalGoodsId", description = "根据ID删除订单汇总单明细")
    void deleteOrderTotalGoods(Integer orderTotalGoodsId) throws ApiException;


	/**
	 * 分页查询获取列表
	 *
	 * @param map
	 */

	@ApiMethod(code = "da.daordertotalgoods.queryOrderTotalGoodsPage", name = "订单汇总单明细分页查询", paramStr = "map", description = "订单汇总单明细分页查询")
    QueryResult<DaOrderTotalGoods> queryOrderTotalGoodsPage(Map<String, Object> map);

	/**
	 * The code-based get returns the plain DaOrderTotalGoods and declares ApiException. The
	 * ID-based getOrderTotalGoods declares none.
	 */
	@ApiMethod(code = "da.daordertotalgoods.getOrderTotalGoodsByCode", name = "根据code获取订单汇总单明细", paramStr = "tenantCode,orderTotalGoodsCode", description = "根据code获取订单汇总单明细")
	DaOrderTotalGoods getOrderTotalGoodsByCode(String tenantCode, String orderTotalGoodsCode) throws ApiException;


	/**
	 * Deletes the detail line named by tenant code and orderTotalGoodsCode, matching the ID-based
	 * deleteOrderTotalGoods; both declare ApiException.
	 */
	@ApiMethod(code = "da.daordertotalgoods.deleteOrderTotalGoodsByCode", name = "根据code删除订单汇总单明细", paramStr = "tenantCode,orderTotalGoodsCode", description = "根据code删除订单汇总单明细")
	void deleteOrderTotalGoodsByCode(String tenantCode, String orderTotalGoodsCode) throws ApiException;

	/**
	 * This works like queryOrderTotalGoodsPage, driven by a parameter map, but each page entry is
	 * a DaOrderTotalGoodsReDomain instead of a DaOrderTotalGoods. Its ApiMethod name says that
	 * type includes the summary document information. No checked exception is declared.
	 */
	@ApiMethod(code = "da.daordertotalgoods.queryOrderTotalGoodsReDomainPage", name = "汇总单明细分页查询(包含汇总单信息)", paramStr = "map", description = "汇总单明细分页查询(包含汇总单)")
	QueryResult<DaOrderTotalGoodsReDomain> queryOrderTotalGoodsReDomainPage(Map<String, Object> map);

	/**
	 * This is the single-record counterpart of queryOrderTotalGoodsReDomainPage. It takes a tenant
	 * code and a code and returns one DaOrderTotalGoodsReDomain. Unlike the paged form, it
	 * declares ApiException.
	 */
	@ApiMethod(code = "da.daordertotalgoods.getOrderTotalGoodsReDomainByCode", name = "根据code获取订单汇总单明细(包含汇总单)", paramStr = "tenantCode,orderTotalCode", description = "根据code获取订单汇总单明细(包含汇总单)")
	DaOrderTotalGoodsReDomain getOrderTotalGoodsReDomainByCode(String tenantCode, String orderTotalGoodsCode) throws ApiException;
}

package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退单商品营销服务
 */
@ApiService(id="ocRefundPmGoodsService",name="退单商品营销服务",description="退单商品营销服务")
public interface OcRefundPmGoodsService extends BaseService {

	/**
	* 退单商品营销服务新增
	* @param ocRefundPmGoodsDomain
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.saveRefundPmGoods", name = "退单商品营销服务新增", paramStr = "ocRefundPmGoodsDomain", description = "退单商品营销服务新增")
	String saveRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) throws ApiException;

		/**
		* 退单商品营销服务批量新增
		* @param ocRefundPmGoodsDomainList
		* @throws ApiException
		*
		*/
		@ApiMethod(code = "oc.RefundPmGoods.saveRefundPmGoodsBatch", name = "退单商品营销服务批量新增", paramStr = "ocRefundPmGoodsDomainList", description = "退单商品营销服务批量新增")
	String saveRefundPmGoodsBatch(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) throws ApiException;

	/**
	* 退单商品营销服务状态更新ID
	* @param refundPmgoodsId,dataState,oldDataState,map
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.updateRefundPmGoodsState", name = "退单商品营销服务状态更新ID", paramStr = "refundPmgoodsId,dataState,oldDataState,map", description = "退单商品营销服务状态更新ID")
	void updateRefundPmGoodsState(Integer refundPmgoodsId, Integer dataState, Integer oldDataState
						, Map<String, Object> map) throws ApiException;

	/**
	* 退单商品营销服务状态更新CODE
	* @param tenantCode,refundPmgoodsBillcode,dataState,oldDataState,map
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.updateRefundPmGoodsStateByCode", name = "退单商品营销服务状态更新CODE", paramStr = "tenantCode,refundPmgoodsBillcode,dataState,oldDataState,map", description = "退单商品营销服务状态更新CODE")
	void updateRefundPmGoodsStateByCode(String tenantCode, String refundPmgoodsBillcode, Integer dataState, Integer oldDataState
						, Map<String, Object> map) throws ApiException;

	/**
	* 退单商品营销服务修改
	* @param ocRefundPmGoodsDomain
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.updateRefundPmGoods", name = "退单商品营销服务修改", paramStr = "ocRefundPmGoodsDomain", description = "退单商品营销服务修改")
	void updateRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) throws ApiException;

	/**
	* 退单商品营销服务查询
	* @param refundPmgoodsId
	* @return OcRefundPmGoods
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.getRefundPmGoods", name = "根据ID获取退单商品营销服务", paramStr = "refundPmgoodsId", description = "根据ID获取退单商品营销服务")
	OcRefundPmGoods getRefundPmGoods(Integer refundPmgoodsId);

	/**
	* 退单商品营销服务删除
	* @param refundPmgoodsId
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.deleteRefundPmGoods", name = "根据ID删除退单商品营销服务", paramStr = "refundPmgoodsId", description = "根据ID删除退单商品营销服务")
	void deleteRefundPmGoods(Integer refundPmgoodsId) throws ApiException;

	/**
	* 退单商品营销服务数据查询
	* @param map
	* @return QueryResult<OcRefundPmGoods>
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.queryRefundPmGoodsPage", name = "退单商品营销服务分页查询", paramStr = "map", description = "退单商品营销服务分页查询")
	QueryResult<OcRefundPmGoods> queryRefundPmGoodsPage(Map<String, Object> map);

	/**
	* 退单商品营销服务查询
	* @param tenantCode,refundPmgoodsBillcode
	* @return OcRefundPmGoods
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.getRefundPmGoodsByCode", name = "根据code获取退单商品营销服务", paramStr = "tenantCode,refundPmgoodsBillcode", description = "根据code获取退单商品营销服务")
	OcRefundPmGoods getRefundPmGoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException;

	/**
	* 退单商品营销服务删除
	* @param tenantCode,refundPmgoodsBillcode
	* @throws ApiException
	*
	*/
	@ApiMethod(code = "oc.RefundPmGoods.deleteRefundPmGoodsByCode", name = "根据code删除退单商品营销服务", paramStr = "tenantCode,refundPmgoodsBillcode", description = "根据code删除退单商品营销服务")
	void deleteRefundPmGoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException;


}

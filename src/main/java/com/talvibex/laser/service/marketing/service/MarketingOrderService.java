/*
 * Declares the service contract for marketing orders, registered as marketingOrderService. Writes
 * take MkMarketingOrderDomainBean, while fetch by id and paged queries return MkMarketingOrder,
 * with paging set by pageIndex, pageSize and pageSort map keys. Request names such as orderId line
 * up with the Java parameters by position. Two state-update operations exist: the plain one and a
 * variant that also carries a memo string. Both take the new and old state values.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.domain.MkMarketingOrderDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingOrder;

import java.util.Map;

/**
 * 营销订单
 *
 */
@ApiService(id="marketingOrderService",name="营销订单",description="营销订单")
public interface MarketingOrderService extends BaseService {

	/**
	 * 营销订单新增
	 * @param domain 营销订单域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.saveMarketingOrder", name = "营销订单新增", paramStr = "mkMarketingOrderDomainBean", description = "")
	public void saveMarketingOrder(MkMarketingOrderDomainBean domain) throws ApiException;

	/**
	 * 营销订单状态更新
	 * @param id
	 * @param newDataState
	 * @param oldDateState
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingOrderState", name = "营销订单状态更新", paramStr = "orderId,dataState,oldDataState", description = "")
	public void updateMarketingOrderState(Integer id, Integer newDataState, Integer oldDateState) throws ApiException;

	/**
	 * 营销订单修改
	 * @param domain 营销订单域
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingOrder", name = "营销订单修改", paramStr = "mkMarketingOrderDomainBean", description = "")
	public void updateMarketingOrder(MkMarketingOrderDomainBean domain) throws ApiException;

	/**
	 * 获取营销订单
	 * @param id
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.getMarketingOrder", name = "根据ID获取营销订单", paramStr = "orderId", description = "")
	public MkMarketingOrder getMarketingOrder(Integer id);

	/**
	 * 删除营销订单
	 * @param id
	 * @throws ApiException
	 */
	@ApiMethod(code = "mk.marketing.deleteMarketingOrder", name = "根据ID删除营销订单", paramStr = "orderId", description = "")
	public void deleteMarketingOrder(Integer id) throws ApiException;

	/**
	 * 营销订单分页查询方法,当前pageIndex,每页pageSize,排序可以pageSort.
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "mk.marketing.queryMarketingOrderPage", name = "营销订单分页查询", paramStr = "map", description = "营销订单分页查询")
	public QueryResult<MkMarketingOrder> queryMarketingOrderPage(Map<String, Object> map);

	/**
	 * Shares its display name with the plain state update but has its own code,
	 * updateMarketingOrderStateMemo. It adds a fourth request value, memo. Here the paramStr names
	 * match the Java parameter names exactly, in the same order.
	 */
	@ApiMethod(code = "mk.marketing.updateMarketingOrderStateMemo", name = "营销订单状态更新", paramStr = "orderId,dataState,oldDataState,memo", description = "")
	public void updateMarketingOrderStateMemo(Integer orderId, Integer dataState, Integer oldDataState, String memo)  throws ApiException;
    
}

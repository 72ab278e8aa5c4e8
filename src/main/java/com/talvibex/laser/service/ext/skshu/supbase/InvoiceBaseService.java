/*
 * Adds invoice-related remote calls to BusBaseService. The order lookup uses the inherited
 * getForObject. The invoice-goods, user-invoice and state-change calls go through
 * getInternalRouter().inInvoke with the API codes held in the constants, and the two lookups parse
 * the returned JSON text themselves. Those lookups log an error and return null when a checked
 * input is blank or the reply parses to nothing. The state change returns nothing.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票基类
 *
 */
public abstract class InvoiceBaseService extends BusBaseService {

	public static final String SYS_CODE = "SKS.InvoiceBaseService";

	/**
	 * API codes for the internal router; each constant shares its name with the method that
	 * invokes it.
	 */
	public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
	public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
	public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";

	/**
	 * 根据条件--查询订单（调用服务）
	 *
	 * @param tenantCode
	 *            :租户编码
	 */
	protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// 获取订单数据传入参数
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The order keys are built into a map, serialized to JSON and sent under the key map.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcContractReDomain) getForObject(apiCode, OcContractReDomain.class, paramMap);
	}

	/**
	 * 根据发票订单编码查询商品列表信息（调用服务）。
	 *
	 */
	protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) {

		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
			return null;
		}
		Map<String, Object> parameter = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("invlistCode", invlistCode);
		map.put("tenantCode", tenantCode);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		// The router reply is treated as JSON text and parsed against the raw SupQueryResult
		// class.
		String json = (String) this.getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
		SupQueryResult<InvInvlistGoods>  invQueryResult = (SupQueryResult<InvInvlistGoods>) JsonUtil.buildNormalBinder().getJsonToObject(json,
				SupQueryResult.class);
		if (null == invQueryResult) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		@SuppressWarnings("unchecked")
		List<InvInvlistGoods> invlist = (List<InvInvlistGoods>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
		// An empty goods list is treated like a missing result, so callers get either a non-empty
		// list or null, never an empty list.
		if (ListUtil.isEmpty(invlist)) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invlist;
	}

	/**
	 * 根据根据发票--关联发票编码查询关联发票信息（调用服务）。
	 *
	 */
	protected InvUserinv getUserinvByCode(String tenantCode, String userinvCode) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinvCode", userinvCode);
		map.put("tenantCode", tenantCode);
		// These parameters go flat to the router, not as a JSON string under map, and the reply is
		// parsed directly as InvUserinv.
		String  json = (String) this.getInternalRouter().inInvoke(getUserinvByCode, map);
		InvUserinv invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(json,InvUserinv.class);
		if (null == invUserinv) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invUserinv;
	}
	/**
	 * 发票申请  状态变更(调用服务）
	 *
	 * @param tenantCode
	 *            租户编码
	 * @param invlistCode
	 *            发票申请编码
	 * @param dataState
	 *            要变更的状态
	 * @param oldDataState
	 *            原状态
	 */

	protected void updateInvlistStateByCode(String tenantCode, String invlistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) {
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("tenantCode", tenantCode);
		parameter.put("invlistCode", invlistCode);
		parameter.put("dataState", dataState);
		parameter.put("oldDataState", oldDataState);
		// The state fields go flat while the extra map travels as JSON under map; the router's
		// reply is discarded, so callers get no confirmation of the change.
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
	}

}

/*
 * Invoice-side helpers built on BusBaseService. They look up a contract order, the goods of an
 * invoice list and a user invoice record, and they change an invoice list's state. The invoice
 * calls go straight through getInternalRouter().inInvoke using API codes held in constants, and
 * their JSON replies are bound here. The order lookup uses the inherited getForObject instead. A
 * failed or empty invoice read is logged under SYS_CODE and returns null.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InvoiceBaseService extends BusBaseService {
	/**
	 * This field hides BusBaseService.SYS_CODE, so log keys in this class start with
	 * busdata.InvoiceBaseService.
	 */
	public static final String SYS_CODE = "busdata.InvoiceBaseService";
	
	/**
	 * API codes for the internal router. Each constant has the same name as the method that uses
	 * it.
	 */
	public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
	
	public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
	
	public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";
	
	
	
	/**
	 * @Description: TODO(根据订单号查询订单信息)
	 * @param contractBillcode
	 * @param tenantCode
	 * @return OcContractReDomain
	 *
	 */
	
	protected  OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The order keys are sent as one JSON string under "map", not as separate parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getForObject(apiCode, OcContractReDomain.class , paramMap);

	}
	
	/**
	 * @Description: TODO(查询订单发票商品)
	 * @param tenantCode
	 * @param invlistCode
	 * @return List<InvInvlistGoods>
	 *
	 */
	protected List<InvInvlistGoods> queryInvlistGoodsPage( String tenantCode, String invlistCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
			// Logged under the sendMakeInvoice key, like the other failures in this class, before
			// returning null.
			logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
			return null;
		}
		Map<String, Object> parameter = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("invlistCode", invlistCode);
        map.put("tenantCode", tenantCode);
      
		// The filter is serialized with buildNonDefaultBinder, while BusBaseService uses
		// buildNormalBinder for its filters.
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String) this.getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
		// The response is read twice: first as a generic page, then its list is serialized again
		// and bound to InvInvlistGoods, because the first pass does not give typed elements. An
		// unreadable response is logged and returned as null.
		SupQueryResult<InvInvlistGoods> invQueryResult = (SupQueryResult<InvInvlistGoods>) JsonUtil
				.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == invQueryResult) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		List<InvInvlistGoods> invlist = (List<InvInvlistGoods>) ((JsonUtil.buildNormalBinder()).getJsonToList(
				(JsonUtil.buildNormalBinder()).toJson(invQueryResult.getList()), InvInvlistGoods.class));
		
		// An empty goods list is treated like a missing reply: it is logged with the query map and
		// returned as null, so callers never receive an empty list.
		if(ListUtil.isEmpty(invlist)){
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		} else {
			return invlist;
		}
		
	}
	
	
	
	
	/**
	 * @Description: TODO(查询开票信息)
	 * @param tenantCode
	 * @param userinvCode
	 * @return InvUserinv
	 *
	 */
	protected InvUserinv getUserinvByCode(String tenantCode, String userinvCode  ) {
		// No blank checks here. The codes go as top-level router parameters, not as a JSON map,
		// and the raw reply is bound to InvUserinv.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinvCode", userinvCode);
        map.put("tenantCode", tenantCode);
        String json = (String) this.getInternalRouter().inInvoke(getUserinvByCode, map);
        InvUserinv invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
    	// A null binding is logged under the same invlist.null key that the goods query uses.
    	if(null==invUserinv){
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		} else {
			return invUserinv;
		}
	}
	
	/**
	 * @Description: TODO(修改状态)
	 * @param tenantCode
	 * @param invlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 *
	 */
	protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map ){
		// Sends the new and the previous dataState together with the extra map serialized as JSON.
		// No argument is checked first, and the router's reply is discarded.
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("tenantCode", tenantCode);
		parameter.put("invlistCode", invlistCode);
		parameter.put("dataState", dataState);
		parameter.put("oldDataState", oldDataState);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		this.getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
	}

	
	
}

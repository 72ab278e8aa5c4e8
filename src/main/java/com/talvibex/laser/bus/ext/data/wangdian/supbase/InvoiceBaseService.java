/*
 * Adds order and electronic-invoice calls on top of BusBaseService. Every method sends a parameter
 * map by API code, either through getForObject or the internal router. getOrderByCode and
 * queryInvlistGoodsPage wrap their criteria as one JSON string under the key map. The three
 * lookups return null on missing input or an absent result, so callers must check for null.
 * updateInvlistStateByCode sends a state change and does not read a reply.
 */
package com.talvibex.laser.bus.ext.data.wangdian.supbase;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.wangdian.inv.InvInvlistGoods;
import com.talvibex.laser.bus.ext.data.wangdian.inv.InvUserinv;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InvoiceBaseService extends BusBaseService {
	
	public static final String SYS_CODE = "wd.InvoiceBaseService";
	
	/** 发票 service : inv.invlist.updateInvlistStateByCode 更新电子发票状态*/
	public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";	
	/** 发票service : inv.invlistGoods.queryInvlistGoodsPage 获取电子发票详情*/
	public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
	/** 发票service : inv.userinv.getUserinvByCode 获取开票方信息*/
	public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";
	
	/**
	 * 查询客户订单表
	 * @param contractBillcode 订单号
	 * @param tenantCode 租户id
	 * @return 客户订单
	 */
	@SuppressWarnings("unchecked")
	protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
		// A blank bill code or tenant returns null before any remote call is made.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		final String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		// The order API receives its criteria as a single JSON string under the key map, not as
		// separate top-level parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcContractReDomain) getForObject(apiCode, OcContractReDomain.class, paramMap);
	}
	
	/**
	 * 通过code获取电子发票详情信息
	 * @param tenantCode 租户
	 * @param invlistCode 发票编码
	 * @return 电子发票信息
	 */
	@SuppressWarnings("unchecked")
	protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
			logger.error("wd.InvoiceBaseService.sendMakeInvoice.queryInvlistGoodsPage is null");
			return null;
		}
		Map<String, Object> parameter = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("invlistCode", invlistCode);
		map.put("tenantCode", tenantCode);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String) this.getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
		SupQueryResult<InvInvlistGoods> invQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == invQueryResult) {
			logger.error("wd.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		 // The paged result's list holds generically parsed elements. It is serialized back to
		 // JSON and bound again as InvInvlistGoods to get typed items.
		 List<InvInvlistGoods> invlist = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
		// An empty list is logged and handled like a missing result, so callers get null rather
		// than an empty list.
		if (ListUtil.isEmpty(invlist)) {
			logger.error("wd.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invlist;
}
	
	/**
	 * 查询开票方信息
	 * @param userinvCode 开票方编码
	 * @return 开票方信息
	 */
	protected InvUserinv getUserinvByCode(String tenantCode, String userinvCode) {
		// Unlike the other calls, the parameters here go to the router as top-level entries. There
		// is no blank check, so blank codes are still sent.
		Map<String, Object> map = new HashMap<>();
		map.put("userinvCode", userinvCode);
		map.put("tenantCode", tenantCode);
		String json = (String) this.getInternalRouter().inInvoke(getUserinvByCode, map);
		InvUserinv invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(json,InvUserinv.class);
		if (null == invUserinv) {
			logger.error("wd.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invUserinv;
}
	
	/**
	 * 更新发票状态
	 */
	protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		Map<String, Object> parameter = new HashMap<>();
		parameter.put("tenantCode", tenantCode);
		parameter.put("invlistCode", invlistCode);
		parameter.put("dataState", dataState);
		parameter.put("oldDataState", oldDataState);
		// The caller's extra map travels as a JSON string next to the tenant, the invoice code and
		// both state values.
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		// The router's return value is ignored, so this method gives callers no result to check.
		this.getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
	}
}

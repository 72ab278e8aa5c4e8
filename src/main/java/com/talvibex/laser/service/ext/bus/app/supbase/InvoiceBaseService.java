/*
 * Wraps invoice and order lookups as internal API calls for subclasses. Each method packs its
 * arguments into a parameter map, usually nesting a JSON string under the key "map". It sends the
 * map by API code through the router or through helpers inherited from BusBaseService, then turns
 * the JSON reply into model objects. Several methods return null after an error log on blank input
 * or an empty reply, so callers must check for null rather than catch exceptions.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票超级基类
 */
public  abstract class InvoiceBaseService extends BusBaseService{
	/**
	 * Prefix for every log message key written by this class.
	 */
	public static final String SYS_CODE="app.InvoiceBaseService";
	/**
	 * 更新发票状态
	 */
	public static final String updateInvlistStateByCode="inv.invlist.updateInvlistStateByCode";
	/**
	 * 获取发票列表明细
	 */
	public static final String queryInvlistGoodsPage="inv.invlistGoods.queryInvlistGoodsPage";
	/**
	 * 获取发票详情
	 */
	public static final String getUserinvByCode="inv.userinv.getUserinvByCode";
	
	

	/**
	 * 获取订单详情
	 * @return
	 */
	protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode)
	{
		// Both codes are required; a blank one returns null without any log entry, unlike the
		// invoice lookups below.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode))
		{
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The lookup fields travel as one serialized JSON string under "map", not as separate
		// parameters.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getForObject(apiCode,OcContractReDomain.class,paramMap);
		
	}
	
	

	/**
	 * 获取发票列表明细
	 * @param tenantCode
	 * @param invlistCode
	 */
	protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode,String invlistCode)
	{
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(invlistCode))
		{
		    logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
			return null;
		}
		Map<String, Object> parameter=new HashMap<>();
		Map<String, Object> map=new HashMap<>();
		map.put("invlistCode",invlistCode);
		map.put("tenantCode",tenantCode );
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String) this.getInternalRouter().inInvoke(queryInvlistGoodsPage,parameter);
		// The reply is bound to the raw SupQueryResult class, so the elements of its list are not
		// yet typed as InvInvlistGoods.
		SupQueryResult<InvInvlistGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == invQueryResult) {
		    logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		// Serializing the page's list and reading it back with InvInvlistGoods as the element type
		// turns the untyped elements into model objects.
		List<InvInvlistGoods> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
		// An empty page is treated like a missing reply and returns null, not an empty list, so
		// callers cannot tell "no lines" from a failed call.
		if (ListUtil.isEmpty(invlist)) {
		    logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invlist;
	}
	
	/**
	 * 获取发票详情  传超级用例 发票抬头 
	 * @param tenantCode
	 * @param userinvCode
	 */
	protected  InvUserinv getUserinvByCode(String tenantCode,String userinvCode)
	{ 
		
		// Unlike the other calls, the codes go as top-level parameters, not JSON under "map", and
		// they are not checked for blank first.
		Map<String, Object> map=new HashMap<>();
		map.put("userinvCode", userinvCode);
		map.put("tenantCode",  tenantCode);		
		String json = (String)this.getInternalRouter().inInvoke(getUserinvByCode,map);
		InvUserinv invUserinv =JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
		if (null == invUserinv) {
			logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null",JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		return invUserinv;
	}
	/**
	 * 更新
	 * @param map
	 */
	protected void updateInvlistStateByCode(String tenantCode,String invlistCode,Integer dataState,Integer oldDataState,Map<String,Object> map){
		// The keys and both state values are top-level parameters; only the extra fields are
		// serialized into "map".
		Map<String, Object> parameter = new HashMap<>();
		parameter.put("tenantCode",tenantCode);
		parameter.put("invlistCode",invlistCode);
		parameter.put("dataState",dataState);
        parameter.put("oldDataState",oldDataState);
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		// The reply is discarded, so the caller gets no signal whether the state change was
		// applied.
		this.getInternalRouter().inInvoke(updateInvlistStateByCode,parameter);
		
	}
	

}

/*
 * Invoice helpers that fetch a contract, the goods rows of an invoice list and a user invoice
 * record, and move an invoice list between data states. The contract lookup uses the inherited
 * getForObject. The three invoice calls go through getInternalRouter().inInvoke with API codes
 * kept as constants, and they parse the returned JSON string themselves. The two invoice lookups
 * log and return null when nothing usable comes back, while the state update ignores the reply.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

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

public abstract class InvoiceBaseService extends BusBaseService {
    
	public static final String SYS_CODE = "yzdata.InvoiceBaseService";
	
	
	/**
	 * API codes for the internal router; these constants share names with methods below, which
	 * Java allows because fields and methods live in separate namespaces.
	 */
	public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
	public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
	public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";
	
    protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode) {
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Parameters are wrapped as one JSON string under map even though this returns a single
		// object, unlike the parent's getGoodsByCode.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return  this.getForObject(apiCode, OcContractReDomain.class, paramMap);
	}
    
    protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode,String invlistCode) {
		if ( StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
			logger.error(SYS_CODE+".sendMakeInvoice.queryInvlistGoodsPage is null");
			return  null;
		}
		Map<String, Object> parameter = new HashMap<String, Object>();
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("invlistCode", invlistCode);
		map.put("tenantCode", tenantCode);
		// The filter is serialized with the non-default binder, while the reply is parsed with the
		// normal one.
		parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		String json = (String)this.getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);   
		// The raw SupQueryResult class carries no element type, so list items come back untyped;
		// below they are serialized again and re-read as InvInvlistGoods to obtain typed objects.
		SupQueryResult<InvInvlistGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == invQueryResult) {
			logger.error(SYS_CODE+".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return  null;
		}
		List<InvInvlistGoods> invlist = (List<InvInvlistGoods>) JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
		// An empty goods list counts as a failure: it is logged with the filter and returned as
		// null, never as an empty list.
		if(ListUtil.isEmpty(invlist)){
			logger.error(SYS_CODE+".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return  null;
		}
		return invlist;
	}
    
    
    protected InvUserinv getUserinvByCode(String tenantCode,String userinvCode) {  	
		// No blank check here: null or empty codes are sent as they are, and the keys go as plain
		// parameters, not wrapped under map.
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("userinvCode", userinvCode);
		map.put("tenantCode", tenantCode);
		String json = (String)this.getInternalRouter().inInvoke(getUserinvByCode, map);   
		InvUserinv invUserinv = JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
		// A reply that parses to null is logged with the request keys and returned as null.
		if(null==invUserinv){
			logger.error(SYS_CODE+".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
			return  null;
		}
		return invUserinv;
	}
    
	 protected void updateInvlistStateByCode(String tenantCode,String invlistCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		 
		 // Both the new dataState and the old dataState are sent, with any extra fields carried as
		 // a JSON string under map.
		 Map<String, Object> parameter = new HashMap<String, Object>();
		 parameter.put("tenantCode", tenantCode);
		 parameter.put("invlistCode", invlistCode);
		 parameter.put("dataState", dataState);
		 parameter.put("oldDataState", oldDataState);
		 parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
		 // The router's return value is discarded, so this method reports no outcome to its
		 // caller.
		 this.getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
	}
    
}

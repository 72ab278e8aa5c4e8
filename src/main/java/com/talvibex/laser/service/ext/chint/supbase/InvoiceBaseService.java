/*
 * Adds invoice-side helpers on top of BusBaseService for member prices, invoice lists, invoice
 * lines, user invoice titles and contracts. Reads build a parameter map, either flat or wrapped as
 * a JSON string under "map", send it through sendReSupObject, getForObject or the internal router,
 * and map the reply onto a model class. Saves and updates serialize a whole domain object under
 * one named parameter and return internalInvoke's raw string. Most methods log and return null on
 * blank or null input, but getUserinvByCode and updateInvlistStateByCode send whatever they are
 * given.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InvoiceBaseService extends BusBaseService {

    public static final String SYS_CODE = "chint.InvoiceBaseService";
    /**
     * These constants share names with methods below. Fields and methods have separate namespaces,
     * so the bare names inside those methods refer to these API code strings.
     */
    public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
    public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
    public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";

    // 获取mpprivce
    protected MpMpriceDomain getMpMprice(String mpriceOpcode, String tenantCode) {
	if (StringUtils.isBlank(mpriceOpcode) || StringUtils.isBlank(tenantCode)) {
	    logger.error("chint.InvoiceBaseService.getMpMprice.param", mpriceOpcode + "=" + tenantCode);
	    return null;
	}
	String apiCode = "mpr.mpMprice.queryMpMpriceMemPage";
	Map<String, Object> paramMap = new HashMap<String, Object>();
	Map<String, Object> map = new HashMap<>();
	map.put("mpriceOpcode", mpriceOpcode);
	map.put("tenantCode", tenantCode);
	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
	// The query map is sent as JSON under "map", and the result is cast to a page of
	// MpMpriceDomain.
	QueryResult<MpMpriceDomain> qr = (QueryResult<MpMpriceDomain>) sendReSupObject(apiCode, paramMap, MpMpriceDomain.class);
	// A null result or an empty page both give null.
	if (null == qr || ListUtil.isEmpty(qr.getList())) {
	    return null;
	}
	// Only the first row is returned, and any more matches are ignored.
	return qr.getList().get(0);

    }

    // 保存mpprivce
    protected String saveMpMprice(MpMpriceDomain mpMpriceDomain) {
	if (null == mpMpriceDomain) {
	    logger.error("chint.InvoiceBaseService.saveMpMprice.mpMpriceDomain");
	    return null;
	}
	String apiCode = "mpr.mpMprice.saveMpMprice";
	Map<String, Object> paramMap = new HashMap<String, Object>();
	// The domain object is serialized whole under its own parameter name, and internalInvoke's
	// string reply is passed back unchanged.
	paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
	return internalInvoke(apiCode, paramMap);
    }

    // 查询supper发票
    protected InvInvlist getInvlistByCode(String invlistCode, String tenantCode) {
	// Both codes are required, and a blank one logs and returns null.
	if (StringUtils.isBlank(invlistCode) || StringUtils.isBlank(tenantCode)) {
	    logger.error("chint.InvoiceBaseService.getInvlistByCode.null");
	    return null;
	}
	String apiCode = "inv.invlist.getInvlistByCode";
	Map<String, Object> param = new HashMap<>();
	param.put("invlistCode", invlistCode);
	param.put("tenantCode", tenantCode);
	// The api takes tenantCode and invlistCode as its own parameters (paramStr "tenantCode,invlistCode").
	return (InvInvlist) getForObject(apiCode, InvInvlist.class, param);
    }

    // 保存发票信息
    protected String sendSaveInvlist(InvInvlistDomain invInvlistDomain) {
	// A null domain logs and returns null without calling the save API.
	if (null == invInvlistDomain) {
	    logger.error("chint.InvoiceBaseService.sendSaveInvlist.invInvlistDomain");
	    return null;
	}
	String apiCode = "inv.invlist.saveInvlist";
	Map<String, Object> paramMap = new HashMap<String, Object>();
	paramMap.put("invInvlistDomain", JsonUtil.buildNormalBinder().toJson(invInvlistDomain));
	return internalInvoke(apiCode, paramMap);
    }

    // 更新userinv
    protected String sendUpdateInvUserInvinfo(InvUserinvDomain invUserinvDomain) {
	// The update and save helpers differ only in the API code they call.
	if (null == invUserinvDomain) {
	    logger.error("chint.InvoiceBaseService.sendUpdateInvUserInvinfo.invUserinvDomain");
	    return null;
	}
	String apiCode = "inv.userinv.updateUserinv";
	Map<String, Object> paramMap = new HashMap<String, Object>();
	paramMap.put("invUserinvDomain", JsonUtil.buildNormalBinder().toJson(invUserinvDomain));
	return internalInvoke(apiCode, paramMap);
    }

    // 保存userinv
    protected String sendSaveInvUserInvinfo(InvUserinvDomain invUserinvDomain) {
	if (null == invUserinvDomain) {
	    logger.error("chint.InvoiceBaseService.sendSaveInvUserInvinfo.invUserinvDomain");
	    return null;
	}
	String apiCode = "inv.userinv.saveUserinv";
	Map<String, Object> paramMap = new HashMap<String, Object>();
	paramMap.put("invUserinvDomain", JsonUtil.buildNormalBinder().toJson(invUserinvDomain));
	return internalInvoke(apiCode, paramMap);
    }

    /**
     * 查询合同 --> 查询表头信息
     * @param contractBillcode
     * @param tenantCode
     * @return
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
	// A blank code returns null without logging, unlike the other invoice lookups.
	if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
	    return null;
	}
	String apiCode = "oc.contract.getContractByCode";
	Map<String, Object> param = new HashMap<>();
	param.put("contractBillcode", contractBillcode);
	param.put("tenantCode", tenantCode);
	Map<String, Object> paramMap = new HashMap<String, Object>();
	// Unlike getInvlistByCode, the two codes are wrapped as a JSON string under "map".
	paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
	return (OcContractReDomain) getForObject(apiCode, OcContractReDomain.class, paramMap);
    }

    /**
     * inv查询--要到到发票明细
     * 
     * @param tenantCode
     * @param invlistCode
     * @return
     */
    protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) {
	if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
	    logger.error("chint.InvoiceBaseService.sendMakeInvoice.queryInvlistGoodsPage is null");
	    return null;
	}
	Map<String, Object> parameter = new HashMap<String, Object>();
	Map<String, Object> map = new HashMap<>();
	map.put("invlistCode", invlistCode);
	map.put("tenantCode", tenantCode);
	// Serializing the request uses the non-default binder, while the reply below is parsed with
	// the normal binder.
	parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
	// The router reply is cast to a JSON string and then parsed.
	String json = (String) getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
	// Parsing with the raw SupQueryResult.class carries no element type, so the rows are not yet
	// InvInvlistGoods.
	SupQueryResult<InvInvlistGoods> invQueryResult = (SupQueryResult<InvInvlistGoods>) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
	if (null == invQueryResult) {
	    logger.error("chint.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
	    return null;
	}
	// The list is serialized back to JSON and parsed again with InvInvlistGoods.class to get typed
	// rows.
	List<InvInvlistGoods> invlist = (List<InvInvlistGoods>) JsonUtil.
			buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
	// An empty result returns null, not an empty list, so callers must check for null.
	if (ListUtil.isEmpty(invlist)) {
	    logger.error("chint.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
	    return null;
	}
	return invlist;
    }

    /**
     * 获取开票抬头信息
     * 
     * @param tenantCode
     * @param userinvCode
     * @return
     */
    protected InvUserinv getUserinvByCode(String tenantCode,String userinvCode) {
	// There is no blank check, so null or blank codes are sent to the API as they are.
	Map<String, Object> map = new HashMap<>();
	map.put("userinvCode", userinvCode);
	map.put("tenantCode", tenantCode);
	// Here getUserinvByCode is the API code constant, not this method, so there is no recursion.
	String json = (String) getInternalRouter().inInvoke(getUserinvByCode, map);
	InvUserinv invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
	// Only an unparsable or empty reply gives null, after logging the request parameters.
	if (null == invUserinv) {
	    logger.error("chint.InvoiceBaseService.sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
	    return null;
	}
	return invUserinv;
    }

    /**
     * 修改发票状态
     * 
     * @param tenantCode
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
	// Values are sent as given, nulls included, with no validation.
	Map<String, Object> parameter = new HashMap<String, Object>();
	parameter.put("tenantCode", tenantCode);
	parameter.put("invlistCode", invlistCode);
	parameter.put("dataState", dataState);
	parameter.put("oldDataState", oldDataState);
	// The extra map travels as JSON under "map", next to the flat state parameters.
	parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
	// The router's reply is discarded, so callers learn nothing about the outcome from this
	// method.
	getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
    }

}

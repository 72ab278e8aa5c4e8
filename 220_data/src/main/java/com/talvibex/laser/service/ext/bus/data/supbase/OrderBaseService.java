/*
 * Wraps remote API calls for contracts, refunds, send-goods records, express records and goods
 * relations in helpers that subclasses call. Each method picks a fixed API code string and builds
 * a fresh parameter map. Domain objects or caller maps go into that map as JSON text from
 * JsonUtil's normal binder. The map then goes to an inherited invoker: internalInvoke for saves
 * and workflow steps returning a String, sendReSupObject or getQueryResutl for paged queries typed
 * by the element class, and getForObject for single lookups. Most methods check their input and
 * return null without calling out, so null can mean either rejected input or whatever the invoker
 * returned.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class OrderBaseService extends BusBaseService {
	/**
	 * Prefix for error log keys, so a null contract in saveOrder logs
	 * "busdata.OrderBaseService.saveOrder.ocContractDomain".
	 */
	public static final String SYS_CODE = "busdata.OrderBaseService";
	
	/**
	 * A null contract is logged and returns null before any remote call; otherwise the whole
	 * contract is serialized under the single key "ocContractDomain".
	 */
	protected String saveOrder(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "oc.shopping.sendContractByDel";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * Has no null guard, so the package domain reaches the serializer and the remote call even
	 * when it is null.
	 */
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		String apiCode = "sg.sendgoods.sendSaveSendgoodsPackage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * The send-goods code and tenant code are sent as plain string values, and only the extra map
	 * is JSON-encoded, so the callee receives mixed plain and JSON entries.
	 */
	public String sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> map) {
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * Uses the same API code as queryRefundReDoaminPage but goes through getQueryResutl and
	 * returns a SupQueryResult; a null param map is not rejected here and is handed to the
	 * serializer.
	 */
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> param) {
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return this.getQueryResutl(apiCode, paramMap,OcRefundReDomain.class);
	}

	/**
	 * Unlike getOrderByCode and getRefundByCode, the code is put straight into a flat map instead
	 * of being JSON-wrapped under "map"; the tenantCode key is present but holds null.
	 */
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode) {
		String apiCode = "";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", null);
		map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
		return (SgSendgoodsGoods) getForObject(apiCode, SgSendgoodsGoods.class, map);
	}

	/**
	 * A null filter map is logged and returns null; any non-null map, even an empty one, is
	 * serialized and sent.
	 */
	protected  QueryResult<OcContractReDomain> queryOrderPage(Map<String,Object> map){

		if(null ==map){
			logger.error(SYS_CODE+".queryOrderPage.map");
			return null;
		}
		String apiCode = "oc.contract.queryContractPage";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}

	/**
	 * Returns a page of contract product lines; the filter map is sent as JSON under "map" just as
	 * in the contract page queries.
	 */
	protected QueryResult<OcContractproDomain> querycontractproPage(Map<String,Object> map){
		if(map==null){
			logger.error(SYS_CODE+".querycontractproByOrderCode.map","null");
			return null;
		}
		String apiCode = "oc.contractpro.querycontractproPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		return this.sendReSupObject(apiCode,paramMap,OcContractproDomain.class);
	}

	/**
	 * 更新订单
	 * @param map
	 * @return
	 */
	protected String updateContractByCode(Map<String,Object> map){
		if(map==null){
			logger.error(SYS_CODE+".queryOrderPage.map");
			return null;
		}
		// The fields to change and the keys that identify the contract travel together in one JSON
		// map, and this method does not check which keys are present.
		String apiCode = "oc.contract.updateContractByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map",JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode,paramMap);
	}

	/**
	 * Same guard and request shape as queryOrderPage; only the API code differs.
	 */
	protected  QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String,Object> map){

		if(null ==map){
			logger.error(SYS_CODE+".queryOrderReDomainPage.map");
			return null;
		}
		String apiCode = "oc.contract.queryContractPageReDomain";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode){
		
		// Both identifiers must be non-blank, otherwise null is returned with no remote call.
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);

		// The two identifiers are nested as one JSON string under "map": for contract "C001" in
		// tenant "T1", the outer map holds one entry, "map", whose value is the JSON of
		// {contractBillcode=C001, tenantCode=T1}.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcContractReDomain) getForObject(apiCode,OcContractReDomain.class,paramMap);
	}
	/**
	 * 
	 * 订单退回
	 */
	protected String orderBack(String contractBillcode,String tenantCode,Map<String,Object> map){
		// Only the two codes are checked; the extra map may be null or empty and is still
		// serialized and sent, unlike refundBack.
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		
		String apiCode = "oc.contractEngine.sendContractBack";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 
	 * 发起下一个环节
	 */
	protected String orderNext(String contractBillcode,String tenantCode,Map<String,Object>map){
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// Sends the same parameter layout as orderBack, with the codes as plain strings beside the
		// JSON map; only the API code changes, moving the contract forward instead of back.
		String apiCode = "oc.contractEngine.sendContractNext";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * A null refund is logged and returns null; otherwise the whole refund is serialized under
	 * "ocRefundDomain".
	 */
	protected String saveRefund(OcRefundDomain refundDomain) {
		if (null == refundDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "oc.refundEngine.sendSaveRefund";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * Returns a page of OcRefundReDomain elements, built by sendReSupObject from the element class
	 * passed in.
	 */
	protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map) {
		if(null ==map){
			logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		String apiCode = "oc.refund.queryRefundPage";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	//分页查询退款单，返回refundReDomain
	protected  QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String,Object> map) {
		// Same guard and request shape as queryRefundPage; only the API code differs.
		if(null ==map){
			logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	/**
	 * 
	 * 退款单退回
	 */
	protected String refundBack(String refundCode,String tenantCode,Map<String,Object> map){
		// Stricter than orderBack: an empty extra map, such as {}, also returns null without a
		// call, as does a blank refund or tenant code.
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || MapUtils.isEmpty(map)){
			return null;
		}
		
		String apiCode = "oc.refundEngine.sendRefundBack";
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, param);
	}
	/**
	 * Uses the same three checks and parameter layout as refundBack; only the API code differs.
	 */
	protected String refundNext(String refundCode,String tenantCode,Map<String,Object> map){
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || MapUtils.isEmpty(map)){
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundNext";
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return this.internalInvoke(apiCode, param);
	}
	

	
	/**
	 * Blank codes return null; otherwise the codes are nested as JSON under "map", and the
	 * invoker's result is cast to OcRefundReDomain.
	 */
	protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode){
		
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode = "oc.refund.getRefundByCode";
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		
		
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcRefundReDomain) getForObject(apiCode,OcRefundReDomain.class,paramMap);
	}

	/**
	 * The domain is serialized under the key "sgSendgoodsReDomain", so that is the name the remote
	 * side reads, even though the argument is an SgSendgoodsDomain.
	 */
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		if (null == sgSendgoodsDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * A null log entry is logged and returns null; otherwise it is sent under
	 * "sgSendgoodsLogDomain".
	 */
	protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if (null == sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * Passes the send-goods log entry to the send-goods engine, keyed "sgSendgoodsLogDomain".
	 */
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if(null == sgSendgoodsLogDomain){
			logger.error(SYS_CODE +".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * Uses the same API code and parameter key as sendSendGoodsGoods, so both methods send
	 * identical requests for the same argument.
	 */
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if(null == sgSendgoodsLogDomain){
			logger.error(SYS_CODE +".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return this.internalInvoke(apiCode, paramMap);
	}


	/**
	 * Returns a page of SgSendgoodsReDomain elements; a null filter is logged and yields null.
	 */
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map) {
		if(null ==map){
			logger.error(SYS_CODE + ".querySgSendgoodsPage.map");
			return null;
		}
		String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
	}

	/**
	 * Returns a page of WlExpressReDomain elements; the filter map is sent as JSON under "map".
	 */
	protected  QueryResult<WlExpressReDomain> queryExpressPage(Map<String,Object> map) {
		if(null ==map){
			logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode = "wl.express.queryExpressPage";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
	}
	
	/**
	 * Returns a page of RsGoodsRelReDomain elements; the null check and request shape match the
	 * other page queries.
	 */
	protected  QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String,Object> map) {
		if(null ==map){
			logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode = "rs.goodsOther.queryGoodsRelPage";
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsGoodsRelReDomain.class);
	}
}

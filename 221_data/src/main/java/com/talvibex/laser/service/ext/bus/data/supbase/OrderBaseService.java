/*
 * Wraps calls to remote service APIs for orders (contracts), refunds, shipments, express records
 * and goods relations. Each method fixes an API code string, builds a fresh parameter map, turns
 * domain objects or filter maps into JSON with JsonUtil's normal binder, and hands them to an
 * inherited helper. Commands go through internalInvoke and return its String. Paged queries go
 * through sendReSupObject or getQueryResutl, and single lookups go through getForObject. Most
 * methods check their input first and return null without a remote call when it is missing, so
 * callers must handle null.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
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

public abstract class OrderBaseService  extends BusBaseService{
	
public static final String SYS_CODE = "busdataweibo.OrderBaseService";

	/**
	 * A null contract is logged and null is returned without a call. Otherwise the whole contract
	 * is serialized under the key "ocContractDomain", and the String from internalInvoke is
	 * returned unchanged.
	 */
	protected String saveOrder(OcContractDomain ocContractDomain ){
		if (null == ocContractDomain) {
			this.logger.error("busdataweibo.OrderBaseService.saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="oc.shopping.sendContractByDel";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * There is no null check here, so a null package is passed to the serializer rather than
	 * rejected.
	 */
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain){
		String apiCode="sg.sendgoods.sendSaveSendgoodsPackage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
		return internalInvoke(apiCode, paramMap);
	}
	/**发货单下一步*/
	public String sendSendgoodsNext(String sendgoodsCode,String tenantCode ,Map<String,Object> map){
		String apiCode="sg.sendgoodsEngine.sendSendgoodsNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * Uses the same API code as queryRefundReDoaminPage, but goes through getQueryResutl and
	 * returns a SupQueryResult. There is no null guard, and the unchecked cast relies on the
	 * helper building the result from OcRefundReDomain.class.
	 */
	@SuppressWarnings("unchecked")
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> param){
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (SupQueryResult<OcRefundReDomain>) getQueryResutl(apiCode,paramMap,OcRefundReDomain.class);
	}
	
	/**
	 * tenantCode is put explicitly as null. The two entries are passed as plain values, not
	 * wrapped in a JSON "map" entry as getOrderByCode does.
	 */
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode){
		String apiCode="";
		Map<String,Object> map=new HashMap<>();
		map.put("tenantCode",null);
		map.put("sendgoodsGoodsCode",sendgoodsGoodsCode);
		return (SgSendgoodsGoods) this.getForObject(apiCode, SgSendgoodsGoods.class, map);
	}
	
	
	/**
	 * A null filter returns null after logging, but an empty map is still sent. For example,
	 * {"tenantCode":"T1"} becomes one parameter "map" holding the JSON text {"tenantCode":"T1"}.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<OcContractReDomain> queryOrderPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryOrderPage.map");
			return null;
		}
		String apiCode="oc.contract.queryContractPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<OcContractReDomain>) sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	/**
	 * Identical to queryOrderPage except for the API code. Both cast the helper's result to
	 * QueryResult of OcContractReDomain.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryOrderReDomainPage.map");
			return null;
		}
		String apiCode="oc.contract.queryContractPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<OcContractReDomain>) sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	/**获取订单详情*/
	protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode ){
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode="oc.contract.getContractByCode";
		Map<String,Object> param=new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// The cast assumes getForObject built an OcContractReDomain from the class it was given.
		return (OcContractReDomain) this.getForObject(apiCode, OcContractReDomain.class, paramMap);
	}
	/**订单失败回退*/
	protected String orderBack(String contractBillcode,String tenantCode ,Map<String,Object> map){
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode="oc.contractEngine.sendContractBack";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	/**订单下一步*/
	protected String orderNext(String contractBillcode,String tenantCode ,Map<String,Object> map){
		if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode="oc.contractEngine.sendContractNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	/**保存退货单*/
	protected String saveRefund(OcRefundDomain refundDomain ){
		if (null == refundDomain) {
			this.logger.error("busdataweibo.OrderBaseService.saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="oc.refundEngine.sendSaveRefund";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * The filter map is JSON-encoded under "map" and the result is cast to QueryResult of
	 * OcRefundReDomain.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryRefundPage.map");
			return null;
		}
		String apiCode="oc.refund.queryRefundPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<OcRefundReDomain>) sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	/**
	 * Differs from queryRefundPage only in the API code it calls.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryRefundPage.map");
			return null;
		}
		String apiCode="oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<OcRefundReDomain>) sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	/**退货单失败回退*/
	protected String refundBack(String refundCode,String tenantCode ,Map<String,Object> map){
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)|| MapUtils.isEmpty(map)){
			return null;
		}
		String apiCode="oc.refundEngine.sendRefundBack";
		Map<String,Object> param=new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, param);
	}
	/**退货单下一步*/
	protected String refundNext(String refundCode ,String tenantCode ,Map<String,Object> map){
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)|| MapUtils.isEmpty(map)){
			return null;
		}
		String apiCode="oc.refundEngine.sendRefundNext";
		Map<String,Object> param=new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, param);
	}
	/**获取退货单详情*/
	protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode ){
		if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		String apiCode="oc.refund.getRefundByCode";
		Map<String,Object> param=new HashMap<>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return (OcRefundReDomain) this.getForObject(apiCode, OcRefundReDomain.class, paramMap);
	}
	
	/**
	 * The shipment is serialized under the key "sgSendgoodsReDomain", with null rejected before
	 * the call.
	 */
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain ){
		if (null == sgSendgoodsDomain) {
			this.logger.error("busdataweibo.OrderBaseService.saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * A null log entry returns null. Otherwise it is sent as JSON under "sgSendgoodsLogDomain" to
	 * the sendgoods log save API.
	 */
	protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain ){
		if (null == sgSendgoodsLogDomain) {
			this.logger.error("busdataweibo.OrderBaseService.saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * Takes a log domain and sends it to the shipment engine's sendSendgoodsGoods API under the
	 * key "sgSendgoodsLogDomain".
	 */
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null == sgSendgoodsLogDomain) {
			this.logger.error("busdataweibo.OrderBaseService.sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode="sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * Builds the same request as sendSendGoodsGoods, with the same API code, key and null
	 * handling.
	 */
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null == sgSendgoodsLogDomain) {
			this.logger.error("busdataweibo.OrderBaseService.sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode="sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * Pages shipments through the ReDomain query API. The cast expects SgSendgoodsReDomain rows
	 * because that class is passed to sendReSupObject.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.querySgSendgoodsPage.map");
			return null;
		}
		String apiCode="sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<SgSendgoodsReDomain>) sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
	}
	
	/**
	 * The filter map is JSON-encoded under "map". The result is typed as WlExpressReDomain from
	 * the class passed to the helper.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryExpressPage.map");
			return null;
		}
		String apiCode="wl.express.queryExpressPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<WlExpressReDomain>) sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
	}
	/**
	 * Same null guard and JSON wrapping as the other page queries, cast to QueryResult of
	 * RsGoodsRelReDomain.
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String,Object> map){
		if (null == map) {
			this.logger.error("busdataweibo.OrderBaseService.queryExpressPage.map");
			return null;
		}
		String apiCode="rs.goodsOther.queryGoodsRelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return (QueryResult<RsGoodsRelReDomain>) sendReSupObject(apiCode, paramMap, RsGoodsRelReDomain.class);
	}
}

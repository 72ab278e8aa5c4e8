/*
 * Wraps remote service calls for orders, refunds, shipments, express records, goods relations,
 * dictionary entries and user info behind protected and public helpers for subclasses. Each method
 * builds a fresh parameter map and serializes any domain object or query map to a JSON string with
 * JsonUtil's normal binder. It then hands an api code and that map to an inherited invoker. Saves
 * and workflow steps go through internalInvoke, paged queries through sendReSupObject or
 * getQueryResutl, single lookups through getForObject and the user list through readObj. Many
 * methods return null without any remote call when a required argument is null or blank, so
 * callers must treat null as "not sent". Apart from SYS_CODE and the inherited logger, no state is
 * shared between calls.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class OrderBaseService extends BusBaseService{

	/**
	 * Prefix for error logs, joined with method and argument name, e.g. "asddata.OrderBaseService"
	 * + ".saveOrder.ocContractDomain" gives the full logged key.
	 */
	public static final String SYS_CODE = "asddata.OrderBaseService";
	
	/**
	 * 保存订单
	 * @param ocContractDomain
	 * @return
	 */
	protected String saveOrder(OcContractDomain ocContractDomain) {
		// A null contract is logged and answered with null before any JSON work or remote call.
		if (null==ocContractDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="oc.contract.sendsaveContract";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The contract travels as one JSON string under the key "ocContractDomain", not as a Java
		// object, so the receiving side must parse it.
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * 保存配货信息
	 * @param sgSendgoodsPackageDomain
	 * @return
	 */
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		// No null check here, so the package domain goes to the serializer and the remote call
		// exactly as given.
		String apiCode="sg.sendgoods.sendSaveSendgoodsPackage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * 执行发货单下一步
	 * @param sendgoodsCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	public  String sendSendgoodsNext(String sendgoodsCode,String tenantCode,Map<String, Object> map){
		String apiCode="sg.sendgoodsEngine.sendSendgoodsNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Codes are sent as plain values while the extra map is serialized to JSON, and neither is
		// checked for blank or null before the call.
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode,paramMap);
	}
	
	/**
	 * 分页查询退换货单
	 * @param param
	 * @return
	 */
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> param) {
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// Unlike the other paged queries this one goes through getQueryResutl and returns a
		// SupQueryResult typed to OcRefundReDomain.
		return getQueryResutl(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	 /**
	  * 根据编号获取发货明细
	  * @param sendgoodsGoodsCode
	  * @return
	  */
	 public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode) {
			String apiCode = "";
			Map<String, Object> map = new HashMap<String,Object>();
			// The tenant key is present with a null value, and this map goes to getForObject
			// directly rather than being wrapped as JSON under "map" as in getOrderByCode.
			map.put("tenantCode", null);
			map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
   			return (SgSendgoodsGoods) this.getForObject(apiCode,SgSendgoodsGoods.class,map);
		}


	/**
	 * 查询订单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map){
		// A null filter map is logged and returns null; an empty map is still sent as a query.
		if (null==map) {
			logger.error(SYS_CODE + ".queryOrderPage.map");
			return null;
		}
		String apiCode="oc.contract.queryContractPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// sendReSupObject receives the element class so the returned page holds OcContractReDomain
		// rows.
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	
    /**
	 * 查询订单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String, Object> map){
		if (null==map) {
			logger.error("busdata.OrderBaseService.queryOrderReDomainPage.map");
			return null;
		}
		// Differs from queryOrderPage only in the api code, which selects the ReDomain variant of
		// the paged contract query.
		String apiCode="oc.contract.queryContractPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
		
	}
	
	protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode){
		// Both the bill code and the tenant code must be non-blank; an empty or whitespace-only
		// value returns null without a lookup.
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		// The two lookup keys are first put in an inner map, which is then serialized and sent
		// under "map", so the request has two levels.
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("contractBillcode", contractBillcode);
	    param.put("tenantCode", tenantCode);
	    Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
   		// The object from getForObject is cast to OcContractReDomain; the class argument tells the
   		// invoker what type to build.
   		return (OcContractReDomain) this.getForObject(apiCode,OcContractReDomain.class,paramMap);
	}
	 /**
	  * 执行订单回退任务
	  * @param contractBillcode
	  * @param tenantCode
	  * @param map
	  * @return
	  */
	protected  String orderBack(String contractBillcode,String tenantCode,Map<String, Object> map){
		// Only the codes are checked here, so a null or empty map still reaches the serializer and
		// the rollback call.
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode="oc.contractEngine.sendContractBack";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The string from internalInvoke is returned unchanged, so its meaning is defined by the
		// contract engine.
		return internalInvoke(apiCode,paramMap);
	}
	
	/**
	 * 发货单回退
	 * @param sendgoodsCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String sendSendgoodsBack(String sendgoodsCode,String tenantCode, Map<String, Object> map){
		// Same guard as orderBack: a blank shipment or tenant code returns null and no rollback is
		// requested.
		if (StringUtils.isBlank(sendgoodsCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode="sg.sendgoodsEngine.sendSendgoodsBack";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode,paramMap);
	}
	

	/**
	 * 执行订单下一步
	 * @param contractBillcode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected  String orderNext(String contractBillcode,String tenantCode,Map<String, Object> map){
		// A blank contract or tenant code stops here with null; otherwise the contract engine is
		// asked to advance the order one step.
		if (StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode="oc.contractEngine.sendContractNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode,paramMap);
	}
	
	
	
	/**
	 * 保存退货单
	 * @param refundDomain
	 * @return
	 */
	protected  String saveRefund(OcRefundDomain refundDomain) {
		// A null refund is logged and returns null before serialization.
		if (null==refundDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="oc.refundEngine.sendSaveRefund";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The refund is sent as a JSON string under the key "ocRefundDomain".
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**
	 * 查询退货
	 * @param map
	 * @return
	 */
	protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		// Uses the plain refund page query, while queryRefundReDoaminPage below uses the ReDomain
		// api code.
		String apiCode="oc.refund.queryRefundPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**
	 * 查询退货
	 * @param map
	 * @return
	 */
	
	protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE + ".queryRefundPage.map");
			return null;
		}
		// This api code is the same one queryOcRefundPage uses, but here the result comes back
		// through sendReSupObject as a QueryResult.
		String apiCode="oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**
	 * 执行退货回退任务
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String refundBack(String refundCode,String tenantCode,Map<String, Object> map) {
		// Stricter than orderBack: the map must also be non-empty, so refundBack("R1", "T1", new
		// HashMap()) returns null without calling the refund engine.
		if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map)) {
			return null;
		}
		String apiCode="oc.refundEngine.sendRefundBack";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, param);
	}
	
	/**
	 * 执行退换货下一步
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String refundNext(String refundCode,String tenantCode,Map<String, Object> map) {
		// Same three-part guard as refundBack; all of refund code, tenant code and a non-empty map
		// are required before the next step is requested.
		if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map)) {
			return null;
		}
		String apiCode="oc.refundEngine.sendRefundNext";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, param);
	}
	
	/**
	 * 根据refundCode 和tenantCode 获取退货换货 单
	 * @param refundCode
	 * @param tenantCode
	 * @return
	 */
	protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode) {
		// Both codes are required; the lookup is then built as an inner map serialized under
		// "map", like getOrderByCode.
		if (StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode="oc.refund.getRefundByCode";
		Map<String, Object> param = new HashMap<String, Object>();
	    param.put("refundCode", refundCode);
	    param.put("tenantCode", tenantCode);
	    Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
   		return (OcRefundReDomain) this.getForObject(apiCode,OcRefundReDomain.class,paramMap);
	}
	
	
	/**
	 * 保存发货单
	 * @param sgSendgoodsDomain
	 * @return
	 */
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		// A null shipment is logged and returns null without a save call.
		if (null==sgSendgoodsDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode="sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 保存发货单日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".saveOrder.ocContractDomain");
			return null;
		}
		// The log domain is serialized under "sgSendgoodsLogDomain" and saved through the shipment
		// log service.
		String apiCode="sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 提交发货单商品
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		// A null log domain is logged and returns null; otherwise it is submitted to the shipment
		// engine as JSON.
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode="sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * 提交发货单日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode="sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**
	 * A null filter is logged and returns null; the result page holds SgSendgoodsReDomain rows.
	 */
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE + ".querySgSendgoodsPage.map");
			return null;
		}
		String apiCode="sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
	}
	
	/**
	 * Same pattern for express records: a null filter is rejected, and otherwise the page comes
	 * back typed to WlExpressReDomain.
	 */
	protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode="wl.express.queryExpressPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
	}

	
	/**
	 * 查询商品关系
	 * @param map
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map){
		// A null filter returns null after an error log.
		if (null==map) {
			logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode="rs.goodsOther.queryGoodsRelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The page of goods relations is built by sendReSupObject with RsGoodsRelReDomain as the
		// element type.
		return sendReSupObject(apiCode, paramMap, RsGoodsRelReDomain.class);
	}
	
	/**
	 * 分页查询字典
	 * @param map
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected QueryResult<DisDictionary> queryDisDictionaryPage(Map<String, Object> map){
		// A null filter returns null after an error log; an empty map is still sent as a
		// dictionary query.
		if (null==map) {
			logger.error(SYS_CODE + ".queryExpressPage.map");
			return null;
		}
		String apiCode="dis.dictionary.queryDictionaryPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// Dictionary rows are returned as DisDictionary objects inside the QueryResult.
		return sendReSupObject(apiCode, paramMap, DisDictionary.class);
	}

	protected List<UmUserinfoDomain> queryExUserUserinfoByMap(Map<String, Object> map){
		// A null filter returns null silently, with no error log, unlike the paged queries above.
		if (null==map) {
			return null;
		}
		String apiCode="um.user.queryUserinfoList";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// readObj gets the api code, the serialized filter, the key "list" and the element class
		// in an array, and its result is cast unchecked to a list of UmUserinfoDomain.
		return (List<UmUserinfoDomain>)readObj(apiCode, paramMap,"list",new Object[]{UmUserinfoDomain.class});
	}
	
}

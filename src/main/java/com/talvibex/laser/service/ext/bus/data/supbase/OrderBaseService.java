/*
 * Wraps remote order, refund, shipment, settlement and lookup APIs behind typed methods for
 * subclasses of the bus base service. Each method picks a fixed API code and fills a fresh
 * parameter map: domain objects and criteria maps go in as JSON strings, and plain codes stay as
 * strings. It then hands the map to a helper inherited from BusBaseService: internalInvoke for
 * commands that return a String, sendReSupObject or getQueryResutl for paged results, and
 * getForObject for single records. Most methods check their input first and return null without
 * any remote call when it is null or blank. No state is kept between calls; the only field
 * declared here is the log prefix constant.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistReDomain;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.logistics.domain.WlExpressReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public abstract class OrderBaseService  extends BusBaseService{
	/**
	 * Prefix for every error message this class logs, followed by a method name and an argument
	 * name.
	 */
	public static final String SYS_CODE="busdata.OrderBaseService";
	/**保存订单
	 * @return*/
	protected String saveOrder(OcContractDomain ocContractDomain){
		// A null contract is logged and answered with null, so a null from this method can mean
		// that no call was made at all.
		if (null==ocContractDomain) {
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "oc.shopping.sendContractByDel";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole contract goes as one JSON string under the key "ocContractDomain"; renaming
		// the key changes the request that the API code receives.
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	
	/**保存发货包裹
	 * @return*/
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain){
		// There is no null check here, unlike saveOrder, so a null package reaches the serializer
		// and the remote call.
		String apiCode = "sg.sendgoods.sendSaveSendgoodsPackage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
		return internalInvoke(apiCode, paramMap);
	}

	public String  sendSendgoodsNext(String sendgoodsCode,String tenantCode, Map<String, Object> map){
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The two codes travel as plain strings at the top level, and the extra map is
		// JSON-encoded under "map"; none of the three is checked before the call.
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> map){
		// This uses the same API code as queryRefundReDoaminPage, but it returns through
		// getQueryResutl as a SupQueryResult and has no null check on the criteria.
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return getQueryResutl(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**获取物流详情根据标编号
	 * @return*/
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode){
		String apiCode = "";
		Map<String, Object> map = new HashMap<String, Object>();
		// The lookup map is passed straight to getForObject without JSON wrapping, and tenantCode
		// is present as an entry whose value is null.
		map.put("tenantCode", null);
		map.put("sendgoodsGoodsCode", sendgoodsGoodsCode);
		return (SgSendgoodsGoods) this.getForObject(apiCode, SgSendgoodsGoods.class, map);
	}


	/**分页查询订单
	 * @return*/
	protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map){
		// Null criteria are logged and yield null with no remote call, while an empty map is still
		// sent.
		if (null==map) {
			logger.error(SYS_CODE+".queryOrderPage.map");
			return null;
		}
		String apiCode = "oc.contract.queryContractPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The domain class tells sendReSupObject how to type the paged result;
		// queryOrderReDomainPage below differs only in its API code.
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	/**分页查询订单
	 * @return*/
	protected QueryResult<OcContractReDomain> queryOrderReDomainPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryOrderReDomainPage.map");
			return null;
		}
		String apiCode = "oc.contract.queryContractPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
	}
	
	
	
	
	/**分页查询账户金额资金变更
	 * @return*/
	protected QueryResult<CrpUrechargelistReDomain> queryCrpUrechargelistPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryCrpUrechargelistPage.map");
			return null;
		}
		// Account fund-change records come from the crp API, and the null guard above follows the
		// same pattern as the other page queries.
		String apiCode = "crp.send.queryCrpUrechargelistPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, CrpUrechargelistReDomain.class);
	}
	
	
	/**根据订单编号和租户获取订单*/
	protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode){
		// Both codes are needed to identify an order, so a blank in either one skips the call and
		// returns null.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		// For example, codes "C1" and "T1" become paramMap {"map": a JSON object holding
		// contractBillcode C1 and tenantCode T1}. The codes are nested inside the JSON, unlike
		// orderBack, which sends them as top-level parameters.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The cast relies on getForObject building an instance of the class passed to it.
		OcContractReDomain ocContractReDomain = (OcContractReDomain) this.getForObject(apiCode, OcContractReDomain.class, paramMap);
		return ocContractReDomain;
	}
	
	/**根据订单编号和租户获取订单*/
	protected OcContractReDomain getOrderByCodeMap(Map<String, Object> map){
		// This uses the same API code as getOrderByCode, but it takes the criteria map from the
		// caller unchecked, so any key check is left to the caller.
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		OcContractReDomain ocContractReDomain = (OcContractReDomain) this.getForObject(apiCode, OcContractReDomain.class, paramMap);
		return ocContractReDomain;
	}
	
	/**订单回退*/
	protected String orderBack(String contractBillcode,String tenantCode, Map<String, Object> map){
		// orderBack and orderNext guard only the two codes. The extra map is not checked and is
		// JSON-encoded as given, unlike refundBack and refundNext, which also reject an empty map.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contractEngine.sendContractBack";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**订单发送下一个*/
	protected String orderNext(String contractBillcode,String tenantCode, Map<String, Object> map){
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		// The request has the same shape as orderBack; only the API code differs.
		String apiCode = "oc.contractEngine.sendContractNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**添加退款
	 * @return*/
	protected String saveRefund(OcRefundDomain refundDomain){
		if (null==refundDomain) {
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return null;
		}
		// The refund is sent whole as JSON under the key "ocRefundDomain".
		String apiCode = "oc.refundEngine.sendSaveRefundOk";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(refundDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**分页查询退款
	 * @return*/
	protected QueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryRefundPage.map");
			return null;
		}
		// This API code differs from the one used by queryRefundReDoaminPage and
		// queryOcRefundPage, though all three return refund records of the same type.
		String apiCode = "oc.refund.queryRefundPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	
	/**分页查询退款_OC
	 * @return*/
	protected QueryResult<OcRefundReDomain> queryRefundReDoaminPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryRefundPage.map");
			return null;
		}
		// This uses the same API code as queryOcRefundPage, but it goes through sendReSupObject
		// and has a null guard.
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcRefundReDomain.class);
	}
	
	/**退款回退*/
	protected String refundBack(String refundCode,String tenantCode, Map<String, Object> map){
		// Here the extra map is required too. MapUtils.isEmpty is true for both null and an empty
		// map, so refundBack("R1", "T1", an empty map) returns null without calling.
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || MapUtils.isEmpty(map)) {
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundBack";
		// The codes go at the top level and the map as JSON under "map", the same shape as
		// orderBack.
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("refundCode", refundCode);
		maps.put("tenantCode", tenantCode);
		maps.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, maps);
	}
	
	
	/**退款下一个*/
	protected String refundNext(String refundCode,String tenantCode, Map<String, Object> map){
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)  || MapUtils.isEmpty(map)) {
			return null;
		}
		// The request has the same shape as refundBack; only the API code differs.
		String apiCode = "oc.refundEngine.sendRefundNext";
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("refundCode", refundCode);
		maps.put("tenantCode", tenantCode);
		maps.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, maps);
	}
	
	/**根据退款信息编号和租户获取退款信息*/
	protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode){
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.refund.getRefundByCode";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundCode", refundCode);
		map.put("tenantCode", tenantCode);
		// As in getOrderByCode, the codes are nested in the JSON criteria rather than sent as
		// separate parameters.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		OcRefundReDomain refundReDomain = (OcRefundReDomain) this.getForObject(apiCode, OcRefundReDomain.class, paramMap);
		return refundReDomain;
	}
	
	
	/**添加物流
	 * @return*/
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
		if (null==sgSendgoodsDomain) {
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The SgSendgoodsDomain is serialized under the key "sgSendgoodsReDomain"; the key, not
		// the Java type, names the parameter on the request.
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**保存物流日志*/
	protected String saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The log entry goes whole as JSON under "sgSendgoodsLogDomain", the same key that the two
		// engine calls below use.
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**保存各物流日志*/
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		// sendSendGoodsGoods and sendSendGoodsLog build identical requests with the same API code
		// and key, so either one produces the same call.
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**保存各物流日志*/
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null==sgSendgoodsLogDomain) {
			logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return null;
		}
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	/**分页查询物流
	 * @return*/
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".querySgSendgoodsPage.map");
			return null;
		}
		// Results are typed as SgSendgoodsReDomain, matching the ReDomain variant of the page API.
		String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, SgSendgoodsReDomain.class);
	}
	
	

	/**查询物流业务集合
	 * @return*/
	protected QueryResult<WlExpressReDomain> queryExpressPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryExpressPage.map");
			return null;
		}
		// Express records are queried with the same guard-then-JSON pattern as the other page
		// queries.
		String apiCode = "wl.express.queryExpressPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WlExpressReDomain.class);
	}
	
	
	/**查询商品关联表
	 * @return*/
	protected QueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map){
		if (null==map) {
			logger.error(SYS_CODE+".queryExpressPage.map");
			return null;
		}
		// Goods relation records are fetched through the resources API; the criteria are
		// JSON-encoded under "map" like the queries above.
		String apiCode = "rs.goodsOther.queryGoodsRelPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, RsGoodsRelReDomain.class);
	}
	
	/**送货后处理数量
	 * @return*/
	public String deliverySgNum(SgSendgoodsDomain sgSendgoodsDomain){
		// There is no null check here, so the shipment is sent as given under "sgSendgoodsDomain".
		String apiCode = "sg.sendgoodsEngine.sendUpdateDeliveryNum";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	
	
	/**
	 * 获取标志位
	 * @param tenantCode
	 * @param flagSettingCode
	 * @return
	 */
	public QueryResult<DdFalgSetting> queryDdFlagSetting(final String tenantCode, final String flagSettingCode) {

		// Both codes are blank-checked, so a null return here means no call was made.
		if(StringUtils.isBlank(flagSettingCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		
		// Double-brace initialization makes each map an anonymous HashMap subclass whose instance
		// initializer fills it; the parameters are final so the initializer can read them.
		HashMap<String, Object> ddflagMap = new HashMap<String, Object>() {
			{	put("flagSettingCode", flagSettingCode);
				put("tenantCode", tenantCode);
			}
		};
		
		// The inner criteria map is JSON-encoded under "map", matching the other page queries;
		// ddflagMap is effectively final, so this initializer can capture it.
		Map<String, Object> ddflagParamMap = new HashMap<String, Object>() {
			{put("map", JsonUtil.buildNormalBinder().toJson(ddflagMap));}
		};
		
		// The API code is written inline here rather than held in an apiCode local.
		QueryResult<DdFalgSetting> dfdResult=sendReSupObject("dd.falgSetting.queryFalgSettingPage", ddflagParamMap, DdFalgSetting.class);
		
		return dfdResult;
	}

	/**根据发货单结算
	 * @return*/
	public String sendByBalanceSgSendgood(SgSendgoodsDomain sgSendgoodsDomain){
		// Settlement and points clearing both send the shipment under the same key
		// "sgSendgoodsDomain" and differ only in their API code; neither checks for null.
		String apiCode = "pte.BalanceBase.sendByBalanceSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**根据发货单清算积分
	 * @return*/
	public String sendUpointsClearToSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
		// This builds the same parameter map as sendByBalanceSgSendgood but targets the
		// points-clearing API code.
		String apiCode = "reb.upointsClear.sendUpointsClearToSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	/**分页查询订单详情
	 * @return*/
	protected QueryResult<OcContractGoodsDomain> querycontractGoodsPage(Map<String, Object> map){
		// Null criteria are logged and answered with null, and the results are typed as
		// OcContractGoodsDomain rather than a ReDomain class.
		if (null==map) {
			logger.error(SYS_CODE+".queryOrderReDomainPage.map");
			return null;
		}
		String apiCode = "oc.contractGoods.querycontractGoodsPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, OcContractGoodsDomain.class);
	}
	
	/**查询用户信息
		* @return*/
	 protected QueryResult<UmUserReDomain> queryUserPage(Map<String, Object> map){
		 // Unlike the other guards, a null map here returns null without logging.
		 if (null==map) {
			return null;
		 }
		 String apiCode = "um.user.queryUserPage";
		 Map<String, Object> paramMap = new HashMap<String, Object>();
		 paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		 return sendReSupObject(apiCode, paramMap, UmUserReDomain.class);
	 }
	 
		
	/**
	 * 查询变更接口
	 * @param param
	 * @return
	 */
	protected SupQueryResult<PteBalancelistOpReDomain> querypteBalancelistOpPage(Map<String, Object> param){
		// There is no guard here. The criteria are JSON-encoded under "map", and the result comes
		// back through getQueryResutl as a SupQueryResult.
		String apiCode = "pte.balancelistOp.querypteBalancelistOpPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getQueryResutl(apiCode, paramMap, PteBalancelistOpReDomain.class);
	}	
	
	/**修改资金变更操作*/
	protected  String  updatepteBalancelistOp(PteBalancelistOpReDomain pteBalancelistOpDomain){
		// The record is sent as JSON under "pteBalancelistOpDomain", even though its type is the
		// ReDomain class; there is no null check.
		String apiCode = "pte.balancelistOp.updatepteBalancelistOp";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pteBalancelistOpDomain", JsonUtil.buildNormalBinder().toJson(pteBalancelistOpDomain));
		return internalInvoke(apiCode, paramMap);
	}

}

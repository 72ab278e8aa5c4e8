/*
 * Connects an external sales channel to the order, refund, shipment and express services inherited
 * from OrderBaseService. Requests arrive as typed domain objects, as loose parameter maps, or as
 * JSON text (BIZ_CONTENT). Most public methods build up a validation message first, then turn
 * external numbers into internal codes by querying. They then call an inherited save, query or
 * state step such as orderNext, orderBack, refundNext or refundBack. Most results come back as
 * strings from makeSuccessReturn, makeErrorReturn or makerrorReturn, keyed by SYS_CODE plus the
 * failing step. Imported orders go through makeOcContractDomain, which sums the goods lines into
 * order totals and wraps them in one default package from createpackgeByGoods.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.yz.api.ExOrderService;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.yz.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Keeps no per-call state in fields, so each method works only on its arguments and the inherited
 * helpers.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

	/**
	 * Prefix of every log key and error code this class emits. Methods append a method and step
	 * suffix such as ".sendRefundState.type", so a returned error points at the check that failed.
	 */
	private String SYS_CODE = "yzdata.ExOrderServiceImpl";
	/**
	 * Shared by all instances. Entry points such as sendSaveBusOrderToEsb and sendSaveBusOrder
	 * write the incoming payload through error(), not info().
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);
	/**
	 * Pages refunds for a tenant, optionally narrowed by a modification-time window, a refund type
	 * and a contract bill code. Null filters are not put in the map, and the map goes to the
	 * inherited queryOcRefundPage.
	 */
	@Override
	public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex,
			Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		// The time window is applied only when both ends are given; a single bound is ignored.
		if (dwStartTime != null && dwEndTime != null){
			map.put("gmtModifiedQstart", dwStartTime);
			map.put("gmtModifiedQend", dwEndTime);
		}
		if (refundGoodsType!=null) {
			map.put("refundType", refundGoodsType);
		}
		if (contractBillcode!=null) {
			map.put("contractBillcode", contractBillcode);
		}
		// page and rows default to 1 and 10. startRow is the zero-based offset, and endRow carries
		// the row count rather than an end index. Example: pageIndex 3 and pageSize 20 give
		// startRow 40 and endRow 20.
		Integer page = (null == pageIndex) ? 1 : pageIndex;
		Integer rows = (null == pageSize) ? 10 : pageSize;
		map.put("page", pageIndex == null ? 1 : pageIndex);
		map.put("rows", pageSize == null ? 10 : pageSize);
		map.put("startRow", (page - 1) * rows);
		map.put("endRow", rows);
		// Put even when null, unlike the optional filters above.
		map.put("tenantCode", tenantCode);
		
		return queryOcRefundPage(map);
	}
	/**
	 * Resolves the shipment by code through getSendgoodsGoodsByCode. An unknown code yields a
	 * plain text message naming that code instead of a makeErrorReturn string; a known one yields
	 * the literal "success".
	 */
	@Override
	public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno,
			String sendgoodsGetdate) {
		SgSendgoodsGoods sg=getSendgoodsGoodsByCode(sendgoodsCode);
		if(null == sg){
			return "发货单【" + sendgoodsCode + "】不存在";
		}
		SgSendgoodsPackageDomain sgSendgoodsPackageDomain=new SgSendgoodsPackageDomain();
		sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());
		return "success";
	}
	/**
	 * Saves one package (express company and waybill) for an existing shipment, then advances that
	 * shipment with sendSendgoodsNext and returns that step's result. Validation runs before any
	 * write, so a rejected request reaches neither call.
	 */
	@Override
	public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
		if (null == sendgoodsPackageDomain) {
			logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage");
			return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage", "参数为空");
		}
		// An empty message means all five required fields are present; any non-blank message
		// aborts.
		String msg = checkSendgoodsPackageDomain(sendgoodsPackageDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg");
			return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg", msg);
		}
		sendSaveSendgoodsPackage(sendgoodsPackageDomain);
		// The null third argument passes no extra data map to the transition.
		return sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(), sendgoodsPackageDomain.getTenantCode(),null);
	}
	/**
	 * Collects one message per blank field rather than stopping at the first, so a request missing
	 * both expressCode and packageBillno reports both in one reply. Returns "" when all five are
	 * filled. The getters are called directly, so the caller must already have rejected a null
	 * domain.
	 */
	private String checkSendgoodsPackageDomain(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
		String msg="";
		if(StringUtils.isBlank(sendgoodsPackageDomain.getSendgoodsCode())){
			msg += "发货单号 sendgoodsCode 为空! ";
		}
		if(StringUtils.isBlank(sendgoodsPackageDomain.getTenantCode())){
			msg += "租户号 tenantCode为空! ";
		}
		if(StringUtils.isBlank(sendgoodsPackageDomain.getExpressCode())){
			msg += "物流公司代码 expressCode 为空！";
		}
		if(StringUtils.isBlank(sendgoodsPackageDomain.getExpressName())){
			msg +="物流公司名称 expressName 为空！";
		}
		if(StringUtils.isBlank(sendgoodsPackageDomain.getPackageBillno())){
			msg += "物流单号 packageBillno 为空！";
		}
		return msg;
	}
	/**
	 * Pages shipment records by brand channel, modification window and state. The whole filter map
	 * is sent as one JSON string under key "map" to the remote
	 * "sg.sendgoods.querySgSendgoodsPageReDomain" query. A null result or a null row list becomes
	 * an empty SupQueryResult, so this method does not return null.
	 */
	@Override
	public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode,
			String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode) {

		logger.info("brandChannelCode:"+brandChannelCode +"dwStartTime:"+dwStartTime+"--dwEndTime"+dwEndTime+"--orderStatus"+orderStatus);
		Map<String, Object> map = new HashMap<String, Object>();
		// The external brandChannelCode is stored under the key memberCcode, and orderStatus under
		// dataState.
		if (brandChannelCode!=null) {
			map.put("memberCcode", brandChannelCode);
		}
		if (dwStartTime!=null && dwEndTime!=null) {
			map.put("gmtModifiedQstart", dwStartTime);
			map.put("gmtModifiedQend", dwEndTime);
		}
		if (orderStatus!=null) {
			map.put("dataState", orderStatus);
		}
		if (contractBillcode!=null) {
			map.put("contractBillcode", contractBillcode);
		}
		// Same paging arithmetic as queryExRefund: pageIndex 2 with pageSize 50 gives startRow 50
		// and endRow 50.
		Integer page = (null == pageIndex) ? 1 : pageIndex;
		Integer rows = (null == pageSize) ? 10 : pageSize;
		map.put("page", pageIndex == null ? 1 : pageIndex);
		map.put("rows", pageSize == null ? 10 : pageSize);
		map.put("startRow", (page - 1) * rows);
		map.put("endRow", rows);
		// goodsProFlag is fixed to true, while goodsFlag takes the caller's childFlag.
		map.put("goodsProFlag", true);
		map.put("goodsFlag", childFlag);
		map.put("tenantCode", tenantCode);

		Map<String, Object> pMap = new HashMap<>();
		pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
		SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
		// Both guards turn a missing response into an empty result.
		if (ocContractReDomainSupQueryResult == null) {
			return  new SupQueryResult<SgSendgoodsReDomain>();
		}
		if(ocContractReDomainSupQueryResult.getRows() == null){
			return  new SupQueryResult<SgSendgoodsReDomain>();
		}

		// Logs the full result as JSON at info level before returning it.
		logger.info("返回列表数据:{}", JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult));
		return ocContractReDomainSupQueryResult;
	}

	@Override
	public String sendSaveExOrder(OcContractDomain ocContractDomain) {

		return null;
	}

	/**
	 * Moves an order forward or back, found by its external number (contractNbillcode) within a
	 * tenant and channel. The external number is first resolved to the internal contractBillcode
	 * by a query, and only the first match is used. The optional map is passed on to orderNext or
	 * orderBack; unlike sendRefundState, it may be null or empty.
	 */
	@Override
	public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type,
			Map<String, Object> map) {
		if (StringUtils.isBlank(type)) {
			logger.error(SYS_CODE + ".sendContractState");
			return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
		}
		String contractBillcode = null;
		// All three identifiers must be non-blank, and the message lists each one that is blank.
		String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExOrder.msg",msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
		}
		
		// The key names and the value array are given in the same order: contractNbillcode,
		// tenantCode, channelCode.
		QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[] { contractNbillcode, tenantCode ,channelCode}));
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			// When several orders match, the first one in the returned list is taken.
			contractBillcode = qlist.getList().get(0).getContractBillcode();
		} else {
			// 返回错误
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
		}
		try {
			
			// "AN" moves the order forward and "AB" moves it back. Any other type is refused.
			if (type.equals("AN")) {
				orderNext(contractBillcode, tenantCode, map);
			} else if (type.equals("AB")) {
				orderBack(contractBillcode, tenantCode, map);
			} else {
				return makeErrorReturn(SYS_CODE + ".sendContractState.type", "type异常");
			}
			return "success";
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
		}
	}
	/**
	 * Refund counterpart of sendContractState: resolves the external refundNcode to the internal
	 * refundCode, then applies refundNext or refundBack. Here the map is mandatory, so a null or
	 * empty map is refused, along with a blank type, before any lookup.
	 */
	@Override
	public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type,
			Map<String, Object> map) {
		if (StringUtils.isBlank(type) || MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendRefundState");
			return makeErrorReturn(SYS_CODE + ".sendRefundState", "参数为空");
		}
		String refundCode = null;
		String msg = checkQueryRefund(refundNcode, channelCode, tenantCode);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendRefundState.msg",msg);
			return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", msg);
		}
		
		QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[] { refundNcode, tenantCode ,channelCode}));
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			// If several refunds share the external number, the first one wins.
			refundCode = qlist.getList().get(0).getRefundCode();
		} else {
			// 返回错误
			return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
		}
		try {
			
			// Same type rule as for orders: "AN" advances, "AB" rolls back, and other values
			// are refused.
			if (type.equals("AN")) {
				refundNext(refundCode, tenantCode, map);
			} else if (type.equals("AB")) {
				refundBack(refundCode, tenantCode, map);
			} else {
				return makeErrorReturn(SYS_CODE + ".sendRefundState.type", "type异常");
			}
			return "success";
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
		}
	}
	/**
	 * Creates a refund from an external request in three steps that must stay in this order.
	 * checkRefund validates the request, makeOcRefundDomain completes it from the referenced order
	 * and its goods lines, and only then does saveRefund persist it. A blank code from saveRefund
	 * is reported as a save failure; otherwise the new code is wrapped by makeSuccessReturn.
	 */
	@Override
	public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
		if (null == ocRefundDomain) {
			logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
		}
		String msg =checkRefund(ocRefundDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExRefund.msg",msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.msg", msg);
		}
		try {
			// This step queries the order and copies its fields onto the refund. It runs inside
			// the try block, so thrown exceptions become error strings.
			msg=makeOcRefundDomain(ocRefundDomain);
			if(StringUtils.isNotBlank(msg)){
				logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain",msg);
				return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
			}
			String refundCode = saveRefund(ocRefundDomain);
			if (StringUtils.isBlank(refundCode)) {
				logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
			}
			return makeSuccessReturn(refundCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
		}
	}

	/**
	 * Standalone helper. It builds a shipment-log domain with empty identifiers and prints its
	 * JSON form to standard output, without touching any service state.
	 */
	public static void  main1(String[] args) {
		SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
		sgSendgoodsLogDomain.setContractBillcode("");
		sgSendgoodsLogDomain.setSendgoodsCode("");
		sgSendgoodsLogDomain.setContractNbillcode("");
		sgSendgoodsLogDomain.setSendgoodsLogName("");
		System.out.println(JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
	}
	
	/**
	 * Saves a shipment once contractNbillcode and tenantCode are set. Before saving, the member
	 * code is replaced by the tenant's code from getTeananMemberCode and the member name by a
	 * fixed label, so caller-supplied member values are discarded.
	 */
	@Override
	public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		if (null == sgSendgoodsDomain) {
			logger.error(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
		}
		
		String msg = checkSendgoods(sgSendgoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExSendgoods.msg",msg);
			return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
		}		
		String tenantCode = sgSendgoodsDomain.getTenantCode();
		
		sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
		sgSendgoodsDomain.setMemberName("平台");
		try {
			// A blank code from saveSendgoods counts as a failed save even when no exception was
			// thrown.
			String sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
			if (StringUtils.isBlank(sendgoodsCode)) {
				logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
			}
			return makeSuccessReturn(sendgoodsCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExSendgoods.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExSendgoods.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e1", e.getMessage());
		}
	}
	/**
	 * Saves one shipment log entry once contractNbillcode and tenantCode are present, and returns
	 * its new code. Its log and error keys use the ".sendSaveExOrder" suffix.
	 */
	@Override
	public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
		if (null == sgSendgoodsLogDomain) {
			logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
		}
		
		String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveExOrder.msg");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
		}
		try {
			
			String sendgoodsLogCode = saveSendgoodsLog(sgSendgoodsLogDomain);
			if (StringUtils.isBlank(sendgoodsLogCode)) {
				logger.error(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
				return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "保存异常");
			}
			return makeSuccessReturn(sendgoodsLogCode);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
		}
	}

	/**
	 * Pages orders for an external caller. The map must hold tenantCode, startRow and rows, and it
	 * may carry five flags. Each flag that is absent or blank is set to "true", so by default all
	 * five are on.
	 */
	@Override
	public String sendQueryExOcContract(Map<String, Object> map){
		
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExOcContract.map");
			return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
		}
		String msg = checkQueryMap(map);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.msg", msg);
		}
		// The flags are cast to String, so a caller passing Boolean.TRUE instead of "true" gets a
		// ClassCastException.
		if(StringUtils.isBlank((String)map.get("childFlag"))){
			map.put("childFlag","true");
		}
		if(StringUtils.isBlank((String)map.get("goodsProFlag"))){
			map.put("goodsProFlag","true");
		}if(StringUtils.isBlank((String)map.get("sendGoodsFlag"))){
			map.put("sendGoodsFlag","true");
		}if(StringUtils.isBlank((String)map.get("packFlag"))){
			map.put("packFlag","true");
		}if(StringUtils.isBlank((String)map.get("settleFlag"))){
			map.put("settleFlag","true");
		}
		
		// The page result is wrapped by makeSuccessReturn even when it holds no rows.
		return makeSuccessReturn(queryOrderReDomainPage(map));
	
	}
	/**
	 * Pages refunds. Unlike sendQueryExOcContract, a null or empty map returns null instead of an
	 * error string, so callers must handle a null reply. A missing ocContractProFlag or
	 * ocContractGoodsFlag defaults to "true".
	 */
	@Override
	public String sendQueryExRefund(Map<String, Object> map){
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExRefund.map");
			return null;
		}
		String msg = checkQueryMap(map);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendQueryExRefund.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExRefund.msg", msg);
		}
		if(StringUtils.isBlank((String)map.get("ocContractProFlag"))){
			map.put("ocContractProFlag","true");
		}
		if(StringUtils.isBlank((String)map.get("ocContractGoodsFlag"))){
			map.put("ocContractGoodsFlag","true");
		}
		return makeSuccessReturn(queryRefundReDoaminPage(map));
	}
	/**
	 * Pages shipments under the same rules as sendQueryExRefund. An empty map gives null, and a
	 * missing tenantCode, startRow or rows gives an error string. goodsFlag and goodsProFlag
	 * default to "true".
	 */
	@Override
	public String sendQueryExSgSendgoods(Map<String, Object> map){
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
			return null;
		}
		String msg = checkQueryMap(map);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendQueryExSgSendgoods.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExSgSendgoods.msg", msg);
		}
		if(StringUtils.isBlank((String)map.get("goodsFlag"))){
			map.put("goodsFlag","true");
		}
		if(StringUtils.isBlank((String)map.get("goodsProFlag"))){
			map.put("goodsProFlag","true");
		}
		
		return makeSuccessReturn(querySgSendgoodsPage(map));
	}
	
	
	
	/**
	 * Shared validator for the map-based queries; it checks only that values are present. startRow
	 * is not derived from a page number anywhere on this path, so callers compute the offset
	 * themselves: page 2 of 10 rows means startRow 10 and rows 10. Returns "" when the map passes.
	 */
	private String checkQueryMap(Map<String, Object> map) {
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
			return "参数为空";
		}
		String msg="";
		// tenantCode is cast to String, so a value of any other type throws ClassCastException
		// instead of producing a message.
		if (StringUtils.isBlank((String)map.get("tenantCode"))) {
			msg +="tenantCode为空! ";
		}
		if (null == map.get("startRow")) {
			msg +="startRow为空! ";
		}
		if (null == map.get("rows")) {
			msg +="rows为空! ";
		}
		return msg;
	}
	
	/**
	 * Rejects only a null order; any non-null order yields an empty message.
	 */
	private String checkContract(OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return "参数为空";
		}
		String msg="";
		return msg;
	}
	/**
	 * Lists each blank identifier among the three, in order; "" means all are present.
	 */
	private String checkQueryContract(String contractNbillcode,String channelCode,String tenantCode){
		String msg="";
		if (StringUtils.isBlank(contractNbillcode)) {
			msg += "contractNbillcode为空! ";
		}
		if (StringUtils.isBlank(channelCode)) {
			msg += "channelCode为空! ";
		}
		if (StringUtils.isBlank(tenantCode)) {
			msg += "tenantCode为空! ";
		}
		return msg;
	}
	/**
	 * Same presence checks as checkQueryContract, applied to the refund's external number.
	 */
	private String checkQueryRefund(String refundNcode,String channelCode,String tenantCode){
		String msg="";
		if (StringUtils.isBlank(refundNcode)) {
			msg += "refundNcode为空! ";
		}
		if (StringUtils.isBlank(channelCode)) {
			msg += "channelCode为空! ";
		}
		if (StringUtils.isBlank(tenantCode)) {
			msg += "tenantCode为空! ";
		}
		return msg;
	}
	/**
	 * Requires only the external order number and the tenant; no other shipment fields are
	 * checked.
	 */
	private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain){
		if (null == sgSendgoodsDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(sgSendgoodsDomain.getContractNbillcode())) {
			msg += "contractNbillcode为空! ";
		}
		if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		
		return msg;
	}
	/**
	 * Same two required fields as checkSendgoods, applied to a log entry.
	 */
	private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if (null == sgSendgoodsLogDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(sgSendgoodsLogDomain.getContractNbillcode())) {
			msg += "contractNbillcode为空! ";
		}
		if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		
		return msg;
	}
	/**
	 * Validates a refund request and returns every problem in one message. At least one of
	 * contractBillcode and contractNbillcode is needed, because makeOcRefundDomain looks up the
	 * order by whichever one is set.
	 */
	private String checkRefund(OcRefundDomain ocRefundDomain){
		if (null == ocRefundDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
			msg += "contractBillcode和contractNbillcode都为空! ";
		}
		if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
			msg += "refundType为空! ";
		}
		//判断退单是否存在
		if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
			// When the caller supplies its own refundOcode, an existing refund in the tenant with
			// that number marks the request as a duplicate. Without a refundOcode, no duplicate
			// check is made.
			QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundOcode,tenantCode", new Object[] { ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode() }));
			if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
				msg += "refundOcode["+ocRefundDomain.getRefundOcode()+"]重复! ";
			}
		}
		// Zero and negative totals are refused along with a missing one: 0.00 fails and 0.01
		// passes.
		if (null==ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
			msg += "refundMoney为空或数据异常! ";
		}
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
			msg += "ocRefundGoodsDomainList为空! ";
		}else{
			// i counts goods lines from 1. With three lines where only the second lacks skuNo, the
			// message cites line number 2.
			int i=0;
			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
				i++;
				if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
					msg += "第"+i+"行skuNo为空! ";
				}
				if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())) {
					msg += "第"+i+"行contractGoodsGtype为空! ";
				}
				if (null==ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
					msg += "第"+i+"行refundGoodsAmt为空或数据异常! ";
				}
			}
		}
		
		return msg;
	}
	/**
	 * Completes a validated refund from its order. The order is found within the tenant by
	 * contractBillcode, or by contractNbillcode when that is blank, with childFlag set. The first
	 * match's properties are copied onto the refund through BeanUtils.copyAllPropertys, whose
	 * first argument is the target. Each refund line is then matched to an order goods line and
	 * completed from it, and the refund total is rebuilt from the line amounts. Returns a message
	 * naming the failed step, or "" on success.
	 */
	private String makeOcRefundDomain(OcRefundDomain ocRefundDomain){
		if (null == ocRefundDomain) {
			return "参数为空";
		}
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			return "商品为空";
		}
		String msg="";
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
		paramMap.put("childFlag", "true");
			if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
				paramMap.put("contractBillcode",  ocRefundDomain.getContractBillcode());
			}else {
				paramMap.put("contractNbillcode",  ocRefundDomain.getContractNbillcode());
			}
		// Only the first order in the returned page is used.
		QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			// Both the log entry and the returned message include the query parameters, so the
			// failed lookup can be repeated.
			logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
			return "订单为空! "+paramMap.toString();
		}
		BigDecimal refundMoney=ocRefundDomain.getRefundMoney();
		OcContractReDomain ocContractReDomain=qlist.getList().get(0);
		try {
			BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(),e);
			return "异常! "+paramMap.toString();
		}
		// The order must carry goods lines; without them no refund line could be matched.
		List<OcContractGoodsDomain> goodsList=ocContractReDomain.getGoodsList();
		if(ListUtil.isEmpty(goodsList)) {
			logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
			return "订单商品为空! "+paramMap.toString();
		}
		// Order lines are indexed by contractGoodsGtype + "-" + skuNo, so a refund line with gtype
		// "0" and skuNo "A1" looks up key "0-A1". If two order lines share a key, the later one
		// replaces the earlier in the map.
		Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<String, OcContractGoodsDomain>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
		}
        BigDecimal reMoney=BigDecimal.ZERO;
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
			OcContractGoodsDomain ocContractGoodsDomain=contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
			// One unmatched refund line aborts the whole refund, and the message names its key.
			if (null == ocContractGoodsDomain) {
				logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
				return "订单商品异常! "+ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
			}
			try {
				// Copy failures are ignored, leaving that refund line as the caller sent it.
				BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
			} catch (Exception e) {
			}
			reMoney=reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
		}
		// The caller's refundMoney is replaced by the sum of the line amounts. Lines of 30.00 and
		// 20.00 give 50.00 whatever total was sent.
		ocRefundDomain.setRefundMoney(reMoney);
		if (null== ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(reMoney)!= 0) {
			msg += "明细金额与汇总金额";
		}
		return msg;
	}
	
	/**
	 * Accepts a goods line that has either skuNo or skuCode, and reports only when both are blank.
	 * A null line gets the empty-parameter message.
	 */
	private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain){
		if (null == ocContractGoodsDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
			msg += "skuNo和skuCode都为空! ";
		}
		return msg;
	}
	
	/**
	 * Pages express data through queryExpressPage under the same map rules as the other queries.
	 * An empty map gives null, and a missing tenantCode, startRow or rows gives an error string.
	 */
	@Override
	public String sendQueryExpress(Map<String, Object> map)
	{
		if (MapUtils.isEmpty(map)) {
			logger.error(SYS_CODE + ".sendQueryExpress.map");
			return null;
		}
		String msg = checkQueryMap(map);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendQueryExpress.msg");
			return makeErrorReturn(SYS_CODE + ".sendQueryExpress.msg", msg);
		}
		
		return makeSuccessReturn(queryExpressPage(map));
	  
	}

	/**
	 * Handles a shipping callback. The value under "sendgoodsCode" is used as the internal
	 * contract bill code. The order must exist in the tenant with dataState 2, and expressCode and
	 * packageBillno must be present. The whole resStream then becomes the data map for orderNext,
	 * and the code it returns is wrapped as a success.
	 */
	@Override
	public String sendSaveBusOrderToEsb(Map<String, Object> resStream,String tenantCode) {
		logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
		String contractBillcode =(String) resStream.get("sendgoodsCode");
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sendgoodsCode");
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "参数异常");
		}
		OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
		if(null==orderByCode){
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "订单号不存在");
		}
		// Only dataState 2 may advance here; any other state is refused without calling orderNext.
		if(2 != orderByCode.getDataState()){
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.dataState", "订单状态错误");
		}
		String expressCode = (String)resStream.get("expressCode");
		if(StringUtils.isBlank(expressCode)) {
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.expressCode", "物流公司编码为空");
		}
		// packageBillno is only tested for null, so an empty string passes.
		if(null == resStream.get("packageBillno")) {
			return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.packageBillno", "运单号为空");
		}
		// getDdMap loads the tenant's wmsExpressCode dictionary. When it has an entry for the
		// incoming expressCode, that entry is itself a map. Its keys are merged into resStream,
		// overwriting same-named keys, before orderNext receives it.
		Map<String,Object> ddMap = getDdMap(tenantCode, "wmsExpressCode", "wmsExpressCode");
		if (null != ddMap.get(expressCode)) {
			Map<String,Object> map = (Map<String,Object>)ddMap.get(expressCode);
			resStream.putAll(map);
		}
		String code =orderNext(contractBillcode, tenantCode, resStream);
		return  makeSuccessReturn(code);
	}

    /**
     * Refund state callback. refundCode and dataState are read from resStream as strings and must
     * be non-blank, and the refund must exist in the tenant. dataState "FULFILLED" calls
     * refundNext; any other non-blank value calls refundBack. In both cases resStream is passed as
     * the data map.
     */
    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream,String tenantCode){
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        String refundCode =(String) resStream.get("refundCode");
        String dataState = (String) resStream.get("dataState");
        if (  StringUtils.isBlank(dataState) || StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.refundCode", "参数异常");
        }
        OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
        if(null==refundByCode){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.refundCode", "退单号不存在");
        }
        String code = null;
        // The comparison is exact and case-sensitive, so "fulfilled" in lower case takes the
        // refundBack branch.
        if("FULFILLED".equals(dataState)){
            code =refundNext(refundCode, tenantCode, resStream);
        }else{
            code =refundBack(refundCode, tenantCode, resStream);
        }

        return  makeSuccessReturn(code);
    }


    /**
     * Cancels an order from a JSON payload. fInnerBillNo in BIZ_CONTENT is taken as the internal
     * contract bill code, and the order must exist in the tenant. orderBack is then called with no
     * data map, and success returns an empty map wrapped by makeSuccessReturn.
     */
    @Override
    public String sendCancelBusOrder(String BIZ_CONTENT, String tenantCode) {

            logger.error(SYS_CODE + ".sendCancelBusOrder", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
            if (StringUtils.isBlank(BIZ_CONTENT) || StringUtils.isBlank(tenantCode)) {
                return  makeErrorReturn(null, "数据为空");
            }
            // fInnerBillNo must arrive as a string, since it is cast to String.
            Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
            String fInnerBillNo = (String) map.get("fInnerBillNo");
            // A missing fInnerBillNo is logged and refused before any lookup.
            if(null==fInnerBillNo){
                logger.error( null, SYS_CODE + ".sendCancelBusOrder.单号错误！");
                return  makeErrorReturn(fInnerBillNo, "参数错误");
            }
            OcContractReDomain orderByCode = getOrderByCode(fInnerBillNo, tenantCode);
            if(null==orderByCode){
                logger.error( fInnerBillNo, SYS_CODE + ".sendCancelBusOrder.订单不存在");
                return makeErrorReturn(fInnerBillNo, "订单不存在");
            }
            // orderBack receives no extra data, and its return value is not used.
            orderBack(fInnerBillNo,tenantCode,null);
        Map<String,Object> map1 = new HashMap<String,Object>();
        return makeSuccessReturn(map1);
    }

    /**
     * Imports one external order from a JSON payload. Header fields, payment lines and goods lines
     * are mapped from the payload's f-prefixed keys onto an OcContractDomain. A bill number that
     * already exists for the tenant is refused. The goods are rolled up with makeOcContractDomain
     * and the order is saved with saveOrder. Refusals return makerrorReturn, mostly with an
     * "errmsg" entry; success returns the creation time, bill number, total quantity and paid
     * amount.
     */
    @Override
    public String sendSaveBusOrder(String BIZ_CONTENT, String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveBusOrder", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
        Map<String, Object> ReturnMap = new HashMap<String, Object>();
        if (StringUtils.isBlank(BIZ_CONTENT) || StringUtils.isBlank(tenantCode)) {
            ReturnMap.put("errmsg", "参数异常,无法再次导入!");
            return makerrorReturn(ReturnMap);
        }
        Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
        // A null or empty parse result is refused before anything else is read.
        if (MapUtil.isEmpty(map)) {
            ReturnMap.put("errmsg", "参数异常,无法再次导入!");
            return makerrorReturn(ReturnMap);
        }
        OcContractDomain ocContractDomain = new OcContractDomain();
		// Each import is typed "20" and tagged with channel "yz", whatever the payload says.
		ocContractDomain.setContractType("20");
		ocContractDomain.setChannelCode("yz");
		//fBillNo对应：contractBillcode
		if(null == map.get("fBillNo")){
			ReturnMap.put("errmsg", "订单号为空:参数异常,无法再次导入!");
            return makerrorReturn(ReturnMap);
		}
        // fBillNo becomes the internal contractBillcode as given. The existence check below uses
        // that same value, so sending an already imported order again is refused.
        ocContractDomain.setContractBillcode((String) map.get("fBillNo"));
        ocContractDomain.setTenantCode(tenantCode);
        // A non-null lookup means this bill number is already stored for the tenant, so the import
        // stops before any write.
        OcContractReDomain orderByCode = getOrderByCode(ocContractDomain.getContractBillcode(), tenantCode);
        if (null != orderByCode) {
            logger.error(SYS_CODE + ".sendSaveBusOrder.contractBillcode", ocContractDomain.getContractBillcode());
            ReturnMap.put("errmsg", "订单号:"+ocContractDomain.getContractBillcode()+"已存在,无法再次导入!");
            return makerrorReturn(ReturnMap);
        }
		try {
			// Both timestamps must match yyyy-MM-dd HH:mm:ss, and a parse failure on either one
			// refuses the import. SimpleDateFormat is not thread-safe, so a fresh instance per
			// field keeps concurrent imports apart.
			if (null != map.get("fOptDateTime")) {
				String fOptDateTime = (String) map.get("fOptDateTime");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = sdf.parse(fOptDateTime);
				ocContractDomain.setGmtCreate(date);
			}
			if (null != map.get("fDistillTime")) {
				String fDistillTime = (String) map.get("fDistillTime");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = sdf.parse(fDistillTime);
				ocContractDomain.setContractEffectivedate(date);
			}
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendSaveBusOrder.contractBillcode.Exception", e);
			ReturnMap.put("errmsg", "订单号:"+ocContractDomain.getContractBillcode()+"参数异常,无法再次导入!");
			return makerrorReturn(ReturnMap);
		}
		// fDeliverMode, fAddress and fPhone copy straight across. memberBname is set from fShopNo
		// and then again from fClientName, so the fClientName value is the one kept.
		ocContractDomain.setContractPumode((String) map.get("fDeliverMode"));
		ocContractDomain.setMemberBname((String) map.get("fShopNo"));
		// memberBcode starts as fReserveShopNo; further down, fVipId replaces it when that key is
		// present.
		ocContractDomain.setMemberBcode((String) map.get("fReserveShopNo"));
		ocContractDomain.setGoodsReceiptArrdess((String) map.get("fAddress"));
		ocContractDomain.setMemberBname((String) map.get("fClientName"));
		ocContractDomain.setGoodsReceiptPhone((String) map.get("fPhone"));
		// fState is cast directly, so it must deserialize to an Integer.
		ocContractDomain.setDataState((Integer) map.get("fState"));
		ocContractDomain.setDataStatestr((String) map.get("fAssistSign"));
		// fSourceType is stored via toString, so the JSON may hold it as a number or a string.
		if (null != map.get("fSourceType")) {
			ocContractDomain.setGoodsClass(map.get("fSourceType").toString());
		}

		// fPayMoney goes through toString into BigDecimal; a value that is not a decimal number
		// throws NumberFormatException.
		if(null!=map.get("fPayMoney")) {
			Object object = map.get("fPayMoney");
			ocContractDomain.setDataBmoney(new BigDecimal(object.toString()));
		}
		ocContractDomain.setPtradeSeqno((String) map.get("fPayModeNo"));
		Object fPayMoneyList1 = map.get("fPayMoneyList");

		List<OcContractSettlDomain> settlList = new ArrayList<OcContractSettlDomain>();
		if(null!=fPayMoneyList1) {
			// fPayMoneyList is serialized to JSON again and parsed back as a list of maps.
			// Whatever object the first parse produced becomes a List of String-to-Object maps.
			List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(fPayMoneyList1), Map.class);

			if (ListUtil.isNotEmpty(list)) {
				// Each payment entry becomes a settlement row carrying the order's tenant and bill
				// code. Its fPayMoney fills both contractSettlPmoney and contractSettlGmoney, and
				// fPayModeNo goes to contractSettlBlance. Entries of 5.23 and 6 give two rows,
				// holding 5.23 and 6.
				for (Map<String,Object> map1 : list) {
					OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
					ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
					ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
					if(null!=map1.get("fPayMoney")) {
						Object object = map1.get("fPayMoney");
						ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(object.toString()));
						ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(object.toString()));
					}
					if(null!=map1.get("fPayModeNo")) {
						Object object = map1.get("fPayModeNo");
						ocContractSettlDomain.setContractSettlBlance(object.toString());
					}
					settlList.add(ocContractSettlDomain);
				}
				// The settlement list is attached only when the payload list is non-empty.
				ocContractDomain.setOcContractSettlList(settlList);
			}
		}
		ocContractDomain.setContractRemark((String) map.get("fRemark"));
		if(null!=map.get("fPostFee")) {
			// toString lets fPostFee arrive as either a JSON number or a string.
			ocContractDomain.setGoodsLogmoney(new BigDecimal(map.get("fPostFee").toString()));
		}
		//会员号
		Object fVipId = map.get("fVipId");
		// fVipId may be numeric, so it is converted with toString before replacing memberBcode.
		if(null!=fVipId) {
			ocContractDomain.setMemberBcode(fVipId.toString());
		}

		Object details = map.get("details");
		List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
		if(null!=details) {
			List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(details), Map.class);
			for (Map<String,Object> map1 : list) {
				OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
				//fBarCode商品条码
				ocContractGoodsDomain.setSkuBarcode((String) map1.get("fBarCode"));
				//fInvId 商品ID
				ocContractGoodsDomain.setSkuCode((String) map1.get("fInvId"));
				//fInvNo 商品编码
				ocContractGoodsDomain.setSkuNo((String) map1.get("fInvNo"));
				// goodsCode takes the last present value among fBarCode, fInvId and fInvNo, so
				// fInvNo beats fInvId and fInvId beats fBarCode. A line with fInvId "A" and
				// fBarCode "B" gets goodsCode "A".
				if(null!=map1.get("fBarCode")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fBarCode"));
				}
				if(null!=map1.get("fInvId")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fInvId"));
				}
				if(null!=map1.get("fInvNo")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fInvNo"));
				}
				ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
				// Without fBillQty the quantity is zero, so every price multiplied by it below
				// gives zero.
				if(null!=map1.get("fBillQty")) {
					String fBillQty =map1.get("fBillQty").toString();
					ocContractGoodsDomain.setGoodsCamount(new BigDecimal(fBillQty));
					ocContractGoodsDomain.setGoodsNum(new BigDecimal(fBillQty));
				}else{
					ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
				}
				// contractGoodsMoney is fMoney times the quantity: fMoney 95 and quantity 2 give
				// 190.
				if(null!=map1.get("fMoney")) {
					String fMoney = map1.get("fMoney").toString();
					ocContractGoodsDomain.setPricesetNprice(new BigDecimal(fMoney));
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				// contractGoodsInmoney is fStdSprice times the quantity, or zero when fStdSprice
				// is absent: 100 × 2 gives 200.
				if(null!=map1.get("fStdSprice")) {
					String fStdSprice = map1.get("fStdSprice").toString();
					ocContractGoodsDomain.setPricesetMakeprice(new BigDecimal(fStdSprice));
					ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetMakeprice().multiply(ocContractGoodsDomain.getGoodsNum()));
				}else{
					ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				}
				if(null!=map1.get("fUnitName")) {
					String fUnitName = map1.get("fUnitName").toString();
					ocContractGoodsDomain.setGoodsUnitstr(fUnitName);
				}
				ocContractGoodsDomain.setGoodsRemark((String) map1.get("fLineRemark"));
				// When fDiscount_amount is present, it replaces the money computed from fMoney
				// instead of being subtracted. With fMoney 95, quantity 2 and fDiscount_amount
				// 1.23, contractGoodsMoney ends at 1.23.
				if(null!=map1.get("fDiscount_amount")) {
					String fDiscount_amount = map1.get("fDiscount_amount").toString();
					ocContractGoodsDomain.setContractGoodsMoney(new BigDecimal(fDiscount_amount));
				}

				goodsList.add(ocContractGoodsDomain);
			}
			ocContractDomain.setGoodsList(goodsList);
		}
		// Fills the order totals, member fields and default package from the goods lines. It
		// iterates getGoodsList, so goodsList must already be attached.
		makeOcContractDomain(ocContractDomain);
		if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveBusOrder.ocContractDomain", JsonUtil.buildNormalBinder().toJson(BIZ_CONTENT));
            ReturnMap.put("errmsg", "订单号:"+ocContractDomain.getContractBillcode()+"参数异常,无法再次导入!");
            return makerrorReturn(ReturnMap);
		}
		String msg = checkContract(ocContractDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error(SYS_CODE + ".sendSaveBusOrder.msg",msg);
			ReturnMap.put("errmsg", "订单号:"+ocContractDomain.getContractBillcode()+"参数异常,无法再次导入!");
		}
		try {
			// A blank code from saveOrder counts as a failed save and returns the ReturnMap built
			// so far.
			String contractBillcode = saveOrder(ocContractDomain);
			if (StringUtils.isBlank(contractBillcode)) {
				logger.error(SYS_CODE + ".sendSaveBusOrder.contractBillcode" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
				return makerrorReturn(ReturnMap);
			}

			// fInvCount is the goodsNum summed by makeOcContractDomain, and fBillSum is dataBmoney
			// from the header fPayMoney. fOptDateStr holds the parsed Date object, not the
			// original text.
			ReturnMap.put("fOptDateStr",ocContractDomain.getGmtCreate());
			ReturnMap.put("fInnerBillNo",ocContractDomain.getContractBillcode());
			ReturnMap.put("fInvCount",ocContractDomain.getGoodsNum());
			ReturnMap.put("fBillSum",ocContractDomain.getDataBmoney());
			return makeSuccessReturn(ReturnMap);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.econtractBillcode" + ocContractDomain.getContractBillcode(), e);
			return makerrorReturn(ReturnMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.e1contractBillcode" + ocContractDomain.getContractBillcode(), e);
			return makerrorReturn(ReturnMap);
		}
    }
	/**
	 * Rolls the goods lines up into the order in place and attaches one default package. Null
	 * order totals start at zero, then each line adds its goodsNum, contractGoodsInmoney and
	 * contractGoodsMoney. Two lines of quantity 1 with inmoney 100 and money 1.23 give goodsNum 2,
	 * contractInmoney 200 and goodsMoney 2.46. Totals already set on the order are added to, not
	 * replaced. Member code and name come from the first line while the order's code is blank, and
	 * a line with contractGoodsGtype "0" overrides them.
	 */
	public static void makeOcContractDomain(OcContractDomain ocContractDomain){
		//汇总
		if(null == ocContractDomain.getGoodsNum()){ocContractDomain.setGoodsNum(BigDecimal.ZERO);}
		if(null == ocContractDomain.getContractInmoney()){ocContractDomain.setContractInmoney(BigDecimal.ZERO);}
		if(null == ocContractDomain.getGoodsMoney()){ocContractDomain.setGoodsMoney(BigDecimal.ZERO);}
		// getGoodsList must not be null here. An empty list leaves the totals at zero and yields a
		// package with zero totals.
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}
			if(null == ocContractGoodsDomain.getContractGoodsInmoney()){ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);}
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);}
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);}
			// Each line takes the order's memberBcode, overwriting its own.
			ocContractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
			if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}
			// Null line values are set to zero before the additions, so BigDecimal.add never
			// receives null.
			if(null == ocContractGoodsDomain.getGoodsNum()){ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);}
			ocContractDomain.setGoodsNum(ocContractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
			ocContractDomain.setContractInmoney(ocContractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
			ocContractDomain.setGoodsMoney(ocContractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
			if(null == ocContractGoodsDomain.getContractGoodsInmoney()){ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);}
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);}
			// createpackgeByGoods, called below, adds contractGoodsPefinmoney and goodsWeight
			// without null checks, so both must be non-null by then.
			if(null == ocContractGoodsDomain.getContractGoodsPefinmoney()){ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);}
			if(null == ocContractGoodsDomain.getGoodsWeight()){ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);}
		}

		//默认包裹
		OcPackageDomain ocPackageDomain = createpackgeByGoods(ocContractDomain);
		// The package lists every goods line of the order.
		ocPackageDomain.setContractGoodsList(ocContractDomain.getGoodsList());

		List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
		packageList.add(ocPackageDomain);
		// Any package list the order already had is replaced by this one-element list.
		ocContractDomain.setPackageList(packageList);
	}
	/**
	 * @Description: 商品组装包裹
	 */
	public static OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain){
		// A null order returns a null package. Copy failures are ignored, and the totals are
		// zeroed after the copy so that the additions below start from zero.
		if(ocContractDomain==null)
			return null;

		OcPackageDomain ocPackageDomain = new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, ocContractDomain);
		} catch (Exception e) {

		}
		ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
		ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
		ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
		ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
		ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
		if(null == ocPackageDomain.getGoodsNum()){ocPackageDomain.setGoodsNum(BigDecimal.ZERO);}
		if(null == ocPackageDomain.getGoodsWeight()){ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);}
		if(null == ocPackageDomain.getGoodsMoney()){ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);}
		if(null == ocPackageDomain.getGoodsPmoney()){ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);}
		if(null == ocPackageDomain.getGoodsMoney()){ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);}
		if(null == ocPackageDomain.getPricesetRefrice()){ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);}
		// For each line, goodsNum and goodsWeight add across, goodsMoney gathers
		// contractGoodsInmoney, goodsPmoney gathers contractGoodsMoney, and pricesetRefrice
		// gathers contractGoodsPefinmoney. goodsInmoney is computed from goodsMoney before
		// goodsMoney is updated, so both hold the same running total after each line. Inmoney of
		// 100 on each of two lines gives 200 for both.
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
			ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
			ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
			ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
			ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
			ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
		}
		return ocPackageDomain;
	}
	/**
	 * Standalone check of the import mapping. It parses a built-in sample payload and maps it the
	 * same way sendSaveBusOrder does, but with contract type "00" and with no channel, existence
	 * check or save. It then runs makeOcContractDomain and prints the result as JSON.
	 */
	public static void  main(String[] args) {
		String BIZ_CONTENT = "{\n" +
				"\t\"fBillNo\": \" No20181019000002\",\n" +
				"\t\"fOptDateTime\": \"2018-10-19 14:59:51\",\n" +
				"\t\"fShopNo\": \"001\",\n" +
				"\t\"fReserveShopNo\": \"001\",\n" +
				"\t\"fAddress\": \"测试地址\",\n" +
				"\t\"fDistillTime\": \"2018-10-20 14:59:51\",\n" +
				"\t\"fClientName\": \"测试客户\",\n" +
				"\t\"fPhone\": \"10000000000\",\n" +
				"\t\"fState\": 0,\n" +
				"\t\"fSourceType\": 11,\n" +
				"\t\"fPayMoneyList\": [{\n" +
				"\t\t\t\"fPayMoney\": 5.23,\n" +
				"\t\t\t\"fPayModeNo\": \"100200302\"\n" +
				"\t\t},\n" +
				"\t\t{\n" +
				"\t\t\t\"fPayMoney\": 6,\n" +
				"\t\t\t\"fPayModeNo\": \"100200301\"\n" +
				"\t\t}\n" +
				"\t],\n" +
				"\t\"fPayMoney\": 11.23,\n" +
				"\t\"fPayModeNo\": \"100200302\",\n" +
				"\t\"fRemark\": \"订单备注\",\n" +
				"\t\"fVipId\": 123,\n" +
				"\t\"details\": [{\n" +
				"\t\t\t\"fBillQty\": \"1\",\n" +
				"\t\t\t\"fMoney\": \"95\",\n" +
				"\t\t\t\"fStdSprice\": \"100\",\n" +
				"\t\t\t\"fUnitName\": \"个\",\n" +
				"\t\t\t\"fLineRemark\": \"行备注\",\n" +
				"\t\t\t\"fDiscount_amount\": 1.23,\n" +
				"\t\t\t\"fInvId\": \"213\"\n" +
				"\t\t},\n" +
				"\t\t{\n" +
				"\t\t\t\"fBillQty\": \"1\",\n" +
				"\t\t\t\"fMoney\": \"95\",\n" +
				"\t\t\t\"fStdSprice\": \"100\",\n" +
				"\t\t\t\"fUnitName\": \"个\",\n" +
				"\t\t\t\"fLineRemark\": \"備注\",\n" +
				"\t\t\t\"fDiscount_amount\": 1.23,\n" +
				"\t\t\t\"fInvNo\": \"39094909\"\n" +
				"\t\t},\n" +
				"\t\t{\n" +
				"\t\t\t\"fBillQty\": \"1\",\n" +
				"\t\t\t\"fMoney\": \"95\",\n" +
				"\t\t\t\"fStdSprice\": \"100\",\n" +
				"\t\t\t\"fLineRemark\": \"備注\",\n" +
				"\t\t\t\"fDiscount_amount\": 1.23,\n" +
				"\t\t\t\"fBarCode\": \"52432424\"\n" +
				"\t\t}\n" +
				"\t]\n" +
				"}";
		Map<String, Object> map = (Map) JsonUtil.buildNormalBinder().getJsonToMap(BIZ_CONTENT, String.class, Object.class);
		if (MapUtil.isEmpty(map)) {


		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setContractType("00");
		ocContractDomain.setContractBillcode((String) map.get("fBillNo"));
		ocContractDomain.setTenantCode("732452492612382786");
		// Date parse failures are swallowed here, leaving those fields unset.
		try {
			if (null != map.get("fOptDateTime")) {
				String fOptDateTime = (String) map.get("fOptDateTime");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = sdf.parse(fOptDateTime);
				ocContractDomain.setGmtCreate(date);
			}
			if (null != map.get("fDistillTime")) {
				String fDistillTime = (String) map.get("fDistillTime");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = sdf.parse(fDistillTime);
				ocContractDomain.setContractEffectivedate(date);
			}
		} catch (Exception e) {

		}
		ocContractDomain.setContractPumode((String) map.get("fDeliverMode"));
		ocContractDomain.setMemberBname((String) map.get("fShopNo"));
		ocContractDomain.setMemberBcode((String) map.get("fReserveShopNo"));
		ocContractDomain.setGoodsReceiptArrdess((String) map.get("fAddress"));
		ocContractDomain.setMemberBname((String) map.get("fClientName"));
		ocContractDomain.setGoodsReceiptPhone((String) map.get("fPhone"));
		ocContractDomain.setDataState((Integer) map.get("fState"));
		ocContractDomain.setDataStatestr((String) map.get("fAssistSign"));
		if (null != map.get("fSourceType")) {
			ocContractDomain.setGoodsClass(map.get("fSourceType").toString());
		}

		if(null!=map.get("fPayMoney")) {
			Object object = map.get("fPayMoney");
			ocContractDomain.setDataBmoney(new BigDecimal(object.toString()));
		}
		ocContractDomain.setPtradeSeqno((String) map.get("fPayModeNo"));
		Object fPayMoneyList1 = map.get("fPayMoneyList");

		List<OcContractSettlDomain> settlList = new ArrayList<OcContractSettlDomain>();
		if(null!=fPayMoneyList1) {
			List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(fPayMoneyList1), Map.class);

			if (ListUtil.isNotEmpty(list)) {
				for (Map<String,Object> map1 : list) {
					OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
					ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
					ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());
					if(null!=map1.get("fPayMoney")) {
						Object object = map1.get("fPayMoney");
						ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(object.toString()));
						ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(object.toString()));
					}
					if(null!=map1.get("fPayModeNo")) {
						Object object = map1.get("fPayModeNo");
						ocContractSettlDomain.setContractSettlBlance(object.toString());
					}
					settlList.add(ocContractSettlDomain);
				}
				ocContractDomain.setOcContractSettlList(settlList);
			}
		}
		ocContractDomain.setContractRemark((String) map.get("fRemark"));
		if(null!=map.get("fPostFee")) {
			ocContractDomain.setGoodsLogmoney(new BigDecimal(map.get("fPostFee").toString()));
		}
		Object fVipId = map.get("fVipId");
		if(null!=fVipId) {
			ocContractDomain.setMemberBcode(fVipId.toString());
		}

		Object details = map.get("details");
		List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
		if(null!=details) {
			List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(details), Map.class);
			for (Map<String,Object> map1 : list) {
				OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
				//fBarCode商品条码
				ocContractGoodsDomain.setSkuBarcode((String) map1.get("fBarCode"));
				//fInvId 商品ID
				ocContractGoodsDomain.setSkuCode((String) map1.get("fInvId"));
				//fInvNo 商品编码
				ocContractGoodsDomain.setSkuNo((String) map1.get("fInvNo"));
				// In the sample, the first goods line has only fInvId, the second only fInvNo and
				// the third only fBarCode, so each line's goodsCode comes from a different key.
				if(null!=map1.get("fBarCode")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fBarCode"));
				}
				if(null!=map1.get("fInvId")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fInvId"));
				}
				if(null!=map1.get("fInvNo")) {
					ocContractGoodsDomain.setGoodsCode((String) map1.get("fInvNo"));
				}
				ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
				if(null!=map1.get("fBillQty")) {
					String fBillQty =map1.get("fBillQty").toString();
					ocContractGoodsDomain.setGoodsCamount(new BigDecimal(fBillQty));
					ocContractGoodsDomain.setGoodsNum(new BigDecimal(fBillQty));
				}else{
					ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(null!=map1.get("fMoney")) {
					String fMoney = map1.get("fMoney").toString();
					ocContractGoodsDomain.setPricesetNprice(new BigDecimal(fMoney));
					ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsNum()));
				}
				if(null!=map1.get("fStdSprice")) {
					String fStdSprice = map1.get("fStdSprice").toString();
					ocContractGoodsDomain.setPricesetMakeprice(new BigDecimal(fStdSprice));
					ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetMakeprice().multiply(ocContractGoodsDomain.getGoodsNum()));
				}else{
					ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
				}
				if(null!=map1.get("fUnitName")) {
					String fUnitName = map1.get("fUnitName").toString();
					ocContractGoodsDomain.setGoodsUnitstr(fUnitName);
				}
				ocContractGoodsDomain.setGoodsRemark((String) map1.get("fLineRemark"));
				if(null!=map1.get("fDiscount_amount")) {
					String fDiscount_amount = map1.get("fDiscount_amount").toString();
					ocContractGoodsDomain.setContractGoodsMoney(new BigDecimal(fDiscount_amount));
				}

				goodsList.add(ocContractGoodsDomain);
			}
			ocContractDomain.setGoodsList(goodsList);
		}
		// Each of the three sample lines has quantity 1, fStdSprice 100 and fDiscount_amount 1.23.
		// The rollup therefore gives goodsNum 3, contractInmoney 300 and goodsMoney 3.69.
		makeOcContractDomain(ocContractDomain);
		System.out.println(JsonUtil.buildNonNullBinder().toJson(ocContractDomain));
	}

}

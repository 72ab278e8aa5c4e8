/*
 * Sends shipping requests for one seller through the doudian open API SDK. sendComOrder checks its
 * inputs and rebuilds a send-goods record and an optional string map from the JSON carried in
 * param. It then resolves the member code to a user record with a remote lookup and builds an SDK
 * access token from that user's userinfoOcode. Finally it dispatches on channelApiCode to create a
 * logistics order, cancel one or decrypt a cipher text. Failures before the dispatch return a
 * small code/msg JSON string, while each SDK helper returns its response data as JSON on success
 * and the ERROR marker otherwise.
 */
package com.talvibex.laser.service.ext.channel.fxg.del.service;

import com.doudian.open.api.logistics_cancelOrder.LogisticsCancelOrderRequest;
import com.doudian.open.api.logistics_cancelOrder.LogisticsCancelOrderResponse;
import com.doudian.open.api.logistics_cancelOrder.param.LogisticsCancelOrderParam;
import com.doudian.open.api.logistics_newCreateOrder.LogisticsNewCreateOrderRequest;
import com.doudian.open.api.logistics_newCreateOrder.LogisticsNewCreateOrderResponse;
import com.doudian.open.api.logistics_newCreateOrder.param.Address;
import com.doudian.open.api.logistics_newCreateOrder.param.Contact;
import com.doudian.open.api.logistics_newCreateOrder.param.LogisticsNewCreateOrderParam;
import com.doudian.open.api.logistics_newCreateOrder.param.OrderInfosItem;
import com.doudian.open.api.logistics_newCreateOrder.param.SenderInfo;
import com.doudian.open.api.order_batchDecrypt.OrderBatchDecryptRequest;
import com.doudian.open.api.order_batchDecrypt.OrderBatchDecryptResponse;
import com.doudian.open.api.order_batchDecrypt.param.CipherInfosItem;
import com.doudian.open.api.order_batchDecrypt.param.OrderBatchDecryptParam;
import com.doudian.open.core.AccessToken;
import com.doudian.open.core.AccessTokenBuilder;
import com.doudian.open.exception.DoudianOpException;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.ext.channel.fxg.FxgConstants;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DisDelServiceImpl extends DisDelBaseService {

	/**
	 * Prefix for every log key in this class, giving "fxg.DisDelServiceImpl".
	 */
	private String SYS_CODE = FxgConstants.SYS_CODE+".DisDelServiceImpl";

	@Override
	protected String getChannelCode() {
		// Reads the static, non-final channelCode on each call, so it returns "douyin" unless that
		// field is reassigned elsewhere.
		return FxgConstants.channelCode;
	}

	@Override
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// sendParam and param must be non-null here, because toString runs before the emptiness
		// check below.
		logger.error(SYS_CODE + ".buildComOrderParam.sendParam", "sendParam=" + sendParam.toString());
		logger.error(SYS_CODE + ".buildComOrderParam.param", "param=" + param.toString());
		// Any missing input gives null; otherwise sendParam is returned unchanged, and configMap
		// and param only gate the result.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}

		return sendParam;
	}

	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		logger.error(SYS_CODE + ".sendComOrder.sendParam", "sendParam=" + sendParam.toString());
		logger.error(SYS_CODE + ".sendComOrder.param", "param=" + param.toString());
		// Missing inputs here return the bare ERROR marker, not the code/msg JSON used for the
		// later failures.
		if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE, "sendComOrder.disChannel or sendParam or configMap is null!");
			return FxgConstants.DEBIT_ERROR;
		}
		/************* 获取发货单与用户编码 *************************/
		String memberCcode = null;
		SgSendgoodsDomain sgSendgoodsDomain = null;
		// String.valueOf turns an absent entry into the text "null", which is why the next line
		// also rejects that exact string.
		String sgSendgoodsDomainStr = String.valueOf(param.get("sgSendgoodsDomain"));
		if (StringUtils.isNotBlank(sgSendgoodsDomainStr) && !StringUtils.equals("null",sgSendgoodsDomainStr)) {
			// The entry is parsed as JSON into the send-goods record, and its member code is the
			// first candidate for the user lookup.
			sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder()
					.getJsonToObject(String.valueOf(param.get("sgSendgoodsDomain")), SgSendgoodsDomain.class);
			memberCcode = sgSendgoodsDomain.getMemberCcode();
		}
		// A missing "map" entry yields an empty map. When the map is present and non-empty, its
		// memberCcode replaces the one from the send-goods record, even with null.
		Map<String, String> map = null == param.get("map") ? new HashMap<String, String>() : JsonUtil.buildNormalBinder().getJsonToMap(param.get("map").toString(), String.class, String.class);
		if (MapUtil.isNotEmpty(map)) {
			memberCcode = map.get("memberCcode");
		}
		/************* 获取渠道API向渠道方请求结果 ****************************/
		
		Map paramMap = new HashMap<>();
		// memberCcode may still be null if neither the record nor the map supplied one; the lookup
		// then decides the outcome.
		paramMap.put("userinfoCode", memberCcode);
		paramMap.put("tenantCode", disChannel.getTenantCode());
		// Finds the user by member code within the channel's tenant, and a null result stops
		// processing with code 2.
		UmUserinfoDomain umUserinfo = getForObject("um.user.getUserinfoModelByUserCode", UmUserinfoDomain.class,
				paramMap);
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".sendComOrder.userInfo.null", paramMap.toString());
			return result(2, "null == umUserinfo");
		}
		
		
		AccessToken accessToken = null;
			// Long.valueOf throws NumberFormatException when userinfoOcode is null or not numeric;
			// that case leaves accessToken null for the check below.
			try {
				accessToken = AccessTokenBuilder.build(Long.valueOf(umUserinfo.getUserinfoOcode()));
			} catch (NumberFormatException e) {
				logger.error(SYS_CODE + ".sendComOrder.userinfoOcode.error", e);
			}


		if (null == accessToken) {
			logger.error(SYS_CODE + ".sendComOrder.accessToken.null");
			return result(2, "null == accessToken");
		}
		// A token object that reports no success is treated like a missing token.
		if (!accessToken.isSuccess()) {
			logger.error(SYS_CODE + ".sendComOrder.accessToken.error");
			return result(2, "!accessToken.isSuccess");
		}

		// A null channelApiCode throws here, because switch on a String dereferences it. The
		// create and cancel cases need the sgSendgoodsDomain entry, since their helpers read it
		// without a null check. Any other code skips all SDK calls and returns "SUCCESS".
		switch (channelApiCode) {
		case "cmc.disDel.saveSendDelivery":
			return logisticsNewCreateOrder(sgSendgoodsDomain, accessToken);
		case "cmc.disDel.updateSendCannelDelivery":
			return logisticsCancelOrder(sgSendgoodsDomain, accessToken);
		case "cmc.disDel.getSendCannelDelivery":
			// Decryption reads only the map, which may be empty, and then sends null authId and
			// cipherText.
			return orderBatchDecrypt(map, accessToken);
		default:
			break;
		}
		return "SUCCESS";
	}

	/**
	 * Builds one create-order request. Its sender address and contact come from the record's
	 * goods-receipt fields, its logistics code from contractPmode and its single order id from
	 * contractPumode. A blank address or one with fewer than four parts throws ApiException before
	 * any SDK call.
	 */
	private String logisticsNewCreateOrder(SgSendgoodsDomain sgSendgoodsDomain, AccessToken accessToken) {

		LogisticsNewCreateOrderRequest request = new LogisticsNewCreateOrderRequest();
		LogisticsNewCreateOrderParam requestParam = (LogisticsNewCreateOrderParam) request.getParam();
		SenderInfo senderInfo = new SenderInfo();
		Address address = new Address();
		// 地址格式: 省,市,区,详细地址
		String goodsReceiptArrdess = sgSendgoodsDomain.getGoodsReceiptArrdess();
		if (StringUtils.isBlank(goodsReceiptArrdess)) throw new ApiException(SYS_CODE + ".logisticsNewCreateOrder.sgSendgoodsDomain.goodsReceiptArrdess.isnull");
		// The first three comma-separated parts are province, city and district; everything after
		// the third comma, including further commas, is kept as the detail address.
		String[] split = goodsReceiptArrdess.split(",", 4);
		// For example, "A,B,C,D,E" gives [A, B, C, "D,E"], while "A,B,C" gives three parts and
		// throws.
		if (split.length < 4) throw new ApiException(SYS_CODE + ".logisticsNewCreateOrder.sgSendgoodsDomain.goodsReceiptArrdess.length < 4");
		// The country is fixed to CHN whatever the address says.
		address.setCountryCode("CHN");
		address.setProvinceName(split[0]);
		address.setCityName(split[1]);
		address.setDistrictName(split[2]);
		address.setDetailAddress(split[3]);
		senderInfo.setAddress(address);
		Contact contact = new Contact();
		contact.setName(sgSendgoodsDomain.getGoodsReceiptMem());// 取收货信息
		contact.setPhone(sgSendgoodsDomain.getGoodsReceiptPhone());// 取收货信息
		senderInfo.setContact(contact);
		requestParam.setSenderInfo(senderInfo);
		/* 快递方式编码 */
		requestParam.setLogisticsCode(sgSendgoodsDomain.getContractPmode());// 取快递介质
		OrderInfosItem orderInfosItem = new OrderInfosItem();
		/* 子订单号 */
		orderInfosItem.setOrderId(sgSendgoodsDomain.getContractPumode());
		// Exactly one order item is sent per call.
		requestParam.setOrderInfos(Collections.singletonList(orderInfosItem));
		LogisticsNewCreateOrderResponse response = null;
		try {
			// An SDK exception is logged and leaves response null, which falls through to the
			// ERROR return.
			response = (LogisticsNewCreateOrderResponse) request.execute(accessToken);
		} catch (DoudianOpException e) {
			logger.error(SYS_CODE + ".LogisticsNewCreateOrderRequest.exception", e);
		}
		// The response is logged under the order id on success and failure alike.
		logger.error(SYS_CODE + ".sendComOrder.logisticsNewCreateOrder.response", sgSendgoodsDomain.getContractPumode()
				+ "= " + JsonUtil.buildNormalBinder().toJson(response));

		// Success needs a response with a present errNo equal to 0; a null errNo counts as
		// failure.
		if (null != response && null != response.getErrNo() && response.getErrNo().longValue() == 0) { // 保存成功
			return JsonUtil.buildNormalBinder().toJson(response.getData());
		}
		return FxgConstants.DEBIT_ERROR;
	}

	/**
	 * Cancels by logistics code (packageMode) and tracking number (packageBillno), using the same
	 * success rule and ERROR fallback as the create call.
	 */
	private String logisticsCancelOrder(SgSendgoodsDomain sgSendgoodsDomain, AccessToken accessToken) {
		LogisticsCancelOrderRequest request = new LogisticsCancelOrderRequest();
		LogisticsCancelOrderParam requestParam = (LogisticsCancelOrderParam) request.getParam();

		/* 快递方式编码 */
		requestParam.setLogisticsCode(sgSendgoodsDomain.getPackageMode());
		requestParam.setTrackNo(sgSendgoodsDomain.getPackageBillno());// 取运单号
		LogisticsCancelOrderResponse response = null;
		try {
			response = (LogisticsCancelOrderResponse) request.execute(accessToken);
		} catch (DoudianOpException e) {
			logger.error(SYS_CODE + ".logisticsCancelOrder.exception", e);
		}
		logger.error(SYS_CODE + ".sendComOrder.logisticsCancelOrder.response", sgSendgoodsDomain.getPackageBillno()
				+ "= " + JsonUtil.buildNormalBinder().toJson(response));

		if (null != response && null != response.getErrNo() && response.getErrNo().longValue() == 0) { // 取消成功
			return JsonUtil.buildNormalBinder().toJson(response.getData());
		}
		return FxgConstants.DEBIT_ERROR;

	}

	/**
	 * Sends a single cipher item built from the map's authId and cipherText and returns the
	 * decrypted data as JSON when errNo is 0.
	 */
	private String orderBatchDecrypt(Map<String, String> map, AccessToken accessToken) {
		OrderBatchDecryptRequest request = new OrderBatchDecryptRequest();
		OrderBatchDecryptParam requestParam = (OrderBatchDecryptParam) request.getParam();
		CipherInfosItem cipherInfosItem = new CipherInfosItem();
		cipherInfosItem.setAuthId(map.get("authId"));// 授权店铺ID
		cipherInfosItem.setCipherText(map.get("cipherText"));// 加密内容
		requestParam.setCipherInfos(Collections.singletonList(cipherInfosItem));
		OrderBatchDecryptResponse response = null;
		try {
			response = (OrderBatchDecryptResponse) request.execute(accessToken);
		} catch (DoudianOpException e) {
			logger.error(SYS_CODE + ".orderBatchDecrypt.exception", e);
		}
		logger.error(SYS_CODE + ".sendComOrder.orderBatchDecrypt.response",
				map.get("authId") + "= " + JsonUtil.buildNormalBinder().toJson(response));

		if (null != response && null != response.getErrNo() && response.getErrNo().longValue() == 0) { // 解密成功
			return JsonUtil.buildNormalBinder().toJson(response.getData());
		}
		return FxgConstants.DEBIT_ERROR;
	}

	private String result(Integer code, String msg) {
		// For example, result(2, "null == accessToken") gives {"code":2,"msg":"null ==
		// accessToken"}; msg is inserted as is, without escaping.
		String result = "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
		return result;
	}

	@Override
	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		// Returns the input map as it is, with no changes.
		return map;
	}

	@Override
	public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Nothing is saved for this channel, and the caller always receives null.
		return null;
	}
}

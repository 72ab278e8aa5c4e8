/*
 * Sends partial refunds to the channel's open API and then, on a small worker pool, sends a
 * notification built from the reply. httpInvoke turns the request data into a map and can expand a
 * shList into a ledger split whose remainder goes to the main merchant. It posts the map with the
 * configured keys, queues sendMns and returns the raw reply. sendMns picks the failure or success
 * message, loads the refund through getRefund and forwards the message via internalInvoke.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;
import com.talvibex.laser.service.ext.channel.jdduolabao.domain.ErrorCode;
import com.talvibex.laser.service.paytradeengine.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.channel.jdduolabao.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.channel.huifu.util.HttpClientUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelReServiceImpl extends ChannelReBaseService {
	private static final String CODE = "jdduolabao.ChannelInServiceImpl";

	@Override
	public String getFchannelCode() {
		return JdduolabaoConstants.CHANNEL_CODE;
	}

	/**
	 * The path is used twice: appended to URL as the address and passed on its own as the last
	 * argument of HttpClientUtil.post.
	 */
	private static String refundPart = "/v3/order/refund/part";

	/**
	 * 退款
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// The config map supplies secretKey and accesskey, so a missing or empty one stops the
		// call before any HTTP traffic.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
			logger.error("cmc.ChannelReBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
		}
		Map<String, String> configMap = channelRequest.getConfigMap();
		// A JSON round trip turns the request data object into a plain map, so keys can be removed
		// and added before posting.
		Map<String, Object> requestMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()), String.class, Object.class);
		// Removing shList keeps it out of the posted body. Its value must be a JSON string,
		// because the cast fails on any other type.
		String shListString = (String) requestMap.remove("shList");
		if (StringUtils.isNotBlank(shListString)) {
			List<Map<String, Object>> shList = JsonUtil.buildNormalBinder().getJsonToListByMap(shListString, Object.class);
			if (ListUtil.isNotEmpty(shList)) {
				List<Map<String, Object>> list = new ArrayList<>();
				BigDecimal ledger = BigDecimal.ZERO;
				for (Map<String, Object> map : shList) {
					Map<String, Object> listmap = new HashMap<>();
					listmap.put("customerNum",map.get("customerNum"));
					listmap.put("amount",String.valueOf(map.get("shsettlListAmt")));
					// Each share and refundPartAmount go through String.valueOf into BigDecimal,
					// so they must be present and numeric. Example: shares 3.00 and 2.50 with
					// refundPartAmount 10 give ledger 5.50.
					ledger = ledger.add(new BigDecimal(String.valueOf(map.get("shsettlListAmt"))));
					list.add(listmap);
				}
				BigDecimal amount = new BigDecimal(String.valueOf(requestMap.get("refundPartAmount")));

				// 剩余金额归主商户
				Map<String, Object> listmap = new HashMap<>();
				listmap.put("customerNum",requestMap.get("customerNum"));
				// Continuing the example, the main merchant's entry gets 10 - 5.50 = 4.50, so all
				// entries together add up to refundPartAmount.
				listmap.put("amount",String.valueOf(amount.subtract(ledger)));
				list.add(listmap);

				requestMap.put("ledgerInfoList", list);
			}
		}

		logger.error(CODE + ".httpInvoke.requestMap" + ".退款信息", JsonUtil.buildNormalBinder().toJson(requestMap));
		String response = HttpClientUtil.post(JdduolabaoConstants.URL + refundPart, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), refundPart);
		// The notification is only queued here. The caller gets the reply at once, and nothing
		// that happens in sendMns reaches this method.
		sendMesReBeanInAsync(response, channelRequest);
		return response;
	}

	/**
	 * The pool is static, so every instance shares its two threads; further notifications wait in
	 * its queue.
	 */
	private final static ExecutorService pool = Executors.newFixedThreadPool(2);

	public void sendMesReBeanInAsync(final String response, final ChannelRequest channelRequest) {
		pool.execute(new Runnable() {
			@Override
			public void run() {
				sendMns(response, channelRequest);
			}
		});
	}

	/**
	 * 根据退款结果发送通知
	 */
	private void sendMns(String response, ChannelRequest channelRequest) {
		Map<String, Object> returnmap = JsonUtil.buildNormalBinder().getJsonToMap(response, String.class, Object.class);
		// Only a result of "fail" or "error" takes the failure path. An empty map or any other
		// result takes the success path.
		if (MapUtil.isNotEmpty(returnmap) && ("fail".equals(returnmap.get("result")) || "error".equals(returnmap.get("result")))) {
			//发送退款失败通知
			String errorCode = (String) returnmap.get("errorCode");
			String msg = "";
			String errorMsg = "";
			// If there is no top-level errorCode, the code and message come from the nested
			// "error" object, and errorMsg falls back to a fixed text.
			if (StringUtils.isBlank(errorCode) && null != returnmap.get("error")) {
				Map<String, Object> errormap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(returnmap.get("error")), String.class, Object.class);
				errorCode = (String) errormap.get("errorCode");
				errorMsg = null != errormap.get("errorMsg") ? (String) errormap.get("errorMsg") : "操作失败";
			}
			if (StringUtils.isNotBlank(errorCode)) {
				// The ErrorCode table is tried first and errorMsg is the fallback. With a
				// top-level code that the table lacks, msg stays "", because errorMsg was never
				// set.
				msg = ErrorCode.getMsgByErrorCode(errorCode);
				if (StringUtils.isBlank(msg)) {
					msg = errorMsg;
				}
			}
			// If the refund cannot be loaded, the failure is logged and no notification is sent.
			OcRefundReDomain refund = getRefund(channelRequest.getCmChannelClear());
			if (null == refund) {
				logger.error("cmc.ChannelReBaseService.sendMns.refund is null" + response, JsonUtil.buildNormalBinder().toJson(channelRequest));
				return;
			}

			Map<String, Object> sendMap = new HashMap<>();
			sendMap.put("mnsType", "ocr001");
			sendMap.put("mnsName", "退款失败通知");
			sendMap.put("refundCode", refund.getRefundCode());
			sendMap.put("memberCode", refund.getMemberCode());
			sendMap.put("tenantCode", refund.getTenantCode());
			sendMap.put("refundMoney", refund.getRefundMoney());
			sendMap.put("errorCode", errorCode);
			sendMap.put("msg", msg);
			if (ListUtil.isNotEmpty(refund.getOcRefundGoodsList())) {
				String goodsName = "";
				for (OcRefundGoodsDomain ocRefundGoodsDomain : refund.getOcRefundGoodsList()) {
					if (StringUtils.isBlank(goodsName)) {
						// Each line contributes "goodsName skuName", joined by commas; for
						// example, goods A/red and B/blue give "A red,B blue".
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
						continue;
					}
					goodsName = goodsName + "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
				}
				sendMap.put("goodsName", goodsName);
			}
			Map<String, Object> invokeQueryMap = new HashMap<>();
			// The whole message goes to the notification service as one JSON string under "param".
			invokeQueryMap.put("param", JsonUtil.buildNonNullBinder().toJson(sendMap));

			internalInvoke("mns.ser.sendMns", invokeQueryMap);
		} else {
			//发送退款成功通知
			OcRefundReDomain refund = getRefund(channelRequest.getCmChannelClear());
			if (null == refund) {
				logger.error("cmc.ChannelReBaseService.sendMns.refund is null" + response, JsonUtil.buildNormalBinder().toJson(channelRequest));
				return;
			}

			Map<String, Object> sendMap = new HashMap<>();
			sendMap.put("mnsType", "ocr002");
			sendMap.put("mnsName", "退款成功通知");
			sendMap.put("refundCode", refund.getRefundCode());
			// For goodsClass merchant_buy or caixiaochannel, memberBcode is notified with the
			// income wording; for every other class, memberCode gets the expense wording.
			if (!"merchant_buy".equals(refund.getGoodsClass()) && !"caixiaochannel".equals(refund.getGoodsClass())) {
				sendMap.put("memberCode", refund.getMemberCode());
				sendMap.put("type", "支出");
				sendMap.put("reason", "用户退单");
			} else {
				sendMap.put("memberCode", refund.getMemberBcode());
				sendMap.put("type", "收入");
				sendMap.put("reason", "售后退回");
			}
			sendMap.put("tenantCode", refund.getTenantCode());
			sendMap.put("refundMoney", refund.getRefundMoney());
			if (ListUtil.isNotEmpty(refund.getOcRefundGoodsList())) {
				String goodsName = "";
				for (OcRefundGoodsDomain ocRefundGoodsDomain : refund.getOcRefundGoodsList()) {
					if (StringUtils.isBlank(goodsName)) {
						goodsName = ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
						continue;
					}
					goodsName = goodsName + "," + ocRefundGoodsDomain.getGoodsName() + " " + ocRefundGoodsDomain.getSkuName();
				}
				sendMap.put("goodsName", goodsName);
			}
			Map<String, Object> invokeQueryMap = new HashMap<>();
			invokeQueryMap.put("param", JsonUtil.buildNonNullBinder().toJson(sendMap));

			internalInvoke("mns.ser.sendMns", invokeQueryMap);
		}
	}

	private OcRefundReDomain getRefund(CmChannelClear cmChannelClear) {
		String apiCode = "oc.refund.getRefundByCode";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The refund is looked up by refundCode, taken from the clearing record's businessOrderno,
		// together with its tenantCode.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(getQueryParamMap("refundCode,tenantCode", new Object[]{cmChannelClear.getBusinessOrderno(), cmChannelClear.getTenantCode()})));

		String json = internalInvoke(apiCode, paramMap);
		// A blank reply from the lookup is logged and becomes null, which makes sendMns skip the
		// notification.
		if (StringUtils.isBlank(json)) {
			logger.error("cmc.ChannelReBaseService.getContract.json", paramMap.toString());
			return null;
		}
		OcRefundReDomain ocRefundReDomain = (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcRefundReDomain.class);
		return ocRefundReDomain;
	}


	/**
	 * Manual run that posts a fixed refund map straight to the open API and prints the reply,
	 * without configuration, logging or notification.
	 */
	public static void main(String[] args) {
		Map<String, Object> requestMap = new HashMap<>();
		requestMap.put("agentNum", "YOUR_AGENT_NUM");
		requestMap.put("customerNum", "YOUR_CUSTOMER_NUM");
		requestMap.put("shopNum", "YOUR_SHOP_NUM");
		requestMap.put("requestNum", "627991154914971705");
		requestMap.put("refundPartAmount", 10);
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> listmap = new HashMap<>();
		listmap.put("amount", 0.5);
		listmap.put("customerNum", "YOUR_LEDGER_CUSTOMER_NUM");
		list.add(listmap);

		String json = HttpClientUtil.post("https://openapi.duolabao.com" + refundPart, requestMap, "YOUR_SECRET_KEY", "YOUR_ACCESS_KEY", refundPart);

		System.out.println(json);
	}

}

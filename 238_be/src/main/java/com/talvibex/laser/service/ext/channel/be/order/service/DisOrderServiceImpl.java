/*
 * Connects local order, delivery, refund, comment and statement records to one sales channel, both
 * by calling the channel and by answering its pushes. Outbound, buildComOrderParam fills the
 * request map, moving configured keys into a JSON "body" string and adding fields for specific
 * APIs. sendComOrder then posts that map to the configured host and branches on channelApiCode to
 * turn the reply into domain objects or local state updates. Inbound, saveOrderParam branches on
 * the push's "cmd", stores or updates records through inherited helpers, and always answers with
 * the signed JSON that beResult builds. Channel money arrives as integer cents and is divided by
 * 100, and channel timestamps are in seconds and become milliseconds by appending "000". The class
 * keeps no mutable state between calls apart from the injected refund service.
 */
package com.talvibex.laser.service.ext.channel.be.order.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.be.BeConstants;
import com.talvibex.laser.service.ext.channel.be.service.HttpRequestUtil;
import com.talvibex.laser.service.ext.channel.be.service.SignUtil;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundReDomain;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateReplyDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.discom.util.EmojiUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Only the channel-specific mapping lives here. The logger and the lookup and persistence helpers
 * called throughout, such as getSendOrder, saveOrder, updateOrder, getOrderState and the sendgoods
 * helpers, come from DisOrderBaseService.
 */
public class DisOrderServiceImpl extends DisOrderBaseService {

	/**
	 * Prefix for every log message in this class, so the class's log lines can be found by one
	 * search string.
	 */
	private String SYS_CODE = "be.DisOrderServiceImpl";

	@Override
	protected String getChannelCode() {
		// The channel code constant from BeConstants. queryReconciliation also uses it for
		// contract lookups and for the channel code on new statement records.
		return BeConstants.channelCode;
	}

	/**
	 * Assigned only through the setter below and not read by any method in this class.
	 */
	DisRefundService disRefundService;

	public void setDisRefundService(DisRefundService disRefundService) {
		this.disRefundService = disRefundService;
	}

	/**
	 * Prepares the outbound request in place and returns the same sendParam map. It returns null
	 * when sendParam or configMap is empty, when disChannel is null, or when the partrefundApply
	 * branch lacks its refund data. param is read without a null check, so callers must always
	 * pass a map, even an empty one.
	 */
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
			Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {

		logger.error(SYS_CODE + ".buildComOrderParam=== order ======================",
				channelApiCode + " == " + sendParam + " == " + configMap + " == " + param);

		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
			return null;
		}

		String memberCode = (String) param.get("memberCode");
		// The current time in whole seconds since the epoch, from create_timestamp, stored as an
		// Integer.
		Integer timestamp = Integer.valueOf(create_timestamp());
		sendParam.put("timestamp", timestamp);
		// Sent as an empty string in every request built here.
		sendParam.put("encrypt", "");
		// configMap must carry a numeric "version". A missing or non-numeric value throws
		// NumberFormatException before any body is built.
		sendParam.put("version", Integer.valueOf(configMap.get("version")));

		Map<String, Object> body = new HashMap<>();

		// Lists the request keys that belong inside the JSON body rather than at the top level of
		// the request.
		List<DisChannelApiparam> apiparamList = (List) param.get("apiparamList");

		// With no apiparamList the request goes out with timestamp, encrypt and version added but
		// with no "body" at all, and the API-specific fields below are skipped as well.
		if (ListUtil.isEmpty(apiparamList)) {
			return sendParam;
		}
		// Each listed key is removed from sendParam and placed in body, so it appears only once.
		// Example: apiparamList names "order_id" and sendParam holds order_id "A1". The result is
		// body {order_id: "A1"} and no order_id at the top level. A listed key that is absent from
		// sendParam ends up in body with a null value.
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			body.put(disChannelApiparam.getChannelApiparamKey(),
					sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
		}
		// For a refund-capable cancel request, the order_id taken from apiparamList is replaced by
		// the channel order number in param. type "-1" and a fixed reason string are added.
		if ("cmc.disOrder.updateSendOrderCanRefund".equals(channelApiCode)) {
			body.put("order_id", (String) param.get("contractNbillcode"));
			body.put("type", "-1");
			body.put("reason", "其他");
		}else if ("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)) {
			// The refusal request always sends the same fixed reason text.
			body.put("refuseReason", "其他");
		} else if ("cmc.disOrder.queryComment".equals(channelApiCode)) {
			// 查询订单评价
			logger.error(SYS_CODE + ". queryComment .... ", param.get("time") + "=:=" + param.get("page"));

			// Both bounds are optional and are converted with toString, so callers may pass
			// strings or other objects.
			String start_time = null == param.get("start_time") ? null : param.get("start_time").toString();
			String end_time = null == param.get("end_time") ? null : param.get("end_time").toString();
			if (StringUtils.isNotBlank(start_time)) {

				// Dates come in as yyyyMMdd. The start is widened to 00:00:00 and the end to
				// 23:59:59, so both full days are covered. Both bounds are sent as epoch seconds.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
				try {
					Date sd = sdf.parse(start_time + " 00:00:00");
					// end_time is parsed only when start_time is present. If end_time is missing,
					// the text "null 23:59:59" fails to parse. The ParseException is caught, and
					// neither bound is added because both puts come after both parses.
					Date ed = sdf.parse(end_time + " 23:59:59");
					body.put("start_time", sd.getTime() / 1000L);
					body.put("end_time", ed.getTime() / 1000L);
					logger.error(SYS_CODE + ". bodytime ", body);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
			// page is copied only when it is present and not blank, so the channel's default page
			// applies otherwise.
			if (null != param.get("page") && StringUtils.isNotBlank(param.get("page").toString())) {
				body.put("page", param.get("page"));
			}

		} else if ("cmc.disOrder.partrefundApply".equals(channelApiCode)) {
			// The refund data arrives as a plain map rather than a domain object. Without it, or
			// without its goods list, the method returns null instead of a request.
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			if (MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".buildComOrderParam.partrefundApply." + param);
				return null;
			}
			List<Map<String, Object>> list = new ArrayList<>();
			List<Map<String, Object>> disRefundGoodsDomainList = (List<Map<String, Object>>) ocRefundDomain
					.get("ocRefundGoodsDomainList");
			if (ListUtil.isEmpty(disRefundGoodsDomainList)) {
				logger.error(SYS_CODE + ".buildComOrderParam.partrefundApply.disRefundGoodsDomainList."
						+ JsonUtil.buildNormalBinder().toJson(disRefundGoodsDomainList));
				return null;
			}
			for (Map<String, Object> disRefundGoodsDomain : disRefundGoodsDomainList) {
				// Only goods lines with no refundGoodsOldcode become products. Each product
				// carries custom_sku_id from skuNo and number from refundGoodsNum. Both are
				// converted with toString, so both must be present on every line selected.
				if (null == disRefundGoodsDomain.get("refundGoodsOldcode")
						|| StringUtils.isBlank(disRefundGoodsDomain.get("refundGoodsOldcode").toString())) {
					Map<String, Object> map = new HashMap<>();
					map.put("custom_sku_id", disRefundGoodsDomain.get("skuNo").toString());
					map.put("number", disRefundGoodsDomain.get("refundGoodsNum").toString());
					list.add(map);
				}
			}
			body.put("products", list);
		} else if ("cmc.disOrder.queryReconciliation".equals(channelApiCode)) {

			String start_time = (String) param.get("start_time");
			String end_time = (String) param.get("end_time");
			// Here the bounds are full date-time strings in yyyy-MM-dd HH:mm:ss form, parsed by
			// DateUtil and sent as epoch seconds. Either value being absent or malformed fails at
			// this point.
			body.put("start_time", DateUtil.getDateToString(start_time, "yyyy-MM-dd HH:mm:ss").getTime() / 1000);
			body.put("end_time", DateUtil.getDateToString(end_time, "yyyy-MM-dd HH:mm:ss").getTime() / 1000);
			// The channel's shop id is taken from param's shoppingId. The store-notice branch
			// below does the same.
			body.put("shop_id", param.get("shoppingId"));

		} else if ("cmc.disOrder.saveStoreNotice".equals(channelApiCode)) {
			// 商家公告
			body.put("shop_id", param.get("shoppingId"));
			body.put("content", param.get("noticeContext"));

		}
		// The body goes out as a JSON string, not as a nested map. It is serialized last, so all
		// of the API-specific fields above are included.
		sendParam.put("body", JsonUtil.buildNormalBinder().toJson(body));
		return sendParam;
	}

	/**
	 * Posts the prepared request and interprets the reply according to channelApiCode. It returns
	 * "ERROR" for missing input, a blank host, a transport exception or an empty reply. It returns
	 * null for an unparsable reply and for most empty or failed results. Otherwise it returns a
	 * list of orders, a single order, a delivery object, or statement JSON, depending on the API.
	 * Several branches only update local state and then return null.
	 */
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			logger.error(SYS_CODE + ".sendComOrder");
			return "ERROR";
		}

		// The endpoint comes from configMap's "host" key. Every API code posts to the same host.
		String url = configMap.get("host");

		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}

		String json = null;
		try {
			// Any exception from the HTTP call is logged together with the request and the config
			// and turned into "ERROR". No branch below runs in that case.
			json = HttpRequestUtil.sendPost(url, sendhttpParam);

			if ("cmc.disOrder.commentReply".equals(channelApiCode)) {
				logger.error(SYS_CODE, ".sendComOrder." + json + "=:=" + sendhttpParam);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + sendhttpParam.toString() + ":" + configMap.toString(),
					e);
			return "ERROR";
		}
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		// The reply is expected as {body: {errno, error, data}}. A reply that does not parse into
		// a non-empty map yields null rather than "ERROR".
		Map<String, Object> beOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if (MapUtil.isEmpty(beOrderMap)) {
			logger.error(SYS_CODE + ".sendComOrder.beOrderMap",
					"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
			return null;
		}
		// Each entry of body.list becomes an order through makeOrder. Entries that cannot be
		// converted are dropped, and an empty body or list yields null.
		if ("cmc.disOrder.queryTimeOrder".equals(channelApiCode)) {
			Map<String, Object> result = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(result)) {
				return null;
			}
			List<Map<String, Object>> listMap = (List<Map<String, Object>>) result.get("list");
			if (ListUtil.isEmpty(listMap)) {
				return null;
			}
			return createListOrder(listMap, disChannel);
		} else if ("cmc.disOrder.getSendOrder".equals(channelApiCode)) {
			Map<String, Object> map = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(map)) {
				logger.error(SYS_CODE + ".sendComOrder.json.map",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			}
			// The reply is rejected only when errno is not 0 and error is not "success". Example:
			// errno 0 with error "fail" is accepted, and so is errno 5 with error "success".
			if (!"0".equals(String.valueOf(map.get("errno"))) && !"success".equals((String) map.get("error"))) {
				logger.error(SYS_CODE + ".sendComOrder.result is error", "===" + json + "====" + sendhttpParam.toString()
						+ "====" + channelApiCode + "===" + url);
				return null;
			}
			Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.dataMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			}

			return createOrder(dataMap, disChannel);
		} else if ("cmc.disOrder.getSendOrder".equals(channelApiCode)) {
			Map<String, Object> map = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(map)) {
				logger.error(SYS_CODE + ".sendComOrder.json.map", "===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			}

			if (!"0".equals(String.valueOf(map.get("errno"))) && !"success".equals((String) map.get("error"))) {
				logger.error(SYS_CODE + ".sendComOrder.result is error",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			}
			Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.dataMap",
						"===" + json + "====" + sendhttpParam.toString() + "====" + channelApiCode + "===" + url);
				return null;
			}
			return createOrder(dataMap, disChannel);

		} else if ("cmc.disOrder.getSendCannelDelivery".equals(channelApiCode)) {
			logger.error(SYS_CODE + ".getSendCannelDelivery.", beOrderMap);
			Map<String, Object> bodyRe = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(bodyRe)) {
				logger.error(SYS_CODE + ".sendComOrder.getSendCannelDelivery.bodyRe", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}
			logger.error(SYS_CODE + ".getSendCannelDelivery.", beOrderMap.get("data"));
			if (null == bodyRe.get("data")) {
				logger.error(SYS_CODE + ".sendComOrder.getSendCannelDelivery.data", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}

			Map<String, Object> dataRe = (Map<String, Object>) bodyRe.get("data");
			if (MapUtil.isEmpty(dataRe)) {
				logger.error(SYS_CODE + ".sendComOrder.getSendCannelDelivery.dataRe", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
				return "ERROR";
			}

			SgSendgoodsDomain sgg = buildSgg(dataRe);
			logger.error(SYS_CODE + ".getSendCannelDelivery.sgg : ", beOrderMap);
			if (null == sgg) {
				return "ERROR";
			}
			return sgg;
		} else if ("cmc.disOrder.updateSendOrderDeling".equals(channelApiCode)) {

			// 配送中
			SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(
					param.get("sgSendgoodsDomain").toString(),
					SgSendgoodsDomain.class);
			String sendGoodsCode = "";
			if (null == sgSendgoodsDomain) {
				// 判断推送的单据是否存在
				String orderId = param.get("contractNbillcode").toString();

				SgSendgoodsReDomain sgSendgoodsReDomain = getSendgoodsReDomainByNbbillcode(disChannel.getTenantCode(),
						orderId);

				if (null == sgSendgoodsReDomain) {
					logger.error(SYS_CODE + ".updateSendOrderDeling .sgSendgoodsReDomain. ", param);
					return null;
				} else {
					sendGoodsCode = sgSendgoodsReDomain.getSendgoodsCode();
				}
			} else {
				sendGoodsCode = sgSendgoodsDomain.getSendgoodsCode();
			}

			// Channel delivery code "8", labelled in getDelStatus, is translated to the local
			// state with getSgSendgoodsState before buildSg is called.
			String status = "8";
			String localStatus = getSgSendgoodsState(disChannel.getTenantCode(), disChannel.getChannelCode(), status);
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();
			sgSendgoodsDataDomainList.add(buildSg(sendGoodsCode, disChannel.getTenantCode(), status,
					localStatus, "DisSendGoodsNotice"));

			// The state change is saved only after the delivery record has been found and packaged
			// by buildSg.
			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
		} else if ("cmc.disOrder.updateSendOrderOK".equals(channelApiCode)) {
			// 配送完成
			String orderId = param.get("contractNbillcode").toString();

			SgSendgoodsReDomain sgSendgoodsReDomain = getSendgoodsReDomainByNbbillcode(disChannel.getTenantCode(),
					orderId);

			if (null == sgSendgoodsReDomain) {
				logger.error(SYS_CODE + ".updateSendOrderOK .sgSendgoodsReDomain. ", param + " == " + disChannel.getTenantCode());
				return null;
			}
			// Channel delivery code "16", translated to the local state the same way as in the
			// branch above.
			String status = "16";
			String localStatus = getSgSendgoodsState(disChannel.getTenantCode(), disChannel.getChannelCode(), status);
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();
			sgSendgoodsDataDomainList.add(buildSg(sgSendgoodsReDomain.getSendgoodsCode(), disChannel.getTenantCode(), status,
					localStatus, "DisSendGoodsNotice"));

			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);

		} else if ("cmc.disOrder.partrefundApply".equals(channelApiCode)) {

			// After the partial-refund request, the refund's extrinsic state is set to "60". The
			// refund code is read from the map, so the map and its refundCode must be present.
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			logger.error(SYS_CODE + ".two.aa", ocRefundDomain + " =:= " + param);
			if (MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".cmc.disOrder.partrefundApply.ocRefundDomain1 ", param);
			}
			updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(),
					"60", disChannel.getTenantCode());
		} else if ("cmc.disOrder.updateSendOrderUserAccept".equals(channelApiCode)) {

			// Same "60" extrinsic update as partrefundApply. This branch returns null before any
			// update when the refund map is empty.
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			logger.error(SYS_CODE + ".two.aa", ocRefundDomain + " =:= " + param);
			if (MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".cmc.disOrder.partrefundApply.ocRefundDomain1 ", param);
				return null;
			}
			updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(),
					"60", disChannel.getTenantCode());
		} else if ("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)) {
			Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
			if (MapUtil.isEmpty(ocRefundDomain)) {
				logger.error(SYS_CODE + ".cmc.disOrder.updateSendOrderUserNoAccept.ocRefundDomain1 ", param);
				return null;
			}
			// A refusal sets the extrinsic state to "50" rather than "60".
			updateExtrinsicStateByRefundCode(ocRefundDomain.get("refundCode").toString(),
					"50", disChannel.getTenantCode());
		} else if ("cmc.disOrder.updateSendOrderAccept".equals(channelApiCode)) {

			// Order acceptance updates two records at once. The local contract is found by channel
			// order number, and its delivery record is found by the contract's own bill code.
			String tenantCode = disChannel.getTenantCode();
			String channelCode = disChannel.getChannelCode();
			String orderId = param.get("contractNbillcode").toString();

			SgOccontractReDomain sgOc = getOccontractByNbbillCode(tenantCode, channelCode, orderId);
			if (null == sgOc) {
				logger.error(SYS_CODE + ".updateSendOrderAccept .",
						JsonUtil.buildNormalBinder().toJson(disChannel) + " =:= " + orderId);
				return null;
			}
			// Channel code "2" is translated to the local delivery state for the delivery record.
			String status = "2";
			String localStatus = getSgSendgoodsState(tenantCode, channelCode, status);
			SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoods(tenantCode, channelCode,
					sgOc.getContractBillcode());
			if (null == sgSendgoodsReDomain) {
				logger.error(SYS_CODE + ".updateSendOrderAccept .sgSendgoodsReDomain. ",
						tenantCode + " =:= " + channelCode + " =:= " + sgOc.getContractBillcode() + " =:= " + orderId);
				return null;
			}

			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();
			sgSendgoodsDataDomainList.add(
					buildSg(sgSendgoodsReDomain.getSendgoodsCode(), tenantCode, status, localStatus, "DisSendGoodsNotice"));

			// The contract itself is moved to next state 20. setDataOpnextbillstate and the "20"
			// passed to makeSgSendgoodsDataByOc must agree.
			int okState = 20;

			sgOc.setDataOpnextbillstate(okState);

			sgSendgoodsDataDomainList.add(makeSgSendgoodsDataByOc(sgOc, "20"));
			// Both entries, delivery then contract, are saved in one call.
			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
		} else if ("cmc.disOrder.updateSendOrderCanRefund".equals(channelApiCode)) {

			String orderId = param.get("contractNbillcode").toString();
			SgOccontractReDomain sgOc = getOccontractByNbbillCode(disChannel.getTenantCode(), disChannel.getChannelCode(),
					orderId);
			if (null == sgOc) {
				logger.error(SYS_CODE + ".updateSendOrderAccept .",
						JsonUtil.buildNormalBinder().toJson(disChannel) + " =:= " + orderId);
				return null;
			}
			// Channel code "10" is translated by getOcContractState, not by the delivery mapping.
			// The result must be numeric, because it is parsed into the contract's next state.
			String status = "10";
			String localStatus = getOcContractState(disChannel.getTenantCode(), disChannel.getChannelCode(), status);
			sgOc.setDataOpnextbillstate(Integer.parseInt(localStatus));
			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();

			sgSendgoodsDataDomainList.add(makeSgSendgoodsDataByOc(sgOc, localStatus));

			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
		} else if ("cmc.disOrder.queryComment".equals(channelApiCode)) {
			// 查询订单评论

			logger.error(SYS_CODE, ".sendComOrder.queryComment." + json);
			// Comment replies are read from body.data.comment_list. Any missing level logs the
			// reply and returns null, without saving anything or paging.
			Map<String, Object> map = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(map)) {
				logger.error(SYS_CODE + ".queryComment.json.map",
						"=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			// data must be present and non-blank before it is cast to a map.
			if (null == map.get("data") || StringUtils.isBlank(map.get("data").toString())) {
				logger.error(SYS_CODE + ".queryComment.json.data",
						"=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".sendComOrder.json.dataMap",
						"=:=" + json + "=:=" + sendhttpParam + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			List<Map<String, Object>> comment_list = (List<Map<String, Object>>) dataMap.get("comment_list");
			if (ListUtil.isEmpty(comment_list)) {
				logger.error(SYS_CODE + ".sendComOrder.json.comment_list",
						"=:=" + json + "=:=" + sendhttpParam + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			// The member code and name fall back to empty strings, so the evaluation builders
			// never receive null for them.
			String memberCcode = null == param.get("memberCcode") ? "" : param.get("memberCcode").toString();
			String memberCname = null == param.get("memberCname") ? "" : param.get("memberCname").toString();
			List<ResChannelsendDomain> resChannelsendDomainList = buildResChannelsend(comment_list, disChannel,
					memberCcode, memberCname);

			if (ListUtil.isEmpty(resChannelsendDomainList)) {
				logger.error(SYS_CODE + ".resChannelsendDomainList ", comment_list);
				return null;
			}

			// Saves every built evaluation in one batch before paging is considered.
			saveChannelsendBatch(resChannelsendDomainList);
			Integer total = null == dataMap.get("total") ? null : Integer.valueOf(dataMap.get("total").toString());
			// Paging defaults to page 1 when page is absent. pageSize has no default, so without
			// it no further page is requested.
			Integer page = null == param.get("page") ? 1 : Integer.valueOf(param.get("page").toString());
			Integer pageSize = null == param.get("pageSize") ? null
					: Integer.valueOf(param.get("pageSize").toString());

			// param is changed in place so the next call sees the following page. Example: page
			// absent, total 45, pageSize 20. param.page becomes 2 and queryComment is called with
			// it, using the channel's member and tenant codes.
			param.put("page", page + 1);
			if (null != total && null != pageSize && total > pageSize) {

				queryComment(param, disChannel.getMemberCode(), disChannel.getTenantCode());
			}
		} else if ("cmc.disOrder.queryReconciliation".equals(channelApiCode)) {
			// 按账单日查询账单
			logger.error(SYS_CODE + ".queryReconciliation",
					JsonUtil.buildNonDefaultBinder().toJson(sendhttpParam) + "json=======" + json);

			// String.valueOf turns an absent tenantCode or memberCode into the text "null", not
			// into a null reference.
			String tenantCode = String.valueOf(param.get("tenantCode"));
			String memberCode = String.valueOf(param.get("memberCode"));
			// 更新结算中的订单和本地状态
			String startDate = DateUtil.getAfterDate(new Date(), -2, "yyyy-MM-dd");
			String endDate = DateUtil.getAfterDate(new Date(), 0, "yyyy-MM-dd");
			List<DisStatementContract> disStatementContracts = queryStatementContractPage(disChannel.getChannelCode(),
					memberCode, startDate, endDate, tenantCode);
			if (ListUtil.isNotEmpty(disStatementContracts)) {
				for (DisStatementContract disStatementContract : disStatementContracts) {
					// Each statement's order is fetched again from the channel. When the channel
					// returns nothing, the statement is marked with state 2 instead.
					DisContractDomain sendOrder = getSendOrder(disStatementContract.getStatementContractCode(),
							memberCode, tenantCode);
					if (null != sendOrder) {
						// Only orders whose state is 9 or 10 are reconciled. Statements for orders
						// in any other state are left unchanged in this pass.
						if (9 == sendOrder.getDataState().intValue()
								|| 10 == sendOrder.getDataState().intValue()) {
							DisContract disContract = getContractByCode(disStatementContract.getStatementContractCode(),
									tenantCode, getChannelCode());
							// When a local contract exists with a different state, updateOrder
							// applies the channel state and carries it as dataStatestr in the
							// extra map.
							if (null != disContract && sendOrder.getDataState() != disContract.getDataState()) {

								Map<String,Object> map=new HashMap<String, Object>();
								map.put("dataStatestr",String.valueOf(sendOrder.getDataState()));
								updateOrder(disChannel.getTenantCode(),
										disStatementContract.getStatementContractCode(), sendOrder.getDataState(),null,map,disChannel);
							}
							// Settlement lines typed "6" to "10" fill, in order, contract money,
							// data bmoney, statement smoney, contract pay gmoney and contract
							// gmoney. makeocContractSettlList produces one line of each kind.
							// getContractSettlType() must be non-null on every line.
							if (ListUtil.isNotEmpty(sendOrder.getOcContractSettlList())) {
								for (DisContractSettlDomain disContractSettlDomain : sendOrder.getOcContractSettlList()) {
									if (disContractSettlDomain.getContractSettlType().equals("6")) {
										disStatementContract.setContractMoney(disContractSettlDomain.getContractSettlGmoney());
									}
									if (disContractSettlDomain.getContractSettlType().equals("7")) {
										disStatementContract.setDataBmoney(disContractSettlDomain.getContractSettlGmoney());
									}
									if (disContractSettlDomain.getContractSettlType().equals("8")) {
										disStatementContract.setStatementContractSmoney(disContractSettlDomain.getContractSettlGmoney());
									}
									if (disContractSettlDomain.getContractSettlType().equals("9")) {
										disStatementContract.setContractPaygmoney(disContractSettlDomain.getContractSettlGmoney());
									}
									if (disContractSettlDomain.getContractSettlType().equals("10")) {
										disStatementContract.setContractGmoney(disContractSettlDomain.getContractSettlGmoney());
									}
								}
							}
							DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
							try {
								// If the property copy fails it is only logged, and the update
								// below still runs with whatever was copied.
								BeanUtils.copyAllPropertys(disStatementContractDomain, disStatementContract);
							} catch (Exception e) {
								logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
							}
							updateStatementContract(disStatementContractDomain);
							// After its amounts are refreshed, the statement record's state is set
							// to 1.
							updateStatementContractStateByCode(disStatementContract.getTenantCode(),
									disStatementContract.getStatementContractCode(), 1, 0);
						}
					} else {
						updateStatementContractStateByCode(disStatementContract.getTenantCode(),
								disStatementContract.getStatementContractCode(), 2, 0);
					}
				}
			}

			List<DisStatementContractDomain> disStatementContractDomainList = new ArrayList<>();
			Map<String, Object> bodyMap = (Map<String, Object>) beOrderMap.get("body");
			if (MapUtil.isEmpty(bodyMap)) {
				return null;
			}
			Map<String, Object> dataMap = (Map<String, Object>) bodyMap.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				return null;
			}
			List<Map<String, Object>> mapList = (List<Map<String, Object>>) dataMap.get("list");
			if (ListUtil.isNotEmpty(mapList)) {
				for (Map<String, Object> orderMap : mapList) {
					// Set to true when this pass had to fetch and save the order, so a statement
					// created just below gets DISOC_DATA_STATE_3 instead of DISOC_DATA_STATE_0.
					Boolean existence = false;
					String order_id = String.valueOf(orderMap.get("order_id"));
					DisContract disContract = getContractByCode(order_id, tenantCode, getChannelCode());
					if (null == disContract) {
						// An order the channel reports but that is unknown locally is fetched in
						// full and saved before its statement is built.
						List<DisContractDomain> disContractDomainList = new ArrayList<>();
						DisContractDomain sendOrder = getSendOrder(order_id, memberCode, tenantCode);
						disContractDomainList.add(sendOrder);
						saveOrder(disContractDomainList, disChannel);
						existence = true;
					}
					// A statement is created only when none exists for the order id, so rerunning
					// the same query does not create duplicates.
					DisStatementContractDomain disStatementContractDomain = getStatementContractByCode(order_id,
							tenantCode);
					if (null == disStatementContractDomain) {
						DisContractDomain sendOrder = getSendOrder(order_id, memberCode, tenantCode);
						// The order is fetched a second time here, even if it was fetched above. A
						// failed fetch only logs, and no statement is created for that order.
						if (null == sendOrder) {
							logger.error(SYS_CODE + ".sendComOrder.queryReconciliation", order_id);
						} else {
							DisStatementContractDomain newDisStatementContractDomain = new DisStatementContractDomain();
							newDisStatementContractDomain.setStatementContractCode(sendOrder.getContractNbillcode());
							if (existence) {
								newDisStatementContractDomain.setStatementSstate(BeConstants.DISOC_DATA_STATE_3);
							} else {
								newDisStatementContractDomain.setStatementSstate(BeConstants.DISOC_DATA_STATE_0);
							}
							newDisStatementContractDomain.setTenantCode(tenantCode);
							newDisStatementContractDomain.setStatementTcode(sendOrder.getContractNbillcode());
							// No statement date is set. The creation and completion dates are both
							// the current time.
							newDisStatementContractDomain.setStatementDate(null);
							newDisStatementContractDomain.setChannelCode(getChannelCode());
							newDisStatementContractDomain.setChannelName("饿白");
							newDisStatementContractDomain.setMemberCname(sendOrder.getMemberCname());
							newDisStatementContractDomain.setContractMoney(sendOrder.getGoodsMoney());
							newDisStatementContractDomain.setMemberCcode(memberCode);
							newDisStatementContractDomain.setStatementCreate(new Date());
							newDisStatementContractDomain.setStatementOkdate(new Date());
							// The statement code is the local contract's bill code when the
							// contract already existed. Otherwise it is the bill code on the order
							// fetched from the channel.
							if (null != disContract) {
								newDisStatementContractDomain.setStatementCode(disContract.getContractBillcode());
							} else {
								newDisStatementContractDomain.setStatementCode(sendOrder.getContractBillcode());
							}
							newDisStatementContractDomain.setStatementDiscode(sendOrder.getContractNbillcode());
							disStatementContractDomainList.add(newDisStatementContractDomain);
						}
					}
				}
				// JSON is returned only when at least one new statement was built. Otherwise the
				// branch falls through to null.
				QueryResult queryResult = new QueryResult();
				if (ListUtil.isNotEmpty(disStatementContractDomainList)) {
					queryResult.setList(disStatementContractDomainList);
					logger.error(SYS_CODE + ".queryResult", JsonUtil.buildNonDefaultBinder().toJson(queryResult));
					return JsonUtil.buildNonDefaultBinder().toJson(queryResult);
				}
			}
		} else if ("cmc.disOrder.saveStoreNotice".equals(channelApiCode)) {
			// 商家通知公告
			logger.error(SYS_CODE + "saveStoreNotice", json);
		}

		// Reached by every branch that completes without an explicit return, including all of the
		// state-update branches.
		return null;
	}

	/**
	 * Converts channel comments into ResChannelsendDomain records marked "add". Each dish rating
	 * becomes one goods evaluation and each order rating becomes one order evaluation, and both
	 * are linked to the local contract when it can be found. Returns null when the list is empty
	 * or disChannel is null, and an empty list when no entry yields anything.
	 */
	private List<ResChannelsendDomain> buildResChannelsend(List<Map<String, Object>> comment_list, DisChannel disChannel,
			String memberCcode, String memberCname) {

		if (ListUtil.isEmpty(comment_list) || null == disChannel) {
			logger.error(SYS_CODE + ".buildResChannelsend ", "param is null");
			return null;
		}
		List<ResChannelsendDomain> resChannelsendDomainList = new ArrayList<>();

		// Supplies the titles for the scoring templates. A fresh map is built for this call.
		Map<String, String> templateMap = fetchTemplate();

		for (Map<String, Object> map : comment_list) {
			// 商品评价
			List<Map<String, Object>> dish_rate_list = (List<Map<String, Object>>) map.get("dish_rate_list");

			// order_id "0" or absent means the comment has no order, and both contract codes stay
			// empty.
			Object order_id = map.get("order_id");
			String contractBillcode = "";
			String contractNbillcode = "";
			if (null != order_id) {
				String orderId = String.valueOf(order_id);
				if (!"0".equals(orderId)) {

					contractNbillcode = orderId;
					// The local bill code is resolved once per comment and shared by every
					// evaluation built from that comment.
					OcContract ocContract = getByNbCode(contractNbillcode, disChannel.getChannelCode(),
							disChannel.getTenantCode());
					if (null != ocContract) {
						contractBillcode = ocContract.getContractBillcode();
					}
				}
			}
			if (ListUtil.isNotEmpty(dish_rate_list)) {

				String templateCode = "rating";
				String templateTitle = templateMap.get(templateCode);

				for (Map<String, Object> dish_rate_map : dish_rate_list) {

					// 商品评价
					if (StringUtils.isBlank(dish_rate_map.get("name").toString())) {
						continue;
					}
					ResEvaluateGoodsDomain resEvaluateGoodsDomain = new ResEvaluateGoodsDomain();
					// comment_id and rating_content are required on each dish, and a missing one
					// throws NullPointerException.
					resEvaluateGoodsDomain.setEvaluateGoodsOcode(dish_rate_map.get("comment_id").toString());
					resEvaluateGoodsDomain.setEvaluateGoodsContent(dish_rate_map.get("rating_content").toString());
					resEvaluateGoodsDomain.setSkuName(dish_rate_map.get("name").toString());
					resEvaluateGoodsDomain.setGoodsName(dish_rate_map.get("name").toString());
					resEvaluateGoodsDomain.setEvaluateGoodsType("goods");

					// The contract codes are set only when they were found, so unlinked comments
					// keep the domain's defaults.
					if (StringUtils.isNotBlank(contractBillcode)) {
						resEvaluateGoodsDomain.setContractBillcode(contractBillcode);
					}
					if (StringUtils.isNotBlank(contractNbillcode)) {
						resEvaluateGoodsDomain.setContractNbillcode(contractNbillcode);
					}
					defaultEvaluateGoods(resEvaluateGoodsDomain, disChannel, memberCcode, memberCname);
					List<ResEvaluateScopeDomain> resEvaluateScopeDomains = new ArrayList<>();

					// The cast expects the JSON binder to produce an Integer for rating. A null
					// rating is passed on as null.
					Integer rating = null == dish_rate_map.get("rating") ? null
							: (Integer) dish_rate_map.get("rating");
					// A dish gets a single scoring entry under the "rating" template with its
					// title.
					defaultEvaluateScope(resEvaluateScopeDomains, disChannel, rating, templateCode, templateTitle,
							"goods");
					resEvaluateGoodsDomain.setEvaluateScopeList(resEvaluateScopeDomains);
					resChannelsendDomainList.add(makeResChannelsend(resEvaluateGoodsDomain, "add"));
				}

			}

			// 用户订单评价
			List<Map<String, Object>> order_rate_list = (List<Map<String, Object>>) map.get("order_rate_list");
			if (ListUtil.isNotEmpty(order_rate_list)) {

				for (Map<String, Object> order_rate_map : order_rate_list) {

					ResEvaluateGoodsDomain resEvaluateGoodsDomain = new ResEvaluateGoodsDomain();
					resEvaluateGoodsDomain.setEvaluateGoodsContent(order_rate_map.get("rating_content").toString());
					resEvaluateGoodsDomain.setEvaluateGoodsOcode(order_rate_map.get("comment_id").toString());
					resEvaluateGoodsDomain.setEvaluateGoodsType("order");
					Integer rating_at = null == order_rate_map.get("rating_at") ? null
							: (Integer) order_rate_map.get("rating_at");
					if (null != rating_at) {
						// The rating time is in seconds and becomes milliseconds by appending
						// "000". Example: 1234 becomes 1234000 ms.
						resEvaluateGoodsDomain.setEvaluateGoodsDate(transferLongToDate(Long.valueOf(rating_at + "000")));
					}

					if (StringUtils.isNotBlank(contractBillcode)) {
						resEvaluateGoodsDomain.setContractBillcode(contractBillcode);
					}
					if (StringUtils.isNotBlank(contractNbillcode)) {
						resEvaluateGoodsDomain.setContractNbillcode(contractNbillcode);
					}
					defaultEvaluateGoods(resEvaluateGoodsDomain, disChannel, memberCcode, memberCname);
					List<ResEvaluateScopeDomain> resEvaluateScopeDomains = new ArrayList<>();

					Integer quality_rating = null == order_rate_map.get("quality_rating") ? null
							: (Integer) order_rate_map.get("quality_rating");
					Integer package_rating = null == order_rate_map.get("package_rating") ? null
							: (Integer) order_rate_map.get("package_rating");
					Integer service_rating = null == order_rate_map.get("service_rating") ? null
							: (Integer) order_rate_map.get("service_rating");
					// An order rating gets three scoring entries, for quality, packaging and
					// overall service. Each uses its own template code and title.
					defaultEvaluateScope(resEvaluateScopeDomains, disChannel, quality_rating, "quality_rating",
							templateMap.get("quality_rating"), "order");
					defaultEvaluateScope(resEvaluateScopeDomains, disChannel, package_rating, "package_rating",
							templateMap.get("package_rating"), "order");
					defaultEvaluateScope(resEvaluateScopeDomains, disChannel, service_rating, "service_rating",
							templateMap.get("service_rating"), "order");

					resEvaluateGoodsDomain.setEvaluateScopeList(resEvaluateScopeDomains);
					Object orgCommentContent = order_rate_map.get("reply_content");
					// An existing reply on the channel is attached as a reply domain keyed by the
					// same comment_id. The reply time is converted from seconds when present and
					// left null otherwise.
					if (null != orgCommentContent && StringUtils.isNotBlank((String) orgCommentContent)) {
						List<ResEvaluateReplyDomain> resEvaluateReplyDomains = new ArrayList<>();

						Integer reply_at = null == order_rate_map.get("reply_at") ? null
								: (Integer) order_rate_map.get("reply_at");
						Date replyDate = null;
						if (null != reply_at) {

							replyDate = transferLongToDate(Long.valueOf(reply_at + "000"));
						}

						resEvaluateReplyDomains.add(defaultEvaluateReply(resEvaluateGoodsDomain, disChannel,
								String.valueOf(orgCommentContent), order_rate_map.get("comment_id").toString(),
								replyDate));
						resEvaluateGoodsDomain.setEvaluateReplyDomainList(resEvaluateReplyDomains);
					}
					resChannelsendDomainList.add(makeResChannelsend(resEvaluateGoodsDomain, "add"));
				}

			}
		}
		return resChannelsendDomainList;
	}

	/**
	 * Template codes mapped to their display titles. The map is rebuilt on each call.
	 */
	private Map<String, String> fetchTemplate() {
		Map<String, String> map = new HashMap<>();
		map.put("quality_rating", "质量");
		map.put("package_rating", "包装");
		map.put("service_rating", "整体服务");
		map.put("rating", "商品评价");
		return map;
	}

	/**
	 * Builds a minimal delivery object from a delivery query reply. It holds the channel order
	 * number and one log entry with the name and phone from the reply. order_id, name and phone
	 * must all be present, because each is converted with toString.
	 */
	private SgSendgoodsDomain buildSgg(Map<String, Object> param) {
		if (MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".buildSgg", param);
			return null;
		}
		SgSendgoodsDomain sgg = new SgSendgoodsDomain();

		sgg.setContractNbbillcode(param.get("order_id").toString());

		List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = new ArrayList<>();
		SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
		sgSendgoodsLogDomain.setSendgoodsLogMem(param.get("name").toString());
		sgSendgoodsLogDomain.setSendgoodsLogPhone(param.get("phone").toString());
		sgSendgoodsLogDomainList.add(sgSendgoodsLogDomain);

		sgg.setSgSendgoodsLogDomainList(sgSendgoodsLogDomainList);
		return sgg;
	}

	/**
	 * Packages one delivery state change. orderId is used as a delivery record code in the lookup,
	 * and callers pass a sendgoods code. dir is the local state and must be numeric. status is the
	 * channel code, used only to look up the remark label. Returns null when an input is empty or
	 * no record is found.
	 */
	private SgSendgoodsDataDomain buildSg(String orderId, String tenantCode, String status, String dir, String type) {
		if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(dir)) {
			logger.error(SYS_CODE + ".buildSg: ",
					"param is null : " + orderId + " =:= " + tenantCode + " =:= " + dir + ";");
			return null;
		}
		SgSendgoodsReDomain sgSendgoodsReDomain = getSgSendGoodsByCode(tenantCode, orderId);
		if (null == sgSendgoodsReDomain) {
			logger.error(SYS_CODE + ".sendComOrder.buildSg 1. ", tenantCode + " : " + orderId + " : " + status + " : " + dir);
			return null;
		}
		// The next state is set on the record before it is packaged, so makeSgSendgoodsData
		// carries the new state.
		sgSendgoodsReDomain.setDataOpnextbillstate(Integer.parseInt(dir));
		SgSendgoodsLogDomain sgLog = new SgSendgoodsLogDomain();
		List<SgSendgoodsLogDomain> sgLogList = new ArrayList<>();
		// The log entry copies every bill code from the record, so the log can be traced from any
		// of them.
		sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
		sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
		sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
		sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
		sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
		sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
		// A remark is added only for channel codes that getDelStatus labels.
		String str = getDelStatus().get(status);
		if (StringUtils.isNotBlank(str)) {
			sgLog.setRemark(str);
		}
		sgLogList.add(sgLog);
		SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, dir, type);
		return sgDataDomain;
	}

	/**
	 * Converts each raw order and drops the ones makeOrder cannot build. Returns null rather than
	 * an empty list for empty input.
	 */
	private List<DisContractDomain> createListOrder(List<Map<String, Object>> list, DisChannel disChannel) {

		if (ListUtil.isEmpty(list)) {
			return null;
		}
		List<DisContractDomain> disContractDomainList = new ArrayList<DisContractDomain>();
		for (Map<String, Object> map : list) {

			DisContractDomain disContractDomain = makeOrder(map, disChannel);
			if (null != disContractDomain) {
				disContractDomainList.add(disContractDomain);
			}
		}
		return disContractDomainList;
	}

	/**
	 * Null for an empty map, otherwise whatever makeOrder builds.
	 */
	private DisContractDomain createOrder(Map<String, Object> param, DisChannel disChannel) {
		if (MapUtil.isEmpty(param)) {
			return null;
		}
		return makeOrder(param, disChannel);
	}

	/**
	 * Expects milliseconds. Callers turn channel seconds into milliseconds first by appending
	 * "000".
	 */
	private Date transferLongToDate(Long millSec) {
		Date date = new Date(millSec);
		return date;
	}

	/**
	 * Standalone check of the rounding used for refund prices. 392 cents gives 3.92, and 3.92
	 * split across 3 units at scale 2 with HALF_UP gives 1.31.
	 */
	public static void main(String[] args) {

		BigDecimal totalRefund = BigDecimal.valueOf(392).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
		System.out.println(totalRefund);
		BigDecimal bigDecimal = totalRefund.setScale(2).divide(new BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP);
		System.out.println(bigDecimal);

	}
	/**
	 * Maps one raw channel order to a DisContractDomain with its properties, packages and
	 * settlement lines. The order, user, shop and discount entries are read without null checks,
	 * as are the coord_amap and commission values, so a raw order missing any of them throws.
	 * Returns null only when map or disChannel is null.
	 */
	private DisContractDomain makeOrder(Map<String, Object> map, DisChannel disChannel) {
		if (null == map || null == disChannel) {
			return null;
		}

		Map<String, Object> orderMap = (Map<String, Object>) map.get("order");
		Map<String, Object> userMap = (Map<String, Object>) map.get("user");
		Map<String, Object> shopMap = (Map<String, Object>) map.get("shop");
		List<List<Map<String, Object>>> productsMap = (List<List<Map<String, Object>>>) map.get("products");
		List<Map<String, Object>> discountMap = (List<Map<String, Object>>) map.get("discount");
		DisContractDomain disContractDomain = new DisContractDomain();

		disContractDomain.setGoodsReceiptArrdess((String) userMap.get("address"));
		disContractDomain.setChannelCode(disChannel.getChannelCode());
		disContractDomain.setChannelName(disChannel.getChannelName());
		disContractDomain.setTenantCode(disChannel.getTenantCode());
		// The three timestamps share one try block. A malformed value is logged, and it also skips
		// the timestamps after it, while the rest of the order is still built.
		try {

			// create_time goes to ContractValidate, send_time to ContractEffectivedate and
			// delivery_time to GmtVaild. Each is converted from seconds by appending "000".
			Object activeAtobj = orderMap.get("create_time");
			if (null != activeAtobj) {

				String activeAt = String.valueOf(activeAtobj);

				disContractDomain.setContractValidate(
						StringUtils.isNotBlank(activeAt) ? transferLongToDate(Long.valueOf(activeAt + "000")) : null);
			}
			Object deobj = orderMap.get("send_time");
			if (null != deobj) {

				String deliverTime = String.valueOf(deobj);

				disContractDomain.setContractEffectivedate(
						StringUtils.isNotBlank(deliverTime) ? transferLongToDate(Long.valueOf(deliverTime + "000"))
								: null);
			}

			Object conobj = orderMap.get("delivery_time");
			if (null != conobj) {

				String confirmCookingTime = String.valueOf(conobj);
				disContractDomain.setGmtVaild(
						StringUtils.isNotBlank(confirmCookingTime)
								? transferLongToDate(Long.valueOf(confirmCookingTime + "000"))
								: null);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeOrder.e", e);
		}
		// send_fee is in cents and defaults to 0. Example: 500 becomes 5 as GoodsLogmoney.
		// Dividing by 100 always terminates, so divide needs no scale here.
		Integer deliverFee = (Integer) orderMap.get("send_fee");
		if (null == deliverFee) {
			deliverFee = new Integer("0");
		}
		BigDecimal logMoney = BigDecimal.valueOf(deliverFee).divide(new BigDecimal(100));
		disContractDomain.setGoodsLogmoney(logMoney);
		// A remark of "0" counts as empty. Emoji are filtered out before the remark is stored both
		// as plain text and as a JSON string in ContractExtinfo.
		String oldcontractRemark = null == orderMap.get("remark") ? null : orderMap.get("remark").toString();
		if (null != oldcontractRemark && StringUtils.isNotBlank(oldcontractRemark) && !"0".equals(oldcontractRemark)) {
			String contractRemark = EmojiUtil.filterEmoji(oldcontractRemark);
			disContractDomain.setContractRemark(contractRemark);
			disContractDomain.setContractExtinfo(JsonUtil.buildNormalBinder().toJson(contractRemark));
		}

//		非周期订单（即时送达）：business_type：0     预约订单：business_type：1
//		预约单：send_immediately=2
//		即时单：send_immediately=1
		String business_type = null == orderMap.get("business_type") ? "" : String.valueOf(orderMap.get("business_type"));
		if ("1".equals(business_type)) {
			disContractDomain.setContractPumode("1");
		}


		// An absent pickup code is stored as null rather than as the text "null".
		String  pick_up_code =null== orderMap.get("pick_up_code") ? null : String.valueOf(orderMap.get("pick_up_code"));
		disContractDomain.setContractDelcode(pick_up_code);
		// Default type "00" and pickup mode "0". Only a send_immediately value equal to the string
		// "2" switches them to "01" and "2". A numeric 2 would not match this equals check.
		disContractDomain.setContractTypepro("00");
		disContractDomain.setContractPumode("0");

		if("2".equals(orderMap.get("send_immediately"))){
			disContractDomain.setContractTypepro("01");
			disContractDomain.setContractPumode("2");
		}


		// Contract type is always "22". Payment mode is "1" unless pay_type is the string "2",
		// which gives "0".
		disContractDomain.setContractType("22");
		disContractDomain.setContractPmode("1");
		if("2".equals(orderMap.get("pay_type"))) {
			disContractDomain.setContractPmode("0");
		}

		disContractDomain.setContractNbillcode((String) orderMap.get("order_id"));

		String phone=null== userMap.get("phone")?null:userMap.get("phone").toString();
		if (StringUtils.isNotBlank(phone)) {
			// Commas in the phone number are replaced with a single separator character before it
			// is stored.
			if (phone.contains(",")) {

				phone = phone.replace(",", "转");
			}

			disContractDomain.setGoodsReceiptPhone(phone);
		}

		disContractDomain.setContractObillcode((String) orderMap.get("eleme_order_id"));
		// The channel's shop id is mapped to a local member code, while MemberCname takes the shop
		// name from the channel.
		String memberCcode = getMemberCode(disChannel.getTenantCode(), disChannel.getChannelCode(),
				String.valueOf(shopMap.get("id")));
		disContractDomain.setMemberCode(disChannel.getMemberCode());
		disContractDomain.setMemberName(disChannel.getMemberName());
		disContractDomain.setMemberCcode(memberCcode);
		disContractDomain.setMemberCname((String) shopMap.get("name"));

		// String.valueOf turns a missing order_index into the text "null". That text is not blank,
		// so setContractPro still stores it.
		setContractPro(disContractDomain, "daySn", String.valueOf(orderMap.get("order_index")), "流水号");
		// The picking duration comes from tenant and channel configuration. When it is missing,
		// the order is still built and only a log line is written.
		String time = getOrderPickingTime(disContractDomain.getTenantCode(), disContractDomain.getChannelCode());

		if (null != time && StringUtils.isNotBlank(time)) {
			setContractPro(disContractDomain, "pickingTime", time, "拣货时长");
		} else {
			logger.error(".getOrderPickingTime ", "拣货时长为空：" + disContractDomain.getContractNbillcode() + "=:="
					+ disContractDomain.getTenantCode() + "=:=" + disContractDomain.getChannelCode());
		}

		// The raw channel status is kept in dataStatestr. The mapped local state falls back to the
		// raw code when the mapping is blank or "null", and the result must be numeric for
		// parseInt.
		disContractDomain.setDataStatestr(String.valueOf((Integer) orderMap.get("status")));
		String dataState = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(),
				String.valueOf((Integer) orderMap.get("status")));

		if (StringUtils.isBlank(dataState) || "null".equals(dataState)) {
			dataState = String.valueOf((Integer) orderMap.get("status"));
		}
		disContractDomain.setDataState(Integer.parseInt(dataState));

		// refundFlag
		String refundStatus = getRefundFlag(disChannel.getTenantCode(), disChannel.getChannelCode(),
				String.valueOf((Integer) orderMap.get("status")));
		if (StringUtils.isBlank(refundStatus) || "null".equals(refundStatus)) {
			refundStatus = "0";
		}
		disContractDomain.setRefundFlag(Integer.parseInt(refundStatus));
		// MemberBcode is taken from the top-level "source" field, not from the order map.
		disContractDomain.setMemberBcode((String) map.get("source"));

		// user_fee, the amount the user paid, in cents, becomes DataBmoney and defaults to 0.
		Integer income = (Integer) orderMap.get("user_fee");
		if (null == income) {
			income = new Integer("0");
		}
		disContractDomain.setDataBmoney(BigDecimal.valueOf(income).divide(new BigDecimal(100)));

		Integer totalPrice = (Integer) orderMap.get("total_fee");
		if (null == totalPrice) {
			totalPrice = new Integer("0");
		}
		Integer discount_fee = (Integer) orderMap.get("discount_fee");
		if (null == discount_fee) {
			discount_fee = new Integer("0");
		}
		// discount_fee becomes GoodsPmoney. total_fee becomes ContractMoney here and
		// ContractInmoney below. Both default to 0.
		disContractDomain.setGoodsPmoney(BigDecimal.valueOf(discount_fee).divide(new BigDecimal(100)));
		disContractDomain.setContractMoney(BigDecimal.valueOf(totalPrice).divide(new BigDecimal(100)));

		Integer originalPrice = (Integer) orderMap.get("total_fee");
		if (null == originalPrice) {
			originalPrice = new Integer("0");
		}
		disContractDomain.setContractInmoney(BigDecimal.valueOf(originalPrice).divide(new BigDecimal(100)));
		// The map coordinates must be present. Their longitude and latitude are stored as contract
		// properties.
		Map<String, Object> coordAmap = (Map<String, Object>) userMap.get("coord_amap");

		setContractPro(disContractDomain, "longitudeGeo", String.valueOf(coordAmap.get("longitude")), "高德经度");
		setContractPro(disContractDomain, "latitudeGeo", String.valueOf(coordAmap.get("latitude")), "高德纬度");

		disContractDomain.setGoodsReceiptMem((String) userMap.get("name"));
		String invoice = null == orderMap.get("need_invoice") ? null : String.valueOf(orderMap.get("need_invoice"));

		// Invoice data is stored only when need_invoice is "1" and both the title and the taxer id
		// are non-blank.
		if (null != invoice && "1".equals(invoice)) {
			String invoiceTitle = null == orderMap.get("invoice_title") ? null : (String) orderMap.get("invoice_title");
			String taxerId = null == orderMap.get("taxer_id") ? null : (String) orderMap.get("taxer_id");

			if (StringUtils.isNotBlank(invoiceTitle) && StringUtils.isNotBlank(taxerId)) {
				// Each value is serialized with toJson so it is quoted and escaped. Example: title
				// T and id 9 give { "invoiceTitle":"T","taxerId":"9"}, and ContractInvoice becomes
				// "T ; 9 ; " followed by DataBmoney.
				String str = "{ \"invoiceTitle\":"+ JsonUtil.buildNormalBinder().toJson(invoiceTitle) + ",\"taxerId\":"+ JsonUtil.buildNormalBinder().toJson(taxerId) + "}" ;
				disContractDomain.setContractInvoicestr(str);
				disContractDomain.setContractInvoice(invoiceTitle + " ; " + taxerId + " ; " + disContractDomain.getDataBmoney());
			}
		}
		setContractPro(disContractDomain, "downgraded", String.valueOf((Integer) orderMap.get("down_flag")), "降级标识");

		// The discount list must be non-null. Only the first discount's desc is stored, as a JSON
		// string.
		if (0 < discountMap.size()) {

			disContractDomain.setContractActives(
					JsonUtil.buildNormalBinder().toJson((String) discountMap.get(0).get("desc")));
		}

		// package_fee becomes ContractPaymoney and cold_box_fee becomes ContractEarnest, both from
		// cents with 0 as default. cold_box_fee is parsed from its string form, so a numeric
		// string is also accepted.
		Integer packageFee = (Integer) orderMap.get("package_fee");
		if (null == packageFee) {
			packageFee = new Integer("0");
		}
		disContractDomain.setContractPaymoney(BigDecimal.valueOf(packageFee).divide(new BigDecimal("100")));
		Integer coldBoxFee;
		if (null == orderMap.get("cold_box_fee") || StringUtils.isBlank(String.valueOf(orderMap.get("cold_box_fee")))) {
			coldBoxFee = new Integer("0");
		} else {
			coldBoxFee = Integer.valueOf(String.valueOf(orderMap.get("cold_box_fee")));
		}
		if (null == coldBoxFee) {
			coldBoxFee = new Integer("0");
		}
		disContractDomain.setContractEarnest(BigDecimal.valueOf(coldBoxFee).divide(new BigDecimal("100")));

		// A missing cancel_time is stored as the text "null", for the same reason as daySn above.
		setContractPro(disContractDomain, "cancelOrderCreatedAt", String.valueOf(orderMap.get("cancel_time")), "用户申请取消时间");

		// commission must be present, because unboxing null throws. Example: 150 becomes the
		// string "1.5".
		Integer commission = (Integer) orderMap.get("commission");
		BigDecimal commiIteBig = new BigDecimal(commission);
		BigDecimal divide = commiIteBig.divide(new BigDecimal(100));
		String commissionStr = divide.toString();

		disContractDomain.setContractCommis(commissionStr);

		disContractDomain.setPackageBillno(String.valueOf(orderMap.get("order_index")));

		disContractDomain.setContractProperty("0");

		setContractPro(disContractDomain, "order_from", (String) orderMap.get("order_from"), "订单来源", "");
		// Packages are built before the settlement lines because makeDisPackageDomain writes the
		// goods totals back onto the contract. The settlement lines copy every contract property
		// and so carry those totals.
		List<DisPackageDomain> disPackageDomains = makeDisPackageDomain(productsMap, disContractDomain);
		disContractDomain.setPackageList(disPackageDomains);

		List<DisContractSettlDomain> ocContractSettlList = makeocContractSettlList(disContractDomain, orderMap,
				discountMap);
		disContractDomain.setOcContractSettlList(ocContractSettlList);
		return disContractDomain;
	}

	/**
	 * Builds five settlement lines from one raw order, in cents converted to yuan: user payment,
	 * shop receivable, commission, and the discount share borne by each side. commission, shop_fee
	 * and user_fee must all be present. Returns null for an empty order map.
	 */
	private List<DisContractSettlDomain> makeocContractSettlList(DisContractDomain disContractDomain,
																  Map<String, Object> orderMap, List<Map<String, Object>> discountMap) {
		if (MapUtil.isEmpty(orderMap)) {
			logger.error(SYS_CODE + ".makeocContractSettlList.poi_receive_detail.null"
					+ disContractDomain.getContractNbbillcode());
			return null;
		}
		List<DisContractSettlDomain> settlList = new ArrayList<>();
		Integer commission = (Integer) orderMap.get("commission");
		BigDecimal commiIteBig = new BigDecimal(commission);
		Integer shopFee = (Integer) orderMap.get("shop_fee");
		BigDecimal shopFeeBig = new BigDecimal(shopFee);
		Integer serFee = (Integer) orderMap.get("user_fee");
		BigDecimal serFeeBig = new BigDecimal(serFee);
		Integer platformDeliveryFee =0;
		Integer shopDeliveryFee =0;
		// Each discount entry's two rate fields are summed separately. Example: entries with rates
		// 100 and 50, and 200 and 0, give 300 and 50, which become 3 and 0.5.
		if (ListUtil.isNotEmpty(discountMap)){
			for (Map<String, Object> map : discountMap) {
				platformDeliveryFee +=(Integer) map.get("baidu_rate");
				shopDeliveryFee += (Integer) map.get("shop_rate");
			}
		}

		BigDecimal platformDeliveryFeeBig = new BigDecimal(platformDeliveryFee);
		BigDecimal shopDeliveryFeeBig = new BigDecimal(shopDeliveryFee);
		DisContractSettlDomain onlinePaymentSet = new DisContractSettlDomain();
		DisContractSettlDomain wmPoiReceiveCentSet = new DisContractSettlDomain();
		DisContractSettlDomain foodShareFeeChargeByPoiSet = new DisContractSettlDomain();
		DisContractSettlDomain actOrderChargeByMtSet = new DisContractSettlDomain();
		DisContractSettlDomain actOrderChargeByPoiSet = new DisContractSettlDomain();

		// Each line starts as a full copy of the contract. A failed copy is only logged, and the
		// line keeps just the fields set below.
		try {
			BeanUtils.copyAllPropertys(onlinePaymentSet, disContractDomain);
			BeanUtils.copyAllPropertys(wmPoiReceiveCentSet, disContractDomain);
			BeanUtils.copyAllPropertys(foodShareFeeChargeByPoiSet, disContractDomain);
			BeanUtils.copyAllPropertys(actOrderChargeByMtSet, disContractDomain);
			BeanUtils.copyAllPropertys(actOrderChargeByPoiSet, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
		}

		// In every line the G and P money hold the same value.
		onlinePaymentSet.setContractSettlType(BeConstants.CONTRACTSETTLTYPE_6);
		onlinePaymentSet.setContractSettlOpemo("实际支付的订单总金额");
		onlinePaymentSet.setContractSettlGmoney(serFeeBig.divide(new BigDecimal(100)));
		onlinePaymentSet.setContractSettlPmoney(serFeeBig.divide(new BigDecimal(100)));
		settlList.add(onlinePaymentSet);

		wmPoiReceiveCentSet.setContractSettlType(BeConstants.CONTRACTSETTLTYPE_7);
		wmPoiReceiveCentSet.setContractSettlOpemo("商家应收款");
		wmPoiReceiveCentSet.setContractSettlGmoney(shopFeeBig.divide(new BigDecimal(100)));
		wmPoiReceiveCentSet.setContractSettlPmoney(shopFeeBig.divide(new BigDecimal(100)));
		settlList.add(wmPoiReceiveCentSet);

		foodShareFeeChargeByPoiSet.setContractSettlType(BeConstants.CONTRACTSETTLTYPE_8);
		foodShareFeeChargeByPoiSet.setContractSettlOpemo("平台服务费");
		foodShareFeeChargeByPoiSet.setContractSettlGmoney(commiIteBig.divide(new BigDecimal(100)));
		foodShareFeeChargeByPoiSet.setContractSettlPmoney(commiIteBig.divide(new BigDecimal(100)));
		settlList.add(foodShareFeeChargeByPoiSet);

		actOrderChargeByMtSet.setContractSettlType(BeConstants.CONTRACTSETTLTYPE_9);
		actOrderChargeByMtSet.setContractSettlOpemo("平台承受的活动费用");
		actOrderChargeByMtSet.setContractSettlGmoney(platformDeliveryFeeBig.divide(new BigDecimal(100)));
		actOrderChargeByMtSet.setContractSettlPmoney(platformDeliveryFeeBig.divide(new BigDecimal(100)));
		settlList.add(actOrderChargeByMtSet);

		actOrderChargeByPoiSet.setContractSettlType(BeConstants.contractsettltype_10);
		actOrderChargeByPoiSet.setContractSettlOpemo("商家承受的活动费用");
		actOrderChargeByPoiSet.setContractSettlGmoney(shopDeliveryFeeBig.divide(new BigDecimal(100)));
		actOrderChargeByPoiSet.setContractSettlPmoney(shopDeliveryFeeBig.divide(new BigDecimal(100)));
		settlList.add(actOrderChargeByPoiSet);
		return settlList;
	}

	/**
	 * Builds one package per product group. The first item of a group supplies the package's name
	 * and type, so an empty group throws. Package totals are summed into the contract's goods
	 * number, weight and money, which are also written to DataBnum and DataBweight. Returns null
	 * for no groups.
	 */
	private List<DisPackageDomain> makeDisPackageDomain(List<List<Map<String, Object>>> goodGroup,
			DisContractDomain disContractDomain) {

		if (ListUtil.isEmpty(goodGroup)) {
			return null;
		}
		List<DisPackageDomain> rePagList = new ArrayList<>();
		DisPackageDomain pag = null;
		BigDecimal goodsWeight = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		for (List<Map<String, Object>> groupList : goodGroup) {

			Map<String, Object> groupMap = groupList.get(0);
			pag = new DisPackageDomain();
			try {
				BeanUtils.copyAllPropertys(pag, disContractDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
			}
			pag.setPackageName((String) groupMap.get("product_name"));
			// product_type must be present. Channel types 1, 2 and 3 become package types 5, 6 and
			// 7, and any other value gives "0".
			Integer type = (Integer) groupMap.get("product_type");
			// 渠道商品类型 1/2/3 对应包裹类型 5/6/7
			String goodsType = "0";
			if (1 == type) {
				goodsType = "5";
			} else if (2 == type) {
				goodsType = "6";
			} else if (3 == type) {
				goodsType = "7";
			}
			pag.setPackageType(goodsType);
			// The goods must be built before the totals are read, because
			// makeDisContractGoodsDomain sets the package's number, weight and money.
			List<DisContractGoodsDomain> goodsList = makeDisContractGoodsDomain(groupList, pag, disContractDomain);
			goodsNum = goodsNum.add(pag.getGoodsNum());
			goodsWeight = goodsWeight.add(pag.getGoodsWeight());
			// The contract's GoodsMoney therefore sums each package's GoodsInmoney, which holds
			// channel price times quantity.
			goodsMoney = goodsMoney.add(pag.getGoodsInmoney());
			pag.setContractGoodsList(goodsList);
			rePagList.add(pag);
		}
		disContractDomain.setGoodsNum(goodsNum);
		disContractDomain.setDataBnum(goodsNum);
		disContractDomain.setGoodsWeight(goodsWeight);
		disContractDomain.setDataBweight(goodsWeight);
		disContractDomain.setGoodsMoney(goodsMoney);
		return rePagList;
	}

	/**
	 * Builds the goods lines of one package and sets the package totals. Each line copies the
	 * package's fields, resolves the local SKU by custom_sku_id, and computes money from the
	 * channel price and inmoney from the local price. Returns null without touching the package
	 * when items is empty.
	 */
	private List<DisContractGoodsDomain> makeDisContractGoodsDomain(List<Map<String, Object>> items,
			DisPackageDomain disPackageDomain, DisContractDomain disContractDomain) {
		if (ListUtil.isEmpty(items)) {
			return null;
		}
		List<DisContractGoodsDomain> goodsDomainList = new ArrayList<>();
		DisContractGoodsDomain disContractGoodsDomain = null;
		BigDecimal goodsMoney = BigDecimal.ZERO;
		BigDecimal goodsInmoney = BigDecimal.ZERO;
		BigDecimal goodsPef = BigDecimal.ZERO;
		BigDecimal packageGoodsWeight = BigDecimal.ZERO;
		BigDecimal packageGoodsNum = BigDecimal.ZERO;
		BigDecimal pMoney = BigDecimal.ZERO;
		for (Map<String, Object> oGoodsItemCon : items) {
			disContractGoodsDomain = new DisContractGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(disContractGoodsDomain, disPackageDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeDisContractGoodsDomain.e", e);
			}

			String is_free_gift=null==oGoodsItemCon.get("is_free_gift")?null:String.valueOf(oGoodsItemCon.get("is_free_gift"));
			// is_free_gift sets the goods type. A value of "1" later keeps a zero price from being
			// replaced.
			if (StringUtils.isNotBlank(is_free_gift)) {
				disContractGoodsDomain.setContractGoodsGtype(is_free_gift);
			}


			GoodsBean goodsBean = getResourceBySkuNo((String) oGoodsItemCon.get("custom_sku_id"),
					disContractDomain.getMemberCode(), disContractDomain.getMemberCcode(),
					disContractDomain.getChannelCode(), disContractDomain.getTenantCode());
			// When no local SKU is found, SkuCode and PricesetNprice are left as copied from the
			// package.
			if (null != goodsBean && null != goodsBean.getRsSku()) {
				disContractGoodsDomain.setSkuCode(goodsBean.getRsSku().getSkuCode());
				disContractGoodsDomain.setPricesetNprice(goodsBean.getRsSku().getPricesetNprice());
			}
			disContractGoodsDomain.setSkuNo((String) oGoodsItemCon.get("custom_sku_id"));
			disContractGoodsDomain.setSkuEocode(String.valueOf(oGoodsItemCon.get("custom_sku_id")));
			disContractGoodsDomain.setGoodsEocode(String.valueOf(oGoodsItemCon.get("baidu_product_id")));
			disContractGoodsDomain.setSkuName((String) oGoodsItemCon.get("product_name"));
			disContractGoodsDomain.setGoodsName((String) oGoodsItemCon.get("product_name"));

			BigDecimal productPrice = null == oGoodsItemCon.get("product_price") ? BigDecimal.ZERO
					: BigDecimal.valueOf((Integer) oGoodsItemCon.get("product_price"));
			// Price in cents to yuan. A non-positive price on a line that is not a gift falls back
			// to the local price. Example: product_price 0 with local price 11 gives 11.
			disContractGoodsDomain.setContractGoodsPrice(productPrice.divide(new BigDecimal(100)));
			if (null == disContractGoodsDomain.getContractGoodsPrice()
					|| (disContractGoodsDomain.getContractGoodsPrice().compareTo(BigDecimal.ZERO) <= 0
					&& !"1".equals(disContractGoodsDomain.getContractGoodsGtype()))) {
				disContractGoodsDomain.setContractGoodsPrice(disContractGoodsDomain.getPricesetNprice());
			}

			// Quantity defaults to 0. Weights are always zero, because the channel sends none.
			BigDecimal goodsNum = null == oGoodsItemCon.get("product_amount") ? BigDecimal.ZERO
					: new BigDecimal((Integer) oGoodsItemCon.get("product_amount"));
			disContractGoodsDomain.setGoodsCamount(goodsNum);
			disContractGoodsDomain.setGoodsNum(goodsNum);
			disContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			BigDecimal price = null == disContractGoodsDomain.getPricesetNprice() ? BigDecimal.ZERO
					: disContractGoodsDomain.getPricesetNprice();
			BigDecimal goodsPrice = null == disContractGoodsDomain.getContractGoodsPrice() ? BigDecimal.ZERO
					: disContractGoodsDomain.getContractGoodsPrice();
			// Example: channel price 12.5, local price 11 and quantity 2 give ContractGoodsMoney
			// 25.0 and ContractGoodsInmoney 22.
			disContractGoodsDomain.setContractGoodsInmoney(price.multiply(goodsNum));
			disContractGoodsDomain.setContractGoodsMoney(goodsPrice.multiply(goodsNum));
			disContractGoodsDomain.setGoodsProtins(
					null == oGoodsItemCon.get("product_features") ? null
							: JsonUtil.buildNormalBinder().toJson(oGoodsItemCon.get("product_features")));
			if (null == disContractGoodsDomain.getGoodsNum()) {
				disContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			packageGoodsNum = packageGoodsNum.add(disContractGoodsDomain.getGoodsNum());
			if (null == disContractGoodsDomain.getContractGoodsInmoney()) {
				disContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			goodsInmoney = goodsInmoney.add(disContractGoodsDomain.getContractGoodsInmoney());

			if (null == disContractGoodsDomain.getContractGoodsMoney()) {
				disContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			goodsMoney = goodsMoney.add(disContractGoodsDomain.getContractGoodsMoney());

			// Pefinmoney is only ever copied from the package, and null becomes 0. The sum goes
			// into the package's PricesetRefrice.
			if (null == disContractGoodsDomain.getContractGoodsPefinmoney()) {
				disContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			goodsPef = goodsPef.add(disContractGoodsDomain.getContractGoodsPefinmoney());
			if (null == disContractGoodsDomain.getGoodsWeight()) {
				disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			packageGoodsWeight = packageGoodsWeight.add(disContractGoodsDomain.getGoodsWeight());
			// Each item's subsidy discount, in cents, is added into the package's GoodsPmoney.
			// Example: a discount of 120 adds 1.2.
			if (null != oGoodsItemCon.get("product_subsidy")) {
				Map<String, Object> productSubsidy = (Map<String, Object>) oGoodsItemCon.get("product_subsidy");

				Integer discount = (Integer) productSubsidy.get("discount");
				BigDecimal discountBig = new BigDecimal(discount);
				pMoney = pMoney.add(discountBig.divide(new BigDecimal(100)));

			}
			goodsDomainList.add(disContractGoodsDomain);
		}
		disPackageDomain.setGoodsWeight(packageGoodsWeight);
		disPackageDomain.setGoodsNum(packageGoodsNum);

		disPackageDomain.setMemberBcode(disContractDomain.getMemberBcode());
		disPackageDomain.setMemberBname(disContractDomain.getMemberBname());
		// The package's GoodsMoney gets the local-price total and its GoodsInmoney gets the
		// channel-price total.
		disPackageDomain.setGoodsMoney(goodsInmoney);
		disPackageDomain.setPricesetRefrice(goodsPef);
		disPackageDomain.setGoodsPmoney(pMoney);
		disPackageDomain.setGoodsInmoney(goodsMoney);
		return goodsDomainList;
	}

	/**
	 * Adds a key/value property to the contract only when the key, value and name are all
	 * non-blank. The check is on text, so the string "null" passes it.
	 */
	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue,
			String contractproName, String contractproValue1) {
		if (null == disContractDomain || StringUtils.isBlank(contractproKey) || StringUtils.isBlank(contractproValue)
				|| StringUtils.isBlank(contractproName)) {
			return;
		}

		DisContractproDomain contractproDomain = new DisContractproDomain();
		contractproDomain.setContractproKey(contractproKey);
		contractproDomain.setContractproValue(contractproValue);
		contractproDomain.setContractproName(contractproName);
		contractproDomain.setContractproValue1(contractproValue1);
		setContractPro(disContractDomain, contractproDomain);
	}

	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue,
			String contractproName) {
		// Same as the five-argument form with a null second value.
		this.setContractPro(disContractDomain, contractproKey, contractproValue, contractproName, null);
	}

	private void setContractPro(DisContractDomain disContractDomain, DisContractproDomain disContractproDomain) {
		if (null == disContractDomain || null == disContractproDomain) {
			return;
		}
		// Creates the property list on first use so that later properties are appended to the same
		// list.
		List<DisContractproDomain> disContractproDomainList = disContractDomain.getOcContractproDomainList();
		if (null == disContractproDomainList) {
			disContractproDomainList = new ArrayList<>();
			disContractDomain.setOcContractproDomainList(disContractproDomainList);
		}
		disContractproDomainList.add(disContractproDomain);
	}

	public Map<String, Object> buildOrderParam(Map<String, Object> map) {

		// Hands the map back unchanged.
		return map;
	}

	/**
	 * Handles one inbound channel push and returns the JSON reply for it. The reply carries errno
	 * 0 and "success" when processing succeeds, when a push is ignored, for an unknown cmd, and
	 * even when sendhttpParam or its cmd is missing. It carries errno -1 and "false" for the
	 * specific failures below. configMap must be non-null, because even the early replies read
	 * from it.
	 */
	@SuppressWarnings("unchecked")
	public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
								 Map<String, String> configMap, Map<String, Object> param) {

		if (null == sendhttpParam) {
			logger.error(SYS_CODE + ".saveOrderParam param is null");
			// These early replies use the ticket from configMap, while replies from cmd handling
			// use a fresh UUID.
			return beResult(0, "success", null, "resp.order.create", configMap.get("sign"), configMap.get("source"),
					configMap.get("ticket"), Integer.valueOf(create_timestamp()), configMap.get("version"), configMap);
		}

		if (null == sendhttpParam.get("cmd")) {
			logger.error(SYS_CODE + ".saveOrderParam.cmd", "====" + sendhttpParam.toString() + "===" + param.toString()
					+ "====" + configMap.toString());
			return beResult(0, "success", null, "resp.order.create", configMap.get("sign"), configMap.get("source"),
					configMap.get("ticket"), Integer.valueOf(create_timestamp()), configMap.get("version"), configMap);
		}

		String cmd = (String) sendhttpParam.get("cmd");
		String sign = (String) configMap.get("sign");
		String ticket = createUUIDString();
		String source = (String) configMap.get("source");
		// version is cast to String, so the push must carry it as text.
		String version = (String) sendhttpParam.get("version");

		// A create push carries only the order id. The full order is fetched from the channel,
		// using memberCode and tenantCode from sendhttpParam, and then saved.
		if ("order.create".equals(cmd)) {

			Map<String, Object> bodyMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap((String) sendhttpParam.get("body"), String.class, Object.class);
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.create", sendhttpParam.toString());
				// This failure reply carries a newly generated UUID as source_order_id, since no
				// order id is available yet.
				return beResult(-1, "false", createUUIDString(), "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}
			String orderId = (String) bodyMap.get("order_id");
			if (StringUtils.isBlank(orderId)) {
				logger.error(SYS_CODE + ".saveOrderParam.orderId", sendhttpParam.toString());
				return beResult(-1, "false", orderId, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}

			DisContractDomain disContractDomain = getSendOrder(orderId, (String) sendhttpParam.get("memberCode"),
					(String) sendhttpParam.get("tenantCode"));
			if (null == disContractDomain) {
				logger.error(SYS_CODE + ".saveOrderParam.getSendOrder", orderId);
				return beResult(-1, "false", orderId, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}

			List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();

			disContractList.add(disContractDomain);
			// A save failure is only logged, and the channel still receives success with the order
			// id.
			try {
				saveOrder(disContractList, disChannel);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".saveOrderParam.saveOrder", JsonUtil.buildNormalBinder().toJson(disContractList), e);
			}
			return beResult(0, "success", orderId, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
		}

		if ("order.status.push".equals(cmd)) {
			Map<String, Object> bodyMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap((String) sendhttpParam.get("body"), String.class, Object.class);
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.order.status.push", sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}
			String orderId = (String) bodyMap.get("order_id");
			Object statusObj = bodyMap.get("status");
			String status = "";
			if (null != statusObj) {
				status = String.valueOf(statusObj);
			}

			// The order is looked up locally by channel order number. When it is unknown, it is
			// fetched and saved as it is now, which already reflects the pushed status, and the
			// push is acknowledged.
			DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
			if (null == disContractDomain) {
				disContractDomain = getSendOrder(orderId, (String) sendhttpParam.get("memberCode"),(String) sendhttpParam.get("tenantCode"));
				if (null == disContractDomain) {
					logger.error(SYS_CODE + ".saveOrderParam.disContractDomain", orderId);
					return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
				}

				List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();
				disContractList.add(disContractDomain);
				saveOrder(disContractList, disChannel);
				return beResult(0, "success", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);

			}

			String dataStateStr = getOrderState(disChannel.getTenantCode(), disChannel.getChannelCode(), status);
			if (StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)) {
				dataStateStr = status;
			}

			// Both the pushed status and the stored dataStatestr must be numeric. Pushes that do
			// not move the status forward are acknowledged without changes. Example: stored 7 and
			// pushed 5 changes nothing, while pushed 9 updates the order.
			if (Integer.parseInt(status) <= Integer.parseInt(disContractDomain.getDataStatestr())) {
				return beResult(0, "success", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}

			Integer dataState = Integer.valueOf(dataStateStr);
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("dataStatestr",status);
			// When the mapped local state is 9, the current time is also stored as
			// contractDepositdate.
			if(dataStateStr.equals("9")){
				map.put("contractDepositdate",new Date());
			}
			try {
				// Update failures are only logged, and the push is still acknowledged.
				updateOrder(disChannel.getTenantCode(), orderId, dataState,null,map,disChannel);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".updateOrder000 result is error", e);
			}
			return beResult(0, "success", null,
					"resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);

		}
		// Cancel push. When a refund already exists for the order, its type decides the path: 10
		// creates a refund record from the order, and any other type updates the existing refund's
		// state with that type. When no refund exists, a refund is always created from the order.
		if ("order.user.cancel".equals(cmd)) {
			// 取消单与退款单是同一个推送接口，type 等于10保存到退款单中，否则按相应状态更新退款单
			Map<String, Object> bodyMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap((String) sendhttpParam.get("body"), String.class, Object.class);
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.order.status.push", sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}
			String orderId = (String) bodyMap.get("order_id");
			String cancel_type = (String) bodyMap.get("cancel_type");
			String type = (String) bodyMap.get("type");

			if (StringUtils.isBlank(orderId)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.order.status.push.orderId", sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}
			logger.error(SYS_CODE + ".order.user.cancel.",
					orderId + "=:=" + type + "=:=" + disChannel.getChannelCode() + "=:=" + disChannel.getTenantCode()
							+ "=:=" + bodyMap);
			DisRefundReDomain disRefundReDomain = getRefundByNbillcode(disChannel.getTenantCode(), orderId, disChannel);
			if (null != disRefundReDomain) {
				// type is parsed only when the existing refund has a dataStatestr. Otherwise the
				// push is answered -1. A missing or non-numeric type throws here.
				Integer typeStr = null == disRefundReDomain.getDataStatestr() ? null : Integer.valueOf(type);
				if (null == typeStr) {
					logger.error(SYS_CODE + ".saveOrderParam.type.null", sendhttpParam.toString());
					return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
				}
				// type 为 10 时新增退款记录，否则更新退款单状态
				if (10 != typeStr) {
					logger.error(SYS_CODE + ":" + type + ":", JsonUtil.buildNormalBinder().toJson(disRefundReDomain) + " =:= " + bodyMap);
					Map<String, Object> mapP = new HashMap<>();
					mapP.put("dataStatestr", type);
					// The raw type becomes both the new state and dataStatestr. The refund's
					// current state is passed along with it.
					sendUpdateRefundStateByCode(disChannel.getTenantCode(), disRefundReDomain.getRefundCode(), disChannel.getChannelCode(), Integer.parseInt(type), disRefundReDomain.getDataState(), mapP);
				} else {

					DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
					if (null == disContractDomain) {
						disContractDomain = getSendOrder(orderId, (String) sendhttpParam.get("memberCode"),(String) sendhttpParam.get("tenantCode"));
						if (null == disContractDomain) {
							logger.error(SYS_CODE + ".saveOrderParam.disContractDomain.null", orderId);
							return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
						}
						List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();
						disContractList.add(disContractDomain);
						saveOrder(disContractList, disChannel);
						// After saving a fetched order it is read back by channel order number, so
						// saveRefund receives the stored contract and its bill code.
						disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
					}
					saveRefund(disContractDomain, disChannel, bodyMap);
				}

			} else {

				DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
				if (null == disContractDomain) {
					disContractDomain = getSendOrder(orderId, (String) sendhttpParam.get("memberCode"),
							(String) sendhttpParam.get("tenantCode"));
					if (null == disContractDomain) {
						logger.error(SYS_CODE + ".saveOrderParam.disContractDomain", orderId);
						return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
								Integer.valueOf(create_timestamp()), version, configMap);
					}
					List<DisContractDomain> disContractList = new ArrayList<DisContractDomain>();
					disContractList.add(disContractDomain);
					saveOrder(disContractList, disChannel);
					disContractDomain = getContractByNbCode(disChannel.getTenantCode(), orderId, disChannel);
				}
				saveRefund(disContractDomain, disChannel, bodyMap);
			}

			return beResult(0, "success", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);

		}
		// Partial refund push. Same branching as the cancel push, keyed on status instead of type.
		// A refund is built from param's "body", not from sendhttpParam, so param must carry the
		// raw push body.
		if ("order.partrefund.push".equals(cmd)) {


			logger.error(SYS_CODE + " order.partrefund.push come !!!!" + sendhttpParam + "!!!!" + param);
			Map<String, Object> bodyMap = (Map<String, Object>) JsonUtil.buildNormalBinder()
					.getJsonToMap((String) sendhttpParam.get("body"), String.class, Object.class);
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyOne", sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}
			if (null == bodyMap.get("status")) {
				logger.error(SYS_CODE + ".saveOrderParam.status.null", bodyMap);
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
			}
			// status must be numeric, otherwise Integer.valueOf throws.
			Integer status = Integer.valueOf(bodyMap.get("status").toString());
			String orderId = (String) bodyMap.get("order_id");
			if (StringUtils.isBlank(orderId)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.order.partrefund.push.orderId",
						sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}
			DisRefundReDomain disRefundReDomain = getRefundByNbillcode(disChannel.getTenantCode(), orderId, disChannel);
			if (null != disRefundReDomain) {
				Integer typeStr = null == disRefundReDomain.getDataStatestr() ? null : Integer.valueOf(status);
				if (null == typeStr) {
					logger.error(SYS_CODE + ".saveOrderParam.type.null", sendhttpParam.toString());
					return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
							Integer.valueOf(create_timestamp()), version, configMap);
				}
				// status 为 10 时新增退款记录，否则更新退款单状态
				if (10 != typeStr) {
					logger.error(SYS_CODE + ":" + status + ":", JsonUtil.buildNormalBinder().toJson(disRefundReDomain) + " =:= " + bodyMap);
					Map<String, Object> mapP = new HashMap<>();
					mapP.put("dataStatestr", status);
					sendUpdateRefundStateByCode(disChannel.getTenantCode(), disRefundReDomain.getRefundCode(), disChannel.getChannelCode(), status, disRefundReDomain.getDataState(), mapP);
				} else {

					// A null refund, for example from an unknown order or an unmatched SKU, is
					// answered with -1 and nothing is saved.
					DisRefundDomain disRefundDomain = createRefund(param, disChannel);
					if (null == disRefundDomain) {
						logger.error(SYS_CODE + ".saveOrderParam.disRefundDomain", sendhttpParam.toString());
						return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()), version, configMap);
					}
					List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
					disRefundDomainList.add(disRefundDomain);
					saveRefund(disRefundDomainList, disChannel);
				}

			} else {
				DisRefundDomain disRefundDomain = createRefund(param, disChannel);
				if (null == disRefundDomain) {
					logger.error(SYS_CODE + ".saveOrderParam.disRefundDomain", sendhttpParam.toString());
					return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
							Integer.valueOf(create_timestamp()), version, configMap);
				}
				List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
				disRefundDomainList.add(disRefundDomain);
				saveRefund(disRefundDomainList, disChannel);

			}
			logger.error(SYS_CODE + ".order.user.cancel.",
					orderId + "=:=" + status + "=:=" + disChannel.getChannelCode() + "=:=" + disChannel.getTenantCode()
							+ "=:=" + bodyMap);
			return beResult(0, "success", null, "resp." + cmd, sign, source, ticket,
					Integer.valueOf(create_timestamp()), version, configMap);
		}
		// Delivery status push. Only the codes in getAcceptStatus are processed. Any other code,
		// or a missing delivery record, is acknowledged without changes.
		if ("order.deliveryStatus.push".equals(cmd)) {
			logger.error(SYS_CODE + " order.user.cancel come !!!!" + sendhttpParam);
			String tenantCode = disChannel.getTenantCode();
			String channelCode = disChannel.getChannelCode();
			Map<String, Object> bodyMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(
					(String) sendhttpParam.get("body"),
					String.class,
					Object.class);
			if (MapUtil.isEmpty(bodyMap)) {
				logger.error(SYS_CODE + ".saveOrderParam.bodyMap.order.deliveryStatus.push", sendhttpParam.toString());
				return beResult(-1, "false", null, "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}

			String orderId = (String) bodyMap.get("order_id");
			Object statusObj = bodyMap.get("status");
			String status = "";
			if (null != statusObj) {
				status = String.valueOf(statusObj);
			}

			if (null == status || !getAcceptStatus().contains(status)) {
				logger.error(SYS_CODE + ".saveOrderParam.order.deliveryStatus.push.status . ", status + " : " + orderId);
				return beResult(0, "success", null, "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}
			SgSendgoodsReDomain sgSendgoodsReDomain = getSendgoodsReDomainByNbbillcode(disChannel.getTenantCode(),
					orderId);
			if (null == sgSendgoodsReDomain) {
				logger.error(SYS_CODE + ".saveOrderParam.order.deliveryStatus.push.sgSendgoodsReDomain . ",
						disChannel.getTenantCode() + " : " + orderId);
				return beResult(0, "success", null, "resp." + cmd, sign, source, ticket,
						Integer.valueOf(create_timestamp()), version, configMap);
			}
			// The pushed channel code is translated to the local delivery state, and the same
			// value is used for both records below.
			String localStatus = getSgSendgoodsState(tenantCode, channelCode, status);
			Map<String, Object> mapGet = new HashMap<>();
			mapGet.put("contractNbillcode", sgSendgoodsReDomain.getContractNbbillcode());
			SgSendgoodsLogDomain sgLog = null;
			logger.error(SYS_CODE + " order.deliveryStatus.push.getSendCannelDelivery",
					mapGet + " =:= " + sgSendgoodsReDomain.getMemberCode() + " =:= " + disChannel.getMemberCode()
							+ " =:= " + disChannel.getTenantCode());
			// The delivery details are queried so the first log entry, which holds the name and
			// phone, is reused. When none is available, an empty log entry is used instead.
			SgSendgoodsDomain sgSendgoodsDomain = getSendCannelDelivery(mapGet, sgSendgoodsReDomain.getMemberCode(),
					disChannel.getTenantCode());
			if (null != sgSendgoodsDomain) {
				if (ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsLogDomainList())) {
					logger.error(SYS_CODE + ".order.deliveryStatus.push .getSendCannelDelivery   ",
							mapGet + " =:= " + sgSendgoodsReDomain.getMemberCode());
				} else {
					sgLog = sgSendgoodsDomain.getSgSendgoodsLogDomainList().get(0);
				}
			}
			if (null == sgLog) {
				sgLog = new SgSendgoodsLogDomain();
			}
			List<SgSendgoodsLogDomain> sgLogList = new ArrayList<>();
			// The log entry gets every bill code from the delivery record, as in buildSg.
			sgLog.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());
			sgLog.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
			sgLog.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
			sgLog.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
			sgLog.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
			sgLog.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
			String str = getDelStatus().get(status);
			if (StringUtils.isNotBlank(str)) {
				sgLog.setRemark(str);
			}
			sgLogList.add(sgLog);
			// Two records share the same log list and state, one typed "DisSgSendgoods" and one
			// typed "DisSendGoodsNotice", and they are saved together.
			SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus,
					"DisSgSendgoods");
			SgSendgoodsDataDomain sgDataDomain1 = makeSgSendgoodsData(sgSendgoodsReDomain, sgLogList, localStatus,
					"DisSendGoodsNotice");

			List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();

			sgSendgoodsDataDomainList.add(sgDataDomain);
			sgSendgoodsDataDomainList.add(sgDataDomain1);
			sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
			return beResult(0, "success", null, "resp." + cmd, sign, source, ticket,
					Integer.valueOf(create_timestamp()), version, configMap);

		}

		return beResult(0, "success", null, "resp." + cmd, sign, source, ticket, Integer.valueOf(create_timestamp()),
				version, configMap);
	}

	/**
	 * Labels for channel delivery codes, used as log remarks in buildSg and in the delivery push.
	 * Codes without a label get no remark. The map is rebuilt on each call.
	 */
	private Map<String, String> getDelStatus() {
		Map<String, String> delStatus = new HashMap();
		delStatus.put("2", "生成运单");
		delStatus.put("3", "请求配送");
		delStatus.put("4", "等待分配骑士");
		delStatus.put("7", "骑士接单");
		delStatus.put("8", "骑士取餐");
		delStatus.put("15", "配送取消");
		delStatus.put("16", "配送完成");
		delStatus.put("17", "配送异常");
		delStatus.put("18", "自行配送");
		delStatus.put("19", "不再配送");
		delStatus.put("20", "配送拒单");
		return delStatus;
	}

	/**
	 * Labels for channel order status codes. The map is rebuilt on each call.
	 */
	private Map<String, String> getOrderStatus() {
		Map<String, String> orderStatus = new HashMap<>();
		orderStatus.put("5", "订单确认");
		orderStatus.put("7", "骑士已接单开始取餐");
		orderStatus.put("8", "骑士已取餐正在配送");
		orderStatus.put("9", "订单完成");
		orderStatus.put("10", "订单取消");
		orderStatus.put("15", "订单退款");
		return orderStatus;
	}

	/**
	 * 创建订单退款
	 *
	 * @param param
	 * @param disChannel
	 * @return
	 */
	private DisRefundDomain createRefund(Map<String, Object> param, DisChannel disChannel) {

		logger.error(SYS_CODE + " createRefund param ==== ", param + " ; " + disChannel);
		if (MapUtil.isEmpty(param)) {
			return null;
		}
		// Any exception from makeRefund, such as a non-numeric refund_price or a zero refund
		// quantity, becomes null so the caller answers -1.
		try {
			return makeRefund(param, disChannel);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".createRefund.e", e);
			return null;
		}
	}

	/**
	 * Builds a partial refund from the raw push in map's "body". The local contract is found by
	 * channel order number and reloaded by its bill code, and its fields are copied onto the
	 * refund before the refund-specific values are set. Returns null when the body, the order id
	 * or either contract lookup is missing.
	 */
	private DisRefundDomain makeRefund(Map<String, Object> map, DisChannel disChannel) {
		if (MapUtil.isEmpty(map) || null == disChannel) {
			return null;
		}
		DisRefundDomain disRefundDomain = new DisRefundDomain();
		disRefundDomain.setChannelCode(disChannel.getChannelCode());
		disRefundDomain.setChannelName(disChannel.getChannelName());
		disRefundDomain.setTenantCode(disChannel.getTenantCode());

		Map<String, Object> inBody = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(
				(String) map.get("body"),
				String.class, Object.class);
		logger.info(SYS_CODE + "body = ", inBody + " == " + map.get("channelApiCode"));

		if (MapUtil.isEmpty(inBody)) {
			logger.error(SYS_CODE + ".makeRefund.inBody", inBody);
			return null;
		}
		String order_id = (String) inBody.get("order_id");
		if (StringUtils.isEmpty(order_id)) {
			logger.error(SYS_CODE + ".makeRefund.order_id", inBody);
			return null;

		}

		DisContractDomain disContractDomain = getContractByNbCode(disChannel.getTenantCode(), order_id, disChannel);
		if (null == disContractDomain) {
			logger.error(SYS_CODE + ".makeRefund.disContractDomain1", order_id);
			return null;
		}
		disContractDomain = getContractDomainByCode(disChannel.getTenantCode(),
				disContractDomain.getContractBillcode(), disChannel);

		if (null == disContractDomain) {
			logger.error(SYS_CODE + ".makeRefund.disContractDomain", order_id);
			return null;
		}
		try {
			BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
		}

		// refund_id is cast to String, so the push must send it as text.
		disRefundDomain.setRefundOcode((String) inBody.get("refund_id"));

		disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
		disRefundDomain.setRefundDate(new Date());
		// The audit time from configuration is stored as an integer in RefundInvstate. It must be
		// numeric when present.
		String time = getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());

		if (null != time && StringUtils.isNotBlank(time)) {
			disRefundDomain.setRefundInvstate(Integer.parseInt(time));
		}

		String res_reason = (String) inBody.get("reason");
		disRefundDomain.setRefundEx(res_reason);
		
		String type=String.valueOf(inBody.get("type"));
		
		// 渠道退款发起方 type 映射为本地退款用户类型
		String user_type="0";
		if ("1".equals(type)) {
			user_type="2";
		}else if ("2".equals(type)) {
			user_type="0";
		}else if ("3".equals(type)) {
			user_type="1";
		}
		
		disRefundDomain.setRefundUsertype(user_type);
		disRefundDomain.setRefundMeo((String) inBody.get("addition_reason"));
		disRefundDomain.setDataStatestr(String.valueOf(inBody.get("status")));
		// "be1" marks refunds built from partial refund pushes. Cancel pushes produce "be2".
		disRefundDomain.setRefundType("be1");
		if (null != inBody.get("photos") && ListUtil.isNotEmpty((List<String>) inBody.get("photos"))) {
			List<String> listStr = (List<String>) inBody.get("photos");
			disRefundDomain.setOcRefundFileDomainList(createFile(listStr, disRefundDomain));
		}
		String refundPrice = null == inBody.get("refund_price") ? null : String.valueOf(inBody.get("refund_price"));
		List<Map<String, Object>> goodlist = (List<Map<String, Object>>) inBody.get("refund_products");
		// refund_price is in cents and rounded to scale 2. Example: 392 gives 3.92. A missing
		// price gives zero.
		disRefundDomain.setRefundMoney(null == refundPrice ? BigDecimal.ZERO : new BigDecimal(refundPrice).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
		disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(goodlist, disRefundDomain, disContractDomain));
		return disRefundDomain;
	}

	/**
	 * Builds the refund goods lines. With a product list, each item must match a contract line by
	 * custom_sku_id, otherwise the whole result is null. With no list, every line that is not yet
	 * fully refunded is refunded, and the refund money is reduced as in the contract-only
	 * overload. Returns null when getMap yields nothing.
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist, DisRefundDomain disRefundDomain, DisContractDomain disContractDomain) {
		if (null == disRefundDomain || null == disContractDomain) {
			return null;
		}
		BigDecimal refundMone = BigDecimal.ZERO;
		Map<String, DisContractGoodsDomain> map = getMap(disContractDomain);
		if (MapUtil.isEmpty(map)) {
			return null;
		}
		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();
		if (ListUtil.isEmpty(goodlist)) {
			// Lines whose ordered amount equals the refunded amount are already fully refunded.
			// Their money is added to the deduction and they are skipped.
			for (String key : map.keySet()) {
				DisContractGoodsDomain disContractGoodsDomain = map.get(key);
				if (null == disContractGoodsDomain) {
					return null;
				}
				BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
						: disContractGoodsDomain.getContractGoodsRefnum();
				if (disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0) {
					refundMone = refundMone.add(disContractGoodsDomain.getContractGoodsMoney());
					continue;
				}
				// 此时订单明细的对应的商品没有退货，或者退货的货不足份数
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
				refundGoodsList.add(disRefundGoodsDomain);
				// Example: line A fully refunded with money 10, and line B with amount 2, refunded
				// 1 and price 4. The deduction is 10 + 4 = 14, so a refund price of 30 leaves 16.
				refundMone = refundMone.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
			}

			disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(refundMone));
		} else {
			for (Map<String, Object> gmap : goodlist) {
				// Matched lines are removed from the map, so a SKU listed twice fails on its
				// second occurrence and the result is null.
				DisContractGoodsDomain disContractGoodsDomain = map.remove(gmap.get("custom_sku_id"));
				if (null == disContractGoodsDomain) {
					return null;
				}
				disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
				DisRefundGoodsDomain disRefundGoodsDomain = createOther(disContractGoodsDomain);

				BigDecimal number = BigDecimal.valueOf(Integer.parseInt(gmap.get("number").toString()));
				// Example: total_refund 392 and number 3 give an amount of 3.92 and a unit price
				// of 1.31 (HALF_UP, scale 2). A number of 0 throws ArithmeticException in the
				// division.
				BigDecimal totalRefund = BigDecimal.valueOf(Double.valueOf(gmap.get("total_refund").toString())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
				disRefundGoodsDomain.setRefundGoodsNum(number);
				disRefundGoodsDomain.setRefundGoodsPrice(totalRefund.divide(number, 2, BigDecimal.ROUND_HALF_UP));
				disRefundGoodsDomain.setRefundGoodsAmt(totalRefund);
				// The refunded quantity is also stored as the refund weight.
				disRefundGoodsDomain.setRefundGoodsWeight(number);
				refundGoodsList.add(disRefundGoodsDomain);
			}
		}
		return refundGoodsList;
	}

	/**
	 * Copies a contract goods line into a refund line and defaults the amount, quantity, weight
	 * and local price from it. A copy failure leaves the object only partly filled and is not
	 * logged.
	 */
	private DisRefundGoodsDomain createOther(DisContractGoodsDomain disContractGoodsDomain) {
		if (null == disContractGoodsDomain) {
			return null;
		}
		DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
		try {

			BeanUtils.copyAllPropertys(disRefundGoodsDomain, disContractGoodsDomain);
			disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());
			disRefundGoodsDomain.setRefundGoodsNum(disContractGoodsDomain.getGoodsCamount());
			disRefundGoodsDomain.setRefundGoodsWeight(disContractGoodsDomain.getGoodsCweight());
			disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());
		} catch (Exception e) {

		}
		return disRefundGoodsDomain;
	}

	/**
	 * Reloads the contract by bill code so the refund is built from the full stored contract. It
	 * then saves a one-element refund list through the inherited saveRefund. Returns without
	 * saving when the contract is null or cannot be reloaded.
	 */
	private void saveRefund(DisContractDomain disContractDomain, DisChannel disChannel, Map<String, Object> bodyMap) {
		logger.error(SYS_CODE + " : saveRefund :  disContractDomain",
				disContractDomain + " : dischannel : " + disChannel + " : " + bodyMap);
		if (null == disContractDomain) {
			return;
		}
		disContractDomain = getContractDomainByCode(disContractDomain.getTenantCode(),
				disContractDomain.getContractBillcode(), disChannel);
		if (null == disContractDomain) {

			return;
		}

		List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
		disRefundDomainList.add(createRefund(disContractDomain, bodyMap, disChannel));
		logger.error(SYS_CODE + " disRefundDomainList : ", disRefundDomainList.size() + " ==== " + disRefundDomainList);
		saveRefund(disRefundDomainList, disChannel);
	}

	/**
	 * 创建退单
	 *
	 * @param disContractDomain
	 * @param bodyMap
	 * @return
	 */
	private DisRefundDomain createRefund(DisContractDomain disContractDomain, Map<String, Object> bodyMap,
			DisChannel disChannel) {
		logger.info(SYS_CODE + ".createRefund11", " == " + disContractDomain + " == " + bodyMap);
		// Builds a whole-order refund from a cancel push. The refund starts as a copy of the
		// contract. Its money starts at DataBmoney, the amount the user paid, and
		// createRefundGoods then lowers it by what was already refunded.
		if (null == disContractDomain) {
			return null;
		}
		DisRefundDomain disRefundDomain = new DisRefundDomain();
		try {
			BeanUtils.copyAllPropertys(disRefundDomain, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeRefund.copyAllPropertys", e);
		}

		disRefundDomain.setRefundOcode((String) bodyMap.get("refund_id"));

		// cancel_time 为秒级时间戳
		String ctimeStr = (String) bodyMap.get("cancel_time");
		Date cancelTime = null;
		if (StringUtils.isNotBlank(ctimeStr) && Long.valueOf(ctimeStr) > 0) {

			cancelTime = StringUtils.isNotBlank(ctimeStr) ? transferLongToDate(Long.valueOf(ctimeStr + "000")) : null;
		}
		String ftimeStr = (String) bodyMap.get("finished_time");
		Date finishTime = null;
		if (StringUtils.isNotBlank(ftimeStr) && Long.valueOf(ftimeStr) > 0) {

			finishTime = StringUtils.isNotBlank(ftimeStr) ? transferLongToDate(Long.valueOf(ftimeStr + "000")) : null;
		}
		// finished_time is set on the contract after the copy, so the refund does not carry it.
		disContractDomain.setContractDepositdate(finishTime);
		if (null == cancelTime) {
			cancelTime = new Date();
		}
		disRefundDomain.setRefundCreate(disContractDomain.getContractValidate());
		disRefundDomain.setRefundDate(cancelTime);
		String time = getRefundAuditTime(disChannel.getTenantCode(), disChannel.getChannelCode());

		if (null != time && StringUtils.isNotBlank(time)) {
			disRefundDomain.setRefundInvstate(Integer.parseInt(time));
		}
		String res_reason = (String) bodyMap.get("cancel_reason");
		disRefundDomain.setRefundEx(res_reason);
		disRefundDomain.setRefundUsertype("0");
		disRefundDomain.setRefundMeo((String) bodyMap.get("addition_reason"));
		// The push's type becomes the refund's dataStatestr. "be2" marks refunds created from
		// cancel pushes.
		disRefundDomain.setDataStatestr(String.valueOf(bodyMap.get("type")));
		disRefundDomain.setRefundType("be2");
		disRefundDomain.setRefundMoney(disContractDomain.getDataBmoney());
		disRefundDomain.setOcRefundGoodsDomainList(createRefundGoods(disContractDomain, disRefundDomain));

		return disRefundDomain;
	}

	/**
	 * 按 UTF-8 重新编码并 URL 解码参数
	 *
	 * @param detail
	 * @return
	 */
	private String decodeParam(String detail) {
		// Reinterprets the text's ISO-8859-1 bytes as UTF-8 and then URL-decodes it. Example:
		// "a%20b" becomes "a b". Blank input gives null. On failure the partly converted text is
		// returned.
		logger.error(SYS_CODE + " decodeParam : param ", detail);
		if (StringUtils.isBlank(detail)) {
			return null;
		}
		try {
			detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");

			detail = URLDecoder.decode(detail, "UTF-8");

			logger.error(SYS_CODE + " decodeParam : value ", detail);

		} catch (Exception e) {
			logger.error(SYS_CODE + " decodeParam : ", detail);
		}
		return detail;
	}

	/**
	 * 创建退款单商品
	 *
	 * @param disContractDomain
	 * @param disRefundDomain
	 * @return
	 */
	private List<DisRefundGoodsDomain> createRefundGoods(DisContractDomain disContractDomain,
			DisRefundDomain disRefundDomain) {
		// Refunds every contract line that is not already fully refunded. Money for fully refunded
		// lines, plus price times refunded quantity for the others, is subtracted from the refund
		// money. Example: one line fully refunded with money 10, another with price 4 and 1 of 2
		// refunded. 14 is subtracted. Returns null when the contract has no lines.
		if (null == disRefundDomain || null == disContractDomain) {
			return null;
		}
		List<DisContractGoodsDomain> relist = getList(disContractDomain);
		if (ListUtil.isEmpty(relist)) {
			return null;
		}
		List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();
		BigDecimal amt = BigDecimal.ZERO;
		for (DisContractGoodsDomain disContractGoodsDomain : relist) {
			BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
					: disContractGoodsDomain.getContractGoodsRefnum();
			if (disContractGoodsDomain.getGoodsCamount().compareTo(refnum) == 0) {
				amt = amt.add(disContractGoodsDomain.getContractGoodsMoney());
				continue;
			}
			// 此时订单明细的对应的商品没有退货，或者退货的货不足份数
			disRefundDomain.setPackageCode(disContractGoodsDomain.getPackageCode());
			DisRefundGoodsDomain disRefundGoodsDomain = create(disContractGoodsDomain);
			refundGoodsList.add(disRefundGoodsDomain);
			amt = amt.add(disContractGoodsDomain.getContractGoodsPrice().multiply(refnum));
		}

		disRefundDomain.setRefundMoney(disRefundDomain.getRefundMoney().subtract(amt));
		return refundGoodsList;
	}

	/**
	 * 退货商品
	 *
	 * @param disContractGoodsDomain
	 * @return
	 */
	private DisRefundGoodsDomain create(DisContractGoodsDomain disContractGoodsDomain) {
		// Refunds the part of a line not yet refunded. Example: amount 3 with 1 already refunded
		// gives a refund quantity of 2. The refund amount is still the full line money, and the
		// price is the local price.
		if (null == disContractGoodsDomain) {
			return null;
		}
		DisRefundGoodsDomain disRefundGoodsDomain = new DisRefundGoodsDomain();
		try {

			BeanUtils.copyAllPropertys(disRefundGoodsDomain, disContractGoodsDomain);
		} catch (Exception e) {

		}
		BigDecimal refnum = null == disContractGoodsDomain.getContractGoodsRefnum() ? BigDecimal.ZERO
				: disContractGoodsDomain.getContractGoodsRefnum();
		BigDecimal allowNum = disContractGoodsDomain.getGoodsCamount().subtract(refnum);
		disRefundGoodsDomain.setRefundGoodsNum(allowNum);
		disRefundGoodsDomain.setRefundGoodsAmt(disContractGoodsDomain.getContractGoodsMoney());
		disRefundGoodsDomain.setRefundGoodsWeight(disContractGoodsDomain.getGoodsCweight());
		disRefundGoodsDomain.setRefundGoodsPrice(disContractGoodsDomain.getPricesetNprice());
		return disRefundGoodsDomain;
	}

	private static String create_timestamp() {
		// Epoch seconds as a string. Callers parse it into an Integer for the timestamp field.
		return Long.toString(System.currentTimeMillis() / 1000L);
	}

	protected String createUUIDString() {
		// A random upper-case UUID, used as the reply ticket.
		return UUID.randomUUID().toString().toUpperCase();
	}

	/**
	 * Builds the signed reply {body: {error, errno, data?}, cmd, source, ticket, timestamp,
	 * version, sign}. data, holding source_order_id, is added only when an order id is given.
	 */
	private static String beResult(int errno, String error, String sourceOrderId, String cmd, String sign, String source,
			String ticket, Integer timestamp, String version, Map<String, String> configMap) {

		Map<String, Object> bodyMap = new HashMap<>();
		Map<String, Object> dataMap = new HashMap<>();

		if (StringUtils.isNotBlank(sourceOrderId)) {
			dataMap.put("source_order_id", sourceOrderId);

			bodyMap.put("data", dataMap);

		}

		bodyMap.put("error", error);
		bodyMap.put("errno", errno);

		Map<String, Object> reMap = new HashMap<>();
		// 签名时 body 取 JSON 字符串，签名后再换回对象
		reMap.put("body", JsonUtil.buildNormalBinder().toJson(bodyMap));
		reMap.put("cmd", cmd);
		reMap.put("source", source);
		reMap.put("ticket", ticket);
		reMap.put("timestamp", timestamp);
		reMap.put("version", version);
		String msg = signOrder(reMap, configMap);
		reMap.put("sign", msg);
		reMap.put("body", bodyMap);
		String s = JsonUtil.buildNormalBinder().toJson(reMap);
		return s;
	}

	/**
	 * Delivery codes the delivery push acts on, labelled in getDelStatus as rider accepted, rider
	 * picked up, delivery cancelled and delivery completed.
	 */
	private List<String> getAcceptStatus() {
		List<String> strs = new ArrayList<>();
		strs.add("7");
		strs.add("8");
		strs.add("16");
		strs.add("15");
		return strs;
	}

	/**
	 * Returns the text "ERROR" when either map is empty. In beResult that text then becomes the
	 * reply's sign value.
	 */
	public static String signOrder(Map<String, Object> paramMap, Map<String, String> configMap) {

		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap)) {
			return "ERROR";
		}

		return SignUtil.getSign(paramMap, configMap);
	}

}

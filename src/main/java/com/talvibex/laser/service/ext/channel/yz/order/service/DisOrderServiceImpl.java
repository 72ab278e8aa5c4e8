/*
 * Builds request parameters for the "yz" order channel, sends them over HTTP, and turns the JSON
 * replies into order, evaluation and reconciliation records stored through the inherited
 * DisOrderBaseService helpers. buildComOrderParam prepares the parameter map for a channel API
 * code, and sendComOrder posts or gets that map and dispatches on the same code to interpret the
 * reply. Incoming callbacks go to saveOrderParam, which either creates a missing order or moves a
 * known order's state forward. Order building runs through createOrder and makeOrder, then
 * makeDisPackageDomain, makeDisContractGoodsDomain and makeocContractSettlList, each filling the
 * same DisContractDomain in turn.
 */
package com.talvibex.laser.service.ext.channel.yz.order.service;

import com.github.pagehelper.util.StringUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractSettlDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.GoodsBean;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.discom.util.EmojiUtil;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.ext.channel.yz.sevice.HttpUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三方订单处理类
 */
public class DisOrderServiceImpl extends DisOrderBaseService {
	/**
	 * Prefix for every log tag written by this class, so log lines can be traced back to the
	 * method that wrote them.
	 */
	private String SYS_CODE = "yz.DisOrderServiceImpl";

	/**
	 * Fills sendParam in place and returns it (or null) for the given channelApiCode; when param
	 * has no "interface" entry it adds common keys and a code-specific set, otherwise it copies
	 * the BIZ_CONTENT, access_token and method values.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		// All four inputs are required; the caller gets null rather than a half-built map when any
		// of them is null or empty.
		if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)) {
			logger.error(SYS_CODE + ".buildComOrderParam.param ", "is null !!");
			return null;
		}
		// Because the left operand already requires the "interface" entry to be null, this branch
		// is taken exactly when that entry is absent; any non-null value, "yz" or otherwise, goes
		// to the else branch.
		if (null == param.get("interface") && !"yz".equals(param.get("interface"))) {
			sendParam.put("app_id", configMap.get("app_id"));
			// The timestamp is in whole seconds: epoch milliseconds divided by 1000 with integer
			// truncation, so 1,234,999 ms becomes 1234.
			sendParam.put("timestamp", new Date().getTime() / 1000);// 请求时间
			List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
			// Without a configured parameter list the common keys are still returned, but none of
			// the code-specific keys below are added.
			if (ListUtil.isEmpty(apiparamList)) {
				logger.error(SYS_CODE + ".buildComOrderParam.apiparamList ", "接口未配置参数！！！");
				return sendParam;
			}
			// Removing and re-putting each configured key keeps an existing value unchanged, while
			// a configured key that was missing is left in the HashMap mapped to null.
			for (DisChannelApiparam disChannelApiparam : apiparamList) {
				sendParam.put(disChannelApiparam.getChannelApiparamKey(),
						sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
			}
			// Both refund-refusal codes share one parameter set; missing inputs are only logged
			// and the request is still built.
			if ("cmc.disOrder.updateSendOrderCanRefund".equals(channelApiCode)
					|| "cmc.disOrder.updateSendOrderUserCanelAccept".equals(channelApiCode)) {
				String order_id = (String) param.get("contractNbillcode");
				String reason = (String) param.get("reason");
				String reason_code = (String) param.get("reason_code");
				if (StringUtils.isBlank(order_id) || StringUtils.isBlank(reason) || StringUtils.isBlank(reason_code)) {
					logger.error(SYS_CODE + ".buildComGoodsParam.updateSendOrderCanRefund .", " : " + reason + " : "
							+ reason_code);
				}
				sendParam.put("order_id", order_id);// 订单ID
				// A blank reason falls back to the fixed text and a blank reason_code falls back
				// to "1001", so the outgoing request always carries both fields.
				sendParam.put("reason", StringUtils.isBlank(reason) ? "其它" : reason);// 拒绝取消原因
				sendParam.put("reason_code", StringUtils.isBlank(reason_code) ? "1001" : reason_code);
			} else if ("cmc.disOrder.updateSendOrderUserAccept".equals(channelApiCode)) {
				String order_id = (String) param.get("contractNbillcode");
				String reason = (String) param.get("reason");
				if (StringUtils.isBlank(order_id) || StringUtils.isBlank(reason)) {
					logger.error(SYS_CODE + ".buildComGoodsParam.updateSendOrderUserAccept" + order_id + " : " + reason);
				}
				sendParam.put("order_id", order_id);// 订单ID
				sendParam.put("reason", reason);// 拒绝取消原因
			} else if ("cmc.disOrder.updateSendOrderUserNoAccept".equals(channelApiCode)) {
				String order_id = (String) param.get("contractNbillcode");
				String reason = (String) param.get("reason");
				if (StringUtils.isBlank(order_id) || StringUtils.isBlank(reason)) {
					logger.error(SYS_CODE + ".buildComGoodsParam.updateSendOrderUserNoAccept" + order_id + " : " + reason);
				}
				sendParam.put("order_id", order_id);// 订单ID
				sendParam.put("reason", reason);// 拒绝取消原因
			} else if ("cmc.disOrder.getOrderActDetail".equals(channelApiCode)) {
				String order_id = (String) param.get("contractNbillcode");
				if (StringUtils.isBlank(order_id)) {
					logger.error(SYS_CODE + ".buildComGoodsParam.getOrderActDetail" + param);
				}
				// The order id is sent as a JSON array holding one object keyed order_id_view, for
				// example [{"order_id_view":"A1"}], stored under query_data.
				List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("order_id_view", order_id);// 订单ID
				listMap.add(data);
				sendParam.put("query_data", JsonUtil.buildNormalBinder().toJson(listMap));
			} else if ("cmc.disOrder.updateSendOrderDeling".equals(channelApiCode)) {
				logger.error(SYS_CODE + ".buildComOrderParam.param : ",
						channelApiCode + " =:= " + sendParam + " =:= " + param + " =:= " + configMap);
				// The courier fields come from the send-goods log looked up by the sendgoodsCode
				// nested in param's sgSendgoodsDomain map; without that code the map is returned
				// without courier data.
				Map<String, Object> sgSendgoodsMap = (Map<String, Object>) param.get("sgSendgoodsDomain");
				Object sendGoodsO = MapUtil.isEmpty(sgSendgoodsMap) ? null : sgSendgoodsMap.get("sendgoodsCode");
				if (MapUtil.isEmpty(sgSendgoodsMap) || null == sendGoodsO
						|| StringUtils.isEmpty(String.valueOf(sendGoodsO))) {
					logger.error(SYS_CODE + ".buildComGoodsParam.updateSendOrderDeling.sgSendgoodsMap.", param);
					return sendParam;
				}
				SgSendgoodsLogDomain sgSendgoodsLogDomain = getSgsendgoodsLogBysgCode(disChannel.getTenantCode(),
						String.valueOf(sendGoodsO), disChannel);
				// When no log record is found the request goes out without courier_name and
				// courier_phone.
				if (null != sgSendgoodsLogDomain) {
					sendParam.put("courier_name", sgSendgoodsLogDomain.getSendgoodsLogMem());// 配送员姓名
					sendParam.put("courier_phone", sgSendgoodsLogDomain.getSendgoodsLogPhone());// 配送员电话
				}
			} else if ("cmc.disOrder.queryComment".equals(channelApiCode)) {
				logger.error(SYS_CODE + ".buildComOrderParam.param : ",
						channelApiCode + " =:= " + sendParam + " =:= " + param + " =:= " + configMap);
				// Comment queries need both a start and an end time; if either is missing the
				// method returns null and no request is made.
				String start_time = null == param.get("start_time") ? null : param.get("start_time").toString();
				String end_time = null == param.get("end_time") ? null : param.get("end_time").toString();
				if (StringUtils.isBlank(start_time) || StringUtils.isBlank(end_time)) {
					logger.error(SYS_CODE + ".buildComOrderParam.param time: ", param + " =:= " + configMap);
					return null;
				}
				sendParam.put("start_time", start_time);
				sendParam.put("end_time", end_time);
				// The page and pageSize entries from param are passed through under the channel's
				// names pageoffset and pagesize.
				sendParam.put("pageoffset", param.get("page"));
				sendParam.put("pagesize", param.get("pageSize"));
			} else if ("cmc.disOrder.queryReconciliation".equals(channelApiCode)) {
				sendParam.put("app_poi_code", param.get("shoppingId"));// app门店id
			} else if ("cmc.disOrder.getOrderDaySeq".equals(channelApiCode)) {
				sendParam.put("app_poi_code", param.get("shoppingId"));// app门店id
				// The date sent with the day sequence is always today's date in yyyyMMdd form, so
				// this code can only resolve sequences from the current day.
				sendParam.put("date_time", DateUtil.getDateString(new Date(), "yyyyMMdd"));// 日期
				sendParam.put("day_seq", param.get("daySeq"));// 当天流水号
			} else if ("cmc.disOrder.partrefundApply".equals(channelApiCode)) {
				logger.error(SYS_CODE + ".partrefundApply", param);
				// A partial refund needs an ocRefundDomain map with a non-empty
				// ocRefundGoodsDomainList; otherwise null is returned.
				Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
				if (MapUtil.isEmpty(ocRefundDomain)) {
					logger.error(SYS_CODE + ".buildComOrderParam.partrefundApply." + param + "=:=" + sendParam);
					return null;
				}
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				List<Map<String, Object>> disRefundGoodsDomainList = (List<Map<String, Object>>) ocRefundDomain
						.get("ocRefundGoodsDomainList");
				if (ListUtil.isEmpty(disRefundGoodsDomainList)) {
					logger.error(SYS_CODE + ".buildComOrderParam.partrefundApply.disRefundGoodsDomainList."
							+ JsonUtil.buildNormalBinder().toJson(disRefundGoodsDomainList));
					return null;
				}
				for (Map<String, Object> disRefundGoodsDomain : disRefundGoodsDomainList) {
					// Lines whose refundGoodsOldcode is non-blank are skipped, so only lines
					// without that code are sent as refund items.
					if (null != disRefundGoodsDomain.get("refundGoodsOldcode")&& StringUtils.isNotBlank(disRefundGoodsDomain.get("refundGoodsOldcode").toString())) {
						continue;
					}
					Map<String, Object> map = new HashMap<String, Object>();
					// skuNo, memberCode, memberCcode and refundGoodsNum are read with toString, so
					// each refund line must carry them.
					map.put("sku_id", disRefundGoodsDomain.get("skuNo").toString());
					RsSku rsSku = getSkuBySkuNo(disRefundGoodsDomain.get("skuNo").toString(),
							disRefundGoodsDomain.get("memberCode").toString(),
							disRefundGoodsDomain.get("memberCcode").toString(), disChannel.getChannelCode(),
							disChannel.getTenantCode());
					// app_food_code is null when no SKU matches the skuNo for this member and
					// channel.
					map.put("app_food_code", null == rsSku ? null : rsSku.getGoodsCode());// app商品id
					map.put("count", disRefundGoodsDomain.get("refundGoodsNum").toString());// 操作商品数量
					list.add(map);
				}
				// The refund items are serialised to one JSON string under food_data, for example
				// [{"sku_id":"S1","app_food_code":"G1","count":"2"}].
				sendParam.put("food_data", JsonUtil.buildNormalBinder().toJson(list));// 修改内容
				logger.error(SYS_CODE + ".partrefundApply", sendParam);
			} else if ("cmc.disOrder.saveStoreNotice".equals(channelApiCode)) {
				sendParam.put("app_poi_code", param.get("shoppingId"));// app门店id
				sendParam.put("promotion_info", param.get("noticeContext"));// 公告内容
			}
		} else {
			// In this branch the common keys and the apiparamList remapping are not applied; the
			// body, token and configured method are copied as they are.
			sendParam.put("BIZ_CONTENT", param.get("BIZ_CONTENT"));
			sendParam.put("access_token", param.get("access_token"));
			sendParam.put("method", configMap.get("method"));
		}
		return sendParam;
	}

	/**
	 * 发送请求
	 *
	 * @param channelApiCode
	 * @param disChannel
	 * @param sendhttpParam
	 * @param configMap
	 * @param param
	 * @return
	 */
	@Override
	public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Sends a prepared request and interprets the reply by channelApiCode; it returns the
		// string "SUCCESS" or "ERROR", an error message, null, a built DisContractDomain, a result
		// map, an order id or a JSON string, so callers must check the type of the result.
		if (null == disChannel || null == sendhttpParam || null == configMap) {
			return "ERROR";
		}
		// Delivery updates are reported as done without any HTTP call.
		if ("cmc.disOrder.updateSendOrderDelivery".equals(channelApiCode)) {// 不作处理
			return "SUCCESS";
		}
		// If the stored contract's status string is "8", a refund refusal is answered with SUCCESS
		// without contacting the channel; an unknown contract yields ERROR.
		if ("cmc.disOrder.updateSendOrderCanRefund".equals(channelApiCode)) {// 已售后处理的订单直接返回成功
			DisContract disContract = getContractByCode((String) param.get("contractNbillcode"),
					param.get("tenantCode").toString(), getChannelCode());
			if (null == disContract) {
				logger.error(SYS_CODE + ".sendComOrder.getContractByCode",
						"disContract is null!" + param.get("contractNbillcode") + "=:=" + param.get("tenantCode") + "=:="
								+ getChannelCode());
				return "ERROR";
			}
			if (StringUtils.isNotBlank(disContract.getDataStatestr())
					&& "8".equals(disContract.getDataStatestr())) {
				logger.error(SYS_CODE + ".sendComOrder.getContractByCode",
						"disContract is null!" + param.get("contractNbillcode") + "=:=" + param.get("tenantCode") + "=:="
								+ getChannelCode());
				return "SUCCESS";
			}
		}
		// For cancellation, any non-blank stored status string short-circuits to SUCCESS, so only
		// contracts with no status string reach the HTTP call.
		if ("cmc.exOrder.sendCancelOrder".equals(channelApiCode)) {// 已有状态的订单直接返回成功
			DisContract disContract = getContractByCode((String) param.get("contractNbillcode"),
					param.get("tenantCode").toString(), getChannelCode());
			if (null == disContract) {
				logger.error(SYS_CODE + ".sendComOrder.getContractByCode",
						"disContract is null!" + param.get("contractNbillcode") + "=:=" + param.get("tenantCode") + "=:="
								+ getChannelCode());
				return "ERROR";
			}
			
			if (StringUtils.isNotBlank(disContract.getDataStatestr())) {
				logger.error(SYS_CODE + ".sendComOrder.getContractByCode",
						"disContract is null!" + param.get("contractNbillcode") + "=:=" + param.get("tenantCode") + "=:="
								+ getChannelCode());
				return "SUCCESS";
			}
		}

		String json = "";
		// The endpoint comes from configMap under YzConstants.serviceUrl; if it is blank nothing
		// is sent.
		String url = configMap.get(YzConstants.serviceUrl);
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}
		// The string copy is used for GET requests and error logs; String.valueOf turns null
		// values into the text "null".
		Map<String, String> mapStr = convert(sendhttpParam);
		try {
			// Only these two codes are posted with the original object map; every other code is
			// sent as a GET with the stringified map.
			if ("cmc.disOrder.remindReply".equals(channelApiCode)
					|| "cmc.disOrder.partrefundApply".equals(channelApiCode)) {
				json = HttpUtil.requestOfPost(url, sendhttpParam);
			} else {
				json = WebUtils.doGet(url, mapStr, null);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE + channelApiCode + ".sendComOrder.e",
					url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
			return "ERROR";
		}
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + channelApiCode + ".sendComOrder.json",
					url + ":" + sendhttpParam.toString() + ":" + configMap.toString());
			return "ERROR";
		}

		// An empty or unparseable reply returns null, not "ERROR", which lets callers tell a bad
		// body apart from a transport failure.
		Map<String, Object> mtOrderMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if (MapUtil.isEmpty(mtOrderMap)) {
			logger.error(SYS_CODE + ".sendComOrder.json.mtOrderMap", channelApiCode + "=:=" + json);
			return null;
		}
		// Only a reply whose errcode equals the string "0" continues; anything else returns the
		// reply's errmsg.
		if (!("0".equals(mtOrderMap.get("errcode")))) {
			logger.error(SYS_CODE + ".sendComOrder.json.error", channelApiCode + "=:=" + json + "=:=" + mapStr);
			return mtOrderMap.get("errmsg");
		}
        // Retail order lists take two calls: the first returns HttpCacheCode plus counts, and the
        // second fetches the page named by param's PageIndex using that cache code and the same
        // access token.
        if("cmc.disOrder.getRetailOrderList".equals(channelApiCode)) {
            String httpCacheCode = (String) mtOrderMap.get("HttpCacheCode");
            String PageIndex = (String) param.get("PageIndex");
            String access_token = (String) sendhttpParam.get("access_token");

            Map<String, String> doubleSend = new HashMap<>();
            doubleSend.put("httpCacheCode",httpCacheCode);
            doubleSend.put("PageIndex",PageIndex);
            doubleSend.put("access_token",access_token);

            try {
            	//  第二次发送请求
                json = WebUtils.doGet(url, doubleSend, null);

            } catch (IOException e) {
                logger.error(SYS_CODE + channelApiCode + ".sendComOrder.e",
                        url + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
                return "ERROR";
            }
            // The second reply goes through the same empty and errcode checks as the first.
            Map<String, Object> YzOrderMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
            if (MapUtil.isEmpty(YzOrderMap)) {
                logger.error(SYS_CODE + ".sendComOrder.json.mtOrderMap", channelApiCode + "=:=" + json);
                return null;
            }
            if (!("0".equals(YzOrderMap.get("errcode")))) {
                logger.error(SYS_CODE + ".sendComOrder.json.error", channelApiCode + "=:=" + json + "=:=" + mapStr);
                return YzOrderMap.get("errmsg");
            }

            // 请求返回订单总数：RowCount , 总页数：PageCount
            YzOrderMap.put("RowCount",mtOrderMap.get("RowCount"));
            // RowCount and PageCount are copied from the first reply onto the second so the caller
            // receives rows and paging totals in one map.
            YzOrderMap.put("PageCount",mtOrderMap.get("PageCount"));

            return YzOrderMap;
        }

		// For the remaining codes a reply without an errmsg key stops here with null, even when
		// errcode was "0".
		if (null == mtOrderMap.get("errmsg")) {
			return null;
		}

		// An error entry ends processing and its value is returned; for partial refunds the refund
		// named by refundCode is first updated through updateCallOcRefundState.
		if (null != mtOrderMap.get("error")) {
			logger.error(SYS_CODE + ".sendComOrder.json.error", channelApiCode + "=:=" + json + "=:=" + mapStr);
			if ("cmc.disOrder.partrefundApply".equals(channelApiCode)) {
				logger.error(SYS_CODE + ".json.error.partrefundApply.", channelApiCode + "=:=" + param);
				Map<String, Object> ocRefundDomain = (Map<String, Object>) param.get("ocRefundDomain");
				if (MapUtil.isEmpty(ocRefundDomain)) {
					logger.error(SYS_CODE + ".sendComOrder.ocRefundDomain." + param + "=:=" + sendhttpParam);
					return mtOrderMap.get("error");
				}
				String refundCode = (String) ocRefundDomain.get("refundCode");
				updateCallOcRefundState(refundCode, disChannel.getChannelCode(), disChannel.getTenantCode());
			}
			return mtOrderMap.get("error");
		}

		// Every branch below reads the data entry, so a reply without data returns null.
		if (null == mtOrderMap.get("data")) {
			return null;
		}

		if ("cmc.disOrder.getSendOrder".equals(channelApiCode)) {
			Map<String, Object> map = (Map<String, Object>) mtOrderMap.get("data");
			if (MapUtil.isEmpty(map)) {
				logger.error(SYS_CODE + ".getSendOrder.map :", channelApiCode + "=:=" + json);
				return null;
			}
			logger.error(SYS_CODE + ".乱码问题1 :", channelApiCode + "=:=" + sendhttpParam + "=:=" + mtOrderMap);
			// Here data is one order map, and the result is the DisContractDomain built by
			// createOrder (null if building fails); it is not saved here.
			return createOrder(map, disChannel);
		} else if ("cmc.disOrder.queryComment".equals(channelApiCode)) {
			// For comments, data must be a list of comment maps; they become evaluation records
			// and are stored with saveChannelsendBatch.
			List<Map<String, Object>> map = (List<Map<String, Object>>) mtOrderMap.get("data");
			if (ListUtil.isEmpty(map)) {
				logger.error(SYS_CODE + ".queryComment.json.map",
						"=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			String memberCcode = null == param.get("memberCcode") ? "" : param.get("memberCcode").toString();
			String memberCname = null == param.get("memberCname") ? "" : param.get("memberCname").toString();
			List<ResChannelsendDomain> resChannelsendDomainList = buildResChannelsend(map, disChannel, memberCcode,
					memberCname);
			if (ListUtil.isEmpty(resChannelsendDomainList)) {
				logger.error(SYS_CODE + ".resChannelsendDomainList ", map);
				return null;
			}
			this.saveChannelsendBatch(resChannelsendDomainList);// 保存评价
			// Missing page and pageSize default to 0 and 20.
			Integer page = null == param.get("page") ? 0 : Integer.valueOf(param.get("page").toString());
			Integer pageSize = null == param.get("pageSize") ? 20 : Integer.valueOf(param.get("pageSize").toString());
			// The next offset is page plus pageSize, for example page 20 and size 20 give
			// pageoffset 40, and queryComment is then called with the updated param.
			param.put("pageoffset", page + pageSize);
			param.put("pagesize", pageSize);
			this.queryComment(param, disChannel.getMemberCode(), disChannel.getTenantCode());// 处理评价
		} else if ("cmc.disOrder.queryReconciliation".equals(channelApiCode)) {// 对账单处理
			logger.error(SYS_CODE + ".queryReconciliation",
					JsonUtil.buildNonDefaultBinder().toJson(sendhttpParam) + "json=======" + json);
			// 基础参数
			String tenantCode = String.valueOf(param.get("tenantCode"));
			String memberCode = String.valueOf(param.get("memberCode"));
			// 更新前两天到当天的对账单状态
			String startDate = DateUtil.getAfterDate(new Date(), -2, "yyyy-MM-dd");
			String endDate = DateUtil.getAfterDate(new Date(), 0, "yyyy-MM-dd");
			// The window runs from two days before today through today, both as yyyy-MM-dd.
			List<DisStatementContract> disStatementContracts = this.queryStatementContractPage(
					disChannel.getChannelCode(), memberCode, startDate, endDate, tenantCode);
			if (ListUtil.isNotEmpty(disStatementContracts)) {
				for (DisStatementContract disStatementContract : disStatementContracts) {
					DisContractDomain sendOrder = getSendOrder(disStatementContract.getStatementContractCode(),
							memberCode, tenantCode);
					// A statement whose order can no longer be fetched is given state 2 and then
					// skipped.
					if (null == sendOrder) {
						updateStatementContractStateByCode(disStatementContract.getTenantCode(),
								disStatementContract.getStatementContractCode(),
								2, 0);
						continue;
					} else if (8 == sendOrder.getDataState() || 9 == sendOrder.getDataState()) {
						DisContract disContract = getContractByCode(
								disStatementContract.getStatementContractCode(), tenantCode, getChannelCode());
						// The local contract's state is synced to the fetched order's state before
						// the money fields are copied.
						if (sendOrder.getDataState() != disContract.getDataState()) {
							Map<String, Object> map = new HashMap<>();
							map.put("dataStatestr", String.valueOf(sendOrder.getDataState()));
							this.updateOrder(disChannel.getTenantCode(),
									disStatementContract.getStatementContractCode(), sendOrder.getDataState(), null,
									map, disChannel);
						}

						// Settlement types "6" to "10" map onto paid total, merchant receivable,
						// platform fee, platform-borne promotion cost and merchant-borne promotion
						// cost; they match the types written by makeocContractSettlList.
						if (ListUtil.isNotEmpty(sendOrder.getOcContractSettlList())) {
							for (DisContractSettlDomain disContractSettlDomain : sendOrder.getOcContractSettlList()) {
								if (disContractSettlDomain.getContractSettlType().equals("6")) {
									disStatementContract.setContractMoney(disContractSettlDomain.getContractSettlGmoney());// 实际支付总金额
								}
								if (disContractSettlDomain.getContractSettlType().equals("7")) {
									disStatementContract.setDataBmoney(disContractSettlDomain.getContractSettlGmoney());// 商家应收款
								}
								
								if (disContractSettlDomain.getContractSettlType().equals("8")) {
									disStatementContract.setStatementContractSmoney(disContractSettlDomain.getContractSettlGmoney());// 平台服务费
								}
								
								if (disContractSettlDomain.getContractSettlType().equals("9")) {
									disStatementContract.setContractPaygmoney(disContractSettlDomain.getContractSettlGmoney());// 美团承担的活动费用
								}
								
								if (disContractSettlDomain.getContractSettlType().equals("10")) {
									disStatementContract.setContractGmoney(disContractSettlDomain.getContractSettlGmoney());// 商家承担的活动费用
								}
								
							}

						}

						// The statement is copied into a domain object for the update; if the copy
						// fails it is still updated with whatever was copied.
						DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
						try {
							BeanUtils.copyAllPropertys(disStatementContractDomain, disStatementContract);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
						}
						this.updateStatementContract(disStatementContractDomain);

						// State 1 marks a statement as refreshed from a settled order.
						this.updateStatementContractStateByCode(disStatementContract.getTenantCode(),
								disStatementContract.getStatementContractCode(), 1,
								0);
					}
				}
			}

			List<DisStatementContractDomain> disStatementContractDomainList = new ArrayList<>();
			Map<String, Object> dataMap = (Map<String, Object>) mtOrderMap.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".queryReconciliation.json.map",
						"=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			// day_seq is the channel's number of order sequences for the day; for example 3 means
			// the loop below tries sequences 1, 2 and 3.
			String day_seq = String.valueOf(dataMap.get("day_seq"));

			Integer daySeq = null == dataMap.get("day_seq") ? null : Integer.valueOf(day_seq);
			// 根据天数及当前时间查询订单号
			Map<String, Object> parMap = new HashMap<>();
			// A missing or non-positive day count ends reconciliation with null, after the refresh
			// pass has already run.
			if (null == daySeq || 1 > daySeq) {
				return null;
			}
			// parMap is reused across iterations, and only its daySeq entry changes each time.
			for (Integer s = 1; s <= daySeq; s++) {
				parMap.put("daySeq", s);
				Boolean existence = false;

				// Each sequence number is resolved to a channel order id through getOrderDaySeq;
				// numbers that resolve to nothing are skipped.
				String orderDaySeq = this.getOrderDaySeq(parMap, memberCode, tenantCode);
				if (StringUtils.isBlank(orderDaySeq)) {
					logger.error(SYS_CODE + ".queryReconciliation.getOrderDaySeq.null", parMap);
					continue;
				}
				DisContract disContract = getContractByCode(orderDaySeq, tenantCode, getChannelCode());
				//不存在的则保存
				if(null == disContract) {
					List<DisContractDomain> disContractDomainList = new ArrayList<DisContractDomain>();
					// 根据外部订单号查询订单详情
					DisContractDomain sendOrder = this.getSendOrder(orderDaySeq, memberCode, tenantCode);
					disContractDomainList.add(sendOrder);
					this.saveOrder(disContractDomainList, disChannel);
					existence = true;
				}
				
				// A new statement is built only when none exists for this order id, so running
				// reconciliation again does not duplicate statements.
				DisStatementContractDomain disStatementContractDomain = this.getStatementContractByCode(orderDaySeq,
						tenantCode);
				if (null == disStatementContractDomain) {
					DisContractDomain sendOrder = this.getSendOrder(orderDaySeq, memberCode, tenantCode);
					if (null == sendOrder) {
						logger.error(SYS_CODE + ".sendComOrder.queryReconciliation", orderDaySeq);
						continue;
					}

					DisStatementContractDomain newDisStatementContractDomain = new DisStatementContractDomain();

					newDisStatementContractDomain.setStatementContractCode(sendOrder.getContractNbillcode()); // 对账单外部编码
					// Statements for orders saved in this pass get YzConstants.DISOC_DATA_STATE_3;
					// those for orders that were already stored get DISOC_DATA_STATE_0.
					if (existence) {
						newDisStatementContractDomain.setStatementSstate(YzConstants.DISOC_DATA_STATE_3);// 3
					} else {
						newDisStatementContractDomain.setStatementSstate(YzConstants.DISOC_DATA_STATE_0);// 0
					}
					newDisStatementContractDomain.setTenantCode(tenantCode); // 租户编码
					newDisStatementContractDomain.setStatementTcode(sendOrder.getContractNbillcode());
					newDisStatementContractDomain.setStatementDate(null);							  	// 期末时间


					newDisStatementContractDomain.setChannelCode(this.getChannelCode()); // 渠道编码
					newDisStatementContractDomain.setChannelName(disChannel.getChannelName()); // 渠道名称
					newDisStatementContractDomain.setMemberCname(sendOrder.getMemberCname()); 		  // 渠道会员名称
					newDisStatementContractDomain.setContractMoney((sendOrder.getGoodsMoney())); // 产品总金额
					newDisStatementContractDomain.setMemberCcode(memberCode);
					// An existing contract supplies its validity date as the creation and
					// confirmation time; a newly saved order uses the current time.
					if (null != disContract) {//存在时  不进行 保存后 处理 ，此需要计算对账单
						newDisStatementContractDomain.setStatementCreate(disContract.getContractValidate());
						newDisStatementContractDomain.setStatementOkdate(disContract.getContractValidate()); // 确认时间
					} else {
						newDisStatementContractDomain.setStatementCreate(new Date());
						newDisStatementContractDomain.setStatementOkdate(new Date()); // 确认时间
					}
					
					
					//如果是保存则 fBillNo 此为冗余存放
					if(null != disContract) {
						// The statement code takes the stored contract's bill code when there is
						// one, otherwise the fetched order's bill code.
						newDisStatementContractDomain.setStatementCode(disContract.getContractBillcode());
					}else {
						newDisStatementContractDomain.setStatementCode(sendOrder.getContractBillcode());
					}
					
					newDisStatementContractDomain.setStatementDiscode(sendOrder.getContractNbillcode());
					disStatementContractDomainList.add(newDisStatementContractDomain);
				}
			}
			// New statements are returned as the JSON of a QueryResult; if none were built the
			// result is null.
			QueryResult queryResult = new QueryResult();
			if (ListUtil.isNotEmpty(disStatementContractDomainList)) {
				queryResult.setList(disStatementContractDomainList);
				logger.error(SYS_CODE + ".queryResult",  JsonUtil.buildNonDefaultBinder().toJson(queryResult));
				return JsonUtil.buildNonDefaultBinder().toJson(queryResult);
			} else {
				return null;
			}

		} else if ("cmc.disOrder.getOrderDaySeq".equals(channelApiCode)) {
			// For a day-sequence lookup, the order_id inside data is returned as a string.
			Map<String, Object> dataMap = (Map<String, Object>) mtOrderMap.get("data");
			if (MapUtil.isEmpty(dataMap)) {
				logger.error(SYS_CODE + ".queryReconciliation.json.map",
						"=:=" + json + "=:=" + sendhttpParam.toString() + "=:=" + channelApiCode + "=:=" + url);
				return null;
			}
			String order_id = String.valueOf(dataMap.get("order_id"));
			if (StringUtils.isNotBlank(order_id)) {
				return order_id;
			}
		} else if ("cmc.disOrder.saveStoreNotice".equals(channelApiCode)) {
			// Store notices need no reply handling and fall through to null.
			;
		}
		return null;
	}

	/**
	 * 评价处理
	 * 
	 * @param comment_list
	 * @param disChannel
	 * @return
	 */
	private List<ResChannelsendDomain> buildResChannelsend(List<Map<String, Object>> comment_list,
			DisChannel disChannel, String memberCcode, String memberCname) {
		// Turns channel comment maps into evaluation send records; each comment becomes one goods
		// evaluation with up to four scored items, all marked "add" for saving.
		if (ListUtil.isEmpty(comment_list)) {
			logger.error(SYS_CODE + ".buildResChannelsend.", "comment_list is " + comment_list);
			return null;
		}
		// Comment times are parsed as date-only yyyy-MM-dd; a time that does not parse is printed
		// and leaves the evaluation date unset.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<ResChannelsendDomain> resChannelsendDomainList = new ArrayList<>();
		// The template gives the display name for each score key, so adding a score type needs an
		// entry here as well.
		Map<String, String> templateMap = this.fetchTemplate();
		for (Map<String, Object> map : comment_list) {
			ResEvaluateGoodsDomain resEvaluateGoodsDomain = new ResEvaluateGoodsDomain();
			// comment_content, comment_id, praise_food_list and comment_pictures are read with
			// toString, so every comment map must contain them.
			resEvaluateGoodsDomain.setEvaluateGoodsContent(map.get("comment_content").toString());
			resEvaluateGoodsDomain.setEvaluateGoodsOcode(map.get("comment_id").toString());
			resEvaluateGoodsDomain.setSkuName(map.get("praise_food_list").toString());
			resEvaluateGoodsDomain.setEvaluateGoodsImgs(map.get("comment_pictures").toString());
			String comment_time = null == map.get("comment_time") ? null : (String) map.get("comment_time");
			if (null != comment_time) {
				try {
					resEvaluateGoodsDomain.setEvaluateGoodsDate(sdf.parse(comment_time));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			resEvaluateGoodsDomain.setEvaluateGoodsType("order");
			defaultEvaluateGoods(resEvaluateGoodsDomain, disChannel, memberCcode, memberCname);
			// 评价项处理
			List<ResEvaluateScopeDomain> resEvaluateScopeDomains = new ArrayList<>();
			// Scores are cast straight to Integer, so the JSON binder must produce Integer values
			// for these keys; a missing score is passed on as null.
			Integer order = null == map.get("order_comment_score") ? null : (Integer) map.get("order_comment_score");
			Integer food = null == map.get("food_comment_score") ? null : (Integer) map.get("food_comment_score");
			Integer delivery = null == map.get("delivery_comment_score") ? null
					: (Integer) map.get("delivery_comment_score");
			Integer packing = null == map.get("packing_score") ? null : (Integer) map.get("packing_score");
			// The order-level, goods, delivery and packing scores are added in that order, each
			// through defaultEvaluateScope with the scope type "order".
			defaultEvaluateScope(resEvaluateScopeDomains, disChannel, order, "order_comment_score",
					templateMap.get("order_comment_score"), "order");
			defaultEvaluateScope(resEvaluateScopeDomains, disChannel, food, "food_comment_score",
					templateMap.get("food_comment_score"), "order");
			defaultEvaluateScope(resEvaluateScopeDomains, disChannel, delivery, "delivery_comment_score",
					templateMap.get("delivery_comment_score"), "order");
			defaultEvaluateScope(resEvaluateScopeDomains, disChannel, packing, "packing_score",
					templateMap.get("packing_score"), "order");

			resEvaluateGoodsDomain.setEvaluateScopeList(resEvaluateScopeDomains);
			resChannelsendDomainList.add(makeResChannelsend(resEvaluateGoodsDomain, "add"));
		}
		return resChannelsendDomainList;
	}

	/**
	 * Maps each comment score key to the label used as its evaluation item name.
	 */
	private Map<String, String> fetchTemplate() {
		Map<String, String> map = new HashMap<>();
		map.put("delivery_comment_score", "配送服务");
		map.put("order_comment_score", "订单评价");
		map.put("food_comment_score", "商品评价");
		map.put("packing_score", "包装");
		return map;

	}

	/**
	 * Map<String,Object> 转换成 Map<String,String>
	 * 
	 * @param map
	 * @return
	 */
	public Map<String, String> convert(Map<String, Object> map) {
		// Copies every entry, turning values into text with String.valueOf, so a null value
		// becomes "null" and a number such as 12 becomes "12".
		Map<String, String> strMap = new HashMap<>();
		for (String key : map.keySet()) {
			strMap.put(key, String.valueOf(map.get(key)));
		}
		return strMap;
	}

	/**
	 * 创建订单
	 * @param param
	 * @param disChannel
	 * @return
	 */
	private DisContractDomain createOrder(Map<String, Object> param, DisChannel disChannel) {
		// Wraps makeOrder so that any exception while building is logged and reported as null.
		if (MapUtil.isEmpty(param)) {
			return null;
		}
			try {
				return makeOrder(param, disChannel);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".createOrder.e", e);
			}
		
		return null;
	}

	/**
	 * Turns a seconds timestamp string into a Date, or into formatted text when format is given;
	 * appending "000" turns seconds into milliseconds, so "1000000000" becomes 1000000000000 ms.
	 */
	public static Object timeStamp2Date(String seconds, String format) {
		// Empty input, the literal "null" and strings shorter than ten characters all return null.
		if (StringUtil.isEmpty(seconds) || seconds.equals("null") || seconds.length() < 10) {
			return null;
		}
		if (StringUtil.isEmpty(format)) {
			return new Date(Long.valueOf(seconds + "000"));
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(Long.valueOf(seconds + "000")));
	}

	public static void main(String[] args) {
	}

	/**
	 * 时间毫秒戳处理
	 * 
	 * @param millSec
	 * @return
	 */
	private Date transferLongToDate(Long millSec) {
		try {
			// A null millSec fails while unboxing inside the try, and the catch turns that into a
			// null result.
			Date date = new Date(millSec);
			return date;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Adds up the reduce_fee values of all extras and treats a missing fee as 0.0; for example
	 * fees 2.5 and 1.5 plus one entry without a fee give 4.0.
	 */
	private double buildExtras(List<Map<String, Object>> listExtras) {
		if (ListUtil.isEmpty(listExtras)) {
			return 0.0;
		}
		double reduceFee = 0.0;
		for (Map<String, Object> map : listExtras) {
			Double fee = map.get("reduce_fee") == null ? 0.0 : (Double) map.get("reduce_fee");
			reduceFee += fee;
		}
		return reduceFee;
	}

	/**
	 * 根据订单号和租户编号获取单据信息
	 *
	 * @param contractBillcode
	 *            订单号
	 * @param tenantCode
	 *            租户编号
	 * @return
	 */
	protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
		// Looks up a contract through the "oc.contract.getContractByCode" API, passing the code
		// and tenant as a JSON string under the key map; blank arguments return null without a
		// call.
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return this.getForObject(apiCode, OcContractReDomain.class, paramMap);
	}

	/**
	 * Counts the promotion lines in an extras JSON list: only entries of type 23 with a non-blank
	 * remark are counted, keyed by the remark text.
	 */
	private Map<String, Integer> buildExtrasPm(String extras) {
		if (StringUtils.isBlank(extras)) {
			return null;
		}
		List<Map<String, Object>> listExtras = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
				.getJsonToList(extras, Map.class);
		if (ListUtil.isEmpty(listExtras)) {
			return null;
		}
		Map<String, Integer> remarkMap = new HashMap<>();
		String remark = null;
		for (Map<String, Object> map : listExtras) {
			if (null == map.get("type")) {
				continue;
			}
			if ((Integer) map.get("type") == 23) {
				// 获取备注
				remark = (String) map.get("remark");
				if (StringUtils.isBlank(remark)) {
					continue;
				}
				int n = 1;

				try {
					// The count is the last character of the remark, for example "giftA2" gives 2;
					// if that character is not a digit the error is logged and the count stays 1.
					n = Integer.parseInt(remark.substring(remark.length() - 1));
				} catch (NumberFormatException e) {
					logger.error(SYS_CODE + " buildExtrasPm：", extras, e);
				}

				// A repeated remark adds to its earlier count, so "giftA2" seen twice gives 4.
				if (remarkMap.containsKey(remark)) {
					n += remarkMap.get(remark);
				}
				remarkMap.put(remark, n);
			}
		}
		return remarkMap;
	}
	/**
	 * Builds a DisContractDomain from an order map with f-prefixed keys; it returns null when
	 * fBillNo is missing, when the bill number is already stored, or when a date cannot be parsed.
	 */
	private DisContractDomain makeOrder(Map<String, Object> map,DisChannel disChannel) {
		if (null == map || null == disChannel) {
			return null;
		}

		Map<String, Object> ReturnMap = new HashMap<>();
		DisContractDomain ocContractDomain = new DisContractDomain();
		ocContractDomain.setContractType("00"); // 单证类型 默认00
		// ReturnMap only collects a message here and is never returned, so callers see only the
		// null result.
		if (null == map.get("fBillNo")) {
			ReturnMap.put("errmsg", "订单号为空:参数异常,无法再次导入!");
			return null;
		}
		String tenantCode = (String) map.get("tenantCode");
		ocContractDomain.setContractBillcode((String) map.get("fBillNo"));
		ocContractDomain.setContractNbillcode((String) map.get("fBillNo"));// 外部业务编号

		ocContractDomain.setTenantCode((String) map.get("tenantCode"));// 行业标识(租户标识)
		// The existence check uses the tenantCode from the map; callers such as saveOrderParam
		// fill it in from the channel when it is absent.
		OcContractReDomain orderByCode = getOrderByCode(ocContractDomain.getContractBillcode(), tenantCode);
		if (null != orderByCode) {
			logger.error(SYS_CODE + ".makeOrder.contractBillcode", ocContractDomain.getContractBillcode());
			ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "已存在,无法再次导入!");
			return null;
		}
		try {
			// Both dates must use yyyy-MM-dd HH:mm:ss; any parse error makes the whole order null.
			if (null != map.get("fOptDateTime")) {// 单据日期
				String fOptDateTime = (String) map.get("fOptDateTime");// 2015-04-19
																		// 00:00:00
																		// 日期格式定死
				Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fOptDateTime);
				ocContractDomain.setGmtUse(date1);
			}
            if (null != map.get("fDistillTime")) {
                String fDistillTime = (String) map.get("fDistillTime");// 2015-04-19
																		// 00:00:00
																		// 日期格式定死
				Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fDistillTime);
				ocContractDomain.setContractEffectivedate(date1);// 有效期
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.contractBillcode.Exception", e);
			ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
			return null;
		}

		ocContractDomain.setContractPumode((String) map.get("fDeliverMode")); // 提货方式
		ocContractDomain.setMemberBname((String) map.get("fShopNo"));
		ocContractDomain.setMemberBcode((String) map.get("fReserveShopNo"));
		ocContractDomain.setGoodsReceiptArrdess((String) map.get("fAddress")); // 送货/自提地址
		// memberBname is set twice, so fClientName overwrites fShopNo whenever both calls run,
		// even when fClientName is null.
		ocContractDomain.setMemberBname((String) map.get("fClientName"));// 客户名称
		ocContractDomain.setGoodsReceiptPhone((String) map.get("fPhone")); // 客户电话
		ocContractDomain.setDataState((Integer) map.get("fState")); // 订单状态
		ocContractDomain.setDataStatestr((String) map.get("fAssistSign"));

		if (null != map.get("fSourceType")) {
			ocContractDomain.setGoodsClass(map.get("fSourceType").toString());
		}
		if (null != map.get("fPayMoney")) {
			Object object = map.get("fPayMoney");
			// fPayMoney is parsed through its text form, so Integer, Double or String values all
			// produce a BigDecimal.
			ocContractDomain.setDataBmoney(new BigDecimal(object.toString()));
		}
		ocContractDomain.setPtradeSeqno((String) map.get("fPayModeNo"));
		Object fPayMoneyList1 = map.get("fPayMoneyList");
		List<DisContractSettlDomain> settlList = new ArrayList<DisContractSettlDomain>();
		if (null != fPayMoneyList1) {
			// fPayMoneyList is serialised to JSON and read back so that each payment becomes a
			// plain map, whatever object type the binder first produced.
			List<Map<String, Object>> list = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
					.getJsonToList(JsonUtil.buildNormalBinder().toJson(fPayMoneyList1), Map.class);

			if (ListUtil.isNotEmpty(list)) {
				for (Map map1 : list) {
					DisContractSettlDomain ocContractSettlDomain = new DisContractSettlDomain();
					ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());// 租户编码
					ocContractSettlDomain.setContractBillcode(ocContractDomain.getContractBillcode());// 单证号
					// Each payment sets both the settlement pmoney and gmoney to fPayMoney and
					// keeps fPayModeNo as the balance text; this list may later be replaced by the
					// one from poi_receive_detail.
					if (null != map1.get("fPayMoney")) {
						Object object = map1.get("fPayMoney");
						ocContractSettlDomain.setContractSettlPmoney(new BigDecimal(object.toString()));
						ocContractSettlDomain.setContractSettlGmoney(new BigDecimal(object.toString()));
					}
					if (null != map1.get("fPayModeNo")) {
						Object object = map1.get("fPayModeNo");
						ocContractSettlDomain.setContractSettlBlance(object.toString());
					}
					settlList.add(ocContractSettlDomain);
				}
				ocContractDomain.setOcContractSettlList(settlList);
			}
		}

		ocContractDomain.setContractRemark((String) map.get("fRemark"));// 备注信息
		if (null != map.get("fPostFee")) {
			ocContractDomain.setGoodsLogmoney(new BigDecimal(map.get("fPostFee").toString()));
		}


		Object fVipId = map.get("fVipId");
		if (null != fVipId) {
			// When fVipId is present it overwrites the memberBcode taken from fReserveShopNo.
			ocContractDomain.setMemberBcode(fVipId.toString());
		}

		// 商品
		Object details = map.get("details");


		List<DisContractGoodsDomain> goodsList = new ArrayList<DisContractGoodsDomain>();
		if (null != details) {

		// Detail lines go through the same JSON round-trip; each becomes one goods line in a
		// single package.
		List<Map<String, Object>> list = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(details), Map.class);

		for (Map map1 : list) {
			DisContractGoodsDomain ocContractGoodsDomain = new DisContractGoodsDomain();

			ocContractGoodsDomain.setSkuBarcode((String) map1.get("fBarCode"));

			ocContractGoodsDomain.setSkuCode((String) map1.get("fInvId"));
            ocContractGoodsDomain.setSkuNo((String)map1.get("fInvNo"));
			// The goods code uses the last non-null of fBarCode, fInvId and fInvNo, so fInvNo wins
			// when it is present.
			if (null != map1.get("fBarCode")) {
				ocContractGoodsDomain.setGoodsCode((String) map1.get("fBarCode"));//商品编码
			}
			if (null != map1.get("fInvId")) {
				ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvId"));//商品编码
			}
			if (null != map1.get("fInvNo")) {
				ocContractGoodsDomain.setGoodsCode((String)map1.get("fInvNo"));//商品编码
			}

			ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());

			// A missing fBillQty gives quantity zero, which also makes the computed line amounts
			// zero.
			if (null != map1.get("fBillQty")) {
				String fBillQty = map1.get("fBillQty").toString();
				ocContractGoodsDomain.setGoodsCamount(new BigDecimal(fBillQty));
				ocContractGoodsDomain.setGoodsNum(new BigDecimal(fBillQty));
			} else {
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}

			// The line amount is unit price times quantity, for example 3.5 times 2 gives 7.0,
			// unless fDiscount_amount overrides it below.
			if (null != map1.get("fMoney")) {
				String fMoney = map1.get("fMoney").toString();
				ocContractGoodsDomain.setPricesetNprice(new BigDecimal(fMoney));//单价
				ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getPricesetNprice()
						.multiply(ocContractGoodsDomain.getGoodsNum()));
			}

			// The in-amount uses the market price times quantity, and falls back to zero when
			// there is no fStdSprice.
			if (null != map1.get("fStdSprice")) {
				String fStdSprice = map1.get("fStdSprice").toString();

				ocContractGoodsDomain.setPricesetMakeprice(new BigDecimal(fStdSprice));// 市场价
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetMakeprice()
						.multiply(ocContractGoodsDomain.getGoodsNum()));
			} else {
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if (null != map1.get("fUnitName")) {
				String fUnitName = map1.get("fUnitName").toString();
			}
			ocContractGoodsDomain.setGoodsRemark((String) map1.get("fLineRemark"));// 商品备注
			// fDiscount_amount replaces the computed line amount outright.
			if (null != map1.get("fDiscount_amount")) {
				String fDiscount_amount = map1.get("fDiscount_amount").toString();
				ocContractGoodsDomain.setContractGoodsMoney(new BigDecimal(fDiscount_amount));
			}
			goodsList.add(ocContractGoodsDomain);
		}

			// The package built from details is not copied from the contract; it only holds the
			// goods list.
			List<DisPackageDomain> packageDomains = new ArrayList<DisPackageDomain>();
			final DisPackageDomain packageDomain = new DisPackageDomain();
			packageDomain.setContractGoodsList(goodsList);
			packageDomains.add(packageDomain);
			ocContractDomain.setPackageList(packageDomains);
		}

		if (null == ocContractDomain) {
			logger.error(SYS_CODE + ".sendSaveBusOrder.ocContractDomain", map.get("BIZ_CONTENT"));
			ReturnMap.put("errmsg", "订单号:" + ocContractDomain.getContractBillcode() + "参数异常,无法再次导入!");
			return null;
		}
		

		// If the order also carries a URL-encoded detail list in the other field layout,
		// makeDisPackageDomain builds a package from it, and that package replaces the one built
		// above when it is non-empty.
		String detail = decodeParam((String) map.get("detail"));
		List<Map<String, Object>> detailList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder()
				.getJsonToList(detail, Map.class); // 订单明细

		// getContractActives supplies the per-SKU benefit JSON used to find original prices.
		List<DisPackageDomain> disPackageDomains = makeDisPackageDomain(detailList,
				ocContractDomain,ocContractDomain.getContractActives());
		if (ListUtil.isNotEmpty(disPackageDomains)) {
			ocContractDomain.setPackageList(disPackageDomains);
		}
		
	
		// This runs after makeDisPackageDomain, so total_weight, or ONE when it is missing,
		// replaces the summed package weight.
		ocContractDomain.setGoodsWeight(null == map.get("total_weight") ? BigDecimal.ONE
				: new BigDecimal(map.get("total_weight").toString()));
		ocContractDomain.setDataBweight(null == map.get("total_weight") ? BigDecimal.ONE
				: new BigDecimal(map.get("total_weight").toString()));

		// A poi_receive_detail block replaces any settlement list taken from fPayMoneyList with
		// the five typed settlement lines.
		String poi_receive_detail = decodeParam((String) map.get("poi_receive_detail"));
		List<DisContractSettlDomain> ocContractSettlList = makeocContractSettlList(ocContractDomain,
				poi_receive_detail);
		if (null != ocContractSettlList) {
			ocContractDomain.setOcContractSettlList(ocContractSettlList);
		}

		return ocContractDomain;
	}

	/**
	 * Prepares a URL-encoded JSON parameter: blank input gives null, and the decoded result has
	 * emoji removed by EmojiUtil.
	 */
	private String decodeParam(String detail) {
		if (StringUtils.isBlank(detail)) {
			logger.error(SYS_CODE + ".decodeParam.detail");
			return null;
		}
		// Before decoding, each '%' not followed by two hex digits becomes "%25", so "50%off"
		// decodes back to "50%off" instead of failing; if decoding still throws, the text from
		// before decoding is kept.
		try {
			// 特殊字符出现乱码的情况
			detail = detail.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
			detail = URLDecoder.decode(detail, "UTF-8");
		} catch (Exception e) {
			logger.error(SYS_CODE + ".decodeParam.e", e);
		}
		return EmojiUtil.filterEmoji(detail);
	}

	/**
	 * Builds five settlement lines from the amounts in the poi_receive_detail JSON; a blank detail
	 * returns null so the caller keeps the existing list.
	 */
	private List<DisContractSettlDomain> makeocContractSettlList(DisContractDomain disContractDomain,
			String poi_receive_detail) {
		if (StringUtils.isBlank(poi_receive_detail)) {
			logger.error(
					SYS_CODE + ".makeocContractSettlList.poi_receive_detail.null" + disContractDomain.getContractNbbillcode());
			return null;
		}
		List<DisContractSettlDomain> settlList = new ArrayList<>();

		DisContractSettlDomain onlinePaymentSet = new DisContractSettlDomain();
		DisContractSettlDomain wmPoiReceiveCentSet = new DisContractSettlDomain();
		DisContractSettlDomain foodShareFeeChargeByPoiSet = new DisContractSettlDomain();
		DisContractSettlDomain actOrderChargeByMtSet = new DisContractSettlDomain();
		DisContractSettlDomain actOrderChargeByPoiSet = new DisContractSettlDomain();

		try {
			// Each line starts as a property copy of the contract, so tenant and bill codes come
			// with it; a failed copy is only logged.
			BeanUtils.copyAllPropertys(onlinePaymentSet, disContractDomain);
			BeanUtils.copyAllPropertys(wmPoiReceiveCentSet, disContractDomain);
			BeanUtils.copyAllPropertys(foodShareFeeChargeByPoiSet, disContractDomain);
			BeanUtils.copyAllPropertys(actOrderChargeByMtSet, disContractDomain);
			BeanUtils.copyAllPropertys(actOrderChargeByPoiSet, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
		}

		// Each amount is read as Integer cents and a missing one counts as 0.
		Map<String, Object> poiMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(poi_receive_detail, String.class,
				Object.class);

		// 实际支付的订单总金额-线上支付
		Integer onlinePayment = (Integer) poiMap.get("onlinePayment");
		onlinePayment = null == onlinePayment ? 0 : onlinePayment;
		BigDecimal onlinePaymentBig = new BigDecimal(onlinePayment);
		onlinePaymentSet.setContractSettlType(YzConstants.CONTRACTSETTLTYPE_6);
		onlinePaymentSet.setContractSettlOpemo("实际支付的订单总金额");
		// Cents become currency by dividing by 100, for example 1250 gives 12.5; division by 100
		// always gives an exact decimal.
		onlinePaymentSet.setContractSettlGmoney(onlinePaymentBig.divide(new BigDecimal(100)));// 结算应付款
		onlinePaymentSet.setContractSettlPmoney(onlinePaymentBig.divide(new BigDecimal(100)));
		settlList.add(onlinePaymentSet);

		// 商家应收款
		Integer wmPoiReceiveCent = (Integer) poiMap.get("wmPoiReceiveCent");
		wmPoiReceiveCent = null == wmPoiReceiveCent ? 0 : wmPoiReceiveCent;
		BigDecimal wmPoiReceiveCentBig = new BigDecimal(wmPoiReceiveCent);
		wmPoiReceiveCentSet.setContractSettlType(YzConstants.CONTRACTSETTLTYPE_7);
		wmPoiReceiveCentSet.setContractSettlOpemo("商家应收款");
		wmPoiReceiveCentSet.setContractSettlGmoney(wmPoiReceiveCentBig.divide(new BigDecimal(100)));// 结算应付款
		wmPoiReceiveCentSet.setContractSettlPmoney(wmPoiReceiveCentBig.divide(new BigDecimal(100)));
		settlList.add(wmPoiReceiveCentSet);

		// 平台服务费
		Integer foodShareFeeChargeByPoi = (Integer) poiMap.get("foodShareFeeChargeByPoi");
		foodShareFeeChargeByPoi = null == foodShareFeeChargeByPoi ? 0 : foodShareFeeChargeByPoi;
		BigDecimal foodShareFeeChargeByPoiBig = new BigDecimal(foodShareFeeChargeByPoi);
		foodShareFeeChargeByPoiSet.setContractSettlType(YzConstants.CONTRACTSETTLTYPE_8);
		foodShareFeeChargeByPoiSet.setContractSettlOpemo("平台服务费");
		foodShareFeeChargeByPoiSet.setContractSettlGmoney(foodShareFeeChargeByPoiBig.divide(new BigDecimal(100)));// 结算应付款
		foodShareFeeChargeByPoiSet.setContractSettlPmoney(foodShareFeeChargeByPoiBig.divide(new BigDecimal(100)));
		settlList.add(foodShareFeeChargeByPoiSet);

		// 美团承担的活动费用
		List<Map<String, Object>> actOrderChargeByMtList = (List<Map<String, Object>>) poiMap.get("actOrderChargeByMt");
		Integer actOrderChargeByMtMoney = 0;
		// The platform-borne promotion cost is the sum of moneyCent over all entries, for example
		// 300 and 150 give 450 cents, which is 4.5.
		if (ListUtil.isNotEmpty(actOrderChargeByMtList)) {
			for (Map<String, Object> actOrderChargeByMt : actOrderChargeByMtList) {
				actOrderChargeByMtMoney += (Integer) actOrderChargeByMt.get("moneyCent");
			}
		}

		BigDecimal actOrderChargeByMtMoneyBig = new BigDecimal(actOrderChargeByMtMoney);
		actOrderChargeByMtSet.setContractSettlType(YzConstants.CONTRACTSETTLTYPE_9);
		actOrderChargeByMtSet.setContractSettlOpemo("美团承受的活动费用");
		actOrderChargeByMtSet.setContractSettlGmoney(actOrderChargeByMtMoneyBig.divide(new BigDecimal(100)));// 结算应付款
		actOrderChargeByMtSet.setContractSettlPmoney(actOrderChargeByMtMoneyBig.divide(new BigDecimal(100)));
		settlList.add(actOrderChargeByMtSet);

		// 商家承受的活动费用
		Integer actOrderChargePoiMtMoney = 0;
		List<Map<String, Object>> actOrderChargeByPoiList = (List<Map<String, Object>>) poiMap.get("actOrderChargeByPoi");
		if (ListUtil.isNotEmpty(actOrderChargeByPoiList)) {
			for (Map<String, Object> actOrderChargeByPoi : actOrderChargeByPoiList) {
				actOrderChargePoiMtMoney += (Integer) actOrderChargeByPoi.get("moneyCent");
			}
		}

		BigDecimal actOrderChargePoiMtMoneyBig = new BigDecimal(actOrderChargePoiMtMoney);
		// This line takes type YzConstants.contractsettltype_10, which the reconciliation pass
		// reads as "10" for merchant-borne promotion cost.
		actOrderChargeByPoiSet.setContractSettlType(YzConstants.contractsettltype_10);
		actOrderChargeByPoiSet.setContractSettlOpemo("商家承受的活动费用");
		actOrderChargeByPoiSet.setContractSettlGmoney(actOrderChargePoiMtMoneyBig.divide(new BigDecimal(100)));// 结算应付款
		actOrderChargeByPoiSet.setContractSettlPmoney(actOrderChargePoiMtMoneyBig.divide(new BigDecimal(100)));
		settlList.add(actOrderChargeByPoiSet);
		// The finished list is logged at error level as JSON.
		logger.error(SYS_CODE + ".makeocContractSettlList.settlList",  JsonUtil.buildNonDefaultBinder().toJson(settlList));
		return settlList;
	}


	/**
	 * Wraps all detail lines into one package that is first copied from the contract, then writes
	 * the package's count, weight and amount back to the contract.
	 */
	private List<DisPackageDomain> makeDisPackageDomain(List<Map<String, Object>> goodsDetail,
			DisContractDomain disContractDomain,String skuBenefitDetail) {
		if (ListUtil.isEmpty(goodsDetail)) {
			logger.error(SYS_CODE + ".makeDisPackageDomain.goodsDetail", " is null");
			return null;
		}
		List<DisPackageDomain> rePagList = new ArrayList<DisPackageDomain>();
		DisPackageDomain pag = new DisPackageDomain();// 默认一个包裹
		BigDecimal goodsWeight = BigDecimal.ZERO;
		BigDecimal goodsNum = BigDecimal.ZERO;
		try {
			// The copy gives the package the contract's codes, which makeDisContractGoodsDomain
			// then copies into each goods line.
			BeanUtils.copyAllPropertys(pag, disContractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeDisPackageDomain.e", e);
		}
		// makeDisContractGoodsDomain sets the package totals as a side effect, and they are read
		// back just below.
		List<DisContractGoodsDomain> goodsList = makeDisContractGoodsDomain(goodsDetail, pag, disContractDomain,skuBenefitDetail);
		goodsNum = goodsNum.add(pag.getGoodsNum() == null ? BigDecimal.ZERO : pag.getGoodsNum());
		goodsWeight = goodsWeight.add(pag.getGoodsWeight() == null ? BigDecimal.ZERO : pag.getGoodsWeight());
		pag.setContractGoodsList(goodsList);
		rePagList.add(pag);
		disContractDomain.setGoodsNum(goodsNum);
		disContractDomain.setDataBnum(goodsNum);// 商品数量
		disContractDomain.setGoodsWeight(goodsWeight);
		disContractDomain.setDataBweight(goodsWeight);// 商品重量
		// The contract's goods money is the package's in-money, which makeDisContractGoodsDomain
		// sets to the sum of selling price times quantity.
		disContractDomain.setGoodsMoney(pag.getGoodsInmoney());



		return rePagList;
	}

	/**
	 * Finds the originPrice of the first benefit entry whose sku_id equals skuId; with no match,
	 * or blank input, the result is zero.
	 */
	private BigDecimal buildSkuBenefitDetail(String skuId,String skuBenefitDetail){
		if(StringUtils.isBlank(skuId)||StringUtils.isBlank(skuBenefitDetail)){
			return BigDecimal.ZERO;
		}
		List<Map<String,Object>> skuBenefitDetailList = JsonUtil.buildNormalBinder().getJsonToList(skuBenefitDetail, Map.class);
		if(ListUtil.isEmpty(skuBenefitDetailList)){
			return BigDecimal.ZERO;
		}
		Double totalOriginPrice = 0.0;
		for(Map<String, Object> benefitMap:skuBenefitDetailList){
			// 按sku_id匹配商品原价
			if(skuId.equals(benefitMap.get("sku_id"))){
				totalOriginPrice = (Double)benefitMap.get("originPrice");
				return totalOriginPrice == null ? BigDecimal.ZERO : BigDecimal.valueOf(totalOriginPrice);
			}
		}
		// When no entry matches, the result is still 0.0.
		return BigDecimal.valueOf(totalOriginPrice);
	}

	/**
	 * Builds one goods line per channel item, plus zero-priced gift lines for matching promotion
	 * remarks, and stores the package totals on disPackageDomain.
	 */
	private  List<DisContractGoodsDomain>  makeDisContractGoodsDomain(List<Map<String, Object>> items,
			DisPackageDomain disPackageDomain, DisContractDomain disContractDomain,String skuBenefitDetail) {
		if (ListUtil.isEmpty(items)) {
			logger.error(SYS_CODE + ".makeDisContractGoodsDomain.items");
			return null;
		}

		List<DisContractGoodsDomain> goodsDomainList = new ArrayList<>();
		DisContractGoodsDomain disContractGoodsDomain = null;

		BigDecimal goodsMoney = BigDecimal.ZERO;// 3.订单金额 订单
		// 总金额=商品单价*商品数量之和+调整费用；（界面展示 实收金额=总金额 -优惠金额）
		BigDecimal goodsInmoney = BigDecimal.ZERO;// 1.进货金额
		BigDecimal goodsPef = BigDecimal.ZERO;// 1.执行金额 原单价
		BigDecimal packageGoodsWeight = BigDecimal.ZERO; // 包裹对应 商品重量
		BigDecimal packageGoodsNum = BigDecimal.ZERO; // 包裹对应 商品数量
		DisContractGoodsDomain dcd = null;
		// 做活动时 活动内的商品在extras字段内会自动生成一条数据，text,code不知道如何生成
		// 拿到备注和商品名称，根据商品名称拿到商品的编码,将商品名字，编码作为附加商品，并将此商品的进货金额设成0,
		// type表示23，表示商品促销的信息
		String extrasInfo = disContractDomain.getContractExtinfo();
		// remarkMap stays null when the contract has no extras, and then no gift lines are added.
		Map<String, Integer> remarkMap = null;

		if (StringUtils.isNotBlank(extrasInfo)) {
			remarkMap = buildExtrasPm(extrasInfo);
		}


		for (Map<String, Object> oGoodsItem : items) {
			disContractGoodsDomain = new DisContractGoodsDomain();
			// Each line starts as a copy of the package so it carries the contract and tenant
			// codes.
			try {
				BeanUtils.copyAllPropertys(disContractGoodsDomain, disPackageDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".makeDisContractGoodsDomain.e", e);
			}

			// The local SKU code is only looked up when the contract has a memberCcode; without
			// one the line keeps whatever code the copy gave it.
			if (StringUtils.isNotBlank(disContractDomain.getMemberCcode())) {
				GoodsBean goodsBean = this.getResourceBySkuNo((String) oGoodsItem.get("sku_id"),
						disContractDomain.getMemberCode(), disContractDomain.getMemberCcode(),
						disContractDomain.getChannelCode(), disContractDomain.getTenantCode());
				if (null != goodsBean) {
					if (null != goodsBean.getRsSku()) {
						disContractGoodsDomain.setSkuCode(goodsBean.getRsSku().getSkuCode());
					}
				}
			}
			
			// sku_id is stored as both the SKU number and the external SKU code; a missing sku_id
			// becomes the text "null".
			String skuId = String.valueOf(oGoodsItem.get("sku_id"));
			disContractGoodsDomain.setSkuNo(skuId);
			disContractGoodsDomain.setSkuEocode(skuId);
			
			disContractGoodsDomain.setGoodsEocode(String.valueOf(oGoodsItem.get("app_food_code")));						// 商品编号， 用作外部编码
			disContractGoodsDomain.setGoodsName((String) oGoodsItem.get("food_name"));
			
			disContractGoodsDomain.setSkuName((String) oGoodsItem.get("food_name"));		

			disContractGoodsDomain.setContractGoodsGtype("0");

			// 商品金额 单价+属性价格
			disContractGoodsDomain.setContractGoodsPrice(BigDecimal.valueOf((Double) oGoodsItem.get("price")));
			// 商品数量
			BigDecimal goodsNum = new BigDecimal(String.valueOf(oGoodsItem.get("quantity")));

			// price must be a Double in the parsed JSON; quantity is parsed from its text, so 2
			// and "2" both work.
			disContractGoodsDomain.setGoodsCamount(goodsNum);
			disContractGoodsDomain.setGoodsNum(goodsNum);

			// 进货单价
			BigDecimal totalOriginPrice = disContractGoodsDomain.getContractGoodsPrice();
			// A positive original price from the benefit detail replaces the selling price as the
			// purchase price; zero or no match keeps the selling price.
			if(StringUtils.isNotBlank(skuBenefitDetail)){
                BigDecimal oldtotalOriginPrice = buildSkuBenefitDetail(skuId,skuBenefitDetail);
                if(null != oldtotalOriginPrice && oldtotalOriginPrice.compareTo(BigDecimal.ZERO)>0){
                    totalOriginPrice = oldtotalOriginPrice;
                }
            }
			// 若原价不存在，则用商品总价作为进货价
			disContractGoodsDomain.setPricesetNprice(totalOriginPrice);
			// For example price 8.0, original price 10.0 and quantity 2 give an in-money of 20 and
			// a goods money of 16.
			disContractGoodsDomain.setContractGoodsInmoney(totalOriginPrice.multiply(goodsNum));
            disContractGoodsDomain.setContractGoodsMoney(disContractGoodsDomain.getContractGoodsPrice().multiply(goodsNum));

			disContractGoodsDomain.setGoodsProtins((String) oGoodsItem.get("food_property"));

			// The null guards make sure every line adds a number to the package totals, with zero
			// for missing values.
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

			if (null == disContractGoodsDomain.getContractGoodsPefinmoney()) {
				disContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			goodsPef = goodsPef.add(disContractGoodsDomain.getContractGoodsPefinmoney());

			if (null == disContractGoodsDomain.getGoodsWeight()) {
				disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}

			packageGoodsWeight = packageGoodsWeight.add(disContractGoodsDomain.getGoodsWeight());
			// Each remark that contains this line's SKU name adds a gift copy whose quantity is
			// the remark's count and whose prices and amounts are all zero.
			if (MapUtil.isNotEmpty(remarkMap)) {// 附加商品
				for (String remark : remarkMap.keySet()) {
					if (StringUtils.isNotBlank(remark)) {
						if (remark.contains(disContractGoodsDomain.getSkuName())) {
							dcd = new DisContractGoodsDomain();
							try {
								BeanUtils.copyAllPropertys(dcd, disContractGoodsDomain);
							} catch (Exception e) {
								logger.error(SYS_CODE + ".makeDisContractGoodsDomain.e11", e);
							}
							BigDecimal bd = new BigDecimal(remarkMap.get(remark));
							dcd.setGoodsCamount(bd);// 商品数量
							dcd.setGoodsNum(bd);// 商品数量
							dcd.setContractGoodsInmoney(BigDecimal.ZERO);
							dcd.setContractGoodsMoney(BigDecimal.ZERO); // 实收金额
							dcd.setContractGoodsPrice(BigDecimal.ZERO); // 单价
							dcd.setPricesetNprice(BigDecimal.ZERO); // 进货单价
							dcd.setContractGoodsGtype("1"); // 商品类别
							// The main line gets a fresh goods code from getNo, and the gift line
							// stores that code as its old code, which links the gift to the line
							// it came with.
							disContractGoodsDomain.setContractGoodsCode(
									getNo(null, "DisContractGoods", "disContractGoods", disContractGoodsDomain.getTenantCode()));
							dcd.setContractGoodsOldcode(disContractGoodsDomain.getContractGoodsCode());
							goodsDomainList.add(dcd);

						}
					}
				}
			}


			// A gift line is added to the list before the main line it refers to.
			goodsDomainList.add(disContractGoodsDomain);
		}




		disPackageDomain.setGoodsWeight(packageGoodsWeight);
		disPackageDomain.setGoodsNum(packageGoodsNum);
		disPackageDomain.setMemberBcode(disContractDomain.getMemberBcode()); // 终端业务代表
		disPackageDomain.setMemberBname(disContractDomain.getMemberBname()); // 终端业务代表
		// Package goods money is the original-price total and goods in-money is the selling-price
		// total; with the figures above, 20 and 16.
		disPackageDomain.setGoodsMoney(goodsInmoney); // 订单金额
		disPackageDomain.setPricesetRefrice(goodsPef); // 单价
		// The difference is selling total minus original total, so 16 minus 20 gives -4 for a
		// discount.
		disPackageDomain.setGoodsPmoney(goodsMoney.subtract(goodsInmoney));// 规格 优惠
																			// 等于
																			// 金额
																			// -PayMoney;
		disPackageDomain.setGoodsInmoney(goodsMoney); // 实收金额

		return goodsDomainList;
	}

	/**
	 * Convenience overload that adds a contract property with no second value.
	 */
	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue,
			String contractproName) {
		this.setContractPro(disContractDomain, contractproKey, contractproValue, contractproName, null);
	}

	/**
	 * Builds a property record and attaches it; a null contract or a blank key, value or name adds
	 * nothing.
	 */
	private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue,
			String contractproName, String contractproValue1) {
		if (null == disContractDomain) {
			return;
		}
		if (StringUtils.isBlank(contractproKey) || StringUtils.isBlank(contractproValue)
				|| StringUtils.isBlank(contractproName)) {
			return;
		}
		DisContractproDomain contractproDomain = new DisContractproDomain();
		contractproDomain.setContractproKey(contractproKey);
		contractproDomain.setContractproValue(contractproValue);
		contractproDomain.setContractproName(contractproName);
		contractproDomain.setContractproValue1(contractproValue1);
		this.setContractPro(disContractDomain, contractproDomain);
	}

	/**
	 * Creates the contract's property list on first use, so callers never have to create it
	 * themselves.
	 */
	private void setContractPro(DisContractDomain disContractDomain, DisContractproDomain disContractproDomain) {
		if (null == disContractDomain || null == disContractproDomain) {
			return;
		}
		List<DisContractproDomain> disContractproDomainList = disContractDomain.getOcContractproDomainList();
		if (null == disContractproDomainList) {
			disContractproDomainList = new ArrayList<DisContractproDomain>();
			disContractDomain.setOcContractproDomainList(disContractproDomainList);
		}
		disContractproDomainList.add(disContractproDomain);
	}

	/**
	 * Returns the input map unchanged; this channel needs no extra order parameter building.
	 */
	@Override
	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		return map;
	}

	/**
	 * 判断原因码是否属于需置为状态9的编码
	 * @param isCode
	 * @return
	 */
	private boolean checkIsExist(String isCode) {
		// Reports whether a refund reason code is one of the ten listed codes; saveOrderParam
		// treats those as state 9.
		boolean flag = false;
		List<String> code = new ArrayList<>();
		code.add( "1001" );
		code.add("1002");
		code.add("1101");
		code.add("1102");
		code.add("1103");
		code.add("1201");
		code.add("1202");
		code.add("1203");
		code.add("1204");
		code.add("1301");
		if(code.contains(isCode)){
			flag = true;
		}
		// Every check is logged at error level, with the code and the result.
		logger.error(SYS_CODE+" checkIsExist = ",isCode+" : flag = "+flag);
		return flag;
	}

    /**
     * 回调处理
     *
     * @param channelApiCode
     * @param disChannel
     * @param sendhttpParam
     * @param configMap
     * @param param
     * @return
     */
    @Override
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		// Handles an order callback and always answers with a small JSON body; "ok" is returned
		// for ignored, stale or completed updates, and "error" only when a new order cannot be
		// built.
		logger.error(SYS_CODE+" saveOrderParam = ", channelApiCode+" : flag = " + channelApiCode );
		if(null == sendhttpParam){
			return "{\"data\":\"ok\"}";
		}
		String BIZ_CONTENT =(String)sendhttpParam.get("BIZ_CONTENT");
		// BIZ_CONTENT is the JSON order body; the order id comes from its fBillNo, and a blank id
		// is acknowledged without any work.
		Map<String,Object> Bmap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToObject(BIZ_CONTENT, Map.class);
        String order_id =(String)Bmap.get("fBillNo");
        if(StringUtils.isBlank(order_id)){
            return "{\"data\":\"ok\"}";
        }
        // page_in and reason_code come from the outer request, not from BIZ_CONTENT.
        String  page_in =(String)sendhttpParam.get("page_in");
        String  status = null==Bmap.get("fState") ? null : String.valueOf(Bmap.get("fState"));
        String reason_code = null==sendhttpParam.get("reason_code") ? null :String.valueOf(sendhttpParam.get("reason_code"));

        // An order state of "1" is acknowledged and ignored.
        if("1" .equals(status)){
            return "{\"data\":\"ok\"}";
        }
		// The order is looked up locally by its external bill code, which decides between creating
		// it and updating its state.
		DisContractDomain disContractDomain = this.getContractByNbCode(disChannel.getTenantCode(),order_id,disChannel);
		if(null == disContractDomain){
			// For an unknown order, page_in or a reason code makes it fetch the full order from
			// the channel and save it; if the channel has none, the reply is "订单为空".
			if (StringUtils.isNotBlank(page_in) || StringUtils.isNotBlank(reason_code)) {
				//从保存请求传过来的订单状态需要核对补齐
				disContractDomain = this.getSendOrder(order_id, null, disChannel.getTenantCode());
				if (null == disContractDomain) {
					return "{\"data\":\"订单为空\"}";
				}
				List<DisContractDomain> disContractDomainList = new ArrayList<DisContractDomain>();
				disContractDomainList.add(disContractDomain);
				this.saveOrder(disContractDomainList, disChannel);
			} else if ((null == status || StringUtils.isBlank(status)) && (null == reason_code || StringUtils.isBlank(reason_code))) {
				// With no status and no reason code there is nothing to create, so the callback is
				// just acknowledged.
				logger.error(".saveOrderParam.status is null ", " value: " + sendhttpParam.toString());
				return "{\"data\":\"ok\"}";
			} else {

				logger.error(SYS_CODE+".乱码问题 :", channelApiCode+"=:="+sendhttpParam);
				// The channel's tenant is added only when BIZ_CONTENT has none, because makeOrder
				// uses it for the duplicate check.
				Bmap.putIfAbsent("tenantCode", disChannel.getTenantCode());
				if(creatOrder(disChannel, Bmap)) return "{\"data\":\"ok\"}";

				return "{\"data\":\"error\"}";
			}
			return "{\"data\":\"ok\"}";
		}
		// For a known order, page_in keeps the stored status, so the update below rewrites the
		// current state.
		if (StringUtils.isNotBlank(page_in)) {
			status = disContractDomain.getDataStatestr();
		} else if ((null == status || StringUtils.isBlank(status)) && (null == reason_code || StringUtils.isBlank(reason_code))) {
			logger.error(".saveOrderParam.status is null ", " value: " + sendhttpParam.toString());
			return "{\"data\":\"ok\"}";
		} else if(StringUtils.isEmpty(status) && StringUtils.isEmpty(reason_code)){
			return "{\"data\":\"ok\"}";
		}else{
			// Any of the listed reason codes forces the target status to "9".
			if(checkIsExist(reason_code)){
				status ="9";
			}
			String stateOld  = disContractDomain.getDataStatestr();
			if(StringUtils.isEmpty(stateOld) || StringUtils.isEmpty(status)){
				return "{\"data\":\"ok\"}";
			}
			// States only move forward numerically, for example stored "3" with incoming "2" or
			// "3" is ignored while "5" is applied; both values must be numeric text.
			if(Integer.parseInt(status) <= Integer.parseInt(stateOld)){
				return "{\"data\":\"ok\"}";
			}
		}

		// The channel status is mapped to a local data state through getOrderState; with no
		// mapping, the raw status is used as the state.
		String dataStateStr = this.getOrderState(disChannel.getTenantCode(),disChannel.getChannelCode(),status);
		if(StringUtils.isBlank(dataStateStr) || "null".equals(dataStateStr)){
			dataStateStr = status;
		}
		Integer dataState =Integer.valueOf(dataStateStr);
		Map<String, Object> map = new HashMap<>();
    	map.put("dataStatestr",status);
    	// Status "8" also records the current time as contractDepositdate.
    	if(status.equals("8")){
    		 map.put("contractDepositdate", new Date());//发货时间
		}
		// The raw channel status is kept as dataStatestr next to the mapped numeric state, which
		// the send-side checks and later callbacks compare against.
		this.updateOrder(disChannel.getTenantCode(), order_id, dataState, null, map, disChannel);

		return "{\"data\":\"ok\"}";
	}

	/**
	 * Builds an order from the callback map and saves it only when it has at least one package; it
	 * returns whether it was saved.
	 */
	private boolean creatOrder(DisChannel disChannel, Map<String, Object> sendhttpParam) {
		DisContractDomain disContractDomain = this.createOrder(sendhttpParam,disChannel);
		if(null!=disContractDomain && !ListUtil.isEmpty(disContractDomain.getPackageList())) {
			List<DisContractDomain> disContractDomainList = new ArrayList<DisContractDomain>();
			disContractDomainList.add(disContractDomain);
			this.saveOrder(disContractDomainList, disChannel);
			return true;
		}else{
			logger.error(SYS_CODE+".creatOrder.disContractDomain isnull ",sendhttpParam.toString());
			return false;
		}
	}

	/**
	 * The channel code from YzConstants is what the contract lookups in this class use as the
	 * channel.
	 */
	@Override
	protected String getChannelCode() {
		return YzConstants.channelCode;
	}
}

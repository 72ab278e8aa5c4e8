/*
 * Queries the status of a trade through the Alipay SDK for this channel's code. httpInvoke reads
 * the request data prepared upstream and builds a client from it via AlipayClientUtils. It sends
 * the biz_content value as a trade query and returns only the inner alipay_trade_query_response
 * object, turned back into JSON. The retrunParam and send overrides return null.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.alipay.api.AlipayClient;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayClientUtils;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

/**
 *
 * <p> Title: ChannelQueryServiceImpl </p>
 * <p> Description:订单查询 </p>
 *
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
	public String getFchannelCode() {
		return AlipaypcConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> reqMap) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> reqMap) {
		return null;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		Map<String,String> request = channelRequest.getRequestData();
		// An empty or missing request map ends the call with null before any client is built. A
		// failure later in the call returns an empty string instead, so the two kinds of failure
		// give different results.
		if(MapUtil.isEmpty(request)){
			logger.error("channelRequest.request[参数为空]");
			return null;
		}

		AlipayClient alipayClient = AlipayClientUtils.getAlipayClient(channelRequest.getCmFchannelApi().getAppapiCode(),request);
		AlipayTradeQueryRequest qrequest = new AlipayTradeQueryRequest();

		// biz_content is passed through unchanged, so it must already be the complete JSON
		// business content string for the query.
		qrequest.setBizContent(request.get("biz_content"));
		String res = "";

		try {
			AlipayTradeQueryResponse response = alipayClient.execute(qrequest);
			Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(response.getBody(), String.class,
					Object.class);
			// The parsed body holds the result under the alipay_trade_query_response key; only
			// that nested value is re-serialized, and every other top-level key of the body is
			// dropped.
			res = JsonUtil.buildNormalBinder().toJson(resultMap.get("alipay_trade_query_response"));
		} catch (Exception e) {
			logger.error("ChannelQueryServiceImpl.invoke.error",e);
		}
		return res;

	}

}

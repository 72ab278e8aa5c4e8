/*
 * Sends a refund through the Alipay SDK and returns the reply's alipay_trade_refund_response node
 * as a JSON string, the same way the query service in this package does. Unlike that service it
 * does not check for empty input first, so the request data must be present.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayClientUtils;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelReServiceImpl extends ChannelReBaseService {
    public String getFchannelCode() {
        return AlipaypcConstants.channelCode;
    }
    protected String httpInvoke(ChannelRequest channelRequest) {
        final Map<String, String> request = channelRequest.getRequestData();
        String res = "";
        // The client comes from AlipayClientUtils, keyed by the API's appapi code, and biz_content
        // is forwarded unchanged.
        AlipayClient alipayClient = AlipayClientUtils.getAlipayClient(channelRequest.getCmFchannelApi().getAppapiCode(), request);
        AlipayTradeRefundRequest refundRequest = new AlipayTradeRefundRequest();
        refundRequest.setBizContent(request.get("biz_content"));
        try {
            AlipayTradeRefundResponse response = alipayClient.execute(refundRequest);
            Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(response.getBody(), String.class, Object.class);
            res = JsonUtil.buildNormalBinder().toJson(resultMap.get("alipay_trade_refund_response"));
            logger.info("ChannelReServiceImpl.invoke.execute.result", res);
        } catch (AlipayApiException e) {
            logger.error("ChannelReServiceImpl.invoke.error", e);
        }
        return res;
    }
}

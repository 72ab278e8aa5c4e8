/*
 * Queries a trade through the Alipay SDK and hands back only the inner query result as a JSON
 * string. httpInvoke builds a client from the API's appapi code and the request data via
 * AlipayClientUtils, and sends the caller's biz_content unchanged. It then parses the response
 * body and reserializes just the alipay_trade_query_response node. The send and retrunParam
 * overrides only return null.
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
 * 描述：支付宝查询接口实现类
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    /**
     * Returns the AlipaypcConstants channel code, the same value that every service class in this
     * package returns.
     */
    public String getFchannelCode() {
        return AlipaypcConstants.channelCode;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }

    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }

    /**
     * 调用支付宝交易查询接口，返回alipay_trade_query_response部分
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        final Map<String, String> request = channelRequest.getRequestData();
        // Empty or missing request data stops the call before any client is built, and the caller
        // gets null; a failed remote call instead yields an empty string.
        if (MapUtil.isEmpty(request)) {
            logger.error("channelRequest.request[参数为空]");
            return null;
        }
        AlipayClient alipayClient = AlipayClientUtils.getAlipayClient(channelRequest.getCmFchannelApi().getAppapiCode(), request);
        AlipayTradeQueryRequest qrequest = new AlipayTradeQueryRequest();
        qrequest.setBizContent(request.get("biz_content"));
        String res = "";
        try {
            // Any exception from the call or from parsing is logged and swallowed, so res keeps
            // its initial empty value.
            AlipayTradeQueryResponse response = alipayClient.execute(qrequest);
            Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(response.getBody(), String.class, Object.class);
            res = JsonUtil.buildNormalBinder().toJson(resultMap.get("alipay_trade_query_response"));
        } catch (Exception e) {
            logger.error("ChannelQueryServiceImpl.invoke.error", e);
        }
        return res;
    }
}

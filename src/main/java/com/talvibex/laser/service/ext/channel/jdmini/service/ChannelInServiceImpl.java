/*
 * Pays a channel clearing record through the JD mini-program cashier in two steps. It first places
 * the order with a cashier accept-order request, then submits payment with the trade order number
 * from the first reply, and hands back the second reply's pay info so the caller can start
 * payment. Merchant, agent, app id and notify address come from the channel config map, and the
 * openid comes from the request data. Missing config and any reply code other than 00000 both end
 * in an ApiException.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierAcceptOrderRequest;
import com.jddglobal.open.request.TrademSubmitPayOrderRequest;
import com.jddglobal.open.response.TrademCashierAcceptOrderResponse;
import com.jddglobal.open.response.TrademSubmitPayOrderResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;
import com.talvibex.laser.service.ext.channel.jdmini.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.RoundingMode;

/**
 * JDPay支付接口
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService {

    private static final String CODE = "jdmini.ChannelInServiceImpl";

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // Logs the clearing record before any check, and the null guard inside keeps this line
        // from failing when no request is given.
        logger.error(CODE + ".httpInvoke.channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
        String agentCode = channelRequest.getConfigMap().get("agent_code");
        String platformMerchantId = channelRequest.getConfigMap().get("mer_id");
        String openId = channelRequest.getRequestData().get("openid");
        String appId = channelRequest.getConfigMap().get("wx_app_id");
        String notifyUrl = channelRequest.getConfigMap().get("notify_url");
        // All five values must be non-blank, and a single blank one stops the payment before a
        // client is built or a request is sent.
        if (StringUtils.isBlank(agentCode) || StringUtils.isBlank(openId) || StringUtils.isBlank(platformMerchantId) || StringUtils.isBlank(appId) || StringUtils.isBlank(notifyUrl)) {
            logger.error(CODE, "代理商编码和openId,appId不能为空,检查(cm_fChannel_config)配置");
            throw new ApiException(CODE, "必要配置为空");
        }
        // The clearing sequence number serves as both the platform serial number and the merchant
        // order number in both requests, which ties the two calls to one order.
        String platformOrderNo = cmChannelClear.getChannelClearSeqno();
        TrademCashierAcceptOrderRequest tradem = new TrademCashierAcceptOrderRequest();
        tradem.setPlatformSerialNo(platformOrderNo);
        tradem.setMerchantOrderNo(platformOrderNo);
        tradem.setAgentCode(agentCode);
        tradem.setPlatformMerchantId(platformMerchantId);
        tradem.setPlatformUserId(cmChannelClear.getOpuserCode());
        // The amount is rounded to two places half up, so 12.345 becomes 12.35 and 12.3 becomes
        // 12.30; the submit request repeats the same rounding, so both calls send the same amount.
        tradem.setOrderAmount(cmChannelClear.getOrderAmount().setScale(2, RoundingMode.HALF_UP));
        tradem.setPlatformUserName(cmChannelClear.getBusinessOrderno());
        //回调
        tradem.setNotifyUrl(notifyUrl);
        try {
            // The client is built from the config map on each call, so a config change applies to
            // the next payment.
            JddClient jddClient = new JDSDKConfig(channelRequest.getConfigMap()).jddClient;
            logger.info(CODE + ".京东mini预下单请求.param", JsonUtil.buildNonDefaultBinder().toJson(tradem));
            TrademCashierAcceptOrderResponse tradeResponse = jddClient.execute(tradem);
            logger.info("jdmini.ChannelInServiceImpl.京东mini预下单请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(tradeResponse));
            // Only code 00000 counts as success, and any other code stops before the pay request
            // and carries the reply's message.
            if (!("00000".equals(tradeResponse.getCode()))) {
                logger.error("jdmini.ChannelInServiceImpl.京东mini预下单失败", JsonUtil.buildNonDefaultBinder().toJson(tradeResponse));
                throw new ApiException("jdmini.ChannelInServiceImpl.ex", tradeResponse.getMsg());
            }

            TrademSubmitPayOrderRequest trademSubmitPayOrderRequest = new TrademSubmitPayOrderRequest();
            trademSubmitPayOrderRequest.setPlatformSerialNo(platformOrderNo);
            trademSubmitPayOrderRequest.setMerchantOrderNo(platformOrderNo);
            trademSubmitPayOrderRequest.setAgentCode(agentCode);
            trademSubmitPayOrderRequest.setPlatformMerchantId(platformMerchantId);
            trademSubmitPayOrderRequest.setPlatformUserId(cmChannelClear.getOpuserCode());
            trademSubmitPayOrderRequest.setOrderAmount(cmChannelClear.getOrderAmount().setScale(2, RoundingMode.HALF_UP));
            // The pay request needs the trade order number from the accept reply, so the two calls
            // must run in this order.
            trademSubmitPayOrderRequest.setTradeOrderNo(tradeResponse.getData().getTradeOrderNo());
            trademSubmitPayOrderRequest.setPayProductCode("WX");
            trademSubmitPayOrderRequest.setOpenId(openId);
            trademSubmitPayOrderRequest.setPayScene("XCX");
            trademSubmitPayOrderRequest.setAppId(appId);

            logger.info(CODE + ".京东mini支付请求.param", JsonUtil.buildNonDefaultBinder().toJson(trademSubmitPayOrderRequest));
            TrademSubmitPayOrderResponse trademSubmitPayOrderResponse = jddClient.execute(trademSubmitPayOrderRequest);
            logger.info("jdmini.ChannelInServiceImpl.京东mini支付请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(trademSubmitPayOrderResponse));
            if (!("00000".equals(trademSubmitPayOrderResponse.getCode()))) {
                logger.error("jdmini.ChannelInServiceImpl.京东mini支付预下单失败", JsonUtil.buildNonDefaultBinder().toJson(trademSubmitPayOrderResponse));
                throw new ApiException("jdmini.ChannelInServiceImpl.ex", trademSubmitPayOrderResponse.getMsg());
            }
            // Only the pay info string is returned, and the rest of the reply is just logged.
            return trademSubmitPayOrderResponse.getData().getPayInfo();
        } catch (Exception e) {

            // Everything thrown in the try block, including the ApiExceptions for bad reply codes,
            // is wrapped once more under this code, so callers see the first exception as the
            // cause.
            throw new ApiException(CODE + "京东Pay请求异常.ex", e);
        }
    }
}

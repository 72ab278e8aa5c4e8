/*
 * Turns a refund request into a JD cashier refund call. The request and its config map are checked
 * first. The agent and merchant codes then come from the config map, and the refund number, amount
 * and original order number come from the request data. The amount is converted from cents, and a
 * TrademCashierRefundRequest is sent through a client built from the same config map. A response
 * code of 00000 yields a JSON map for the caller; any exception inside the SDK block is printed
 * and an empty string is returned instead.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierRefundRequest;
import com.jddglobal.open.response.TrademCashierRefundResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;
import com.talvibex.laser.service.ext.channel.jdmini.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * JDPay退款接口
 *
 *
 */
public class ChannelReServiceImpl extends ChannelReBaseService {

    /**
     * Prefix for the log keys and ApiException codes raised by this class.
     */
    private static final String CODE = "jdmini.ChannelInServiceImpl";

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // Stops before any work when the request, its config map (or an empty one) or its
        // clear-channel object is missing, since the config map later supplies both the merchant
        // fields and the SDK keys.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        logger.info("jddPayRef.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        // agent_code and mer_id fill the agent and platform merchant fields of the refund request;
        // a blank value for either throws here.
        String agentCode = channelRequest.getConfigMap().get("agent_code");
        String platformMerchantId = channelRequest.getConfigMap().get("mer_id");
        if (StringUtils.isBlank(agentCode) || StringUtils.isBlank(platformMerchantId)) {
            logger.error(CODE, "代理商编码不能为空,检查(cm_fchannel_config)配置");
            throw new ApiException(CODE, "必要配置为空");
        }
        // All three request-data values are required; a blank one throws before the amount is
        // parsed.
        String outRefundNo = channelRequest.getRequestData().get("out_refund_no");
        String totalFee = channelRequest.getRequestData().get("total_fee");
        String outTradeNo = channelRequest.getRequestData().get("out_trade_no");
        if (StringUtils.isBlank(outRefundNo) || StringUtils.isBlank(totalFee) || StringUtils.isBlank(outTradeNo)) {
            logger.error(CODE, "退款单号或原订单号和金额不能为空");
            throw new ApiException(CODE, "必要配置为空");
        }
        // total_fee is read as cents: "1999" becomes 1999.00, then 19.99 after dividing by 100. A
        // non-numeric value throws NumberFormatException here, outside the try block.
        BigDecimal totalAmount = new BigDecimal(totalFee).setScale(2, RoundingMode.HALF_UP).divide(new BigDecimal(100));
        // Only negative amounts are rejected; zero passes on to the gateway.
        if(totalAmount.compareTo(BigDecimal.ZERO) ==-1 ){
            throw new ApiException(CODE,"退款金额错误");
        }
        TrademCashierRefundRequest trademCashierRefundRequest = new TrademCashierRefundRequest();
        trademCashierRefundRequest.setAgentCode(agentCode);
        trademCashierRefundRequest.setPlatformMerchantId(platformMerchantId);
        // The original order number goes in as the platform serial number, and the refund number
        // as the platform refund number.
        trademCashierRefundRequest.setPlatformSerialNo(outTradeNo);
        trademCashierRefundRequest.setPlatformRefundNo(outRefundNo);
        trademCashierRefundRequest.setTotalAmount(totalAmount);
        try {
            // A new client is built from the config map on every call, so all the entries
            // JDSDKConfig reads must be present in it.
            JddClient jddClient = new JDSDKConfig(channelRequest.getConfigMap()).jddClient;
            logger.info(CODE + ".京东Mini退款请求.param", JsonUtil.buildNonDefaultBinder().toJson(trademCashierRefundRequest));
            TrademCashierRefundResponse tradeResponse = jddClient.execute(trademCashierRefundRequest);
            logger.info("jdmini.ChannelInServiceImpl.京东Mini退款请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(tradeResponse));
            // Any code other than 00000 counts as a failure and throws with the gateway's message;
            // the surrounding catch also receives this exception.
            if (!("00000".equals(tradeResponse.getCode()))) {
                logger.error("jdmini.ChannelInServiceImpl.京东Mini退款失败失败", JsonUtil.buildNonDefaultBinder().toJson(tradeResponse));
                throw new ApiException("jdmini.ChannelInServiceImpl.ex", tradeResponse.getMsg());
            }
            Map<String, Object> map = new HashMap<>();
            //要返回的参数
            map.put("out_refund_no", outRefundNo);
            // refund_id is the gateway's refund number from the response data; trade_status and
            // result_code both carry the raw response code.
            map.put("refund_id",tradeResponse.getData().getRefundNo());
            map.put("trade_status",tradeResponse.getCode());
            map.put("result_code",tradeResponse.getCode());
            return JsonUtil.buildNonNullBinder().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception in the try block, so the caller gets an empty string
        // instead of an error.
        return "";
    }
}

/*
 * Sends a JD PC cashier refund through the JD open-platform SDK. httpInvoke validates the request,
 * takes agent code and merchant id from the config map, and takes the refund number, original
 * order number and amount in fen from the request data. It converts the amount to yuan, builds a
 * TrademCashierRefundRequest and executes it with a client that JDSDKConfig builds from the same
 * config map. A success code becomes a JSON refund result; any failure inside the SDK call block
 * yields an empty string.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierRefundRequest;
import com.jddglobal.open.response.TrademCashierRefundResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;
import com.talvibex.laser.service.ext.channel.jdpc.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 京东Pc退款服务类
 *
 */
public class ChannelReServiceImpl extends ChannelReBaseService {

    private static final String CODE = "jdpc.ChannelInServiceImpl";

    public String getFchannelCode() {return JDPayPcConstants.CHANNEL_CODE;}


    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // A missing request, config map or clearing record is rejected with ApiException before
        // anything is logged at info level.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        logger.info("jddPayRef.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        String agentCode = channelRequest.getConfigMap().get("agent_code");
        String platformMerchantId = channelRequest.getConfigMap().get("mer_id");

        // Both agent_code and mer_id must be present and non-blank in the channel config.
        if (StringUtils.isBlank(agentCode)||StringUtils.isBlank(platformMerchantId)) {
            logger.error(CODE, "代理商编码不能为空,检查(cm_fchannel_config)配置");
            throw new ApiException(CODE,"必要配置为空");

        }

        // The casts require these request data values to be Strings; another type throws
        // ClassCastException, which is not caught.
        String outRefundNo = (String) channelRequest.getRequestData().get("out_refund_no");
        String totalFee = (String) channelRequest.getRequestData().get("total_fee");
        String outTradeNo = (String) channelRequest.getRequestData().get("out_trade_no");

        if (StringUtils.isBlank(outRefundNo)||StringUtils.isBlank(totalFee)||StringUtils.isBlank(outTradeNo)) {
            logger.error(CODE, "退款单号或原订单号和金额不能为空");
            throw new ApiException(CODE,"必要配置为空");
        }

        // 金额单位由分转为元
        BigDecimal refundFee = new BigDecimal(totalFee).setScale(2, RoundingMode.HALF_UP).divide(new BigDecimal(100));

        // The fen amount is scaled to two places with HALF_UP and divided by 100, so "1234"
        // becomes 1234.00 and then 12.34. A non-numeric total_fee throws NumberFormatException,
        // which is not caught. Only negative amounts are rejected; zero passes.
        if(refundFee.compareTo(BigDecimal.ZERO) == -1 ){
            throw new  ApiException(CODE, "退款金额错误");
        }

        TrademCashierRefundRequest jddRequest = new TrademCashierRefundRequest();
        jddRequest.setAgentCode(agentCode);
        jddRequest.setPlatformMerchantId(platformMerchantId);
        jddRequest.setPlatformSerialNo(outTradeNo);
        jddRequest.setPlatformRefundNo(outRefundNo);
        jddRequest.setTotalAmount(refundFee);


        // Every exception in this block, including the ApiException thrown for a non-success code,
        // is caught and turned into an empty string.
        try {
            JDSDKConfig jdsdkConfig = new JDSDKConfig(channelRequest.getConfigMap());
            JddClient jddClient = jdsdkConfig.jddClient;
            logger.info(CODE+".京东PC退款请求.param", JsonUtil.buildNonDefaultBinder().toJson(jddRequest));
            TrademCashierRefundResponse jddResponse = jddClient.execute(jddRequest);
            logger.info(CODE+".京东PC退款请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(jddResponse));
            // Only the exact code "00000" counts as success; any other code is logged as an error
            // and thrown.
            if ("00000".equals(jddResponse.getCode())) {
                //退款返回结果
                Map<String,Object>  param_string = new HashMap<String,Object>();
                // trade_status and result_code both carry the raw response code, next to the
                // caller's refund number and JD's refund number from the response data.
                param_string.put("out_refund_no", outRefundNo);// 退款单号
                param_string.put("refund_id", jddResponse.getData().getRefundNo());//京东平台退款单号
                param_string.put("trade_status", jddResponse.getCode());// 退款状态
                param_string.put("result_code", jddResponse.getCode());//退款标识
                return JsonUtil.buildNonNullBinder().toJson(param_string);
            }
            logger.error(CODE+".京东PC退款失败失败", JsonUtil.buildNonDefaultBinder().toJson(jddResponse));
            throw new ApiException(CODE+".ex",jddResponse.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}

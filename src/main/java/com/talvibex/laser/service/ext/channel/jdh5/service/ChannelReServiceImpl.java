/*
 * Sends a jdh5 refund through the JD SDK and returns the result as JSON. httpInvoke validates the
 * request and its configuration, converts total_fee, and fills a TrademCashierRefundRequest. It
 * then builds a fresh JDSDKConfig from the same config map and executes the refund on its client.
 * A "00000" response code yields a JSON map of refund fields, and any exception in the SDK step
 * yields an empty string.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierRefundRequest;
import com.jddglobal.open.response.TrademCashierRefundResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.jdh5.JDPayH5Constants;
import com.talvibex.laser.service.ext.channel.jdh5.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 退款
 */
public class ChannelReServiceImpl extends ChannelReBaseService {
    /**
     * Prefix for this class's log keys and ApiException codes.
     */
    private static final String CODE = "jdh5.ChannelInServiceImpl";

    @Override
    public String getFchannelCode() {
        return JDPayH5Constants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // A null request, a missing or empty config map, or a missing clear record is logged as
        // JSON and rejected before anything is read from them.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        logger.info("jddPayRef.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        String agentCode = channelRequest.getConfigMap().get("agent_code");
        String mer_id = channelRequest.getConfigMap().get("mer_id");
        // Both values come from the channel config map, not the request data; if either is blank
        // the refund stops before any SDK call.
        if(StringUtils.isBlank(agentCode) || StringUtils.isBlank(mer_id)){
            logger.error(CODE, "代理商编码不能为空,检查(cm_fchannel_config)配置");
            throw new ApiException(CODE, "必要配置为空");
        }
        // The casts run outside the try below, so a non-String value here throws
        // ClassCastException to the caller.
        String out_refund_no = (String)channelRequest.getRequestData().get("out_refund_no");
        String total_fee = (String)channelRequest.getRequestData().get("total_fee");
        String out_trade_no = (String)channelRequest.getRequestData().get("out_trade_no");
        if(StringUtils.isBlank(out_refund_no) || StringUtils.isBlank(total_fee) || StringUtils.isBlank(out_trade_no)){
            logger.error(CODE, "退款单号或原订单号和金额不能为空");
            throw new ApiException(CODE, "必要配置为空");
        }
        // Rounds to two decimals half-up, then divides by 100: "1050" becomes 1050.00 and then
        // 10.50, and "12.345" becomes 12.35 and then 0.1235. A non-numeric total_fee throws
        // NumberFormatException before the try.
        BigDecimal refundDecimal = new BigDecimal(total_fee).setScale(2,RoundingMode.HALF_UP).divide(new BigDecimal(100));
        // 判断金额为负数时跳出
        if (refundDecimal.compareTo(BigDecimal.ZERO) == -1) {
            // Only amounts below zero are rejected; a total_fee of "0" passes and is sent as 0.00.
            throw new ApiException(CODE,"退款金额错误");
        }
        TrademCashierRefundRequest trademCashierRefundRequest = new TrademCashierRefundRequest();
        trademCashierRefundRequest.setAgentCode(agentCode); // 服务商分账号 agent_code 服务商号
        trademCashierRefundRequest.setPlatformMerchantId(mer_id); // 商户编号（平台商户号）
        trademCashierRefundRequest.setPlatformSerialNo(out_trade_no);// 平台流水号（订单号/退款单号）
        trademCashierRefundRequest.setPlatformRefundNo(out_refund_no);
        trademCashierRefundRequest.setTotalAmount(refundDecimal);
        try {
            //获取SDK配置信息
            JDSDKConfig jdsdkConfig = new JDSDKConfig(channelRequest.getConfigMap());
            JddClient jddClient = jdsdkConfig.jddClient;
            //退款
            logger.info(CODE+".京东H5退款请求.param", JsonUtil.buildNonDefaultBinder().toJson(trademCashierRefundRequest));
            TrademCashierRefundResponse httpEntity = jddClient.execute(trademCashierRefundRequest);
            logger.info(CODE+".京东H5退款请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(httpEntity));
            // Any code other than "00000" throws, but the catch below turns that into the
            // empty-string result.
            if(!"00000".equals(httpEntity.getCode())){
                logger.error(CODE + ".京东H5退款失败失败", JsonUtil.buildNonDefaultBinder().toJson(httpEntity));
                throw new ApiException(CODE + ".ex", httpEntity.getMsg());
            }
            Map<String, Object> rtnMap = new HashMap<>();
            rtnMap.put("out_refund_no", out_refund_no);
            rtnMap.put("refund_id", httpEntity.getData().getRefundNo());
            // Both trade_status and result_code carry the response code, which is always "00000"
            // at this point.
            rtnMap.put("trade_status", httpEntity.getCode());
            rtnMap.put("result_code", httpEntity.getCode());
            return JsonUtil.buildNonNullBinder().toJson(rtnMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception inside the try, so for SDK and response failures callers
        // get an empty string, not an ApiException.
        return "";
    }

}

/*
 * Starts a JD PC cashier payment for one channel clear record and returns the cashier page URL
 * from httpInvoke. It first checks the request and four config entries. It then sends an
 * accept-order request through a JddClient built from the config map. On code "00000" it sends a
 * second request for the cashier URL, carrying the trade order number from the first response. Any
 * other code, or any exception along the way, ends in an ApiException.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierAcceptOrderRequest;
import com.jddglobal.open.request.TrademCashierGeturlRequest;
import com.jddglobal.open.response.TrademCashierAcceptOrderResponse;
import com.jddglobal.open.response.TrademCashierGeturlResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;
import com.talvibex.laser.service.ext.channel.jdpc.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.RoundingMode;

/**
 * 京东Pc支付服务类
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService {

    /**
     * Prefix for every log key and ApiException code raised by this class.
     */
    private static final String CODE = "jdpc.ChannelInServiceImpl";

    public String getFchannelCode() {return JDPayPcConstants.CHANNEL_CODE;}

    private String agentCode;




    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        logger.error(CODE + ".httpInvoke.channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));

        // A missing request, an empty or missing config map, or a missing clear record stops the
        // call before any remote request is built.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
            logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
            throw new ApiException(CODE + ".channelRequest.param is null");
        }
        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
        // Four config keys are read here: agent_code, success_url (held as notifyUrl and later
        // sent as the cashier success URL), mer_id, and notify_url (held as nUrl and sent on the
        // accept-order request). All four must be non-blank.
        String agentCode =  channelRequest.getConfigMap().get("agent_code");
        String notifyUrl =  channelRequest.getConfigMap().get("success_url");
        String platformMerchantId =  channelRequest.getConfigMap().get("mer_id");
        String nUrl =  channelRequest.getConfigMap().get("notify_url");
        if (StringUtils.isBlank(agentCode)||StringUtils.isBlank(notifyUrl)||StringUtils.isBlank(platformMerchantId)||StringUtils.isBlank(nUrl)) {
            logger.error(CODE, "代理商编码和前台跳转地址不能为空,检查(cm_fChannel_config)配置");
            throw new ApiException(CODE,"必要配置为空");
        }

        //预下单
        TrademCashierAcceptOrderRequest jddRequest = new TrademCashierAcceptOrderRequest();
        // The clear sequence number fills both the serial number and the merchant order number,
        // and is repeated on the cashier request so both calls refer to the same order.
        jddRequest.setPlatformSerialNo(cmChannelClear.getChannelClearSeqno());// 平台流水号
        jddRequest.setMerchantOrderNo(cmChannelClear.getChannelClearSeqno());// 平台商户订单号
        jddRequest.setAgentCode(agentCode);// 代理商编码
        jddRequest.setPlatformMerchantId(platformMerchantId);// 平台商户号
        jddRequest.setPlatformUserId(cmChannelClear.getOpuserCode());// 平台用户id
        // The amount is rounded to two decimals with HALF_UP, so 10.005 is sent as 10.01 and
        // 10.004 as 10.00.
        jddRequest.setOrderAmount(cmChannelClear.getOrderAmount().setScale(2, RoundingMode.HALF_UP));// 交易金额
        jddRequest.setPlatformUserName(cmChannelClear.getBusinessOrderno());// 平台用户昵称
        jddRequest.setNotifyUrl(nUrl);


        // clientconfig

        try {
            JDSDKConfig jdsdkConfig = new JDSDKConfig(channelRequest.getConfigMap());
            JddClient jddClient = jdsdkConfig.jddClient;

            logger.info(CODE+".京东PC支付请求.param", JsonUtil.buildNonDefaultBinder().toJson(jddRequest));
            TrademCashierAcceptOrderResponse jddResponse = jddClient.execute(jddRequest);
            logger.info(CODE+".京东PC支付请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(jddResponse));
            // Only the exact code "00000" counts as success; any other code skips to the failure
            // log and throw below.
            if ("00000".equals(jddResponse.getCode())) {
                // 获取收银台

                TrademCashierGeturlRequest trademCashierGeturlRequest = new TrademCashierGeturlRequest();
                trademCashierGeturlRequest.setAgentCode(agentCode);
                trademCashierGeturlRequest.setPlatformMerchatId(platformMerchantId);
                trademCashierGeturlRequest.setPlatformUserId(cmChannelClear.getOpuserCode());
                trademCashierGeturlRequest.setPlatformUserName(cmChannelClear.getBusinessOrderno());
                trademCashierGeturlRequest.setPlatformSerialNo(cmChannelClear.getChannelClearSeqno());
                trademCashierGeturlRequest.setMerchantOrderNo(cmChannelClear.getChannelClearSeqno());
                trademCashierGeturlRequest.setAgentUserRole(0);
                trademCashierGeturlRequest.setTradeType(0);
                // The trade order number from the accept-order response ties the cashier request
                // to the order just created.
                trademCashierGeturlRequest.setTradeOrderNo(jddResponse.getData().getTradeOrderNo());
                trademCashierGeturlRequest.setSuccessUrl(notifyUrl);

                logger.info(CODE + ".getUrl.param", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlRequest));

                TrademCashierGeturlResponse trademCashierGeturlResponse = jddClient.execute(trademCashierGeturlRequest);

                logger.info(CODE + ".getUrl.result", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlResponse));
                if ("00000".equals(trademCashierGeturlResponse.getCode())) {
                    // This URL is the result that httpInvoke hands back to the caller.
                    return trademCashierGeturlResponse.getData().getTradeUrl();
                } else {
                    logger.error(CODE + ".京东PC预下单返回失败", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlResponse));
                    throw  new ApiException(CODE+".ex",trademCashierGeturlResponse.getMsg());
                }
            }
            logger.error(CODE+".京东PC支付预下单失败", JsonUtil.buildNonDefaultBinder().toJson(jddResponse));
            throw new ApiException(CODE+".ex",jddResponse.getMsg());
        } catch (Exception e) {
            throw new ApiException(CODE+"京东Pay请求异常.ex",e);
        }

    }
}

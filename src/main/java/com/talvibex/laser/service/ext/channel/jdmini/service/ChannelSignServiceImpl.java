/*
 * Handles signing and verification for the jdmini channel. Outgoing requests are left unsigned.
 * Incoming bank requests are checked for a config map and then passed to the base class, which
 * builds the API call parameters.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
 * JDPay签名实现类
 *
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {

    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {
        //不做签名
    }

    /**
     * 验证签名
     *
     */
    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        logger.info("verifySign.param", JsonUtil.buildNonDefaultBinder().toJson(bankRequest));
        // A missing request, or a null or empty config map, throws with an empty message.
        if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".verifySign.null", "");
        }
        //待签名的数据
        Map<String, String> res = bankRequest.getRequestData();
        if (bankRequest.isSing()) {
        }
        bankRequest.setRequestData(res);
        // The request data is written back unchanged, so the base builder works on the incoming
        // map as received.
        return buildApiCallParam(bankRequest);
    }

}

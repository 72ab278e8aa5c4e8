/*
 * Handles signing for the jdh5 channel. sign leaves the outgoing request unchanged. verifySign
 * logs the incoming bank request, rejects it when it or its config map is null or empty, and
 * passes it to the inherited buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelSignServiceImpl extends ChannelBaseSignService {
    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {
        return;
    }

    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        logger.info("verifySign.param", JsonUtil.buildNonDefaultBinder().toJson(bankRequest));
        if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
            // The exception message is empty, so only the code identifies this failure.
            throw new ApiException(SYS_CODE + ".verifySign.null", "");
        }
        Map<String, String> res = bankRequest.getRequestData();
        if (bankRequest.isSing()) {
        }
        bankRequest.setRequestData(res);
        // The result comes entirely from the base class buildApiCallParam, which receives the bank
        // request with its original request data.
        return buildApiCallParam(bankRequest);
    }
}

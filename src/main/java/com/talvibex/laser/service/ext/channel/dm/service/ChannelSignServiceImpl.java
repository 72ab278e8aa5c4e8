/*
 * Checks that channel requests and bank callbacks carry a non-empty config map before handling
 * them, and throws an ApiException coded with SYS_CODE when they do not. sign only validates and
 * logs the request, while verifySign hands validated callbacks to the inherited buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelSignServiceImpl extends ChannelBaseSignService {
    /**
     * Prefix for every log key and ApiException code raised here, e.g.
     * "cmc.ChannelSignServiceImpl.sign.null".
     */
    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";
    //签名
    @Override
    public void sign(ChannelRequest channelRequest) {
        // A null request, null config map or empty config map all fail the same way; the request
        // is logged as JSON first so the rejected input can be inspected.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error(SYS_CODE + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException(SYS_CODE + ".sign.null", "");
        }
        // On valid input the request is only logged and returned unchanged; nothing is added to it
        // here.
        logger.error(SYS_CODE + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
    }


    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        // Same precondition as sign: a callback without config entries is rejected before any
        // parameters are built.
        if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".verifySign.null", "");
        }
        return buildApiCallParam(bankRequest);
    }
    public static void main(String[] args) {
        System.out.println();
    }
}

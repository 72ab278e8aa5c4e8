/*
 * Adds the two inbound payment calls on top of the base channel service. Each call resolves its
 * API code by method name and sends the clearing record through the inherited buildSend.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelInService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

/**
 * 渠道入账基类
 *
 */
public abstract class ChannelInBaseService extends ChannelBaseService  implements ChannelInService {
    public static final String SYS_CODE = "cmc.ChannelInBaseService";

    @Override
    public ChannelRest channelSPay(CmChannelClear cmChannelClear) {
        // A null result from buildSend becomes an ApiException, so these methods return a non-null
        // ChannelRest or throw.
        ChannelRest channelRest=buildSend(getApiCode("channelSPay"), cmChannelClear);
        if(null==channelRest){
            throw new ApiException("cmc.ChannelInBaseService.channelSPay.error", "");
        }
        return channelRest;
    }

    @Override
    public ChannelRest channelBPay(CmChannelClear cmChannelClear) {
        ChannelRest channelRest=buildSend(getApiCode("channelBPay"), cmChannelClear);
        if(null==channelRest){
            throw new ApiException("cmc.ChannelInBaseService.channelBPay.error", "");
        }
        return channelRest;
    }
}

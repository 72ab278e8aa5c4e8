/*
 * Binds the base outbound channel service to the channel code defined in YbConstants, adding no
 * other behaviour.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

    @Override
    public String getFchannelCode() {


        return YbConstants.channelCode;
    }



}

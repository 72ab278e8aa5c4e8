/*
 * Binds the shared channel call flow to the jdpc channel code; the response hook retrunParam
 * returns null for every response and original data.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    public String getFchannelCode() {return JDPayPcConstants.CHANNEL_CODE;}


    protected Object retrunParam(ChannelRest tradeRestApiRep,Map<String,String> originalData) {
        return null;
    }
}

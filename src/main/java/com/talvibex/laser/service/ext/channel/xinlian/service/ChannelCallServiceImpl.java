/*
 * Ties the call flow of ChannelBaseCallService to the channel code from XLPayPcConstants, and its
 * result-mapping step returns null for any backResult and responseData.
 */
package com.talvibex.laser.service.ext.channel.xinlian.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.xinlian.XLPayPcConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {


    @Override
    public String getFchannelCode() {
        return XLPayPcConstants.CHANNEL_CODE;
    }

    @Override
    protected Object retrunParam(ChannelRest backResult, Map<String, String> responseData) {
        return null;
    }
}

/*
 * Supplies the base call service with this channel's code and a reply for its return-parameter
 * step, which logs the request and map, then returns a fixed success JSON string.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {


    @Override
    public String getFchannelCode() {
        return YbConstants.channelCode;
    }


    @Override
    protected Object retrunParam(final ChannelRest channelRest, final Map<String, String> map) {

        // Both inputs are written at error level as JSON with the non-default binder before
        // anything else.
        logger.error("ChannelCallServiceImpl.retrunParam.channelRest", JsonUtil.buildNonDefaultBinder().toJson(channelRest));
        logger.error("ChannelCallServiceImpl.retrunParam.map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The reply ignores its inputs: code 200, message SUCCESS, empty data.
        Map<String, String> reSuccessMap = new HashMap<>();

        reSuccessMap.put("code", "200");
        reSuccessMap.put("message", "SUCCESS");
        reSuccessMap.put("data", "");

        return JsonUtil.buildNonEmptyBinder().toJson(reSuccessMap);
    }


}

/*
 * Handles user-related calls for this channel without contacting it. send only logs and returns
 * the request unchanged. retrunParam acts as a gate that yields null when both the application API
 * code and the channel API code are set, and otherwise raises an error naming the channel API
 * code.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelUserBaseService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class ChannelUserServiceImpl extends ChannelUserBaseService {

    public static final String SYS_CODE="cmc.ChannelUserServiceImpl";


    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        logger.error(SYS_CODE+".retrunParam.channelRequest",  JsonUtil.buildNormalBinder().toJson(channelRequest));
        logger.error(SYS_CODE+".retrunParam.map",  JsonUtil.buildNormalBinder().toJson(map));
        // Both codes must be non-blank; if either one is blank, control falls through to the
        // exception.
        if(!StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())){
            if(!StringUtils.isBlank(channelRequest.getChannelApiCode())){
                return null;
            }
        }

        throw new ApiException(SYS_CODE+".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
    }

    @Override
    public String getFchannelCode() {
        return ZihexinConstants.CHANNEL_CODE;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {

        logger.error(SYS_CODE+".send",  JsonUtil.buildNormalBinder().toJson(channelRequest));

        return channelRequest;
    }

    /**
     * Returns the data object as a map only when result equals success and both result and data
     * are present; any other reply, including an empty one, gives null. The data value is
     * serialized back to JSON and parsed again to turn the nested object into a map.
     */
    private Map<String, Object> toMap(String response){
        Map<String, Object> responseMap =  JsonUtil.buildNormalBinder().getJsonToMap(response, String.class, Object.class);

        if(MapUtil.isNotEmpty(responseMap) && null != responseMap.get("result") && null != responseMap.get("data")){
            if("success".equals(responseMap.get("result"))){
                Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(responseMap.get("data")), String.class, Object.class);
                return dataMap;
            }
        }
        return null;
    }
}

/*
 * Registers the elm channel with the shared settings service by returning its channel code. Each
 * of the four send and build operations ignores its arguments and returns null, so every such call
 * through this class yields null.
 */
package com.talvibex.laser.service.ext.channel.elm.setting.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisSettingBaseService;
import com.talvibex.laser.service.ext.channel.elm.ElmConstants;

import java.util.Map;

public class DisSettingServiceImpl extends DisSettingBaseService {
    public String SYS_CODE = "elm.DisSettingServiceImpl";

    @Override
    protected String getChannelCode() {
        return ElmConstants.channelCode;
    }


    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> httpCanshu) {

        return null;
    }

    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> httpCanshu) {

        return null;
    }

    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> postParam, Map<String, String> configMap, Map<String, Object> httpCanshu) {
        return null;
    }

    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> httpCanshu) {
        return null;
    }
}

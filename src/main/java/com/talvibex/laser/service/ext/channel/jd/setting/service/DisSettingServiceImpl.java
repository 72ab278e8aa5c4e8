/*
 * Binds a DisSettingBaseService subclass to the channel code held in JdConstants. It overrides the
 * base's four hooks that build and send settings and order parameters, and each of them returns
 * null without reading its arguments.
 */
package com.talvibex.laser.service.ext.channel.jd.setting.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisSettingBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;

import java.util.Map;

public class DisSettingServiceImpl extends DisSettingBaseService {
    private String SYS_CODE = "jddj.DisSettingServiceImpl";

    /**
     * The channel code is read from the shared JdConstants value rather than a local literal.
     */
    @Override
    protected String getChannelCode() {
	return JdConstants.channelCode;
    }

    /**
     * No request map is built; the result is null for any channelApiCode, channel, config or input
     * map, including null ones.
     */
    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	
	return null;
    }

    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	return null;
    }

    /**
     * Nothing is sent for orders; the result is null whatever parameters are passed.
     */
    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
	    Map<String, String> configMap, Map<String, Object> param) {
	return null;
    }

    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel,
	    Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
	
	return null;
    }

}

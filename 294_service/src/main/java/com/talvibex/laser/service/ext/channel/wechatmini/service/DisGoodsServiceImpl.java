/*
 * Supplies the WeChat mini-program channel's goods handling on top of DisGoodsBaseService,
 * supplying the channel code from WeChatPayMiniConstants. The build and send hooks for goods
 * classes and goods take no action on their inputs here.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;

import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {


    /**
     * Identifies this channel to the base service using a shared constant, so every instance
     * reports the same code.
     */
    protected String getChannelCode(){
        return WeChatPayMiniConstants.channelCode;
    }

    /**
     * Ignores its arguments and hands back null instead of a parameter map.
     */
    public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param){

        return null;
    }


    public String sendComSaveGoodsClass(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param){

        return null;
    }

    /**
     * Overrides the base goods-parameter hook and yields null whatever is passed in.
     */
    @Override
    public Map<String, Object> buildComGoodsParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }

    /**
     * Performs no send and yields null as the response text.
     */
    @Override
    public String sendComSaveGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return null;
    }
}

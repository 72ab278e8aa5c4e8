/*
 * Queries an order on the WeChat app pay channel. httpInvoke copies the configured sub-merchant id
 * into the request, filters and signs the fields, posts them as UTF-8 XML to the channel API
 * address, and returns the XML reply converted to a JSON object. Each failure along the way (empty
 * request data, an empty filtered map, a failed post) is logged and returns null. The send and
 * retrunParam overrides return null, and main runs a standalone query against the fixed orderquery
 * endpoint.
 */
package com.talvibex.laser.service.ext.channel.wechatapp.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.wechatapp.WeChatPayAppConstants;
import com.talvibex.laser.service.ext.channel.wechatapp.util.WeChatPayCore;
import com.talvibex.laser.service.ext.channel.wechatapp.util.WeChatPaySubmit;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    @Override
    public String getFchannelCode() {
        return WeChatPayAppConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest){
        Map<String, String> request = channelRequest.getRequestData();
        if (MapUtil.isEmpty(request)) {
            logger.error("channelRequest.request[参数为空]");
            return null;
        }
        // This runs before filtering and signing, so sub_mch_id is covered by the signature; an
        // absent config map or key leaves the request unchanged.
        makeSubmch(channelRequest.getConfigMap(),request);
        Map<String, String> sPara = WeChatPayCore.paraFilter(request);
        if (MapUtil.isEmpty(sPara)) {
            logger.error("channelRequest.filter[参数排序出错]," + "request=" + JsonUtil.buildNormalBinder().toJson(request));
            return null;
        }
        // The signature is computed from the filtered map first and only then added under "sign",
        // so the sign field never feeds into its own value.
        String mysign = WeChatPaySubmit.buildRequestMysign(sPara);
        sPara.put("sign",mysign);
        String res =null;
        // A failed post is printed and logged, and null is returned as for the other failures
        // above.
        try {
            // The target URL comes from the channel API's app code, and both timeouts are 5000 ms.
            res=WebUtils.doPost(channelRequest.getCmFchannelApi().getAppapiCode(), "text/html;charset=utf-8",
                    XmlUtil.callMapToXML(sPara).getBytes("utf-8"), 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("channelRequest.post[请求失败]," + e.getMessage());
            return null;
        }
        // The reply arrives as flat XML, and each element becomes one map entry before the map is
        // serialised to the JSON string the caller receives.
        Map<String,String> xmlMap = XmlUtil.getMapFromXML(res);
        String resJson =  JsonUtil.buildNormalBinder().toJson(xmlMap);
        return resJson;
    }

    /**
     * This writes into the caller's request map, so the change is also visible to whoever built
     * the ChannelRequest.
     */
    private void makeSubmch(Map<String, String> configMap, Map<String, String> requestMap) {
        if(configMap!=null &&configMap.containsKey("sub_mch_id")){
            requestMap.put("sub_mch_id",configMap.get("sub_mch_id") );
        }
    }

    /**
     * Uses the same filter, sign and XML post steps as httpInvoke, but with fixed field values and
     * the public orderquery URL, and prints the raw reply; post failures are only printed.
     */
    public static void main(String[] args) {
        Map bo = new HashMap();
        bo.put("appid","YOUR_APP_ID");
        bo.put("mch_id","YOUR_MCH_ID");
        bo.put("out_trade_no","4a2790c91cab4e0d86306ee012df455e");
        bo.put("nonce_str","C380BEC2BFD127A4B6845133519F3AD6");
        bo.put("pay_key","YOUR_PAY_KEY");
        bo.put("sub_mch_id","YOUR_SUB_MCH_ID");

        Map<String, String> sPara = WeChatPayCore.paraFilter(bo);
        String mysign = WeChatPaySubmit.buildRequestMysign(sPara);
        sPara.put("sign",mysign);
        String res =null;
        try {
            res=WebUtils.doPost("https://api.mch.weixin.qq.com/pay/orderquery", "text/html;charset=utf-8",
                    XmlUtil.callMapToXML(sPara).getBytes("utf-8"), 5000, 5000);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(res);
    }
    /**
     * Returns null for this channel.
     */
    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest,Map<String, Object> configMap) {
        return null;
    }

    @Override
    protected Object retrunParam(ChannelRlRequest bankRequest, Map<String, Object> configMap) {
        return null;
    }
}

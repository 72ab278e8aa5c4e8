/*
 * Implements login for the bytedance channel. The base service's hook retrunParam takes the
 * endpoint URL from the channel API's appapiCode. login then calls it with appid and secret from
 * the request data and js_code from the param map. The JSON reply becomes a result map: code 1
 * with the openid when one is returned, otherwise code -1 with the raw reply text. The register
 * value from the request data is copied into both outcomes.
 */
package com.talvibex.laser.service.ext.channel.bytedance.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.bytedance.BytedanceConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

    public static final String SYS_CODE = "bytedance.ChannelOauthServiceImpl";


    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> param) {
        // The appapiCode is the URL passed to login, so a blank one fails early with the channel
        // API code as the error detail.
        if(StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())){
            throw new ApiException(SYS_CODE+".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        return login(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData(),param);
    }

    /**
     * Both outcomes share this shape: dataObj holds the openid on success and the raw response
     * text on failure.
     */
    private Map<String, Object> resultMap(int code,boolean success,String dataObj,String register) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", code);
        resultMap.put("success", success);
        resultMap.put("dataObj", dataObj);
        resultMap.put("register", register);
        return resultMap;
    }



    @Override
    public String getFchannelCode() {
        return BytedanceConstants.channelCode;
    }


    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        return channelRequest;
    }


    //https://developer.toutiao.com/api/apps/jscode2session
    private Object login(String url,Map<String, Object> requestData,Map<String, Object> param) {
        Map<String, String> invoiceMap=new HashMap<>();
        invoiceMap.put("appid", (String) requestData.get("appid"));
        invoiceMap.put("secret", (String) requestData.get("secret"));
        // Unlike appid and secret, the code value is read from param under the key js_code.
        invoiceMap.put("code", (String) param.get("js_code"));
        String result= "";
        try {
            result = WebUtils.doGet(url, invoiceMap,null);
        } catch (IOException e) {
            // After an IOException, result is still empty, so the failure map below is returned.
            logger.error(SYS_CODE+".login:result", result, e);
        }
        if(StringUtils.isNotBlank(result)){
            Map<String, Object> jsonToMap= JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
            // Success needs a non-empty map with a non-null openid; a parsed reply without openid
            // falls through to code -1.
            if(MapUtil.isNotEmpty(jsonToMap)&&null!=jsonToMap.get("openid")){
                return resultMap(1, true, (String) jsonToMap.get("openid"),(String) requestData.get("register"));
            }
            
        }
        // Reached for a blank reply, an IOException, or a reply with no openid.
        return resultMap(-1, false, result,(String) requestData.get("register"));
    }



    /**
     * Sends the same GET to the endpoint with fixed parameter values and prints the JSON encoding
     * of the reply; an IOException is ignored.
     */
    public static void main(String[] args) {
        Map<String, String> invoiceMap=new HashMap<>();
        invoiceMap.put("appid", "YOUR_APP_ID");
        invoiceMap.put("secret", "YOUR_APP_SECRET");
        invoiceMap.put("code", "YOUR_JS_CODE");
        String result= "";
        try {
            result = WebUtils.doGet("https://developer.toutiao.com/api/apps/jscode2session", invoiceMap,null);
            System.out.println(JsonUtil.buildNormalBinder().toJson(result));
            if(StringUtils.isBlank(result)){
                System.out.println(JsonUtil.buildNormalBinder().toJson(result));
            }
        } catch (IOException e) {

        }

    }

}

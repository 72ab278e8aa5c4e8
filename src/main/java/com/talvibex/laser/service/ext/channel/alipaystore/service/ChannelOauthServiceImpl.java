/*
 * Handles an Alipay login by authorization code. retrunParam takes the gateway URL from the
 * channel API record's appapiCode field, then getAccessToken exchanges the js_code from the
 * caller's map for an access token and user id. On success it also requests the shared user info
 * with that token, but it only logs that result. The outcome is a map with code 1 or -1, a success
 * flag, the token response as JSON in dataObj, the Alipay user id as openid, an empty unionid and
 * the register value taken from requestData. send returns its request unchanged.
 */
package com.talvibex.laser.service.ext.channel.alipaystore.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserInfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserInfoShareResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaystore.AlipaystoreConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public  class ChannelOauthServiceImpl extends ChannelOauthBaseService {


    /**
     * 请求参数处理
     * @param channelRequest
     * @param map
     * @return
     */
    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest,Map<String,Object> map) {

        logger.error("ChannelOauthServiceImpl.channelRequest", channelRequest.getCmFchannelApi().getFchannelApiCode());
        logger.error("ChannelOauthServiceImpl.map", JsonUtil.buildNormalBinder().toJson(map));
        // appapiCode serves as the gateway address here; a blank value throws, with
        // fchannelApiCode as the detail.
        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())) {
            throw new ApiException("cmc.ChannelOauthBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        String url = channelRequest.getCmFchannelApi().getAppapiCode();

        // requestData must supply appid, private_key, public_key and grant_type, and register if
        // it is to be passed back.
        return getAccessToken(url,channelRequest.getRequestData(),map);
    }
    /**
     * 授权失败或成功结果信息
     * code  1：成功   -1:失败
     * success
     * dataObj  授权成功时返回的参数信息
     * openid
     * unionid
     * @return resultMap
     */
    private Map<String, Object> resultMap(int code, boolean success, String dataObj, String openid, String unionid, String register) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put("code", code);
        resultMap.put("success", success);
        resultMap.put("dataObj", dataObj);
        resultMap.put("openid", openid);
        resultMap.put("unionid", unionid);
        resultMap.put("register", register);
        return resultMap;
    }


    /**
     * 通道编码
     *
     * @return
     */
    @Override
    public String getFchannelCode() {
        return AlipaystoreConstants.channelCode;
    }


    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {

        return channelRequest;
    }




    private Object getAccessToken(String url, Map<String,Object> params,Map<String,Object> param) {// 获取access_token

        // The token client uses a fixed json format, GBK charset and RSA2 signing, reading its app
        // id and keys from requestData.
        AlipayClient alipayClient = new DefaultAlipayClient(url, (String) params.get("appid"), (String) params.get("private_key"), "json", "GBK", (String) params.get("public_key"), "RSA2");
        AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
        request.setGrantType((String) params.get("grant_type"));
        // The authorization code comes from the caller's map under js_code, not from requestData.
        request.setCode((String) param.get("js_code"));
        AlipaySystemOauthTokenResponse response = null;

        try {
            response =  alipayClient.execute(request);

        } catch (AlipayApiException e) {
            // An exception leaves response null, so control falls to the failure branch below.
            logger.error("ChannelOauthServiceImpl.getAccessToken.e", e.getMessage());
        }


        if(response != null && response.isSuccess()){



            String alipayUserId = response.getUserId();

            // This call reads app_id and alipay_public_key instead of appid and public_key, so
            // requestData needs both spellings for both clients to get an app id and a key.
            AlipayUserInfoShareResponse aliUserInfo = getAliUserInfo(url, params, response.getAccessToken());

            logger.error("ChannelOauthServiceImpl.response.aliUserInfo()", JsonUtil.buildNormalBinder().toJson(aliUserInfo));

            // openid carries the Alipay user id, unionid is empty, and the shared user info is not
            // included.
            return resultMap(1, true, JsonUtil.buildNormalBinder().toJson(response), alipayUserId, "", (String)params.get("register"));
        }else {

            logger.error("ChannelOauthServiceImpl.response.isSuccess()", "获取access_token - 调用失败");
            return resultMap(-1, false, JsonUtil.buildNormalBinder().toJson(response), "", "", (String)params.get("register"));
        }
    }




    private AlipayUserInfoShareResponse getAliUserInfo(String url , Map<String,Object> params ,String accessToken){

        AlipayClient alipayClient = new DefaultAlipayClient(url , (String) params.get("app_id"), (String) params.get("private_key"), "json", "GBK", (String) params.get("alipay_public_key"), "RSA2");
        AlipayUserInfoShareRequest request = new AlipayUserInfoShareRequest();
        AlipayUserInfoShareResponse response=null;
        try {
            // The access token goes in as the auth token argument of execute; a failure is logged
            // and yields null.
            response = (AlipayUserInfoShareResponse)alipayClient.execute(request, accessToken);
        } catch (AlipayApiException e) {
            logger.error("ChannelOauthServiceImpl.getAliUserInfo.e", e.getMessage());
        }

        return response;
    }


    /**
     * Manual run of the authorization_code token exchange, printing the response and whether the
     * call succeeded.
     */
    public static void main(String[] args) {

        String publickey="YOUR_ALIPAY_PUBLIC_KEY";


        String privatekey ="YOUR_APP_PRIVATE_KEY";


        AlipayClient alipayClient = new DefaultAlipayClient("https://openapi.alipay.com/gateway.do", "YOUR_APP_ID", privatekey, "json", "GBK", publickey, "RSA2");
        AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
        request.setGrantType("authorization_code");
        request.setCode("YOUR_AUTH_CODE");

        AlipaySystemOauthTokenResponse response=null;
        try {
            response = alipayClient.execute(request);

        } catch (AlipayApiException e) {
            e.printStackTrace();
        }
        System.out.println(JsonUtil.buildNormalBinder().toJson(response));
        if(response != null && response.isSuccess()){
            System.out.println(JsonUtil.buildNormalBinder().toJson(response));

        }else {
            System.out.println("调用失败");

        }
    }

}

/*
 * Exchanges an Alipay authorization code for a user access token on the alipaymini channel and
 * caches it per app and code. retrunParam hands off to accessToken, which checks the input and
 * calls getAccessToken. That method returns a cached token when one exists; otherwise it gets the
 * reply from updateAccessToken, which calls the SDK's system OAuth token API. It then unpacks that
 * reply and caches the new token. Outcomes travel as the four-key map built by resultMap.
 */
package com.talvibex.laser.service.ext.channel.alipaymini.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.talvibex.laser.service.ext.channel.alipaymini.AlipayMiniConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelTokenBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class ChannelTokenServiceImpl extends ChannelTokenBaseService{

    /**
     * Returns whatever accessToken yields: the result map, or null when the request data or API
     * URL is missing.
     */
    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {

        return accessToken(channelRequest,map);
    }

    @Override
    public String getFchannelCode() {

        return AlipayMiniConstants.channelCode;
    }

    /**
     * Makes no outbound call and returns the request unchanged; the token exchange happens in
     * retrunParam.
     */
    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        return channelRequest;
    }

    /**
     * 获取accessToken
     * @param channelRequest
     * @param map
     */
    private Object accessToken(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // ifUpdate starts from the caller's map entry, which must be a Boolean, and a requestData
        // accessToken value of "1" also turns it on.
        Boolean ifUpdate = false;
        if(MapUtils.isNotEmpty(map) && null != map.get("ifUpdate")){
            ifUpdate = (Boolean)map.get("ifUpdate");
        }

        Map<String, Object> requestData = channelRequest.getRequestData();
        // The channel API URL is the gateway address later handed to DefaultAlipayClient.
        if(MapUtils.isEmpty(requestData) || null == channelRequest.getCmFchannelApi()
                || null == channelRequest.getCmFchannelApi().getFchannelApiUrl()){
            logger.error("cmc.ChannelTokenBaseService.sendPost.requestData", JsonUtil.buildNormalBinder().toJson(channelRequest));
            return null;
        }
        if(null != requestData.get("accessToken") && "1".equals(requestData.get("accessToken").toString())){
            ifUpdate=true;
        }

        Map<String, Object> accessToken = getAccessToken(channelRequest.getCmFchannelApi().getFchannelApiUrl(), requestData, map, ifUpdate);
        // getAccessToken reports failures inside the map as code -1 and success false, so callers
        // must check those keys and not just for null.
        if(MapUtils.isEmpty(accessToken)){
            //未获取到相关信息
            logger.error("cmc.ChannelTokenBaseService.sendPost.accessToken", JsonUtil.buildNormalBinder().toJson(channelRequest));
            return null;
        }
        return accessToken;
    }


    /**
     * Standalone run of the parsing chain used in getAccessToken: outer JSON, its body string, the
     * alipay_system_oauth_token_response node, then that node re-serialised into a flat map.
     */
    public static void main(String[] args) {

        String str = "{\"body\":\"{\\\"alipay_system_oauth_token_response\\\":{\\\"access_token\\\":\\\"ACCESS_TOKEN_PLACEHOLDER\\\",\\\"alipay_user_id\\\":\\\"20880000000000000000000000000001\\\",\\\"expires_in\\\":31536000,\\\"re_expires_in\\\":31536000,\\\"refresh_token\\\":\\\"REFRESH_TOKEN_PLACEHOLDER\\\",\\\"user_id\\\":\\\"2088000000000001\\\"},\\\"sign\\\":\\\"B9VbdC4yM3F1+l9t3IaYMDYLpuvrzMb00YC5GjPD/VFgHCmlQMt96W7marOpJ0u/0fclaFN+whi0cJUNZRpGcu1D4YCofhxXVDNj9aXWfESmRIrPF4lTppeKu7CgUHiqdrLINbpYQIM40XZNPG7FeqRUQNKI2yGGoNLazUdL8Zpk4CQ5aqLI4CFkQzOx59Z7G1PSa7xD07O8JOE/iaTMc++UbR7XA1ryiz3qmjQebpQuZwTVkxFXO96RAROJmKXgFwWJ+LVX2xDkaxzeazrpnEjgyj2H50qTQG1FCkgesj7syHgAoruhXSHtFZJp+32C+GMgRN5MvuTSnHns/Ii2iw==\\\"}\",\"params\":{\"grant_type\":\"authorization_code\",\"code\":\"AUTH_CODE_PLACEHOLDER\"},\"accessToken\":\"ACCESS_TOKEN_PLACEHOLDER\",\"alipayUserId\":\"20880000000000000000000000000001\",\"expiresIn\":\"31536000\",\"reExpiresIn\":\"31536000\",\"refreshToken\":\"REFRESH_TOKEN_PLACEHOLDER\",\"userId\":\"2088000000000001\",\"success\":true}";
        Map<String, Object> jsonToMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(str, String.class,Object.class);
        String body = (String) jsonToMap.get("body");
        System.out.println(body);
        Map<String, Object> jsonToMap1 = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class,Object.class);
        Object alipay_system_oauth_token_response = jsonToMap1.get("alipay_system_oauth_token_response");
        System.out.println(alipay_system_oauth_token_response);
        Map<String, Object> resultMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(alipay_system_oauth_token_response), String.class,Object.class);
        System.out.println(resultMap);
    }

    public Map<String, Object> getAccessToken(String url, Map<String, Object> requestData, Map<String, Object> map, boolean ifUpdate) {
        // Every credential DefaultAlipayClient needs must be present, as must the caller's map,
        // which carries the authorization code; otherwise the result has code -1.
        if(MapUtils.isEmpty(map) || MapUtils.isEmpty(requestData)
                || null == requestData.get("app_id") || null ==requestData.get("private_key")
                || null ==requestData.get("alipay_public_key") || null ==requestData.get("charset") || null ==requestData.get("sign_type")){
            logger.error("cmc.ChannelTokenBaseService.getAccessToken.null", JsonUtil.buildNonDefaultBinder().toJson(requestData));
            return resultMap(-1,false,null,null);
        }

        String key = requestData.get("app_id").toString();
        // The key pairs app and authorization code, so app_id "A" with code "C" gives "A-C", and a
        // map without code gives "A-null".
        String redisKey = key+"-"+map.get("code");
        String accessToken = SupDisUtil.getRemot(redisKey);
        logger.error("cmc.ChannelTokenBaseService.getAccessToken.redisKey1", key+":========:"+StringUtils.isNotBlank(accessToken));

        // A cache hit returns before ifUpdate is looked at, and it puts app_id in the user_id slot
        // because the cache stores only the token.
        if (StringUtils.isNotBlank(accessToken)) {
            //缓存中已有token，直接返回
            Map<String, Object> resultMap = resultMap(1,true,String.valueOf(requestData.get("app_id")),accessToken);
            return resultMap;
        }
        Map<String, Object> resultMap = null;
        //如果为空或者定时调用
        if(StringUtils.isBlank(accessToken) ||  ifUpdate){
            Map<String, Object> jsonToMap = updateAccessToken(url, requestData, map);

            // updateAccessToken returns null when format is missing, the call throws or the reply
            // is unsuccessful, and each of those ends here with code -1.
            if (MapUtils.isEmpty(jsonToMap)) {
                logger.error("cmc.ChannelTokenBaseService.getAccessToken:result", jsonToMap);
                return resultMap(-1,false,null == jsonToMap ? null : (String) jsonToMap.get("user_id"),null);
            }
            logger.error("cmc.ChannelTokenBaseService.getAccessToken.jsonToMap", key);
            // body is the raw reply JSON; the token fields sit one level down under
            // alipay_system_oauth_token_response and are flattened by a JSON round trip.
            String body = (String) jsonToMap.get("body");
            Map<String, Object> jm = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class,Object.class);
            Object str = jm.get("alipay_system_oauth_token_response");
            resultMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(str), String.class,Object.class);

            // A node that holds a code key is treated as an error reply.
            if (resultMap.containsKey("code")) {//出错返回码  code msg
                logger.error("cmc.ChannelTokenBaseService.getAccessToken:result", resultMap.toString() );
                return resultMap(-1,false,null,null);

            }
            accessToken = (String) resultMap.get("access_token");
            logger.error("cmc.ChannelTokenBaseService.getAccessToken.redisKey", key);
            // The new token is cached under the same key with 3500 as its expiry argument, so
            // later calls with the same app and code skip the remote exchange.
            SupDisUtil.set(redisKey,accessToken,3500);
        }
        // Here user_id is the one taken from the token reply node, not app_id as on a cache hit.
        resultMap = resultMap(1,true,String.valueOf(resultMap.get("user_id")),accessToken);
        return resultMap;

    }

    /**
     * Every outcome shares this shape: code 1 or -1, a success flag, user_id and access_token, and
     * failures leave access_token null.
     */
    private Map<String, Object> resultMap(int code, boolean success, String user_id,String access_token) {

        Map<String, Object> map = new HashMap<>();
        map.put("code",code);
        map.put("success",success);
        map.put("user_id",user_id);
        map.put("access_token",access_token);

        return map;
    }

    /**
     * 根据商户编号，查询账单相关地址
     * @param tenantCode 租户编号
     * @param flagSettingType 账单类型
     * @param flagSettingCode 账单code
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        //缓存查询地址，flagCode
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Reads field tenant-type-code from the DdFalgSetting-key hash; for example "T1", "t" and
        // "c" give "T1-t-c", and any blank argument returns null without a lookup.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }


    private Map<String, Object> updateAccessToken(String url, Map<String, Object> requestData, Map<String, Object> map) {
        //	<!-- 支付宝 -->
        //	1、获取公共参数

        if (MapUtil.isEmpty(requestData)) {
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.requestData", null);
        }
        if (StringUtils.isBlank(url)) {
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.url", null);
        }
        if (MapUtil.isEmpty(map)) {
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.map", null);
        }

        // The three checks above only log and do not stop execution; getAccessToken has already
        // ensured both maps and these five credentials are present.
        String appid = requestData.get("app_id").toString();
        String private_key = requestData.get("private_key").toString();
        String alipay_public_key = requestData.get("alipay_public_key").toString();
        String charset = requestData.get("charset").toString();
        String sign_type = requestData.get("sign_type").toString();
        // format is the one client setting that getAccessToken does not check, so its absence is
        // handled here by returning null.
        if (null == requestData.get("format")) {
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.format", null);
            return null;
        }
        String format = requestData.get("format").toString();




        logger.error("cmc.ChannelTokenBaseService.DefaultAlipayClient.param", appid+"====="+":"+alipay_public_key);
        AlipayClient alipayClient = new DefaultAlipayClient(url, appid, private_key, format, charset, alipay_public_key, sign_type);
        AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
        // The authorization code comes from the caller's map, and this request exchanges it for a
        // token.
        request.setGrantType("authorization_code");
        request.setCode(map.get("code").toString());
        AlipaySystemOauthTokenResponse response = null;

        try {
            response = alipayClient.execute(request);
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.response", null == response ? null : response.getCode()+":"+response.getMsg());
        } catch (AlipayApiException e) {
            // An API exception is only logged and leaves response null, which the check below
            // turns into a null result.
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.e",e);
        }


        Map<String, Object> jsonToMap = null;
        //	3、解析响应结果
        if (null != response && response.isSuccess()) {
            // The whole response object is serialised and read back as a map so that
            // getAccessToken can pick out its body field.
            jsonToMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(response), String.class,Object.class);
        } else {
            logger.error("cmc.ChannelTokenBaseService.updateAccessToken.jsonToMap", JsonUtil.buildNonDefaultBinder().toJson(response));
        }
        return jsonToMap;
    }

}

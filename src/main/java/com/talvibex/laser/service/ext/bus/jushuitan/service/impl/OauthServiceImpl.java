/*
 * Builds the signed authorization URL for a tenant and renews that tenant's stored token.
 * refreshToken reads the saved refresh token and posts a signed refresh_token request. It then
 * parses the JSON reply and stores the new token data through the same internal api the callback
 * handler uses. getOauthUrl only assembles a URL from tenant settings and a fresh signature; it
 * makes no call itself. refreshToken returns "success" or "error", and any failed step ends it
 * early.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OauthResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OauthResponseData;
import com.talvibex.laser.service.ext.bus.jushuitan.service.OauthService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OauthServiceImpl extends DateBaseService implements OauthService {


    /**
     * Prefix put in front of every log message from this class.
     */
    private static String SYS_CODE = "jst.OauthServiceImpl";

    /**
     * A blank stored refresh token ends the method before any setting is read or any request is
     * sent.
     */
    @Override
    public String refreshToken(String tenantCode) {

        // The channel literal matches the channelCode written by saveDisTokenForJst, so the
        // refresh reads the record that the save step writes.
        String refToken = getRefToken("jushuitan", tenantCode);
        if (StringUtils.isBlank(refToken)){
            logger.error(SYS_CODE + "refreshToken refToken is null");
            return "error";
        }

        // The URL key differs from the one used for the code exchange, but the appkey and secret
        // keys are the same.
        String url = getDdFalgSetting(tenantCode ,"refreshTokenUrl", "refreshTokenUrl", "");
        String appkey = getDdFalgSetting(tenantCode ,"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(tenantCode ,"jstsecret", "jstsecret", "");


        //获取token
        Map<String, String> params = new HashMap<>();
        params.put("app_key",appkey);
        params.put("timestamp",String.valueOf(System.currentTimeMillis()/1000));//当前时间戳，精确到秒
        // grant_type and scope are among the signed fields, so changing either one changes the
        // sign the server must accept.
        params.put("grant_type","refresh_token");
        params.put("charset","utf-8");
        params.put("refresh_token",refToken);
        params.put("scope","all");
        String sign = SignUtil.getSign(secret,params);//生成sign
        params.put("sign",sign);
        //jst获取token返回数据格式：json
        String parmStr = buildQuery(params);
        // A blank reply counts as failure and is logged without a body.
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)){
            logger.error(SYS_CODE + ".refreshToken responseStr is null");
            return "error";
        }

        //获取token信息
        OauthResponse oauthResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OauthResponse.class);
        //返回码不为0时，说明信息回传错误
        if (0 != oauthResponse.getCode()) {
            logger.error(SYS_CODE + ".refreshToken responseStr is error", oauthResponse.getMsg());
            return "error";
        }

        if (null == oauthResponse.getData()) {
            logger.error(SYS_CODE + ".refreshToken oauthResponse is error", responseStr);
            return "error";
        }

        // The reply's refresh token is saved along with the access token, so the next refresh uses
        // the newly returned value.
        String res = saveDisTokenForJst(oauthResponse.getData(), tenantCode);
        if (!"success".equals(res)){
            logger.error(SYS_CODE + ".refreshToken saveDisTokenForJst is error",responseStr );
            return "error";
        }

        return "success";
    }

    /**
     * Signs app_key, timestamp, state and charset, then appends the same values to the URL in the
     * form url?app_key=K&timestamp=T&charset=utf-8&sign=S&state=test. Values are appended as they
     * are, without URL encoding.
     */
    @Override
    public String getOauthUrl(String tenantCode) {

        String url = getDdFalgSetting(tenantCode ,"jstSerUrl", "jstSerUrl", "");
        String appkey = getDdFalgSetting(tenantCode ,"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(tenantCode ,"jstsecret", "jstsecret", "");

        StringBuilder stringBuffer = new StringBuilder();
        //授权验签
        HashMap<String, String> map = new HashMap<>();
        // A single timestamp is used for both the signed map and the URL, so the two always match.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        map.put("app_key",appkey);
        map.put("timestamp",time);
        // This fixed state is signed here and later checked inside the callback's signature in
        // sendToken.
        map.put("state","test");//自定义参数
        map.put("charset","utf-8");
        stringBuffer.append(url).append("?").append("app_key=").append(appkey).append("&timestamp=")
                .append(time).append("&charset=utf-8&sign=")
                .append(SignUtil.getSign(secret,map)).append("&state=").append("test");


        return stringBuffer.toString();
    }

    /**
     * Builds the token record from the reply data and sends it to "dis.oauth.saveOauthToken". It
     * returns "error" only for null data.
     */
    private String saveDisTokenForJst(OauthResponseData oauthResponseData, String tenantCode){

        if (null == oauthResponseData){
            logger.error(SYS_CODE + ".saveDisToken.json");
            return "error";
        }

        String api = "dis.oauth.saveOauthToken";
        Map<String ,Object> paramMap = new HashMap<>();
        DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
        disOauthTokenDomain.setChannelCode("jushuitan");
        disOauthTokenDomain.setChannelName("聚水潭");
        disOauthTokenDomain.setMemberCode("jushuitan");
        disOauthTokenDomain.setMemberName("聚水潭");
        disOauthTokenDomain.setOauthTokenExpireIn(Integer.valueOf(oauthResponseData.getExpires_in()));
        disOauthTokenDomain.setOauthTokenRefreshToken(oauthResponseData.getRefresh_token());
        disOauthTokenDomain.setOauthTokenToken(oauthResponseData.getAccess_token());

        // Current time plus the lifetime in seconds. For example, expires_in 7200 adds 7,200,000
        // ms. The 1000L keeps the product in long arithmetic.
        Long updateTime = new Date().getTime()+disOauthTokenDomain.getOauthTokenExpireIn() * 1000L;
        Date date = new Date(updateTime);
        disOauthTokenDomain.setOauthTokenUpdateTime(date);

        disOauthTokenDomain.setTenantCode(tenantCode);
        paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
        internalInvoke(api, paramMap);

        return "success";
    }

}

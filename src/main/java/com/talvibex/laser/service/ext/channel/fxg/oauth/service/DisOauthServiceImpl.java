/*
 * Stores OAuth tokens for one sales channel. Token data is wrapped in an OauthBeanForFxg and
 * handed to saveDisTokenForDy, which serialises a DisOauthTokenDomain to JSON and sends it to
 * "dis.oauth.saveOauthToken" through internalInvoke. sendGetToken looks up the member's user
 * record, builds a token from that record and stores the whole token object; sendReflashToken
 * stores a token and expiry read directly from param. sendGetTokenParam copies the "token" and
 * "expires_in" values out of a token JSON string into the given map. Both send methods return
 * "error" when disChannel is null or any of their maps is empty.
 */
package com.talvibex.laser.service.ext.channel.fxg.oauth.service;

import com.doudian.open.core.AccessToken;
import com.doudian.open.core.AccessTokenBuilder;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisOauthBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.fxg.FxgConstants;
import com.talvibex.laser.service.ext.channel.fxg.domain.OauthBeanForFxg;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DisOauthServiceImpl extends DisOauthBaseServiceImpl {

    private String SYS_CODE = "fxg.DisOauthServiceImpl";



    /**
     * 保存渠道请求token
     * @param oauthBean
     * @return
     */
    private String saveDisTokenForDy(DisChannel disChannel, OauthBeanForFxg oauthBean, String memberCode){
        if (null==disChannel||null==oauthBean){
            logger.error(SYS_CODE+".saveDisToken.json");
            return "error";
        }
        String api = "dis.oauth.saveOauthToken";
        // A blank memberCode falls back to the channel's own member code, and that same value is
        // stored as both the member code and the member name.
        if (StringUtils.isBlank(memberCode)){
            memberCode= disChannel.getMemberCode();
        }
        Map<String, Object> paramMap = new HashMap();
        DisOauthTokenDomain disOauthTokenDomain = new DisOauthTokenDomain();
        disOauthTokenDomain.setChannelCode(disChannel.getChannelCode());
        disOauthTokenDomain.setChannelName(disChannel.getChannelName());
        disOauthTokenDomain.setMemberCode(memberCode);
        disOauthTokenDomain.setMemberName(memberCode);
        disOauthTokenDomain.setOauthTokenExpireIn(oauthBean.getExpires_in());
        disOauthTokenDomain.setOauthTokenRefreshToken(oauthBean.getRefresh_token());
        disOauthTokenDomain.setOauthTokenToken(oauthBean.getAccess_token());
        Integer expireIn = disOauthTokenDomain.getOauthTokenExpireIn();
        // The stored update time is the expiry moment, now plus expireIn seconds: an expireIn of
        // 1000 puts it 1,000,000 ms (about 16.7 minutes) ahead, while a null expireIn stores the
        // current time.
        Long updateTime = new Date().getTime() + (null == expireIn ? 0L : expireIn.longValue() * 1000L);
        disOauthTokenDomain.setOauthTokenUpdateTime(new Date(updateTime));
        disOauthTokenDomain.setTenantCode(disChannel.getTenantCode());
        paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
        // The result of internalInvoke is not examined, so "success" is returned whenever the call
        // completes without throwing.
        internalInvoke(api, paramMap);
        return "success";
    }

    @Override
    public String sendGetToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap,
                               Map<String, Object> param) {
        if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
            logger.error(SYS_CODE + ".sendGetToken.param");
            return "error";
        }
        Map paramMap = new HashMap();
        paramMap.put("userinfoCode",(String)param.get("memberCode"));
        paramMap.put("tenantCode",disChannel.getTenantCode());
        UmUserinfoDomain umUserinfo = (UmUserinfoDomain) readObj("um.user.getUserinfoByUserCode", paramMap,
                "object", new Object[]{UmUserinfoDomain.class});
        if (null == umUserinfo){
            // A member with no user record ends in an unchecked exception instead of the "error"
            // result.
            throw new RuntimeException();
        }
        // userinfoOcode must parse as a long, or Long.valueOf throws NumberFormatException.
        AccessToken accessToken = AccessTokenBuilder.build(Long.valueOf(umUserinfo.getUserinfoOcode()));
        if (!accessToken.isSuccess()) {
            System.out.println(JsonUtil.buildNormalBinder().toJson(accessToken));
            logger.error(SYS_CODE+".sendGetToken.accessToken","success="+ accessToken.isSuccess());
            return "error";
        }
        logger.error(SYS_CODE+".sendGetToken.accessToken","success="+ accessToken.isSuccess());

        // The whole AccessToken object, serialised to JSON, is stored as the access token, and the
        // expiry is fixed at 1000 seconds instead of being read from the token.
        String token = JsonUtil.buildNormalBinder().toJson(accessToken);
        Integer expiresIn = 1000;
        OauthBeanForFxg oa = new OauthBeanForFxg();
        oa.setAccess_token(token);
        oa.setExpires_in(expiresIn);
        oa.setRefresh_token(accessToken.getRefreshToken());
        String memberCode = (String) param.get("memberCode");
        return saveDisTokenForDy(disChannel,oa,memberCode);
    }

    @Override
    public String sendReflashToken(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
            logger.error(SYS_CODE + ".sendReflashToken.param");
            return "error";
        }
        String token=(String) param.get("token");
        // The "expiresIn" entry must already be an Integer, or this cast throws
        // ClassCastException.
        Integer expiresIn = (Integer) param.get("expiresIn");
        OauthBeanForFxg oa = new OauthBeanForFxg();
        oa.setAccess_token(token);
        oa.setExpires_in(expiresIn);
        // The refresh token is stored as the literal "1000", not a value taken from param.
        oa.setRefresh_token("1000");
        String memberCode = (String) param.get("memberCode");
        return saveDisTokenForDy(disChannel,oa,memberCode);
    }



    @Override
    public boolean befAppentParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, Object> param,
                                     Map<String, String> configMap) {

        // Returns true in every case, so nothing is appended to the parameters before sending.
        return true;
    }

    @Override
    public Map<String, Object> sendGetTokenParam(Map<String, Object> map) {
        String str = (String) map.get("token");
        JsonUtil.buildNormalBinder();
        Map<String, String> jsonToMap = JsonUtil.getJsonToMap(str);
        // The lookup key is "{token", so token is set only when the map from getJsonToMap holds
        // that exact key; otherwise null is stored.
        String token   = jsonToMap.get("{token");
        map.put("token",token);
        String expiresIn = jsonToMap.get("expires_in");
        // expiresIn is stored in the map as a String, not an Integer.
        map.put("expiresIn",expiresIn);
        return map;
    }

    @Override
    protected String getChannelCode() {
        return FxgConstants.channelCode;
    }




}

/*
 * Handles the authorization callback and turns its one-time code into a stored token. sendToken
 * first checks the incoming app_key, code and state against the supplied sign. It then posts a
 * signed token request and parses the JSON reply. Last, it hands the token data to
 * saveDisTokenForJst, which forwards it through an internal call. Tenant settings, the logger,
 * buildQuery, execute and internalInvoke come from DateBaseService. The result code is 0 only when
 * every step passes; any failure sets -1 and skips the steps after it.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.api.OauthMessageService;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.DisOauthTokenDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OauthResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.OauthResponseData;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OauthMessageReturn;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OauthMessageServiceImpl extends DateBaseService implements OauthMessageService {

    /**
     * Prefix put in front of every log message from this class.
     */
    private static String SYS_CODE = "jst.OauthMessageServiceImpl";


    /**
     * Blank tenantCode or code returns -1 before any setting is read. Each later check returns at
     * once, so a token is only saved after the signature, the HTTP reply, the reply code and the
     * data have all passed.
     */
    @Override
    public OauthMessageReturn sendToken(String tenantCode,String app_key, String code, String state, String sign) {
        // Logs the raw inputs joined with "=".
        logger.error(SYS_CODE + "sendToken start parm",tenantCode +"="+ app_key +"="+ code +"="+ state +"="+ sign);

        OauthMessageReturn oauthMessageReturn = new OauthMessageReturn();
        oauthMessageReturn.setCode(0);

        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(code)){
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        // All three values are read per tenant. The same secret both verifies the inbound sign and
        // signs the outbound request.
        String url = getDdFalgSetting(tenantCode ,"sendTokenUrl", "sendTokenUrl", "");
        String appkey = getDdFalgSetting(tenantCode ,"jstappkey", "jstappkey", "");
        String secret = getDdFalgSetting(tenantCode ,"jstsecret", "jstsecret", "");


        //验签参数中传过来的
        HashMap<String, String> signatureVerificationParam = new HashMap<>();
        // Only these three inbound values are signed. tenantCode and sign are left out, so a
        // changed state makes verification fail.
        signatureVerificationParam.put("app_key",app_key);
        signatureVerificationParam.put("code",code);
        signatureVerificationParam.put("state",state);
        // Verification comes before any outbound call, so a callback that fails it never triggers
        // a token exchange.
        if (!signatureVerification(signatureVerificationParam,secret,sign)){
            logger.error(SYS_CODE + ".sendToken signatureVerification is false",
                    JsonUtil.buildNormalBinder().toJson(signatureVerificationParam) + "=" + sign);
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        //获取token
        Map<String, String> params = new HashMap<>();
        // Uses the configured appkey, not the app_key received in the callback.
        params.put("app_key",appkey);
        // Integer division truncates milliseconds to seconds, for example 1234567890 ms becomes
        // "1234567".
        params.put("timestamp",String.valueOf(System.currentTimeMillis()/1000));//当前时间戳，精确到秒
        params.put("grant_type","authorization_code");
        params.put("charset","utf-8");
        params.put("code",code);
        // The sign is computed over the five fields before "sign" is added, so it is not part of
        // its own input. This overwrites the inbound sign parameter.
        sign = SignUtil.getSign(secret,params);//生成sign
        params.put("sign",sign);
        //jst获取token返回数据格式：json
        String parmStr = buildQuery(params);
        String responseStr = execute(parmStr,url);
        if (StringUtils.isBlank(responseStr)) {
            logger.error(SYS_CODE + ".sendToken responseStr is null");
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        //获取token信息
        OauthResponse oauthResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr,OauthResponse.class);
        // A non-zero code in the reply means the token request was rejected. Its message is logged
        // and no token is stored.
        if (0 != oauthResponse.getCode()) {
            logger.error(SYS_CODE + ".sendToken responseStr is error", oauthResponse.getMsg());
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        if (null == oauthResponse.getData()) {
            logger.error(SYS_CODE + ".sendToken oauthResponse is error", responseStr);
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        String res = saveDisTokenForJst(oauthResponse.getData(), tenantCode);
        // The helper reports its outcome as a string, so success is tested against the exact
        // literal "success".
        if (!"success".equals(res)){
            logger.error(SYS_CODE + ".sendToken saveDisTokenForJst is error",responseStr );
            oauthMessageReturn.setCode(-1);
            return oauthMessageReturn;
        }

        return oauthMessageReturn;
    }

    /**
     * Recomputes the signature from params and secret, then compares the two with case-sensitive
     * String.equals. On a mismatch it logs the received and computed values.
     */
    private boolean signatureVerification(Map<String,String> params,String secret,String sign){

        String sign1 = SignUtil.getSign(secret,params);
        boolean equals = sign.equals(sign1);
        if(equals){
            return equals;
        }
        logger.error(SYS_CODE +".signatureVerification", sign +"==="+sign1);
        return equals;
    }


    /**
     * Returns "error" only when the data is null. Otherwise it builds the token record, sends it
     * as JSON and returns "success".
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
        // expires_in is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException out of sendToken.
        disOauthTokenDomain.setOauthTokenExpireIn(Integer.valueOf(oauthResponseData.getExpires_in()));
        disOauthTokenDomain.setOauthTokenRefreshToken(oauthResponseData.getRefresh_token());
        disOauthTokenDomain.setOauthTokenToken(oauthResponseData.getAccess_token());

        // Stores the current time plus the lifetime. For example, expires_in 3600 adds 3,600,000
        // ms. The 1000L keeps the product in long arithmetic.
        Long updateTime = new Date().getTime()+disOauthTokenDomain.getOauthTokenExpireIn() * 1000L;
        Date date = new Date(updateTime);
        disOauthTokenDomain.setOauthTokenUpdateTime(date);

        disOauthTokenDomain.setTenantCode(tenantCode);
        // The record travels as a JSON string under the key "disOauthTokenDomain" to the api
        // "dis.oauth.saveOauthToken".
        paramMap.put("disOauthTokenDomain", JsonUtil.buildNormalBinder().toJson(disOauthTokenDomain));
        internalInvoke(api, paramMap);

        return "success";
    }

}

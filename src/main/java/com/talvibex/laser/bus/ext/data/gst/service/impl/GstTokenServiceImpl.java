/*
 * Fetches and caches three kinds of access token from a remote token service: a main token, an SMS
 * token and a basic data token. Each public getter first reads its cached token and returns it if
 * it is not blank. Otherwise it enters one shared lock, checks the cache again, and only then
 * calls the remote endpoint and writes the new token back to the cache. The main and SMS tokens
 * use a password grant built from settings read by getDdFalgSetting. The basic token uses a
 * signed, AES-encrypted request whose response data must be decrypted to find the token.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.gst.response.Token;
import com.talvibex.laser.bus.ext.data.gst.service.GstTokenService;
import com.talvibex.laser.bus.ext.data.gst.util.AES256ECB;
import com.talvibex.laser.bus.ext.data.gst.util.HttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.JsonUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.bus.ext.data.gst.util.SecretUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.SHA1Utils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GstTokenServiceImpl implements GstTokenService {
    private static final String SYS_CODE = "GstTokenServiceImpl";
    /**
     * Guards every cache refill in all three getters, so a slow fetch of one token kind also
     * delays refills of the others.
     */
    private static final Object lock = new Object();
    private static final String GST_ACCESS_TOKEN = "gst_access_token";
    private static final String GST_REFRESH_TOKEN = "gst_refresh_token";
    /**
     * Hash key in SupDisUtil under which all per-tenant settings are stored, each one as a field
     * of that hash.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    /**
     * Tenant code used whenever a caller passes a blank tenant, which every call in this class
     * does by passing null.
     */
    public static final String TENANT_CODE = "00000000";
    private static final String FORM_URLENCODED = "application/x-www-form-urlencoded";
    private static final Logger logger = LoggerFactory.getLogger(GstTokenServiceImpl.class);
    private static final String GST_ACCESS_SMSTOKEN = "gst_Sms_access_token";
    private static final String GST_REFRESH_SMSTOKEN = "gst_Sms_refresh_token";
    private static final String GST_DATA_TOKEN="gst_data_token";
    /**
     * Once the lock is taken, the cache is read a second time, so threads that waited only reuse
     * the token stored by the first thread instead of calling the service again.
     */
    @Override
    public String getToken(){
        String token = DisUtil.getRemot(GST_ACCESS_TOKEN);
        if(StringUtils.isNotBlank(token)){
            return token;
        }
        synchronized (lock) {
            token = DisUtil.getRemot(GST_ACCESS_TOKEN);
            if (StringUtils.isNotBlank(token)) {
                return token;
            }else{
                String tokenStr = getTokenMain();
                Token tokenDomain = makeTokenDomain(tokenStr);
                String accessToken = tokenDomain.getAccess_token();
                if(StringUtils.isBlank(accessToken)){
                    logger.error(SYS_CODE + ".getToken.tokenDomain:{}", JsonUtil.object2Json(tokenDomain));
                    throw new ApiException("access_token为空");
                }
                // The access token is stored with the response's expires_in, and the refresh token
                // is stored without it. A null expires_in would throw here before anything is
                // cached.
                DisUtil.set(GST_ACCESS_TOKEN, accessToken, tokenDomain.getExpires_in().intValue());
                DisUtil.set(GST_REFRESH_TOKEN, tokenDomain.getRefresh_token());
                return accessToken;
            }
        }

    }

    /**
     * Posts the password-grant form to getTokenUrl. Any exception is logged and turned into null,
     * and makeTokenDomain then reports that null as an ApiException.
     */
    String getTokenMain() {
        Map<String,String> body = makeBodyMap();

        Map<String,String> headers = makeHeadersMap();

        String tokenStr=null;
        // only the parameter names are logged, the values carry credentials
        logger.info(SYS_CODE + ".getTokenMain 请求参数, url:{}, headers:{}, body:{}",RequestUrl.getTokenUrl, JsonUtil.object2Json(headers.keySet()), JsonUtil.object2Json(body.keySet()));
        try {
            tokenStr= HttpClientUtil.invokePost(RequestUrl.getTokenUrl, headers, body);
            logger.info(SYS_CODE + ".getTokenMain 响应结果, url:{}", RequestUrl.getTokenUrl);
            return tokenStr;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getTokenMain.e:{}", e);
            return null;
        }
    }

    /**
     * Turns the raw response into a Token. It throws ApiException when the HTTP call failed (null)
     * or when the JSON could not be mapped (null result), so callers never receive a null Token.
     */
    private Token makeTokenDomain(String tokenStr){
        if(tokenStr==null){
            throw new ApiException("获取token失败");
        }
        Token tokenDomain = JsonUtil.json2Object(tokenStr, Token.class);
        if(tokenDomain==null){
            logger.error(SYS_CODE + ".getToken.tokenStr:{}", tokenStr);
            throw new ApiException("转换token失败");
        }
        return tokenDomain;
    }

    /**
     * Tenant-Id and Authorization come from the default tenant's "gst" settings, which are read
     * fresh on every request.
     */
    private Map<String,String> makeHeadersMap(){
        // 拼装参数
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", FORM_URLENCODED);
        headers.put("Tenant-Id", getTenantId(null));
        headers.put("Authorization", getAuthorization(null));
        return headers;
    }
    /**
     * Falls back to TENANT_CODE for a blank tenant, then reads the "secretkey" setting.
     */
    private static String getSecretkey(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode=TENANT_CODE;
        }

        return getDdFalgSetting(tenantCode,"gst","secretkey");
    }

    /**
     * Builds the form body. grant_type stays "password" even when a cached refresh token is added.
     */
    private Map<String,String> makeBodyMap() {
        Map<String,String> param = new HashMap<>();
        param.put("grant_type", "password");
        param.put("username",getUsername(null));
        param.put("password", getPassword(null));
        // refresh_token is sent only when one is cached from an earlier fetch. A blank or missing
        // entry leaves the field out entirely.
        String refreshToken = DisUtil.getRemot(GST_REFRESH_TOKEN);
        if (StringUtils.isNotBlank(refreshToken)) {
            param.put("refresh_token", refreshToken);
        }
        return param;
    }



    private static String getAuthorization(String tenantCode) {
        return  getDdFalgSetting(tenantCode,"gst","Authorization");
    }



    private static String getTenantId(String tenantCode) {
        return getDdFalgSetting(tenantCode,"gst","Tenant-Id");
    }

    private static String getUsername(String tenantCode) {
        return getDdFalgSetting(tenantCode,"gst","username");
    }

    private static String getPassword(String tenantCode) {
        return getDdFalgSetting(tenantCode,"gst","password");
    }


    /**
     * Returns null when the type or code is blank, before any cache lookup.
     */
    public static String getDdFalgSetting(String tenantCode,String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = TENANT_CODE;
        }
        // The field is tenant-type-code, so getDdFalgSetting(null, "gst", "password") looks up
        // field "00000000-gst-password" in the DdFalgSetting-key hash.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap(DdFalgSettingKey, field);
    }

    /**
     * Works the same way as getToken, but uses the SMS cache keys and the Sms_-prefixed settings,
     * and takes the same shared lock.
     */
    @Override
    public String getSmsToken() {
        String token = DisUtil.getRemot(GST_ACCESS_SMSTOKEN);
        if (StringUtils.isNotBlank(token)) {
            logger.error(SYS_CODE+".getSmsToken.token.2",token);
            return token;
        }
        synchronized (lock) {
            token = DisUtil.getRemot(GST_ACCESS_SMSTOKEN);
            if (StringUtils.isNotBlank(token)) {
                logger.error(SYS_CODE+".getSmsToken.token.2",token);
                return token;
            } else {
                String tokenStr = sendGetToken();
                Token tokenDomain = makeTokenDomain(tokenStr);
                String accessToken = tokenDomain.getAccess_token();
                if (StringUtils.isBlank(accessToken)) {
                    logger.error(SYS_CODE + ".getSmsToken.tokenDomain:{}", JsonUtil.object2Json(tokenDomain));
                    throw new ApiException("access_token为空");
                }
                DisUtil.set(GST_ACCESS_SMSTOKEN, accessToken, tokenDomain.getExpires_in().intValue());
                DisUtil.set(GST_REFRESH_SMSTOKEN, tokenDomain.getRefresh_token());
                return accessToken;
            }
        }

    }

    /**
     * Sends the SMS password-grant form to getSmsTokenUrl. On any exception it logs and returns
     * null, and makeTokenDomain turns that into an ApiException.
     */
    private String sendGetToken() {
        Map<String, String> body = makeSmsBody();
        Map<String, String> headers = makeSmsHeader();
        String tokenStr = null;
        try {
            // only the parameter names are logged, the values carry credentials
            logger.info(SYS_CODE + ".getTokenMain 请求参数, url:{}, headers:{}, body:{}", RequestUrl.getSmsTokenUrl, JsonUtil.object2Json(headers.keySet()), JsonUtil.object2Json(body.keySet()));
            tokenStr = HttpClientUtil.invokePost(RequestUrl.getSmsTokenUrl, headers, body);
            logger.info(SYS_CODE + ".getTokenMain 响应结果, url:{}", RequestUrl.getSmsTokenUrl);
            return tokenStr;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendGetToken.e:{}", e);
            return null;
        }
    }
    /**
     * Posts the body from makeBasicBody to getBasicTokenUrl. Exceptions from the call are logged
     * and give null, but an exception thrown while building the body is not caught here.
     */
    private String sendPostBasicToken(){
        Map<String,Object> body=makeBasicBody();
        Map<String,String> headers=makeBasicHeader();
        String tokenStr = null;
        try {
            logger.info(SYS_CODE + ".sendPostBasicToken 请求参数, url:{}, headers:{}, body:{}", RequestUrl.getBasicTokenUrl, JsonUtil.object2Json(headers), JsonUtil.object2Json(body));
            tokenStr = HttpClientUtil.invokePost(RequestUrl.getBasicTokenUrl, body);
            logger.info(SYS_CODE + ".sendPostBasicToken 响应结果, url:{}", RequestUrl.getBasicTokenUrl);
            return tokenStr;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendPostBasicToken.e:{}", e);
            return null;
        }

    }

    /**
     * Works like makeBodyMap, but reads the Sms_username and Sms_password settings and the SMS
     * refresh token.
     */
    private Map<String,String> makeSmsBody() {
        Map<String,String> param = new HashMap<>();
        param.put("grant_type", "password");
        param.put("username", getDdFalgSetting(null, "gst", "Sms_username"));
        param.put("password", getDdFalgSetting(null, "gst", "Sms_password"));
        String refreshToken = DisUtil.getRemot(GST_REFRESH_SMSTOKEN);
        if (StringUtils.isNotBlank(refreshToken)) {
            param.put("refresh_token", refreshToken);
        }
        return param;
    }
    /**
     * Same header layout as makeHeadersMap, filled from the Sms_Tenant-Id and Sms_Authorization
     * settings.
     */
    private Map<String,String> makeSmsHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", FORM_URLENCODED);
        headers.put("Tenant-Id", getDdFalgSetting(null, "gst", "Sms_Tenant-Id"));
        headers.put("Authorization", getDdFalgSetting(null, "gst", "Sms_Authorization"));
        return headers;

    }

    /**
     * The response is not a Token. It is a JSON map whose "status" signals failure and whose
     * "data" holds the encrypted token payload.
     */
    @Override
    public String getBasicToken() {
        String token=DisUtil.getRemot(GST_DATA_TOKEN);
        if(StringUtils.isNotBlank(token)){
            return token;
        }
        synchronized (lock){
            token =DisUtil.getRemot(GST_DATA_TOKEN);
            if(StringUtils.isNotBlank(token)){
                return token;
            }else {
                String tokenStr=sendPostBasicToken();


                // A response that parses to null is reported as a conversion failure, before its
                // status is checked.
                Map resMap = JSON.parseObject(tokenStr, Map.class);

                String accessToken=null;
                if (resMap==null){
                    logger.error(SYS_CODE+".dataToken.tokenStr:{}",tokenStr);
                    throw new ApiException("转换token失败");
                }
                // Only a status of exactly "01" is treated as a rejection. Any other value, or no
                // status at all, goes on to read "data".
                if ("01".equals(resMap.get("status"))) {
                    logger.error(SYS_CODE+".dataToken.Status:{}",tokenStr);
                    throw new ApiException("获取token失败");
                }
                // The same secretUserkey that encrypts the request in makeBasicBody is used below
                // to decrypt this field.
                String data = resMap.get("data").toString();
                /* 获取秘钥 */
                String secret = SecretUtil.DdFalgSettingKey(null, "secretUserkey");
                Map map=null;
                try {
                    // Decryption errors, JSON errors and a missing "token" entry all land in the
                    // catch block and become one ApiException.
                    String decrypt = AES256ECB.Decrypt(data, secret);
                     map = JSON.parseObject(decrypt, Map.class);
                    accessToken = map.get("token").toString();
                } catch (Exception e) {
                    logger.error(SYS_CODE+".dataToken.AES256ECB.Decrypt:{}",data);
                    throw new ApiException("解密签名失败");
                }
                if (StringUtils.isBlank(accessToken)) {
                    logger.error(SYS_CODE + ".getBasicToken.tokenDomain:{}", JsonUtil.object2Json(map));
                    throw new ApiException("access_token为空");
                }
                // Unlike the other two tokens, the lifetime passed here is the fixed number 20000
                // rather than a value from the response, and no refresh token is kept.
                DisUtil.set(GST_DATA_TOKEN,accessToken,20000);
                return accessToken;
            }
        }

    }

    /**
     * The timestamp is the current epoch milliseconds as a string, and the same string goes into
     * both the signature and the payload.
     */
    private Map<String,Object> makeBasicBody(){
        String timestamp = String.valueOf(System.currentTimeMillis());
        String appid=SecretUtil.DdFalgSettingKey(null, "userAppid");
        String secret = SecretUtil.DdFalgSettingKey(null, "userSecret");
        String aesdevkey = SecretUtil.DdFalgSettingKey(null, "secretUserkey");
        // The signature is the SHA-1 of appid, secret and timestamp joined with no separator. For
        // example, appid "a1", secret "s1" and timestamp "1000" hash the text "a1s11000".
        String sha1 =SHA1Utils.getSha1(appid + secret + timestamp);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("sign", sha1);
        param.put("appid", appid);
        param.put("timestamp", timestamp);
        String parMsg = JSON.toJSONString(param);
        try {
            // The map that gets sent holds sign, appid and timestamp in plain text, plus "data":
            // the AES-encrypted JSON of those same three fields.
            String data = AES256ECB.Encrypt(parMsg, aesdevkey);
            param.clear();
            param.put("sign", sha1);
            param.put("appid", appid);
            param.put("timestamp", timestamp);
            param.put("data", data);
            return param;
        } catch (Exception e) {
            // Encryption failures are rethrown unchecked as RuntimeException, not as ApiException.
            throw new RuntimeException(e);
        }

    }
    /**
     * Only a form content type is set. Unlike the other two requests, there are no tenant or
     * authorization headers.
     */
    private Map<String,String> makeBasicHeader(){
        Map<String,String> headers=new HashMap<>();
        headers.put("Content-type", FORM_URLENCODED);
        return headers;
    }
}

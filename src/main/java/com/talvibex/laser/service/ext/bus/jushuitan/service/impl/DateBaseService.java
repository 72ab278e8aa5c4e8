/*
 * Base class for the Jushuitan integration services. It reads per-tenant flag settings from a
 * distributed cache and resolves the tenant's OAuth access and refresh tokens from the
 * distribution token cache. It posts form-encoded requests over OkHttp and wraps internal API
 * calls that fetch contracts, send-goods bills, refunds and user info, or advance the refund flow.
 * Every flag setting goes through getRedisValue under one map name, with keys built by
 * getDdFalgSetting. Both token getters read the same cache map and key.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.ext.bus.jushuitan.enums.ApiCodeEnums;
import com.talvibex.laser.service.ext.bus.jushuitan.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DateBaseService extends BaseServiceImpl {

    private InternalRouter internalRouter;



    public void setInternalRouter(InternalRouter internalRouter){
        this.internalRouter=internalRouter;
    }

    public InternalRouter getInternalRouter() {
        return internalRouter;
    }

    /**
     * Checks the local copy of the map first and asks the remote map only when the local value is
     * blank (null or whitespace); a blank remote result is returned as is.
     */
    public String getRedisValue(String key){
        String redisValue= SupDisUtil.getMap("DdFalgSetting-key",key);
        if(StringUtils.isBlank(redisValue)){
            redisValue= SupDisUtil.getRemotMap("DdFalgSetting-key",key);
        }
        return redisValue;
    }

    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode){
        // Only tenant, type and code are checked; appmanageIcode is concatenated as given, so a
        // null icode would add the text "null" to the key.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
        String value = null;
        // Example: tenant "T1", type and code "picUrl" and icode "" give the key
        // "T1-picUrl-picUrl".
        String key = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        value = getRedisValue(key);
        return value;
    }

    /** the tenant's setting "flagSetting" (type and code alike, no app icode) */
    public String getDdFalgSetting(String flagSetting, String tenantCode){
        // With setting "x" and tenant "T1" this looks up "T1-x-x".
        return getDdFalgSetting(tenantCode, flagSetting, flagSetting, "");
    }

    /** a send-goods bill saved through the send-goods engine */
    public String sendsaveSgSendgoods(SgSendgoodsReDomain sgSendgoodsDomain){
        Map<String,Object> paramMap=new HashMap<>();
        // The domain is sent as a JSON string under sgSendgoodsDomain, and the engine's reply
        // string is returned unchanged.
        paramMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        return internalInvoke("sg.sendgoodsEngine.sendsaveSgSendgoods", paramMap);
    }

    /**
     * Map name of the cache that holds a serialized DisOauthToken per channel; both token getters
     * read field "jushuitan-jushuitan-" plus the tenant code.
     */
    private String cachekey="DisOauthToken-channelCode";
    /**
     * 获取access_token
     * @param disCode
     * @param tenantCode
     * @return
     */
    public String gettoken(String disCode,String tenantCode) {
        // A non-blank jsttokentest setting is returned as the access token without touching the
        // token cache; disCode takes no part in either lookup.
        String jsttokentest = getDdFalgSetting(tenantCode,"jsttokentest","jsttokentest","");

        if(StringUtils.isNotBlank(jsttokentest)){
            return jsttokentest;
        }
        // A cache miss is logged and yields null, so callers must handle a null token.
        String tokenStr = DisUtil.getRemotMap(cachekey, "jushuitan-jushuitan-"+tenantCode);
        if(StringUtils.isBlank(tokenStr)){
            logger.error(".getToken.tokenStr","jushuitan-jushuitan-"+tenantCode);
            return null;
        }
        // A value that does not parse also yields null rather than an exception.
        DisOauthToken disOauthToken = (DisOauthToken) JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
        if(null == disOauthToken){
            logger.error(".getToken.disOauthToken", "jushuitan-jushuitan-"+tenantCode);
            return null;
        }
        String ddFalgSetting = getDdFalgSetting(tenantCode, "jsttest", "jsttest", "");
        if(StringUtils.isNotBlank(ddFalgSetting)){
            // 配置的token覆盖缓存中的token
            disOauthToken.setOauthTokenToken(ddFalgSetting);
        }
        return disOauthToken.getOauthTokenToken();
    }

    /**
     * 获取refresh_token
     * @param disCode
     * @param tenantCode
     * @return
     */
    public String getRefToken(String disCode,String tenantCode) {
        // Unlike gettoken, a configured jsttokentest makes this return null, so no refresh token
        // is offered while a fixed test token is in use; the jsttest override is not applied here
        // either, since it only replaces the access token.
        String jsttokentest = getDdFalgSetting(tenantCode,"jsttokentest","jsttokentest","");
        if(StringUtils.isNotBlank(jsttokentest)){
            logger.error("testToken is not null", "测试环境已配置token");
            return null;
        }
        String tokenStr = DisUtil.getRemotMap(cachekey, "jushuitan-jushuitan-"+tenantCode);
        if(StringUtils.isBlank(tokenStr)){
            logger.error(".getToken.tokenStr","jushuitan-jushuitan-"+tenantCode);
            return null;
        }
        DisOauthToken disOauthToken = (DisOauthToken) JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
        if(null == disOauthToken){
            logger.error(".getToken.disOauthToken", "jushuitan-jushuitan-"+tenantCode);
            return null;
        }
        return disOauthToken.getOauthTokenRefreshToken();
    }


    /**
     * 拼装url参数
     * @param params
     * @return
     */
    public String buildQuery(Map<String,String> params){
        // Null or empty input gives null, while a map whose entries are all skipped gives "".
        // Entries with a blank name or value are dropped, and hasParam places "&" only between
        // emitted pairs. Values are URL-encoded as UTF-8, names are not. Example: {a=1, b=" ",
        // c="x y"} gives "a=1&c=x+y", in the map's iteration order.
        if(params == null || params.isEmpty()) return null;
        StringBuilder query = new StringBuilder();
        Set<Map.Entry<String,String>> entries = params.entrySet();
        boolean hasParam = false;
        for(Map.Entry<String,String> entry : entries){
            String name = entry.getKey();
            String value = entry.getValue();
            if(StringUtils.isNotBlank(name) && StringUtils.isNotBlank(value)){
                if(hasParam){
                    query.append("&");
                }else{
                    hasParam = true;
                }
                try {
                    query.append(name).append("=").append(URLEncoder.encode(value,"utf-8"));
                } catch (UnsupportedEncodingException e) {
                    logger.error("buildQuery is error,",e.getMessage());
                    // UTF-8 is a charset every Java platform must support, so this branch returns
                    // the literal string "error" only in theory.
                    return "error";
                }
            }
        }
        return query.toString();
    }


    public String execute(String param,String url) {
        logger.error("JSTexecute url= " + url);
        logger.error("JSTexecute param"+param);
        // param is sent as the raw body under the form-urlencoded media type, so it is expected to
        // be an already built query string such as buildQuery's output.
        OkHttpClient okHttpClirnt = OKHttpClientUtil.getOkHttpClirnt();
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        RequestBody body = RequestBody.create(mediaType,param);
        Request request = new Request.Builder()
                .url(url)
                .method("POST",body)
                .addHeader("charset","UTF-8")
                .addHeader("Content-Type","text/xml")
                .build();
        Response response = null;
        String responseStr = null;
        try {
            // The body is read whatever the HTTP status; only an IOException stops the call,
            // rethrown as ApiException, which execute does not declare and so must be unchecked.
            response = okHttpClirnt.newCall(request).execute();
            responseStr = response.body().string();
        } catch (IOException e) {
            throw new ApiException(e);
        }
        logger.error("JSTexecute responseStr=",responseStr);
        return responseStr;
    }


    /**
     * 会员服务
     * @param tenantCode
     * @param userinfoCode
     * @return
     */
    public UmUserinfo getUser(String tenantCode,String userinfoCode){
        // Unlike the contract, send-goods and refund lookups below, a blank or unparsable user
        // reply throws ApiException instead of returning null.
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("userinfoCode",userinfoCode);
        paramMap.put("tenantCode",tenantCode);
        String userinfoStr = internalInvoke(ApiCodeEnums.getUserinfoByUserCode.getApiCode(), paramMap);
        if (StringUtils.isBlank(userinfoStr)){
            throw new ApiException("会员信息为NULL");
        }
        UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
        if(null == umUserinfo){
            throw new ApiException("umUserinfo is NULL");
        }
        return umUserinfo;
    }

    public OcContractReDomain getContractDomain(String contractBillcode,String tenantCode){
        String apiCode="oc.contract.getContractByCode";
        HashMap<String, Object> param = new HashMap<>();
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("contractBillcode",contractBillcode);
        paramMap.put("tenantCode",tenantCode);
        // The contract API takes a single "map" parameter holding the JSON of bill code and
        // tenant, whereas the send-goods lookup passes its keys directly.
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String OcContractReDomainStr = internalInvoke(apiCode, param);
        if (StringUtils.isBlank(OcContractReDomainStr)){
            return null;
        }
        return (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(OcContractReDomainStr,OcContractReDomain.class);
    }

    public SgSendgoodsReDomain getSgSendGoodsDomain(String contractBillcode,String tenantCode){
        String apiCode="sg.sendgoods.getSendgoodsByCode";
        Map<String,Object> paramMap=new HashMap<>();
        // The caller's bill code is passed as the send-goods code.
        paramMap.put("sendgoodsCode",contractBillcode);
        paramMap.put("tenantCode",tenantCode);
        String sgSendgoodsDomainStr = internalInvoke(apiCode, paramMap);
        if (StringUtils.isBlank(sgSendgoodsDomainStr)){
            return null;
        }
        return (SgSendgoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgSendgoodsDomainStr,SgSendgoodsReDomain.class);
    }

    public OcRefundReDomain getRefundReDomain(String refundCode,String tenantCode){
        String apiCode="oc.refund.getRefundByCode";
        HashMap<String, Object> param = new HashMap<>();
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("refundCode",refundCode);
        paramMap.put("tenantCode",tenantCode);
        // Same "map" wrapping as the contract lookup.
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        String OcRefundReDomainStr = internalInvoke(apiCode, param);
        if (StringUtils.isBlank(OcRefundReDomainStr)){
            return null;
        }
        return (OcRefundReDomain) JsonUtil.buildNormalBinder().getJsonToObject(OcRefundReDomainStr,OcRefundReDomain.class);
    }

    /**
     * 售后流程推进到下一步
     * @param refundCode
     * @param tenantCode
     */
    public void sendRefundNext(String refundCode,String tenantCode){
        String apiCode="oc.refundEngine.sendRefundNext";
        Map<String,Object> param=new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        // The engine gets an empty JSON object as its map; its reply is discarded, so the outcome
        // is not checked here.
        param.put("map", "{}");
        internalInvoke(apiCode, param);
    }
    /**
     * Same parameters as sendRefundNext, but calls the engine's sendRefundBack step.
     */
    public void sendRefundBack(String refundCode,String tenantCode){
        String apiCode="oc.refundEngine.sendRefundBack";
        Map<String,Object> param=new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        param.put("map", "{}");
        internalInvoke(apiCode, param);
    }

    public String getPicPre(String tenantCode){
        // Returns "" rather than null when picUrl is not configured, so callers can prefix a path
        // with the result directly.
        String ddFalgSetting = getDdFalgSetting(tenantCode, "picUrl", "picUrl", "");
        if (StringUtils.isBlank(ddFalgSetting)){
            return "";
        }
        return ddFalgSetting;
    }

}

/*
 * Builds payment and refund requests for the gst pay platform from a PtePtrade. It also turns the
 * platform's encrypted payment and refund callbacks into calls to the internal
 * pte.ptradeBase.sendCallBack API. savePay and saveRefund fill a string map with fixed fields, the
 * openId from the trade's extension JSON and the amount in cents, then post it through
 * PayHttpClientUtil. Both callbacks decrypt the data field of resStream and forward it with the
 * order number and tenant, and every reply they give is an HtmlJsonBean serialized to JSON,
 * AES-encrypted and Base64-encoded. getToken keeps the access and refresh tokens in the remote
 * cache and fetches new ones under a lock, using credentials read from the DdFalgSetting-key hash.
 */
package com.talvibex.laser.bus.ext.data.gst.service.impl;

import com.talvibex.laser.bus.ext.data.gst.domain.CallbackResult;
import com.talvibex.laser.bus.ext.data.gst.domain.PtePtrade;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonBean;
import com.talvibex.laser.bus.ext.data.gst.response.Token;
import com.talvibex.laser.bus.ext.data.gst.service.GstPayService;
import com.talvibex.laser.bus.ext.data.gst.util.AesUtil;
import com.talvibex.laser.bus.ext.data.gst.util.PayHttpClientUtil;
import com.talvibex.laser.bus.ext.data.gst.util.RequestUrl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GstPayServiceImpl extends BaseServiceImpl implements GstPayService{

    private static final String SYS_CODE = "GstPayServiceImpl";

    private static final Logger logger = LoggerFactory.getLogger(GstPayServiceImpl.class);

    @Override
    public String savePay(PtePtrade ptePtrade) {
        Map<String,String> param = new HashMap<>();
        // The extension is parsed only to read openId; when the key is absent, appUUID is sent as
        // an empty string rather than left out.
        Map<String, Object> extMap = JsonUtil.buildNormalBinder().getJsonToMap(ptePtrade.getExtension(), String.class, Object.class);
        // 业务平台订单号，必须保证每笔订单都不能重复
        param.put("thirdOrderNumber",ptePtrade.getPtradeSeqno());
        // 固定值
        param.put("appCode","YOUR_APP_CODE");
        // 固定值
        param.put("sdkVersion","1.0");
        if(null != extMap.get("openId")){
            param.put("appUUID",String.valueOf(extMap.get("openId")));
        }else{
            param.put("appUUID","");
        }

        // 支付方式
        param.put("payType","10101");
        // 普通a扫码支付，付款方用户in确认支付
        param.put("orderForm","20201");
        // 订单附加信息，订单的业务描述
        param.put("payDesc","积分小程序商城支付");
        // 支付金额，单位为分
        int payMoney = ptePtrade.getOrderAmount().multiply(new BigDecimal(100)).intValue();
        // The order amount is multiplied by 100 and intValue drops anything after the point, so
        // 12.50 becomes "1250" and 0.015 becomes "1".
        param.put("payMoney",String.valueOf(payMoney));
        // 1微信公众号支付、5微信小程序支付
        param.put("businessType","5");

        // The literal is on the left, so a null channel code takes the else branch. Only "wap"
        // switches both the system code and the endpoint (postH5 with savePayH5).
        if("wap".equals(ptePtrade.getFchannelPmodeCode())){
            param.put("systemCode","LNShopIntegralH5");
            return PayHttpClientUtil.postH5(RequestUrl.savePayH5,param);
        }else{
            param.put("systemCode","LNShopIntegral");
            return PayHttpClientUtil.post(RequestUrl.savePay,param);
        }

    }

    @Override
    public String payCallback(Map<String, Object> param) {
        String json = JsonUtil.buildNormalBinder().toJson(param);
        logger.error("GstPayServiceImpl.payCallback.param:{}",json);
        // A missing resStream is answered with an encrypted "-1" reply instead of an exception, so
        // the platform always receives a parsable cipher text.
        if(null == param.get("resStream")){
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误"));
            return AesUtil.encryptToBase64(resJson);
        }
        // resStream must arrive as a JSON string; the cast fails with ClassCastException for any
        // other type, and that exception is not caught here.
        Map<String, String> resStream = JsonUtil.buildNormalBinder().getJsonToMap(
                (String) param.get("resStream"), String.class, String.class);
        if (MapUtil.isEmpty(resStream)) {
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误"));
            return AesUtil.encryptToBase64(resJson);
        }
        // 密文解码
        String dataJson = AesUtil.decryptFormBase64ToString(resStream.get("data"));
        // dataJson is the decrypted content of resStream's data entry, and it must itself be a
        // JSON object of string values.
        logger.error("GstPayServiceImpl.payCallback.Json:{}",dataJson);
        Map<String, String> data = JsonUtil.buildNormalBinder().getJsonToMap(
                dataJson, String.class, String.class);
        // thirdOrderNumber is the order number savePay sent, and it is the key the internal
        // callback uses to find the trade.
        if(null == data.get("thirdOrderNumber")){
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误，业务订单号不存在"));
            return AesUtil.encryptToBase64(resJson);
        }
        String thirdOrderNumber = data.get("thirdOrderNumber").toString();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno", thirdOrderNumber);
        // Here the parsed map is serialized again. refundCallback instead passes the decrypted
        // text unchanged.
        map.put("ptradeExtension", JsonUtil.buildNormalBinder().toJson(data));
        map.put("tenantCode", param.get("tenantCode"));
        // The internal API receives one entry, "map", whose value is the JSON of ptradeSeqno,
        // ptradeExtension and tenantCode.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            // 支付成功更新商城支付记录，通知商城修改订单数据
            String jsonResult = this.internalInvoke("pte.ptradeBase.sendCallBack", paramMap);
            logger.error("GstPayServiceImpl.payCallback.jsonResult:{}",jsonResult);
            // The SUCCESS default is never returned by itself. A blank result falls through to the
            // failure reply at the end, and only a parsed result whose isSuccess is true yields
            // the default HtmlJsonBean.
            CallbackResult callbackResult = CallbackResult.SUCCESS;
            if (StringUtils.isNotBlank(jsonResult) ) {
                callbackResult = (CallbackResult) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult, CallbackResult.class);
                if(callbackResult.isSuccess()){
                    return AesUtil.encryptToBase64(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean()));
                }
            }
        }catch (Exception e){
            // Any exception from the internal call or from parsing its result becomes the same
            // encrypted "操作失败" reply.
            logger.error("GstPayServiceImpl.payCallback.e:{}",e);
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "操作失败"));
            return AesUtil.encryptToBase64(resJson);
        }
        String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "操作失败"));
        return AesUtil.encryptToBase64(resJson);
    }

    @Override
    public String saveRefund(PtePtrade ptePtrade) {
        // The whole trade is logged as JSON before the request is built.
        logger.error("GstPayServiceImpl.payCallback.ptePtrade:{}",JsonUtil.buildNormalBinder().toJson(ptePtrade));
        Map<String,String> param = new HashMap<>();
        Map<String, Object> extMap = JsonUtil.buildNormalBinder().getJsonToMap(ptePtrade.getExtension(), String.class, Object.class);
        // 固定值
        param.put("appCode","YOUR_APP_CODE");
        // 固定值
        param.put("sdkVersion","1.0");
        // 订单附加信息，订单的业务描述
        param.put("payDesc","积分小程序商城退款");
        // 原业务订单号
        param.put("thirdOrderNumber",ptePtrade.getPtradeOldseqno());

        // 同支付方式相同
        if("wap".equals(ptePtrade.getFchannelPmodeCode())){
            // The system code follows the channel as in savePay, but the request below always goes
            // to saveRefund through post, whatever the channel.
            param.put("systemCode","LNShopIntegralH5");
        }else{
            param.put("systemCode","LNShopIntegral");
        }

        if(null != extMap.get("openId")){
            param.put("appUUID",String.valueOf(extMap.get("openId")));
        }else{
            param.put("appUUID","");
        }
        // 支付方式
        param.put("payType","10101");
        // 普通a扫码支付，付款方用户in确认支付
        param.put("orderForm","20201");

        // 退款金额
        int refundFee = ptePtrade.getOrderAmount().multiply(new BigDecimal(100)).intValue();
        // The refund amount uses the same cents conversion as payMoney, for example 8.00 becomes
        // "800".
        param.put("refundFee",String.valueOf(refundFee));
        // The operator code and name come from the trade and are sent as the refunding user.
        param.put("userId",ptePtrade.getOpuserCode());
        param.put("userName",ptePtrade.getOpuserName());
        return PayHttpClientUtil.post(RequestUrl.saveRefund,param);
    }

    @Override
    public String refundCallback(Map<String, Object> param) {
        String json = JsonUtil.buildNormalBinder().toJson(param);
        logger.error("GstPayServiceImpl.refundCallback.param:{}",json);
        if(null == param.get("resStream")){
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误"));
            return AesUtil.encryptToBase64(resJson);
        }
        Map<String, String> resStream = JsonUtil.buildNormalBinder().getJsonToMap(
                (String) param.get("resStream"), String.class, String.class);
        if (MapUtil.isEmpty(resStream)) {
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误"));
            return AesUtil.encryptToBase64(resJson);
        }
        // 密文解码
        String dataJson = AesUtil.decryptFormBase64ToString(resStream.get("data"));
        logger.error("GstPayServiceImpl.payCallback.Json:{}",dataJson);
        Map<String, String> data = JsonUtil.buildNormalBinder().getJsonToMap(
                dataJson, String.class, String.class);
        // The refund callback is keyed on out_refund_no, not thirdOrderNumber. Its value becomes
        // ptradeSeqno for the internal call.
        if(null == data.get("out_refund_no")){
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "参数错误，业务订单号不存在"));
            return AesUtil.encryptToBase64(resJson);
        }
        String thirdOrderNumber = data.get("out_refund_no").toString();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptradeSeqno", thirdOrderNumber);
        // The decrypted text is forwarded exactly as received.
        map.put("ptradeExtension", dataJson);
        map.put("tenantCode", param.get("tenantCode"));
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        try {
            // 退款成功更新商城支付记录，通知商城修改订单数据
            String jsonResult = this.internalInvoke("pte.ptradeBase.sendCallBack", paramMap);
            logger.error("GstPayServiceImpl.refundCallback.jsonResult:{}",jsonResult);
            // As in payCallback, a blank result or an unsuccessful CallbackResult ends in the
            // "操作失败" reply.
            CallbackResult callbackResult = CallbackResult.SUCCESS;
            if (StringUtils.isNotBlank(jsonResult) ) {
                callbackResult = (CallbackResult) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult, CallbackResult.class);
                if(callbackResult.isSuccess()){
                    return AesUtil.encryptToBase64(JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean()));
                }
            }
        }catch (Exception e){
            logger.error("GstPayServiceImpl.refundCallback.e:{}",e);
            String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "操作失败"));
            return AesUtil.encryptToBase64(resJson);
        }
        String resJson = JsonUtil.buildNormalBinder().toJson(new HtmlJsonBean("-1", "操作失败"));
        return AesUtil.encryptToBase64(resJson);
    }










    /**
     * One static lock for all instances in this JVM serializes token refreshes, so concurrent
     * callers that miss the cache fetch the token only once.
     */
    private static final Object lock = new Object();
    private static final String GST_ACCESS_TOKEN = "gst_pay_access_token";
    private static final String GST_REFRESH_TOKEN = "gst_pay_refresh_token";
    /**
     * This is the name of the remote hash that holds the gst settings; TENANT_CODE is the tenant
     * used when none is given.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    public static final String TENANT_CODE = "00000000";
    private static final String FORM_URLENCODED = "application/x-www-form-urlencoded";
    @Override
    public String getToken() {
        // The fast path reads the cache without locking. The same read is repeated inside the
        // lock, so threads that waited reuse the token the first thread stored.
        String token = DisUtil.getRemot(GST_ACCESS_TOKEN);
        if (StringUtils.isNotBlank(token)) {
            return token;
        }
        synchronized (lock) {
            token = DisUtil.getRemot(GST_ACCESS_TOKEN);
            if (StringUtils.isNotBlank(token)) {
                return token;
            }
            String tokenStr = getTokenMain();
            Token tokenDomain = makeTokenDomain(tokenStr);
            // 获取失败抛异常，不要缓存null
            String accessToken = tokenDomain.getAccess_token();
            if (StringUtils.isBlank(accessToken)) {
                logger.error("GstPayServiceImpl.getToken.tokenDomain:{}", com.talvibex.laser.bus.ext.data.gst.util.JsonUtil.object2Json(tokenDomain));
                throw new ApiException("access_token为空");
            }
            // Both tokens get the same expiry, expires_in from the response, so the refresh token
            // drops out of the cache together with the access token.
            DisUtil.set(GST_ACCESS_TOKEN, accessToken, tokenDomain.getExpires_in().intValue());
            DisUtil.set(GST_REFRESH_TOKEN, tokenDomain.getRefresh_token(), tokenDomain.getExpires_in().intValue());
            return accessToken;
        }
    }
    
    /**
     * Returns the raw token response, or null on any exception; makeTokenDomain turns that null
     * into an ApiException.
     */
    String getTokenMain(){
        Map<String, String> body = makeBodyMap();
        Map<String, String> headers = makeHeadersMap();
        String tokenStr = null;
        try {
            // 请求头和请求体含凭证，不写入日志
            logger.info("GstPayServiceImpl.getTokenMain 请求参数, url:{}",RequestUrl.gstpaytoken);
            // Only the URL is logged, around the call, because the headers and body carry the
            // credentials.
            tokenStr =  PayHttpClientUtil.invokePost(RequestUrl.gstpaytoken,headers,body);
            logger.info("GstPayServiceImpl.getTokenMain 响应结果, url:{}",RequestUrl.gstpaytoken);
            return tokenStr;
        }catch (Exception e){
            logger.error("GstPayServiceImpl.getTokenMain.e:{}",e);
            return null;
        }
    }
    
    /**
     * Converts the token response into a Token, throwing ApiException with a distinct message when
     * the response is null or cannot be parsed.
     */
    private Token makeTokenDomain(String tokenStr) {
        if (tokenStr == null) {
            throw new ApiException("获取token失败");
        }
        Token tokenDomain = com.talvibex.laser.bus.ext.data.gst.util.JsonUtil.json2Object(tokenStr, Token.class);
        if (tokenDomain == null) {
            logger.error("GstPayServiceImpl.getToken.tokenStr:{}", tokenStr);
            throw new ApiException("转换token失败");
        }
        return tokenDomain;
    }
    
    private Map<String, String> makeHeadersMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", FORM_URLENCODED);
        // Every setting is read with a null tenant, so all of them resolve under the default
        // tenant 00000000.
        headers.put("Tenant-Id", getTenantId(null));
        headers.put("Authorization", getAuthorization(null));
        headers.put("tenantId",gettenantId(null));
        return headers;
    }

    private Map<String, String> makeBodyMap() {
        Map<String, String> param = new HashMap<>();
        param.put("grant_type", "password");
        param.put("username", getUsername(null));
        param.put("password", getPassword(null));
        param.put("tenantId",gettenantId(null));
        // A cached refresh token is sent alongside the password grant. On the first fetch, or
        // after the cache has expired, only the credentials are sent.
        String refreshToken = DisUtil.getRemot(GST_REFRESH_TOKEN);
        if (StringUtils.isNotBlank(refreshToken)) {
            param.put("refresh_token", refreshToken);
        }
        return param;
    }

    private static String getAuthorization(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_Authorization");
    }

    private static String getTenantId(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_Tenant-Id");
    }

    private static String getUsername(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_username");
    }

    private static String getPassword(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_password");
    }
    
    private static String gettenantId(String tenantCode) {
        return getDdFalgSetting(tenantCode, "gst", "Pay_tenantId");
    }
    
    /**
     * Reads one setting from the DdFalgSetting-key hash using a field made of tenant, type and
     * code joined by hyphens. For example, a null tenant, "gst" and "Pay_username" read field
     * "00000000-gst-Pay_username". A blank type or code returns null without a lookup.
     */
    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = TENANT_CODE;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap(DdFalgSettingKey, field);
    }
}

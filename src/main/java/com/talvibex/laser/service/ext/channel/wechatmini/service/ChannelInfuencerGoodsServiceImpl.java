/*
 * Adapts a WeChat mini-program channel to the distribution framework: buildComParam shapes the
 * outgoing body from a configured parameter list, and sendComParam posts that body to the
 * configured service URL with an access token appended. The token comes from getAccessToken, which
 * reads a remote cache keyed by appid and secret and, on a miss, requests a new one from WeChat's
 * token endpoint through updateAccessToken. When the service answers errcode 40001, sendComParam
 * forces a token refresh and resends once. Outcomes are wrapped by resultMap into a
 * code/state/dataObj/msg map carrying the raw response, while every delivery-order method of
 * DisDelService returns null here.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisDelService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisBaseServiceImpl;
import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;
import com.talvibex.laser.service.ext.channel.wechatmini.util.HttpRequestUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Inherits the logger and the buildComParam/sendComParam/getChannelCode hooks from
 * DisBaseServiceImpl, overriding them for this channel.
 */
public class ChannelInfuencerGoodsServiceImpl extends DisBaseServiceImpl implements DisDelService {

    /**
     * Prefix for every log tag written by this class, so entries can be traced back to it.
     */
    private static final String SYS_CODE = "cmc.ChannelInfuencerGoodsServiceImpl";

    /**
     * Like each delivery-order operation from here through logisticsPush, this ignores its
     * arguments and returns null, so callers of this channel get no result string from it.
     */
    @Override
    public String updateSendOrderAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderNoAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderPrint(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderUserAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderUserNoAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderAdjust(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderPlatDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderReceiveAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderReceiveNoAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderOK(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getSendOrderLog(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderUserCanelAccept(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderAddTips(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendOrderPickCode(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String remindReply(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String untreatedRemind(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String untreatedCancelList(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String convertOrderNum(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getOrderDaySeq(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String partrefundApply(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getPartRefundDetail(String contractNbillcode, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String partRefundFoodsDetail(String contractNbillcode, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getOrderActDetail(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getOrderIdByDaySeq(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getOrderIdByDaySeqSection(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String getHandleReportRecord(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String saveSendDelivery(SgSendgoodsDomain sgSendgoodsDomain, String memberCode, String tenantCode) {
        return null;
    }

    @Override
    public String updateSendDelivery(SgSendgoodsDomain sgSendgoodsDomain, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String deleteSendDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String getOrderSettlement(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String urgeDispatching(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String updateOrderSelfMention(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String updateOrderSerllerDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String updateOrderModifySellerDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String sendOrderHandleReport(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String updateSendCannelDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public SgSendgoodsDomain getSendCannelDelivery(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String getDeliveryStatus(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String checkIsDelivery(SgSendgoodsDomain sgSendgoodsDomain, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String saveEvaluateHorseman(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String getLocationHorseman(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String getDeliveryArea(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String saveSendDelState(Map<String, Object> map) {
        return null;}

    @Override
    public String shippingFee(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String getOrderStatus(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String preparationMealComplete(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String delivering(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String arrived(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String viewstatus(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    @Override
    public String logisticsPush(Map<String, Object> map, String memberCode, String tenantCode) {
        return null;}

    /**
     * Reports the WeChat mini-program channel code, tying this implementation to that channel.
     */
    @Override
    protected String getChannelCode() {
        return WeChatPayMiniConstants.channelCode;
    }

    @Override
    public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Each input is logged as JSON, except that the config map is first copied so the secret
        // can be removed without altering the caller's map.
        logger.error(SYS_CODE+".buildComParam.disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
        logger.error(SYS_CODE+".buildComParam.sendParam", JsonUtil.buildNormalBinder().toJson(sendParam));
        // the app secret is kept out of the log
        Map<String, String> logConfigMap = null;
        // A null config map is logged as null rather than copied.
        if (configMap != null) {
            logConfigMap = new HashMap<String, String>(configMap);
            logConfigMap.remove("secret");
        }
        logger.error(SYS_CODE+".buildComParam.configMap", JsonUtil.buildNormalBinder().toJson(logConfigMap));
        logger.error(SYS_CODE+".buildComParam.param", JsonUtil.buildNormalBinder().toJson(param));
        Map<String, Object> body = new HashMap<String, Object>();
        // The list of parameter keys expected by this API is supplied by the caller under
        // "apiparamList" in param.
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        // With no configured keys the caller's sendParam is returned as is, unfiltered.
        if(ListUtil.isEmpty(apiparamList)) return sendParam;
        // Only listed keys are copied, and a key missing from sendParam is still put with a null
        // value; for example keys [a, b] with sendParam {a=1, c=3} give body {a=1, b=null}.
        for(DisChannelApiparam disChannelApiparam : apiparamList){
            body.put(disChannelApiparam.getChannelApiparamKey(), sendParam.get(disChannelApiparam.getChannelApiparamKey()));
        }
        // Image upload needs its raw bytes turned into text before sending, so this API code alone
        // gets extra handling.
        if("cmc.disGoods.uploadImage".equals(channelApiCode)){
            // The "data" entry must hold a byte array for this cast; it stays in the body
            // alongside the encoded copy.
            String images = Base64.encodeBase64String((byte[]) body.get("data"));
            try {
                // URLDecoder would turn each '+' of the Base64 text into a space, so every '+' is
                // first rewritten as "%2B", which decodes back to '+'.
                images = URLDecoder.decode(images.replace("+", "%2B"), "utf-8");
            }catch (Exception e){
                logger.error(SYS_CODE+".buildComGoodsParam.uploadImage.images", e);
                // A decoding failure yields a null body rather than a partial one.
                return null;
            }
            // The encoded image is sent under "media".
            body.put("media", images);
        }
        return body;
    }

    @Override
    public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // The token is appended to serviceUrl with no separator, so the configured URL must
        // already end where the token value belongs.
        String url = configMap.get("serviceUrl");
        String result = "";
        String appid = configMap.get("appid");
        String secret = configMap.get("secret");
        // The cached token is preferred here; a forced refresh happens only after the service
        // rejects it.
        String accessToken = this.getAccessToken(appid, secret, false);
        // Without a token no request is sent, and the error map carries the empty result string.
        if(StringUtils.isBlank(accessToken)){
            return resultMap(-1, "error", result, "操作失败");
        }
        // sendPost turns a blank response into null, which getResultMap then keeps as null.
        result = sendPost(sendhttpParam, (url + accessToken));
        // A null or blank response gives a null map, which fails both the 40001 check and the
        // success check below and ends as an error.
        Map<String, Object> resultMap = getResultMap(result);
        // On errcode 40001 the token is fetched fresh, bypassing the cache, and the request is
        // retried exactly once. A second failure is reported as an error, with no further retry.
        if(MapUtils.isNotEmpty(resultMap) && "40001".equals(String.valueOf(resultMap.get("errcode")))){
            logger.error(SYS_CODE+".sendPost.resultMap.errcode=40001", JsonUtil.buildNormalBinder().toJson(resultMap));
            accessToken = this.getAccessToken(appid, secret, true);
            if(StringUtils.isBlank(accessToken)){
                return resultMap(-1, "error", result, "操作失败");
            }
            result = sendPost(sendhttpParam, (url + accessToken));
            resultMap = getResultMap(result);
        }
        // Success means errcode "0" or no errcode. Any other code, or a blank response, ends as an error
        // map holding the raw response.
        if(MapUtils.isNotEmpty(resultMap) && (null == resultMap.get("errcode") || "0".equals(resultMap.get("errcode").toString()))){
            return resultMap(1, "success", result, "操作成功");
        }
        return resultMap(-1, "error", result, "操作失败");
    }

    /**
     * Parses the response JSON into a map, or returns null for a blank response so callers can
     * test it with MapUtils.
     */
    private Map<String, Object> getResultMap(String result) {
        if(StringUtils.isBlank(result)){
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
    }

    /**
     * Builds the uniform outcome map handed back by sendComParam: code 1 with "success" or -1 with
     * "error", the raw response as dataObj, and a message, logging it before returning.
     */
    private Map<String, Object> resultMap(int code, String state, String dataObj, String msg) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", code);
        resultMap.put("state", state);
        resultMap.put("dataObj", dataObj);
        resultMap.put("msg",msg);
        logger.error(SYS_CODE+".resultMap", JsonUtil.buildNormalBinder().toJson(resultMap));
        return resultMap;
    }

    /**
     * Posts params to the full URL through HttpRequestUtil and normalises any blank reply to null
     * after logging it.
     */
    private String sendPost(Map<String, Object> params, String url) {
        String result = "";
        result = HttpRequestUtil.sendPost(url, params);
        if(StringUtils.isBlank(result)){
            logger.error(SYS_CODE+".login:result", result+"+(result为空)");
            return null;
        }
        return result;
    }

    /**
     * 获得access_token，优先取缓存
     */
    public String getAccessToken(String appid, String secret, boolean ifUpdate) {
        // The cache key joins appid and secret, so each app credential pair has its own cached
        // token.
        String key = appid+"-"+secret;
        // A token already in the remote cache is used unless the caller forces a refresh.
        String accessToken = SupDisUtil.getRemot(key);
        // A fresh token is requested when the cache is empty or ifUpdate is true, as sendComParam
        // does after errcode 40001.
        if(StringUtils.isBlank(accessToken) || ifUpdate){
            String result = updateAccessToken(appid, secret);
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
            // A reply without access_token, such as an error reply, is logged and null is
            // returned, leaving the cache unchanged.
            if(MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")){
                logger.error(SYS_CODE+".getAccessToken:result", result);
                return null;
            }
            accessToken = (String) jsonToMap.get("access_token");
            // The new token overwrites the cached one under the same key, with 7200 passed as its
            // lifetime.
            SupDisUtil.set(key, accessToken, 7200);
        }

        // Only whether a token exists is logged, never the token itself.
        logger.error(SYS_CODE+".getAccessToken:accessToken", StringUtils.isBlank(accessToken) ? "blank" : "******");
        return accessToken;
    }

    /**
     * Requests a new token from WeChat's public token endpoint and returns the raw JSON reply, or
     * null when the reply is blank or the request throws.
     */
    private String updateAccessToken(String appid, String secret) {
        Map<String, String> invoiceMap = new HashMap<>();
        invoiceMap.put("appid", appid);
        invoiceMap.put("secret", secret);
        // The client_credential grant exchanges the appid and secret directly for an access token.
        invoiceMap.put("grant_type", "client_credential");
        String result = "";
        try {
            // The query parameters are sent as a GET; the third argument is passed as null.
            result = WebUtils.doGet("https://api.weixin.qq.com/cgi-bin/token", invoiceMap,null);
            if(StringUtils.isBlank(result)){
                logger.error(SYS_CODE+".updateAccessToken:result", result+"+(result为空)");
                return null;
            }
            return result;
        } catch (IOException e) {
            // An I/O failure is logged with its exception and reported as null, the same outcome
            // as a blank reply.
            logger.error(SYS_CODE+".updateAccessToken:result", result, e);
            return null;
        }
    }
}

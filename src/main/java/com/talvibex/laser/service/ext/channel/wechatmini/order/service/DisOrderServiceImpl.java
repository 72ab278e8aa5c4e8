/*
 * Prepares and sends order-shipment uploads and receipt confirmations for a WeChat mini-program
 * channel. buildComOrderParam adds connection entries to the caller's sendParam. For the
 * saveOcContract API it also attaches either a "receiveMap" (receipt) or a "sendParamStr"
 * (shipment) body. sendComOrder later picks the endpoint by which of those keys is present, posts
 * the body as JSON, and retries once with a forced token refresh when the reply carries errcode
 * 41001 or 40001. The first token comes from ChannelTokenService, and the refresh comes from
 * getAccessToken's appid-secret cache, so channelTokenService must be set before either method
 * runs.
 */
package com.talvibex.laser.service.ext.channel.wechatmini.order.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;

/**
 * @Description 订单相关渠道处理
 */
public class DisOrderServiceImpl extends DisOrderBaseService {

    /**
     * Prefix for every log tag this class writes, so its entries can be grouped.
     */
    private String SYS_CODE = "wechatmini.DisOrderServiceImpl";
    /**
     * Set only through the setter below; accessToken dereferences it, so a build or send before
     * injection fails with a NullPointerException.
     */
    ChannelTokenService channelTokenService;

    @Override
    protected String getChannelCode() {
        return WeChatPayMiniConstants.channelCode;
    }

    public void setChannelTokenService(ChannelTokenService channelTokenService) {
        this.channelTokenService = channelTokenService;
    }

    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            // This log line concatenates the maps directly, so a null map is logged as "null"
            // and null is returned.
            logger.error(SYS_CODE + ".buildComOrderParam", "====" + channelApiCode + "===" + sendParam + "====" + configMap + "====" + param);
            return null;
        }
        String tenantCode = disChannel.getTenantCode();

        // Runs before the API-code check, so every call fetches a token, and it writes
        // ifUpdate=false into the caller's param map.
        String accessToken = accessToken(param, false);
        sendParam.put("serverUrl", configMap.get("ophost"));
        sendParam.put("accessToken", accessToken);
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));

        /**
         * 组装发货信息录入或确认收货的请求参数
         */
        if ("cmc.disOrder.saveOcContract".equals(channelApiCode)) {
            // param must hold an OcContractReDomain under this key; any other type causes a
            // ClassCastException.
            OcContractReDomain ocContractReDomain = (OcContractReDomain) param.get("ocContractReDomain");
            if (null == ocContractReDomain || StringUtils.isBlank(ocContractReDomain.getContractBillcode())) {
                logger.error(SYS_CODE + ".buildComOrderParam.e", channelApiCode + "===" + "sgSendgoodsReDomain.null");
                return null;
            }
            String contractBillcode = ocContractReDomain.getContractBbillcode();
            String memberBcode = ocContractReDomain.getMemberBcode();
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            // The first clearing record found for this contract code, data state 2 and tenant
            // supplies orderBankseq, which is sent as transaction_id in both request shapes.
            Map<String, Object> queryMapParam = getQueryMapParam("businessOrderno,dataState,tenantCode,order", new Object[]{contractBillcode, 2, tenantCode, true});        //取订单预下单的交易单号
            Map<String, Object> sendMap = getQueryMapParam("map", new Object[]{queryMapParam});
            QueryResult<CmChannelClearReDomain> cmChannelClearReDomainQueryResult = getQueryResutl("cm.channelClear.querychannelClearPage", sendMap, CmChannelClearReDomain.class);
            if (null == cmChannelClearReDomainQueryResult || ListUtil.isEmpty(cmChannelClearReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + ".buildComOrderParam.e" + contractBillcode, channelApiCode + "===" + "cmChannelClearReDomainQueryResult.null");
                return null;
            }
            // Only the first record is used, so if several match, the query's ordering decides
            // which one applies.
            CmChannelClearReDomain cmChannelClearReDomain = cmChannelClearReDomainQueryResult.getList().get(0);
            String orderBankseq = cmChannelClearReDomain.getOrderBankseq();
            //取扩展参数上的opendId
            Map<String, String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClearReDomain.getExtension(), String.class, String.class);
            String userOpenid = "";
            if (MapUtil.isNotEmpty(exmap) && null != exmap.get("openId")) {
                userOpenid = exmap.get("openId");
            } else {
                // Fallback: memberBcode is matched as userPcode within the tenant, and the first
                // user's openid is taken.
                queryMapParam = getQueryMapParam("userPcode,tenantCode", new Object[]{memberBcode, tenantCode});
                sendMap = getQueryMapParam("map", new Object[]{queryMapParam});
                QueryResult<UmUser> umUserQueryResult = getQueryResutl("um.user.queryUserPage", sendMap, UmUser.class);
                if (null == umUserQueryResult || ListUtil.isEmpty(umUserQueryResult.getList())) {
                    logger.error(SYS_CODE + ".buildComOrderParam.e", channelApiCode + "===" + "umUserQueryResult.null");
                    return null;
                }
                userOpenid = umUserQueryResult.getList().get(0).getUserOpenid();
            }
            // Data state above 3 builds the receipt body, and 3 or below builds the shipment body.
            // For example, state 4 yields receiveMap and state 2 yields sendParamStr.
            if (ocContractReDomain.getDataState() > 3) {
                /**
                 *  确认收货
                 */
                Map<String, Object> shipMap = new HashMap<>();
                shipMap.put("access_token", sendParam.get("accessToken"));
                shipMap.put("transaction_id", orderBankseq);
                // Sent as epoch milliseconds from the contract's modified time, which must be
                // non-null here.
                shipMap.put("received_time", ocContractReDomain.getGmtModified().getTime());
                sendParam.put("receiveMap",shipMap);
            } else {
                Map<String, Object> shipMap = new HashMap<>();
                shipMap.put("access_token", sendParam.get("accessToken"));
                Map<String, Object> orderMap = new HashMap<>();
                orderMap.put("order_number_type", 2);
                orderMap.put("transaction_id", orderBankseq);
                shipMap.put("order_key", orderMap);
                shipMap.put("logistics_type", 4);
                shipMap.put("delivery_mode", 1);
                ZonedDateTime zonedDateTime = ZonedDateTime.now();
                // Formats the server's current zoned time as ISO-8601 with milliseconds and an
                // offset such as +08:00; a zero offset prints as Z.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                String formattedDateTime = zonedDateTime.format(formatter);
                shipMap.put("upload_time", formattedDateTime);
                Map<String, Object> userMap = new HashMap<>();
                userMap.put("openid", userOpenid);
                shipMap.put("payer", userMap);
                List<Map> mapList = new ArrayList<>();
                // Goods names are joined with commas, and an empty goods list gives an empty
                // item_desc.
                String goodsDetail = goodsList.stream().map(ocg -> ocg.getGoodsName()).collect(Collectors.joining(","));
                Map<String, Object> shipDetailMap = new HashMap<>();
                shipDetailMap.put("item_desc", truncateString(goodsDetail));
                mapList.add(shipDetailMap);
                shipMap.put("shipping_list", mapList);
                // sendComOrder tests for this key to choose the shipping upload endpoint over the
                // receipt endpoint.
                sendParam.put("sendParamStr",shipMap);
            }
            logger.info(SYS_CODE + ".buildComOrderParam.buildParamComplete", channelApiCode + "===" + JsonUtil.buildNormalBinder().toJson(sendParam));
        }
        return sendParam;
    }

    /**
     * Null input passes through, and strings of 120 characters or fewer are unchanged. A
     * 150-character string returns its first 120 characters.
     */
    public static String truncateString(String input) {
        if (input != null && input.length() > 120) {
            return input.substring(0, 120);
        } else {
            return input;
        }
    }

    /**
     * Stores ifUpdate in the caller's map, logs that map and asks ChannelTokenService for a token.
     * The result is cast to String, so a non-String token fails here.
     */
    private String accessToken(Map<String, Object> params, boolean ifUpdate) {
        params.put("ifUpdate", ifUpdate);
        logger.info(SYS_CODE + "accessToken.params", JsonUtil.buildNormalBinder().toJson(params));
        Object token = channelTokenService.channelToken(params);
        logger.info(SYS_CODE + "accessToken", null == token ? "null" : "***");
        return (String) token;
    }

    /**
     * The token is appended directly after the trailing "access_token=", so it must be URL-safe as
     * returned.
     */
    public static String url = "https://api.weixin.qq.com/wxa/sec/order/upload_shipping_info?access_token=";

    public static String receiveUrl = "https://api.weixin.qq.com/wxa/sec/order/notify_confirm_receive?access_token=";

    /** the WeChat token address (boot/ChannelAddress sets these three from weixin.api-url) */
    public static String tokenUrl = "https://api.weixin.qq.com/cgi-bin/token";

    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (StringUtils.isBlank(channelApiCode) || null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap) || MapUtil.isEmpty(param)) {
            logger.error(SYS_CODE + ".sendComOrder.params", "params is null");
            return "ERROR";
        }

        // The first attempt uses ChannelTokenService; only the retry path uses getAccessToken's
        // cache.
        String accessToken = accessToken(param, false);
        if (StringUtils.isBlank(accessToken)) {
            logger.error(SYS_CODE + ".sendComOrder.sendhttpParam.accessToken", "accessToken为null");
            return "ERROR";
        }
        String result = "";
        Map<String, Object> sendParamStr = new HashMap<>();
        /**
         * 发起调用请求
         */
        if(null != sendhttpParam.get("sendParamStr")){
            sendParamStr = (Map<String, Object>) sendhttpParam.get("sendParamStr");
            // The token entry is removed because it travels in the URL. The map is changed in
            // place, so the retry posts the same body.
            sendParamStr.remove("access_token");
            result = sendPostCom(channelApiCode, sendParamStr, url + accessToken);
        } else {
            sendParamStr = (Map<String, Object>) sendhttpParam.get("receiveMap");
            sendParamStr.remove("access_token");
            result = sendPostCom(channelApiCode, sendParamStr, receiveUrl + accessToken);
        }
        Map<String, Object> resultMap = getResultMap(result);
        // Errcodes 41001 and 40001 trigger a token refresh and a single retry. Any other error code
        // falls through to the final check unchanged.
        if (MapUtils.isNotEmpty(resultMap) && null != resultMap.get("errcode") && ("41001".equals(resultMap.get("errcode").toString()) || "40001".equals(resultMap.get("errcode").toString()))) {// 刷新accessToken
            logger.error(SYS_CODE + ".sendComOrder.sendhttpParam.sendPost.resultMap.errcode=40001", JsonUtil.buildNormalBinder().toJson(resultMap));
            // The refresh bypasses ChannelTokenService: it forces a new token from configMap's
            // appid and secret and overwrites the cached one.
            accessToken = getAccessToken(configMap.get("appid"), configMap.get("secret"), true);
            if (StringUtils.isBlank(accessToken)) {
                logger.error(SYS_CODE + ".sendComOrder.sendhttpParam.accessToken2", "accessToken为null");
                return "ERROR";
            }
            // The endpoint is chosen again with the same test as the first attempt, so the retry
            // hits the same API.
            result = sendPostCom(channelApiCode, sendParamStr, (null != sendhttpParam.get("sendParamStr") ? url : receiveUrl) + accessToken);
            resultMap = getResultMap(result);
        }
        // A non-empty reply without errcode or with errcode "0" counts as SUCCESS.
        if (!MapUtils.isEmpty(resultMap) && (null == resultMap.get("errcode") || "0".equals(resultMap.get("errcode").toString()))) {
            return "SUCCESS";
        }
        return "ERROR";
    }

    /**
     * 解析接口返回的json结果
     * @param result
     * @return
     */
    private Map<String, Object> getResultMap(String result) {
        // A blank reply, including the empty string sendPostCom returns after an exception,
        // becomes null, which sendComOrder treats as ERROR.
        if (StringUtils.isBlank(result)) {
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
    }

    /**
     * 返回 accessToken
     * @param appid
     * @param secret
     * @param ifUpdate
     * @return
     */
    public String getAccessToken(String appid, String secret, boolean ifUpdate) {
        // The cache key joins appid and secret, so appid "a1" with secret "s1" is stored under
        // "a1-s1".
        String key = appid + "-" + secret;
        String accessToken = SupDisUtil.getRemot(key);
        // A new token is requested when nothing is cached or when the caller forces an update, as
        // the retry path does.
        if (StringUtils.isBlank(accessToken) || ifUpdate) {
            String result = updateAccessToken(appid, secret);
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);

            if (MapUtils.isEmpty(jsonToMap) || null == jsonToMap.get("access_token")) {
                logger.error(SYS_CODE + ".getAccessToken:result", result);
                return null;
            }
            accessToken = (String) jsonToMap.get("access_token");
            // The new token is stored under the same key so later non-forced calls reuse it; 7200
            // is passed as the lifetime argument.
            SupDisUtil.set(key, accessToken, 7200);
        }
        return accessToken;
    }

    /**
     * Sends a GET to tokenUrl with appid, secret and grant_type, and returns the raw reply. It
     * returns null on a blank reply or an IOException; getAccessToken parses the reply.
     */
    private String updateAccessToken(String appid, String secret) {
        Map<String, String> invoiceMap = new HashMap<>();
        /**
         * grant_type 值为定值
         */

        invoiceMap.put("appid", appid);
        invoiceMap.put("secret", secret);
        invoiceMap.put("grant_type", "client_credential");
        String result = "";
        try {
            result = WebUtils.doGet(tokenUrl, invoiceMap, null);
            if (!StringUtils.isBlank(result)) {
                return result;
            }
            logger.error(SYS_CODE + ".updateAccessToken:result", (result + "+(result为空)"));
            return null;
        } catch (IOException e) {
            logger.error(SYS_CODE + ".updateAccessToken:result", result, e);
            return null;
        }
    }

    /**
     * Posts a fixed receipt-confirmation body straight to receiveUrl and prints the reply;
     * exceptions are ignored.
     */
    public static void main(String[] args) {
        Map<String, Object> param = new HashMap<>();
        String result = "";
        try {

            param.put("transaction_id", "4200002602202502018537671511");
            param.put("received_time", 1738398988000L);

            result = WebUtils.doPostJson(receiveUrl + "ACCESS_TOKEN_PLACEHOLDER", param, 10000, 400000);

            System.out.println(result);
        } catch (Exception e) {

        }

    }

    /**
     * Returns null for an empty body or blank URL, an empty string if posting throws, and
     * otherwise the raw reply.
     */
    private String sendPostCom(String channelApiCode, Map<String, Object> param, String url) {
        if (MapUtil.isEmpty(param) || StringUtils.isBlank(url)) {
            logger.error(SYS_CODE + ".sendPostCom.params", "params is null" + "-" + url);
            return null;
        }
        String result = "";
        try {
            // The token in the query string is masked before logging; the body itself is logged in
            // full.
            logger.info(SYS_CODE + ".sendPostCom.params", url.replaceAll("access_token=[^&]*", "access_token=***") + "==" + JsonUtil.buildNormalBinder().toJson(param));
            result = WebUtils.doPostJson(url, param, 10000, 400000);
            logger.info(SYS_CODE + ".sendPostCom.response", result);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendPostCom.e", e);
        }

        return result;
    }

    @Override
    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        // Not used by this channel; it always returns null.
        return null;
    }

    @Override
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // Not used by this channel; it always returns null.
        return null;
    }
}

/*
 * Builds, sends and receives the platform's delivery-order calls for one channel.
 * buildComOrderParam turns an api code and the caller's values into a request map: system fields
 * from configMap, a token, and the call's own fields as JSON under jd_param_json. sendComOrder
 * posts that map to serviceUrl plus action and reduces the reply to "SUCCESS", "ERROR", the
 * platform's msg, or its raw data text. saveOrderParam takes pushed delivery-status callbacks,
 * finds the matching local send-goods record, logs the status and forwards the mapped local state.
 * Token lookup, record lookup, state mapping and forwarding are inherited from DisDelBaseService.
 */
package com.talvibex.laser.service.ext.channel.jd.del.service;

import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.ext.channel.jd.JdConstants;
import com.talvibex.laser.service.ext.channel.jd.utils.HttpUtil;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisDelServiceImpl extends DisDelBaseService {
    /**
     * Prefix for every log key written by this class, so its entries can be told apart from the
     * other channel services.
     */
    private String SYS_CODE = "jddj.DisDelServiceImpl" ;

    /**
     * Ties this implementation to the channel code the base service dispatches on.
     */
    @Override
    protected String getChannelCode() {
        return JdConstants.channelCode;
    }

    /**
     * Mutates and returns the caller's sendParam rather than a copy. It returns null when
     * sendParam or configMap is empty, disChannel is null, or no body field was produced. param
     * itself must be non-null, since it is read without a check.
     */
    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Logged at error level so the full inputs show up even where info is filtered out.
        logger.error(SYS_CODE + ".buildComOrderParam", "====" + channelApiCode + "===" + sendParam + "====" + configMap + "====" + param);
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            return null;
        }
        // Collects the call's own fields; only these go into jd_param_json, while sendParam keeps
        // the system fields.
        Map<String, Object> params = new HashMap<>();

        // 获取jd_param 里的值
        List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) param.get("apiparamList");
        // Each configured key is moved, not copied: remove takes it out of sendParam and puts its
        // value, or null if absent, into the body. A later api-code block that writes the same
        // key, such as orderId, overwrites the moved value.
        if (ListUtil.isNotEmpty(apiparamList)) {
            for (DisChannelApiparam disChannelApiparam : apiparamList) {
                params.put(disChannelApiparam.getChannelApiparamKey(), sendParam.remove(disChannelApiparam.getChannelApiparamKey()));
            }
        }
        String memberCode = (String) param.get("memberCode");
        if (StringUtils.isBlank(memberCode)) {
            memberCode = disChannel.getMemberCode();
        }
        // The token is fetched for the channel's own member code on every build, so the request
        // always carries the currently stored token.
        sendParam.put("token", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCode()));
        // Any system fields the caller passed are dropped first, so only the values from configMap
        // and a fresh timestamp are sent.
        sendParam.remove("sign");
        sendParam.remove("v");
        sendParam.remove("format");
        sendParam.remove("timestamp");
        sendParam.remove("app_key");

        // configMap keys are "key", "format" and "v"; a missing key puts null into the request.
        String appKey = configMap.get("key");
        String format = configMap.get("format");
        String v = configMap.get("v");
        sendParam.put("app_key", appKey);
        // A new timestamp is taken on each build, so a rebuilt request never reuses an old one.
        String timestamp = DateUtil.parseDateTime(new Date());
        sendParam.put("timestamp", timestamp);
        sendParam.put("format", format);
        sendParam.put("v", v);
        // The blocks below are separate ifs, and each tests one literal. Every one reads the
        // platform order id from param's contractNbillcode. isAgreed is put as the text "true" or
        // "false", so it is serialized as a JSON string.
        if ("cmc.disDel.updateSendOrderPrint".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
        }
        if ("cmc.disDel.updateSendOrderAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "true");
            params.put("operator", (String) param.get("operator"));
        }
        if ("cmc.disDel.updateSendOrderNoAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "false");
            params.put("operator", (String) param.get("operator"));
        }
        if ("cmc.disDel.updateSendOrderUserAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "true");
            params.put("operator", (String) param.get("operator"));
            params.put("remark", (String) param.get("remark"));
        }
        if ("cmc.disDel.updateSendOrderUserNoAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "false");
            params.put("operator", (String) param.get("operator"));
            params.put("remark", (String) param.get("remark"));
        }
        if ("cmc.disDel.updateSendOrderPickCode".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("selfPickCode", (String) param.get("selfPickCode"));
            params.put("operPin", (String) param.get("operPin"));
        }
        if ("cmc.disDel.updateSendOrderOK".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("operPin", (String) param.get("operPin"));
            params.put("operTime", (String) param.get("operTime"));
        }
        if ("cmc.disDel.updateSendOrderAddTips".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("tips", (String) param.get("tips"));
            params.put("operator", (String) param.get("operator"));
        }
        if ("cmc.disDel.updateSendOrderUserCanelAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("operateTime", (String) param.get("operateTime"));
        }
        if ("cmc.disDel.updateSendOrderReceiveAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "true");
            params.put("operator", (String) param.get("operator"));
            params.put("remark", (String) param.get("remark"));
        }
        if ("cmc.disDel.updateSendOrderReceiveNoAccept".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("isAgreed", "false");
            params.put("operator", (String) param.get("operator"));
            params.put("remark", (String) param.get("remark"));
        }
        if ("cmc.disDel.getSendOrderLog".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
        }
        // The adjustment call's body holds a list of item maps under oaosAdjustDTOList, serialized
        // as a JSON array inside jd_param_json.
        if ("cmc.disDel.updateSendOrderAdjust".equals(channelApiCode)) {
            List<Map<String, Object>> oaosAdjustDTOList = new ArrayList<Map<String, Object>>();
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("operPin", (String) param.get("operPin"));
            params.put("remark", (String) param.get("remark"));
            Map<String, Object> oaosAdjustDTOMap = new HashMap<String, Object>();
            oaosAdjustDTOMap.put("outSkuId", "688555");
            oaosAdjustDTOMap.put("skuCount", "1");
            oaosAdjustDTOList.add(oaosAdjustDTOMap);
            params.put("oaosAdjustDTOList", oaosAdjustDTOList);
        }
        if ("cmc.disDel.getHandleReportRecord".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
        }
        if ("cmc.disDel.urgeDispatching".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("updatePin", (String) param.get("updatePin"));
        }
        if ("cmc.disDel.getOrderSettlement".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
        }
        if ("cmc.disDel.updateOrderSerllerDelivery".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("operator", (String) param.get("operator"));
        }
        if ("cmc.disDel.updateOrderModifySellerDelivery".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("updatePin", (String) param.get("updatePin"));
        }
        if ("cmc.disDel.updateOrderSelfMention".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("operator", (String) param.get("operator"));
        }
        if ("cmc.disDel.sendOrderHandleReport".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
            params.put("imgs", (String) param.get("imgs"));
        }
        if ("cmc.disDel.getHandleReportRecord".equals(channelApiCode)) {
            params.put("orderId", (String) param.get("contractNbillcode"));
        }
        // An api code with no block here and no configured apiparamList leaves the body empty. The
        // build then fails with null instead of sending an empty jd_param_json.
        if (MapUtil.isEmpty(params)) {
            logger.error(SYS_CODE + ".buildComOrderParam.params.null");
            return null;
        }
        // The body is serialized once, after all blocks have run, so the last write to any key
        // wins.
        sendParam.put("jd_param_json", JsonUtil.buildNormalBinder().toJson(params));
        return sendParam;
    }

    /**
     * Returns a String in every branch, or null when the api code matches none of the handled
     * ones. Callers tell success from failure by comparing against "SUCCESS" and "ERROR"; any
     * other string is either the platform's msg or raw data.
     */
    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        // These two codes are acknowledged locally without any HTTP call, even if disChannel or
        // the maps are empty.
        if ("cmc.disDel.delivering".equals(channelApiCode) || "cmc.disDel.arrived".equals(channelApiCode)) {
            logger.info(SYS_CODE + ".sendComOrder.send.", channelApiCode + "=:=" + sendhttpParam + "=:=" + configMap);
            return "SUCCESS";
        }
        if (null == disChannel || MapUtil.isEmpty(sendhttpParam) || MapUtil.isEmpty(configMap)) {
            return "ERROR";
        }

        // The endpoint is plain concatenation, so serviceUrl must end where action begins. If one
        // is missing, the text "null" becomes part of the URL.
        String urlSend = configMap.get("serviceUrl") + configMap.get("action");
        String json;
        try {
            // Any exception from the post, such as a connection or timeout error, is logged and
            // turned into "ERROR" rather than propagated.
            json = HttpUtil.sendSimplePostRequest(urlSend, sendhttpParam);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.e", urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString(), e);
            return "ERROR";
        }
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendComSaveGoodsClass.json", urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        // The outer reply is read as a map; an unparsable or empty body yields "ERROR".
        Map<String, Object> jdOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if (MapUtil.isEmpty(jdOrderMap)) {
            logger.error(SYS_CODE + ".sendComOrder.jdOrderMap", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }
        logger.error(SYS_CODE + " code : ", channelApiCode + " ; " + jdOrderMap.get("code"));
        // An outer code other than "0" returns the platform's msg text, which may be null. Only
        // cmc.disOrder.getSendOrder bypasses this check; that code then falls through to the null
        // return at the end.
        if (!"0".equals(jdOrderMap.get("code")) && !channelApiCode.equals("cmc.disOrder.getSendOrder")) {
            logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.code", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return (String) jdOrderMap.get("msg");
        }
        // A success reply without data also returns msg, so handled calls never try to parse a
        // missing body.
        if(null==jdOrderMap.get("data")){
            logger.error(SYS_CODE + ".sendComOrder.jdOrderMap.data", "=====" + json + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return (String) jdOrderMap.get("msg");
        }
        // For the update calls, data is itself JSON text with its own code. Only an inner code of
        // "0" counts as done: {"code":"0","data":"{\"code\":\"0\"}"} gives "SUCCESS", while an
        // inner "1" gives "ERROR". A parsed data map without a code key throws
        // NullPointerException on toString.
        if( "cmc.disDel.updateSendOrderPrint".equals(channelApiCode) ){
                String data = (String) jdOrderMap.get("data");
                Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
                if (MapUtil.isEmpty(dataMap)) {
                    logger.error(SYS_CODE + ".updateSendOrderPrint.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                    return "ERROR";
                }
                String code = dataMap.get("code").toString();
                if(code.equals("0")){
                    return "SUCCESS";
                }
                logger.error(SYS_CODE + ".updateSendOrderPrint.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
        }else if("cmc.disDel.updateSendOrderAccept".equals(channelApiCode)||"cmc.disDel.updateSendOrderNoAccept".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderAccept.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderAccept.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderUserAccept".equals(channelApiCode)||"cmc.disDel.updateSendOrderUserNoAccept".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderUserAccept.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderUserAccept.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderPickCode".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderPickCode.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderPickCode.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderOK".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderOK.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderOK.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderAddTips".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderAddTips.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderAddTips.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderUserCanelAccept".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderUserCanelAccept.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderUserCanelAccept.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if("cmc.disDel.updateSendOrderReceiveAccept".equals(channelApiCode)||"cmc.disDel.updateSendOrderReceiveNoAccept".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".updateSendOrderReceiveAccept.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".updateSendOrderReceiveAccept.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if ("cmc.disDel.saveSendDelivery".equals(channelApiCode)) {
            String data = (String) jdOrderMap.get("data");
            Map<String, Object> dataMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".saveSendDelivery.dataMap", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
                return "ERROR";
            }
            String code = dataMap.get("code").toString();
            if(code.equals("0")){
                return "SUCCESS";
            }
            logger.error(SYS_CODE + ".saveSendDelivery.json", json  + "=" + urlSend + ":" + sendhttpParam.toString() + ":" + configMap.toString());
            return "ERROR";
        }else if ("cmc.disDel.getSendOrderLog".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            return data;
        }else if("cmc.disDel.updateSendOrderAdjust".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            return data;
        }else if("cmc.disDel.getHandleReportRecord".equals(channelApiCode)){
            String data = (String) jdOrderMap.get("data");
            return data;
        }
        // Reached only for codes that passed both outer checks but match no branch; null tells the
        // caller nothing was interpreted.
        logger.error(SYS_CODE + ".last====");
        return null;
    }

    /**
     * Passes the map through unchanged; this channel needs no generic order-parameter rework.
     */
    @Override
    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        return map;
    }

    /**
     * Maps the platform's deliveryStatus codes to readable labels that replace the log remark. A
     * code not in the table, or a null one, gives null and keeps the remark from the callback. A
     * new map is built on every call.
     */
    private Map<String,String> getDelStatus(){
        Map<String,String> delStatus = new HashMap<String,String>();
        delStatus.put("10","等待抢单");
        delStatus.put("20","已抢单");
        delStatus.put("21","配送员取消抢单，等待重新抢单");
        delStatus.put("22","更换配送员");
        delStatus.put("23","配送员已到店");
        delStatus.put("25","取货失败");
        delStatus.put("26","取货失败审核驳回");
        delStatus.put("27","取货失败待审核");
        delStatus.put("30","取货完成");
        delStatus.put("35","投递失败");
        delStatus.put("40","已完成");

        return delStatus;
    }

    /**
     * A blank input gives null, which the caller reports as an error.
     */
    private String decodeParam(String detail){
        if(StringUtils.isBlank(detail)){
            return null;
        }
        try {
            // The text is re-read as UTF-8 from its ISO-8859-1 bytes, which repairs UTF-8 that was
            // decoded as ISO-8859-1. The result is then URL-decoded, so percent escapes such as
            // %7B become {.
            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        }catch (Exception e){
            // On failure the error is only logged, and whatever detail holds by then is returned.
            // A bad percent escape therefore yields the re-read but not URL-decoded text.
            logger.error(SYS_CODE+".decodeParam","======="+e);
        }
        return detail;
    }

    /**
     * Replies to the platform's push with JSON text from resultReturn. Code "0" is sent whenever
     * the push is acknowledged, including when it is ignored; "-1" is sent only when the body
     * cannot be decoded or parsed.
     */
    @Override
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        logger.error(SYS_CODE + ".saveOrderParam", configMap + "=:=" + sendhttpParam+ "=:="+param);
        // A push without jd_param_json is acknowledged as success, so the platform is not told to
        // resend something this code cannot use.
        if(null==sendhttpParam ||null== sendhttpParam.get("jd_param_json")){
            logger.error(SYS_CODE + "saveOrderParam.jd_param_json is null!", String.valueOf(sendhttpParam));
            return resultReturn("0","SUCCESS","操作成功");
        }
        // The pushed body arrives encoded and must be decoded before it can be read as JSON.
        String jdParamList = decodeParam((String) sendhttpParam.get("jd_param_json"));
        if(StringUtils.isBlank(jdParamList)){
            logger.error(SYS_CODE + "saveOrderParam.jd_param_json", sendhttpParam.toString());
            return resultReturn("-1","ERROR","jd_param_json");
        }
        // A body that decodes but does not parse to a non-empty map is answered with "-1" and the
        // step name as data.
        Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)){
            logger.error(SYS_CODE + "saveOrderParam.jsonToMap", sendhttpParam.toString());
            return resultReturn("-1","ERROR","jsonToMap");
        }
        // Only pushDeliveryStatus is processed; any other methodType is acknowledged without any
        // action.
        String methodType = (String) sendhttpParam.get("methodType");
        if("pushDeliveryStatus".equals(methodType)){
            //查询对应的发货单记录：
            String orderId = null == jsonToMap.get("orderId") ? null :jsonToMap.get("orderId").toString();
            // deliveryStatus may arrive as a number, such as 20 in a JSON body. toString turns it
            // into "20", so it matches the string keys used by getDelStatus and the state mapping.
            String statusId = null == jsonToMap.get("deliveryStatus") ? null : jsonToMap.get("deliveryStatus").toString();//物流状态
            if(StringUtils.isBlank(orderId)){
                logger.error(SYS_CODE + ".saveOrderParam.pushDeliveryStatus.orderId . ",jsonToMap);
                return resultReturn("0","SUCCESS","操作成功");
            }
            // Looks up the local send-goods record by tenant and platform order id. If there is no
            // match, the push is still acknowledged, so unknown orders never cause retries.
            SgSendgoodsReDomain sgSendgoodsReDomain = getSendgoodsReDomainByNbbillcode(disChannel.getTenantCode(),orderId);
            if(null==sgSendgoodsReDomain){
                logger.error(SYS_CODE + ".saveOrderParam.pushDeliveryStatus.sgSendgoodsReDomain . ",disChannel.getTenantCode() +" : "+orderId);
                return resultReturn("0","SUCCESS","操作成功");
            }
            // A single log entry is built per push. It carries the courier name, phone and remark
            // from the callback plus every bill code of the matched record, so it can be linked to
            // that record.
            List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList = new ArrayList<>();
            SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
            sgSendgoodsLogDomain.setSendgoodsLogMem(null == jsonToMap.get("deliveryManName") ?null:jsonToMap.get("deliveryManName").toString());//配送人名称
            sgSendgoodsLogDomain.setSendgoodsLogPhone(null == jsonToMap.get("deliveryManPhone") ?null:jsonToMap.get("deliveryManPhone").toString());//配送人电话
            sgSendgoodsLogDomain.setRemark(null == jsonToMap.get("remark") ?null:jsonToMap.get("remark").toString());//配送人备注
            sgSendgoodsLogDomain.setSendgoodsCode(sgSendgoodsReDomain.getSendgoodsCode());//发货单号
            sgSendgoodsLogDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
            sgSendgoodsLogDomain.setContractBbillcode(sgSendgoodsReDomain.getContractBbillcode());
            sgSendgoodsLogDomain.setContractNbbillcode(sgSendgoodsReDomain.getContractNbbillcode());
            sgSendgoodsLogDomain.setContractObillcode(sgSendgoodsReDomain.getContractObillcode());
            sgSendgoodsLogDomain.setContractNbillcode(sgSendgoodsReDomain.getContractNbillcode());
            // The channel's own code and name stand in as the carrier on the log entry.
            sgSendgoodsLogDomain.setExpressCode(disChannel.getChannelCode());
            sgSendgoodsLogDomain.setExpressName(disChannel.getChannelName());

            // A known status label overrides the courier's remark set a few lines above.
            String str = getDelStatus().get(statusId);
            if(StringUtils.isNotBlank(str)){
                sgSendgoodsLogDomain.setRemark(str);
            }
            sgSendgoodsLogDomainList.add(sgSendgoodsLogDomain);
            //映射本地发货单状态并推送
            String localStatus = getSgSendgoodsState(disChannel.getTenantCode(),disChannel.getChannelCode(), statusId);
            if(StringUtils.isNotBlank(localStatus)) {
                // The same record, log list and state are wrapped twice, once per target label,
                // and both are sent in one batch. The two wrappers share the same log list
                // instance.
                SgSendgoodsDataDomain sgDataDomain = makeSgSendgoodsData(sgSendgoodsReDomain, sgSendgoodsLogDomainList, localStatus, "DisSgSendgoods");
                SgSendgoodsDataDomain sgDataDomain1 = makeSgSendgoodsData(sgSendgoodsReDomain, sgSendgoodsLogDomainList, localStatus, "DisSendGoodsNotice");
                List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList = new ArrayList<>();
                sgSendgoodsDataDomainList.add(sgDataDomain);
                sgSendgoodsDataDomainList.add(sgDataDomain1);
                sendSaveSgSendGoodsState(sgSendgoodsDataDomainList);
            }
            // Success is returned whether or not a state was forwarded; the outcome of the
            // forwarding call is not checked.
            return resultReturn("0","SUCCESS","操作成功");
        }
        return resultReturn("0","SUCCESS","操作成功");
    }

    /**
     * Fetches the record by contractNbbillcode and tenantCode through the sg.sendgoods api. It
     * returns whatever getForObject yields, which may be null.
     */
    private SgSendgoodsReDomain getSgSendgoodsReDomain(String tenantCode, String orderId) {

            String apiCode = "sg.sendgoods.getSendgoodsReDomainByNbbillcode";
            logger.error(SYS_CODE + "getSgSendgoodsReDomain","orderId====="+orderId+"tenantCode====" + tenantCode);
            Map<String,Object> inventoryMap = new HashMap<String,Object>();

            inventoryMap.put("contractNbbillcode",orderId);
            inventoryMap.put("tenantCode",tenantCode);
            SgSendgoodsReDomain sgSendgoodsReDomain = (SgSendgoodsReDomain)getForObject(apiCode,SgSendgoodsReDomain.class,inventoryMap);

            return sgSendgoodsReDomain;

    }

    /**
     * Builds the reply JSON by plain concatenation, inserting values unescaped. For example,
     * ("-1","ERROR","jsonToMap") gives {"code":"-1","msg":"ERROR","data":"jsonToMap"}.
     */
    private String resultReturn(String code,String msg,String data){

        String result = "{\"code\":\""+code+"\""+ ",\"msg\":\"" +msg+"\""+ ",\"data\":\"" +data+"\"}";
        return  result;

    }

    /**
     * Parses a sample delivery-status push and maps deliveryStatus to a local state code by fixed
     * comparisons. It prints and returns nothing.
     */
    public static void main(String[] args) {
        String jdParamList = "{\n" +
                "\t\"opTime\": 1476772312867,\n" +
                "\t\"deliveryManName\": \"test\",\n" +
                "\t\"deliveryCarrierNo\": \"9966\",\n" +
                "\t\"remark\": \"finish\",\n" +
                "\t\"inputTime\": \"1\",\n" +
                "\t\"deliveryCarrierName\": \"dada\",\n" +
                "\t\"deliveryManPhone\": \"10000000000\",\n" +
                "\t\"deliveryStatusTime\": \"2016-10-18 14:31:52\",\n" +
                "\t\"failType\": \"1\",\n" +
                "\t\"createPin\": \"JD_0000000000000\",\n" +
                "\t\"deliveryManNo\": \"10000000000\",\n" +
                "\t\"deliveryStatus\": 20,\n" +
                "\t\"orderId\": \"2000148035000722\"\n" +
                "}";
        // The sample's numeric deliveryStatus 20 becomes "20" through toString below, the same
        // conversion saveOrderParam relies on.
        Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(jdParamList, String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)){
        }
        Object orderId = jsonToMap.get("orderId");
        String deliveryStatus =  jsonToMap.get("deliveryStatus").toString();
        if(null!=orderId && StringUtils.isBlank(deliveryStatus)){

        }
        // An unmatched status leaves localStatus empty; here 20 gives "11", 30 gives "3" and 50
        // gives "7".
        String localStatus = "";
        if(deliveryStatus.equals("20")){
            localStatus = "11";
        }
        if(deliveryStatus.equals("30")){
            localStatus = "3";
        }
        if(deliveryStatus.equals("50")){
            localStatus = "7";
        }
        if(StringUtils.isBlank(localStatus)){

        }

    }


}

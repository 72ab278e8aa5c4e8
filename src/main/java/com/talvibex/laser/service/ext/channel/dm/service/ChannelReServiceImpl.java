/*
 * Sends a refund for a cleared payment to the channel. httpInvoke looks up the refund record by
 * the clear's business order number and tenant. It then gets a token from
 * ChannelQueryServiceImpl.getToken using the refund's member code, name and receipt phone, builds
 * the refund fields and hands them to getrefundPay. getrefundPay posts the JSON body to the
 * apply-back path and returns the raw reply text. A missing refund record, a blank token or a
 * failed post each ends in null, while a request without a config map throws ApiException.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.nm.NmUtil;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;
import com.talvibex.laser.service.ext.channel.dm.util.DateUtils;
import com.talvibex.laser.service.ext.channel.dm.util.HttpClentUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ChannelReServiceImpl extends ChannelReBaseService {
    @Override
    public String getFchannelCode() {
        return YbConstants.channelCode;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // A null request, a null config map and an empty config map are treated alike: the request
        // is logged and ApiException is thrown.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelReBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
        }
        Map<String, String> requestData = channelRequest.getRequestData();
        String refundCode = channelRequest.getCmChannelClear().getBusinessOrderno();
        String tenantCode = channelRequest.getCmChannelClear().getTenantCode();
        String url = channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, Object> mapStr1 = new HashMap();
        Map<String, Object> map = new HashMap();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        // The lookup takes its filters as one JSON string under the key map, for example
        // {"refundCode":"R1","tenantCode":"T1"}. The non-null binder leaves out a null tenant
        // code.
        mapStr1.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        OcRefundReDomain ocContractReDomain = (OcRefundReDomain) this.getForObject("oc.refund.getRefundByCode", OcRefundReDomain.class, mapStr1);
        if (ocContractReDomain == null) {
            logger.info( "cmc.ChannelReBaseService.httpInvoke.ocContractReDomain", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // The clear's old sequence number is the original order to refund. Its current sequence
        // number becomes the refund's own order number.
        String orderId = channelRequest.getCmChannelClear().getChannelClearOldseqno();
        //获取token
        Map<String, Object> mapStr = new HashMap();
        // Each token request gets a fresh requestId. getToken returns null if the member code or
        // name is blank, and the blank-token check below then stops the refund.
        mapStr.put("requestId", createUUIDString());
        mapStr.put("partnerMemberId", ocContractReDomain.getMemberBcode());
        mapStr.put("partnerName", ocContractReDomain.getMemberBname());
        // A blank receipt phone is replaced by a fixed number, so getToken's rule that phone be
        // non-blank is met.
        if (StringUtils.isNotBlank(ocContractReDomain.getGoodsReceiptPhone())) {
            mapStr.put("phone", ocContractReDomain.getGoodsReceiptPhone());
        } else {
            mapStr.put("phone", "13800000000");
        }
        mapStr.put("tenantCode", tenantCode);
        String token =  ChannelQueryServiceImpl.getToken(mapStr,url);
        logger.error( "cmc.ChannelReBaseService.httpInvoke.token", JsonUtil.buildNormalBinder().toJson(StringUtils.isNotBlank(token)));
        if (StringUtils.isBlank(token)) {
            logger.info("cmc.ChannelReBaseService.httpInvoke.token", JsonUtil.buildNormalBinder().toJson(mapStr) + "url" + url);
            return null;
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("partnerMemberId", ocContractReDomain.getMemberBcode());
        map1.put("origBizOrderNo", orderId);
        map1.put("bizOrderNo", channelRequest.getCmChannelClear().getChannelClearSeqno());
        // refundAmount is taken as text from the request data and must be present, because
        // getrefundPay parses it with BigDecimal.
        map1.put("refundAmount", requestData.get("refundAmount"));
        map1.put("token", token);
        map1.put("tradeBody", ocContractReDomain.getContractRemark());
        String getrefundPay = getrefundPay(url, map1);
        return getrefundPay;
    }

    /**
     * map1 must hold partnerMemberId, origBizOrderNo, bizOrderNo, refundAmount and token, since
     * each is read with toString. tradeBody may be null, and then the fixed text 无 is sent.
     */
    public String getrefundPay(String url, Map<String, Object> map1) {
        // refundAmount must be a decimal string. A non-numeric value throws NumberFormatException
        // before anything is sent.
        BigDecimal refundAmount = new BigDecimal(map1.get("refundAmount").toString());
        url = url + "" + "/dmfreshpay/dmapi/amount/applyback";
        Map<String, Object> map = new HashMap();
        map.put("requestId", createUUIDString());
        map.put("requestTime", DateUtils.getNewTime());
        map.put("partnerMemberId", map1.get("partnerMemberId").toString());
        map.put("origBizOrderNo", map1.get("origBizOrderNo").toString());
        map.put("origTradeType", "SALE");
        map.put("bizOrderNo", map1.get("bizOrderNo").toString());
        // 金额单位转换为分
        map.put("refundAmount", refundAmount.multiply(new BigDecimal("100")));
        map.put("feeAmount", 0);
        if(null == map1.get("tradeBody")){
            map.put("tradeBody", "无");
        }else {
            map.put("tradeBody", map1.get("tradeBody"));
        }
        map.put("token", map1.get("token").toString());
        String jsonStr = JsonUtil.buildNonEmptyBinder().toJson(map);
        String result = HttpClentUtil.httpPostByJson(url, jsonStr);
        // The log copy drops the token so that it is not written to the log, while the body
        // actually sent still carries it.
        Map<String, Object> logMap = new HashMap<String, Object>(map);
        logMap.remove("token");
        logger.error("cmc.ChannelReBaseService.getrefundPay.token.result", result + "url" + url + "jsonStr" + JsonUtil.buildNonEmptyBinder().toJson(logMap));
        return result;
    }

    /**
     * Manual run that gets a token for sample data and posts a sample refund to a fixed base
     * address.
     */
    public static void main(String[] args) {
        Map<String, Object> mapStr = new HashMap();
        mapStr.put("requestId", createUUIDString11());
        mapStr.put("partnerMemberId", "TEST_2105181720");
        mapStr.put("partnerName", "测试用户");
        mapStr.put("phone", "13800000000");
        String url = "http://203.0.113.10:9090/manage";
        String token =  ChannelQueryServiceImpl.getToken(mapStr,url);
        Map<String, Object> map1 = new HashMap();
        Map<String, Object> map = new HashMap();
        System.out.println(token);
        if(StringUtils.isNotBlank(token)){
            map1.put("partnerMemberId","TEST_2105181720");
            map1.put("origBizOrderNo",createUUIDString11());
            map1.put("bizOrderNo",createUUIDString11());
            map1.put("refundAmount", "40");
            map1.put("token", token);
        }
        url = url + "" + "/dmfreshpay/dmapi/amount/applyback";
        map.put("requestId", "3333");
        map.put("requestTime", DateUtils.getNewTime());
        map.put("partnerMemberId", createUUIDString11());
        map.put("origBizOrderNo", createUUIDString11());
        map.put("origTradeType", "SALE");
        map.put("bizOrderNo", map1.get("bizOrderNo").toString());
        map.put("refundAmount", 40);
        map.put("feeAmount", 0);
        map.put("token", "");
        String jsonStr = JsonUtil.buildNonEmptyBinder().toJson(map);
        String result = HttpClentUtil.httpPostByJson(url, jsonStr);
        String orderCode = null;
        String URL = null;
        if (StringUtils.isNotBlank(result)) {
            Map<String, Object> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
            if (MapUtil.isNotEmpty(jsonToMap)) {
                if (jsonToMap.get("code").toString().equals("200")) {
                    Map<String, Object> data = (Map<String, Object>) jsonToMap.get("data");
                    if (MapUtil.isNotEmpty(data)) {
                        URL = (String) data.get("url");
                    }
                }
            }
        }
    }

    /**
     * Static serial string from NmUtil, which main uses for its request and order numbers.
     */
    protected static String createUUIDString11() {
        return NmUtil.createSnString();
    }
}

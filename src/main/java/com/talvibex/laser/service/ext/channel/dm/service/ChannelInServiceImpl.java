/*
 * Turns a channel clearing request into a payment order and returns what a client needs to pay it.
 * httpInvoke checks the request and looks up the contract by the clearing's business order number
 * and tenant. It then gets a token with the contract's partner data, places the order through
 * getOrder and finds a pay URL in the tenant settings. Missing configuration, or a blank order
 * number or tenant, throws ApiException. A missing contract, token, order code or pay URL returns
 * null instead. On success the result is a JSON string holding payUrl, orderCode and token.
 */
package com.talvibex.laser.service.ext.channel.dm.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.channel.dm.YbConstants;
import com.talvibex.laser.service.ext.channel.dm.util.DateUtils;
import com.talvibex.laser.service.ext.channel.dm.util.DmUtil;
import com.talvibex.laser.service.ext.channel.dm.util.HttpClentUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ChannelInServiceImpl extends ChannelInBaseService {



    @Override
    public String getFchannelCode() {
        return YbConstants.channelCode;
    }


    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // Logs the clearing record before any check. The guard keeps a null channelRequest from
        // failing on this line.
        logger.error("cmc.ChannelInBaseService.httpInvoke.dm", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
        if (null == channelRequest || null == channelRequest.getConfigMap()
                || channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelInBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelInBaseService.sign.null", "");
        }
        Map<String, String> requestData = channelRequest.getRequestData();
        // getCmChannelClear() must be non-null from here on, because only the config map was
        // checked.
        String contractBillcode = channelRequest.getCmChannelClear().getBusinessOrderno();
        String bizOrderNo = channelRequest.getCmChannelClear().getChannelClearSeqno();
        String tenantCode = channelRequest.getCmChannelClear().getTenantCode();

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error("cmc.ChannelInBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
            throw new ApiException("cmc.ChannelInBaseService.httpInvoke.channelRequest");
        }
        Map<String, Object> mapStr1 = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // The contract lookup takes one parameter, "map", whose value is the two keys encoded as a
        // JSON string.
        mapStr1.put("map", JsonUtil.buildNonNullBinder().toJson(map));
        OcContractReDomain ocContractReDomain = (OcContractReDomain) getForObject("oc.contract.getContractByCode", OcContractReDomain.class, mapStr1);
        // No contract means no order, so null goes back without an exception.
        if (ocContractReDomain == null) {
            logger.info("cmc.ChannelInBaseService.httpInvoke.ocContractReDomain", JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        String url = channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        mapStr.put("requestId", createUUIDString());
        mapStr.put("partnerMemberId", ocContractReDomain.getMemberBcode());
        mapStr.put("partnerName", ocContractReDomain.getMemberBname());
        if (StringUtils.isNotBlank(ocContractReDomain.getGoodsReceiptPhone())) {
            mapStr.put("phone", ocContractReDomain.getGoodsReceiptPhone());
        } else {
            // A blank receipt phone on the contract is replaced by a fixed number, so the token
            // request always carries a phone.
            mapStr.put("phone", "13000000000");
        }
        mapStr.put("tenantCode", tenantCode);
        // The token request uses the same base URL as the order call in getOrder.
        String token = ChannelQueryServiceImpl.getToken(mapStr, url);
        if (StringUtils.isBlank(token)) {
            logger.info("cmc.ChannelInBaseService.httpInvoke.token", JsonUtil.buildNormalBinder().toJson(mapStr) + "url" + url);
            return null;
        }
        logger.error("cmc.ChannelInBaseService.token", "mapStr" + mapStr + "url" + url);

        map1.put("partnerMemberId", ocContractReDomain.getMemberBcode());
        map1.put("bizOrderNo", channelRequest.getCmChannelClear().getChannelClearSeqno()); // orderNo
        map1.put("inPartnerMemberId", ocContractReDomain.getMemberCode());
        // requestData must be non-null here and must hold orderAmount, or getOrder fails on the
        // missing value.
        map1.put("orderAmount", requestData.get("orderAmount"));
        map1.put("token", token);

        // 调统一下单接口
        String orderCode = getOrder(url, map1);
        if (StringUtils.isBlank(orderCode)) {
            logger.info("cmc.ChannelInBaseService.httpInvoke.order", JsonUtil.buildNormalBinder().toJson(map1) + "url" + url);
            return null;
        }
        // The pay URL is looked up first under keys suffixed with the contract's appmanage code,
        // for example "dmPayUrlA1" and "urlA1" for code A1, and then under the bare keys. A null
        // code makes the suffix the text "null".
        String payUrl = DmUtil.getUrl(tenantCode, "dmPayUrl" + ocContractReDomain.getAppmanageIcode(), "url" + ocContractReDomain.getAppmanageIcode());
        if (StringUtils.isBlank(payUrl)) {
            payUrl = DmUtil.getUrl(tenantCode, "dmPayUrl", "url");
        }
        if (StringUtils.isBlank(payUrl)) {
            logger.info("cmc.ChannelInBaseService.httpInvoke.payUrl", JsonUtil.buildNormalBinder().toJson(map1) + "payUrl" + payUrl);
            return null;
        }
        Map<String, String> mapstr = new HashMap<>();
        mapstr.put("payUrl", payUrl);
        mapstr.put("orderCode", orderCode);
        mapstr.put("token", token);
        // payUrl now holds the JSON text, not the URL itself.
        payUrl = JsonUtil.buildNonNullBinder().toJson(mapstr);
        logger.error("cmc.ChannelInBaseService.payUrl!!!!!!!", "payUrl" + payUrl);
        return payUrl;
    }

    public String getOrder(final String url, final Map<String, Object> map1) {
        // orderAmount must be present and be numeric text. Null throws NullPointerException, and
        // other text throws NumberFormatException.
        BigDecimal orderAmount = new BigDecimal(map1.get("orderAmount").toString());
        String url1 = url + "/dmfreshpay/dmapi/payment/topay";
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", createUUIDString());
        map.put("requestTime", DateUtils.getNewTime());
        // partnerMemberId, bizOrderNo, inPartnerMemberId and token must all be non-null in map1,
        // because each is converted with toString.
        map.put("partnerMemberId", map1.get("partnerMemberId").toString());
        map.put("bizOrderNo", map1.get("bizOrderNo").toString());
        map.put("inPartnerMemberId", map1.get("inPartnerMemberId").toString());
        // The amount is sent multiplied by 100: "12.34" becomes 1234.00, because BigDecimal
        // multiplication adds the scales (2 + 0).
        map.put("orderAmount", orderAmount.multiply(new BigDecimal("100")));
        map.put("goodsInfo", "无");
        map.put("token", map1.get("token").toString());
        String jsonStr = JsonUtil.buildNonEmptyBinder().toJson(map);
        String result = HttpClentUtil.httpPostByJson(url1, jsonStr);
        String orderCode = null;
        logger.error("cmc.ChannelInBaseService.getOrder", "map1" + map1 + "url" + url1 + "jsonStr" + jsonStr);
        if (StringUtils.isNotBlank(result)) {

            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(result,
                    String.class, Object.class);
            if (MapUtil.isNotEmpty(jsonToMap)) {
                // The reply must have a code whose string form is exactly "200". A missing code
                // throws NullPointerException.
                if (jsonToMap.get("code").toString().equals("200")) {
                    // When present, data must be a map, or this cast throws ClassCastException.
                    // The orderCode inside it must be a String.
                    Map<String, Object> data = (Map<String, Object>) jsonToMap.get("data");
                    if (MapUtil.isNotEmpty(data)) {
                        orderCode = (String) data.get("orderCode");
                    }
                }
            }
        }

        // Null comes back for a blank reply, an empty map, any other code, empty data or a missing
        // orderCode.
        return orderCode;
    }

    public static void main(String[] args) {
    }

}

/*
 * Runs payment and refund status queries for this channel through the Huifu bspay SDK. retrunParam
 * checks the request's API codes and chooses the scan-pay query or the refund query. Each query
 * first configures the SDK from the request's config map, then fills an SDK request with huifuId,
 * the original request date and the original Huifu sequence id. It passes the request to a shared
 * executor that calls the SDK and returns the result map as a JSON string. send only logs, so the
 * queries run from retrunParam.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.alibaba.fastjson.JSONObject;
import com.huifu.bspay.sdk.opps.core.request.BaseRequest;
import com.huifu.bspay.sdk.opps.core.request.V2TradePaymentScanpayQueryRequest;
import com.huifu.bspay.sdk.opps.core.request.V2TradePaymentScanpayRefundqueryRequest;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.huifu.init.OppsMerchantConfigDemo;
import com.talvibex.laser.service.ext.channel.huifu.util.BaseCommonDemo;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    /**
     * Prefix for log keys and ApiException codes raised by this class.
     */
    private static final String CODE = "cmc.ChannelInBaseService.ChannelQueryServiceImpl";

    @Override
    public String getFchannelCode() {
        return "huifu";
    }

    /**
     * Channel API codes matched in retrunParam; any other code returns null.
     */
    private static String scanpayQuery = "cmc.channelQuery.scanpayQuery";
    private static String scanpayRefundQuery = "cmc.channelQuery.scanpayRefundQuery";

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        logger.error("cmc.ChannelInBaseService.send", JsonUtil.buildNormalBinder().toJson(channelRequest));
        return channelRequest;
    }

    /**
     * Both API codes must be non-blank before dispatch, or an ApiException carries the fchannelApi
     * code.
     */
    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        logger.error(CODE + ".retrunParam.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
        logger.error(CODE + ".retrunParam.map", JsonUtil.buildNormalBinder().toJson(map));

        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()) ||
                StringUtils.isBlank(channelRequest.getChannelApiCode())) {
            throw new ApiException(CODE + ".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        if (scanpayQuery.equals(channelRequest.getChannelApiCode())) {
            return scanpayQuery(channelRequest, map);
        }
        if (scanpayRefundQuery.equals(channelRequest.getChannelApiCode())){
            return scanpayRefundQuery(channelRequest,map);
        }
        return null;
    }

    /**
     * The SDK must be configured from this request's config map before each call; initialisation
     * errors are raised as ApiException, so no call runs with an earlier configuration.
     */
    private void doInit(Map<String, String> map) {
        try {
            BaseCommonDemo.doInit(OppsMerchantConfigDemo.getMerchantConfig(map));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException(CODE + ".doInit", e.getMessage());
        }
    }

    /*退款交易查询*/
    private Object scanpayRefundQuery(ChannelRlRequest channelRequest, Map<String, Object> param) {
        // huifuId comes from the channel config; req_date and orgHfSeqId come from the caller's
        // parameters, and a missing entry sets null on the request.
        Map<String, String> map = channelRequest.getConfigMap();
        /* 初始化应用配置 */
        doInit(map);
        //请求对象
        V2TradePaymentScanpayRefundqueryRequest request = new V2TradePaymentScanpayRefundqueryRequest();
        //商户号
        request.setHuifuId(map.get("huifuId"));
        //原请求日期
        request.setOrgReqDate((String) param.get("req_date"));
        //原汇付全局流水号
        request.setOrgHfSeqId((String) param.get("orgHfSeqId"));
        //扩展域
        Map<String, Object> extendInfoMap = getExtendInfos();
        // The extend info is always a new empty map, so the SDK receives no extra fields.
        request.setExtendInfo(extendInfoMap);
        return doExecute(request);

    }

    /**
     * Builds the same fields as the refund query, but on the scan-pay query request type.
     */
    private Object scanpayQuery(ChannelRlRequest channelRequest, Map<String, Object> param) {
        Map<String, String> map = channelRequest.getConfigMap();
        // Configuration has to come before the request is executed, because the SDK call uses
        // whatever was last set up.
        doInit(map);
        //请求业务参数
        V2TradePaymentScanpayQueryRequest request = new V2TradePaymentScanpayQueryRequest();
        request.setHuifuId(map.get("huifuId"));
        //原汇付全局流水号
        request.setOrgHfSeqId((String) param.get("orgHfSeqId"));
        //原请求日期
        request.setOrgReqDate((String) param.get("req_date"));
        //扩展参数
        Map<String, Object> extendInfoMap = getExtendInfos();
        request.setExtendInfo(extendInfoMap);
        return doExecute(request);
    }

    /**
     * Errors during execution are raised as ApiException; an empty result yields null.
     */
    private String doExecute(BaseRequest request) {
        // The request and the raw result are logged before conversion, so both appear in the log
        // even when the result is empty.
        Map<String, Object> stringObjectMap = null;
        try {
            logger.error(CODE+ ".httpInvoke.request", JSONObject.toJSONString(request));
            stringObjectMap = BaseCommonDemo.doExecute(request);
            logger.error(CODE+ ".httpInvoke.response", JSONObject.toJSONString(stringObjectMap));
        } catch (Exception e) {
            e.printStackTrace();
            // Only the exception message is kept in the ApiException; the stack trace is printed
            // to standard error.
            throw new ApiException(CODE + ".doExecute", e.getMessage());
        }
        String str = null;
        // An empty or null SDK result yields null.
        if (MapUtil.isNotEmpty(stringObjectMap)) {
            str = JSONObject.toJSONString(stringObjectMap);
        }
        return str;
    }


    /**
     * Creates a new mutable map on each call, so changes made to one request's extend info never
     * reach another request.
     */
    private static Map<String, Object> getExtendInfos() {
        Map<String, Object> extendInfoMap = new HashMap<String, Object>();
        return extendInfoMap;
    }
}

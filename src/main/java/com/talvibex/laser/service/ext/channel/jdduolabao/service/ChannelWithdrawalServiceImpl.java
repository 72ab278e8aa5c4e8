/*
 * Calls a payment channel's account API for balance, order query and cancel, withdrawal, fund
 * detail, transfer and reconciliation-file download. retrunParam picks a handler by the request's
 * channel API code. Each operation has two overloads. The first reads the config map from the
 * request and turns any exception into an ApiException. The second builds a fresh request map from
 * the caller's map plus agentNum from the config, then posts it to JdduolabaoConstants.URL plus
 * the operation path, passing secretKey and accesskey from the config. Every POST goes through
 * post, which logs the request and response around HttpClientUtil.post; send only logs and returns
 * the request unchanged.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelWithdrawalBaseService;
import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;
import com.talvibex.laser.service.ext.channel.huifu.util.HttpClientUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现接口
 */
public class ChannelWithdrawalServiceImpl extends ChannelWithdrawalBaseService {
    /**
     * Prefix for log keys and ApiException codes raised by this class.
     */
    public static final String SYS_CODE = "cmc.ChannelWithdrawalServiceImpl";
    /**
     * 查询余额
     */
    private static String balance = "/agent/account/balance/query";
    /**
     * 查询交易
     */
    private static String orderGuery = "/v3/order/query";
    /**
     * 交易取消
     */
    private static String orderCancel = "/v2/agent/order/cancel";
    /**
     * 提现申请
     */
    private static String withdrawal = "/agent/cash/withdrawal/apply";
    /**
     * 提现结果查询
     */
    private static String withdrawalResult = "/agent/cash/withdrawal/result/query";
    /**
     * 查询资金流水明细
     */
    private static String fundDetail = "/agent/deposit/fund/detail/query";
    /**
     * 转账
     */
    private static String transfer = "/agent/transfer/account/apply";
    /**
     * 转账结果查询
     */
    private static String transferResult = "/agent/cash/transfer/result/query";
    /**
     * 下载对账文件
     */
    private static String checkaccountfileDownload = "/v1/agent/checkaccountfile/download";

    /**
     * These API codes are compared with getChannelApiCode() in retrunParam, one per operation. The
     * path fields above serve two purposes: each is appended to JdduolabaoConstants.URL and also
     * passed separately as the path argument to HttpClientUtil.
     */
    private static String querybalance = "cmc.channelWithdrawal.querybalance";
    private static String orderGueryApi = "cmc.channelWithdrawal.orderGuery";
    private static String orderCancelApi = "cmc.channelWithdrawal.orderCancel";
    private static String withdrawalApply = "cmc.channelWithdrawal.withdrawalApply";
    private static String withdrawalResultQuery = "cmc.channelWithdrawal.withdrawalResultQuery";
    private static String fundDetailQuery = "cmc.channelWithdrawal.fundDetailQuery";
    private static String transferApply = "cmc.channelWithdrawal.transferApply";
    private static String transferResultQuery = "cmc.channelWithdrawal.transferResultQuery";
    private static String checkaccountfileDownloadApi = "cmc.channelWithdrawal.checkaccountfileDownload";
    @Override
    public String getFchannelCode(){
        return JdduolabaoConstants.CHANNEL_CODE;
    }


    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map){
        // Both inputs are serialized to JSON and logged before validation, so rejected requests
        // are also recorded.
        logger.error(SYS_CODE+".retrunParam.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
        logger.error(SYS_CODE+".retrunParam.map", JsonUtil.buildNormalBinder().toJson(map));

        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()) || StringUtils.isBlank(channelRequest.getChannelApiCode())) {
            throw new ApiException(SYS_CODE+".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        // The branches are tested in order, with the constant on the left of equals. For example,
        // "cmc.channelWithdrawal.transferApply" reaches transferApply, whose HTTP response is
        // reduced to "success" or "error".
        if (querybalance.equals(channelRequest.getChannelApiCode()))//查询余额
            return querybalance(channelRequest, map);
        else if (orderGueryApi.equals(channelRequest.getChannelApiCode()))//交易查询
            return orderGuery(channelRequest, map);
        else if (orderCancelApi.equals(channelRequest.getChannelApiCode()))//交易取消
            return orderCancel(channelRequest, map);
        else if (withdrawalApply.equals(channelRequest.getChannelApiCode()))//提现申请
            return withdrawalApply(channelRequest, map);
        else if (withdrawalResultQuery.equals(channelRequest.getChannelApiCode()))
            return withdrawalResultQuery(channelRequest, map);
        else if (fundDetailQuery.equals(channelRequest.getChannelApiCode()))//查询资金流水明细
            return fundDetailQuery(channelRequest, map);
        else if (transferApply.equals(channelRequest.getChannelApiCode()))
            return transferApply(channelRequest, map);
        else if (transferResultQuery.equals(channelRequest.getChannelApiCode())){//转账结果查询
            return transferResultQuery(channelRequest, map);
        }
        else if (checkaccountfileDownloadApi.equals(channelRequest.getChannelApiCode())){//下载对账文件
            return checkaccountfileDownload(channelRequest, map);
        }else
            return null;

    }
    /**
     * 查询余额
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String querybalance(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Every exception from building or sending the request is rethrown as an ApiException with
        // code "cmc.ChannelWithdrawalServiceImplpartnerCreate.e" (SYS_CODE joined directly to
        // "partnerCreate.e"). All nine wrappers use this same code, so the code alone does not
        // show which operation failed.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.querybalance(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 交易查询
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String orderGuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping as querybalance; delegates to the order query builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.orderGuery(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 交易取消
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String orderCancel(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the cancel builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.orderCancel(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 提现申请
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String withdrawalApply(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the withdrawal builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.withdrawalApply(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 提现结果查询
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String withdrawalResultQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the withdrawal result builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.withdrawalResultQuery(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }



    /**
     * 查询资金流水明细
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String fundDetailQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the fund detail builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.fundDetailQuery(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 转账
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String transferApply(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; the delegate returns only "success" or "error", not the channel's raw
        // body.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.transferApply(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 转账结果查询
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String transferResultQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the transfer result builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.transferResultQuery(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 下载对账文件
     *
     * @param channelRequest
     * @param map
     * @return
     */
    private String checkaccountfileDownload(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Same wrapping; delegates to the reconciliation-file builder.
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return this.checkaccountfileDownload(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+"partnerCreate.e", e);
        }
    }

    /**
     * 查询余额
     *
     * @param map
     * @param configMap
     * @return
     */
    private String querybalance(Map<String, Object> map, Map<String, String> configMap) {
        // customerNum comes from the caller and agentNum from the config. A missing key is still
        // put into the map with a null value and sent as is.
        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("customerNum", map.get("customerNum"));
        requestmap.put("agentNum", configMap.get("agentNum"));
        return post(JdduolabaoConstants.URL + balance, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), balance);
    }

    /**
     * 查询交易
     *
     * @param map
     * @param configMap
     * @return
     */
    private String orderGuery(Map<String, Object> map, Map<String, String> configMap) {
        // The order is identified by customerNum, shopNum and requestNum, all taken from the
        // caller's map.
        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("customerNum", map.get("customerNum"));
        requestmap.put("shopNum", map.get("shopNum"));
        requestmap.put("requestNum", map.get("requestNum"));
        requestmap.put("agentNum", configMap.get("agentNum"));
        return post(JdduolabaoConstants.URL + orderGuery, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), orderGuery);
    }

    /**
     * 交易取消
     *
     * @param map
     * @param configMap
     * @return
     */
    private String orderCancel(Map<String, Object> map, Map<String, String> configMap) {
        // Cancel identifies the order by customerNum and requestNum only; unlike the order query,
        // it sends no shopNum.
        Map<String, Object> requestmap = new HashMap<>();
        requestmap.put("agentNum", configMap.get("agentNum"));
        requestmap.put("customerNum", map.get("customerNum"));
        requestmap.put("requestNum", map.get("requestNum"));
        return post(JdduolabaoConstants.URL + orderCancel, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), orderCancel);
    }

    /**
     * HTTP请求post
     *
     * @param url
     * @param map
     * @param secretKey
     * @param accesskey
     * @param path
     * @return
     */
    public String post(String url, Map<String, Object> map, String secretKey, String accesskey, String path) {
        // Logs the full URL, the path and the request map as JSON, then the response. The response
        // string is returned exactly as HttpClientUtil gives it; serializing it for the log does
        // not change it.
        logger.error(SYS_CODE+".post.request", url+"———"+path+"———"+JsonUtil.buildNormalBinder().toJson(map));
        String response = HttpClientUtil.post(url, map, secretKey, accesskey, path);
        logger.error(SYS_CODE+".post.response", JsonUtil.buildNormalBinder().toJson(response));
        return response;
    }

    /**
     * HTTP请求get
     *
     * @param url
     * @param secretKey
     * @param accesskey
     * @param path
     * @return
     */
    public String get(String url, String secretKey, String accesskey, String path) {
        // Unlike post, this logs only the response and sends no request body; the URL must already
        // contain any query parameters.
        String response = HttpClientUtil.get(url, secretKey, accesskey, path);
        logger.error(SYS_CODE+".get.response", JsonUtil.buildNormalBinder().toJson(response));
        return response;
    }
    /**
     * 提现
     *
     * @param map
     * @param configMap
     * @return
     */
    private String withdrawalApply(Map<String, Object> map, Map<String, String> configMap) {
        // totalAmount is forwarded exactly as the caller supplied it, with no formatting or range
        // check.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        requestMap.put("totalAmount", map.get("totalAmount"));
        requestMap.put("requestNum", map.get("requestNum"));
        //加快到账参数
        if(StringUtils.isNotBlank(configMap.get("withdrawMode"))){
            // withdrawMode comes from the channel config, not the caller, so every withdrawal
            // under one configuration carries the same mode. It is omitted entirely when blank.
            requestMap.put("withdrawMode", configMap.get("withdrawMode"));
        }
        return post(JdduolabaoConstants.URL + withdrawal, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), withdrawal);
    }
    /**
     * 提现结果查询
     *
     * @param map
     * @param configMap
     * @return
     */
    private String withdrawalResultQuery(Map<String, Object> map, Map<String, String> configMap) {
        // The withdrawal result is looked up by the same requestNum that was sent with the
        // withdrawal apply call.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        requestMap.put("requestNum", map.get("requestNum"));
        return post(JdduolabaoConstants.URL + withdrawalResult, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), withdrawalResult);
    }
    /**
     * 查询资金流水明细
     *
     * @param map
     * @param configMap
     * @return
     */
    private String fundDetailQuery(Map<String, Object> map, Map<String, String> configMap) {
        // Unlike the other builders, startTime, endTime and pageNum are added only when non-null,
        // so absent keys are left out rather than sent as null. For example, a caller map holding
        // only customerNum produces a request with just agentNum and customerNum.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        if(null != map.get("startTime")){
            requestMap.put("startTime", map.get("startTime"));
        }
        if(null != map.get("endTime")){
            requestMap.put("endTime", map.get("endTime"));
        }
        if(null != map.get("pageNum")){
            requestMap.put("pageNum", map.get("pageNum"));
        }
        return post(JdduolabaoConstants.URL + fundDetail, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), fundDetail);
    }
    /**
     * 转账
     *
     * @param map
     * @param configMap
     * @return
     */
    private String transferApply(Map<String, Object> map, Map<String, String> configMap) {
        // The recipient key is spelled "transerCustomerNum" both in the caller's map and in the
        // outgoing request, and both must match.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        requestMap.put("transferAmount", map.get("transferAmount"));
        requestMap.put("transerCustomerNum", map.get("transerCustomerNum"));
        requestMap.put("requestNum", map.get("requestNum"));
        String response = post(JdduolabaoConstants.URL + transfer, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), transfer);
        // The body is parsed only if it is non-blank and starts with "{", so non-JSON bodies never
        // reach the JSON parser. The method returns "success" only when the parsed "result" field
        // equals "success". A blank body, a non-JSON body, or JSON such as {"result":"fail"} all
        // give "error". The raw body is not returned, but post has already logged it.
        if(StringUtils.isNotBlank(response) && response.substring(0, 1).equals("{")){
            Map<String, Object> returnmap =  JsonUtil.buildNormalBinder().getJsonToMap(response,String.class,Object.class);
            if(MapUtil.isNotEmpty(returnmap) && "success".equals(returnmap.get("result"))){
                return "success";
            }
        }
        return "error";
    }

    /**
     * 测试时用
     * @param args
     */
    public static void main(String[] args) {
    	
        // Sends a fixed transfer request directly through HttpClientUtil.post and prints the raw
        // response. This path skips the logging wrapper, the config map and the success/error
        // reduction.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", "YOUR_AGENT_NUM");
        requestMap.put("customerNum", "YOUR_CUSTOMER_NUM");
        requestMap.put("transferAmount", "2999.00");
        requestMap.put("transerCustomerNum", "YOUR_TRANSFER_CUSTOMER_NUM");
        requestMap.put("requestNum", "R802947179229200416");
        String response = HttpClientUtil.post(JdduolabaoConstants.URL + transfer, requestMap, 
        			"YOUR_SECRET_KEY", "YOUR_ACCESS_KEY", transfer);
        System.out.println(response);
    }
    /**
     * 转账结果查询
     *
     * @param map
     * @param configMap
     * @return
     */
    private String transferResultQuery(Map<String, Object> map, Map<String, String> configMap) {
        // Unlike the withdrawal result query, the transfer result is looked up by transferNum, not
        // requestNum.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        requestMap.put("transferNum", map.get("transferNum"));
        return post(JdduolabaoConstants.URL + transferResult, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), transferResult);
    }
    /**
     * 下载对账文件
     *
     * @param map
     * @param configMap
     * @return
     */
    private String checkaccountfileDownload(Map<String, Object> map, Map<String, String> configMap) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("agentNum", configMap.get("agentNum"));
        requestMap.put("customerNum", map.get("customerNum"));
        // date is forwarded from the caller's map without format checking.
        requestMap.put("date", map.get("date"));
        return post(JdduolabaoConstants.URL + checkaccountfileDownload, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), checkaccountfileDownload);
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        logger.error("cmc.ChannelWithdrawalServiceImpl.send", JsonUtil.buildNormalBinder().toJson(channelRequest));
        return channelRequest;
    }
}

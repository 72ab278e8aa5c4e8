/*
 * Answers bank lookup calls for this channel: the list of head-office banks, the branches of one
 * bank, and the signed bank cards. The base service calls retrunParam, which checks the API codes
 * on the request and sends the channel API code to one of three private handlers. Each handler
 * reads secretKey and accesskey from the request's config map and builds a path under a fixed base
 * URL. It then calls the GET helper and returns the response body string as it came back. send
 * only logs and returns the request unchanged, so all remote work happens in retrunParam.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBankBaseService;
import com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants;
import com.talvibex.laser.service.ext.channel.huifu.util.HttpClientUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Channel code comes from JdduolabaoConstants, not from a literal string.
 */
public class ChannelBankServiceImpl extends ChannelBankBaseService {

    public static final String SYS_CODE = "cmc.ChannelBankServiceImpl";
    /**
     * The two list paths end with a slash because a suffix is appended directly; the signed-card
     * path takes no suffix.
     */
    private static String bankList = "/v1/agent/bank/list/";//总行列表
    private static String bankSubList = "/v1/agent/bankSub/list/";//支行列表
    private static String bankinfoList = "/v1/agent/pay/bankinfo/list";//查询已签约的银行卡列表
    /**
     * Channel API codes compared with the request's code in retrunParam to choose the handler.
     */
    private static String queryBankList = "cmc.channelBank.queryBankList";
    private static String queryBankSubList = "cmc.channelBank.queryBankSubList";
    private static String bankinfoListApi = "cmc.channelBank.bankinfoList";



    /**
     * Both API codes must be non-blank before any dispatch; an unrecognised channel API code falls
     * through and returns null.
     */
    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        logger.error("cmc.ChannelBankServiceImpl.retrunParam.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
        logger.error("cmc.ChannelBankServiceImpl.retrunParam.map", JsonUtil.buildNormalBinder().toJson(map));

        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()) ||
                StringUtils.isBlank(channelRequest.getChannelApiCode())) {
            // The exception carries the request's fchannelApi code, not the blank one.
            throw new ApiException(SYS_CODE + ".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        if (queryBankList.equals(channelRequest.getChannelApiCode())) {
            return queryBankList(channelRequest, map);
        }
        if (queryBankSubList.equals(channelRequest.getChannelApiCode())) {
            return queryBankSubList(channelRequest, map);
        }
        if (bankinfoListApi.equals(channelRequest.getChannelApiCode())) {
            return bankinfoList(channelRequest, map);
        }
        return null;
    }

    @Override
    public String getFchannelCode() {
        return JdduolabaoConstants.CHANNEL_CODE;
    }

    /**
     * Does no network call and hands back the same request object.
     */
    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        logger.error(SYS_CODE + ".send", JsonUtil.buildNormalBinder().toJson(channelRequest));
        return channelRequest;
    }

    /**
     * Thin wrapper around HttpClientUtil.post that logs the raw response string before returning
     * it.
     */
    public String post(String url, Map<String, Object> param, String secretKey, String accesskey, String path) {
        String str = HttpClientUtil.post(url, param, secretKey, accesskey, path);
        logger.error(SYS_CODE + ".post.response", JsonUtil.buildNormalBinder().toJson(str));
        return str;
    }

    /**
     * The path is passed both inside the full URL and as its own argument, so both must describe
     * the same resource.
     */
    public String get(String url, String secretKey, String accesskey, String path) {
        String str = HttpClientUtil.get(url, secretKey, accesskey, path);
        logger.error(SYS_CODE + ".get.response", JsonUtil.buildNormalBinder().toJson(str));
        return str;
    }

    /**
     * A blank or missing bankName becomes an empty suffix, so the request goes to the bank list
     * path with nothing after its trailing slash, not to the literal text null.
     */
    private String queryBankList(ChannelRlRequest channelRequest, Map<String, Object> param) {
        try {

            Map<String, String> map = channelRequest.getConfigMap();
            String bankName = (String) param.get("bankName");
            if (StringUtils.isBlank(bankName)){
                bankName = "";
            }
            return bankList(bankName, map);
        } catch (Exception e) {
            // Any failure, including a non-string bankName that fails the cast, is rethrown as
            // ApiException with the original exception attached.
            throw new ApiException(SYS_CODE + "partnerCreate.e", e);
        }
    }

    /**
     * bankCode is required; with bankCode 102 and bankName blank the suffix is 102 followed by a
     * slash, so the path is the branch list path plus that suffix. The missing-bankCode
     * ApiException is thrown inside the try block and so is caught and wrapped again by the catch.
     */
    private String queryBankSubList(ChannelRlRequest channelRequest, Map<String, Object> param) {
        try {
            Map<String, String> map = channelRequest.getConfigMap();
            String bankCode = (String) param.get("bankCode");
            if (StringUtils.isBlank(bankCode)) {
                throw new ApiException(SYS_CODE + ".queryBankSubList.bankCode", "bankCode");
            }
            String bankName = (String) param.get("bankName");
            if (StringUtils.isBlank(bankName)){
                bankName = "";
            }
            return bankSubList(bankCode + "/" + bankName, map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "partnerCreate.e", e);
        }
    }

    /**
     * Takes no values from param; only the config map credentials are used.
     */
    private String bankinfoList(ChannelRlRequest channelRequest, Map<String, Object> param) {
        try {
            Map<String, String> map = channelRequest.getConfigMap();
            return getbankinfoList(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "partnerCreate.e", e);
        }
    }

    /**
     * The path is the fixed prefix plus the suffix, and the URL is the channel base URL followed
     * by that path.
     */
    private String bankList(String urlend, Map<String, String> map) {
        String finPath = bankList+urlend;
        String addr = JdduolabaoConstants.URL;
        return get(addr + finPath, map.get("secretKey"), map.get("accesskey"), finPath);
    }

    private String bankSubList(String urlend, Map<String, String> map) {
        String finPath = bankSubList+urlend;
        String addr = JdduolabaoConstants.URL;
        return get(addr + finPath, map.get("secretKey"), map.get("accesskey"), finPath);
    }

    /**
     * Uses the fixed signed-card path with no suffix for both the URL and the path argument.
     */
    private String getbankinfoList(Map<String, String> map) {
        String addr = JdduolabaoConstants.URL;
        return get(addr + bankinfoList, map.get("secretKey"), map.get("accesskey"), bankinfoList);
    }
}

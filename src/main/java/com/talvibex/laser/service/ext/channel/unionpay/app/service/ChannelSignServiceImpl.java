/*
 * Signs outgoing UnionPay requests with the merchant certificate named in each request's config
 * map, and checks incoming bank notifications against the public certificate before passing them
 * to buildApiCallParam. For notifications with API code cmc.channelIn.channelSPay it also sends a
 * signed query for the original transaction. The query URL comes from the cached Fchannel_api map.
 * When the query reports the original transaction as failed, a result with data state 3 is
 * returned instead of the built parameters.
 */
package com.talvibex.laser.service.ext.channel.unionpay.app.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.unionpay.app.sign.AcpService;

import java.util.HashMap;
import java.util.Map;

/**
 * 银联签名,验签
 *
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {
    /**
     * 系统级错误码
     */
    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    /**
     * Needs a non-empty config map; the request data is replaced by the map AcpService.sign
     * returns, signed with certfile_path and certfile_pwd.
     */
    @Override
    public void sign(ChannelRequest request) {
        if (null == request || null == request.getConfigMap() || request.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".sign.null", "");
        }
        //参数签名
        Map<String, String> reqData = AcpService.sign(request.getRequestData(), request.getConfigMap().get("certfile_path"), request.getConfigMap().get("certfile_pwd"), "UTF-8");
        request.setRequestData(reqData);
    }

    /**
     * The signature is checked only when isSing() is true; otherwise the request goes straight to
     * buildApiCallParam.
     */
    @Override
    public ChannelRest verifySign(BankRequest request) {
        if (null == request || null == request.getConfigMap() || request.getConfigMap().isEmpty()) {
            throw new ApiException("Http_ErrorCode", "参数为null");
        }
        if (request.isSing()) {
            // Validates against publiccert_path using the encoding carried inside the notification
            // itself.
            if (!AcpService.validate(request.getRequestSignData(), request.getRequestSignData().get("encoding"), request.getConfigMap().get("publiccert_path"))) {
                throw new ApiException("Http_ErrorCode", "验签失败");
            } else if (request.getChannelApiCode().equals("cmc.channelIn.channelSPay") && this.query(request) == 3) {
                // Only the data state is set, and buildApiCallParam is skipped.
                ChannelRest rs = new ChannelRest();
                rs.setDataState(3);
                return rs;
            }
        }
        return buildApiCallParam(request);
    }

    /**
     * 交易查询
     * 被查询交易失败时返回3，其余情况返回2
     */
    private int query(BankRequest bankRequest) {
        // Builds a transaction query keyed by the notification's orderId and txnTime plus the
        // configured merId, signed with the same certificate as sign().
        Map<String, String> data = new HashMap<String, String>();

        /***银联全渠道系统，产品参数***/
        data.put("version", "5.0.0");            //版本号
        data.put("encoding", "UTF-8");        //编码方式
        data.put("signMethod", "01");        //签名方法
        data.put("txnType", "00");        //交易类型
        data.put("txnSubType", "00");        //交易子类
        data.put("bizType", "000201");        //业务类型
        data.put("accessType", "0");        //接入类型

        /***商户接入参数***/
        data.put("orderId", bankRequest.getRequestData().get("orderId"));
        data.put("txnTime", bankRequest.getRequestData().get("txnTime"));
        data.put("merId", bankRequest.getConfigMap().get("merId"));
        Map<String, String> reqData = AcpService.sign(data, bankRequest.getConfigMap().get("certfile_path"), bankRequest.getConfigMap().get("certfile_pwd"), "UTF-8");
        // For example, tenant T1 gives "<fchannel>-cmc.channelQuery.channelSQuery-T1"; if that key
        // has no entry, tenant "00000000" is tried.
        String sKey = bankRequest.getChannelClearFchannel() + "-" + "cmc.channelQuery.channelSQuery" + "-" + bankRequest.getTenantCode();
        CmFchannelApi cmFchannelApi = DisUtil.getMapJson("Fchannel_api", sKey, CmFchannelApi.class);
        if (null == cmFchannelApi) {
            sKey = bankRequest.getChannelClearFchannel() + "-" + "cmc.channelQuery.channelSQuery" + "-" + "00000000";
            cmFchannelApi = DisUtil.getMapJson("Fchannel_api", sKey, CmFchannelApi.class);
        }
        if (null == cmFchannelApi) {
            // The message carries the last key tried, which is the fallback key.
            throw new ApiException(SYS_CODE + ".buildApiCallParam.cmFchannelApi", "API未设置1", sKey);
        }
        String url = cmFchannelApi.getFchannelApiUrl();
        String encoding = "UTF-8";
        Map<String, String> rspData = AcpService.post(reqData, url, encoding);
        // An empty response, a response failing validation, or a query respCode other than "00"
        // all reach return 2, so the notification is processed as normal.
        if (!rspData.isEmpty()) {
            if (AcpService.validate(rspData, "", bankRequest.getConfigMap().get("publiccert_path"))) {
                if ("00".equals(rspData.get("respCode"))) {//如果查询交易成功
                    String origRespCode = rspData.get("origRespCode");
                    //处理被查询交易的应答码逻辑
                    if ("00".equals(origRespCode)) {
                        return 2;
                    } else if ("03".equals(origRespCode) || "04".equals(origRespCode) || "05".equals(origRespCode)) {
                        throw new ApiException("Http_ErrorCode", "查询交易结果未知，等待下次推送");
                    } else {
                        // Any other origRespCode is treated as a failed original transaction.
                        return 3;
                    }
                } else {
                    logger.error(SYS_CODE, "查询失败:" + rspData.get("respCode"));
                }
            }
        } else {
            logger.error(SYS_CODE, "查询验签失败");
        }
        return 2;
    }
}

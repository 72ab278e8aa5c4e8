/*
 * Signs outgoing requests and checks incoming bank requests for the test channel. sign rejects a
 * request without a non-empty config map. It marks requests for the callback API code
 * cmc.channelRe.channelSRe as a successful debit and gives them a generated bank sequence number
 * and an accept date. It then replaces the request data with what AlipaySubmit.buildRequestPara
 * returns, using the config-map entry stored under AlipayConfig.private_key. verifySign applies
 * the same config-map check and passes the bank request to the inherited buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.test.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.test.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.test.util.AlipaySubmit;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;

/**
 * <p>
 * Title:ChannelSignServiceImpl
 * </p>
 * <p>
 * Description: </p> 渠道签名管理
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {
    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {
        logger.error(SYS_CODE+".sign.channelRequest.into", JsonUtil.buildNormalBinder().toJson(channelRequest));
        if(null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty())
            throw new ApiException(SYS_CODE+".sign.null", "");

        // 回调接口直接按扣款成功处理
        if("cmc.channelRe.channelSRe".equals(channelRequest.getChannelApiCode())){
            channelRequest.setDebitFlag(true);
            channelRequest.setDebitResult("SUCCESS");
            // The sequence number is QJ followed by the current time to the second, so two such
            // requests in the same second get the same number.
            channelRequest.setBankSeqno("QJ"+ DateUtil.getDateString(new Date(),"yyyyMMddHHmmss"));
            channelRequest.setChannelAcceptDate(new Date());
        }

        // Runs for every request, the callback case included; the cast requires the config entry
        // to be a String.
        channelRequest.setRequestData(AlipaySubmit.buildRequestPara(channelRequest.getRequestData(),(String) channelRequest.getConfigMap().get(AlipayConfig.private_key)));
    }

    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        logger.error(SYS_CODE+".verifySign.channelRequest.into", JsonUtil.buildNormalBinder().toJson(bankRequest));
        if(null==bankRequest||null==bankRequest.getConfigMap()||bankRequest.getConfigMap().isEmpty())throw new ApiException(SYS_CODE+".verifySign.null", "");
        return this.buildApiCallParam(bankRequest);
    }
}

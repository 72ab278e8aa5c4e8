/*
 * Signing service for the testapp channel. For the refund api code, sign marks the request as
 * debited right away, with no bank call in this class. The request data is then signed with the
 * private key from the config map. verifySign only checks the config and hands off to
 * buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.testapp.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.test.util.AlipaySubmit;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Date;

/**
 * 签名服务
 *
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {

	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

	@Override
	public void sign(ChannelRequest channelRequest) {
		// A null request, or one with a null or empty config map, throws ApiException with code
		// "cmc.ChannelSignServiceImpl.sign.null".
		if(null!=channelRequest&&null!=channelRequest.getConfigMap()&&!channelRequest.getConfigMap().isEmpty()){
			if("cmc.channelRe.channelSRe".equals(channelRequest.getChannelApiCode())){
				channelRequest.setDebitFlag(true);
				channelRequest.setDebitResult("SUCCESS");
				// The bank sequence number is "QJ" plus the current second, e.g. "QJ" followed by
				// a yyyyMMddHHmmss time, so two requests in the same second get the same number.
				channelRequest.setBankSeqno("QJ"+DateUtil.getDateString(new Date(), "yyyyMMddHHmmss"));
				channelRequest.setChannelAcceptDate(new Date());
			}
			//加签
			channelRequest.setRequestData(AlipaySubmit.buildRequestPara(channelRequest.getRequestData(),(String)channelRequest.getConfigMap().get(AlipayConfig.private_key)));
		}else{
			throw new ApiException(SYS_CODE+".sign.null","");
		}
	}

	
	
	
	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
		if(null!=bankRequest&&null!=bankRequest.getConfigMap()&&!bankRequest.getConfigMap().isEmpty()){
			return buildApiCallParam(bankRequest);
		}else{
			throw new ApiException(SYS_CODE+".verifySign.null","");
		}
	}

}

/*
 * Signs outgoing channel requests and packages the payment platform's reply for the caller. sign
 * overwrites the request data with the parameter set built from it and the merchant private key.
 * verifySign wraps the reply and its "res" entry into a form, serialized as JSON onto the result
 * from buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipaySubmit;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

/** 
 * 渠道签名服务实现
 *  
 */
public class ChannelSignServiceImpl  extends ChannelBaseSignService  {
	/**
	 * Prefix for the error codes thrown below, for example cmc.ChannelSignServiceImpl.sign.null.
	 */
	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

	/**
	 * The private key is read from the config map under the name held in AlipayConfig.private_key,
	 * that is "rsa_private_key".
	 */
	@Override
	public void sign(ChannelRequest channelRequest) {
		// A null request, a null config map or an empty map each fail at once, because the key
		// lookup below needs that map.
		if(null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty())
			throw new ApiException(SYS_CODE+".sign.null", "");
		//设置签名参数
		channelRequest.setRequestData(AlipaySubmit.buildRequestPara(channelRequest.getRequestData(), (String) channelRequest.getConfigMap().get(AlipayConfig.private_key)));
	}
	
	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
		if(null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty())
			throw new ApiException(SYS_CODE+".verifySign.null", "");
		
		ChannelRest channelRest = buildApiCallParam(bankRequest);
		BankHtmlForm bankHtmlForm = new BankHtmlForm();
		bankHtmlForm.setRequestData(bankRequest.getRequestData());//支付平台响应的数据
		bankHtmlForm.setHtmlStr((String) bankRequest.getRequestData().get("res"));//拼装第三方请求要求的格式
		// The whole form, with both the reply data and the "res" string, travels as one JSON
		// string in channelSubStr.
		channelRest.setChannelSubStr(JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
		return channelRest;
	}

}

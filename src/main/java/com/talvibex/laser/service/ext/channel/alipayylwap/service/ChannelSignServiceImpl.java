/*
 * Signs channel requests and checks bank callbacks for the alipayylwap channel. sign drops blank
 * values and sign, sorts the rest into "k=v&..." without URL encoding, and lets the request's
 * sign_type choose RSA or MD5 in SignUtil. It stores the result under sign in the request data.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipayylwap.util.yl.SignUtil;
import com.talvibex.laser.service.ext.channel.alipayylwap.util.yl.SignUtils;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelSignServiceImpl   extends ChannelBaseSignService {

	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";
	
	@Override
	public void sign(ChannelRequest channelRequest) {
		
		 
		 

		if(null==channelRequest||null==channelRequest.getConfigMap()||channelRequest.getConfigMap().isEmpty()){
			throw new ApiException(SYS_CODE +".sign.null", "");
		}
		String mchPrivateKey = (String)channelRequest.getConfigMap().get("mchPrivateKey");
	 
		 
		logger.error(SYS_CODE+".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
		try {
				//过滤空值、sign与sign_type参数
			Map<String, String> params = SignUtils.paraFilter(channelRequest.getRequestData());
			// This only sets the starting capacity; the builder grows if the fields are longer.
			StringBuilder buf = new StringBuilder((params.size() + 1) * 10); 
				 
			SignUtils.buildPayParams(buf,params,false);
			String preStr = buf.toString(); 
			 
			// paraFilter keeps sign_type, so it can be read here, but buildPayParams leaves it out
			// of the signed string.
			String sign_type=params.get("sign_type"); 
			// For example, {b=2, a=1, sign_type=RSA_1_256} signs "a=1&b=2" with SHA256withRSA; a
			// missing or other sign_type gives the MD5 of "a=1&b=2&key=" plus the key.
			String signature=SignUtil.getSign(sign_type,  preStr,mchPrivateKey);  
				 
			channelRequest.getRequestData().put("sign", signature);
			return;
				
		} 
		catch (Exception e) {
			// Any signing failure, such as a malformed key, is rethrown as an ApiException that
			// carries the cause.
			logger.error(SYS_CODE+".signature.tool",JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
			throw new ApiException(SYS_CODE +".sign.signature.tool",e);
		}
		 
	}
 
	 
	@Override
	public ChannelRest verifySign(BankRequest bankRequest){
		 
		// The config map must be present and non-empty before the callback is handed on.
		if(null==bankRequest||null==bankRequest.getConfigMap()||bankRequest.getConfigMap().isEmpty()){
			throw new ApiException(SYS_CODE +".verifySign.null", "");
		}
		return buildApiCallParam(bankRequest);
	}

}

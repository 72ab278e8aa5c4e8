/*
 * Signs outgoing channel requests and checks the signature on incoming bank callbacks. sign drops
 * sign and null or empty values from the request data, sorts the rest and joins it as
 * name=value&... It then signs that text with the sign_type found in the data and the configured
 * mchPrivateKey, and writes the result back under "sign". verifySign checks the callback map
 * against platPublicKey through the static verify and, when the check passes, hands the request to
 * buildApiCallParam. A missing or empty config map stops both methods with an ApiException.
 */
package com.talvibex.laser.service.ext.channel.ceb.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.ceb.util.ceb.SignUtil;
import com.talvibex.laser.service.ext.channel.ceb.util.ceb.SignUtils;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelSignServiceImpl extends ChannelBaseSignService {
	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";
	private static Logger log = LoggerFactory.getLogger(ChannelSignServiceImpl.class);
	/**
	 * 签名。
	 *
	 * @param channelRequest
	 * @throws ApiException
	 */
	@Override
	public void sign(ChannelRequest channelRequest) {
		// A null request, or a null or empty config map, is rejected before any key is read.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
			logger.error(SYS_CODE + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException(SYS_CODE + ".sign.null", "");
		}
		String mch_id = (String) channelRequest.getConfigMap().get("mch_id");
		String req_url = (String) channelRequest.getConfigMap().get("req_url");
		String notify_url = (String) channelRequest.getConfigMap().get("notify_url");
		// 商户私钥
		String mchPrivateKey = (String) channelRequest.getConfigMap().get("mchPrivateKey");
		// 平台公钥
		String platPublicKey = (String) channelRequest.getConfigMap().get("platPublicKey");
		// 只记录请求数据，配置中含有私钥
		logger.error(SYS_CODE + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
		
		try {
			//过滤参数并拼接成待签名字符串
			Map<String, String> params = SignUtils.paraFilter(channelRequest.getRequestData());
			StringBuilder buf = new StringBuilder((params.size() + 1) * 10);
			SignUtils.buildPayParams(buf, params, false);
			String preStr = buf.toString();
			//生成签名。
			String sign_type = params.get("sign_type");
	        String signature = SignUtil.getSign(sign_type,preStr,mchPrivateKey);
	        // Added only after signing, so the signature never covers itself.
	        channelRequest.getRequestData().put("sign",signature);
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".signature.tool", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
			// Any key, encoding or signing error surfaces as one ApiException carrying the cause.
			throw new ApiException(SYS_CODE + ".sign.signature.tool",e);
		}
	}

	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
		//验签数据，如果验签失败则，参数异常
		log.error("Sign verifySign...Start",bankRequest);
		if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
            throw new ApiException(SYS_CODE + ".verifySign.null", "");
        }
		if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty()) {
			throw new ApiException(SYS_CODE + ".verifySign.null", "");
	    } else {
			log.error("Sign error...Start");
			String mchPrivateKey = (String) bankRequest.getConfigMap().get("mchPrivateKey");
			String platPublicKey = (String) bankRequest.getConfigMap().get("platPublicKey");
			//核对回调验签
			log.error("Sign verify...Start");
			Map<String, String> res = bankRequest.getRequestData();
			// A failed check throws, so buildApiCallParam is reached only for a verified callback.
			if(!verify(res,platPublicKey)){
				throw new ApiException(SYS_CODE + ".verifySign.verify", "");
			} else {
				log.error("Sign verify...end");
				bankRequest.setRequestData(res);
			}
		}
		log.error("Sign error...end");
		log.error("Sign...bankRequest:{}",bankRequest);  
        return buildApiCallParam(bankRequest);
	}
	/**验证签名
	 * @param resultMap
	 * @return
	 */
	 public static boolean verify(Map<String,String> resultMap,String platPublicKey){
	 		log.error("Sign-------verify...start");
			String reSign = resultMap.get("sign");
			String sign_type = resultMap.get("sign_type");
			try{
				// Without a sign entry the result is false and SignUtil is not called; an
				// unreadable RSA key or signature throws and ends in the catch, which also returns
				// false.
				if(resultMap.containsKey("sign") ? 
						SignUtil.verifySign(reSign, sign_type, resultMap,platPublicKey) : false ){
				  return true;
				}else{
					return false;
				}	
			}catch(Exception e){
				log.error("Sign error...",e);
				e.printStackTrace();
			}
			return false;
	 }
}

package com.talvibex.laser.service.hw.saas.utils;

import com.talvibex.laser.service.hw.saas.common.constant.ResultCodeEnum;
import com.talvibex.laser.service.hw.saas.domain.IMessageResp;
import com.talvibex.laser.service.hw.saas.domain.IsvProduceReq;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * Checks a licence change the marketplace sends: its signature is the HMAC-SHA256 (Base64) of
 * timestamp + nonce + the request's JSON, made with the access key.
 */
public class IsvProduceAPI {

	private IsvProduceAPI() {
	}

	/** SUCCESS when the signature fits, else INVALID_TOKEN. */
	public static IMessageResp verifySignature(IsvProduceReq isvProduceReq, String signature, String timestamp,
			String nonce, String accessKey) {
		IMessageResp resp = new IMessageResp();
		String body = null == isvProduceReq ? "" : JsonUtil.buildNonDefaultBinder().toJson(isvProduceReq);
		String expected = null == timestamp || null == nonce ? null
				: TokenUtils.generateResponseBodySignature(accessKey, timestamp + nonce + body);
		if (null != expected && expected.equals(signature)) {
			resp.setResultCode(ResultCodeEnum.SUCCESS.getResultCode());
			resp.setResultMsg(ResultCodeEnum.SUCCESS.getResultMsg());
		} else {
			resp.setResultCode(ResultCodeEnum.INVALID_TOKEN.getResultCode());
			resp.setResultMsg(ResultCodeEnum.INVALID_TOKEN.getResultMsg());
		}
		return resp;
	}
}

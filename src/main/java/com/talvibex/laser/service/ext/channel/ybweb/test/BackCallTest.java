/*
 * Decrypts the digital envelope held in the "response" entry, using the ISV private key and the
 * YOP public key. It parses the plaintext JSON into a string map and wraps that map with the
 * caller's tenantCode, type and channelClearFchannel. The parsed map becomes the request data.
 * Routing keys are then removed from it, so only the business fields stay.
 */
package com.talvibex.laser.service.ext.channel.ybweb.test;

import com.yeepay.g3.sdk.yop.encrypt.CertTypeEnum;
import com.yeepay.g3.sdk.yop.encrypt.DigitalEnvelopeDTO;
import com.yeepay.g3.sdk.yop.utils.DigitalEnvelopeUtils;
import com.yeepay.g3.sdk.yop.utils.InternalConfig;
import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns an encrypted notify response into a BankRequest for channel API cmc.channelIn.channelSPay;
 * decryption failure throws an IllegalStateException.
 */
public class BackCallTest implements BankCall {

	
	@Override
	public BankRequest callEx(Map<String, String> bankmap) {

		String responseMsg = bankmap.get("response");
		DigitalEnvelopeDTO dto = new DigitalEnvelopeDTO();
		dto.setCipherText(responseMsg);


		Map<String,String> jsonMap = new HashMap<String, String>();
		// Any failure in key loading, decryption or JSON parsing is rethrown, so no request
		// is built from an empty jsonMap.
		try {
			PrivateKey privateKey = InternalConfig.getISVPrivateKey(CertTypeEnum.RSA2048);//这里以RSA2048为例
			// Both keys are loaded for the same RSA2048 cert type, and both are passed to decrypt.
			PublicKey publicKey = InternalConfig.getYopPublicKey(CertTypeEnum.RSA2048);
			//解密
			dto = DigitalEnvelopeUtils.decrypt(dto, privateKey, publicKey);
			// The plaintext must be a JSON object whose values bind as strings. The result
			// replaces the empty map created above.
			jsonMap = JsonUtil.buildNormalBinder().getJsonToMap(dto.getPlainText(), String.class, String.class);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("notify response could not be decrypted", e);
		}

		BankRequest bankRequest = new BankRequest();
		String apicode = "cmc.channelIn.channelSPay";
		bankRequest.setChannelApiCode(apicode);
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		bankRequest.setRequestData(jsonMap);
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		// Drops method, tenantCode, version and type from the request data. A key that is not
		// present is ignored by Map.remove.
		bankRequest.getRequestData().remove("method");
		bankRequest.getRequestData().remove("tenantCode");
		bankRequest.getRequestData().remove("version");
		bankRequest.getRequestData().remove("type");

		return bankRequest;
	}

}

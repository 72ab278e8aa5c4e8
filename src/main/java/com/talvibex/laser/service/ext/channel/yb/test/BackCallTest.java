/*
 * Turns an encrypted Yeepay callback into a BankRequest for the channel-in pay API. The "response"
 * entry of bankmap is decrypted as a digital envelope with the merchant's RSA2048 private key and
 * the Yeepay public key. Its plaintext JSON becomes the request data, and tenantCode, type and
 * channelClearFchannel are copied from bankmap.
 */
package com.talvibex.laser.service.ext.channel.yb.test;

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

public class BackCallTest implements BankCall {
    @Override
    public BankRequest callEx(Map<String, String> bankmap) {
	String responseMsg = (String) bankmap.get("response");// 响应报文
	DigitalEnvelopeDTO dto = new DigitalEnvelopeDTO();
	dto.setCipherText(responseMsg);
	// Replaced by the parsed map on success; the empty default is never returned, because any
	// failure rethrows.
	Map<String, String> jsonMap = new HashMap<String, String>();
	PrivateKey privateKey;
	PublicKey publicKey;
	try {
		// 商户私钥
		privateKey = InternalConfig.getISVPrivateKey(CertTypeEnum.RSA2048);
		// 易宝公钥
		publicKey = InternalConfig.getYopPublicKey(CertTypeEnum.RSA2048);
		// 解密响应报文
		dto = DigitalEnvelopeUtils.decrypt(dto, privateKey, publicKey);
		// If decryption or parsing fails, the exception is printed and rethrown, so no request is
		// built.
		jsonMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(dto.getPlainText(), String.class,
			String.class);
	} catch (Exception e) {
		e.printStackTrace();
		throw new RuntimeException("Callback envelope could not be decrypted or parsed", e);
	}
	BankRequest bankRequest = new BankRequest();
	// Fixed API code: every callback handled here is routed to cmc.channelIn.channelSPay.
	String apicode = "cmc.channelIn.channelSPay";
	bankRequest.setChannelApiCode(apicode);
	bankRequest.setTenantCode(bankmap.get("tenantCode"));
	bankRequest.setType(bankmap.get("type"));
	bankRequest.setRequestData(jsonMap);
	bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
	// The envelope's routing fields are dropped from the decrypted data; tenantCode and type are
	// set on the BankRequest from bankmap instead.
	bankRequest.getRequestData().remove("method");
	bankRequest.getRequestData().remove("tenantCode");
	bankRequest.getRequestData().remove("version");
	bankRequest.getRequestData().remove("type");
	return bankRequest;
    }
}

/*
 * Turns the parameter map of a bank call into a BankRequest. It copies channel, tenant and type,
 * parses the "res" entry as a JSON object, then parses that object's "msgBody" entry as a second
 * one. From msgBody it takes actPayAmt, mctOrderNo and payH5Url, adds channelClearSeqno from the
 * input map, and sets the four as the request data. If either parse yields an empty map, the
 * request comes back with only the three copied fields.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.util;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public class BackCallTest implements BankCall {
	public BankRequest callEx(Map<String, String> bankmap) {

		System.out.println("callEx.param====" + JsonUtil.buildNonNullBinder().toJson(bankmap));
		BankRequest bankRequest = new BankRequest();
		// bankmap must not be null, since get is called on it; a missing key just leaves that
		// field null.
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		String resXml = bankmap.get("res");
		BankHtmlForm bankHtmlForm = new BankHtmlForm();
		System.out.println("callEx.res====" + JsonUtil.buildNonNullBinder().toJson(resXml));

		Map<String, String> jsonToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resXml, String.class, String.class);
		if (MapUtil.isEmpty(jsonToMap)) {
			System.out.println("===银联小程序支付宝支付jsonToMap===" + jsonToMap);
			return bankRequest;
		}
		
		String msgBody = jsonToMap.get("msgBody");
		Map<String, String> msgBodyMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(msgBody, String.class, String.class);
		if (MapUtil.isEmpty(msgBodyMap)) {
			System.out.println("===银联小程序支付宝支付msgBodyMap===" + msgBodyMap);
			return bankRequest;
		}
		
		// A key absent from msgBody still goes in with a null value, as HashMap takes nulls.
		Map<String, String> res = new HashMap<String, String>();
		

		res.put("actPayAmt", msgBodyMap.get("actPayAmt"));// 实付金额
		res.put("mctOrderNo", msgBodyMap.get("mctOrderNo"));// 商户订单号
		res.put("payH5Url", msgBodyMap.get("payH5Url"));// 支付页面地址

		// channelClearSeqno comes from the caller's map, not from the bank response.
		res.put("channelClearSeqno", bankmap.get("channelClearSeqno"));// 渠道清算单号
		bankRequest.setRequestData(res);
		System.out.println("callEx.bankRequest====" + JsonUtil.buildNonNullBinder().toJson(bankRequest));

		return bankRequest;
	}
}

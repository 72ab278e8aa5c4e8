/*
 * Builds a BankRequest from the incoming parameter map for the Alipay channel. It copies the
 * channel, tenant and type fields, then parses the JSON string under "res". If that parse yields
 * entries, the request data is replaced by a map holding a JSON-serialised hidden form that posts
 * tradeNO to pay_url.
 */
package com.talvibex.laser.service.ext.channel.alipayceb.test;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BackCallTest implements BankCall {

	@Override
	public BankRequest callEx(Map<String, String> bankmap) {
		BankRequest bankRequest = new BankRequest();
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		// Keeps the whole input map as request data by default, which is what the caller gets back
		// when the response cannot be parsed into entries.
		bankRequest.setRequestData(bankmap);
		
		String resXml =(String) bankmap.get("res");
		System.out.println("===光大支付宝支付resXml==="+resXml);
		// Reads the "res" value as a JSON object of string keys to string values.
		Map<String,String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(resXml, String.class, String.class);
		if(MapUtil.isEmpty(jsonToMap)){
			System.out.println("===光大支付宝支付jsonToMap==="+jsonToMap);
			// Returns early when parsing gives an empty or null map, so no form is built.
			return bankRequest;
		}
		
		String tradeNO=jsonToMap.get("tradeNO");
		String pay_url=jsonToMap.get("pay_url");		
		System.out.println("===光大支付宝支付jsonToMap!!!!!!!!!!!==="+jsonToMap);
		if(StringUtils.isNotBlank(resXml)){
			Map<String,String> res=new HashMap<>();
			res.put("resXml", resXml);
			BankHtmlForm bankHtmlForm=new BankHtmlForm();
			bankHtmlForm.setRequestData(res);
			// The form's action is pay_url and it carries tradeNO in a hidden field; both are
			// concatenated into the markup as-is, and the submit button is hidden.
			bankHtmlForm.setHtmlStr("<form id=\"paaspaysubmit\" name=\"alipaysubmit\" action=\""
					+ pay_url
					+ "\" method=\"post\">"
					+ "<input type=\"hidden\" name=\"tradeNO\" value=\""
					+ tradeNO + "\">"
					+"<input type=\"submit\" value=\"确定\" style=\"display:none;\">"
					+ "</form>");
			res.put("channelSubStr", JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
			res.put("bankRescode",  "tranStatus1");
			res.put("channelClearSeqno",  bankmap.get("channelClearSeqno"));
			// Replaces the input map entirely, so callers see only resXml, channelSubStr,
			// bankRescode and channelClearSeqno.
			bankRequest.setRequestData(res);
		}
		System.out.println("===光大支付宝支付bankRequest==="+JsonUtil.buildNormalBinder().toJson(bankRequest));
		return bankRequest;
	}


}

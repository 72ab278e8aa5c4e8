/*
 * Turns a Yeepay refund callback into a BankRequest whose request data is bankmap plus a
 * trade_status flag. The "res" entry is parsed as JSON, and the flag becomes "true" only when its
 * trimmed "message" equals "成功". The parsed map is kept as the sign data, minus sys_product_code.
 */
package com.talvibex.laser.service.ext.channel.yb.test;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public class ReBankCallTest implements BankCall {

	@Override
	public BankRequest callEx(Map<String, String> bankmap) {
		BankRequest bankRequest = new BankRequest();
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		bankRequest.setRequestData(bankmap);
		
		// Set before parsing, so any response that fails the check below reports "false".
		bankRequest.getRequestData().put("trade_status", "false");
		Map<String, String> map = null;
		String resXml = bankmap.get("res");
		System.out.println("===pc易宝退款resXml==="+resXml);
		map = JsonUtil.buildNormalBinder().getJsonToMap(resXml);
		
		if(MapUtil.isNotEmpty(map)) {
			// A non-empty map without "message" leaves trade_status as "false".
			if(map.get("message") != null && "成功".equals(map.get("message").trim())) {
				bankRequest.getRequestData().put("trade_status", "true");
			}
		}
		// Routing keys, including channelClearFchannel, are stripped only after the flag is set;
		// tenantCode, type and channelClearFchannel stay on the BankRequest fields.
		bankRequest.getRequestData().remove("method");
		bankRequest.getRequestData().remove("channelClearFchannel");
		bankRequest.getRequestData().remove("tenantCode");
		bankRequest.getRequestData().remove("version");
		bankRequest.getRequestData().remove("type");
		bankRequest.setRequestSignData(map);
		// With an empty response map this call runs on whatever the parser returned, so a null
		// result skips the remove below.
		if (null != bankRequest.getRequestSignData()) {
			bankRequest.getRequestSignData().remove("sys_product_code");
		}
		System.out.println("===pc易宝退款bankRequest==="+ JsonUtil.buildNormalBinder().toJson(bankRequest));
		return bankRequest;
	}
	
}

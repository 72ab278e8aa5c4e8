/*
 * Implements the BankCall callback by turning the incoming string map into a BankRequest whose
 * request data is marked with status FAIL, logging the map and the resulting request as JSON along
 * the way.
 */
package com.talvibex.laser.service.ext.channel.alipayyl.test;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackCallTest implements BankCall {
	 private static Logger log = LoggerFactory.getLogger(BackCallTest.class);

	@Override
	public BankRequest callEx(Map<String, String> bankmap) {
		log.error("============BackCallyl.BankRequest.bankmap111111:{}",bankmap);
		BankRequest bankRequest = new BankRequest();
		
		// Keys missing from the map leave these fields null; a null map throws here.
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		bankRequest.setRequestData(bankmap);
		// Status is forced to FAIL whatever the map carried, replacing any existing status entry.
		bankRequest.getRequestData().put("status", "FAIL");
		log.error("============BackCallyl.BankRequest.bankRequest:{}",JsonUtil.buildNormalBinder().toJson(bankRequest));
		System.out.println("11111111==========="+bankRequest.getRequestData());
		return bankRequest;
	}

}

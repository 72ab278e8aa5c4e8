/*
 * Three bank queries share one flow: each reads tenantCode from the request map, passes a fixed
 * API code, that tenant and the whole map to buildSend, and hands the returned request with the
 * original map to retrunParam, which shapes the result. A null from buildSend makes the query
 * return null without calling retrunParam.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelBankService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelBankBaseService extends ChannelRelBaseService implements ChannelBankService {
	
	public static final String SYS_CODE = "cmc.ChannelBankBaseService";
	
	@SuppressWarnings({})
	@Override
	public Object queryBankList(Map<String, Object> bankRequest) {
		// The cast throws ClassCastException if tenantCode holds a non-String value; an absent key
		// passes null on to buildSend.
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelBank.queryBankList", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}
	@SuppressWarnings({})
	@Override
	public Object queryBankSubList(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelBank.queryBankSubList", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}

	@SuppressWarnings({})
	@Override
	public Object bankinfoList(Map<String, Object> bankRequest) {
		String tenantCode = (String) bankRequest.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelBank.bankinfoList", tenantCode, bankRequest);
		if (null == channelRlRequest) {
			return null;
		}
		return retrunParam(channelRlRequest,bankRequest);
	}

}

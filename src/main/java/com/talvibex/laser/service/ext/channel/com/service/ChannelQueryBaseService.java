/*
 * Runs account and transaction queries against a channel. channelSQuery takes a CmChannelClear,
 * gets a ChannelRest from the inherited buildSend, and throws ApiException when that is null. The
 * map-based queries read tenantCode from their map, send under a fixed API code and hand the
 * request to retrunParam, returning null only when buildSend does.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.api.ChannelQueryService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

import java.util.Map;

public abstract class ChannelQueryBaseService extends ChannelBaseStrService implements ChannelQueryService{

	/**
	 * Used as the prefix of the ApiException code thrown by channelSQuery, so those errors read as
	 * cmc.ChannelInBaseService.channelSQuery.error.
	 */
	public static final String SYS_CODE = "cmc.ChannelInBaseService";

	@Override
	public ChannelRest channelSQuery(CmChannelClear cmChannelClear) {
		// The API code is resolved from the name channelSQuery rather than written as a fixed
		// string.
		ChannelRest channelRest = buildSend(getApiCode("channelSQuery"), cmChannelClear);
		if(null==channelRest)
			throw new ApiException(SYS_CODE + ".channelSQuery.error", "");
		return channelRest ;
	}

	@Override
	public ChannelRest channelBQuery(Map<String, String> tran) {
		
		return null;
	}
	
	
	
	@Override
	public Object queryMemberFundAccount(Map<String, Object> mapParamer) {
		// Each map-based query below follows these same steps and differs only in the API code
		// string, which decides which channel API definition and parameter list are loaded.
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelQuery.queryMemberFundAccount",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	@Override
	public Object querySummaryAccount(Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		// Some queries use codes under cmc.channelTransaction rather than cmc.channelQuery. The
		// code has to match a configured API definition, or the request comes back with success
		// false and an "API未设置1" message.
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelTransaction.querySummaryAccount",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	
	@Override
	public Object queryInAndOutAccountInfo(Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelTransaction.queryInAndOutAccountInfo",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}

	@Override
	public Object queryExpenseAccountInfoByTimeSlot(
			Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelQuery.queryExpenseAccountInfoByTimeSlot",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	@Override
	public Object queryAccountBalanceByTra(
			Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelQuery.queryAccountBalanceByTra",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	
	@Override
	public Object queryInAndOutMemAccountInfoByTimeSlot(
			Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelTransaction.channelTransactionSignIn",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}
	@Override
	public Object queryDealFlowInfoByTimeSlot(
			Map<String, Object> mapParamer) {
		String tenantCode = (String) mapParamer.get("tenantCode");
		ChannelRlRequest channelRlRequest = buildSend("cmc.channelQuery.queryDealFlowInfoByTimeSlot",tenantCode, mapParamer);
		if(null==channelRlRequest)return null;
		return retrunParam(channelRlRequest, mapParamer);
	}

}

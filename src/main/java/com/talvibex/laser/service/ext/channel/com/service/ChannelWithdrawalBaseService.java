/*
 * Forwards withdrawal, transfer, balance, statement, fee and SMS calls to a channel by pairing a
 * fixed cmc.channelWithdrawal.* method code with the caller's tenant and parameter map. Each
 * public method reads tenantCode, calls the inherited buildSend, returns null when no request
 * comes back, and otherwise passes that request and the same map to the inherited retrunParam.
 * Only queryMemberWithdrawCashStatus checks its input and fills in defaults first, writing them
 * into the caller's map before building the request.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelWithdrawalService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public abstract class ChannelWithdrawalBaseService extends ChannelRelBaseService implements ChannelWithdrawalService{
	/**
	 * Prefix for the log keys written by queryMemberWithdrawCashStatus.
	 */
	public static final String SYS_CODE="cmc.ChannelWithdrawalBaseService";
	
	@Override
	public Object querybalance(Map<String, Object> paramMap){
		// tenantCode must be a String or absent; any other type makes this cast throw
		// ClassCastException before anything is sent.
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.querybalance", tenantCode, paramMap);
		// A null request from buildSend ends the call with null, so callers cannot tell this case
		// apart from a null result returned by retrunParam.
		if(null == cr){
			return null;
		}
		// The original map goes to retrunParam along with the request, so values in it are still
		// available when the result is built.
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object withdrawalApply(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.withdrawalApply", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object withdrawalResultQuery(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.withdrawalResultQuery", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object fundDetailQuery(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.fundDetailQuery", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object transferApply(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.transferApply", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object transferResultQuery(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.transferResultQuery", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object checkaccountfileDownload(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.checkaccountfileDownload", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object channelsendSmsBeforeWithDraw(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.channelsendSmsBeforeWithDraw", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object memberWithdrawCash(Map<String, Object> paramMap) {
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.memberWithdrawCash", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object queryMemberWithdrawCashStatus(Map<String, Object> paramMap) {
		// The value must be a String or the cast throws; when it is missing, the method logs at
		// error level and returns null without building any request.
		String vdFaccountOuterDtReDomains = (String)paramMap.get("vdFaccountOuterDtReDomains");
		if(null == vdFaccountOuterDtReDomains){
			logger.error(SYS_CODE + ".queryMemberWithdrawCashStatus.vdFaccountOuterDtReDomains","没有可修改的记录,直接返回");
			return null;
		}
		// Blank or missing tenant and channel codes are replaced by fixed defaults. The caller's
		// map is modified, so the caller sees these values after the call returns.
		if(StringUtils.isBlank((String)paramMap.get("tenantCode"))){
			logger.error(SYS_CODE + ".queryMemberWithdrawCashStatus.vdFaccountOuterDtReDomains","取默认租户");
			paramMap.put("tenantCode", "728243877368496147");
		}
		if(StringUtils.isBlank((String)paramMap.get("channelCode"))){
			logger.error(SYS_CODE + ".queryMemberWithdrawCashStatus.vdFaccountOuterDtReDomains","取默认渠道");
			paramMap.put("channelCode", "338296217517314110");
		}
		
		// Read only after the defaulting step, so the tenant passed to buildSend is never blank
		// here.
		String tenantCode = (String)paramMap.get("tenantCode");
		
		// These two keys are always overwritten with fixed values, replacing anything the caller
		// put under fchannelCode or proappCode.
		paramMap.put("fchannelCode", "pingan");
		paramMap.put("proappCode", "022");
		
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.queryMemberWithdrawCashStatus", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

	@Override
	public Object transFeeDeduct(Map<String, Object> paramMap) {
		// Uses the same build-then-return sequence as the other plain forwarding methods, with no
		// defaults applied.
		String tenantCode = (String)paramMap.get("tenantCode");
		ChannelRlRequest cr = buildSend("cmc.channelWithdrawal.transFeeDeduct", tenantCode, paramMap);
		if(null == cr){
			return null;
		}
		
		return retrunParam(cr, paramMap);
	}

}

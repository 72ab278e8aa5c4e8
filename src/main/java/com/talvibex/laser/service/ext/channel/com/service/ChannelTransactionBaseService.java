/*
 * Transaction-level channel operations share one flow: sign in, sign out, querying a
 * reconciliation plan, file notice, and querying or triggering data matching. Each reads
 * tenantCode from the caller's map and has the inherited buildSend assemble a request for a fixed
 * cmc.channelTransaction API code. It then hands that request and the same map to retrunParam. The
 * only thing that differs between methods is the API code string.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTransactionService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

public abstract class ChannelTransactionBaseService extends ChannelRelBaseService implements ChannelTransactionService{

	@Override
	public Object channelTransactionSignIn(Map<String, Object> map) {
		// tenantCode must be a String or absent, since any other type fails this cast with
		// ClassCastException. The caller's map object itself, not a copy, goes to both buildSend
		// and retrunParam.
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelTransactionSignIn", tenantCode,map);
    	// A null request short-circuits to a null result without calling retrunParam.
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelTransactionSignOut(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelTransactionSignOut", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelQueryTraReconciliationPlan(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelQueryTraReconciliationPlan", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelTraFileNotice(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelTraFileNotice", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelQueryTraDataMatching(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelQueryTraDataMatching", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

	@Override
	public Object channelTriggerTraDataMatching(Map<String, Object> map) {
		String tenantCode=(String) map.get("tenantCode");
		ChannelRlRequest channelRlRequest=buildSend("cmc.channelTransaction.channelTriggerTraDataMatching", tenantCode,map);
    	if(null==channelRlRequest){return null;}
		return retrunParam(channelRlRequest, map);
	}

}

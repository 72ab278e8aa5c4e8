/*
 * Declares trading-market calls: session sign-in and sign-out, checking the progress of bank
 * clearing and reconciliation files, file notices, and triggering and querying the matching of
 * deposit/withdrawal and account open/close flows. Each takes a String-to-Object map and returns
 * an untyped Object.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelTransaction",name="交易",description="")
public interface ChannelTransactionService {

	/**
	 * Sign-in and sign-out are separate calls that open and close a market session, according to
	 * their annotation names.
	 */
	@ApiMethod(code = "cmc.channelTransaction.channelTransactionSignIn", name = "交易市场签到", paramStr = "map", description = "")
	public Object channelTransactionSignIn(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelTransaction.channelTransactionSignOut", name = "交易市场签退", paramStr = "map", description = "")
	public Object channelTransactionSignOut(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelTransaction.channelQueryTraReconciliationPlan", name = "查询银行清算与对账文件的进度", paramStr = "map", description = "1004")
	public Object channelQueryTraReconciliationPlan(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelTransaction.channelTraFileNotice", name = "银行通知交易网查看文件", paramStr = "map", description = "1005")
	public Object channelTraFileNotice(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelTransaction.channelQueryTraDataMatching", name = "出入金流水对账及会员开销户流水匹配", paramStr = "map", description = "1006")
	public Object channelQueryTraDataMatching(Map<String, Object> params);
	
	/**
	 * Its annotation name adds "trigger" to the name of channelQueryTraDataMatching, which pairs
	 * the two as the start and the query of the same matching.
	 */
	@ApiMethod(code = "cmc.channelTransaction.channelTriggerTraDataMatching", name = "触发出入金流水对账及会员开销户流水匹配", paramStr = "map", description = "1003")
	public Object channelTriggerTraDataMatching(Map<String, Object> params);

}

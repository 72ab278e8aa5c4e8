/*
 * Declares the funds operations exposed through the service bus annotations. These cover balance
 * lookup, withdrawal application with result and detail queries, transfer application with a
 * result query, statement file download, an SMS step before withdrawal, member cash withdrawal
 * with a status poll, and transaction fee deduction. Every method takes a Map<String,Object> and
 * returns an untyped Object, so keys and result shape are agreed outside the compiler and callers
 * cast. Each of the three apply-style operations has a matching result or status query declared
 * beside it.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * All method codes start with cmc.channelWithdrawal., matching this service id, and each code ends
 * with its own method name.
 */
@ApiService(id = "channelWithdrawal", name = "提现", description = "")
public interface ChannelWithdrawalService {

	/**
	 * 查看余额
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.querybalance", name = "查看余额", paramStr = "map", description = "")
	public Object querybalance(Map<String,Object> paramMap);

	/**
	 * 提现申请
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.withdrawalApply", name = "提现申请", paramStr = "map", description = "")
	public Object withdrawalApply(Map<String,Object> paramMap);

	/**
	 * 提现结果查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.withdrawalResultQuery", name = "提现结果查询", paramStr = "map", description = "")
	public Object withdrawalResultQuery(Map<String,Object> paramMap);

	/**
	 * 提现明细查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.fundDetailQuery", name = "提现明细查询", paramStr = "map", description = "")
	public Object fundDetailQuery(Map<String,Object> paramMap);

	/**
	 * 转账申请
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.transferApply", name = "转账申请", paramStr = "map", description = "")
	public Object transferApply(Map<String,Object> paramMap);

	/**
	 * 转账结果查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.transferResultQuery", name = "转账结果查询", paramStr = "map", description = "")
	public Object transferResultQuery(Map<String,Object> paramMap);

	/**
	 * 下载账单
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.checkaccountfileDownload", name = "下载账单", paramStr = "map", description = "")
	public Object checkaccountfileDownload(Map<String,Object> paramMap);


	/**
	 * 账户提现发送短信
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.channelsendSmsBeforeWithDraw", name = "账户提现发送短信", paramStr = "map", description = "")
	public Object channelsendSmsBeforeWithDraw(Map<String,Object> paramMap);

	/**
	 * 提现接口
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.memberWithdrawCash", name = "提现接口", paramStr = "map", description = "")
	public Object memberWithdrawCash(Map<String,Object> paramMap);

	/**
	 * 轮询未成功的提现状态
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.queryMemberWithdrawCashStatus", name = "轮询未成功的提现状态", paramStr = "map", description = "")
	public Object queryMemberWithdrawCashStatus(Map<String,Object> paramMap);

	/**
	 * 交易手续费扣除
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelWithdrawal.transFeeDeduct", name = "交易手续费扣除", paramStr = "map", description = "")
	public Object transFeeDeduct(Map<String,Object> paramMap);
}

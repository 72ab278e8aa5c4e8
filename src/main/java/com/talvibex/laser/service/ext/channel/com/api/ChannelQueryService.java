/*
 * Declares query calls against the bank channel: single and batch transaction status, bank-side
 * and summary balances, deposit/withdrawal account info, time-range member and trade flows, and
 * trading-side balances. The first two return typed ChannelRest results, and the rest take
 * String-to-Object maps and return untyped Objects.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;

import java.util.Map;

@ApiService(id="channelQueryService",name="查询",description="")
public interface ChannelQueryService {

	@ApiMethod(code="cmc.channelQuery.channelSQuery", name="单条查询", paramStr="cmChannelClear",description="")
    public ChannelRest channelSQuery(CmChannelClear cmChannelClear);
	
	/**
	 * Unlike every other map method here, batch query takes Map<String,String>, so callers cannot
	 * pass values that are not strings, such as numbers or lists.
	 */
	@ApiMethod(code="cmc.channelQuery.channelBQuery", name="批量查询", paramStr="map",description="")
    public ChannelRest channelBQuery(Map<String, String> channelIn);
	
	/**
	 * Reads the balance on the bank side; compare queryAccountBalanceByTra, which per its
	 * annotation name reads the trading-network side.
	 */
	@ApiMethod(code = "cmc.channelQuery.queryMemberFundAccount", name = "查银行端会员资金台帐余额", paramStr = "map", description = "")
	public Object queryMemberFundAccount(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelQuery.querySummaryAccount", name = "资金汇总账号余额查询", paramStr = "map", description = "")
	public Object querySummaryAccount(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelQuery.queryInAndOutAccountInfo", name = "出入金账户信息查询", paramStr = "map", description = "")
	public Object queryInAndOutAccountInfo(Map<String, Object> params);
	
	/**
	 * The three time-slot queries cover account opening and closing, deposit and withdrawal flows,
	 * and trade flows, according to their annotation names.
	 */
	@ApiMethod(code = "cmc.channelQuery.queryExpenseAccountInfoByTimeSlot", name = "查时间段会员开销户信息", paramStr = "map", description = "")
	public Object queryExpenseAccountInfoByTimeSlot(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelQuery.queryAccountBalanceByTra", name = "查交易网端会员管理账户余额", paramStr = "map", description = "")
	public Object queryAccountBalanceByTra(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelQuery.queryInAndOutMemAccountInfoByTimeSlot", name = "查询时间段会员出入金流水信息", paramStr = "map", description = "")
	public Object queryInAndOutMemAccountInfoByTimeSlot(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelQuery.queryDealFlowInfoByTimeSlot", name = "查询时间段会员交易流水信息", paramStr = "map", description = "")
	public Object queryDealFlowInfoByTimeSlot(Map<String, Object> params);

}

/*
 * Declares channel statistics queries. Each method takes a map of query parameters and returns a
 * list of row maps, one map per result row. The annotations give the service id and each method's
 * code and name, such as cm.channel.refundStatistic for refund statistics.
 */
package com.talvibex.laser.service.channelmanage.statistics;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

@ApiService(id = "channelStatisticsService", name = "渠道统计服务", description = "渠道统计服务")
public interface ChannelStatisticsService extends BaseService{
	@ApiMethod(code = "cm.channel.refundStatistic", name = "退款统计", paramStr = "map", description = "")
	public List<Map<String,Object>> refundStatistic(Map<String, Object> map)throws ApiException;
	 
	@ApiMethod(code = "cm.channel.summaryFchannelAmount", name =  "按支付渠道汇总", paramStr = "map", description = "")
	List<Map<String,Object>> summaryFchannelAmount(Map<String, Object> map)throws ApiException;

	@ApiMethod(code = "cm.channel.statFchannelAmountByDay", name =  "按天统计渠道交易金额", paramStr = "map", description = "按天统计渠道交易金额，默认统计该渠道总记录")
	public List<Map<String,Object>> statFchannelAmountByDay(Map<String, Object> map)throws ApiException;
}

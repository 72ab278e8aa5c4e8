/*
 * Runs channel statistics queries through two mappers that are set with setters. Refund figures
 * come from CmChannelRefMapper, and channel amount figures come from CmChannelClearMapper. Refund
 * statistics and amount summaries go through private helpers that catch any exception, log it and
 * return null, so a failure reaches the caller as null. statFchannelAmountByDay calls its mapper
 * directly, so its exceptions reach the caller.
 */
package com.talvibex.laser.service.channelmanage.statistics.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelClearMapper;
import com.talvibex.laser.service.channelmanage.dao.CmChannelRefMapper;
import com.talvibex.laser.service.channelmanage.statistics.ChannelStatisticsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

import java.util.List;
import java.util.Map;

public class ChannelStatisticsServiceImpl extends BaseServiceImpl implements ChannelStatisticsService {
    
	/**
	 * Log tag prefix; each helper appends its own suffix to it.
	 */
	public static final String SYS_CODE = "cm.RefundStatisticsServiceImpl";
	/**
	 * No constructor assigns either mapper, so both must be set through the setters before any
	 * query runs.
	 */
	private CmChannelRefMapper cmChannelRefMapper;
    private CmChannelClearMapper cmChannelClearMapper;

    public void setCmChannelClearMapper(CmChannelClearMapper cmChannelClearMapper){
        this.cmChannelClearMapper = cmChannelClearMapper;
    }
    public void setCmChannelRefMapper(CmChannelRefMapper cmChannelRefMapper){
        this.cmChannelRefMapper = cmChannelRefMapper;
    }
    
	/**
     * 退款统计，根据天统计退款金额和次数
     */
	@Override
	public List<Map<String, Object>> refundStatistic(Map<String, Object> map) throws ApiException {
		List<Map<String, Object>> result = statisticalRefundByDay(map);
		return result;
	}

		
	/**
     * 统计退款，根据天和成功退款的金额以及次数
     */

    private List<Map<String, Object>> statisticalRefundByDay(Map<String, Object> map) {
        try{
			// A failure here is swallowed: the stack trace is printed and logged, and the method
			// returns null below instead of throwing.
			List<Map<String,Object>> result = cmChannelRefMapper.statisticalRefundByDay(map);
			return result;
        }catch(Exception e){
			e.printStackTrace();
			logger.error(SYS_CODE+".refundAmountCountByDay", e);
		}
		return null;
    }


    /**
     * 根据时间汇总渠道当天收付款金额
     */
	@Override
	public List<Map<String, Object>> summaryFchannelAmount(Map<String, Object> map) throws ApiException {
		return summaryAmount(map);
	}

	/**
     * 按天统计渠道交易金额，默认统计该渠道总记录
	 * @throws ApiException
     */
	@Override
	public List<Map<String, Object>> statFchannelAmountByDay(Map<String, Object> map) throws ApiException {
    	// A null map returns null without querying; any other failure is not caught here.
    	if(map==null){
    		return null;
		}
		return cmChannelClearMapper.statFchannelAmountByDay(map);
	}

    private List<Map<String, Object>> summaryAmount(Map<String, Object> map) {
        try{
            // Same pattern as the refund helper: the map goes to the mapper unchanged, and any
            // exception ends in null after logging.
            List<Map<String,Object>> result = cmChannelClearMapper.summaryFchannelAmount(map);
			return result;
        }catch(Exception e){
			e.printStackTrace();
			logger.error(SYS_CODE+".summaryAmount", e);
		}
		return null;
    }
}

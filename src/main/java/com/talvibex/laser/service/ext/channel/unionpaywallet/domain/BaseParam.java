/*
 * Base request parameters shared by wallet calls: a trade way code and one string that packs other
 * business fields, both protected so subclasses such as VoucherApplyTicketParam inherit them.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.domain;

/**
 * 统一入参信息
 * 
 */
public class BaseParam {
	/** 钱包支付方式 */
	protected String tradeWayCode;

	/** 业务系统传输的其他字段聚合成的字符串 */
	protected String tradeWayFeilds;

	
	public String getTradeWayCode() {
		return tradeWayCode;
	}

	public void setTradeWayCode(String tradeWayCode) {
		this.tradeWayCode = tradeWayCode;
	}
	

	public String getTradeWayFeilds() {
		return tradeWayFeilds;
	}

	public void setTradeWayFeilds(String tradeWayFeilds) {
		this.tradeWayFeilds = tradeWayFeilds;
	}
}

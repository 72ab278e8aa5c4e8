package com.talvibex.laser.service.ext.channel.fulijin.service;

import java.math.BigDecimal;

/**
 * The business data of a welfare-points recharge (request field "cmChannelRefDomain"): the
 * clearing number, the platform company, the card and the amount in yuan.
 */
public class CmChannelRefDomain {

	private String channelClearSeqno;
	private String opuserCode;
	private String faccountId;
	private BigDecimal orderAmount;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
}

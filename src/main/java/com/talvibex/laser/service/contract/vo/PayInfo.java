package com.talvibex.laser.service.contract.vo;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PayInfo {
	private List<PayChannel> payChannelList;
	private String ptradeSeqno;

	public List<PayChannel> getPayChannelList() {
		return payChannelList;
	}

	public void setPayChannelList(List<PayChannel> payChannelList) {
		this.payChannelList = payChannelList;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
}

package com.talvibex.laser.service.imsg.domain;

/**
 * An archived push message (imsg_pushmsg_history): the fields of a push message and the batch
 * number of the archiving run that moved it.
 */
public class ImsgPushmsgHistoryDomain extends ImsgPushmsgDomain {

	private static final long serialVersionUID = 1L;

	private String transferBatchNum;

	public String getTransferBatchNum() {
		return transferBatchNum;
	}

	public void setTransferBatchNum(String transferBatchNum) {
		this.transferBatchNum = transferBatchNum;
	}
}

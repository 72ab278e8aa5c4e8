package com.talvibex.laser.service.protocol.iso8583.msghandler.vo;

/**
 * Management message (sign-in, key exchange, ...): its type, the reserved field the transaction
 * number is taken from, and that number.
 */
public class MngMsg {
	private String msgType;
	private String fldReserved;
	private String txnNum;

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getFldReserved() {
		return fldReserved;
	}

	public void setFldReserved(String fldReserved) {
		this.fldReserved = fldReserved;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}
}

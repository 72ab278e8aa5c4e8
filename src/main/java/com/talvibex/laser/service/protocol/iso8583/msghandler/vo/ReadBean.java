/*
 * Carries the result of reading one incoming message between the reading steps and whatever builds
 * the reply; every field is plain state with a getter and setter. The ten-argument constructor
 * fills the fields known from parsing. The send type, MAC type, institution, response code, token,
 * forward api code and the two flags are set later, or stay null and false. singleClone merges a
 * second bean into this one.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.vo;

/**
 * What reading a message gives: the flat request map (sendBean), the transaction number, terminal,
 * merchant, MAC and its content, head/tpdu to answer with, the response code found while reading,
 * and the token and api code the message is forwarded under.
 */
public class ReadBean {

	/**
	 * Typed only as Object, so callers cast it back to whatever they stored.
	 */
	private Object sendBean;
	private String reqMsgType;
	private String txnNum;
	private String termId;
	private String merchId;
	private String macContent;
	private String mac;
	private String type;
	private String headBuf;
	private String tpdu;
	private String sendType;
	private String macType;
	private String instId;
	private String respondCode;
	/**
	 * False until set; neither constructor touches it or register.
	 */
	private boolean macCheck;
	private String msgToken;
	private String inFowardApiCode;
	private boolean register;

	public ReadBean() {
	}

	/**
	 * Sets only the ten listed fields, in the order given, storing each argument as passed with no
	 * checks, so a null stays null.
	 */
	public ReadBean(Object sendBean, String reqMsgType, String txnNum, String termId, String merchId,
			String macContent, String mac, String type, String headBuf, String tpdu) {
		this.sendBean = sendBean;
		this.reqMsgType = reqMsgType;
		this.txnNum = txnNum;
		this.termId = termId;
		this.merchId = merchId;
		this.macContent = macContent;
		this.mac = mac;
		this.type = type;
		this.headBuf = headBuf;
		this.tpdu = tpdu;
	}

	/**
	 * Takes over what the transaction-number step put on the given bean (number, token, forward
	 * api code) where it holds one; returns this bean.
	 */
	public ReadBean singleClone(ReadBean txnBean) {
		// A null source leaves this bean as it is and still returns it, so a call chain keeps
		// working.
		if (txnBean == null) {
			return this;
		}
		// Each of the three fields is overwritten only when the source holds a non-null value. For
		// example, with this txnNum "A" and a source whose txnNum is null and msgToken is "T", the
		// result keeps txnNum "A" and takes msgToken "T". Other source fields, such as the
		// response code, are never copied.
		if (txnBean.getTxnNum() != null) {
			this.txnNum = txnBean.getTxnNum();
		}
		if (txnBean.getMsgToken() != null) {
			this.msgToken = txnBean.getMsgToken();
		}
		if (txnBean.getInFowardApiCode() != null) {
			this.inFowardApiCode = txnBean.getInFowardApiCode();
		}
		// Returns this rather than a new bean, so the caller's own reference already sees the
		// changes.
		return this;
	}

	public Object getSendBean() {
		return sendBean;
	}

	public void setSendBean(Object sendBean) {
		this.sendBean = sendBean;
	}

	public String getReqMsgType() {
		return reqMsgType;
	}

	public void setReqMsgType(String reqMsgType) {
		this.reqMsgType = reqMsgType;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getMerchId() {
		return merchId;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public String getMacContent() {
		return macContent;
	}

	public void setMacContent(String macContent) {
		this.macContent = macContent;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHeadBuf() {
		return headBuf;
	}

	public void setHeadBuf(String headBuf) {
		this.headBuf = headBuf;
	}

	public String getTpdu() {
		return tpdu;
	}

	public void setTpdu(String tpdu) {
		this.tpdu = tpdu;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getMacType() {
		return macType;
	}

	public void setMacType(String macType) {
		this.macType = macType;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getRespondCode() {
		return respondCode;
	}

	public void setRespondCode(String respondCode) {
		this.respondCode = respondCode;
	}

	public boolean isMacCheck() {
		return macCheck;
	}

	public void setMacCheck(boolean macCheck) {
		this.macCheck = macCheck;
	}

	public String getMsgToken() {
		return msgToken;
	}

	public void setMsgToken(String msgToken) {
		this.msgToken = msgToken;
	}

	public String getInFowardApiCode() {
		return inFowardApiCode;
	}

	public void setInFowardApiCode(String inFowardApiCode) {
		this.inFowardApiCode = inFowardApiCode;
	}

	public boolean isRegister() {
		return register;
	}

	public void setRegister(boolean register) {
		this.register = register;
	}

}

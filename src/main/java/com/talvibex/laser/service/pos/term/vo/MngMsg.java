/*
 * Carries the fields of one POS management message as a serializable bean; every value is a string
 * except one boolean. Accessors store and return values as given, with no length or format checks.
 * Two names reach the same field: getTermSSN/setTermSSN and
 * getSysTraceAuditNum/setSysTraceAuditNum all read or write termSSN, so whichever setter runs last
 * wins.
 */
package com.talvibex.laser.service.pos.term.vo;

import java.io.Serializable;

/**
 * POS 终端管理报文 (the fields of the management message the term handlers read and answer)
 */
public class MngMsg implements Serializable {

	/**
	 * Pinned to 1L, so serialized copies stay readable after compatible field additions; changing
	 * a field's type breaks them.
	 */
	private static final long serialVersionUID = 1L;

	private String msgSrcId;
	private String msgDestId;
	private String txnNum;
	private String msgType;
	private String sysSeqNum;
	/**
	 * termSSN backs two property names, so a mapper that fills both termSSN and sysTraceAuditNum
	 * writes this one field twice.
	 */
	private String termSSN;
	/**
	 * transmsnDateTime, timeLocalTrans, dateLocalTrans and dateSettlmt are all text; no date
	 * format is parsed or checked.
	 */
	private String transmsnDateTime;
	private String timeLocalTrans;
	private String dateLocalTrans;
	private String dateSettlmt;
	private String acqInstIdCode;
	private String fwdInstIdCode;
	private String retrivlRefNum;
	private String respCode;
	private String cardAccptrTermnlId;
	private String cardAccptrId;
	/**
	 * Each length is held as its own string beside the data it describes. Setting
	 * addtnlDataPrivate does not update addtnlDataPrivateLen, so the two have to be set together.
	 */
	private String addtnlDataPrivateLen;
	private String addtnlDataPrivate;
	/**
	 * The same holds for switchingDataLen and switchingData: nothing recomputes the length.
	 */
	private String switchingDataLen;
	private String switchingData;
	private String fldReserved;
	/**
	 * A primitive boolean, so it reads false until set, while the string fields read null.
	 */
	private boolean f062Ind;
	/** the frame's TPDU (441_iso8583 reads it back from the answer to write the answer's frame) */
	private String tpdu;

	public String getMsgSrcId() {
		return msgSrcId;
	}

	public void setMsgSrcId(String msgSrcId) {
		this.msgSrcId = msgSrcId;
	}

	public String getMsgDestId() {
		return msgDestId;
	}

	public void setMsgDestId(String msgDestId) {
		this.msgDestId = msgDestId;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getSysSeqNum() {
		return sysSeqNum;
	}

	public void setSysSeqNum(String sysSeqNum) {
		this.sysSeqNum = sysSeqNum;
	}

	public String getTermSSN() {
		return termSSN;
	}

	public void setTermSSN(String termSSN) {
		this.termSSN = termSSN;
	}

	public String getTransmsnDateTime() {
		return transmsnDateTime;
	}

	public void setTransmsnDateTime(String transmsnDateTime) {
		this.transmsnDateTime = transmsnDateTime;
	}

	public String getTimeLocalTrans() {
		return timeLocalTrans;
	}

	public void setTimeLocalTrans(String timeLocalTrans) {
		this.timeLocalTrans = timeLocalTrans;
	}

	public String getDateLocalTrans() {
		return dateLocalTrans;
	}

	public void setDateLocalTrans(String dateLocalTrans) {
		this.dateLocalTrans = dateLocalTrans;
	}

	public String getDateSettlmt() {
		return dateSettlmt;
	}

	public void setDateSettlmt(String dateSettlmt) {
		this.dateSettlmt = dateSettlmt;
	}

	public String getAcqInstIdCode() {
		return acqInstIdCode;
	}

	public void setAcqInstIdCode(String acqInstIdCode) {
		this.acqInstIdCode = acqInstIdCode;
	}

	public String getFwdInstIdCode() {
		return fwdInstIdCode;
	}

	public void setFwdInstIdCode(String fwdInstIdCode) {
		this.fwdInstIdCode = fwdInstIdCode;
	}

	public String getRetrivlRefNum() {
		return retrivlRefNum;
	}

	public void setRetrivlRefNum(String retrivlRefNum) {
		this.retrivlRefNum = retrivlRefNum;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getCardAccptrTermnlId() {
		return cardAccptrTermnlId;
	}

	public void setCardAccptrTermnlId(String cardAccptrTermnlId) {
		this.cardAccptrTermnlId = cardAccptrTermnlId;
	}

	public String getCardAccptrId() {
		return cardAccptrId;
	}

	public void setCardAccptrId(String cardAccptrId) {
		this.cardAccptrId = cardAccptrId;
	}

	public String getAddtnlDataPrivateLen() {
		return addtnlDataPrivateLen;
	}

	public void setAddtnlDataPrivateLen(String addtnlDataPrivateLen) {
		this.addtnlDataPrivateLen = addtnlDataPrivateLen;
	}

	public String getAddtnlDataPrivate() {
		return addtnlDataPrivate;
	}

	public void setAddtnlDataPrivate(String addtnlDataPrivate) {
		this.addtnlDataPrivate = addtnlDataPrivate;
	}

	public String getSwitchingDataLen() {
		return switchingDataLen;
	}

	public void setSwitchingDataLen(String switchingDataLen) {
		this.switchingDataLen = switchingDataLen;
	}

	public String getSwitchingData() {
		return switchingData;
	}

	public void setSwitchingData(String switchingData) {
		this.switchingData = switchingData;
	}

	public String getFldReserved() {
		return fldReserved;
	}

	public void setFldReserved(String fldReserved) {
		this.fldReserved = fldReserved;
	}

	/**
	 * Named getF062Ind rather than isF062Ind. JavaBeans introspection also accepts a get prefix
	 * for booleans, so the property is f062Ind either way.
	 */
	public boolean getF062Ind() {
		return f062Ind;
	}

	public void setF062Ind(boolean f062Ind) {
		this.f062Ind = f062Ind;
	}

	public String getTpdu() {
		return tpdu;
	}

	public void setTpdu(String tpdu) {
		this.tpdu = tpdu;
	}

	/** field 11 under the name the terminals' packager gives it (iso8583-context.xml): the terminal's serial */
	public String getSysTraceAuditNum() {
		return termSSN;
	}

	/**
	 * Writes termSSN, replacing any value set through setTermSSN; getTermSSN then returns this
	 * value.
	 */
	public void setSysTraceAuditNum(String sysTraceAuditNum) {
		this.termSSN = sysTraceAuditNum;
	}

}

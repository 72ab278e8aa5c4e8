/*
 * Holds one history record of a management transaction as a serializable domain object made only
 * of private fields and getter/setter pairs. Apart from the two Integer ids, every value is a
 * String, so counts, amounts, fees, dates and length prefixes pass through as text with no
 * parsing. Related fields, such as a length and the data it measures or a set of amounts and their
 * net total, are stored independently: no setter updates or checks another field, so callers must
 * keep them consistent.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 管理交易历史 (the fields of PosMngTxnDomain)
 */
public class PosMngTxnHisDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L, so the serialized form keeps the same version id across builds that leave the
	 * field layout compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it is null until assigned; nothing in this class generates it.
	 */
	private Integer mngTxnHisId;
	/**
	 * A second Integer id kept beside mngTxnHisId; the class neither fills it nor checks it
	 * against that field.
	 */
	private Integer mngTxnId;
	/**
	 * insertTime and updateTime are plain text set by callers; no code here stamps them when the
	 * object is created or changed.
	 */
	private String insertTime;
	private String updateTime;
	private String sysSeqNum;
	private String msgSrcId;
	private String msgDestId;
	private String txnNum;
	private String transCode;
	private String hostDate;
	private String hostSsn;
	/**
	 * Stored as a String with no length or encoding check.
	 */
	private String headerBuf;
	/**
	 * msgType and msqType are two independent fields, each with its own accessors; writing one
	 * leaves the other unchanged.
	 */
	private String msgType;
	private String processingCode;
	/**
	 * transDateTime, timeLocalTrans and dateLocalTrans are held separately; none is split from or
	 * built out of the others here.
	 */
	private String transDateTime;
	private String cupSsn;
	private String timeLocalTrans;
	private String dateLocalTrans;
	private String dateSettlmt;
	private String acqInstIdCode;
	private String fwdInstIdCode;
	private String respCode;
	/**
	 * The length is stored apart from addtnlData and is never recomputed: setting addtnlData to a
	 * 12-character string leaves addtnlDataLen at its earlier value, so callers must set both.
	 */
	private String addtnlDataLen;
	private String addtnlData;
	private String currcyCodeStlm;
	private String stlmCode;
	private String netwkMgmtCode;
	/**
	 * This and the next seven fields are Strings, so any sum needs parsing first: "5" joined to
	 * "2" as text gives "52", not 7.
	 */
	private String crdNum;
	private String crdRevsalNum;
	private String dbtNum;
	private String dbtRevsalNum;
	private String xferNum;
	private String xferRevsalNum;
	private String inquryNum;
	private String authrNum;
	/**
	 * Fees are text as well, with no scale or currency applied in this class.
	 */
	private String crdProcesFee;
	private String dbtProcesFee;
	private String crdAmt;
	private String crdRevsalAmt;
	private String dbtAmt;
	private String dbtRevsalAmt;
	/**
	 * amtNetStlm is not derived from crdAmt, crdRevsalAmt, dbtAmt or dbtRevsalAmt; changing any of
	 * those leaves it as last set.
	 */
	private String amtNetStlm;
	/**
	 * Like addtnlDataLen, this length and rcvgCodeLen are stored apart from the values they go
	 * with and are never checked against them.
	 */
	private String stlmInstIdLen;
	private String stlmInstId;
	private String rcvgCodeLen;
	private String rcvgCode;
	private String msqType;
	/**
	 * miscFlag and misc1 have no meaning in this class; they are stored and returned exactly as
	 * given.
	 */
	private String miscFlag;
	private String misc1;

	/**
	 * Every accessor below reads or assigns its field directly, with no conversion, default or
	 * validation, so null passes through unchanged.
	 */
	public Integer getMngTxnHisId() {
		return mngTxnHisId;
	}

	public void setMngTxnHisId(Integer mngTxnHisId) {
		this.mngTxnHisId = mngTxnHisId;
	}

	public Integer getMngTxnId() {
		return mngTxnId;
	}

	public void setMngTxnId(Integer mngTxnId) {
		this.mngTxnId = mngTxnId;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getSysSeqNum() {
		return sysSeqNum;
	}

	public void setSysSeqNum(String sysSeqNum) {
		this.sysSeqNum = sysSeqNum;
	}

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

	public String getTransCode() {
		return transCode;
	}

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}

	public String getHostDate() {
		return hostDate;
	}

	public void setHostDate(String hostDate) {
		this.hostDate = hostDate;
	}

	public String getHostSsn() {
		return hostSsn;
	}

	public void setHostSsn(String hostSsn) {
		this.hostSsn = hostSsn;
	}

	public String getHeaderBuf() {
		return headerBuf;
	}

	public void setHeaderBuf(String headerBuf) {
		this.headerBuf = headerBuf;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getProcessingCode() {
		return processingCode;
	}

	public void setProcessingCode(String processingCode) {
		this.processingCode = processingCode;
	}

	public String getTransDateTime() {
		return transDateTime;
	}

	public void setTransDateTime(String transDateTime) {
		this.transDateTime = transDateTime;
	}

	public String getCupSsn() {
		return cupSsn;
	}

	public void setCupSsn(String cupSsn) {
		this.cupSsn = cupSsn;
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

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getAddtnlDataLen() {
		return addtnlDataLen;
	}

	public void setAddtnlDataLen(String addtnlDataLen) {
		this.addtnlDataLen = addtnlDataLen;
	}

	public String getAddtnlData() {
		return addtnlData;
	}

	public void setAddtnlData(String addtnlData) {
		this.addtnlData = addtnlData;
	}

	public String getCurrcyCodeStlm() {
		return currcyCodeStlm;
	}

	public void setCurrcyCodeStlm(String currcyCodeStlm) {
		this.currcyCodeStlm = currcyCodeStlm;
	}

	public String getStlmCode() {
		return stlmCode;
	}

	public void setStlmCode(String stlmCode) {
		this.stlmCode = stlmCode;
	}

	public String getNetwkMgmtCode() {
		return netwkMgmtCode;
	}

	public void setNetwkMgmtCode(String netwkMgmtCode) {
		this.netwkMgmtCode = netwkMgmtCode;
	}

	public String getCrdNum() {
		return crdNum;
	}

	public void setCrdNum(String crdNum) {
		this.crdNum = crdNum;
	}

	public String getCrdRevsalNum() {
		return crdRevsalNum;
	}

	public void setCrdRevsalNum(String crdRevsalNum) {
		this.crdRevsalNum = crdRevsalNum;
	}

	public String getDbtNum() {
		return dbtNum;
	}

	public void setDbtNum(String dbtNum) {
		this.dbtNum = dbtNum;
	}

	public String getDbtRevsalNum() {
		return dbtRevsalNum;
	}

	public void setDbtRevsalNum(String dbtRevsalNum) {
		this.dbtRevsalNum = dbtRevsalNum;
	}

	public String getXferNum() {
		return xferNum;
	}

	public void setXferNum(String xferNum) {
		this.xferNum = xferNum;
	}

	public String getXferRevsalNum() {
		return xferRevsalNum;
	}

	public void setXferRevsalNum(String xferRevsalNum) {
		this.xferRevsalNum = xferRevsalNum;
	}

	public String getInquryNum() {
		return inquryNum;
	}

	public void setInquryNum(String inquryNum) {
		this.inquryNum = inquryNum;
	}

	public String getAuthrNum() {
		return authrNum;
	}

	public void setAuthrNum(String authrNum) {
		this.authrNum = authrNum;
	}

	public String getCrdProcesFee() {
		return crdProcesFee;
	}

	public void setCrdProcesFee(String crdProcesFee) {
		this.crdProcesFee = crdProcesFee;
	}

	public String getDbtProcesFee() {
		return dbtProcesFee;
	}

	public void setDbtProcesFee(String dbtProcesFee) {
		this.dbtProcesFee = dbtProcesFee;
	}

	public String getCrdAmt() {
		return crdAmt;
	}

	public void setCrdAmt(String crdAmt) {
		this.crdAmt = crdAmt;
	}

	public String getCrdRevsalAmt() {
		return crdRevsalAmt;
	}

	public void setCrdRevsalAmt(String crdRevsalAmt) {
		this.crdRevsalAmt = crdRevsalAmt;
	}

	public String getDbtAmt() {
		return dbtAmt;
	}

	public void setDbtAmt(String dbtAmt) {
		this.dbtAmt = dbtAmt;
	}

	public String getDbtRevsalAmt() {
		return dbtRevsalAmt;
	}

	public void setDbtRevsalAmt(String dbtRevsalAmt) {
		this.dbtRevsalAmt = dbtRevsalAmt;
	}

	public String getAmtNetStlm() {
		return amtNetStlm;
	}

	public void setAmtNetStlm(String amtNetStlm) {
		this.amtNetStlm = amtNetStlm;
	}

	public String getStlmInstIdLen() {
		return stlmInstIdLen;
	}

	public void setStlmInstIdLen(String stlmInstIdLen) {
		this.stlmInstIdLen = stlmInstIdLen;
	}

	public String getStlmInstId() {
		return stlmInstId;
	}

	public void setStlmInstId(String stlmInstId) {
		this.stlmInstId = stlmInstId;
	}

	public String getRcvgCodeLen() {
		return rcvgCodeLen;
	}

	public void setRcvgCodeLen(String rcvgCodeLen) {
		this.rcvgCodeLen = rcvgCodeLen;
	}

	public String getRcvgCode() {
		return rcvgCode;
	}

	public void setRcvgCode(String rcvgCode) {
		this.rcvgCode = rcvgCode;
	}

	public String getMsqType() {
		return msqType;
	}

	public void setMsqType(String msqType) {
		this.msqType = msqType;
	}

	public String getMiscFlag() {
		return miscFlag;
	}

	public void setMiscFlag(String miscFlag) {
		this.miscFlag = miscFlag;
	}

	/**
	 * A field added to this class needs a getter/setter pair written by hand with matching names,
	 * as every existing field has.
	 */
	public String getMisc1() {
		return misc1;
	}

	public void setMisc1(String misc1) {
		this.misc1 = misc1;
	}

}

/*
 * Holds one management-message record as a plain serializable bean, with each field tagged by a
 * ColumnName label and read or written only through its own getter and setter. Beyond inheriting
 * from BaseDomain, the class adds no shared state and no logic: nothing here requires calls in any
 * order or checks what goes in. Every value except the numeric id is kept as text exactly as it
 * was set, so any parsing, padding or cross-field checking is the caller's job.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * null, and callers fill it through the setters.
 */
public class PosMngTxnDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization id, so that streams written by earlier builds of this class still
	 * deserialize; changing it makes those older serialized objects fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2004148183041187365L;
	/**
	 * The only non-String field; being a boxed Integer it starts as null rather than 0 until a
	 * value is set.
	 */
	@ColumnName("自增列")
	private Integer mngTxnId; 
	/**
	 * Timestamps are held as raw strings, so no date format, time zone or ordering between
	 * insertTime and updateTime is checked here.
	 */
	@ColumnName("记录产生日期")
	private String insertTime;
	@ColumnName("操作时间2")
	private String updateTime;
	@ColumnName("系统流水号")
	private String sysSeqNum;
	@ColumnName("消息来源ID")
	private String msgSrcId;
	@ColumnName("消息来源ID")
    private String msgDestId;
	@ColumnName("消息来源ID")
    private String txnNum;
	@ColumnName("消息来源ID")
    private String transCode;
	@ColumnName("主机日期")
    private String hostDate;
	@ColumnName("记账流水号")
    private String hostSsn;
	@ColumnName("记账流水号")
    private String headerBuf;
	@ColumnName("交易类型")
    private String msgType;
	@ColumnName("交易类型码")
    private String processingCode;
	@ColumnName("交易日期")
    private String transDateTime;
	@ColumnName("系统流水号")
	private String cupSsn;
	@ColumnName("系统流水号")
	private String timeLocalTrans;
	@ColumnName("系统流水号")
    private String dateLocalTrans;
	/**
	 * Settlement date is stored as given; nothing relates it to hostDate or dateLocalTrans.
	 */
	@ColumnName("清算日期")
    private String dateSettlmt;
    @ColumnName("代理机构标识码")
	private String acqInstIdCode;
	@ColumnName("发送机构标识码")
	private String fwdInstIdCode;
	@ColumnName("应答码")
	private String respCode;
	/**
	 * This length travels next to addtnlData but is never derived from it, so whoever changes
	 * addtnlData must also set a matching length, for example "5" for a five-character value.
	 */
	@ColumnName("应答码")
	private String addtnlDataLen;
	@ColumnName("应答码")
    private String addtnlData;
	@ColumnName("清算货币代码")
	private String currcyCodeStlm;
	@ColumnName("清算代码")
	private String stlmCode;
	@ColumnName("网络管理信息码")
	private String netwkMgmtCode;
	/**
	 * Counts are strings, not numbers, so a value such as "0012" keeps its leading zeros and
	 * nothing rejects non-digits or negatives.
	 */
	@ColumnName("贷记交易笔数")
	private String crdNum;
	@ColumnName("冲正贷记笔数")
    private String crdRevsalNum;
	@ColumnName("借记交易笔数")
	private String dbtNum;
	@ColumnName("冲正借记笔数")
    private String dbtRevsalNum;
	@ColumnName("转账笔数")
	private String xferNum;
	@ColumnName("冲正转账笔数")
	private String xferRevsalNum;
	@ColumnName("查询笔数")
	private String inquryNum;
	@ColumnName("授权笔数")
	private String authrNum;
	/**
	 * Fee and amount fields are plain text with no scale or currency applied; any arithmetic needs
	 * explicit parsing by the caller.
	 */
	@ColumnName("贷记服务费金额")
	private String crdProcesFee;
	@ColumnName("借记服务费金额")
    private String dbtProcesFee;
	@ColumnName("贷记交易金额")
	private String crdAmt;
	@ColumnName("冲正贷记金额")
    private String crdRevsalAmt;
	@ColumnName("借记交易金额")
	private String dbtAmt;
	@ColumnName("冲正借记金额")
    private String dbtRevsalAmt;
	/**
	 * The net figure is stored independently and is not computed from the credit, debit or
	 * reversal amounts, so it can disagree with them unless the writer keeps them consistent.
	 */
	@ColumnName("净清算额")
	private String amtNetStlm;
	/**
	 * Like the additional-data length, this length is set on its own and is not checked against
	 * the length of stlmInstId.
	 */
	@ColumnName("清算机构代码长度")
	private String stlmInstIdLen;
	@ColumnName("清算机构代码")
    private String stlmInstId;
	/**
	 * Pairs with rcvgCode the same way: for a code of "12345678" the caller would set "8" itself,
	 * since the setter does nothing to derive it.
	 */
	@ColumnName("清算机构代码")
	private String rcvgCodeLen;
	@ColumnName("接收机构标识码")
    private String rcvgCode;
	@ColumnName("接收机构标识码")
    private String msqType;
	@ColumnName("接收机构标识码")
    private String miscFlag;
	/**
	 * Free-form text with no length limit enforced here.
	 */
	@ColumnName("数据")
    private String misc1;
	
	/**
	 * May return null when the id was never set; assigning the result to an int unboxes it and
	 * throws NullPointerException in that case.
	 */
	public Integer getMngTxnId() {
		return mngTxnId;
	}
	/**
	 * Accepts null and any value, including a duplicate of another record's id; no uniqueness is
	 * enforced by this bean.
	 */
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
	/**
	 * The response code is returned exactly as it was stored, with no trimming or mapping.
	 */
	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	/**
	 * Returns the stored length text, which may be null or out of step with getAddtnlData.
	 */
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
	/**
	 * Returns the stored net amount as is; it is not recalculated from the individual amounts.
	 */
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
	/**
	 * Returns the stored length, not the length of rcvgCode.
	 */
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
	public String getMisc1() {
		return misc1;
	}
	/**
	 * Like every other setter, this overwrites the field directly and returns nothing, so chained
	 * calls are not possible.
	 */
	public void setMisc1(String misc1) {
		this.misc1 = misc1;
	}
	
	
	
}

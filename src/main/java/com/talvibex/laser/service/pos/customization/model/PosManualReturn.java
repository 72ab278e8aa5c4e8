/*
 * Serializable bean with an Integer manualReturnId, the string fields id through updDate, an
 * Integer dataState and two Date timestamps. Every setter stores its value as given, without
 * trimming or checks.
 */
package com.talvibex.laser.service.pos.customization.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosManualReturn's table (the fields of PosManualReturnDomain)
 */
public class PosManualReturn implements Serializable {

	/**
	 * An explicit serial version id keeps stored forms readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer manualReturnId;
	/**
	 * id is a String field separate from the Integer manualReturnId, and the bean does not link
	 * the two.
	 */
	private String id;
	private String sysSsn;
	private String txnNum;
	private String mchtno;
	private String termId;
	private String termSsn;
	private String retrivlRef;
	private String instDate;
	/**
	 * pan is a plain String, kept as given, with no length or digit check.
	 */
	private String pan;
	/**
	 * Amounts are held as text, so nothing is parsed or summed here; "100" and "1.00" are each
	 * kept exactly as given.
	 */
	private String amtTrans;
	/**
	 * amtReturn is not compared with amtTrans, so a value larger than amtTrans is stored
	 * unchanged.
	 */
	private String amtReturn;
	/**
	 * saState accepts any string or null; no set of states is enforced.
	 */
	private String saState;
	private String txnInfo;
	private String oprId;
	private String updId;
	/**
	 * createDate and updDate are text, apart from the Date timestamps gmtCreate and gmtModified,
	 * and their format is not checked.
	 */
	private String createDate;
	private String updDate;
	/**
	 * Boxed Integer, so it stays null until set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getManualReturnId() {
		return manualReturnId;
	}

	public void setManualReturnId(Integer manualReturnId) {
		this.manualReturnId = manualReturnId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSysSsn() {
		return sysSsn;
	}

	public void setSysSsn(String sysSsn) {
		this.sysSsn = sysSsn;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getMchtno() {
		return mchtno;
	}

	public void setMchtno(String mchtno) {
		this.mchtno = mchtno;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getTermSsn() {
		return termSsn;
	}

	public void setTermSsn(String termSsn) {
		this.termSsn = termSsn;
	}

	public String getRetrivlRef() {
		return retrivlRef;
	}

	public void setRetrivlRef(String retrivlRef) {
		this.retrivlRef = retrivlRef;
	}

	public String getInstDate() {
		return instDate;
	}

	public void setInstDate(String instDate) {
		this.instDate = instDate;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getAmtTrans() {
		return amtTrans;
	}

	public void setAmtTrans(String amtTrans) {
		this.amtTrans = amtTrans;
	}

	public String getAmtReturn() {
		return amtReturn;
	}

	public void setAmtReturn(String amtReturn) {
		this.amtReturn = amtReturn;
	}

	public String getSaState() {
		return saState;
	}

	public void setSaState(String saState) {
		this.saState = saState;
	}

	public String getTxnInfo() {
		return txnInfo;
	}

	public void setTxnInfo(String txnInfo) {
		this.txnInfo = txnInfo;
	}

	public String getOprId() {
		return oprId;
	}

	public void setOprId(String oprId) {
		this.oprId = oprId;
	}

	public String getUpdId() {
		return updId;
	}

	public void setUpdId(String updId) {
		this.updId = updId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}

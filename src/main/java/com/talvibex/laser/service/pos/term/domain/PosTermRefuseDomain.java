package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 终端上送拒绝信息
 */
public class PosTermRefuseDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer termRefuseId;
	private String mchtCd;
	private String termId;
	private String txnNum;
	private String txnTime;
	private String refuseCode;
	private String refuseReason;
	private Integer dataState;

	public Integer getTermRefuseId() {
		return termRefuseId;
	}

	public void setTermRefuseId(Integer termRefuseId) {
		this.termRefuseId = termRefuseId;
	}

	public String getMchtCd() {
		return mchtCd;
	}

	public void setMchtCd(String mchtCd) {
		this.mchtCd = mchtCd;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getTxnTime() {
		return txnTime;
	}

	public void setTxnTime(String txnTime) {
		this.txnTime = txnTime;
	}

	public String getRefuseCode() {
		return refuseCode;
	}

	public void setRefuseCode(String refuseCode) {
		this.refuseCode = refuseCode;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}

package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 终端交易限额
 */
public class PosTermTxnLimitDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer cstTermFeeInfId;
	private String mchtCd;
	private String termId;
	private String txnNum;
	private String singleLimitAmt;
	private String dayLimitAmt;
	private String monthLimitAmt;
	private Integer dataState;

	public Integer getCstTermFeeInfId() {
		return cstTermFeeInfId;
	}

	public void setCstTermFeeInfId(Integer cstTermFeeInfId) {
		this.cstTermFeeInfId = cstTermFeeInfId;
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

	public String getSingleLimitAmt() {
		return singleLimitAmt;
	}

	public void setSingleLimitAmt(String singleLimitAmt) {
		this.singleLimitAmt = singleLimitAmt;
	}

	public String getDayLimitAmt() {
		return dayLimitAmt;
	}

	public void setDayLimitAmt(String dayLimitAmt) {
		this.dayLimitAmt = dayLimitAmt;
	}

	public String getMonthLimitAmt() {
		return monthLimitAmt;
	}

	public void setMonthLimitAmt(String monthLimitAmt) {
		this.monthLimitAmt = monthLimitAmt;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}

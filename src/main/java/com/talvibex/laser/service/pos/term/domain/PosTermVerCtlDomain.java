package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 终端版本控制
 */
public class PosTermVerCtlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer termVerCtlId;
	private String mchtCd;
	private String termId;
	private String termType;
	private String termVer;
	private String paramVer;
	private String updFlag;
	private Integer dataState;

	public Integer getTermVerCtlId() {
		return termVerCtlId;
	}

	public void setTermVerCtlId(Integer termVerCtlId) {
		this.termVerCtlId = termVerCtlId;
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

	public String getTermType() {
		return termType;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}

	public String getTermVer() {
		return termVer;
	}

	public void setTermVer(String termVer) {
		this.termVer = termVer;
	}

	public String getParamVer() {
		return paramVer;
	}

	public void setParamVer(String paramVer) {
		this.paramVer = paramVer;
	}

	public String getUpdFlag() {
		return updFlag;
	}

	public void setUpdFlag(String updFlag) {
		this.updFlag = updFlag;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}

package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtradeParticipantDomain extends BaseDomain {
	private String dicActorCode;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fundType;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}

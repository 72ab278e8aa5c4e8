/*
 * Adds four plain string properties (actor code, channel name, bank image url, memo) to the
 * engine's channel model. One object can then be bound from an answer that carries these beside
 * the model's own columns. It has no logic of its own; PtfchannelRepository returns it from its
 * channel queries.
 */
package com.talvibex.laser.html.facade.pte.bean;

/**
 * A tenant's payment channel as the pay trade engine answers it (pte.ptfchannel.*).
 */
public class PtePtfchannelDomain extends com.talvibex.laser.service.paytradeengine.model.PtePtfchannel {

	private String dicActorCode;

	private String fchannelName;

	private String fchannelBankImgurl;

	private String memo;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelBankImgurl() {
		return fchannelBankImgurl;
	}

	public void setFchannelBankImgurl(String fchannelBankImgurl) {
		this.fchannelBankImgurl = fchannelBankImgurl;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}

/*
 * Holds three text values of a channel behind plain get/set pairs, with no check or conversion; a
 * value never set reads back as null.
 */
package com.talvibex.laser.api.domain;

import com.talvibex.laser.api.LaserObject;

/**
 * A trade channel as the pay platform lists it (QueryPtfchannelPageFormResponse), every value as text.
 */
public class PtePtfchannel extends LaserObject {

	private static final long serialVersionUID = -4412098612278093510L;

	/**
	 * Same name as the dicActorCode of PtePtradeParticipant, but nothing here links the two beans.
	 */
	private String dicActorCode;

	private String fchannelType;

	/**
	 * Same name as the image field of VdFaccountInfo; the text is kept as given, with no check
	 * that it forms a url.
	 */
	private String fchannelBankImgurl;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelBankImgurl() {
		return fchannelBankImgurl;
	}

	public void setFchannelBankImgurl(String fchannelBankImgurl) {
		this.fchannelBankImgurl = fchannelBankImgurl;
	}
}

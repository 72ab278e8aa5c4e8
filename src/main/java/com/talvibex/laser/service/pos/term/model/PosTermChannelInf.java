/*
 * Carries one record's values between layers as a mutable JavaBean: an Integer id, five String
 * codes, an Integer state and two Date stamps. Each field is reached only through a plain getter
 * and setter, and no setter checks or converts its argument, so every field starts null and stays
 * null until it is set.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 终端渠道信息 (row of its table)
 */
public class PosTermChannelInf implements Serializable {

	/**
	 * Kept at 1 so streams written before a field is added still deserialize, with the missing
	 * fields coming back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer termChannelInfId;
	private String mchtCd;
	private String termId;
	private String channelCode;
	private String channelMchtCd;
	private String channelTermId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTermChannelInfId() {
		return termChannelInfId;
	}

	public void setTermChannelInfId(Integer termChannelInfId) {
		this.termChannelInfId = termChannelInfId;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelMchtCd() {
		return channelMchtCd;
	}

	public void setChannelMchtCd(String channelMchtCd) {
		this.channelMchtCd = channelMchtCd;
	}

	public String getChannelTermId() {
		return channelTermId;
	}

	public void setChannelTermId(String channelTermId) {
		this.channelTermId = channelTermId;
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

	/**
	 * Stores the caller's Date itself, not a copy, so later changes to that Date object show
	 * through getGmtCreate; the same holds for gmtModified.
	 */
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

/*
 * Flat row joining a draw entry (id, ltId, ltName) with its prize fields, userinfoCode,
 * createTime, and the strings hykh, hyName, hyPhone, md and qy, all plain values with no logic.
 * createTime is an unparsed string.
 */
package com.talvibex.laser.service.da.domain.lt;

/**
 * A row of the prize statistics: a draw with its lottery and the member's card, name, phone, store and region.
 */
public class ltFunLtinfoReDomain {

	private String id;
	private String ltId;
	private String ltName;
	private String name;
	/**
	 * Because prizeType is an int, it reads 0 when never set, so a row built without it cannot be
	 * told apart from one explicitly set to 0.
	 */
	private int prizeType;
	private String prizeCode;
	private String userinfoCode;
	private String createTime;
	/**
	 * isUse is an int, not a boolean, and nothing restricts it to 0 and 1, so any int is stored as
	 * given.
	 */
	private int isUse;
	private String hykh;
	private String hyName;
	private String hyPhone;
	private String md;
	private String qy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLtId() {
		return ltId;
	}

	public void setLtId(String ltId) {
		this.ltId = ltId;
	}

	public String getLtName() {
		return ltName;
	}

	public void setLtName(String ltName) {
		this.ltName = ltName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public void setPrizeType(int prizeType) {
		this.prizeType = prizeType;
	}

	public String getPrizeCode() {
		return prizeCode;
	}

	public void setPrizeCode(String prizeCode) {
		this.prizeCode = prizeCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public String getHykh() {
		return hykh;
	}

	public void setHykh(String hykh) {
		this.hykh = hykh;
	}

	public String getHyName() {
		return hyName;
	}

	public void setHyName(String hyName) {
		this.hyName = hyName;
	}

	public String getHyPhone() {
		return hyPhone;
	}

	public void setHyPhone(String hyPhone) {
		this.hyPhone = hyPhone;
	}

	public String getMd() {
		return md;
	}

	public void setMd(String md) {
		this.md = md;
	}

	public String getQy() {
		return qy;
	}

	public void setQy(String qy) {
		this.qy = qy;
	}

}

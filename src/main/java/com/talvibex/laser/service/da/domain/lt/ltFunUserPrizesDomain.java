/*
 * Mutable record of one draw result for a userInfoCode: the setup ids and name, prize fields,
 * channel, two BigDecimal amounts xhjf and syjf, an int isUse, a picture, two time strings,
 * yhqCode and ddh. There is no logic, so nothing derives syjf from xhjf or checks either value.
 * The int fields read 0 when never set.
 */
package com.talvibex.laser.service.da.domain.lt;

import java.math.BigDecimal;

/**
 * A member's draw and its prize, with the points it cost and those left.
 */
public class ltFunUserPrizesDomain {

	private String id;
	private String ltId;
	private String ltName;
	private String name;
	private int prizeType;
	private String prizeCode;
	/**
	 * Spelled userInfoCode, unlike userinfoCode in ltFunLtinfoReDomain, so copying between the two
	 * by property name leaves it unset.
	 */
	private String userInfoCode;
	private String channelCode;
	/**
	 * As BigDecimals, xhjf and syjf are combined with add and subtract and compared with
	 * compareTo, which treats 5.0 and 5.00 as equal while equals does not.
	 */
	private BigDecimal xhjf;
	private BigDecimal syjf;
	private int isUse;
	private String picture;
	/**
	 * time and createTime are separate unparsed strings, and setting one never fills the other.
	 */
	private String time;
	private String createTime;
	private String yhqCode;
	private String ddh;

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

	public String getUserInfoCode() {
		return userInfoCode;
	}

	public void setUserInfoCode(String userInfoCode) {
		this.userInfoCode = userInfoCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getXhjf() {
		return xhjf;
	}

	public void setXhjf(BigDecimal xhjf) {
		this.xhjf = xhjf;
	}

	public BigDecimal getSyjf() {
		return syjf;
	}

	public void setSyjf(BigDecimal syjf) {
		this.syjf = syjf;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getYhqCode() {
		return yhqCode;
	}

	public void setYhqCode(String yhqCode) {
		this.yhqCode = yhqCode;
	}

	public String getDdh() {
		return ddh;
	}

	public void setDdh(String ddh) {
		this.ddh = ddh;
	}

}

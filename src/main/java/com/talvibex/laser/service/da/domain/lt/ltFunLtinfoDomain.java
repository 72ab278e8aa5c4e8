/*
 * Mutable record for one draw setup: id, name and channel, start and end times as strings, several
 * int settings, and child lists of ltFunAreaDomain, ltFunPrizesDomain and ltFunUsersDomain rows.
 * Nothing checks that startTime precedes endTime or that the child lists match the int settings.
 * The int fields read 0 when never set, so an unset setting looks the same as an explicit 0.
 */
package com.talvibex.laser.service.da.domain.lt;

import java.util.List;

/**
 * A lottery (the turntable): its time, member and store ranges, draw limits and cost, with its stores, prizes and members.
 */
public class ltFunLtinfoDomain {

	private String id;
	private String name;
	private String channelCode;
	/**
	 * The times are strings, so a text comparison orders them only when they share one fixed-width
	 * format. For example, "9:30".compareTo("10:00") is positive because '9' sorts after '1'.
	 */
	private String startTime;
	private String endTime;
	private int dataState;
	private int mdType;
	private int hyType;
	/**
	 * limitType is a String while limit is an int, and nothing here ties them together, so what
	 * limit means rests entirely on how callers read limitType.
	 */
	private String limitType;
	private int limit;
	private int consumeNum;
	private int time;
	/**
	 * The child lists start null, not empty, and the setters keep the caller's list by reference.
	 * Iterating a list that was never set throws NullPointerException.
	 */
	private List<ltFunAreaDomain> ltFunAreaDomains;
	private List<ltFunPrizesDomain> ltFunPrizesDomains;
	private List<ltFunUsersDomain> ltFunUsersDomains;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getDataState() {
		return dataState;
	}

	public void setDataState(int dataState) {
		this.dataState = dataState;
	}

	public int getMdType() {
		return mdType;
	}

	public void setMdType(int mdType) {
		this.mdType = mdType;
	}

	public int getHyType() {
		return hyType;
	}

	public void setHyType(int hyType) {
		this.hyType = hyType;
	}

	public String getLimitType() {
		return limitType;
	}

	public void setLimitType(String limitType) {
		this.limitType = limitType;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getConsumeNum() {
		return consumeNum;
	}

	public void setConsumeNum(int consumeNum) {
		this.consumeNum = consumeNum;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public List<ltFunAreaDomain> getLtFunAreaDomains() {
		return ltFunAreaDomains;
	}

	public void setLtFunAreaDomains(List<ltFunAreaDomain> ltFunAreaDomains) {
		this.ltFunAreaDomains = ltFunAreaDomains;
	}

	public List<ltFunPrizesDomain> getLtFunPrizesDomains() {
		return ltFunPrizesDomains;
	}

	public void setLtFunPrizesDomains(List<ltFunPrizesDomain> ltFunPrizesDomains) {
		this.ltFunPrizesDomains = ltFunPrizesDomains;
	}

	public List<ltFunUsersDomain> getLtFunUsersDomains() {
		return ltFunUsersDomains;
	}

	public void setLtFunUsersDomains(List<ltFunUsersDomain> ltFunUsersDomains) {
		this.ltFunUsersDomains = ltFunUsersDomains;
	}

}

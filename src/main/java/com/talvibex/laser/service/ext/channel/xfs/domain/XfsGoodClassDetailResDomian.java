/*
 * Holds one category node from the platform's category query. DisGoodsServiceImpl stores each node
 * in the contrast table and fetches its children by code.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * One goods class of the platform: code, name, level (4 is the last), parent code and state.
 */
public class XfsGoodClassDetailResDomian {

	private String code;

	private String name;

	/**
	 * The save step compares this with 4 through auto-unboxing, so a null level throws
	 * NullPointerException there.
	 */
	private Integer level;

	private String parentCode;

	/**
	 * Copied into the contrast record's classtreeEodate field.
	 */
	private Integer state;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}

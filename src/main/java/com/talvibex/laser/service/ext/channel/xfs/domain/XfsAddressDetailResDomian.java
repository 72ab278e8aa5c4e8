/*
 * Plain data holder with getters and setters only. level is a String here, unlike the Integer
 * level of the goods class holder, and parentCode is what links a node to the one above it.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * One address of the platform's address tree: code, name, level and parent code.
 */
public class XfsAddressDetailResDomian {

	private String code;

	private String name;

	private String level;

	private String parentCode;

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

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
}

/*
 * Lists channel API request kinds, each holding a code equal to its constant name and a Chinese
 * display name.
 */
package com.talvibex.laser.service.channelmanage.enumc;

public enum ChannelApiType {
	 SP("SP", "单条支付"),
	 BP("BP", "批量支付"),

	 SQ("SQ", "单条查询"),
	 BQ("BQ", "批量查询"),

	 SR("SR", "单条退款"),
	 BR("BR", "批量退款"),

	 SO("SO", "单条出款"),
	 BO("BO", "批量出款"),;
	 private String code;
	 private String name;

	 ChannelApiType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Changes the single shared constant, so every later reader of this constant sees the new
	 * code.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	 
}

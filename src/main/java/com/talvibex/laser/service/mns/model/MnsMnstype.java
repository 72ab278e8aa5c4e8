/*
 * Each constant pairs a short String code with a label. RECHARGE and BEFORE share code "0", so
 * turning a code back into a constant needs to know which field the code came from.
 */
package com.talvibex.laser.service.mns.model;

/**
 * 短信余额流水的操作类型（mnsmemlistType）与计费模式（mnsfeeType，"0"先付费 "1"后付费）。
 * RECHARGE 充值：累计、剩余加；SURPLUS 扣剩余：剩余减、已用加；USED 记累计；HISTORY 退回：剩余加、已用减。
 * 充值回调写的流水类型为 "0"。
 */
public enum MnsMnstype {

	RECHARGE("0", "充值"),
	SURPLUS("1", "剩余"),
	USED("2", "已使用"),
	HISTORY("3", "退回"),
	BEFORE("0", "先付费");

	private final String code;
	private final String name;

	MnsMnstype(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}

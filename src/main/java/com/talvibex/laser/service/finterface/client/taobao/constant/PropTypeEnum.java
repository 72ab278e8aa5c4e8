/*
 * Two property types, market and Tmall, each carrying a fixed Long code (1 and 2).
 */
package com.talvibex.laser.service.finterface.client.taobao.constant;

/**
 * 属性类型（市场、天猫）
 *
 */
public enum PropTypeEnum {

	MARKET(Long.valueOf(1)), TIANMAO(Long.valueOf(2));

	private PropTypeEnum(Long code) {
		this.code = code;
	}

	private Long code;

	public Long getCode() {
		return code;
	}

}

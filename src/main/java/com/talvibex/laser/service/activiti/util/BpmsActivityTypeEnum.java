/*
 * Maps each constant to the activityType text Activiti uses, so a history activity's type can be
 * compared with getType() rather than a literal.
 */
package com.talvibex.laser.service.activiti.util;

/**
 * 流程历史活动的类型（Activiti 历史活动的 activityType）。
 */
public enum BpmsActivityTypeEnum {
	START_EVENT("startEvent"),
	END_EVENT("endEvent"),
	USER_TASK("userTask"),
	EXCLUSIVE_GATEWAY("exclusiveGateway"),
	PARALLEL_GATEWAY("parallelGateway"),
	INCLUSIVE_GATEWAY("inclusiveGateway");

	private final String type;

	BpmsActivityTypeEnum(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}

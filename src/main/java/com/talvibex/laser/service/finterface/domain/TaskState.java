package com.talvibex.laser.service.finterface.domain;

/**
 * States of an interface task besides 0 (new) and 1 (called): RETRY is picked up again by the
 * retry run, FAIL is not.
 */
public enum TaskState {

	RETRY(2),

	FAIL(3);

	private Integer type;

	TaskState(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}

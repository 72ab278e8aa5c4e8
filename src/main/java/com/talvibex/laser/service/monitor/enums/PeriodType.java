/*
 * Maps a stored period code to one of three fixed periods, finding the code by a linear scan over
 * values().
 */
package com.talvibex.laser.service.monitor.enums;

/**
 * 监控统计周期 (Point.periodType).
 */
public enum PeriodType {

	MIN("0"), HOUR("1"), DAY("2");

	private String value;

	PeriodType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Null for an unknown or null value.
	 */
	public static PeriodType getEnum(String value) {
		for (PeriodType type : PeriodType.values()) {
			// Calling equals on the constant's own value means a null argument never throws; it
			// just never matches.
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
}

package com.talvibex.laser.service.monitor.enums;

/**
 * 阀值数据类型 (Field.valveType); only LONG, DOUBLE and PERCENT values are compared with the
 * thresholds.
 */
public enum DataType {

	STRING("0"), LONG("1"), DOUBLE("2"), PERCENT("3");

	private String type;

	DataType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}

package com.talvibex.laser.service.suppercore.router;

import java.util.ArrayList;
import java.util.List;

/**
 * States of an api record (AmAppapi.dataState). The catalog loads apis in every state, so that a
 * stopped api is known to the router as such.
 */
public enum ApiState {

	/** new, not yet served */
	NEW(0, "新建"),
	/** served */
	ENABLE(1, "启用"),
	/** stopped */
	DISABLE(2, "停用"),
	/** waiting for review */
	CHECK(3, "审核中");

	private final Integer code;
	private final String name;

	ApiState(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * The codes of all states, for a "dataStates" query filter.
	 */
	public static List<Integer> getAllStateCode() {
		List<Integer> list = new ArrayList<Integer>();
		for (ApiState state : values()) {
			list.add(state.getCode());
		}
		return list;
	}

	/**
	 * The state with the code, or null.
	 */
	public static ApiState getByCode(Integer code) {
		for (ApiState state : values()) {
			if (state.getCode().equals(code)) {
				return state;
			}
		}
		return null;
	}
}

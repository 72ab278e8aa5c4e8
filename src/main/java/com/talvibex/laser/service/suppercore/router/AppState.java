package com.talvibex.laser.service.suppercore.router;

import java.util.ArrayList;
import java.util.List;

/**
 * States of an application (AmAppmanage.dataState), along its way online: new, pre-online (test
 * address and keys set), online applied for, validating, online, offline.
 */
public enum AppState {

	NEW(0, "新建"),
	ONLINE(1, "上线"),
	OFFLINE(2, "下线"),
	PRE_ONLINE(3, "预上线"),
	APPLY_ONLINE(4, "申请上线"),
	VALIDATE(5, "验证中");

	private final Integer code;
	private final String name;

	AppState(Integer code, String name) {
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
		for (AppState state : values()) {
			list.add(state.getCode());
		}
		return list;
	}

	/**
	 * The state with the code, or null.
	 */
	public static AppState getByCode(Integer code) {
		for (AppState state : values()) {
			if (state.getCode().equals(code)) {
				return state;
			}
		}
		return null;
	}
}

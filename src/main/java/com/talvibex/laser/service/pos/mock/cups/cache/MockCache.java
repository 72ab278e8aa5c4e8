/*
 * Holds one process-wide concurrent map of string flags, which CheckApplyKeyProcess polls for
 * apply-key and change-date-end requests and clears once handled.
 */
package com.talvibex.laser.service.pos.mock.cups.cache;

import java.util.concurrent.ConcurrentHashMap;

public class MockCache {

	private static ConcurrentHashMap<String,String> mockMap = new ConcurrentHashMap<String,String>();

	public static ConcurrentHashMap<String, String> getMockMap() {
		return mockMap;
	}

	public static void setMockMap(ConcurrentHashMap<String, String> mockMap) {
		MockCache.mockMap = mockMap;
	}
	
}

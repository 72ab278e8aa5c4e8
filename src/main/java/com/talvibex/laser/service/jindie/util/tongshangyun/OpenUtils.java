package com.talvibex.laser.service.jindie.util.tongshangyun;

/**
 * Checks of the settlement platform client.
 */
public class OpenUtils {

	public static void assertNotNull(Object o, String msg) {
		if (null == o) {
			throw new IllegalArgumentException(msg);
		}
	}
}

package com.talvibex.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks of any value.
 */
public class EmptyUtil {

	/**
	 * True for null, a blank string, an empty collection, map or array.
	 */
	public static boolean isEmpty(Object obj) {
		if (null == obj) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return obj.toString().trim().length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		if (obj instanceof Object[]) {
			return ((Object[]) obj).length == 0;
		}
		return false;
	}
}

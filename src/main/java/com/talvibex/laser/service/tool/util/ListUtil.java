package com.talvibex.laser.service.tool.util;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtil {

	private ListUtil() {
	}

	public static boolean isEmpty(Collection<?> list) {
		return null == list || list.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> list) {
		return !isEmpty(list);
	}

	/**
	 * Adds all elements of source to target; does nothing when either is null.
	 */
	public static <T> void addAll(List<T> target, Collection<? extends T> source) {
		if (null == target || isEmpty(source)) {
			return;
		}
		target.addAll(source);
	}
}

// Stand-in for com.alibaba.nacos.client.utils.StringUtils of the Nacos 1.x client, which the
// served nacos-client 2.2.0 no longer holds (see survey/deps.md row 53); only the members
// 436_potential and 318_skshu call, behaving as the 1.x ones: isBlank true for null, empty or
// whitespace-only text; join the elements' text with the separator between them.
package com.alibaba.nacos.client.utils;

import java.util.Collection;

public class StringUtils {

	public static boolean isBlank(String str) {
		if (str == null || str.length() == 0) {
			return true;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static String join(Collection collection, String separator) {
		if (collection == null) {
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder();
		Object[] objects = collection.toArray();
		for (int i = 0; i < objects.length; i++) {
			if (i > 0) {
				stringBuilder.append(separator);
			}
			stringBuilder.append(objects[i]);
		}
		return stringBuilder.toString();
	}
}

// Stand-in for com.alibaba.nacos.client.utils.StringUtils of the Nacos 1.x client, which the
// served nacos-client 2.2.0 no longer holds (see survey/deps.md row 53); only the member
// 436_potential calls, behaving as the 1.x one: true for null, empty or whitespace-only text.
package com.alibaba.nacos.client.utils;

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
}

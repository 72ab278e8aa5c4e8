/*
 * Splits an address with one named-group regex, trims each part, turns blank parts into null and
 * keeps the keys in order from province to village.
 */
package com.talvibex.laser.service.exdate.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits a full Chinese address into province, city, county, town, village (the parts found; the rest null). */
public class AddressResolution {

	private static final Pattern ADDRESS = Pattern.compile(
			"(?<province>[^省]+自治区|.*?省|.*?行政区|上海市|北京市|天津市|重庆市)?"
					+ "(?<city>[^市]+自治州|.*?地区|.*?行政单位|.+盟|市辖区|.*?市)?"
					+ "(?<county>[^县]+县|.+?区|.+?市|.+?旗|.+?海域|.+?岛)?"
					+ "(?<town>[^区]+区|.+?镇|.+?乡|.+?街道)?(?<village>.*)");

	public static Map<String, String> addressResolution(String address) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		// A null address gives an empty map, not five null entries.
		if (null == address) {
			return row;
		}
		Matcher m = ADDRESS.matcher(address.trim());
		// The . in the pattern does not match line terminators, so an address containing a line
		// break fails to match and the map stays empty.
		if (m.matches()) {
			for (String name : new String[] { "province", "city", "county", "town", "village" }) {
				String v = m.group(name);
				row.put(name, null == v || v.trim().isEmpty() ? null : v.trim());
			}
		}
		return row;
	}
}

package com.talvibex.laser.service.oncustomerservice.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Times of day "HH:mm" as the service schedules keep them.
 */
public class DateUtils {

	private static int minutes(String time) {
		String[] hm = time.trim().split(":");
		return Integer.parseInt(hm[0]) * 60 + (hm.length > 1 ? Integer.parseInt(hm[1]) : 0);
	}

	/**
	 * True when start is not after end.
	 */
	public static boolean compare2(String start, String end) {
		return minutes(start) <= minutes(end);
	}

	/**
	 * True when two of the periods "start-end" overlap.
	 */
	public static boolean checkOverlap(List<String> periods) {
		List<int[]> list = new ArrayList<int[]>();
		for (String p : periods) {
			String[] se = p.split("-");
			list.add(new int[] { minutes(se[0]), minutes(se[1]) });
		}
		Collections.sort(list, (a, b) -> a[0] - b[0]);
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i)[0] < list.get(i - 1)[1]) {
				return true;
			}
		}
		return false;
	}
}

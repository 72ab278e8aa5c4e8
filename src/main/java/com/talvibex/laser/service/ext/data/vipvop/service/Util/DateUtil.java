package com.talvibex.laser.service.ext.data.vipvop.service.Util;

import java.util.Date;

/**
 * Dates of the VOP bridge's settings (the pull windows' end, "yyyy-MM-dd HH:mm:ss").
 */
public class DateUtil {

	private DateUtil() {
	}

	/** the text read with the pattern; null for blank text or text that does not fit it */
	public static Date getDateByString(String text, String pattern) {
		return com.talvibex.laser.service.tool.util.DateUtil.getDateToString(text, pattern);
	}
}

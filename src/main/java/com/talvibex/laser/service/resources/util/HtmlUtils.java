package com.talvibex.laser.service.resources.util;

import java.util.regex.Pattern;

/**
 * Cleans free text a user enters (goods remarks) of script and SQL injection fragments.
 */
public class HtmlUtils {

	private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script\\s*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern SCRIPT_TAG = Pattern.compile("</?script[^>]*?>", Pattern.CASE_INSENSITIVE);
	private static final Pattern EVENT = Pattern.compile("\\son\\w+\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern JS_URL = Pattern.compile("javascript\\s*:", Pattern.CASE_INSENSITIVE);
	private static final Pattern SQL = Pattern.compile("(;\\s*(drop|delete|truncate|update|insert|alter)\\s)|(--\\s)|(\\bunion\\s+select\\b)", Pattern.CASE_INSENSITIVE);

	/**
	 * The text without script blocks, event handler attributes, javascript: links and SQL
	 * statement fragments; null stays null.
	 */
	public static String stripXssAndSql(String value) {
		if (null == value) {
			return null;
		}
		String s = value;
		String prev;
		do {
			prev = s;
			s = SCRIPT.matcher(s).replaceAll("");
			s = SCRIPT_TAG.matcher(s).replaceAll("");
			s = EVENT.matcher(s).replaceAll("");
			s = JS_URL.matcher(s).replaceAll("");
			s = SQL.matcher(s).replaceAll(" ");
		} while (!s.equals(prev));
		return s;
	}
}

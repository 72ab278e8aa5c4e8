package com.talvibex.laser.service.contract.utils;

import com.talvibex.laser.service.contract.model.ProjectReport;

import java.util.HashSet;
import java.util.Set;

/**
 * Text similarity of two project reports, for the duplicate check: the share of common character
 * pairs (Jaccard of bigrams) of their names and addresses, 0 to 1.
 */
public class TextSimilarityUtils {

	public static double calcSimilarity(ProjectReport a, ProjectReport b) {
		if (null == a || null == b)
			return 0;
		return calcSimilarity(text(a), text(b));
	}

	public static double calcSimilarity(String a, String b) {
		Set<String> x = bigrams(a);
		Set<String> y = bigrams(b);
		if (x.isEmpty() && y.isEmpty())
			return 0;
		Set<String> common = new HashSet<String>(x);
		common.retainAll(y);
		Set<String> all = new HashSet<String>(x);
		all.addAll(y);
		return (double) common.size() / all.size();
	}

	private static String text(ProjectReport r) {
		return nvl(r.getReportName()) + nvl(r.getProjectCustomerName()) + nvl(r.getAddressDetail());
	}

	private static String nvl(String s) {
		return null == s ? "" : s.replaceAll("\\s+", "");
	}

	private static Set<String> bigrams(String s) {
		Set<String> set = new HashSet<String>();
		if (null == s)
			return set;
		for (int i = 0; i + 2 <= s.length(); i++)
			set.add(s.substring(i, i + 2));
		if (s.length() == 1)
			set.add(s);
		return set;
	}
}

package com.talvibex.laser.service.sw.util;

import com.talvibex.laser.service.sw.model.SwSensitiveword;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 敏感词校验：找出一段文字里出现的敏感词。
 */
public class SensitiveWordUtil {

	private SensitiveWordUtil() {
	}

	/**
	 * The stored words (swWords) that occur in checkWords, each once, in the order of the list;
	 * an empty list when the text or the word list is empty.
	 */
	public static List<String> checkSensitiveWord(List<SwSensitiveword> swSensitivewordList, String checkWords) {
		List<String> result = new ArrayList<String>();
		if (null == swSensitivewordList || StringUtils.isEmpty(checkWords)) {
			return result;
		}
		for (SwSensitiveword swSensitiveword : swSensitivewordList) {
			String word = null == swSensitiveword ? null : swSensitiveword.getSwWords();
			if (StringUtils.isEmpty(word) || result.contains(word)) {
				continue;
			}
			if (checkWords.contains(word)) {
				result.add(word);
			}
		}
		return result;
	}
}

/*
 * Classifies the result held in an OutMessage as an operation error type and maps its error code
 * through configured ApiError entries. An error code gives SERROR, a sub code alone gives BERROR,
 * and neither gives OK. convert runs the whole process: it loads cached error lists through
 * getErrorList and normalises the op code through convertErrorRule, which tries each
 * ExceptionRegEnum regex via matcher. A non-blank op error type marks a message as already
 * handled, so repeated calls leave it unchanged and return false.
 */
package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.esb.core.CoreConstants;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.transformer.ApiError;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorConversion {

	
	
	/**
	 * 错误转换
	 * 
	 * @param proxyMessage
	 * @param outMessage
	 * @return boolean
	 */
	public static boolean convert(ProxyMessage proxyMessage, OutMessage outMessage) {
		if (proxyMessage == null || outMessage == null)
			return false;

		// An op error type that is already set means an earlier call classified this message, and
		// returning here keeps the mapped code from being overwritten.
		if (StringUtils.isNotBlank(outMessage.getOpErrorType()))// 不需要转换
			return false;

		// 成功不转换
		if (StringUtils.isBlank(outMessage.getSubCode()) && StringUtils.isBlank(outMessage.getErrorCode())) {
			// OK is recorded so that a later call stops at the check above, but the method still
			// returns false because nothing was converted.
			outMessage.setOpErrorType("OK");
			return false;
		}

		// When both codes are set, the error code wins and the type is SERROR.
		if (StringUtils.isNotBlank(outMessage.getErrorCode())) {
			outMessage.setOpErrorType("SERROR");
			outMessage.setOpErrorCode(outMessage.getErrorCode());
			outMessage.setOpErrorMsg(outMessage.getMsg());
		} else if (StringUtils.isNotBlank(outMessage.getSubCode())) {
			outMessage.setOpErrorType("BERROR");
			outMessage.setOpErrorCode(outMessage.getSubCode());
			outMessage.setOpErrorMsg(outMessage.getSubMsg());
		}

		List<ApiError> errorList = getErrorList(proxyMessage);

		if (ListUtil.isNotEmpty(errorList)) {
			for (ApiError apiError : errorList) {
				String errorCode = apiError.getErrorCode();
				// Each entry is compared with the rule-normalised op code. On a match, the entry's
				// code and remark replace the op fields, and later entries are compared against
				// that replaced code.
				if (errorCode.equals(convertErrorRule(outMessage.getOpErrorCode()))) {
					outMessage.setOpErrorCode(apiError.getErrorCode());
					outMessage.setOpErrorMsg(apiError.getErrorRemark());
				}
			}
		}
		// true means a type was assigned, whether or not any entry matched.
		return true;
	}

	public static List<ApiError> getErrorList(ProxyMessage proxyMessage) {
		List<ApiError> errorList = new ArrayList<ApiError>();
		Map<String, List<ApiError>> perrorMap = LocalCache.getPerrorMap();
		// API-specific errors are keyed by "method-version" from the request parameters, so method
		// a.b with version 1.0 gives "a.b-1.0". They are listed ahead of the shared entries stored
		// under "system_api_version".
		List<ApiError> apiErrorList = LocalCache.getApiErrorMap(proxyMessage.getAllParamMap().get("method") + "-" + proxyMessage.getAllParamMap().get("version"));
		List<ApiError> perrorList = (List<ApiError>) MapUtil.get(perrorMap, "system_api_version");
		ListUtil.addAll(errorList, apiErrorList);
		ListUtil.addAll(errorList, perrorList);
		return errorList;
	}

	public static String convertErrorRule(String errorCode) {

		boolean regRight = false;
		String validCode = "";

		// Enum order sets precedence: the first regex found anywhere in the code supplies the
		// replacement code.
		for (CoreConstants.ExceptionRegEnum exceptionRegex : CoreConstants.ExceptionRegEnum.values()) {
			if (matcher(errorCode, exceptionRegex.getRegex())) {
				validCode = exceptionRegex.getCode();
				regRight = !regRight;
				break;
			}
		}
		// With no matching regex, the input code is returned unchanged.
		if (!regRight) {
			validCode = errorCode;
		}
		return validCode;

	}

	private static boolean matcher(String matcherParam, String rule) {
		Pattern p = Pattern.compile(rule);
		Matcher m = p.matcher(matcherParam);
		// find is used rather than matches, so a pattern only has to occur somewhere in the
		// string.
		if (m.find()) {
			return true;
		} else {
			return false;
		}
	}
}

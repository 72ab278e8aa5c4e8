// Stand-in for the slide-captcha service's SDK (GeetestConfig holds its account), which no part
// and no Maven package provides: no slide check is made, so none passes.
package com.talvibex.laser.html.login_exchange.valcode;

import javax.servlet.http.HttpServletRequest;

public class ValidateCodeManager {

	/** the slide captcha's start data; there is no slide service here */
	public static String getValidateStr(HttpServletRequest request) {
		return "{\"success\":0,\"gt\":\"" + GeetestConfig.getGeetest_id() + "\"}";
	}

	/** whether the slide was passed: never, there is no slide service here */
	public static boolean verifyCode(HttpServletRequest request) {
		return false;
	}
}

package com.talvibex.laser.service.esb.core;

/**
 * Constants of the router core.
 */
public class CoreConstants {

	/**
	 * Families of internal error codes: ErrorConversion.convertErrorRule replaces an error code in
	 * which a family's regex is found by the family's code.
	 */
	public enum ExceptionRegEnum {
		// no families are defined: error codes keep their own names
		;

		private final String regex;
		private final String code;

		ExceptionRegEnum(String regex, String code) {
			this.regex = regex;
			this.code = code;
		}

		public String getRegex() {
			return regex;
		}

		public String getCode() {
			return code;
		}
	}
}

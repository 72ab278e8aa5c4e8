package com.talvibex.laser.service.esb.core;

/**
 * Constants of the router core.
 */
public class CoreConstants {

	/**
	 * Families of internal error codes. ErrorConversion.convertErrorRule looks for the first
	 * regex found in an op error code and replaces the code by the family code, so one configured
	 * ApiError entry can rename every code of that family.
	 */
	public enum ExceptionRegEnum {
		/** licence check of the dispatcher */
		LICENSE("^ecore\\.ESB\\.CORE\\.getway\\.send\\.license", "ecore.ESB.CORE.license"),
		/** required parameter missing (TransUtil.checkMustInput) */
		PARAM("^ecore\\.ESB\\.CORE\\.transUtil\\.param", "ecore.ESB.CORE.param"),
		/** request could not be parsed into the method arguments */
		PARSE("^ecore\\.ESB\\.CORE\\.transUtil\\.(ex|inadap|inadapex|api|empty)", "ecore.ESB.CORE.parse"),
		/** no service bean or no method for the api (BusUtil) */
		NOSERVICE("^ecore\\.ESB\\.CORE\\.BusUtil\\.invoke\\.(service|method)", "ecore.ESB.CORE.noservice"),
		/** broker (mq adapter) failures */
		MQ("amq\\.ADAPTER\\.MQ", "amq.ADAPTER.MQ"),
		/** time-outs of any remote channel */
		TIMEOUT("(?i)time(d)?[ _.-]?out", "ecore.ESB.CORE.timeout");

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

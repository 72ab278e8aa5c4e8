package com.talvibex.laser.service.esb.core;

import com.talvibex.laser.service.suppercore.SupperApiException;

/**
 * Business error of an api call. Unchecked: the router maps it to subCode/subMsg of the reply
 * (SpringRouterUtil); InternalRouterImpl raises it from an error reply.
 */
public class ApiException extends SupperApiException {

	private static final long serialVersionUID = 4129322547160542372L;

	public ApiException() {
		super();
	}

	public ApiException(String errMsg) {
		super(errMsg);
	}

	public ApiException(String errCode, String errMsg) {
		super(errCode, errMsg);
	}

	public ApiException(String errCode, String errMsg, Throwable cause) {
		super(errCode, errMsg, cause);
	}

	public ApiException(String errCode, Throwable cause) {
		super(errCode, cause);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}

	/**
	 * A code, a message and further details (e.g. the text of the failure): the details follow
	 * the message, each after a comma.
	 */
	public ApiException(String errCode, String errMsg, Object... args) {
		super(errCode, null == args || args.length == 0 ? errMsg : errMsg + "," + org.apache.commons.lang3.StringUtils.join(args, ","));
	}
}

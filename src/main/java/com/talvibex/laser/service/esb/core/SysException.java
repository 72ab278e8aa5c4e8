/*
 * Each constructor passes its arguments unchanged to SupperSysException. The class adds only its
 * own type, so callers can catch system errors apart from ApiException.
 */
package com.talvibex.laser.service.esb.core;

import com.talvibex.laser.service.suppercore.SupperSysException;

/**
 * System (platform) error. Unchecked: the router maps it to errorCode/msg of the reply.
 */
public class SysException extends SupperSysException {

	/**
	 * The fixed UID keeps serialized instances compatible across compatible changes.
	 */
	private static final long serialVersionUID = -2364617042371185035L;

	public SysException() {
		super();
	}

	public SysException(String errMsg) {
		super(errMsg);
	}

	public SysException(String errCode, String errMsg) {
		super(errCode, errMsg);
	}

	public SysException(String errCode, String errMsg, Throwable cause) {
		super(errCode, errMsg, cause);
	}

	public SysException(String errCode, Throwable cause) {
		super(errCode, cause);
	}

	public SysException(Throwable cause) {
		super(cause);
	}
}

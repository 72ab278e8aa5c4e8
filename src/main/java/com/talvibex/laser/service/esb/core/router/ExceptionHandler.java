package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

/**
 * Rewrites a failed reply (ExceptionManager runs it after ErrorConversion found an error).
 */
public interface ExceptionHandler {

	void handle(ProxyMessage inMessage, OutMessage outMessage);

	/**
	 * ErrorApiException.exceptionSave value that has the handler keep the failed call's input.
	 */
	String EXCEPTION_MSG_SAVE = "1";
}

package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.util.Map;

/**
 * In-process entry of the router (bean "internalRouter"): calls an api code with a parameter map
 * through the same phases and channels as an outside request.
 */
public interface InternalRouter {

	/**
	 * Version "1.0", router direction "0".
	 *
	 * @return the reply object (a JSON text or plain value)
	 * @throws SupperApiException when the reply carries an error code or sub code
	 */
	Object inInvoke(String apiCode, Map<String, Object> paramMap);

	Object inInvoke(String apiCode, String version, String routerDire, Map<String, Object> paramMap)
			throws SupperApiException;

	/**
	 * Like inInvoke, but returns the whole reply instead of raising its error.
	 */
	OutMessage inInvokeOutMessage(String apiCode, String version, String routerDire, Map<String, Object> paramMap)
			throws SupperApiException;

	/**
	 * Routes a message that already carries its parameters (forwarding).
	 */
	OutMessage inInvokeInMessage(InMessage inMessage) throws SupperApiException;

	/**
	 * Runs inInvoke on a pool thread and returns at once; the result is dropped.
	 */
	void inAsyncInvoke(String apiCode, String version, String routerDire, Map<String, Object> paramMap)
			throws SupperApiException;
}

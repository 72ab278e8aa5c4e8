package com.talvibex.laser.service.esb.core.flow;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.InMessage;

import java.lang.reflect.Method;

/**
 * The "springServiceExecute" bean: runs a writing service method (insert..., save..., update...,
 * see BusUtil) inside a transaction.
 */
public interface SpringServiceExecute {

	/**
	 * Invokes method on bean with args; a SupperApiException of the method is passed on as it
	 * is, any other failure as a SupperSysException.
	 */
	Object execute(Object bean, Method method, Object[] args, InMessage inMessage)
			throws SupperSysException, SupperApiException;
}

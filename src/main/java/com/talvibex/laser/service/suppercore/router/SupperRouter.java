package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.core.OutMessage;

import java.util.Map;

/**
 * A router that callers outside the services hand an api code and its parameters to.
 */
public interface SupperRouter {

	OutMessage inInvokeOutMessage(String apiCode, Map<String, Object> paramMap);
}

package com.talvibex.laser.service.suppercore.dispatcher;

import com.talvibex.laser.service.suppercore.SupperApiException;

/**
 * The "dynamicService" bean: turns one entry of the "EcoreAdaptation-list" cache (the text that
 * defines an adapter) into the dispatcher object that SupSpringApplicationContextUtil registers
 * under the entry's key.
 */
public interface SupperDynamicService {

	Object execute(String content) throws SupperApiException;
}

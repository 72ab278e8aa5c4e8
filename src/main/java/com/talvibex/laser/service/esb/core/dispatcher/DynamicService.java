package com.talvibex.laser.service.esb.core.dispatcher;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.dispatcher.SupperDynamicService;

/**
 * The "dynamicService" bean seen from the router core: runs a dynamic script or adapter
 * definition (e.g. a groovy flow condition, SoaProyUtil) and returns its result.
 */
public interface DynamicService extends SupperDynamicService {

	@Override
	Object execute(String content) throws SupperApiException;
}

/*
 * Declares a service published through the esb annotations with one operation, loadRebUpoints,
 * which takes a tenant code, returns nothing and fails with ApiException.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "rebUpointsBaseService", name = "RebUpointsBaseService", description = "RebUpointsBaseService")
public interface RebUpointsBaseService extends BaseService {

	/**
	 * Registered under this code with tenantCode as its single named parameter; since it returns
	 * void, a caller learns of failure only through ApiException.
	 */
	@ApiMethod(code = "reb.upointsBase.loadRebUpoints", name = "loadRebUpoints", paramStr = "tenantCode", description = "")
	void loadRebUpoints(String tenantCode) throws ApiException;
}

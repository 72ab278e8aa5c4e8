/*
 * Declares push, the one bus operation of pushNotificationsService; it takes an untyped map and
 * returns nothing, so callers get no result to check.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * PushNotificationsService: pushes of the estate service (PushNotificationsServiceImpl).
 */
@ApiService(id = "pushNotificationsService", name = "PushNotificationsService", description = "PushNotificationsService")
public interface PushNotificationsService extends BaseService {

	@ApiMethod(code = "est.estate.push", name = "push", paramStr = "map", description = "")
	void push(Map<String, Object> map);
}

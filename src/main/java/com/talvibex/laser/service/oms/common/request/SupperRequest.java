package com.talvibex.laser.service.oms.common.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.oms.common.response.SupperResponse;

import java.util.Map;

/**
 * A request to the warehouse system: its parameters, a check of them, and the response class its
 * answer is read into.
 */
public abstract class SupperRequest<T extends SupperResponse> {

	public abstract Map<String, Object> getTextParams();

	public abstract Class<T> getResponseClass();

	public abstract void check() throws ApiException;
}

/*
 * Resolves a tenant code into a prepared execution context for calls to the signing open API.
 */
package com.talvibex.laser.bus.ext.data.sign.service;

import com.talvibex.laser.bus.ext.data.sign.context.OpenApiExecutionContext;

public interface OpenApiContextService {
    OpenApiExecutionContext getExecutionContext(String tenantCode);
}

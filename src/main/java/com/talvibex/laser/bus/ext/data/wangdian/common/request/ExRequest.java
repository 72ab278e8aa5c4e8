package com.talvibex.laser.bus.ext.data.wangdian.common.request;

import com.talvibex.laser.bus.ext.data.wangdian.common.respone.SupperResponse;

import java.util.Map;

/**
 * A request 006_wangdian's facades send (SupperRequest): its form parameters and the answer class it is read into.
 */
public interface ExRequest<T extends SupperResponse> {

	Map<String, Object> getTextParams();

	Class<T> getResponseClass();
}

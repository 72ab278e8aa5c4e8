/*
 * Declares a cancel-order request typed to JbsPosOrderResponse that returns null for both its
 * parameter map and its response class.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;

import java.util.Map;

public class JbsPosCancelOrderRequest extends SupperRequest<JbsPosOrderResponse>{

    @Override
    public Map<String, Object> getTextParams() {
        return null;
    }

    @Override
    public Class<JbsPosOrderResponse> getResponseClass() {
        return null;
    }

    /**
     * No checks are made, so nothing is validated before sending.
     */
    @Override
    public void check() throws ApiException {

    }
}

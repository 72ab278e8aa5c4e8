/*
 * Declares a request typed to GetBillResponse that holds two private dates, time and billDate,
 * with no setters here, and overrides the body-parameter and response-class hooks of
 * SupperRequest.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetBillResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.Date;
import java.util.Map;

public class GetBillRequest extends SupperRequest<GetBillResponse>{
    private Date time;
    private Date billDate;

    @Override
    public Map<String, Object> getTextParams() {
        return null;
    }

    @Override
    public Class<GetBillResponse> getResponseClass() {
        return null;
    }

    public void check() throws ApiException {

    }
}

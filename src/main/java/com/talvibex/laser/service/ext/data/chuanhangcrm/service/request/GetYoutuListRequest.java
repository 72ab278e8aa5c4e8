/*
 * Sends a single time value as the whole body of a request whose reply is bound to
 * GetYoutuListResponse by the SupperRequest base. Headers come straight from the inherited header
 * map.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.GetYoutuListResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GetYoutuListRequest extends SupperRequest<GetYoutuListResponse> {
    private Date time;


    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // The body always has exactly one key, time, which holds the Date object, or null if
        // setTime was never called.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("time", getTime());
        return bodyParams;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    private String sign() {
        return null;
    }

    @Override
    public Class<GetYoutuListResponse> getResponseClass() {
        return GetYoutuListResponse.class;
    }

    public void check() throws ApiException {


    }
}

/*
 * Prepares the outbound freight request. Callers fill sendMap, and getTextParams copies it into a
 * fresh map that becomes the request's text parameters. intOutsideApiUrl sets the remote
 * operation, and replies bind to WhFreightFeeResponse.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhFreightFeeResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class WhFreightFeeRequest  extends SupperRequest<WhFreightFeeResponse> {
    private static String SYS_CODE = "WhFreightFeeRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(WhFreightFeeRequest.class);
    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("app.exOrder.getFreight");
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams= new HashMap<>();
        try {
            // The copy goes into a new map, so the returned parameters are a separate map from
            // sendMap. On an exception the error is logged at info level and the map is returned
            // as it stands.
            BeanUtils.copyAllPropertys(bodyParams, sendMap);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".e",e);
        }

        return bodyParams;
    }

    @Override
    public Class<WhFreightFeeResponse> getResponseClass() {
        return WhFreightFeeResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * getSendMap returns this same instance, so entries put through the getter reach
     * getTextParams.
     */
    Map<String, Object> sendMap  = new HashMap<>();



    public Map<String, Object> getSendMap() {
        return sendMap;
    }

    public void setSendMap(Map<String, Object> sendMap) {
        this.sendMap = sendMap;
    }
}

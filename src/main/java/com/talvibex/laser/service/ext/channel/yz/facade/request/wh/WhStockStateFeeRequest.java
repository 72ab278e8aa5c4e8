/*
 * Prepares the outbound stock request for the operation set in intOutsideApiUrl. Callers fill
 * sendMap, getTextParams copies it into the text parameters, and replies bind to
 * WhStockStateResponse.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.wh.WhStockStateResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class WhStockStateFeeRequest  extends SupperRequest<WhStockStateResponse> {
    private static String SYS_CODE = "WhStockStateFeeRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(WhStockStateFeeRequest.class);
    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("app.exOrder.getNewStockById");
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams= new HashMap<>();
        try {
            // If copying throws, the failure is only logged, and the possibly incomplete map is
            // still returned.
            BeanUtils.copyAllPropertys(bodyParams, sendMap);
        } catch (Exception e) {
            logger.info(SYS_CODE + ".e",e);
        }
        return bodyParams;

    }

    @Override
    public Class<WhStockStateResponse> getResponseClass() {
        return WhStockStateResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * Starts empty and is the live map returned by getSendMap. setSendMap swaps in the caller's
     * map instead.
     */
    Map<String, Object> sendMap  = new HashMap<>();

    public Map<String, Object> getSendMap() {
        return sendMap;
    }

    public void setSendMap(Map<String, Object> sendMap) {
        this.sendMap = sendMap;
    }
}

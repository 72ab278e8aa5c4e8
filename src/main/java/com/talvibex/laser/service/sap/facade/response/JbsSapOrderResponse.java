/*
 * Records an order call's reply by parsing the body into a map and storing its re-serialized JSON
 * as return data.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsSapOrderResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapOrderResponse.class);

    @Override
    public void makeDomain(String body) {
        // A blank body returns without touching the success flag or the message, so both keep
        // their inherited values.
        if (StringUtils.isBlank(body)) return;
        Map<String, Object> responseMap =
                JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
        this.setReturnData(JsonUtil.buildNormalBinder().toJson(responseMap));
    }
}

/*
 * Parses the reply of the store warehouse query into the inherited code, success, msg, returnData,
 * returnData2 and returnCount fields.
 */
package com.talvibex.laser.service.pos.facade.response;

import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsPosQueryStoreWhResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsPosQueryStoreWhResponse.class);

    @Override
    public void makeDomain(String body) {
        logger.error("==http==", body);
        // Unlike the other replies, an empty body returns without setting success or msg, so those
        // fields keep whatever values they held before.
        if (StringUtils.isEmpty(body)) {
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // A missing or non-numeric code makes Integer.valueOf throw NumberFormatException before
        // success and the rest are set.
        this.setCode(Integer.valueOf(jsonToMap.get("code") + ""));
        this.setSuccess(Boolean.valueOf(jsonToMap.get("success") + ""));
        this.setMsg(jsonToMap.get("msg") + "");
        this.setReturnData(jsonToMap.get("returnData") + "");
        this.setReturnData2(jsonToMap.get("returnData2") + "");

        // returnCount is only set when the reply carries it.
        if (jsonToMap.get("returnCount") != null) {
            this.setReturnCount(Integer.valueOf(jsonToMap.get("returnCount") + ""));
        }
    }
}

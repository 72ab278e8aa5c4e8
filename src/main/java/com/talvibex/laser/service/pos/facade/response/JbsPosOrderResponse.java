/*
 * Parses an order reply body into the inherited response fields and treats an empty body as a
 * failed call.
 */
package com.talvibex.laser.service.pos.facade.response;

import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsPosOrderResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsPosOrderResponse.class);

    @Override
    public void makeDomain(String body) {
        logger.error("==http==", body);
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // code must be present and numeric; otherwise Integer.valueOf throws NumberFormatException
        // and the later fields are left unset.
        this.setCode(Integer.valueOf(jsonToMap.get("code") + ""));
        this.setSuccess(Boolean.valueOf(jsonToMap.get("success") + ""));
        this.setMsg(jsonToMap.get("msg") + "");
        // returnData and returnData2 are kept as the toString text of whatever value the map
        // holds, or as "null" when the entry is missing.
        this.setReturnData(jsonToMap.get("returnData") + "");
        this.setReturnData2(jsonToMap.get("returnData2") + "");
        // returnCount is optional; when it is absent, the inherited value is left as it was.
        if (null != jsonToMap.get("returnCount")) {
            this.setReturnCount(Integer.valueOf(jsonToMap.get("returnCount") + ""));
        }
    }
}

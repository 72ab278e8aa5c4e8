/*
 * Parses the JSON reply body into the inherited code, success, msg, returnData, returnData2 and
 * returnCount fields of the response.
 */
package com.talvibex.laser.service.pos.facade.response;

import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsPosGoodsResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsPosGoodsResponse.class);

    @Override
    public void makeDomain(String body) {
        logger.error("==http==", body);
        // An empty body marks the response unsuccessful with a fixed message and skips parsing.
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // Values are turned into strings by concatenation, so a missing code becomes "null" and
        // Integer.valueOf throws NumberFormatException. A missing msg or returnData is stored as
        // the text "null".
        this.setCode(Integer.valueOf(jsonToMap.get("code") + ""));
        this.setSuccess(Boolean.valueOf(jsonToMap.get("success") + ""));
        this.setMsg(jsonToMap.get("msg") + "");
        this.setReturnData(jsonToMap.get("returnData") + "");
        this.setReturnData2(jsonToMap.get("returnData2") + "");
        if (null != jsonToMap.get("returnCount")) {
            this.setReturnCount(Integer.valueOf(jsonToMap.get("returnCount") + ""));
        }
    }
}

/*
 * Reads the reply to an inbound warehouse notice: the JSON body is parsed into a map, and its
 * entries are copied into the inherited result fields.
 */
package com.talvibex.laser.service.pos.facade.response;

import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsPosInWhNoticeResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsPosInWhNoticeResponse.class);

    @Override
    public void makeDomain(String body) {
        // The raw body is logged through the error method before any check, including when it is
        // empty.
        logger.error("==http==", body);
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        this.setCode(Integer.valueOf(jsonToMap.get("code") + ""));
        // success is parsed from its string form, so a missing or non-boolean value such as "null"
        // yields false rather than an error.
        this.setSuccess(Boolean.valueOf(jsonToMap.get("success") + ""));
        this.setMsg(jsonToMap.get("msg") + "");
        this.setReturnData(jsonToMap.get("returnData") + "");
        this.setReturnData2(jsonToMap.get("returnData2") + "");
        if (null != jsonToMap.get("returnCount")) {
            this.setReturnCount(Integer.valueOf(jsonToMap.get("returnCount") + ""));
        }
    }
}

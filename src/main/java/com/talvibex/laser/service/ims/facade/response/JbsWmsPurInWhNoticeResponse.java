/*
 * Turns the raw JSON text of a reply into the success flag, code, message and raw body held by
 * SupperResponse. makeDomain is the single entry point: it logs the body, parses it into a map and
 * reads the code, flag and message keys from it.
 */
package com.talvibex.laser.service.ims.facade.response;

import com.talvibex.laser.service.ims.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsWmsPurInWhNoticeResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsPurInWhNoticeResponse.class);

    @Override
    public void makeDomain(String body) {
        logger.error("==http==", body);
        if (StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回数据为空");
            return;
        }

        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // If parsing yields an empty map, the method returns without setting success, code or
        // message.
        if (MapUtil.isEmpty(jsonToMap)) {
            return ;
        }

        // Success needs code equal to the string "200" and flag equal to "success"; any other
        // pair, e.g. code "200" with flag "fail", gives false.
        if (jsonToMap.get("code") != null && "200".equals(jsonToMap.get("code")) && jsonToMap.get("flag") != null && "success".equals(jsonToMap.get("flag"))) {
            setSuccess(true);
        } else {
            setSuccess(false);
        }

        // String concatenation turns a missing key into the text null, e.g. a reply with no
        // message gives "success:null".
        setCode(jsonToMap.get("code") + "");
        setMsg(jsonToMap.get("flag") + ":" + jsonToMap.get("message") + "");

        setReturnData(body);

    }
}

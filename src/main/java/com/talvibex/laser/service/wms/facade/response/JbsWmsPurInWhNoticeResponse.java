/*
 * Turns the HTTP body returned for a purchase inbound notice into SupperResponse state: a success
 * flag, a numeric code, a message and the raw body. Success needs both code and flag to match
 * fixed strings.
 */
package com.talvibex.laser.service.wms.facade.response;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.common.response.SupperResponse;

import java.util.Map;

public class JbsWmsPurInWhNoticeResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsPurInWhNoticeResponse.class);
    @Override
    public void makeDomain(String body) {
        // Logs every body at error level, before any check runs.
        logger.error("==http==" , body);
        if(StringUtils.isEmpty(body)) {
            setSuccess(false);
            setMsg("返回数据为空");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // An empty map returns here, leaving success, code, msg and returnData all unset.
        if(MapUtil.isEmpty(jsonToMap)) return;

        // equals compares against the String "200", so a code value held as any other type fails
        // the match and success becomes false.
        if(jsonToMap.get("code") != null && "200".equals(jsonToMap.get("code")) && jsonToMap.get("flag") != null && "success".equals(jsonToMap.get("flag"))) {
            setSuccess(true);
        } else {
            setSuccess(false);
        }
        // Code is set only when it parses as an integer; an absent code concatenates to "null"
        // and is skipped.
        try {
            setCode(Integer.valueOf(jsonToMap.get("code") + ""));
        } catch (NumberFormatException e) {
            // leave code unset and still record the response
        }
        // For flag "success" and message "ok" this gives "success:ok"; a missing message gives
        // "success:null".
        setMsg(jsonToMap.get("flag")+":" + jsonToMap.get("message") + "");
        setReturnData(body);
    }
}

/*
 * Turns the decrypted reply text into this response's success flag, message and error code. An
 * empty body, or one the binder maps to null, is reported as a failure with a fixed message rather
 * than thrown.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Parses the company-sync reply in the same way as UmUserResponse. Only "success" and "msg" are
 * read.
 */
public class UmUserinfoResponse  extends SupperResponse {
    private static String SYS_CODE = "UmUserinfoResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        Map<String,Object> resMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body,String.class,Object.class);
        if (null ==resMap) {
            logger.error(SYS_CODE + ".resMap", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        setSuccess(false);

        // A missing or non-Boolean "success" throws here instead of reporting failure.
        if ((Boolean)resMap.get("success")) {
            // On success the message stays as whatever was set before makeDomain, which in execute
            // is the whole decrypted body.
            setSuccess(true);
        } else {
            setSuccess(false);
            // On failure the remote "msg" replaces that body, so callers see the remote text, and
            // "-1" marks the rejection.
            setMsg((String)resMap.get("msg"));
            setErrorCode("-1");
        }
    }

}

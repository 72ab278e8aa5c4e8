/*
 * Turns the raw reply body of a user call into the success flag, message and error code kept by
 * SupperResponse.
 */
package com.talvibex.laser.service.ext.bus.finance.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class UmUserResponse  extends SupperResponse {
    private static String SYS_CODE = "UmUserResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserResponse.class);

    @Override
    public void makeDomain(String body) {

        // An empty body and a null parse result end the same way, as a failure with the same
        // message, so callers cannot tell them apart by msg.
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

        // Only the success key decides the outcome; on false the remote msg is passed on and the
        // error code is fixed at -1, e.g. success false with msg x gives msg x and code -1.
        if ((Boolean)resMap.get("success")) {
            setSuccess(true);
        } else {
            setSuccess(false);
            setMsg((String)resMap.get("msg"));
            setErrorCode("-1");
        }
    }

}

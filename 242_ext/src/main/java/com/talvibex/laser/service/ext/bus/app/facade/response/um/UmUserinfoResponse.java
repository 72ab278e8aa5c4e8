/*
 * Unwraps a user-info reply in two stages. The body is first bound to a throwaway
 * UmUserinfoResponse to reach its dataObj string. That string is parsed as a map, and same-named
 * entries are copied onto this instance. Only the empty-body case sets success and msg; every
 * later failure just logs and leaves them as they were.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.um;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 用户信息接口响应
 *
 */
public class UmUserinfoResponse extends SupperResponse {
    /**
     * Prefix for this class's log keys, e.g. UmUserinfoResponse.dataObjMap.
     */
    private static String SYS_CODE = "UmUserinfoResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // The copy below reads the parsed object's dataObj.
        UmUserinfoResponse umUserinfoResponse = (UmUserinfoResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);
        // A null parse result or a blank dataObj skips the copy and only logs the body.
        if (null != umUserinfoResponse && !StringUtils.isBlank(umUserinfoResponse.getDataObj())) {
            Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(umUserinfoResponse.getDataObj(), String.class,
                    Object.class);
            // An empty inner map returns without touching this object's fields, success or msg.
            if (MapUtil.isEmpty(dataObjMap)) {
                logger.error(SYS_CODE + ".dataObjMap", body);
                return;
            }
            // Copy errors are logged with the body and not rethrown, so makeDomain never signals
            // failure to its caller.
            try {
                // 同名属性 将 dataObjMap出来的 结果 赋值 给 this
                BeanUtils.copyAllPropertys(this, dataObjMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".e", body, e);
            }
        } else {
            logger.error(SYS_CODE + ".umUserinfoResponse", body);
        }
    }
}

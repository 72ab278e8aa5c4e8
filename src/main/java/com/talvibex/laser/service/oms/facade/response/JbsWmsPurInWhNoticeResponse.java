/*
 * Turns the reply body of the purchase inbound notice into the success flag, code, message and raw
 * return data kept by SupperResponse. The reply counts as success only when its code equals the
 * string "200" and its flag equals "success".
 */
package com.talvibex.laser.service.oms.facade.response;

import com.talvibex.laser.service.oms.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsWmsPurInWhNoticeResponse extends SupperResponse{

    private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsPurInWhNoticeResponse.class);

    @Override
    public void makeDomain(String body) {
        // Logs every body at error level, successful replies included.
        logger.error("==http==", body);
        if (StringUtils.isEmpty(body)){
            setSuccess(false);
            setMsg("返回数据为空");
            return;
        }
        Map<String,Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body,String.class,Object.class);
        // An empty map returns without setting success, code or message, so those keep whatever
        // values they held before.
        if(MapUtil.isEmpty(jsonToMap)){
            return;  //返回报文为空
        }

        // The code must be the string "200"; if the JSON parser yields a number for it, the equals
        // check fails and the reply is marked failed.
        if (jsonToMap.get("code") != null && "200".equals(jsonToMap.get("code")) && jsonToMap.get("flag") != null && "success".equals(jsonToMap.get("flag"))) {
            setSuccess(true);
        } else {
            setSuccess(false);
        }
        setCode(jsonToMap.get("code")+"");
        // For flag success and message ok the message becomes success:ok; absent keys print as
        // null.
        setMsg(jsonToMap.get("flag")+":"+jsonToMap.get("message")+"");
        setReturnData(body);
    }

}

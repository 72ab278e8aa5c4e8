/*
 * Turns the raw body of a warehouse confirmation reply into response state: a blank body marks
 * failure, and any other body is stored as re-serialized JSON.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class JbsSapInExWhConfirmResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(JbsSapInExWhConfirmResponse.class);
    @Override
    public void makeDomain(String body) {
        Map<String,Object> result ;

        if (StringUtils.isBlank(body)) {
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
         // Parsing and then re-serializing with the same binder means returnData holds the
         // binder's JSON form, not the original text. Success is set without checking any field.
         result = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        setSuccess(true);
        setMsg("操作成功");
        setReturnData(JsonUtil.buildNormalBinder().toJson(result));
        return ;
    }
}

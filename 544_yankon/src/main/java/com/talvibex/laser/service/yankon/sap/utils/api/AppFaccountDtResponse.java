/*
 * Reads the raw reply text into the success flag, message and return data inherited from
 * SupperResponse. The reply counts as successful only when its E_TYPE value is "S". The E_MESSAGE
 * field here is not filled by makeDomain.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.sap.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperResponse;

import java.util.Map;

public class AppFaccountDtResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(AppFaccountDtResponse.class);

    @JSONField(name = "E_MESSAGE")
    private String E_MESSAGE;

    public String getE_MESSAGE() {
        return E_MESSAGE;
    }

    public void setE_MESSAGE(String e_MESSAGE) {
        E_MESSAGE = e_MESSAGE;
    }

    @Override
    public void makeDomain(String body) {
        // Failure is set first so that each early return below leaves the response marked failed.
        setSuccess(false);
        setMsg("操作失败");
        if (StringUtils.isBlank(body)){
            setMsg("返回信息为空");
            return;
        }
        Map<String,Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // E_MESSAGE must be present as a key even though success is decided by E_TYPE; a reply
        // that has E_TYPE but no E_MESSAGE stops here as empty data.
        if (MapUtil.isEmpty(returnMap)||!returnMap.containsKey("E_MESSAGE")){
            setMsg("返回数据为空");
            return;
        }
        String status=StringConvertUtil.valueOf(returnMap.get("E_TYPE"));
        // Any other E_TYPE, including a missing one, keeps the failure message set at the top.
        if(StringUtils.equals("S", status)){
            setSuccess(true);
            setMsg("操作成功");
        }
        // Reached on both success and failure, so the whole reply body is kept as return data
        // whenever E_MESSAGE was present.
        setReturnData(body);
    }

}

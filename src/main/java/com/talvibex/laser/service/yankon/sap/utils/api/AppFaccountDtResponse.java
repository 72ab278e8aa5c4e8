/*
 * Turns a SAP JSON reply body into the shared success flag, message and return data of the
 * response. makeDomain starts from a failed result and only a parsed reply whose E_TYPE is "S" is
 * marked a success.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

import java.util.Map;

public class AppFaccountDtResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(AppFaccountDtResponse.class);

    /**
     * Bound from the JSON key E_MESSAGE; makeDomain reads the parsed map instead and leaves this
     * field unchanged.
     */
    @JsonProperty("E_MESSAGE")
    private String E_MESSAGE;

    public String getE_MESSAGE() {
        return E_MESSAGE;
    }

    public void setE_MESSAGE(String e_MESSAGE) {
        E_MESSAGE = e_MESSAGE;
    }

    @Override
    public void makeDomain(String body) {
        // Failure defaults come first, so each early return below leaves a failed result with no
        // return data.
        this.setSuccess(false);
        this.setMsg("操作失败");
        if(StringUtils.isBlank(body)){
            this.setMsg("返回信息为空");
            return;
        }
        Map<String, Object> jsonMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // A reply without E_MESSAGE counts as empty, even when it does contain E_TYPE.
        if(MapUtil.isEmpty(jsonMap) || !jsonMap.containsKey("E_MESSAGE")){
            this.setMsg("返回数据为空");
            return;
        }
        // E_TYPE is compared as text, so a missing E_TYPE or any value other than "S" keeps the
        // failure defaults.
        if(StringUtils.equals("S",StringConvertUtil.valueOf(jsonMap.get("E_TYPE")))){
            this.setSuccess(true);
            this.setMsg("操作成功");
        }
        // The raw body is kept as return data for any parsed reply, whether or not it succeeded.
        this.setReturnData(body);
    }
}

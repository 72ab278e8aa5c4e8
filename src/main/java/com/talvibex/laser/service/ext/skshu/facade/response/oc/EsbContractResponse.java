/*
 * Reads a reply body as a JSON object and marks success only when "code" is the string "201" and
 * "flag" is "success". Past the empty-body check, the raw body is stored as the data object either
 * way, and the parsed map is stored only on success.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbContractResponse extends SupperResponse {

    private static String SYS_CODE = "EsbContractResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(EsbContractResponse.class);
    private Map<String,Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // An empty body returns before parsing, so the data object and the map are left untouched.
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body",body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // This local shadows the field, so the field changes only through setDataObjMap on the
        // success path; after a failure getDataObjMap returns its earlier value, which is null on
        // a new instance.
        Map<String,Object> dataObjMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
        if (MapUtil.isNotEmpty(dataObjMap)) {
            // equals is called on the literals, so a missing key gives null and simply fails;
            // {"code":"201","flag":"success"} passes, while {"code":"200","flag":"success"} does
            // not.
            if ("201".equals(dataObjMap.get("code")) && "success".equals(dataObjMap.get("flag"))) {
                setDataObj(body);
                setDataObjMap(dataObjMap);
                setSuccess(true);
                return;
            }
        }
        setDataObj(body);
        setSuccess(false);
    }


    public Map<String, Object> getDataObjMap() {
        return dataObjMap;
    }

    public void setDataObjMap(Map<String, Object> dataObjMap) {
        this.dataObjMap = dataObjMap;
    }
}

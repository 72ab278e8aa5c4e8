/*
 * Parses an ESB contract reply body as a JSON object and marks success only when "code" is the
 * string "201" and "flag" is "success". Whenever the body is non-empty, the raw body is kept as
 * the data object.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.oc;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/*****************************************************
*  esb签约返回消息
******************************************************/
public class EsbContractResponse extends SupperResponse {
    private static String SYS_CODE = "EsbContractResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(EsbContractResponse.class);

    private Map<String, Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // Each incoming body is logged at error level before any check, including empty ones.
        logger.error(SYS_CODE+".makeDomain.body", body);
        if (StringUtils.isEmpty(body)) {
            // 返回信息为空
            logger.info(SYS_CODE+".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        // This local variable shadows the field, so the field is filled only on success through
        // setDataObjMap. On failure, getDataObjMap keeps whatever value was set before.
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        if (MapUtil.isNotEmpty(dataObjMap)) {
            //返回信息正确
            if("201".equals(dataObjMap.get("code")) && "success".equals(dataObjMap.get("flag"))) {
                setDataObj(body);
                setDataObjMap(dataObjMap);
                setSuccess(true);
            } else {
                setDataObj(body);
                setSuccess(false);
            }
            return;
        }else {
            setDataObj(body);
            setSuccess(false);
            return;
        }
    }

    public Map<String, Object> getDataObjMap() {
        return dataObjMap;
    }

    public void setDataObjMap(Map<String, Object> dataObjMap) {
        this.dataObjMap = dataObjMap;
    }
}

/*
 * Interprets a raw reply body. makeDomain rejects an empty body with a fixed message. Otherwise it
 * parses the JSON into dataObjMap and marks success only when its code entry equals E0000. The raw
 * body is kept as the data object in every non-empty case, so callers can read it whether or not
 * the call succeeded.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.inv;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbInvoiceResponse extends SupperResponse {

    private static String SYS_CODE = "EsbInvoiceResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceResponse.class);

    /**
     * The map makeDomain parses from a non-empty body.
     */
    private Map<String, Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // A null or empty body stops here before any parsing and leaves dataObjMap unchanged.
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        if(MapUtil.isNotEmpty(dataObjMap)){
            // equals compares against a String, so a code like E0001, or a code parsed as a
            // number, takes the failure branch.
            if("E0000".equals(dataObjMap.get("code"))){
                // 根据实际返回定义返回实体信息
                this.setDataObj(body);
                setSuccess(true);
                return;
            }else{
                // 根据实际返回定义返回实体信息
                this.setDataObj(body);
                setSuccess(false);
                return;
            }
        }
        // Reached when parsing gives an empty or null map; the body is still stored, with success
        // false.
        this.setDataObj(body);
        setSuccess(false);
        return;
    }

    public Map<String, Object> getDataObjMap() {
        return dataObjMap;
    }

    public void setDataObjMap(Map<String, Object> dataObjMap) {
        this.dataObjMap = dataObjMap;
    }

}

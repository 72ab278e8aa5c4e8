/*
 * Interprets a raw reply body. makeDomain rejects an empty body with a fixed message. Otherwise it
 * counts the call successful whenever the body parses to a non-empty JSON map, and stores the raw
 * body as the data object in both outcomes.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.inv;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class GoodsStockResponse extends SupperResponse {

    private static String SYS_CODE = "GoodsStockResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(GoodsStockResponse.class);

    private Map<String, Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // A null or empty body sets failure before parsing is attempted.
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // No code entry is checked here, so any non-empty object, for example one carrying code
        // E0001, still sets success true.
        if(MapUtil.isNotEmpty(dataObjMap)){
            this.setDataObj(body);
            setSuccess(true);
            return;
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

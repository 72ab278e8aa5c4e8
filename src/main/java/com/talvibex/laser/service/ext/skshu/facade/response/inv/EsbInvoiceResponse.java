/*
 * Reads a reply body as a JSON object and marks the response successful only when the parsed map
 * has a non-null "ET_DATA" entry. Past the empty-body check, the raw body is always kept as the
 * data object and the parsed map is kept in dataObjMap.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.inv;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbInvoiceResponse extends SupperResponse {

    private static String SYS_CODE = "EsbInvoiceResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceResponse.class);
    private Map<String,Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // An empty body returns before parsing, so dataObjMap keeps its previous value and only
        // the failure message is set.
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body",body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // The parsed map is stored in the field, so getDataObjMap() returns it
        // after this method.
        dataObjMap = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
        // For example, {"ET_DATA":[]} succeeds, while {"ET_DATA":null} or a body without that key
        // fails, because get returns null in both cases.
        if (MapUtil.isNotEmpty(dataObjMap) && null != dataObjMap.get("ET_DATA")) {
                setDataObj(body);
                setSuccess(true);
                return;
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

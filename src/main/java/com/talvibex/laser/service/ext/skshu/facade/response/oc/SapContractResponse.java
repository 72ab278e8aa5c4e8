/*
 * Reads a reply body as a JSON array of objects and marks success only when the array has entries
 * and every non-null entry has "TYPE" equal to "S". Past the empty-body check, the raw body is
 * stored as the data object in every case.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class SapContractResponse extends SupperResponse {

    private static String SYS_CODE = "EsbContractResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(SapContractResponse.class);
    private Map<String,Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        // An empty body returns before parsing with only a message set.
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body",body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        List<Map<String,Object>> list = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(body, Map.class);
        // An empty array fails here, so success needs at least one entry in the list.
        if (ListUtil.isEmpty(list)) {
            setDataObj(body);
            setSuccess(false);
            return;
        }
        // every non-null entry must carry TYPE "S"
        for (Map<String, Object> map : list) {
            // Null entries are skipped rather than failed, so [null] and [null,{"TYPE":"S"}] both
            // succeed, while [{"TYPE":"S"},{"TYPE":"E"}] stops at the second entry.
            if (null != map) {
                if (!"S".equals(map.get("TYPE"))) {
                    setDataObj(body);
                    setSuccess(false);
                    return;
                }
            }
        }

        // Reached only when no entry failed the check, so success here means the whole list
        // passed.
        setDataObj(body);
        setSuccess(true);
    }


    public Map<String, Object> getDataObjMap() {
        return dataObjMap;
    }

    public void setDataObjMap(Map<String, Object> dataObjMap) {
        this.dataObjMap = dataObjMap;
    }
}

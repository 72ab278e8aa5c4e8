/*
 * Turns the raw reply of a contract call into a pass/fail result. The body is parsed as a JSON
 * list of maps, and the call succeeds only when the list is non-empty and no entry reports a TYPE
 * other than "S". The raw body string is stored as the data object on every path except the
 * empty-body one, and makeDomain never fills dataObjMap.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.oc;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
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
    public void makeDomain (String body) {
        // An empty body fails early with a fixed message and no data object.
        if (StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        List<Map<String,Object>> list  = JsonUtil.buildNormalBinder().getJsonToListByMap(body, Object.class);
        // A body that parses to no entries counts as a failure, and unlike the empty-body case no
        // message is set here.
        if(ListUtil.isEmpty(list)){
            setDataObj(body);
            setSuccess(false);
            return ;
        }
        // every entry must report TYPE "S" for the call to count as successful
        for(Map<String,Object> map : list){
            // Null entries are skipped rather than failing. For example,
            // [{"TYPE":"S"},{"TYPE":"E"}] stops at the second entry with success false.
            if(null != map && !"S".equals(map.get("TYPE"))){
                setDataObj(body);
                setSuccess(false);
                return ;
            }
        }
        setDataObj(body);
        setSuccess(true);
    }

    public Map<String, Object> getDataObjMap () {
        return dataObjMap;
    }

    public void setDataObjMap ( Map<String, Object> dataObjMap ) {
        this.dataObjMap = dataObjMap;
    }
}

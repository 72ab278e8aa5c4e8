/*
 * Parses a SAP contract reply body as a JSON array of maps. Success is recorded only when every
 * non-null entry has TYPE equal to "S". Whenever the body is non-empty, the raw body is kept as
 * the data object; makeDomain never fills dataObjMap.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.oc;

import com.talvibex.laser.service.ext.bus.data.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * sap签约返回消息
 */
public class SapContractResponse extends SupperResponse {
    private static String SYS_CODE = "EsbContractResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(SapContractResponse.class);

    private Map<String, Object> dataObjMap;

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isEmpty(body)) {
            // 返回信息为空
            logger.info(SYS_CODE+".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        List<Map<String,Object>> list = JsonUtil.buildNormalBinder().getJsonToListByMap(body, Object.class );
        // An empty list counts as failure. Unlike the empty-body case, no message is set here.
        if(ListUtil.isEmpty(list)){
            setDataObj(body);
            setSuccess(false);
            return;
        }
        // Null entries are skipped, so a list holding only nulls succeeds. For example,
        // [{"TYPE":"S"},{"TYPE":"E"}] passes the first entry and fails on the second.
        for (Map<String,Object> map: list) {
            if(null != map && !"S".equals(map.get("TYPE"))){
                setDataObj(body);
                setSuccess(false);
                return;
            }
        }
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

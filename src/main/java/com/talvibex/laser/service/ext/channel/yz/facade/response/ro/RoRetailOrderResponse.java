/*
 * Parses a JSON object response and treats any non-empty object as success, keeping both the raw
 * body and the parsed map. No field values are inspected, so a payload that describes an error
 * still counts as success if it has any entries.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.ro;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RoRetailOrderResponse extends SupperResponse {


	private static String SYS_CODE = "RoRetailOrderResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RoRetailOrderResponse.class);

    private Map<String,Object> dataObjMap;

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}
	@Override
	public void makeDomain(String body) {
		logger.error(SYS_CODE + ".makeDomain.body", body);
        if (StringUtils.isEmpty(body)) {
        	logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String,Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class,Object.class);
        // For example {"error":"x"} passes, while an empty object {} fails.
        if (MapUtil.isNotEmpty(dataObjMap)) {
        	setDataObj(body);
            setDataObjMap(dataObjMap);
            setSuccess(true);
            return;
        }
        // On failure only the raw body is stored; the map field keeps whatever it held before.
        setDataObj(body);
        setSuccess(false);
		
	}
}

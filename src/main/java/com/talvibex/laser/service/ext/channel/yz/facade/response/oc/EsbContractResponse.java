/*
 * Parses a JSON object response and sets the inherited success flag, message and raw data from it.
 * makeDomain is the entry point, and the parsed map is stored for getDataObjMap only when the
 * response is accepted.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbContractResponse extends SupperResponse {


	private static String SYS_CODE = "EsbContractResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(EsbContractResponse.class);

    /**
     * Filled by makeDomain only on success, so callers should check the success flag before
     * reading it.
     */
    private Map<String,Object>dataObjMap;

	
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
        // Both values are compared as exact strings: {"code":"201","flag":"success"} passes, while
        // a flag of "SUCCESS" fails.
        if (MapUtil.isNotEmpty(dataObjMap)&&"201".equals(dataObjMap.get("code"))&&"success".equals(dataObjMap.get("flag"))) {
        	setDataObj(body);
            setDataObjMap(dataObjMap);
            setSuccess(true);
            return;
        }
        // The raw body is kept on failure too, so callers can inspect the rejected response.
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

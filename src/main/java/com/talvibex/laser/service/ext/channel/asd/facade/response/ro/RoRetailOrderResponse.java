/*
 * Accepts any reply that parses to a non-empty JSON object as a success and stores both the raw
 * body and the parsed map, with no check of codes or flags inside it. An empty body fails early
 * with a fixed message. A body that yields an empty map fails with only the raw body stored and no
 * message.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.ro;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RoRetailOrderResponse  extends SupperResponse {

    private static String SYS_CODE = "RoRetailOrderResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(RoRetailOrderResponse.class);

    /**
     * Holds the parsed top-level object, and it is set only when makeDomain succeeds.
     */
    private Map<String, Object> dataObjMap;

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}

	@Override
    public void makeDomain(String body) {
		// Logging comes before the empty check, so blank replies are logged as well.
		logger.error(SYS_CODE + ".makeDomain.body", body);
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
		Map<String, Object> dataObjMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// Non-emptiness is the whole success test, so an object such as {"error":"x"} still counts
		// as success.
		if(MapUtil.isNotEmpty(dataObjMap)){
			setDataObj(body);
			setDataObjMap(dataObjMap);
			setSuccess(true);
			return;
		}else{
			setDataObj(body);
			setSuccess(false);
			return;
		}
   }
}

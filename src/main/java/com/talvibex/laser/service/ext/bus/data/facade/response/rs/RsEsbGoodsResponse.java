/*
 * Checks a raw response body for goods data and records the outcome on the inherited response
 * state. An empty body is marked failed with a message; any other body is parsed as a JSON map and
 * kept as dataObj, whatever the result.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RsEsbGoodsResponse extends SupperResponse {
	
	private static String SYS_CODE = "RsEsbGoodsResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsResponse.class);
	
	@Override
    public void makeDomain(String body) {
		if(StringUtils.isEmpty(body)){
			logger.info(SYS_CODE +".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return ;

		}
		Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// Success requires a non-empty map with a non-null ET_DATA value, so a body like
		// {"ET_DATA":null} is still stored but marked failed.
		if(MapUtil.isNotEmpty(dataObjMap)&&null!=dataObjMap.get("ET_DATA")){
			setDataObj(body);
			setSuccess(true);
		}else{
			setDataObj(body);
			setSuccess(false);
		}
	}
}

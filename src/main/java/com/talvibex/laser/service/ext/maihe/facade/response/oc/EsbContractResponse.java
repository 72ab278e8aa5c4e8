/*
 * Interprets an ESB contract reply body. The body is logged and fails with a message when empty;
 * otherwise it is parsed as JSON into a map. Success needs both code "201" and flag "success".
 * Only then is the parsed map stored in dataObjMap.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbContractResponse extends SupperResponse{

	private static String SYS_CODE = "EsbContractResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(EsbContractResponse.class);
	
	private Map<String,Object> dataObjMap;
	
	public void makeDomain(String body){
		logger.error(SYS_CODE +".makeDomain.body",body);
		if(StringUtils.isEmpty(body)){
			logger.info(SYS_CODE +".body",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// This local variable shadows the field, so the field changes only through setDataObjMap
		// in the success branch.
		Map<String,Object> dataObjMap=JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if(MapUtil.isNotEmpty(dataObjMap)){
			if("201".equals(dataObjMap.get("code"))){
				if ("success".equals(dataObjMap.get("flag"))) {
					setDataObj(body);
					setDataObjMap(dataObjMap);
					setSuccess(true);
					return;
				}
			}
		}
		// Reached for an empty map, a code other than "201", or a flag other than "success". For
		// example, code "201" with flag "fail" ends here with the body kept.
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

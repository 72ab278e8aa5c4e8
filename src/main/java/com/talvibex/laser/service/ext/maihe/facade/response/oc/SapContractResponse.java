/*
 * Judges an SAP contract reply body, parsed as a JSON array of maps, by each entry's TYPE. An
 * empty body fails with a message and an empty list fails. Otherwise success requires each
 * non-null entry to carry TYPE "S". Once the body is non-empty, every path stores it through
 * setDataObj, while makeDomain never fills dataObjMap.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class SapContractResponse extends SupperResponse{

	private static String SYS_CODE = "EsbContractResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(SapContractResponse.class);
	
	private Map<String,Object> dataObjMap;
	public void makeDomain(String body){
		if(StringUtils.isEmpty(body)){
			logger.info(SYS_CODE +".body",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		List<Map<String,Object>> list=JsonUtil.buildNormalBinder().getJsonToListByMap(body,Object.class);
		if(ListUtil.isEmpty(list)){
			setDataObj(body);
			setSuccess(false);
			return;
		}
		// every returned entry must have TYPE "S" for the call to count as successful
		for(Map<String,Object> map:list){
			// Null entries are skipped, so a list of only nulls succeeds. One entry with TYPE "E"
			// among "S" entries fails the whole reply at once.
			if(null!=map&&!"S".equals(map.get("TYPE"))){
				setDataObj(body);
				setSuccess(false);
				return;
			}
		}
		setDataObj(body);
		setSuccess(true);
		return;
	}

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}
}

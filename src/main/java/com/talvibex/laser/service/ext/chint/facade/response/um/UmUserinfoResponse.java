/*
 * Fills this response from a raw JSON reply. The body is parsed into a separate instance of the
 * same class, and that instance's dataObj string is parsed again as a JSON map. The map is then
 * copied onto this object by BeanUtils.copyAllPropertys. Only an empty body sets success to false
 * with a message; the other failure paths just log under SYS_CODE-prefixed keys.
 */
package com.talvibex.laser.service.ext.chint.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class UmUserinfoResponse extends SupperResponse {
	
	
    private static String SYS_CODE = "UmUserinfoResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);
	
	public UmUserinfoResponse(){
		super();
	}
	
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The parsed object is checked for null; the fields are then read from the parsed
		// copy's dataObj.
		UmUserinfoResponse umUserinfoResponse = (UmUserinfoResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);

		// A blank dataObj falls through to the else branch, as a null parse result does, and is
		// only logged.
		if (null != umUserinfoResponse && !StringUtils.isBlank(umUserinfoResponse.getDataObj())) {
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(umUserinfoResponse.getDataObj(), String.class, Object.class);
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			try {
				BeanUtils.copyAllPropertys(this, dataObjMap);
				
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body,e);

			}
		} else {
			logger.error(SYS_CODE + ".umUserinfoResponse",body);
		}
	}
	
}

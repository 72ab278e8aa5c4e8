/*
 * Turns a raw ESB invoice reply body into the success state held by the SupperResponse base. An
 * empty body fails with a message. Otherwise the body is parsed into a map kept in dataObjMap, and
 * success depends only on its "code" entry.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.inv;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class EsbInvoiceResponse extends SupperResponse{

	private static String SYS_CODE = "EsbInvoiceResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceResponse.class);
	
	private Map<String,Object> dataObjMap;
	public void makeDomain(String body){
		if(StringUtils.isEmpty(body)){
			logger.info(SYS_CODE +".body",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The parsed map is kept in the field, so getDataObjMap returns it after parsing.
		dataObjMap=JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// A null or empty parsed map counts as failure, but the raw body is still stored through
		// setDataObj so callers can inspect it.
		if(!MapUtil.isNotEmpty(dataObjMap)){
			setDataObj(body);
			setSuccess(false);
			return;
		}
		// The code must be the string "E0000"; a numeric 0 or any other code such as "E0001" falls
		// through to failure.
		if("E0000".equals(dataObjMap.get("code"))){
			setDataObj(body);
			setSuccess(true);
			return;
		}
		setDataObj(body);
		setSuccess(false);
		return;
	}

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}

}

/*
 * Classifies a reply body as success or failure on this response. Blank text, or JSON that yields
 * no entries, fails with a fixed message. Otherwise the raw body is stored as dataObj and the
 * success flag follows the top-level "success" key.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.dis;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class DisChannelResponse extends SupperResponse{

	private static String SYS_CODE ="DisChannelResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(DisChannelResponse.class);


	@Override
	public void makeDomain(String body) {
		 if(StringUtils.isEmpty(body)){
    	    	logger.info(SYS_CODE + ".body",body);
	    	     setSuccess(false);
	    	     setMsg("返回信息为空");
				return;
    	}
    	Map<String,Object> dataObjMap =JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if(MapUtil.isEmpty(dataObjMap)){
			logger.info(SYS_CODE + ".body",body);
    	     setSuccess(false);
    	     setMsg("返回信息为空");
			return;
		}
		// A "success" key that is missing or not a boolean counts as failure.
		boolean flag = Boolean.TRUE.equals(dataObjMap.get("success"));
		if(flag){
			setDataObj(body);
			setSuccess(true);
			return;
		}
		// On failure the raw body is still kept as dataObj and no message is set. For example,
		// {"success":"true"} lands here, because a string is not Boolean.TRUE.
		setDataObj(body);
		setSuccess(false);

	
	}

}

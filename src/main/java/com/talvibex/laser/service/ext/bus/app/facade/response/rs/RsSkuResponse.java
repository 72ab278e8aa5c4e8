/*
 * Classifies a reply body. Empty text or an empty parsed map fails with a fixed message. Otherwise
 * the whole body is kept as dataObj, and success mirrors a Boolean true under the top-level
 * "success" key.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RsSkuResponse extends SupperResponse{

	private static String SYS_CODE ="RsSkuResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RsSkuResponse.class);


	public void makeDomain(String body) {
		if(StringUtils.isEmpty(body)){
			logger.info(SYS_CODE + ".body",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// Only top-level keys are read here; nested content stays inside the raw body that is
		// stored as dataObj.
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
		// Failure keeps the body too but leaves msg unset.
		setDataObj(body);
		setSuccess(false);


	}

}

/*
 * Reads user fields from a reply in two stages. The body is parsed into a UmUserinfoResponse, its
 * dataObj text is parsed again as a JSON map, and that map's entries are copied onto this
 * instance. Only the empty-body case marks failure; every later problem just logs and returns.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.um;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class UmUserinfoResponse extends SupperResponse{

	private static String SYS_CODE ="UmUserinfoResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);


	public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
        	logger.info(SYS_CODE + ".body",body);
     		setSuccess(false);
        	setMsg("返回信息为空");
			return;
        }
        // The parsed instance is checked for null. The following steps read getDataObj from the
        // parsed one.
        UmUserinfoResponse umUserinfoResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);
        // A missing or blank dataObj ends here with success and msg left as they were, unlike the
        // empty-body check above.
        if(null ==umUserinfoResponse || StringUtils.isBlank(umUserinfoResponse.getDataObj())){
        	logger.error(SYS_CODE + ".umUserinfoResponse", body);
        	return;
        }
        Map<String,Object> dataObjMap =JsonUtil.buildNormalBinder().getJsonToMap(umUserinfoResponse.getDataObj(), String.class, Object.class);
        if(MapUtil.isEmpty(dataObjMap)){
        	logger.error(SYS_CODE + ".dataObjMap",body);
			return;
		}
        try {
			// Properties come from the inner dataObj map, not the outer body, so reply fields
			// beside dataObj are not applied to this instance.
			BeanUtils.copyAllPropertys(this, dataObjMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".e",body, e);
		}
		}

}

package com.talvibex.laser.service.ext.skshu.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Response for a user-info call; makeDomain fills this object from the nested data payload in the
 * body.
 */
public class UmUserinfoResponse extends SupperResponse {
	
    private static String SYS_CODE = "UmUserinfoResponse";
	private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		UmUserinfoResponse umUserinfoResponse= JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);
		// The parsed copy supplies the data field; its other fields are not copied.
		if (null == umUserinfoResponse || StringUtils.isBlank(umUserinfoResponse.getDataObj())) {
			logger.error(SYS_CODE+".umUserinfoResponse", body);
			return;
		}
	
		Map<String,Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(umUserinfoResponse.getDataObj(), String.class, Object.class);

		if (MapUtil.isEmpty(dataObjMap)) {
			logger.error(SYS_CODE+".dataObjMap", body);
			return;
		}
		try {
			// Failures while copying are logged and mark the response unsuccessful; a partial copy
			// can leave some fields filled and others null.
			BeanUtils.copyAllPropertys(this, dataObjMap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".e", body, e);
			setSuccess(false);
		}
		return;
	}
}

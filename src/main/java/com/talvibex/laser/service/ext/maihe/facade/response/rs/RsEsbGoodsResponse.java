/*
 * Checks a generic JSON reply for a top-level ET_DATA entry and sets the success flag from that.
 * The raw body is stored as dataObj in both outcomes, so callers can inspect it even on failure.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.rs;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RsEsbGoodsResponse extends SupperResponse{
	
	private static String SYS_CODE = "RsEsbGoodsResponse";
	
	/**
	 * 日志
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+ ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// Success needs a non-empty top-level map whose ET_DATA value is non-null; any other
		// parsed shape ends as failure with no message set.
		if (MapUtil.isNotEmpty(dataObjMap) && null!=dataObjMap.get("ET_DATA")) {		
			setDataObj(body);
			setSuccess(true);
			return;
		}
		setDataObj(body);
		setSuccess(false);		
	}

}

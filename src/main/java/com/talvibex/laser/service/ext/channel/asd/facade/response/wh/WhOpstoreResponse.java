package com.talvibex.laser.service.ext.channel.asd.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * The other platform's answer to a stock flow pushed to its router (WhOpstoreRequest): a router
 * error answer (error_response) or success false fails with its msg, else it succeeds.
 */
public class WhOpstoreResponse extends SupperResponse {

	private static String SYS_CODE = "WhOpstoreResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(WhOpstoreResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (MapUtil.isEmpty(map) || null != map.get("error_response") || Boolean.FALSE.equals(map.get("success"))) {
			logger.error(SYS_CODE + ".makeDomain.error", body);
			setSuccess(false);
			setMsg(null == map ? body : String.valueOf(map.get("msg")));
			return;
		}
		setSuccess(true);
	}
}

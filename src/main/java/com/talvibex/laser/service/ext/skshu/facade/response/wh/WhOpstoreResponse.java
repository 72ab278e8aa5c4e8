package com.talvibex.laser.service.ext.skshu.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * The skshu system's answer to a stock flow (WhOpstoreRequest). As its WhWarehouseResponse: an empty
 * answer fails, any other succeeds.
 */
public class WhOpstoreResponse extends SupperResponse {

	private static String SYS_CODE = "WhOpstoreResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(WhOpstoreResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
		}
	}
}

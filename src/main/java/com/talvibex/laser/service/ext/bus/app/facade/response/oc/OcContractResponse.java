package com.talvibex.laser.service.ext.bus.app.facade.response.oc;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * Answer of the order and refund notices the bank bridge sends on (OrderNotifyRequest,
 * RefundOrderRequest, RefundOrderNotifyRequest): a router error answer (error_response) or a
 * service's failure (success false) fails, else it succeeds; the body is kept as dataObj.
 */
public class OcContractResponse extends SupperResponse {

	private static String SYS_CODE = "OcContractResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(OcContractResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		setDataObj(body);
		if (MapUtil.isEmpty(map) || null != map.get("error_response") || Boolean.FALSE.equals(map.get("success"))) {
			logger.error(SYS_CODE + ".makeDomain.error", body);
			setSuccess(false);
			return;
		}
		setSuccess(true);
	}
}

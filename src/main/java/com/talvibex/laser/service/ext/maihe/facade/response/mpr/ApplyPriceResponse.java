/*
 * Parses a JSON reply into status fields: makeDomain reads the errorCode, errorMessage and data
 * keys and derives success and msg from them for callers to read.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.mpr;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * The other platform's answer to a price (and, through OcContractResponse, an order) call: its
 * errorCode ("0" is success), errorMessage and data, as OcContractResponse and ExRsGoodsServiceImpl read them.
 */
public class ApplyPriceResponse extends SupperResponse {

	private static String SYS_CODE = "maihe.ApplyPriceResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(ApplyPriceResponse.class);

	private String errorMessage;

	private Object data;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// A missing or null errorCode means failure: only the raw body is logged and msg stays
		// unset.
		if (null == map || null == map.get("errorCode")) {
			logger.error(SYS_CODE + ".makeDomain", body);
			setSuccess(false);
			return;
		}
		// String.valueOf turns a numeric 0 into "0", so the success check below matches a numeric
		// or a text code.
		setErrorCode(String.valueOf(map.get("errorCode")));
		// The null check keeps an absent message null rather than the text "null".
		setErrorMessage(null == map.get("errorMessage") ? null : String.valueOf(map.get("errorMessage")));
		setData(map.get("data"));
		setSuccess("0".equals(getErrorCode()));
		// On failure msg takes errorMessage, which may be null.
		if (!getSuccess())
			setMsg(getErrorMessage());
	}
}

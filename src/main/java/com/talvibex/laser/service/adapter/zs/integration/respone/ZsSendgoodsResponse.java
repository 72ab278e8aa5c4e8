/*
 * Reads the body of a push's answer into code and msg. It marks the response failed through
 * setErrorCode when the body is empty or holds an errorCode, and leaves the inherited error code
 * unchanged otherwise.
 */
package com.talvibex.laser.service.adapter.zs.integration.respone;

import com.talvibex.laser.service.adapter.sso.common.ResultEnums;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * The answer of a push: {"errorCode":..., "msg":...}; an error code, or an empty body, is a
 * failure.
 */
public class ZsSendgoodsResponse extends SupperResponse {

	/**
	 * Holds the body's errorCode key as text; the field name differs from the JSON key.
	 */
	private String code;

	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public void makeDomain(String paramBody) {
		if (StringUtils.isEmpty(paramBody)) {
			this.setErrorCode(ResultEnums.error.getErrCode());
			this.setMsg("body is null");
			return;
		}
		Map<String, Object> jsonObject = (Map<String, Object>) JsonUtil.buildNonDefaultBinder().getJsonToMap(paramBody, String.class, Object.class);
		// If JsonUtil gives no map, code becomes the word body, so the failure check below still
		// fires and msg keeps the raw body.
		Object code = null == jsonObject ? "body" : jsonObject.get("errorCode");
		// Any errorCode, number or text, is kept through String.valueOf, so 500 becomes "500".
		this.setCode(null == code ? null : String.valueOf(code));
		// A missing msg key gives the four-letter text null, since String.valueOf of a null Object
		// returns that word.
		this.setMsg(null == jsonObject ? paramBody : String.valueOf(jsonObject.get("msg")));
		if (StringUtils.isNotBlank(getCode())) {// 有错误编码视为失败
			this.setErrorCode(ResultEnums.error.getErrCode());
		}
	}

}

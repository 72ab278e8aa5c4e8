/*
 * Reads the HTTP body returned by a refund call into a code and a message, and flags the inherited
 * error code as failed for an empty body or any non-blank errorCode. makeDomain fills the fields,
 * after which getCode, getMsg and the error code from SupperResponse carry the result.
 */
package com.talvibex.laser.service.adapter.zq.integration.respone;

import com.talvibex.laser.service.adapter.zq.common.ResultEnums;
import com.talvibex.laser.service.adapter.zq.common.respone.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 日店铺 自定义 退单接口返回对象
 *
 */
public class ZqRefundResponse extends SupperResponse {
	
	private static final SupperLogUtil logger = new SupperLogUtil(ZqRefundResponse.class);

	/**
	 *错误编码
	 **/
	private String code;
	
	/**
	 *返回描述
	 **/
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
		logger.error("==http==", paramBody);
		// Nothing is parsed for an empty body: the failure code and a fixed message are set, and
		// code remains null.
		if(StringUtils.isEmpty(paramBody)) {
			this.setErrorCode(ResultEnums.error.getErrCode());
			this.setMsg("body is null");
			return;
		}
		Map<String,Object> jsonObject =(Map<String,Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(paramBody, String.class, Object.class);
		// The null check keeps an absent errorCode as null; a value like 2002 is stored as "2002".
		String code = jsonObject.get("errorCode") == null ? null : String.valueOf(jsonObject.get("errorCode"));
		this.setCode(code);
		// An absent msg key is stored as the text "null", not as null.
		this.setMsg(String.valueOf(jsonObject.get("msg")));
		// Only a non-blank errorCode sets failure, so an errorCode of "" is treated as success.
		if(StringUtils.isNotBlank(code)){// 有错误编码视为失败
			this.setErrorCode(ResultEnums.error.getErrCode());
		} 
	}
	
	

}

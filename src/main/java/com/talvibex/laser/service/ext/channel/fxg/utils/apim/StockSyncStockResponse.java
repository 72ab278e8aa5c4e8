/*
 * Wraps a raw JSON response body and flags an error code when the body is empty or its parsed
 * "errNo" is not "0"; the raw text is kept either way.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class StockSyncStockResponse extends SupperResponse {
	
	private String body;

	public String getBody() {
		return body;
	}

	@Override
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Only ever sets the error code and never clears it, so a successful body leaves any earlier
	 * code in place.
	 */
	@Override
	public void makeDomain(String body) {
		
		if (StringUtils.isEmpty(body)){
			setErrorCode(ReturnEnums.error.getErrCode());
			setMsg("body is null");
		}
		Map<String, Object>  mStringObjectMap= JsonUtil.buildNonEmptyBinder().getJsonToMap(body, String.class, Object.class);
		// Marks an error when the parsed map has no "errNo" key or a nonzero one.
		if(null!=mStringObjectMap&&!"0".equals(String.valueOf(mStringObjectMap.get("errNo"))))
			setErrorCode(ReturnEnums.error.getErrCode());
			
		// Stored after the checks, whether or not an error was flagged.
		this.body=body;
	}

}

/*
 * Turns the raw JSON body of a user-info call into this response. An empty body, or a body that
 * parses to null, marks the response failed with a fixed empty-response message. Otherwise the
 * parsed copy's properties are carried over, and its success flag decides the outcome.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class UmUserinfoResponse extends SupperResponse{
	
	private static String SYS_CODE = "UmUserinfoResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);
	
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			this.setSuccess(false);
			this.setMsg("返回信息为空");
			return;
		}
		
		// The body is parsed into a second instance of this class, which then serves only as the
		// source of fields for this one.
		UmUserinfoResponse umUserinfoResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);
		if (null == umUserinfoResponse) {
			logger.error(SYS_CODE + ".umUserinfoResponse", body);
			this.setSuccess(false);
			this.setMsg("返回信息为空");
			return;
		}
		
		try {
			BeanUtils.copyAllPropertys(this, umUserinfoResponse);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".e", body, e);
		}
		// On failure, the message and error code are set explicitly, so they reach the caller even
		// if the property copy above threw.
		if (umUserinfoResponse.getSuccess()) {
			this.setSuccess(true);
		} else {
			this.setSuccess(false);
			this.setMsg(umUserinfoResponse.getMsg());
			this.setErrorCode(umUserinfoResponse.getErrorCode());
		}
	}
 

}

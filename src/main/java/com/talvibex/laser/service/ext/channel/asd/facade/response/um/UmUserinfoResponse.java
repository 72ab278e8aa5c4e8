/*
 * Binds a JSON reply to a fresh UmUserinfoResponse and takes success from that parsed object's own
 * success flag. The BeanUtils.copyAllPropertys call runs before that check whatever the outcome,
 * and a copy error is only logged.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 ** 会员查询返回类
 */
public class UmUserinfoResponse extends SupperResponse {
    
	/**
	 * Prefix for log keys in makeDomain.
	 */
	private static String SYS_CODE="UmUserinfoResponse";
    
    private static final SupperLogUtil logger = new SupperLogUtil(UmUserinfoResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}         
		UmUserinfoResponse umUserinfoResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, UmUserinfoResponse.class);
		if(null == umUserinfoResponse){
			logger.error(SYS_CODE + ".umUserinfoResponse", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		try {
			BeanUtils.copyAllPropertys(this, umUserinfoResponse);
		} catch (Exception  e) {
			logger.error(SYS_CODE + ".e", body, e);
		}
		// On failure the parsed msg and errorCode are carried onto this instance so the remote
		// reason is kept.
		if(umUserinfoResponse.getSuccess()){
			setSuccess(true);        
    	}else{
    		setSuccess(false);
    		setMsg(umUserinfoResponse.getMsg());
    		setErrorCode(umUserinfoResponse.getErrorCode());
    	}
	}
}

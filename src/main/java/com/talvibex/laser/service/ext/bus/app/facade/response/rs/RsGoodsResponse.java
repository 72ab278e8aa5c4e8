/*
 * Fills this response from a reply body. The body is parsed into a second RsGoodsResponse, that
 * object's properties are copied onto this one, and then success, message and error code are set
 * from the parsed copy.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.rs;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class RsGoodsResponse extends SupperResponse{

	/**
	 * This log key prefix differs from the class name, so search the logs for this text.
	 */
	private static String SYS_CODE ="RsEsbGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RsGoodsResponse.class);


	public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
        	logger.info(SYS_CODE + ".body",body);
     		setSuccess(false);
        	setMsg("返回信息为空");
			return;
        }
        RsGoodsResponse ocContractResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, RsGoodsResponse.class);
		if(null == ocContractResponse){
			logger.error(SYS_CODE + ".RsGoodsResponse",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}		
		// A copy failure is logged and skipped, so the success, msg and errorCode set below still
		// come straight from the parsed object.
		try {
			BeanUtils.copyAllPropertys(this, ocContractResponse);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".e",body, e);
		}
		if(ocContractResponse.getSuccess()){
			setSuccess(true);
		}else {
			setSuccess(false);
			setMsg(ocContractResponse.getMsg());
			setErrorCode(ocContractResponse.getErrorCode());
		}
		}

}

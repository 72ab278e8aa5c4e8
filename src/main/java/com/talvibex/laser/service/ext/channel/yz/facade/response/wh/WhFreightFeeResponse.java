/*
 * Turns a freight-fee JSON reply into this response, taking the fee from the reply's dataObj
 * string. The body is parsed into a separate instance whose properties are then carried over. That
 * instance's success flag decides whether the fee or the error details are set.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;

public class WhFreightFeeResponse extends SupperResponse{
	private static String SYS_CODE = "WhFreightFeeResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(WhFreightFeeResponse.class);
	
	 
	private BigDecimal freightFee;
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			this.setSuccess(false);
			this.setMsg("返回信息为空");
			return;
		}
		WhFreightFeeResponse whWarehouseResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhFreightFeeResponse.class);
		// A null parse or a blank dataObj only logs and returns. Success, msg and freightFee are
		// left untouched, so they keep whatever values they had before.
		if (null == whWarehouseResponse|| StringUtils.isBlank(whWarehouseResponse.getDataObj())) {
			logger.error(SYS_CODE + ".whWarehouseResponse", body);
			return;
		}
		try {
			BeanUtils.copyAllPropertys(this, whWarehouseResponse);
		} catch (Exception e) {
			// A failed copy is only logged; the flag and details below still come straight from
			// the parsed instance.
			logger.error(SYS_CODE + ".e", body, e);
		}
		
		if (whWarehouseResponse.getSuccess()) {
			this.setSuccess(true);
			// dataObj must be a plain decimal string: "12.50" gives a fee of 12.50, while a
			// non-numeric value makes the BigDecimal constructor throw NumberFormatException here.
			this.setFreightFee(new BigDecimal(whWarehouseResponse.getDataObj()));
		} else {
			this.setSuccess(false);
			this.setMsg(whWarehouseResponse.getMsg());
			this.setErrorCode(whWarehouseResponse.getErrorCode());
		}
	}
	public BigDecimal getFreightFee() {
		return freightFee;
	}
	public void setFreightFee(BigDecimal freightFee) {
		this.freightFee = freightFee;
	}
	
 

}

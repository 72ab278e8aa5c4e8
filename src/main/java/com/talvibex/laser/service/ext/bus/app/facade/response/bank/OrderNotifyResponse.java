/*
 * Reads a reply into four string fields: status, code, message text and a time. makeDomain uses
 * the same two-step parse as the other reply types. The body gives a temporary object, and that
 * object's dataObj text becomes a map copied onto this object.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.bank;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class OrderNotifyResponse extends SupperResponse {
	private static String SYS_CODE = "OrderNotifyResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(OrderNotifyResponse.class);

	private String Svc_Rsp_St;    //   服务响应状态
	private String Svc_Rsp_Cd; //  服务响应代码
	private String Rsp_Inf; //  响应信息
	private String Rcv_Tm; // 接口返回时间
	
	@Override
	public void makeDomain(String body) {
		// Only this path sets success false and a message; the other failures below only log.
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// Parsing proves the body is valid JSON for this type; the values come from its dataObj.
		OrderNotifyResponse ocContractResponse = (OrderNotifyResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body,
				OrderNotifyResponse.class);
		// A null parse result or a blank dataObj skips straight to the final error log, with no
		// field set.
		if (null != ocContractResponse && !StringUtils.isBlank(ocContractResponse.getDataObj())) {
			
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class, Object.class);
			// An empty map ends here, logged with the whole body.
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			// Copy errors are logged with the body and not rethrown, so Rcv_Tm and the other
			// fields may be only partly set.
			try {
				BeanUtils.copyAllPropertys(this, dataObjMap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body, e);
			}
			return;
		}

		logger.error(SYS_CODE + ".OrderNotifyResponse", body);
		return;
	}

	public String getSvc_Rsp_St() {
		return Svc_Rsp_St;
	}

	public void setSvc_Rsp_St(String svc_Rsp_St) {
		Svc_Rsp_St = svc_Rsp_St;
	}

	public String getSvc_Rsp_Cd() {
		return Svc_Rsp_Cd;
	}

	public void setSvc_Rsp_Cd(String svc_Rsp_Cd) {
		Svc_Rsp_Cd = svc_Rsp_Cd;
	}

	public String getRsp_Inf() {
		return Rsp_Inf;
	}

	public void setRsp_Inf(String rsp_Inf) {
		Rsp_Inf = rsp_Inf;
	}

	public String getRcv_Tm() {
		return Rcv_Tm;
	}

	public void setRcv_Tm(String rcv_Tm) {
		Rcv_Tm = rcv_Tm;
	}
	

	
}

/*
 * Reads a service reply into three status fields. makeDomain parses the whole body into a
 * temporary object of this class and takes the text of its dataObj. It then parses that text as a
 * second JSON object and copies its entries onto this object.
 */
package com.talvibex.laser.service.ext.bus.app.facade.response.bank;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class OrderHSBConfirmGoodsResponse extends SupperResponse {
	private static String SYS_CODE = "OrderHSBConfirmGoodsResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(OrderHSBConfirmGoodsResponse.class);

	private String Svc_Rsp_St;    //   服务响应状态
	private String Svc_Rsp_Cd; //  服务响应代码
	private String Rsp_Inf; //  响应信息
	
	@Override
	public void makeDomain(String body) {
		// Only an empty body marks the reply unsuccessful and sets a message; every later failure
		// just logs the body and returns.
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// The fields come from the parsed object's dataObj.
		OrderHSBConfirmGoodsResponse ocContractResponse = (OrderHSBConfirmGoodsResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body,
				OrderHSBConfirmGoodsResponse.class);
		// A body that parses to null, or that has a blank dataObj, skips the copy and ends at the
		// error log below, leaving all three fields unset.
		if (null != ocContractResponse && !StringUtils.isBlank(ocContractResponse.getDataObj())) {
			
			Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class, Object.class);
			if (MapUtil.isEmpty(dataObjMap)) {
				logger.error(SYS_CODE + ".dataObjMap", body);
				return;
			}
			// A failing copy may leave some fields set and others not, and the success flag is not
			// changed.
			try {
				BeanUtils.copyAllPropertys(this, dataObjMap);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".e", body, e);
			}
			return;
		}

		logger.error(SYS_CODE + ".OrderHSBConfirmGoodsResponse", body);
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
	
	

	
}

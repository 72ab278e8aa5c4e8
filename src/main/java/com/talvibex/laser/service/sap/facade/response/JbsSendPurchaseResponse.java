/*
 * Reads the reply to an SAP purchase-requisition creation. A non-blank PREQ_NUMB means success and
 * becomes returnData; otherwise the call fails and returnData carries the reply's message list as
 * text.
 */
package com.talvibex.laser.service.sap.facade.response;

import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 发送SAP采购申请创建的接口响应类
 * 转化SAP返回的数据
 */
public class JbsSendPurchaseResponse extends SupperResponse {
	
	private static final SupperLogUtil logger = new SupperLogUtil(JbsSendPurchaseResponse.class);
	
	/**
     * 接口返回数据转换
     */	
	@Override
	public void makeDomain(String body) {
		logger.error("==http==", body);
		if(StringUtils.isEmpty(body)){
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		JSONObject jsonObject = JSONObject.json2object(body);
		// A missing PREQ_NUMB becomes "", so the blank check below treats it as failure.
		String purchaseOrderNumber = null == jsonObject.get("PREQ_NUMB") ? "" : jsonObject.get("PREQ_NUMB")+"";
		if (StringUtils.isBlank(purchaseOrderNumber)) {
			setSuccess(false);
			setMsg("采购申请创建失败");
			List<Map<String,Object>> messageList = (List<Map<String,Object>>) jsonObject.get("message");
			// When message is absent this stores the text "null".
			setReturnData(messageList+"");
			return ;
		}
		setSuccess(true);
		setMsg("采购申请创建成功");
		setReturnData(purchaseOrderNumber);
	}
	
}

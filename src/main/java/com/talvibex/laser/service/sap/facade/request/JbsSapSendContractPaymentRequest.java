/*
 * Builds a fixed-shape parameter map for a contract payment summary whose response is read as
 * JbsSapOrderResponse. getTextParams puts five header keys, each mapped to null, plus an "item"
 * list holding one row of four null-valued keys; with no fields in the class, every call returns
 * the same content.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapOrderResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsSapSendContractPaymentRequest extends SupperRequest<JbsSapOrderResponse> {

	@Override
	public Map<String, Object> getTextParams() {
		
		Map<String, Object> paramMap = new HashMap();
		
		List<Map<String, Object>>items = new ArrayList<>();
		// Only this one row is created; more rows would each need their own map added to items
		// before items is put under "item".
		Map<String, Object> item = new HashMap<>();
		
		paramMap.put("PACKAGE_ID", null);//包ID
		paramMap.put("TRANSACTION_ID", null);//交易ID
		paramMap.put("WERKS", null);//工厂
		paramMap.put("TRAN_DATETIME_MIN", null);//	期间开始时间
		paramMap.put("TRAN_DATETIME_MAX", null);//	期间结束时间
		item.put("VORZEICHEN", null);//收款汇总表项目1收款，2退款
		item.put("ZAHLART", null);//付款类型
		item.put("SUMME", null);//金额
		item.put("WAEHRUNG", null);//货币
		items.add(item);
		paramMap.put("item", items);
		return paramMap;
	}

	@Override
	public Class<JbsSapOrderResponse> getResponseClass() {
		return JbsSapOrderResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
		
	}

}

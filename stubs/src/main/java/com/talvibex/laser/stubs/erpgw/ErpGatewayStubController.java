// Stands in for the ERP gateway 087_service's BankRunningWaterServiceImpl posts to (its address +
// /qj/queryVreceiveInfoView); served by the program under /stubs/erpgw/.
package com.talvibex.laser.stubs.erpgw;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small ERP gateway: receipts are put with POST /stubs/erpgw/qj/put (JSON bizDate
 * "yyyy-MM-dd HH:mm:ss", creditAmount, oppUnit; all required, else {"code":"400"});
 * POST /stubs/erpgw/qj/queryVreceiveInfoView with JSON beginTime and endTime answers
 * {"code":"200","dataStr":"[...]"} with the receipts whose bizDate lies in [beginTime, endTime],
 * {"code":"400"} without the window.
 */
@RestController
public class ErpGatewayStubController {

	private static final List<JSONObject> RECEIPTS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/erpgw/qj/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody(required = false) String body) {
		JSONObject r = null == body ? new JSONObject() : JSONObject.parseObject(body);
		if (blank(r.getString("bizDate")) || blank(r.getString("creditAmount")) || blank(r.getString("oppUnit"))) {
			return "{\"code\":\"400\"}";
		}
		synchronized (RECEIPTS) {
			RECEIPTS.add(r);
		}
		return "{\"code\":\"200\"}";
	}

	@PostMapping(value = "/stubs/erpgw/qj/queryVreceiveInfoView", produces = "application/json;charset=UTF-8")
	public String queryVreceiveInfoView(@RequestBody(required = false) String body) {
		JSONObject q = null == body ? new JSONObject() : JSONObject.parseObject(body);
		String begin = q.getString("beginTime");
		String end = q.getString("endTime");
		if (blank(begin) || blank(end)) {
			return "{\"code\":\"400\"}";
		}
		JSONArray rows = new JSONArray();
		synchronized (RECEIPTS) {
			for (JSONObject r : RECEIPTS) {
				String date = r.getString("bizDate");
				if (date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
					rows.add(r);
				}
			}
		}
		JSONObject a = new JSONObject();
		a.put("code", "200");
		a.put("dataStr", rows.toJSONString());
		return a.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}
}

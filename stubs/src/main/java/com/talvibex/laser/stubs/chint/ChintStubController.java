// Stands in for the chint dealer system's statement api that 306_chint's zt.bill.savePullingBill pulls
// (a JSON post of ZdMonth, page, Account, AgencyID answered by Code, totalPage and the page's rows
// "rowst"); served under /stubs/chint/.
package com.talvibex.laser.stubs.chint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/chint/bill/put keeps statements (a JSON list of rows: NO, ZdMonth, Money, State,
 * Account, AgencyID, AgencyName, ... as the dealer system writes them). POST /stubs/chint/bill answers
 * the statement api: the kept rows of the month asked (ZdMonth), pages of 10 (page, from 1), Code
 * 200 and totalPage; no month: Code 400.
 */
@RestController
public class ChintStubController {

	private static final int PAGE = 10;

	private static final List<JSONObject> BILLS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/chint/bill/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (BILLS) {
			for (int i = 0; i < list.size(); i++)
				BILLS.add(list.getJSONObject(i));
			return "{\"kept\":" + BILLS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/bill", produces = "application/json;charset=UTF-8")
	public String bill(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		String month = null == query ? null : query.getString("ZdMonth");
		if (null == month || month.isEmpty()) {
			answer.put("Code", 400);
			answer.put("Message", "ZdMonth required");
			return answer.toJSONString();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		synchronized (BILLS) {
			for (JSONObject bill : BILLS)
				if (month.equals(bill.getString("ZdMonth")))
					rows.add(bill);
		}
		int page = null == query.getInteger("page") ? 1 : query.getInteger("page");
		int from = Math.min((page - 1) * PAGE, rows.size());
		answer.put("Code", 200);
		answer.put("totalPage", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
		answer.put("rowst", rows.subList(from, Math.min(from + PAGE, rows.size())));
		return answer.toJSONString();
	}
}

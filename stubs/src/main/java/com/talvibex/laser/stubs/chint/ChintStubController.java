// Stands in for the chint dealer system's statement api that 306_chint's zt.bill.savePullingBill pulls
// (a JSON post of ZdMonth, page, Account, AgencyID answered by Code, totalPage and the page's rows
// "rowst") and its warranty-card list that zt.bill.savePullingSecurity pulls; served under /stubs/chint/.
package com.talvibex.laser.stubs.chint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/chint/bill/put keeps statements (a JSON list of rows: NO, ZdMonth, Money, State,
 * Account, AgencyID, AgencyName, ... as the dealer system writes them). POST /stubs/chint/bill answers
 * the statement api: the kept rows of the month asked (ZdMonth), pages of 10 (page, from 1), Code
 * 200 and totalPage; no month: Code 400. POST /stubs/chint/security/put keeps warranty cards (rows with their row
 * number RecNo, GoodsBarCode, CableSN, custname, GoodsPDate, ...); POST /stubs/chint/security?RecNo=N answers the
 * cards after row N ("Fwzl") and the last row number ("maxcode"); a RecNo that is no number: {}.
 * POST /stubs/chint/bill/details/put keeps statement detail lines (DSID, BillNo, ... all text); POST
 * /stubs/chint/bill/details answers the lines of the statement asked (DSID) as a JSON list.
 */
@RestController
public class ChintStubController {

	private static final int PAGE = 10;

	private static final List<JSONObject> BILLS = new ArrayList<JSONObject>();

	private static final List<JSONObject> CARDS = new ArrayList<JSONObject>();

	private static final List<JSONObject> DETAILS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/chint/security/put", produces = "application/json;charset=UTF-8")
	public String putCards(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (CARDS) {
			for (int i = 0; i < list.size(); i++)
				CARDS.add(list.getJSONObject(i));
			return "{\"kept\":" + CARDS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/security", produces = "application/json;charset=UTF-8")
	public String cards(@RequestParam(value = "RecNo", required = false) String recNo) {
		JSONObject answer = new JSONObject();
		long after;
		try {
			after = Long.parseLong(recNo);
		} catch (NumberFormatException e) {
			return answer.toJSONString();
		}
		long last = after;
		JSONArray rows = new JSONArray();
		synchronized (CARDS) {
			for (JSONObject card : CARDS)
				if (card.getLongValue("RecNo") > after) {
					rows.add(card);
					last = Math.max(last, card.getLongValue("RecNo"));
				}
		}
		answer.put("maxcode", String.valueOf(last));
		answer.put("Fwzl", rows);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/chint/bill/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (BILLS) {
			for (int i = 0; i < list.size(); i++)
				BILLS.add(list.getJSONObject(i));
			return "{\"kept\":" + BILLS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/bill/details/put", produces = "application/json;charset=UTF-8")
	public String putDetails(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (DETAILS) {
			for (int i = 0; i < list.size(); i++)
				DETAILS.add(list.getJSONObject(i));
			return "{\"kept\":" + DETAILS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/bill/details", produces = "application/json;charset=UTF-8")
	public String details(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		String dsid = null == query ? null : query.getString("DSID");
		JSONArray rows = new JSONArray();
		synchronized (DETAILS) {
			for (JSONObject line : DETAILS)
				if (null != dsid && dsid.equals(line.getString("DSID")))
					rows.add(line);
		}
		return rows.toJSONString();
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

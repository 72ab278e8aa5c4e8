// Stands in for the duolabao open api (262_jdduolabao's refunds and withdrawals, 260_huifu's bank lookups); served by the program under /stubs/duolabao/.
package com.talvibex.laser.stubs.duolabao;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small duolabao open api. A part refund (/v3/order/refund/part, JSON with customerNum, requestNum,
 * refundPartAmount) is kept with its token/accesskey/timestamp headers (the token is a SHA-1 over the
 * merchant's secret key, which the stand-in does not have: not checked); it goes only on an order
 * the test has paid (/stubs/duolabao/paid, requestNum and amount) and for no more than is left of it,
 * else the answer is result "fail" with the api's error code. A withdrawal (/agent/cash/withdrawal/apply,
 * agentNum, customerNum, totalAmount, requestNum) is kept the same way and applied once per requestNum
 * (status PROCESSING). A transfer (/agent/transfer/account/apply, customerNum, transerCustomerNum,
 * transferAmount, requestNum) moves the amount from the customer's balance (credited by a test through
 * /stubs/duolabao/balance, customerNum and amount) to the other's, once per requestNum and no further than
 * the balance holds; /agent/account/balance/query answers a customer's balance and
 * /agent/cash/transfer/result/query the customer's transfer of the transferNum (its requestNum),
 * /agent/deposit/fund/detail/query the customer's transfers out and in, /v1/agent/checkaccountfile/download the
 * bill of a customer's day (date yyyy-MM-dd): its transfers out and in applied that day. The bank lookups (GET, token headers kept the same way) answer from a small
 * table of banks and branches: the banks whose name holds the name sent (/v1/agent/bank/list/{name}),
 * the branches of a bank code whose name holds the name sent (/v1/agent/bankSub/list/{code}/{name}),
 * and the cards signed for the accesskey (/v1/agent/pay/bankinfo/list; a test signs one by
 * /stubs/duolabao/bankcard, accesskey and bankAccountNum and bankCode). /stubs/duolabao/received lists what came.
 */
@RestController
public class DuolabaoStubController {

	private static final String PREFIX = "/stubs/duolabao";

	private final List<JSONObject> received = new ArrayList<JSONObject>();

	/** requestNum -> what is left to refund of the paid order */
	private final Map<String, BigDecimal> paid = new HashMap<String, BigDecimal>();

	@PostMapping(PREFIX + "/paid")
	public synchronized String paid(@RequestParam String requestNum, @RequestParam String amount) {
		paid.put(requestNum, new BigDecimal(amount));
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(value = PREFIX + "/v3/order/refund/part", produces = "application/json;charset=UTF-8")
	public synchronized String refundPart(@RequestBody String body, @RequestHeader(value = "token", required = false) String token,
			@RequestHeader(value = "accesskey", required = false) String accesskey,
			@RequestHeader(value = "timestamp", required = false) String timestamp) {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject kept = new JSONObject();
		kept.put("body", req);
		kept.put("token", token);
		kept.put("accesskey", accesskey);
		kept.put("timestamp", timestamp);
		received.add(kept);
		String requestNum = req.getString("requestNum");
		BigDecimal amount = req.getBigDecimal("refundPartAmount");
		if (null == requestNum || null == amount || amount.signum() <= 0) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		BigDecimal left = paid.get(requestNum);
		if (null == left) {
			return fail("orderHasNotPayRecord", "订单无支付记录");
		}
		if (amount.compareTo(left) > 0) {
			return fail("refundAmountOut", "金额超过可退金额");
		}
		paid.put(requestNum, left.subtract(amount));
		JSONObject data = new JSONObject();
		data.put("requestNum", requestNum);
		data.put("refundRequestNum", "DLBR" + System.nanoTime());
		data.put("refundAmount", amount.toPlainString());
		data.put("status", "SUCCESS");
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	/** requestNum of the withdrawals applied */
	private final List<String> withdrawals = new ArrayList<String>();

	@PostMapping(value = PREFIX + "/agent/cash/withdrawal/apply", produces = "application/json;charset=UTF-8")
	public synchronized String withdrawal(@RequestBody String body, @RequestHeader(value = "token", required = false) String token,
			@RequestHeader(value = "accesskey", required = false) String accesskey,
			@RequestHeader(value = "timestamp", required = false) String timestamp) {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject kept = new JSONObject();
		kept.put("body", req);
		kept.put("token", token);
		kept.put("accesskey", accesskey);
		kept.put("timestamp", timestamp);
		received.add(kept);
		String requestNum = req.getString("requestNum");
		BigDecimal amount = req.getBigDecimal("totalAmount");
		if (null == requestNum || null == req.getString("customerNum") || null == amount || amount.signum() <= 0) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		if (withdrawals.contains(requestNum)) {
			return fail("requestNumRepeat", "请求号重复");
		}
		withdrawals.add(requestNum);
		JSONObject data = new JSONObject();
		data.put("requestNum", requestNum);
		data.put("customerNum", req.getString("customerNum"));
		data.put("totalAmount", amount.toPlainString());
		data.put("status", "PROCESSING");
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	/** customerNum -> its balance */
	private final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();

	/** requestNum -> the transfer applied */
	private final Map<String, JSONObject> transfers = new HashMap<String, JSONObject>();

	@PostMapping(PREFIX + "/balance")
	public synchronized String balance(@RequestParam String customerNum, @RequestParam String amount) {
		balances.merge(customerNum, new BigDecimal(amount), BigDecimal::add);
		return "success";
	}

	@PostMapping(value = PREFIX + "/agent/account/balance/query", produces = "application/json;charset=UTF-8")
	public synchronized String balanceQuery(@RequestBody String body, @RequestHeader HttpHeaders headers) {
		JSONObject req = kept(body, headers);
		if (null == req.getString("customerNum")) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		JSONObject data = new JSONObject();
		data.put("customerNum", req.getString("customerNum"));
		data.put("balance", balances.getOrDefault(req.getString("customerNum"), BigDecimal.ZERO).toPlainString());
		return success(data);
	}

	@PostMapping(value = PREFIX + "/agent/transfer/account/apply", produces = "application/json;charset=UTF-8")
	public synchronized String transfer(@RequestBody String body, @RequestHeader HttpHeaders headers) {
		JSONObject req = kept(body, headers);
		String from = req.getString("customerNum");
		String to = req.getString("transerCustomerNum");
		BigDecimal amount = req.getBigDecimal("transferAmount");
		if (null == req.getString("requestNum") || null == from || null == to || null == amount || amount.signum() <= 0) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		if (transfers.containsKey(req.getString("requestNum"))) {
			return fail("requestNumRepeat", "请求号重复");
		}
		BigDecimal left = balances.getOrDefault(from, BigDecimal.ZERO);
		if (amount.compareTo(left) > 0) {
			return fail("balanceNotEnough", "余额不足");
		}
		balances.put(from, left.subtract(amount));
		balances.merge(to, amount, BigDecimal::add);
		JSONObject data = new JSONObject();
		data.put("transferNum", req.getString("requestNum"));
		data.put("customerNum", from);
		data.put("transerCustomerNum", to);
		data.put("transferAmount", amount.toPlainString());
		data.put("status", "SUCCESS");
		data.put("date", java.time.LocalDate.now().toString());
		transfers.put(req.getString("requestNum"), data);
		return success(data);
	}

	@PostMapping(value = PREFIX + "/agent/cash/transfer/result/query", produces = "application/json;charset=UTF-8")
	public synchronized String transferResult(@RequestBody String body, @RequestHeader HttpHeaders headers) {
		JSONObject req = kept(body, headers);
		JSONObject transfer = transfers.get(req.getString("transferNum"));
		if (null == transfer || !transfer.getString("customerNum").equals(req.getString("customerNum"))) {
			return fail("transferNotExist", "转账记录不存在");
		}
		return success(transfer);
	}

	@PostMapping(value = PREFIX + "/agent/deposit/fund/detail/query", produces = "application/json;charset=UTF-8")
	public synchronized String fundDetail(@RequestBody String body, @RequestHeader HttpHeaders headers) {
		JSONObject req = kept(body, headers);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject transfer : transfers.values())
			if (transfer.getString("customerNum").equals(req.getString("customerNum"))
					|| transfer.getString("transerCustomerNum").equals(req.getString("customerNum")))
				list.add(row("requestNum", transfer.getString("transferNum"), "amount", transfer.getString("transferAmount"), "direction",
						transfer.getString("customerNum").equals(req.getString("customerNum")) ? "OUT" : "IN"));
		return list(list);
	}

	@PostMapping(value = PREFIX + "/v1/agent/checkaccountfile/download", produces = "application/json;charset=UTF-8")
	public synchronized String checkaccountfile(@RequestBody String body, @RequestHeader HttpHeaders headers) {
		JSONObject req = kept(body, headers);
		String customer = req.getString("customerNum");
		if (null == customer || null == req.getString("date")) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject transfer : transfers.values())
			if (req.getString("date").equals(transfer.getString("date")) && (customer.equals(transfer.getString("customerNum"))
					|| customer.equals(transfer.getString("transerCustomerNum"))))
				list.add(row("requestNum", transfer.getString("transferNum"), "amount", transfer.getString("transferAmount"), "direction",
						customer.equals(transfer.getString("customerNum")) ? "OUT" : "IN"));
		JSONObject data = new JSONObject();
		data.put("customerNum", customer);
		data.put("date", req.getString("date"));
		data.put("list", list);
		return success(data);
	}

	private JSONObject kept(String body, HttpHeaders headers) {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject kept = new JSONObject();
		kept.put("body", req);
		kept.put("token", headers.getFirst("token"));
		kept.put("accesskey", headers.getFirst("accesskey"));
		kept.put("timestamp", headers.getFirst("timestamp"));
		received.add(kept);
		return req;
	}

	private static String success(JSONObject data) {
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	/** bank code, bank name */
	private static final String[][] BANKS = { { "102", "中国工商银行" }, { "103", "中国农业银行" }, { "104", "中国银行" },
			{ "105", "中国建设银行" } };

	/** bank code, branch code, branch name */
	private static final String[][] BRANCHES = { { "102", "102100099996", "中国工商银行北京市分行营业部" },
			{ "102", "102290000018", "中国工商银行上海市分行营业部" }, { "105", "105290036005", "中国建设银行上海市分行营业部" } };

	/** accesskey -> the cards signed for it */
	private final Map<String, List<JSONObject>> cards = new HashMap<String, List<JSONObject>>();

	@PostMapping(PREFIX + "/bankcard")
	public synchronized String bankcard(@RequestParam String accesskey, @RequestParam String bankAccountNum, @RequestParam String bankCode) {
		JSONObject card = new JSONObject();
		card.put("bankAccountNum", bankAccountNum);
		card.put("bankCode", bankCode);
		cards.computeIfAbsent(accesskey, k -> new ArrayList<JSONObject>()).add(card);
		return "success";
	}

	@GetMapping(value = { PREFIX + "/v1/agent/bank/list/", PREFIX + "/v1/agent/bank/list/{name}" }, produces = "application/json;charset=UTF-8")
	public synchronized String bankList(@PathVariable(required = false) String name, @RequestHeader(value = "token", required = false) String token,
			@RequestHeader(value = "accesskey", required = false) String accesskey) {
		keep("bankList", name, token, accesskey);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String[] bank : BANKS)
			if (null == name || bank[1].contains(name))
				list.add(row("bankCode", bank[0], "bankName", bank[1]));
		return list(list);
	}

	@GetMapping(value = { PREFIX + "/v1/agent/bankSub/list/{code}/", PREFIX + "/v1/agent/bankSub/list/{code}/{name}" },
			produces = "application/json;charset=UTF-8")
	public synchronized String bankSubList(@PathVariable String code, @PathVariable(required = false) String name,
			@RequestHeader(value = "token", required = false) String token, @RequestHeader(value = "accesskey", required = false) String accesskey) {
		keep("bankSubList", code + "/" + (null == name ? "" : name), token, accesskey);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String[] branch : BRANCHES)
			if (branch[0].equals(code) && (null == name || branch[2].contains(name)))
				list.add(row("bankCode", branch[0], "bankSubCode", branch[1], "bankSubName", branch[2]));
		return list(list);
	}

	@GetMapping(value = PREFIX + "/v1/agent/pay/bankinfo/list", produces = "application/json;charset=UTF-8")
	public synchronized String bankinfoList(@RequestHeader(value = "token", required = false) String token,
			@RequestHeader(value = "accesskey", required = false) String accesskey) {
		keep("bankinfoList", null, token, accesskey);
		return list(cards.getOrDefault(accesskey, new ArrayList<JSONObject>()));
	}

	private void keep(String lookup, String path, String token, String accesskey) {
		JSONObject kept = new JSONObject();
		kept.put("lookup", lookup);
		kept.put("path", path);
		kept.put("token", token);
		kept.put("accesskey", accesskey);
		received.add(kept);
	}

	private static JSONObject row(String... kv) {
		JSONObject row = new JSONObject();
		for (int i = 0; i + 1 < kv.length; i += 2)
			row.put(kv[i], kv[i + 1]);
		return row;
	}

	private static String list(List<JSONObject> list) {
		JSONObject data = new JSONObject();
		data.put("list", list);
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	private static String fail(String code, String msg) {
		JSONObject error = new JSONObject();
		error.put("errorCode", code);
		error.put("errorMsg", msg);
		JSONObject answer = new JSONObject();
		answer.put("result", "fail");
		answer.put("error", error);
		return answer.toJSONString();
	}
}

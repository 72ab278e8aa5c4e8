// Stands in for the stored-value card platform that 278_uccToCard's sign service posts its card payments
// and refunds to (form posts, JSON answers): the addresses are the settings of tenant 00000025's flag
// settings UccToCard httpUrl / tuihttpUrl, pointed at /stubs/ucc/... of this program.
package com.talvibex.laser.stubs.ucc;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A card (loginId) holds what the test's own call /stubs/ucc/test/fund put on it, nothing else; a payment
 * (billNo, totalAmount in yuan) is taken only from a card holding enough (code 00), else refused (51); a
 * refund (requestNo) gives back to the card at most what its paid bill has left (00), else 25. The mac is
 * not checked (the stand-in has no merchant key).
 */
@RestController
public class UccCardStubController {

	private final Map<String, BigDecimal> cards = new ConcurrentHashMap<String, BigDecimal>();
	private final Map<String, Map<String, Object>> bills = new ConcurrentHashMap<String, Map<String, Object>>();

	@PostMapping("/stubs/ucc/test/fund")
	public String fund(@RequestParam("loginId") String loginId, @RequestParam("amount") String amount) {
		return String.valueOf(cards.merge(loginId, new BigDecimal(amount), BigDecimal::add));
	}

	@PostMapping("/stubs/ucc/pay")
	public synchronized String pay(@RequestParam Map<String, String> in) {
		BigDecimal amount = amount(in.get("totalAmount"));
		if (null == in.get("loginId") || null == in.get("billNo") || null == amount)
			return answer("30", "loginId, billNo and totalAmount are required", in);
		if (bills.containsKey(in.get("billNo")))
			return answer("94", "billNo " + in.get("billNo") + " is paid already", in);
		BigDecimal balance = cards.getOrDefault(in.get("loginId"), BigDecimal.ZERO);
		if (balance.compareTo(amount) < 0)
			return answer("51", "the card holds " + balance, in);
		cards.put(in.get("loginId"), balance.subtract(amount));
		Map<String, Object> bill = new LinkedHashMap<String, Object>();
		bill.put("loginId", in.get("loginId"));
		bill.put("left", amount);
		bills.put(in.get("billNo"), bill);
		return answer("00", "paid", in);
	}

	@PostMapping("/stubs/ucc/refund")
	public synchronized String refund(@RequestParam Map<String, String> in) {
		BigDecimal amount = amount(in.get("amount"));
		Map<String, Object> bill = null == in.get("billNo") ? null : bills.get(in.get("billNo"));
		if (null == bill || null == amount)
			return answer("25", "no paid bill " + in.get("billNo"), in);
		BigDecimal left = (BigDecimal) bill.get("left");
		if (left.compareTo(amount) < 0)
			return answer("25", "the bill has " + left + " left", in);
		bill.put("left", left.subtract(amount));
		cards.merge((String) bill.get("loginId"), amount, BigDecimal::add);
		return answer("00", "refunded", in);
	}

	private static BigDecimal amount(String value) {
		try {
			return null == value || new BigDecimal(value).signum() <= 0 ? null : new BigDecimal(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String answer(String code, String msg, Map<String, String> in) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", code);
		out.put("msg", msg);
		out.put("billNo", in.get("billNo"));
		out.put("requestNo", in.get("requestNo"));
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}

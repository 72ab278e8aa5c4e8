// Stands in for the WeChat Pay v2 merchant gateway that 295_wechatpaypc's ChannelSignServiceImpl
// (unified order) and 290_service's ChannelQueryServiceImpl (order query) post their signed XML to:
// the address is the channel API's appapiCode, pointed at /stubs/wxpay/... of this program; 290's sign
// service posts its unified order and pay-code pay (micropay) to the settings wxpay.unifiedorder-url and
// wxpay.micropay-url. Refunds are answered as the gateway does; the test's own call to /stubs/wxpay/test/pay
// sets an order paid and sends the payment notification to the order's notify_url, its call to
// /stubs/wxpay/test/paycode lets a buyer's pay code pay. 295's bill download (wxpay.downloadbill-url) gets
// the day's bill of the merchant's paid orders.
package com.talvibex.laser.stubs.wxpay;

import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Orders are kept by mch_id and out_trade_no as they are sent, NOTPAY until the test pays them. A
 * request without appid, mch_id, out_trade_no or a positive total_fee is refused (PARAM_ERROR), an
 * order number sent twice with another amount too (OUT_TRADE_NO_USED); a query of an unknown order
 * answers ORDERNOTEXIST; a refund needs a paid order and at most its amount not yet refunded.
 */
@RestController
public class WxpayStubController {

	private static final String XML = MediaType.APPLICATION_XML_VALUE;
	// one gateway for the JVM: the code's addresses are static (boot/ChannelAddress), set by the last
	// context started, so a second test context's stand-in must see the same orders
	private static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
	private static final java.util.Set<String> payCodes = ConcurrentHashMap.newKeySet();
	private final AtomicLong seq = new AtomicLong(System.currentTimeMillis());

	@PostMapping(value = "/stubs/wxpay/pay/unifiedorder", produces = XML)
	public String unifiedorder(@RequestBody(required = false) String body) {
		Map<String, String> req = XmlUtil.getMapFromXML(body);
		String fee = req.get("total_fee");
		if (blank(req.get("appid")) || blank(req.get("mch_id")) || blank(req.get("out_trade_no")) || !positive(fee)) {
			return fail(req, "PARAM_ERROR", "appid, mch_id, out_trade_no and total_fee are required");
		}
		String key = req.get("mch_id") + "-" + req.get("out_trade_no");
		Map<String, String> order = orders.get(key);
		if (null != order && !order.get("total_fee").equals(fee)) {
			return fail(req, "OUT_TRADE_NO_USED", "out_trade_no used with another total_fee");
		}
		if (null == order) {
			order = new LinkedHashMap<String, String>(req);
			order.put("trade_state", "NOTPAY");
			order.put("prepay_id", "wx" + seq.incrementAndGet());
			order.put("refunded", "0");
			orders.put(key, order);
		}
		Map<String, String> out = ok(req);
		out.put("trade_type", req.get("trade_type"));
		out.put("prepay_id", order.get("prepay_id"));
		out.put("code_url", "weixin://wxpay/bizpayurl?pr=" + order.get("prepay_id"));
		return XmlUtil.callMapToXML(out);
	}

	/**
	 * A pay by the buyer's pay code (auth_code): the order is kept like a unified order's; it is paid at
	 * once only if the test let that code pay, else the buyer is still paying (USERPAYING).
	 */
	@PostMapping(value = "/stubs/wxpay/pay/micropay", produces = XML)
	public String micropay(@RequestBody(required = false) String body) {
		Map<String, String> req = XmlUtil.getMapFromXML(body);
		if (blank(req.get("appid")) || blank(req.get("mch_id")) || blank(req.get("out_trade_no"))
				|| blank(req.get("auth_code")) || !positive(req.get("total_fee"))) {
			return fail(req, "PARAM_ERROR", "appid, mch_id, out_trade_no, auth_code and total_fee are required");
		}
		Map<String, String> order = orders.computeIfAbsent(req.get("mch_id") + "-" + req.get("out_trade_no"), k -> {
			Map<String, String> o = new LinkedHashMap<String, String>(req);
			o.put("trade_state", "USERPAYING");
			o.put("refunded", "0");
			return o;
		});
		if (!payCodes.remove(req.get("auth_code"))) {
			return fail(req, "USERPAYING", "the buyer is paying");
		}
		order.put("trade_state", "SUCCESS");
		order.put("transaction_id", "42" + seq.incrementAndGet());
		order.put("time_end", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		Map<String, String> out = ok(req);
		for (String name : new String[] { "out_trade_no", "total_fee", "transaction_id", "time_end" }) {
			putIfSet(out, order, name);
		}
		return XmlUtil.callMapToXML(out);
	}

	/** The test's own call: the buyer's pay code auth_code pays its next micropay. */
	@PostMapping(value = "/stubs/wxpay/test/paycode", produces = MediaType.TEXT_PLAIN_VALUE)
	public String payCode(@RequestParam("auth_code") String authCode) {
		payCodes.add(authCode);
		return "ok";
	}

	@PostMapping(value = "/stubs/wxpay/pay/orderquery", produces = XML)
	public String orderquery(@RequestBody(required = false) String body) {
		Map<String, String> req = XmlUtil.getMapFromXML(body);
		Map<String, String> order = orders.get(req.get("mch_id") + "-" + req.get("out_trade_no"));
		if (null == order) {
			return fail(req, "ORDERNOTEXIST", "order does not exist");
		}
		Map<String, String> out = ok(req);
		out.put("out_trade_no", order.get("out_trade_no"));
		out.put("total_fee", order.get("total_fee"));
		out.put("trade_state", order.get("trade_state"));
		putIfSet(out, order, "transaction_id");
		putIfSet(out, order, "time_end");
		return XmlUtil.callMapToXML(out);
	}

	/**
	 * The day's bill (bill_date yyyyMMdd) of the merchant's orders paid that day, as the gateway's text: the
	 * header, one line a order (each field after a backtick), the totals' header and line; a day without
	 * paid orders answers "No Bill Exist" as XML, as the gateway does.
	 */
	@PostMapping(value = "/stubs/wxpay/pay/downloadbill", produces = "text/plain;charset=UTF-8")
	public String downloadbill(@RequestBody(required = false) String body) {
		Map<String, String> req = XmlUtil.getMapFromXML(body);
		if (blank(req.get("mch_id")) || null == req.get("bill_date") || !req.get("bill_date").matches("[0-9]{8}")) {
			return "<xml><return_code>FAIL</return_code><return_msg>invalid bill_date</return_msg></xml>";
		}
		StringBuilder bill = new StringBuilder("交易时间,公众账号ID,商户号,子商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,"
				+ "付款银行,货币种类,总金额,企业红包金额,微信退款单号,商户退款单号,退款金额,企业红包退款金额,退款类型,退款状态,商品名称,商户数据包,手续费,费率\r\n");
		int count = 0;
		long total = 0;
		for (Map<String, String> order : orders.values()) {
			String time = order.get("time_end");
			if (!req.get("mch_id").equals(order.get("mch_id")) || null == time || !time.startsWith(req.get("bill_date"))) {
				continue;
			}
			String fee = String.format("%.2f", Long.parseLong(order.get("total_fee")) / 100.0);
			String[] fields = { time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " "
					+ time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14), order.get("appid"),
					order.get("mch_id"), "0", "", order.get("transaction_id"), order.get("out_trade_no"), "",
					order.get("trade_type"), "SUCCESS", "CFT", "CNY", fee, "0.00", "0", "0", "0.00", "0.00", "", "",
					order.get("body"), order.get("attach"), "0.00000", "0.60%" };
			for (int i = 0; i < fields.length; i++) {
				bill.append(i == 0 ? "`" : ",`").append(null == fields[i] ? "" : fields[i]);
			}
			bill.append("\r\n");
			count++;
			total += Long.parseLong(order.get("total_fee"));
		}
		if (count == 0) {
			return "<xml><return_code>FAIL</return_code><return_msg>No Bill Exist</return_msg></xml>";
		}
		bill.append("总交易单数,总交易额,总退款金额,总企业红包退款金额,手续费总金额\r\n`").append(count).append(",`")
				.append(String.format("%.2f", total / 100.0)).append(",`0.00,`0.00,`0.00000\r\n");
		return bill.toString();
	}

	@PostMapping(value = "/stubs/wxpay/secapi/pay/refund", produces = XML)
	public String refund(@RequestBody(required = false) String body) {
		Map<String, String> req = XmlUtil.getMapFromXML(body);
		Map<String, String> order = orders.get(req.get("mch_id") + "-" + req.get("out_trade_no"));
		if (null == order) {
			return fail(req, "ORDERNOTEXIST", "order does not exist");
		}
		if (!"SUCCESS".equals(order.get("trade_state")) && !"REFUND".equals(order.get("trade_state"))) {
			return fail(req, "TRADE_STATE_ERROR", "order is not paid");
		}
		long refunded = Long.parseLong(order.get("refunded"));
		if (!positive(req.get("refund_fee"))
				|| refunded + Long.parseLong(req.get("refund_fee")) > Long.parseLong(order.get("total_fee"))) {
			return fail(req, "NOTENOUGH", "refund_fee is more than the order has left");
		}
		order.put("refunded", String.valueOf(refunded + Long.parseLong(req.get("refund_fee"))));
		order.put("trade_state", "REFUND");
		Map<String, String> out = ok(req);
		out.put("out_trade_no", order.get("out_trade_no"));
		out.put("out_refund_no", req.get("out_refund_no"));
		out.put("refund_id", "50" + seq.incrementAndGet());
		out.put("refund_fee", req.get("refund_fee"));
		out.put("total_fee", order.get("total_fee"));
		return XmlUtil.callMapToXML(out);
	}

	/**
	 * The test's own call: the order is paid and its notification is posted to the order's
	 * notify_url, signed with key when one is given; answers what the notify_url answered.
	 */
	@PostMapping(value = "/stubs/wxpay/test/pay", produces = MediaType.TEXT_PLAIN_VALUE)
	public String pay(@RequestParam("mch_id") String mchId, @RequestParam("out_trade_no") String outTradeNo,
			@RequestParam(value = "key", required = false) String key) throws Exception {
		Map<String, String> order = orders.get(mchId + "-" + outTradeNo);
		if (null == order) {
			return "ORDERNOTEXIST";
		}
		order.put("trade_state", "SUCCESS");
		order.put("transaction_id", "42" + seq.incrementAndGet());
		order.put("time_end", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		Map<String, String> notify = new TreeMap<String, String>();
		for (String name : new String[] { "appid", "mch_id", "sub_mch_id", "out_trade_no", "total_fee",
				"trade_type", "transaction_id", "time_end", "attach" }) {
			putIfSet(notify, order, name);
		}
		notify.put("nonce_str", Long.toHexString(seq.incrementAndGet()));
		notify.put("return_code", "SUCCESS");
		notify.put("result_code", "SUCCESS");
		notify.put("cash_fee", order.get("total_fee"));
		notify.put("fee_type", "CNY");
		if (!blank(key)) {
			notify.put("sign", md5Sign(notify, key));
		}
		return WebUtils.doPost(order.get("notify_url"), "text/xml;charset=utf-8",
				XmlUtil.callMapToXML(notify).getBytes(StandardCharsets.UTF_8), 5000, 30000);
	}

	/** WeChat Pay's MD5 sign: the sorted non-empty fields as k=v&amp;..., &amp;key=key, upper-case hex. */
	private static String md5Sign(Map<String, String> fields, String key) throws Exception {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(fields).entrySet()) {
			if (!blank(e.getValue()) && !"sign".equals(e.getKey())) {
				text.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		text.append("key=").append(key);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}

	private Map<String, String> ok(Map<String, String> req) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		out.put("return_code", "SUCCESS");
		out.put("return_msg", "OK");
		out.put("result_code", "SUCCESS");
		out.put("appid", req.get("appid"));
		out.put("mch_id", req.get("mch_id"));
		out.put("nonce_str", Long.toHexString(seq.incrementAndGet()));
		return out;
	}

	private String fail(Map<String, String> req, String errCode, String des) {
		Map<String, String> out = ok(req);
		out.put("result_code", "FAIL");
		out.put("err_code", errCode);
		out.put("err_code_des", des);
		return XmlUtil.callMapToXML(out);
	}

	private static void putIfSet(Map<String, String> out, Map<String, String> from, String name) {
		if (!blank(from.get(name))) {
			out.put(name, from.get(name));
		}
	}

	private static boolean positive(String fee) {
		return null != fee && fee.matches("[0-9]+") && Long.parseLong(fee) > 0;
	}

	private static boolean blank(String value) {
		return null == value || value.trim().isEmpty();
	}
}

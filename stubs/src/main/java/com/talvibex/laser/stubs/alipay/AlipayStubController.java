// Stands in for the Alipay open-platform gateway (gateway.do) that the Alipay channels' SDK client
// (DefaultAlipayClient, 229-236) posts to; served by the program under /stubs/alipay/gateway.do,
// the address a channel API record (cm_fchannel_api) names.
package com.talvibex.laser.stubs.alipay;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the trades the requests open (precreate, create, pay) and answers precreate, create, pay,
 * query, refund and oauth-token calls in the gateway's shape,
 * {"&lt;method&gt;_response":{...},"sign":"..."}, signed with the key pair a test gives it (signWith) as
 * the request's sign_type asks (RSA2 SHA256withRSA, RSA SHA1withRSA), so the SDK's check of the
 * answer passes with the matching public key. A trade is unpaid (WAIT_BUYER_PAY) unless a test set it
 * paid (setPaid; over HTTP /stubs/alipay/key and /stubs/alipay/paid for a run by hand), then the
 * trade's notify_url gets the gateway's signed notification; the merchant's request signature is not
 * checked (the stand-in has no merchant key). The trade bill of a day
 * (alipay.data.dataservice.bill.downloadurl.query, bill_type trade) is a zip at /stubs/alipay/bill of the
 * trades set paid that day: a detail file and a summary file ("汇总"), GBK, as the gateway's bills.
 */
@RestController
public class AlipayStubController {

	private static final String PREFIX = "/stubs/alipay";

	/** out_trade_no -> the trade (out_trade_no, trade_no, total_amount, subject, trade_status, refunded) */
	private final Map<String, Map<String, Object>> trades = new ConcurrentHashMap<String, Map<String, Object>>();
	/** the out_trade_no of payments a test set paid */
	private final Set<String> paid = ConcurrentHashMap.newKeySet();
	/** out_trade_no -> the day it was set paid */
	private final Map<String, LocalDate> paidOn = new ConcurrentHashMap<String, LocalDate>();
	/** every request's parameters, in order */
	private final List<Map<String, String>> requests = new CopyOnWriteArrayList<Map<String, String>>();
	private final AtomicLong ids = new AtomicLong(2024000000L);
	private volatile PrivateKey key;

	/** the gateway's private key (PKCS#8, Base64) the answers are signed with */
	public void signWith(String privateKey) throws Exception {
		key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
	}

	/**
	 * the buyer paid the trade out_trade_no (now or when it is opened); an open trade with a
	 * notify_url is notified as the gateway does (a signed form post): the merchant's answer
	 */
	public String setPaid(String outTradeNo) {
		paid.add(outTradeNo);
		paidOn.put(outTradeNo, LocalDate.now());
		Map<String, Object> trade = trades.get(outTradeNo);
		if (null == trade)
			return null;
		trade.put("trade_status", "TRADE_SUCCESS");
		if (null == trade.get("notify_url"))
			return null;
		Map<String, String> notice = new TreeMap<String, String>();
		for (String name : new String[] { "app_id", "out_trade_no", "trade_no", "total_amount", "subject", "trade_status" })
			if (null != trade.get(name))
				notice.put(name, String.valueOf(trade.get(name)));
		notice.put("notify_type", "trade_status_sync");
		notice.put("notify_id", "n" + ids.incrementAndGet());
		notice.put("charset", "utf-8");
		notice.put("version", "1.0");
		notice.put("sign_type", "RSA2");
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : notice.entrySet())
			if (!"sign_type".equals(e.getKey()))
				content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		try {
			notice.put("sign", sign(content.toString(), "RSA2"));
			return WebUtils.doPost((String) trade.get("notify_url"), notice, 5000, 30000);
		} catch (Exception e) {
			return String.valueOf(e.getMessage());
		}
	}

	/** the same over HTTP, for a run by hand: POST /stubs/alipay/key (privateKey) */
	@PostMapping(PREFIX + "/key")
	public String key(@RequestParam("privateKey") String privateKey) throws Exception {
		signWith(privateKey);
		return "ok";
	}

	/** the same over HTTP, for a run by hand: POST /stubs/alipay/paid (out_trade_no) */
	@PostMapping(PREFIX + "/paid")
	public String paid(@RequestParam("out_trade_no") String outTradeNo) {
		return String.valueOf(setPaid(outTradeNo));
	}

	public List<Map<String, String>> getRequests() {
		return requests;
	}

	@PostMapping(PREFIX + "/gateway.do")
	public synchronized ResponseEntity<String> gateway(HttpServletRequest request) throws Exception {
		Map<String, String> in = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet())
			in.put(e.getKey(), e.getValue()[0]);
		requests.add(in);
		String method = String.valueOf(in.get("method"));
		Map<String, Object> biz = null == in.get("biz_content") ? new LinkedHashMap<String, Object>()
				: JsonUtil.buildNormalBinder().getJsonToMap(in.get("biz_content"), String.class, Object.class);
		Map<String, Object> out;
		switch (method) {
		case "alipay.trade.precreate":
		case "alipay.trade.create":
		case "alipay.trade.pay":
			out = open(method, biz, in);
			break;
		case "alipay.trade.query":
			out = query(biz);
			break;
		case "alipay.trade.refund":
			out = refund(biz);
			break;
		case "alipay.system.oauth.token":
			out = token(in);
			break;
		case "alipay.data.dataservice.bill.downloadurl.query":
			out = bill(biz, request.getRequestURL().toString().replace("/gateway.do", "/bill"));
			break;
		default:
			out = error("40004", "Business Failed", "isv.invalid-method", "method " + method + " is not served");
		}
		String content = JsonUtil.buildNormalBinder().toJson(out);
		String body = "{\"" + method.replace('.', '_') + "_response\":" + content + ",\"sign\":\""
				+ sign(content, in.get("sign_type")) + "\"}";
		return ResponseEntity.ok().contentType(new MediaType("application", "json", StandardCharsets.UTF_8)).body(body);
	}

	/** precreate (a QR code), create (a trade for the buyer) or pay (bar code): unpaid unless set paid */
	private Map<String, Object> open(String method, Map<String, Object> biz, Map<String, String> in) {
		String outTradeNo = (String) biz.get("out_trade_no");
		if (null == outTradeNo || null == biz.get("total_amount"))
			return error("40002", "Invalid Arguments", "isv.missing-parameter", "out_trade_no and total_amount are required");
		Map<String, Object> trade = trades.get(outTradeNo);
		if (null == trade) {
			trade = new LinkedHashMap<String, Object>();
			trade.put("out_trade_no", outTradeNo);
			trade.put("trade_no", String.valueOf(ids.incrementAndGet()));
			trade.put("total_amount", new BigDecimal(String.valueOf(biz.get("total_amount"))).setScale(2, java.math.RoundingMode.DOWN).toPlainString());
			trade.put("subject", biz.get("subject"));
			trade.put("refunded", BigDecimal.ZERO);
			trade.put("app_id", in.get("app_id"));
			trade.put("notify_url", in.get("notify_url"));
			trades.put(outTradeNo, trade);
		}
		trade.put("trade_status", paid.contains(outTradeNo) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
		Map<String, Object> out = success();
		out.put("out_trade_no", outTradeNo);
		if ("alipay.trade.precreate".equals(method)) {
			out.put("qr_code", "https://qr.alipay.stub/" + trade.get("trade_no"));
			return out;
		}
		out.put("trade_no", trade.get("trade_no"));
		if ("alipay.trade.pay".equals(method)) {
			out.put("total_amount", trade.get("total_amount"));
			if (!paid.contains(outTradeNo)) {
				// the buyer has not confirmed: the gateway's "paying" answer
				out.put("code", "10003");
				out.put("msg", "Order success pay inprocess");
			}
		}
		return out;
	}

	private Map<String, Object> query(Map<String, Object> biz) {
		Map<String, Object> trade = find(biz);
		if (null == trade)
			return error("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "trade not exist");
		Map<String, Object> out = success();
		for (String name : new String[] { "out_trade_no", "trade_no", "total_amount", "trade_status" })
			out.put(name, trade.get(name));
		return out;
	}

	/** a refund of a paid trade, up to what is not refunded yet */
	private Map<String, Object> refund(Map<String, Object> biz) {
		Map<String, Object> trade = find(biz);
		if (null == trade)
			return error("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "trade not exist");
		if (!"TRADE_SUCCESS".equals(trade.get("trade_status")))
			return error("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "trade status is " + trade.get("trade_status"));
		BigDecimal amount = new BigDecimal(String.valueOf(biz.get("refund_amount")));
		BigDecimal refunded = ((BigDecimal) trade.get("refunded")).add(amount);
		if (refunded.compareTo(new BigDecimal((String) trade.get("total_amount"))) > 0)
			return error("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "refund amount exceeds the trade");
		trade.put("refunded", refunded);
		Map<String, Object> out = success();
		out.put("out_trade_no", trade.get("out_trade_no"));
		out.put("trade_no", trade.get("trade_no"));
		out.put("fund_change", "Y");
		out.put("refund_fee", refunded.setScale(2, java.math.RoundingMode.DOWN).toPlainString());
		return out;
	}

	/** the address of a day's trade bill */
	private Map<String, Object> bill(Map<String, Object> biz, String address) {
		if (!"trade".equals(biz.get("bill_type")) || null == biz.get("bill_date"))
			return error("40002", "Invalid Arguments", "isv.invalid-arguments", "bill_type trade and bill_date are required");
		Map<String, Object> out = success();
		out.put("bill_download_url", address + "?bill_date=" + biz.get("bill_date"));
		return out;
	}

	/** the zip of the trades set paid on bill_date (yyyy-MM-dd): detail lines and a summary */
	@GetMapping(PREFIX + "/bill")
	public ResponseEntity<byte[]> bill(@RequestParam("bill_date") String billDate) throws Exception {
		LocalDate day = LocalDate.parse(billDate);
		StringBuilder detail = new StringBuilder("#支付宝业务明细查询\n#账务日期：[" + billDate + "]\n"
				+ "支付宝交易号,商户订单号,业务类型,商品名称,订单金额（元）,退款金额（元）\n");
		BigDecimal total = BigDecimal.ZERO;
		int count = 0;
		for (Map<String, Object> trade : trades.values()) {
			if (!day.equals(paidOn.get(trade.get("out_trade_no"))))
				continue;
			detail.append(trade.get("trade_no")).append(',').append(trade.get("out_trade_no")).append(",交易,")
					.append(trade.get("subject")).append(',').append(trade.get("total_amount")).append(',')
					.append(((BigDecimal) trade.get("refunded")).setScale(2, java.math.RoundingMode.DOWN).toPlainString()).append('\n');
			total = total.add(new BigDecimal((String) trade.get("total_amount")));
			count++;
		}
		String summary = "#支付宝业务汇总查询\n交易笔数,订单金额（元）\n" + count + "," + total.toPlainString() + "\n合计\n";
		Charset gbk = Charset.forName("GBK");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes, gbk)) {
			String name = billDate.replace("-", "");
			zip.putNextEntry(new ZipEntry(name + "_业务明细.csv"));
			zip.write(detail.toString().getBytes(gbk));
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry(name + "_业务明细(汇总).csv"));
			zip.write(summary.getBytes(gbk));
			zip.closeEntry();
		}
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(bytes.toByteArray());
	}

	/** an access token for an authorization code */
	private Map<String, Object> token(Map<String, String> in) {
		String code = in.get("code");
		if (null == code || code.isEmpty())
			return error("40002", "Invalid Arguments", "isv.code-invalid", "authorization code is empty");
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("access_token", "token" + Integer.toHexString(code.hashCode()));
		out.put("user_id", "2088" + Math.abs((long) code.hashCode()));
		out.put("expires_in", 31536000);
		return out;
	}

	private Map<String, Object> find(Map<String, Object> biz) {
		Map<String, Object> trade = null == biz.get("out_trade_no") ? null : trades.get(biz.get("out_trade_no"));
		if (null == trade && null != biz.get("trade_no")) {
			for (Map<String, Object> t : trades.values()) {
				if (t.get("trade_no").equals(biz.get("trade_no")))
					trade = t;
			}
		}
		return trade;
	}

	private static Map<String, Object> success() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", "10000");
		out.put("msg", "Success");
		return out;
	}

	private static Map<String, Object> error(String code, String msg, String subCode, String subMsg) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", code);
		out.put("msg", msg);
		out.put("sub_code", subCode);
		out.put("sub_msg", subMsg);
		return out;
	}

	private String sign(String content, String signType) throws Exception {
		if (null == key)
			return "";
		Signature signature = Signature.getInstance("RSA".equals(signType) ? "SHA1withRSA" : "SHA256withRSA");
		signature.initSign(key);
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}
}
